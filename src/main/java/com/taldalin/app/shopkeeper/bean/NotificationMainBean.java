/*
 * Wraps a list of article-like entries with a Message string and an IsError flag, as pass-through
 * fields whose only logic sits in two getters. getTitle and getArticleTypeName return an empty
 * string when their field is null, so display code can use them directly. Every other String
 * getter here, getSummary and getTitlePicUrl included, returns null when its field was never set.
 * The boolean flags default to false and use accessor names of the form isIsX.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class NotificationMainBean {
    private String Message;
    /**
     * A flag that was never set reads as false, which cannot be told apart from an explicit false.
     */
    private boolean IsError;
    /**
     * Data is null until it is set, and callers iterating it must check for null first.
     */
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
        private String ID;
        private String Title;
        private String ArticleTypeID;
        private String ArticleTypeName;
        private String Summary;
        /**
         * IsHasTitlePic and TitlePicUrl are set independently, so nothing here keeps the flag true
         * only when a URL is present.
         */
        private boolean IsHasTitlePic;
        private String TitlePicUrl;
        private boolean IsBancomment;
        private String CreateTime;
        private String UserID;
        private boolean IsRead;
        private boolean IsAppreciation;
        /**
         * ROWID is a plain int that defaults to 0, and nothing here keeps it ordered or unique
         * across entries.
         */
        private int ROWID;

        public int getROWID() {
            return ROWID;
        }

        public void setROWID(int ROWID) {
            this.ROWID = ROWID;
        }


        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getTitle() {
            // For example, a null Title returns "" and "Notice" returns "Notice"; the field itself
            // stays null, since only the returned value is substituted.
            return Title == null ? "" : Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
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

        public String getArticleTypeName() {
            // This applies the same null-to-empty substitution as getTitle, while getArticleTypeID
            // still returns null when unset.
            return ArticleTypeName == null ? "" : ArticleTypeName;
        }

        public void setArticleTypeName(String ArticleTypeName) {
            this.ArticleTypeName = ArticleTypeName;
        }

        public String getSummary() {
            return Summary;
        }

        public void setSummary(String Summary) {
            this.Summary = Summary;
        }

        public boolean isIsHasTitlePic() {
            return IsHasTitlePic;
        }

        public void setIsHasTitlePic(boolean IsHasTitlePic) {
            this.IsHasTitlePic = IsHasTitlePic;
        }

        public String getTitlePicUrl() {
            return TitlePicUrl;
        }

        public void setTitlePicUrl(String TitlePicUrl) {
            this.TitlePicUrl = TitlePicUrl;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public boolean isIsRead() {
            return IsRead;
        }

        public void setIsRead(boolean IsRead) {
            this.IsRead = IsRead;
        }

        public boolean isIsAppreciation() {
            return IsAppreciation;
        }

        public void setIsAppreciation(boolean IsAppreciation) {
            this.IsAppreciation = IsAppreciation;
        }
    }
}
