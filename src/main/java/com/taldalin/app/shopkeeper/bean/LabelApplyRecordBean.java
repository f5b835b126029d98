/*
 * Holds a response of an echo code, an echo message and a list of EchoresultBean rows, each row
 * thirteen String fields covering company, shop, order, apply, operate and creator values. Nothing
 * is validated or converted: getters hand back the stored values and setters overwrite them, and
 * neither class overrides toString.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;


public class LabelApplyRecordBean {

    private String echoCode;
    private String echoMessage;
    /**
     * Stored and returned by reference with no copy, so the list may be null or shared with the
     * code that set it.
     */
    private List<EchoresultBean> echoresult;

    public String getEchoCode() {
        return echoCode;
    }

    public void setEchoCode(String echoCode) {
        this.echoCode = echoCode;
    }

    public String getEchoMessage() {
        return echoMessage;
    }

    public void setEchoMessage(String echoMessage) {
        this.echoMessage = echoMessage;
    }

    public List<EchoresultBean> getEchoresult() {
        return echoresult;
    }

    public void setEchoresult(List<EchoresultBean> echoresult) {
        this.echoresult = echoresult;
    }

    /**
     * Distinct from LabelApplyDetailBean.EchoresultBean even though the simple names match; the
     * field sets differ, so one cannot stand in for the other.
     */
    public static class EchoresultBean {

        private String ID;
        private String CompanyCode;
        private String ShopCode;
        private String Orderno;
        /**
         * ApplyNum is held as a String, so any numeric use needs parsing by the caller, and
         * non-numeric text is stored as given.
         */
        private String ApplyNum;
        /**
         * ApplyDate, OperateDate and CreateDate are plain Strings; no format is enforced.
         */
        private String ApplyDate;
        private String OperateId;
        private String Operator;
        private String OperateDate;
        private String CLS;
        private String Creator;
        private String CreateDate;
        private String CreatorIP;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getCompanyCode() {
            return CompanyCode;
        }

        public void setCompanyCode(String CompanyCode) {
            this.CompanyCode = CompanyCode;
        }

        public String getShopCode() {
            return ShopCode;
        }

        public void setShopCode(String ShopCode) {
            this.ShopCode = ShopCode;
        }

        public String getOrderno() {
            return Orderno;
        }

        public void setOrderno(String Orderno) {
            this.Orderno = Orderno;
        }

        public String getApplyNum() {
            return ApplyNum;
        }

        public void setApplyNum(String ApplyNum) {
            this.ApplyNum = ApplyNum;
        }

        public String getApplyDate() {
            return ApplyDate;
        }

        public void setApplyDate(String ApplyDate) {
            this.ApplyDate = ApplyDate;
        }

        public String getOperateId() {
            return OperateId;
        }

        public void setOperateId(String OperateId) {
            this.OperateId = OperateId;
        }

        public String getOperator() {
            return Operator;
        }

        public void setOperator(String Operator) {
            this.Operator = Operator;
        }

        public String getOperateDate() {
            return OperateDate;
        }

        public void setOperateDate(String OperateDate) {
            this.OperateDate = OperateDate;
        }

        public String getCLS() {
            return CLS;
        }

        public void setCLS(String CLS) {
            this.CLS = CLS;
        }

        public String getCreator() {
            return Creator;
        }

        public void setCreator(String Creator) {
            this.Creator = Creator;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public String getCreatorIP() {
            return CreatorIP;
        }

        public void setCreatorIP(String CreatorIP) {
            this.CreatorIP = CreatorIP;
        }
    }
}
