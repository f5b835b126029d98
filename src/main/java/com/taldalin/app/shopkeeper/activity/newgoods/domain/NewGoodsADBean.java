/*
 * Holds a parsed answer with a string code, a message and a list of entries. Each entry has a
 * title, an image string, a link string and an int status.
 */
package com.taldalin.app.shopkeeper.activity.newgoods.domain;

import java.util.List;

public class NewGoodsADBean {

    /**
     * A string, so checks against it compare text.
     */
    private String Code;
    private String Msg;
    /**
     * Null, not empty, when unset.
     */
    private List<ResultBean> Result;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        private String Title;
        private String ImgUrl;
        private String LinkUrl;
        /**
         * Primitive, so an unset status reads 0.
         */
        private int Status;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public void setLinkUrl(String LinkUrl) {
            this.LinkUrl = LinkUrl;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        @Override
        public String toString() {
            // Prints all four fields; a null title shows as Title='null'.
            return "ResultBean{" +
                    "Title='" + Title + '\'' +
                    ", ImgUrl='" + ImgUrl + '\'' +
                    ", LinkUrl='" + LinkUrl + '\'' +
                    ", Status=" + Status +
                    '}';
        }
    }
}
