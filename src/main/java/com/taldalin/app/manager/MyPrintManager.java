/*
 * A holder-class singleton that shares one public, mutable mac string, which stays null until some
 * caller assigns it.
 */
package com.taldalin.app.manager;

/**
 * 蓝牙打印工具类
 *
 */
public class MyPrintManager {

    public String mac = null;

    private static class Nest {
        static MyPrintManager instance = new MyPrintManager();
    }

    public static MyPrintManager getInstance() {
        return Nest.instance;
    }

}
