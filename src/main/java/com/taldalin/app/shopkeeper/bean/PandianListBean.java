/*
 * Holds a paged list reply: a RecordCount, a Code and Msg pair, and ResultBean summaries. Each
 * summary gives an ID, an order number, an operator id, a DTLCount, and a begin and an end date.
 * The class only stores what it is given, and RecordCount is not kept in step with the Result
 * list.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class PandianListBean {

    private int RecordCount;
    private String Code;
    private String Msg;
    private List<ResultBean> Result;

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int RecordCount) {
        this.RecordCount = RecordCount;
    }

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

        private String ID;
        /**
         * Spelled Orderno, so its accessors are getOrderno and setOrderno. Code written against
         * PandianJilu's getOrderNo will not compile here.
         */
        private String Orderno;
        private int OperateId;
        /**
         * DTLCount is stored as given and is not computed from any list in this class.
         */
        private int DTLCount;
        /**
         * Both dates are raw strings with no parsing.
         */
        private String BeginDate;
        private String EndDate;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getOrderno() {
            return Orderno;
        }

        public void setOrderno(String Orderno) {
            this.Orderno = Orderno;
        }

        public int getOperateId() {
            return OperateId;
        }

        public void setOperateId(int OperateId) {
            this.OperateId = OperateId;
        }

        public int getDTLCount() {
            return DTLCount;
        }

        public void setDTLCount(int DTLCount) {
            this.DTLCount = DTLCount;
        }

        public String getBeginDate() {
            return BeginDate;
        }

        public void setBeginDate(String BeginDate) {
            this.BeginDate = BeginDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }
    }
}
