/*
 * Holds a response made of an echo code, an echo message and a list of EchoresultBean rows, each
 * row a flat set of String fields describing one product line with its creator details. Getters
 * return stored references and setters replace them, so the list is shared with whoever set it.
 * Only the row class defines toString, so printing the outer object shows Object's default
 * class-and-hash text.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;


public class LabelApplyDetailBean {

    private String echoCode;
    private String echoMessage;
    /**
     * Null until setEchoresult is called; callers iterating it must check for null before looping.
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

    /**
     * Returns the held list itself, so edits made through it change this object's state.
     */
    public List<EchoresultBean> getEchoresult() {
        return echoresult;
    }

    public void setEchoresult(List<EchoresultBean> echoresult) {
        this.echoresult = echoresult;
    }

    /**
     * This nested EchoresultBean is a separate type from the one in LabelApplyRecordBean with the
     * same simple name; code importing both must qualify one of them.
     */
    public static class EchoresultBean {

        /**
         * All eleven fields are String, including CreateDate, so no date parsing or format check
         * happens here.
         */
        private String ID;
        private String ShopCode;
        private String Orderno;
        private String ProductCode;
        private String ProductBarCode;
        private String ProductName;
        private String ProductSpecifications;
        private String OperateId;
        private String Creator;
        private String CreateDate;
        private String CreatorIP;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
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

        public String getProductCode() {
            return ProductCode;
        }

        public void setProductCode(String ProductCode) {
            this.ProductCode = ProductCode;
        }

        public String getProductBarCode() {
            return ProductBarCode;
        }

        public void setProductBarCode(String ProductBarCode) {
            this.ProductBarCode = ProductBarCode;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getProductSpecifications() {
            return ProductSpecifications;
        }

        public void setProductSpecifications(String ProductSpecifications) {
            this.ProductSpecifications = ProductSpecifications;
        }

        public String getOperateId() {
            return OperateId;
        }

        public void setOperateId(String OperateId) {
            this.OperateId = OperateId;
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

        /**
         * Lists all eleven fields in declaration order, each in single quotes, so an unset field
         * prints as 'null' inside quotes.
         */
        @Override
        public String toString() {
            return "EchoresultBean{" +
                    "ID='" + ID + '\'' +
                    ", ShopCode='" + ShopCode + '\'' +
                    ", Orderno='" + Orderno + '\'' +
                    ", ProductCode='" + ProductCode + '\'' +
                    ", ProductBarCode='" + ProductBarCode + '\'' +
                    ", ProductName='" + ProductName + '\'' +
                    ", ProductSpecifications='" + ProductSpecifications + '\'' +
                    ", OperateId='" + OperateId + '\'' +
                    ", Creator='" + Creator + '\'' +
                    ", CreateDate='" + CreateDate + '\'' +
                    ", CreatorIP='" + CreatorIP + '\'' +
                    '}';
        }
    }
}
