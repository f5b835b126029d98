/*
 * A two-level tree. The top-level Children list holds ChildrenBeanX nodes, each with text, an ID
 * and its own Children list of ChildrenBean leaves; the leaves have only text and an ID.
 * TagBaseAdapter shows one such leaf list as tags.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class BaoHuoBean {
    private List<ChildrenBeanX> Children;

    public List<ChildrenBeanX> getChildren() {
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
