/*
 * Only nests ResultBean, a record of an id, a title, image and link URLs, begin, end and creation
 * times as strings, plus KeepSecond, Platform and Sort ints. Values enter only through the
 * all-argument constructor. With no setters, they stay fixed after construction for code outside
 * the class.
 */
package com.taldalin.app.shopkeeper.bean;

public class Guanggao {

    public static class ResultBean {
        private String BeginTime;
        private int Id;
        private String Title;
        private String ImgUrl;
        private String LinkUrl;
        private String EndTime;
        private int KeepSecond;
        private int Platform;
        private int Sort;
        private String CreateTime;

        /**
         * Leaves every string null and every int 0.
         */
        public ResultBean() {
        }

        /**
         * Parameter order differs from field order because BeginTime comes fifth: new
         * ResultBean(1, "t", "i", "l", "b", "e", 5, 2, 3, "c") gives getBeginTime() "b" and
         * getKeepSecond() 5.
         */
        public ResultBean(int Id, String Title, String ImgUrl, String LinkUrl, String BeginTime, String EndTime, int KeepSecond, int Platform, int Sort, String CreateTime) {
            this.Id = Id;
            this.Title = Title;
            this.ImgUrl = ImgUrl;
            this.LinkUrl = LinkUrl;
            this.BeginTime = BeginTime;
            this.EndTime = EndTime;
            this.KeepSecond = KeepSecond;
            this.Platform = Platform;
            this.Sort = Sort;
            this.CreateTime = CreateTime;
        }

        public String getBeginTime() {
            return BeginTime;
        }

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

        public String getEndTime() {
            return EndTime;
        }

        public int getKeepSecond() {
            return KeepSecond;
        }

        public int getPlatform() {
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
