/*
 * Holds a reply whose Result wraps a list of category entries beside the usual Code, ErrorMsg and
 * IsSuccess fields. Each entry pairs the ints CategoryId and goosType with a CategoryTypeName
 * string. Result and its list stay null until set. Calling getResult().getGoodCategoryType() on a
 * fresh instance throws NullPointerException.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class StoreConfigBean {

    private ResultBean Result;
    private int Code;
    private String ErrorMsg;
    private boolean IsSuccess;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public static class ResultBean {
        private List<GoodCategoryTypeBean> GoodCategoryType;

        /**
         * Returns the stored list itself, so changes made through it show up in this bean.
         */
        public List<GoodCategoryTypeBean> getGoodCategoryType() {
            return GoodCategoryType;
        }

        public void setGoodCategoryType(List<GoodCategoryTypeBean> GoodCategoryType) {
            this.GoodCategoryType = GoodCategoryType;
        }

        public static class GoodCategoryTypeBean {

            private int CategoryId;
            private String CategoryTypeName;
            /**
             * An int, so it reads 0 when never set, which cannot be told apart from an explicit 0.
             */
            private int goosType;

            public int getGoosType() {
                return goosType;
            }

            public void setGoosType(int goosType) {
                this.goosType = goosType;
            }

            public int getCategoryId() {
                return CategoryId;
            }

            public void setCategoryId(int CategoryId) {
                this.CategoryId = CategoryId;
            }

            public String getCategoryTypeName() {
                return CategoryTypeName;
            }

            public void setCategoryTypeName(String CategoryTypeName) {
                this.CategoryTypeName = CategoryTypeName;
            }
        }
    }
}
