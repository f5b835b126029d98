/*
 * Holds one response of a promotion order search: an error flag, a message, and a Data page made
 * of a Total count and a list of rows. Each row carries shop and company codes, promotion and
 * sign-up date strings, an image URL, and operator and creator details, all kept as set. Only
 * three row getters change what they return. getOperator turns null into an empty string.
 * getOperateDate and getCreateDate rewrite their timestamp text into a space-separated form cut at
 * the first dot, and store that result back into the field. Instances share no state, and no call
 * order is needed beyond setting a value before reading it.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class SearchPromosOrderBean {

    /**
     * Primitive flag, so it reads false until set and can never be null; nothing marks a missing
     * value.
     */
    private boolean IsError;
    private String Message;
    /**
     * A single DataBean here, not a list; SearchSaleQty7ReportBean keeps a List under the same
     * name.
     */
    private DataBean Data;

    /**
     * By JavaBeans naming this accessor pair describes a boolean property called isError while the
     * field is IsError, so tools that read accessors and tools that read fields see different
     * names.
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
     * Page of results: Total is stored apart from Rows, and nothing here ties it to Rows.size(),
     * so the two can differ either way. Rows stays null until setRows is called.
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

        /**
         * One promotion order entry; every date is kept as raw text, and only the two date getters
         * below reshape it.
         */
        public static class RowsBean {

            private int ROWID;
            private String DetailID;
            private String OrderID;
            private String CompanyCode;
            private String AreaCode;
            private String ShopCode;
            private String QiHao;
            private String PromosName;
            private String PromosBeginDate;
            private String PromosEndDate;
            private String SignUpBeginDate;
            private String SignUpEndDate;
            private String ImgUrl;
            /**
             * Primitive int, so it reads 0 until set.
             */
            private int OperateId;
            private String Operator;
            /**
             * Raw text as set; reading it through getOperateDate rewrites this field in place.
             */
            private String OperateDate;
            private String Creator;
            private String CreateDate;
            private String CreatorIP;
            private String OperateName;
            private String ShopName;
            private String DaQu;
            private String SYSPATH;
            private String ZDY;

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

            public String getCompanyCode() {
                return CompanyCode;
            }

            public void setCompanyCode(String CompanyCode) {
                this.CompanyCode = CompanyCode;
            }

            public String getAreaCode() {
                return AreaCode;
            }

            public void setAreaCode(String AreaCode) {
                this.AreaCode = AreaCode;
            }

            public String getShopCode() {
                return ShopCode;
            }

            public void setShopCode(String ShopCode) {
                this.ShopCode = ShopCode;
            }

            public String getQiHao() {
                return QiHao;
            }

            public void setQiHao(String QiHao) {
                this.QiHao = QiHao;
            }

            public String getPromosName() {
                return PromosName;
            }

            public void setPromosName(String PromosName) {
                this.PromosName = PromosName;
            }

            public String getPromosBeginDate() {
                return PromosBeginDate;
            }

            public void setPromosBeginDate(String PromosBeginDate) {
                this.PromosBeginDate = PromosBeginDate;
            }

            public String getPromosEndDate() {
                return PromosEndDate;
            }

            public void setPromosEndDate(String PromosEndDate) {
                this.PromosEndDate = PromosEndDate;
            }

            public String getSignUpBeginDate() {
                return SignUpBeginDate;
            }

            public void setSignUpBeginDate(String SignUpBeginDate) {
                this.SignUpBeginDate = SignUpBeginDate;
            }

            public String getSignUpEndDate() {
                return SignUpEndDate;
            }

            public void setSignUpEndDate(String SignUpEndDate) {
                this.SignUpEndDate = SignUpEndDate;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public int getOperateId() {
                return OperateId;
            }

            public void setOperateId(int OperateId) {
                this.OperateId = OperateId;
            }

            /**
             * Gives an empty string in place of null so callers can show or compare it without a
             * null check; the field itself still keeps null.
             */
            public String getOperator() {
                return Operator == null ? "" : Operator;
            }

            public void setOperator(String Operator) {
                this.Operator = Operator;
            }

            /**
             * Reshapes the stored timestamp text and writes it back. With input
             * YYYY-MM-DDThh:mm:ss.fff, every T becomes a space and everything from the first dot
             * on is cut, giving YYYY-MM-DD hh:mm:ss. Because the field is overwritten, a second
             * call finds no T or dot and returns the same text, and the raw form is lost to later
             * readers of the field.
             */
            public String getOperateDate() {
                // Default for a null field; the field stays null, so each call returns an empty
                // string until a value is set.
                String result = "";
                if (OperateDate != null) {
                    OperateDate = OperateDate.replace("T", " ");
                    if (OperateDate.contains(".")) {
                        // indexOf finds the first dot, so any text after it is dropped, not only a
                        // fraction of a second; a string without a dot is kept whole.
                        OperateDate = OperateDate.substring(0, OperateDate.indexOf("."));
                    }
                    result = OperateDate;
                }
                return result;
            }

            public void setOperateDate(String OperateDate) {
                this.OperateDate = OperateDate;
            }

            public String getCreator() {
                return Creator;
            }

            public void setCreator(String Creator) {
                this.Creator = Creator;
            }

            /**
             * Same rewrite as getOperateDate, applied to CreateDate. Null gives an empty string;
             * otherwise T becomes a space, the text from the first dot on is removed, and the
             * result replaces the stored value.
             */
            public String getCreateDate() {
                String result = "";
                if (CreateDate != null) {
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

            public String getOperateName() {
                return OperateName;
            }

            public void setOperateName(String OperateName) {
                this.OperateName = OperateName;
            }

            public String getShopName() {
                return ShopName;
            }

            public void setShopName(String ShopName) {
                this.ShopName = ShopName;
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
        }
    }
}
