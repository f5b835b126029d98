package com.taldalin.app.shopkeeper.bean;

import java.util.ArrayList;

public class BaoHuoBean {
    private ArrayList<BaoHuoBean> Children;

    public ArrayList<BaoHuoBean> getChildren() {
        return Children;
    }

    public static class ChildrenBeanX {

        public static class ChildrenBean {
        }
    }
}
