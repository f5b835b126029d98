/*
 * Stores a reply with an error flag, a message and a list of DataBean entries. Each entry pairs an
 * IsShow flag with a link string and an image string.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class QueryStoreConfigBean {

    private boolean IsError;
    private String Message;
    private List<DataBean> Data;

    public boolean isIsError() {
        return IsError;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * IsShow defaults to false, so an entry whose flag was never set reads as not shown.
         */
        private boolean IsShow;
        /**
         * LinkUrl and ImgUrl are plain strings, and no URL format is checked here.
         */
        private String LinkUrl;
        private String ImgUrl;

        public boolean isIsShow() {
            return IsShow;
        }

        public void setIsShow(boolean IsShow) {
            this.IsShow = IsShow;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public void setLinkUrl(String LinkUrl) {
            this.LinkUrl = LinkUrl;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }
    }
}
