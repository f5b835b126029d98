/*
 * Wraps an Integer Code, a Msg and a ResultBean whose Table list holds TableBean rows for box
 * orders: identifiers, type, store, box counts at several stages, dates and bill image references.
 * Most accessors pass values through unchanged. The getters for danhao, the store code, the
 * free-use date and six other date fields instead return the placeholder 暂无数据 when the value is
 * null or empty, and six of those date getters also turn every T into a space. Callers therefore
 * get display-ready strings from those getters and raw values from all the others.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class BorrowReturnBoxOrdersBean {

    /**
     * A boxed Integer, unlike the String Code in the sibling beans, so comparing it with an int
     * unboxes it and throws NullPointerException while it is still null.
     */
    private Integer Code;
    private String Msg;
    private ResultBean Result;

    public Integer getCode() {
        return Code;
    }

    public void setCode(Integer Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * Adds one level of nesting: rows are reached through getResult().getTable(), and either step
     * returns null until its setter has been called.
     */
    public static class ResultBean {
        private List<TableBean> Table;

        public List<TableBean> getTable() {
            return Table;
        }

        public void setTable(List<TableBean> Table) {
            this.Table = Table;
        }

        public static class TableBean {

            private String State;
            private String Id;
            private String CompanyCode;
            private String Type;
            private String danhao;
            private String CW;
            private String CreateDate;
            private String CreateUser;
            /**
             * The box counts are Integer, so an unset count reads null instead of 0, and unboxing
             * one into an int throws NullPointerException.
             */
            private Integer ApplyBoxs;
            private Integer WMSAuditBoxs;
            private String WMSAuditDate;
            private Integer ActualBoxs;
            private String ActualDate;
            /**
             * Typed as Object, so whatever is set comes back as is and the caller must cast it.
             */
            private Object PrIntegerDate;
            private String SHDate;
            private String RequireReachDate;
            private String ActualReachDate;
            private String BorrowReason;
            private String ImageBorrowBill;
            private String ImageReturnBill;
            private String ImageOweBill;
            private String ActualBorrowDate;
            private String FreeUseDate;
            private String ApplyReturnDate;
            private Integer ActualReturnBoxs;
            private Integer ActualLoseBoxs;
            private String ActualReturnDate;
            private String StoreCode;

            /**
             * The field these accessors use is declared just below them; Java allows a method to
             * refer to a field declared later in the class.
             */
            public Integer getActualBorrowBoxs() {
                return ActualBorrowBoxs;
            }

            public void setActualBorrowBoxs(Integer actualBorrowBoxs) {
                ActualBorrowBoxs = actualBorrowBoxs;
            }

            private Integer ActualBorrowBoxs;

            public String getActualBorrowDate() {
                // Null and the empty string both fall through to the placeholder; a string of only
                // spaces passes the check. Any non-empty value has every T replaced, so
                // yyyy-MM-ddTHH:mm:ss comes back as yyyy-MM-dd HH:mm:ss, and any other T in the
                // text is replaced too.
                if (ActualBorrowDate != null && !"".equals(ActualBorrowDate)) {
                    return ActualBorrowDate.replace("T", " ");
                }
                // The getter never returns null, so a caller cannot tell an unset field from one
                // that actually holds the placeholder text.
                return "暂无数据";
            }

            /**
             * The setter keeps the raw value; the replacement and placeholder are applied only on
             * read, so the field keeps its original form.
             */
            public void setActualBorrowDate(String actualBorrowDate) {
                ActualBorrowDate = actualBorrowDate;
            }

            public String getFreeUseDate() {
                // Same null-or-empty fallback as the date getters, but the value is returned with
                // any T left in place.
                if (FreeUseDate != null && !"".equals(FreeUseDate)) {
                    return FreeUseDate;
                }
                return "暂无数据";
            }

            public void setFreeUseDate(String freeUseDate) {
                FreeUseDate = freeUseDate;
            }

            public String getApplyReturnDate() {
                // Formatted like getActualBorrowDate: placeholder for null or empty, otherwise
                // every T becomes a space.
                if (ApplyReturnDate != null && !"".equals(ApplyReturnDate)) {
                    return ApplyReturnDate.replace("T", " ");
                }
                return "暂无数据";
            }

            public void setApplyReturnDate(String applyReturnDate) {
                ApplyReturnDate = applyReturnDate;
            }

            public Integer getActualReturnBoxs() {
                return ActualReturnBoxs;
            }

            public void setActualReturnBoxs(Integer actualReturnBoxs) {
                ActualReturnBoxs = actualReturnBoxs;
            }

            public Integer getActualLoseBoxs() {
                return ActualLoseBoxs;
            }

            public void setActualLoseBoxs(Integer actualLoseBoxs) {
                ActualLoseBoxs = actualLoseBoxs;
            }

            public String getActualReturnDate() {
                // Same placeholder and T replacement as the other formatted date getters.
                if (ActualReturnDate != null && !"".equals(ActualReturnDate)) {
                    return ActualReturnDate.replace("T", " ");
                }
                return "暂无数据";
            }

            public void setActualReturnDate(String actualReturnDate) {
                ActualReturnDate = actualReturnDate;
            }

            public String getImageBorrowBill() {
                return ImageBorrowBill;
            }

            public void setImageBorrowBill(String imageBorrowBill) {
                ImageBorrowBill = imageBorrowBill;
            }

            public String getImageReturnBill() {
                return ImageReturnBill;
            }

            public void setImageReturnBill(String imageReturnBill) {
                ImageReturnBill = imageReturnBill;
            }

            public String getImageOweBill() {
                return ImageOweBill;
            }

            public void setImageOweBill(String imageOweBill) {
                ImageOweBill = imageOweBill;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getCompanyCode() {
                return CompanyCode;
            }

            public void setCompanyCode(String CompanyCode) {
                this.CompanyCode = CompanyCode;
            }

            public String getType() {
                return Type;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public String getDanhao() {
                // Only the placeholder fallback applies here; the value itself is returned
                // untouched.
                if (danhao != null && !"".equals(danhao)) {
                    return danhao;
                }
                return "暂无数据";
            }

            public void setDanhao(String danhao) {
                this.danhao = danhao;
            }

            public String getState() {
                return State;
            }

            public void setState(String State) {
                this.State = State;
            }

            public String getStoreCode() {
                // Same placeholder fallback as getDanhao, with no T replacement.
                if (StoreCode != null && !"".equals(StoreCode)) {
                    return StoreCode;
                }
                return "暂无数据";
            }

            public void setStoreCode(String StoreCode) {
                this.StoreCode = StoreCode;
            }

            public String getCreateDate() {
                // Formatted like getActualBorrowDate, so a stored yyyy-MM-ddTHH:mm:ss reads back
                // with a space in place of the T.
                if (CreateDate != null && !"".equals(CreateDate)) {
                    return CreateDate.replace("T", " ");
                }
                return "暂无数据";
            }


            public void setCreateDate(String CreateDate) {
                this.CreateDate = CreateDate;
            }

            public String getCreateUser() {
                return CreateUser;
            }

            public void setCreateUser(String CreateUser) {
                this.CreateUser = CreateUser;
            }

            public Integer getApplyBoxs() {
                return ApplyBoxs;
            }

            public void setApplyBoxs(Integer ApplyBoxs) {
                this.ApplyBoxs = ApplyBoxs;
            }

            public Integer getWMSAuditBoxs() {
                return WMSAuditBoxs;
            }

            public void setWMSAuditBoxs(Integer WMSAuditBoxs) {
                this.WMSAuditBoxs = WMSAuditBoxs;
            }

            /**
             * Unlike the formatted date getters, this one, getActualDate and getSHDate return the
             * field as stored, keeping any T and any null.
             */
            public String getWMSAuditDate() {
                return WMSAuditDate;
            }

            public void setWMSAuditDate(String WMSAuditDate) {
                this.WMSAuditDate = WMSAuditDate;
            }

            public Integer getActualBoxs() {
                return ActualBoxs;
            }

            public void setActualBoxs(Integer ActualBoxs) {
                this.ActualBoxs = ActualBoxs;
            }

            public String getActualDate() {
                return ActualDate;
            }

            public void setActualDate(String ActualDate) {
                this.ActualDate = ActualDate;
            }

            public Object getPrIntegerDate() {
                return PrIntegerDate;
            }

            public void setPrIntegerDate(Object PrIntegerDate) {
                this.PrIntegerDate = PrIntegerDate;
            }

            public String getSHDate() {
                return SHDate;
            }

            public void setSHDate(String SHDate) {
                this.SHDate = SHDate;
            }


            public String getCW() {
                return CW;
            }

            public void setCW(String CW) {
                this.CW = CW;
            }

            public String getRequireReachDate() {
                // Both reach-date getters apply the placeholder fallback and the T replacement.
                if (RequireReachDate != null && !"".equals(RequireReachDate)) {
                    return RequireReachDate.replace("T", " ");
                }
                return "暂无数据";
            }

            public void setRequireReachDate(String RequireReachDate) {
                this.RequireReachDate = RequireReachDate;
            }

            public String getActualReachDate() {
                if (ActualReachDate != null && !"".equals(ActualReachDate)) {
                    return ActualReachDate.replace("T", " ");
                }
                return "暂无数据";
            }

            public void setActualReachDate(String ActualReachDate) {
                this.ActualReachDate = ActualReachDate;
            }

            public String getBorrowReason() {
                return BorrowReason;
            }

            public void setBorrowReason(String BorrowReason) {
                this.BorrowReason = BorrowReason;
            }
        }
    }
}
