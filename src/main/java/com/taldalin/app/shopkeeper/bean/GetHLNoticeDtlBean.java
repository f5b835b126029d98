/*
 * Holds an error flag, a message and a list of article records, each with identifiers, a title,
 * text content, publishing flags and counters. The outer object and the nested DataBean are plain
 * field holders with one getter and one setter per field and no logic.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetHLNoticeDtlBean {

    private boolean IsError;
    /**
     * Typed Object, unlike the String message in the goods beans of this package, so getMessage
     * may return any type and callers must check for null and then cast or use toString.
     */
    private Object Message;
    /**
     * Null until setData runs; getData returns the same list, so changes made through it affect
     * this bean.
     */
    private List<DataBean> Data;

    public boolean isIsError() {
        return IsError;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    public Object getMessage() {
        return Message;
    }

    public void setMessage(Object Message) {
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
         * ID and ArticleTypeID are Strings, so compare them with equals rather than ==.
         */
        private String ID;
        private String Title;
        /**
         * The creation time is kept as an unparsed String; any date handling, and any failure to
         * parse, is left to the caller.
         */
        private String CreateTime;
        private String ArticleType;
        /**
         * These counters are primitive ints and read as 0 when unset, which cannot be told apart
         * from a real zero.
         */
        private int SendTotalCount;
        private int Viewnum;
        private int Commentnum;
        private int AppreciationCount;
        private boolean IsBancomment;
        private String ArticleTypeID;
        private String Content;
        /**
         * Two separate booleans, both false by default; nothing here stops both from being true or
         * both false.
         */
        private boolean IsPlanPublish;
        private boolean IsPublished;
        private int CommentGreatCount;
        /**
         * The only double here; it stores whatever value is set, with no range check or rounding.
         */
        private double ReadPercent;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getArticleType() {
            return ArticleType;
        }

        public void setArticleType(String ArticleType) {
            this.ArticleType = ArticleType;
        }

        public int getSendTotalCount() {
            return SendTotalCount;
        }

        public void setSendTotalCount(int SendTotalCount) {
            this.SendTotalCount = SendTotalCount;
        }

        public int getViewnum() {
            return Viewnum;
        }

        public void setViewnum(int Viewnum) {
            this.Viewnum = Viewnum;
        }

        public int getCommentnum() {
            return Commentnum;
        }

        public void setCommentnum(int Commentnum) {
            this.Commentnum = Commentnum;
        }

        public int getAppreciationCount() {
            return AppreciationCount;
        }

        public void setAppreciationCount(int AppreciationCount) {
            this.AppreciationCount = AppreciationCount;
        }

        public boolean isIsBancomment() {
            return IsBancomment;
        }

        public void setIsBancomment(boolean IsBancomment) {
            this.IsBancomment = IsBancomment;
        }

        public String getArticleTypeID() {
            return ArticleTypeID;
        }

        public void setArticleTypeID(String ArticleTypeID) {
            this.ArticleTypeID = ArticleTypeID;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public boolean isIsPlanPublish() {
            return IsPlanPublish;
        }

        public void setIsPlanPublish(boolean IsPlanPublish) {
            this.IsPlanPublish = IsPlanPublish;
        }

        public boolean isIsPublished() {
            return IsPublished;
        }

        public void setIsPublished(boolean IsPublished) {
            this.IsPublished = IsPublished;
        }

        public int getCommentGreatCount() {
            return CommentGreatCount;
        }

        public void setCommentGreatCount(int CommentGreatCount) {
            this.CommentGreatCount = CommentGreatCount;
        }

        public double getReadPercent() {
            return ReadPercent;
        }

        public void setReadPercent(double ReadPercent) {
            this.ReadPercent = ReadPercent;
        }
    }
}
