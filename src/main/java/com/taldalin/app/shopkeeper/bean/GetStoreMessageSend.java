/*
 * Holds a store message result in three nested levels: an error flag and message text on the
 * outside, a Data page with a total and a list of rows, and one row per message with its codes,
 * read state and text fields. None of the classes has logic, and each getter returns exactly what
 * its setter stored. A caller reads IsError and Message first and then walks getData().getRows().
 * Nothing is validated: an unset primitive reads as false or 0, and an unset reference reads as
 * null.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetStoreMessageSend {

    /**
     * This is a primitive, so it reads false until set. An instance that was never filled
     * therefore looks like a success, so also check Data for null before reading rows.
     */
    private boolean IsError;
    private String Message;
    private DataBean Data;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Total and Rows are stored separately, so Total can differ from Rows.size(). Nothing here
     * keeps them in step.
     */
    public static class DataBean {

        private int Total;
        /**
         * The list is null until setRows is called. getRows hands back this same reference, so
         * changes made through it show in the bean.
         */
        private List<RowsBean> Rows;

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        /**
         * Every field is independent and no format is checked, so the time fields stay raw strings
         * or untyped objects.
         */
        public static class RowsBean {

            private int rowId;
            private String ID;
            private String StoreMsgContentID;
            private String CompanyCode;
            private String AreaCode;
            private String StoreCode;
            private boolean IsRead;
            /**
             * As an Object field it keeps a value of any type as set, so check the type before
             * casting. StoreDtlUpdtime works the same way.
             */
            private Object ReadTime;
            private int State;
            private Object StoreDtlUpdtime;
            private String SendMsgTime;
            private String MsgType;
            private String MsgZhongyao;
            private String MsgContent;
            private String RepEndSendTime;
            private String Creator;

            public int getRowId() {
                return rowId;
            }

            public void setRowId(int rowId) {
                this.rowId = rowId;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getStoreMsgContentID() {
                return StoreMsgContentID;
            }

            /**
             * The parameter differs from the field only in case, which lets this bare assignment
             * reach the field. Renaming the parameter to StoreMsgContentID would make it a
             * self-assignment that leaves the field null. setAreaCode and setCreator follow the
             * same pattern.
             */
            public void setStoreMsgContentID(String storeMsgContentID) {
                StoreMsgContentID = storeMsgContentID;
            }

            public String getCompanyCode() {
                return CompanyCode;
            }

            public void setCompanyCode(String CompanyCode) {
                this.CompanyCode = CompanyCode;
            }

            public String getAreaCode() {
                return AreaCode;
            }

            public void setAreaCode(String areaCode) {
                AreaCode = areaCode;
            }

            public String getStoreCode() {
                return StoreCode;
            }

            public void setStoreCode(String StoreCode) {
                this.StoreCode = StoreCode;
            }

            /**
             * Like IsError, an unset IsRead reads as false, so a row that never had it set counts
             * as unread.
             */
            public boolean isIsRead() {
                return IsRead;
            }

            public void setIsRead(boolean IsRead) {
                this.IsRead = IsRead;
            }

            public Object getReadTime() {
                return ReadTime;
            }

            public void setReadTime(Object ReadTime) {
                this.ReadTime = ReadTime;
            }

            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }

            public Object getStoreDtlUpdtime() {
                return StoreDtlUpdtime;
            }

            public void setStoreDtlUpdtime(Object StoreDtlUpdtime) {
                this.StoreDtlUpdtime = StoreDtlUpdtime;
            }

            public String getSendMsgTime() {
                return SendMsgTime;
            }

            public void setSendMsgTime(String SendMsgTime) {
                this.SendMsgTime = SendMsgTime;
            }

            public String getMsgType() {
                return MsgType;
            }

            public void setMsgType(String MsgType) {
                this.MsgType = MsgType;
            }

            public String getMsgZhongyao() {
                return MsgZhongyao;
            }

            public void setMsgZhongyao(String MsgZhongyao) {
                this.MsgZhongyao = MsgZhongyao;
            }

            public String getMsgContent() {
                return MsgContent;
            }

            public void setMsgContent(String MsgContent) {
                this.MsgContent = MsgContent;
            }

            public String getRepEndSendTime() {
                return RepEndSendTime;
            }

            public void setRepEndSendTime(String RepEndSendTime) {
                this.RepEndSendTime = RepEndSendTime;
            }

            public String getCreator() {
                return Creator;
            }

            public void setCreator(String creator) {
                Creator = creator;
            }
        }
    }
}
