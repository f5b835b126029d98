package com.taldalin.app.shopkeeper.bean;

public class Guanggao {

    public static class ResultBean {
    }
}
