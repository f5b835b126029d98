package com.taldalin.app.shopkeeper.bean;

import java.util.ArrayList;
import java.util.List;

public class BaoHuoBean {
    private ArrayList<BaoHuoBean> Children;

    public ArrayList<BaoHuoBean> getChildren() {
        return Children;
    }

    public static class ChildrenBeanX {
        private String Text;
        private String ID;
        private List<ChildrenBean> Children;

        public String getText() {
            return Text;
        }

        public String getID() {
            return ID;
        }

        public List<ChildrenBean> getChildren() {
            return Children;
        }

        public static class ChildrenBean {
            private String Text;
            private String ID;

            public String getText() {
                return Text;
            }

            public String getID() {
                return ID;
            }
        }
    }
}
