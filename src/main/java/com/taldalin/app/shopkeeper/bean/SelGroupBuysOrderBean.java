/*
 * Holds a group-buy order search response: an error flag, a message, and a Data page with a Total
 * and a list of rows. Each row describes one order line with shop and product codes and numeric
 * ids, picking units, a number, a price and a stored subtotal, bill fields, and operator and
 * creator details. Five row fields are typed Object, so whatever value is set is kept without a
 * declared type. getOperateDate and getCreateDate rewrite their timestamp text into a
 * space-separated form cut at the first dot and store it back; the other accessors pass values
 * through unchanged.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class SelGroupBuysOrderBean {

    private boolean IsError;
    private String Message;
    private DataBean Data;

    /**
     * By JavaBeans naming this pair reads as a boolean property isError; the field is IsError and
     * is false until set.
     */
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
     * Total is stored apart from Rows and is not checked against Rows.size(); Rows is null until
     * setRows is called.
     */
    public static class DataBean {

        private int Total;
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

        public static class RowsBean {

            private int ROWID;
            private String DetailID;
            private String OrderID;
            private String QiHao;
            private String CLS;
            private String CompanyCode;
            private String ShopCode;
            /**
             * Numeric id kept alongside the ShopCode text; as a primitive int it reads 0 until
             * set.
             */
            private int ShopGID;
            private String ShopName;
            private String ProductCode;
            private String ProductNameS;
            private int ProductGID;
            /**
             * Primitive int like Number, so it reads 0 until set; nothing here relates the two.
             */
            private int PickingUnits;
            private int Number;
            /**
             * Price and XiaoJi are binary doubles, so decimal amounts such as 0.1 are not held
             * exactly and sums can show small rounding errors.
             */
            private double Price;
            /**
             * Stored as given; nothing here derives it from Price and Number, so it can disagree
             * with their product.
             */
            private double XiaoJi;
            /**
             * BillNo, BillDate, BillNum, Operator and OperateResult are declared Object, so their
             * getters return whatever was set, or null, and a caller must check the runtime type
             * before casting.
             */
            private Object BillNo;
            private Object BillDate;
            private Object BillNum;
            private int OperateId;
            private String OperateName;
            /**
             * Object here, while the promotion row keeps Operator as a String and replaces null
             * with an empty string; this getter returns null as is.
             */
            private Object Operator;
            /**
             * Raw text as set; getOperateDate rewrites this field in place on read.
             */
            private String OperateDate;
            private Object OperateResult;
            private String Creator;
            private String CreateDate;
            private String CreatorIP;
            private String DaQu;
            private String SYSPATH;
            private String ZDY;
            private String ProductSpecifications;

            public int getROWID() {
                return ROWID;
            }

            public void setROWID(int ROWID) {
                this.ROWID = ROWID;
            }

            public String getDetailID() {
                return DetailID;
            }

            public void setDetailID(String DetailID) {
                this.DetailID = DetailID;
            }

            public String getOrderID() {
                return OrderID;
            }

            public void setOrderID(String OrderID) {
                this.OrderID = OrderID;
            }

            public String getQiHao() {
                return QiHao;
            }

            public void setQiHao(String QiHao) {
                this.QiHao = QiHao;
            }

            public String getCLS() {
                return CLS;
            }

            public void setCLS(String CLS) {
                this.CLS = CLS;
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

            public int getShopGID() {
                return ShopGID;
            }

            public void setShopGID(int ShopGID) {
                this.ShopGID = ShopGID;
            }

            public String getShopName() {
                return ShopName;
            }

            public void setShopName(String ShopName) {
                this.ShopName = ShopName;
            }

            public String getProductCode() {
                return ProductCode;
            }

            public void setProductCode(String ProductCode) {
                this.ProductCode = ProductCode;
            }

            public String getProductNameS() {
                return ProductNameS;
            }

            public void setProductNameS(String ProductNameS) {
                this.ProductNameS = ProductNameS;
            }

            public int getProductGID() {
                return ProductGID;
            }

            public void setProductGID(int ProductGID) {
                this.ProductGID = ProductGID;
            }

            public int getPickingUnits() {
                return PickingUnits;
            }

            public void setPickingUnits(int PickingUnits) {
                this.PickingUnits = PickingUnits;
            }

            public int getNumber() {
                return Number;
            }

            public void setNumber(int Number) {
                this.Number = Number;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public double getXiaoJi() {
                return XiaoJi;
            }

            public void setXiaoJi(double XiaoJi) {
                this.XiaoJi = XiaoJi;
            }

            public Object getBillNo() {
                return BillNo;
            }

            public void setBillNo(Object BillNo) {
                this.BillNo = BillNo;
            }

            public Object getBillDate() {
                return BillDate;
            }

            public void setBillDate(Object BillDate) {
                this.BillDate = BillDate;
            }

            public Object getBillNum() {
                return BillNum;
            }

            public void setBillNum(Object BillNum) {
                this.BillNum = BillNum;
            }

            public int getOperateId() {
                return OperateId;
            }

            public void setOperateId(int OperateId) {
                this.OperateId = OperateId;
            }

            public String getOperateName() {
                return OperateName;
            }

            public void setOperateName(String OperateName) {
                this.OperateName = OperateName;
            }

            public Object getOperator() {
                return Operator;
            }

            public void setOperator(Object Operator) {
                this.Operator = Operator;
            }

            /**
             * Rewrites the stored text on read. With YYYY-MM-DDThh:mm:ss.fff, every T becomes a
             * space and the text from the first dot on is dropped, giving YYYY-MM-DD hh:mm:ss,
             * which is written back to the field. Null and empty strings both give an empty result
             * and leave the field as it was. A repeat call returns the same text because no T or
             * dot remains.
             */
            public String getOperateDate() {
                String result = "";
                if (OperateDate != null && !OperateDate.isEmpty()) {
                    OperateDate = OperateDate.replace("T", " ");
                    if (OperateDate.contains(".")) {
                        // Cuts at the first dot anywhere in the string; text without a dot is kept
                        // whole.
                        OperateDate = OperateDate.substring(0, OperateDate.indexOf("."));
                    }
                    result = OperateDate;
                }
                return result;
            }

            public void setOperateDate(String OperateDate) {
                this.OperateDate = OperateDate;
            }

            public Object getOperateResult() {
                return OperateResult;
            }

            public void setOperateResult(Object OperateResult) {
                this.OperateResult = OperateResult;
            }

            public String getCreator() {
                return Creator;
            }

            public void setCreator(String Creator) {
                this.Creator = Creator;
            }

            /**
             * Same rewrite as getOperateDate applied to CreateDate, including the write-back, so
             * after one call the field no longer holds the raw form.
             */
            public String getCreateDate() {
                String result = "";
                if (CreateDate != null && !CreateDate.isEmpty()) {
                    CreateDate = CreateDate.replace("T", " ");
                    if (CreateDate.contains(".")) {
                        CreateDate = CreateDate.substring(0, CreateDate.indexOf("."));
                    }
                    result = CreateDate;
                }
                return result;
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

            public String getDaQu() {
                return DaQu;
            }

            public void setDaQu(String DaQu) {
                this.DaQu = DaQu;
            }

            public String getSYSPATH() {
                return SYSPATH;
            }

            public void setSYSPATH(String SYSPATH) {
                this.SYSPATH = SYSPATH;
            }

            public String getZDY() {
                return ZDY;
            }

            public void setZDY(String ZDY) {
                this.ZDY = ZDY;
            }

            public String getProductSpecifications() {
                return ProductSpecifications;
            }

            public void setProductSpecifications(String ProductSpecifications) {
                this.ProductSpecifications = ProductSpecifications;
            }
        }
    }
}
