/*
 * Models a two-level category tree: an int Code and an ErrorMsg, then a list of ResultBean
 * categories. Each category has a name, an int Id and a list of ChildrenBean subcategories holding
 * their own name and Id.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetStoreGoodsCategories {
    private int Code;
    private String ErrorMsg;
    private List<ResultBean> Result;

    public int getCode() {
        return Code;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean {
        /**
         * Null when unset, so a category with no children may read null rather than an empty list.
         */
        private List<ChildrenBean> Children;
        private String Name;
        private int Id;

        public List<ChildrenBean> getChildren() {
            return Children;
        }

        public String getName() {
            return Name;
        }

        public int getId() {
            return Id;
        }

        public static class ChildrenBean {
            private String Name;
            private int Id;

            public String getName() {
                return Name;
            }

            public int getId() {
                return Id;
            }
        }
    }
}
