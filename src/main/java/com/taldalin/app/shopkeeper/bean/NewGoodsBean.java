/*
 * Models a three-level tree. The root holds BigNum and a list of ChildrenBeanX, each with an ID,
 * Text, MiddleNum and a list of ChildrenBean leaves holding an ID, Text and SmallNum. Every field
 * has a getter and a setter, so the tree can be built or edited in place. Child lists start null,
 * so code that adds nodes must set a list first.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class NewGoodsBean {

    /**
     * Stored apart from Children; setChildren does not change it, so callers must keep the two in
     * step themselves.
     */
    private int BigNum;
    private List<ChildrenBeanX> Children;

    public int getBigNum() {
        return BigNum;
    }

    public void setBigNum(int BigNum) {
        this.BigNum = BigNum;
    }

    public List<ChildrenBeanX> getChildren() {
        return Children;
    }

    public void setChildren(List<ChildrenBeanX> Children) {
        this.Children = Children;
    }

    /**
     * Reuses the name Children for its leaf list, which is typed ChildrenBean, not ChildrenBeanX.
     */
    public static class ChildrenBeanX {

        private String ID;
        private String Text;
        private int MiddleNum;
        private List<ChildrenBean> Children;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getText() {
            return Text;
        }

        public void setText(String Text) {
            this.Text = Text;
        }

        public int getMiddleNum() {
            return MiddleNum;
        }

        public void setMiddleNum(int MiddleNum) {
            this.MiddleNum = MiddleNum;
        }

        public List<ChildrenBean> getChildren() {
            return Children;
        }

        public void setChildren(List<ChildrenBean> Children) {
            this.Children = Children;
        }

        /**
         * The leaf node: it has no Children field, so the tree stops here.
         */
        public static class ChildrenBean {

            private String ID;
            private String Text;
            private int SmallNum;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getText() {
                return Text;
            }

            public void setText(String Text) {
                this.Text = Text;
            }

            public int getSmallNum() {
                return SmallNum;
            }

            public void setSmallNum(int SmallNum) {
                this.SmallNum = SmallNum;
            }
        }
    }
}
