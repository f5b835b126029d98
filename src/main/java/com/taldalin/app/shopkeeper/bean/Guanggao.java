package com.taldalin.app.shopkeeper.bean;

public class Guanggao {

    public static class ResultBean {
        private int Id;
        private String Title;
        private String ImgUrl;
        private String LinkUrl;
        private String beginTime;
        private String EndTime;
        private int KeepSecond;
        private String Platform;
        private int Sort;
        private String CreateTime;

        public int getId() {
            return Id;
        }

        public String getTitle() {
            return Title;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public int getKeepSecond() {
            return KeepSecond;
        }

        public String getPlatform() {
            return Platform;
        }

        public int getSort() {
            return Sort;
        }

        public String getCreateTime() {
            return CreateTime;
        }
    }
}
