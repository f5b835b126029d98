/*
 * Holds a response envelope one level deeper than the category bean. It carries an error flag and
 * a message, then a data block with its own Code and Msg strings, then a result holding a total, a
 * list of product rows and a list of sort-name counts. Each getter returns its field as stored and
 * each setter replaces it, with no checks or copies, so a reader walking Data, Result and Main
 * must handle null at each step if a level was never set. MainBean repeats RowsBean's product
 * fields from XinPinLeiBieBean and adds CurrentInvs, Labelname and Recommend, while PicLab is a
 * String here rather than an Object.
 */
package com.taldalin.app.shopkeeper.activity.newgoods.domain;

import java.util.List;

public class XinPinTuiJIanBean {

    /**
     * The accessor becomes isIsError as in the category bean; it is false until set, and nothing
     * here compares it with the inner Code or Msg.
     */
    private boolean IsError;
    private Object Message;
    private DataBean Data;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static, so it can be constructed without an outer XinPinTuiJIanBean.
     */
    public static class DataBean {

        /**
         * Kept as a String, so checks against it must compare text with equals rather than with ==
         * or as a number.
         */
        private String Code;
        private String Msg;
        /**
         * Null until setResult runs; getResult returns this same reference, so changes made
         * through it show up in this DataBean.
         */
        private ResultBean Result;

        public ResultBean getResult() {
            return Result;
        }

        public void setResult(ResultBean Result) {
            this.Result = Result;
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

        /**
         * Static, so it and its nested lists can be built and filled on their own.
         */
        public static class ResultBean {

            /**
             * A separate int from Main, and nothing here keeps it equal to Main's size, so a Total
             * of 25 can arrive alongside only 10 rows.
             */
            private int Total;
            /**
             * Returned as the stored list, not a copy; it is null when never set.
             */
            private List<MainBean> Main;
            /**
             * Each entry pairs a sort name with a count, and no link to the Main rows is enforced,
             * so the SortCount values need not add up to Main's size or to Total.
             */
            private List<SortListBean> SortList;

            public int getTotal() {
                return Total;
            }

            public void setTotal(int Total) {
                this.Total = Total;
            }

            public List<MainBean> getMain() {
                return Main;
            }

            public void setMain(List<MainBean> Main) {
                this.Main = Main;
            }

            public List<SortListBean> getSortList() {
                return SortList;
            }

            public void setSortList(List<SortListBean> SortList) {
                this.SortList = SortList;
            }

            /**
             * Static, so lists of it can be created without an enclosing ResultBean.
             */
            public static class SortListBean {

                private String SortName;
                /**
                 * An int that reads 0 when unset, so a missing count cannot be told apart from a
                 * real zero.
                 */
                private int SortCount;

                public int getSortCount() {
                    return SortCount;
                }

                public void setSortCount(int SortCount) {
                    this.SortCount = SortCount;
                }

                public String getSortName() {
                    return SortName;
                }

                public void setSortName(String SortName) {
                    this.SortName = SortName;
                }
            }

            /**
             * Static, so rows can be created alone; its fields match RowsBean's except for the
             * three extra fields and the String-typed PicLab.
             */
            public static class MainBean {

                /**
                 * An int that reads 0 when unset; FuckNumberBean carries its quantity as a String,
                 * so moving values between them needs Integer.parseInt or String.valueOf, and
                 * parseInt throws NumberFormatException on non-numeric text.
                 */
                private int BaoHuoNum;
                /**
                 * Not present in RowsBean, and held as a String, so any number it carries must be
                 * parsed before it is used in arithmetic.
                 */
                private String CurrentInvs;
                private int ROWID;
                private int GID;
                private String ProductCode;
                private String ProductClassID;
                private String ProductName;
                private String Barcode;
                private String ProductSpecifications;
                private int PickingUnits;
                private String MUnit;
                /**
                 * A double, so price arithmetic follows floating-point rounding; for example,
                 * summing 0.1 and 0.2 gives 0.30000000000000004.
                 */
                private double NowGrantPrice;
                private int ValidPeriod;
                private String ThumbnailAddress;
                /**
                 * This field and the others typed Object keep whatever value is set; readers must
                 * check the runtime type, for example with instanceof, before casting.
                 */
                private Object FailureRemarks;
                private Object SingleStoreSales;
                private Object MonthlySales;
                private Object uplimit;
                private Object downlimit;
                private double shopSalePrice;
                private int isoperate;
                private String COLDCHAINTYPE;
                private int JYBHL;
                private Object PromosMode;
                private Object PromosBC;
                private String GPRatio;
                /**
                 * A String here but an Object in RowsBean, so copying RowsBean's value in needs a
                 * cast or toString, and a cast throws ClassCastException when the value is not a
                 * String.
                 */
                private String PicLab;
                private Object Num;
                private String SortName;
                /**
                 * Labelname and Recommend exist only in this class, so a MainBean filled solely
                 * from RowsBean's fields keeps both null.
                 */
                private Object Labelname;
                private Object Recommend;

                public int getBaoHuoNum() {
                    return BaoHuoNum;
                }

                /**
                 * Unlike RowsBean.setBaoHuoNum, the parameter has the field's exact name here, so
                 * this is what directs the write to the field; without it the parameter would just
                 * be assigned to itself.
                 */
                public void setBaoHuoNum(int BaoHuoNum) {
                    this.BaoHuoNum = BaoHuoNum;
                }

                public String getCurrentInvs() {
                    return CurrentInvs;
                }

                public void setCurrentInvs(String CurrentInvs) {
                    this.CurrentInvs = CurrentInvs;
                }

                public int getROWID() {
                    return ROWID;
                }

                public void setROWID(int ROWID) {
                    this.ROWID = ROWID;
                }

                public int getGID() {
                    return GID;
                }

                public void setGID(int GID) {
                    this.GID = GID;
                }

                public String getProductCode() {
                    return ProductCode;
                }

                public void setProductCode(String ProductCode) {
                    this.ProductCode = ProductCode;
                }

                public String getProductClassID() {
                    return ProductClassID;
                }

                public void setProductClassID(String ProductClassID) {
                    this.ProductClassID = ProductClassID;
                }

                public String getProductName() {
                    return ProductName;
                }

                public void setProductName(String ProductName) {
                    this.ProductName = ProductName;
                }

                public String getBarcode() {
                    return Barcode;
                }

                public void setBarcode(String Barcode) {
                    this.Barcode = Barcode;
                }

                public String getProductSpecifications() {
                    return ProductSpecifications;
                }

                public void setProductSpecifications(String ProductSpecifications) {
                    this.ProductSpecifications = ProductSpecifications;
                }

                public int getPickingUnits() {
                    return PickingUnits;
                }

                public void setPickingUnits(int PickingUnits) {
                    this.PickingUnits = PickingUnits;
                }

                public String getMUnit() {
                    return MUnit;
                }

                public void setMUnit(String MUnit) {
                    this.MUnit = MUnit;
                }

                public double getNowGrantPrice() {
                    return NowGrantPrice;
                }

                public void setNowGrantPrice(double NowGrantPrice) {
                    this.NowGrantPrice = NowGrantPrice;
                }

                public int getValidPeriod() {
                    return ValidPeriod;
                }

                public void setValidPeriod(int ValidPeriod) {
                    this.ValidPeriod = ValidPeriod;
                }

                public String getThumbnailAddress() {
                    return ThumbnailAddress;
                }

                public void setThumbnailAddress(String ThumbnailAddress) {
                    this.ThumbnailAddress = ThumbnailAddress;
                }

                public Object getFailureRemarks() {
                    return FailureRemarks;
                }

                public void setFailureRemarks(Object FailureRemarks) {
                    this.FailureRemarks = FailureRemarks;
                }

                public Object getSingleStoreSales() {
                    return SingleStoreSales;
                }

                public void setSingleStoreSales(Object SingleStoreSales) {
                    this.SingleStoreSales = SingleStoreSales;
                }

                public Object getMonthlySales() {
                    return MonthlySales;
                }

                public void setMonthlySales(Object MonthlySales) {
                    this.MonthlySales = MonthlySales;
                }

                public Object getUplimit() {
                    return uplimit;
                }

                public void setUplimit(Object uplimit) {
                    this.uplimit = uplimit;
                }

                public Object getDownlimit() {
                    return downlimit;
                }

                public void setDownlimit(Object downlimit) {
                    this.downlimit = downlimit;
                }

                public double getShopSalePrice() {
                    return shopSalePrice;
                }

                public void setShopSalePrice(double shopSalePrice) {
                    this.shopSalePrice = shopSalePrice;
                }

                public int getIsoperate() {
                    return isoperate;
                }

                public void setIsoperate(int isoperate) {
                    this.isoperate = isoperate;
                }

                public String getCOLDCHAINTYPE() {
                    return COLDCHAINTYPE;
                }

                public void setCOLDCHAINTYPE(String COLDCHAINTYPE) {
                    this.COLDCHAINTYPE = COLDCHAINTYPE;
                }

                public int getJYBHL() {
                    return JYBHL;
                }

                public void setJYBHL(int JYBHL) {
                    this.JYBHL = JYBHL;
                }

                public Object getPromosMode() {
                    return PromosMode;
                }

                public void setPromosMode(Object PromosMode) {
                    this.PromosMode = PromosMode;
                }

                public Object getPromosBC() {
                    return PromosBC;
                }

                public void setPromosBC(Object PromosBC) {
                    this.PromosBC = PromosBC;
                }

                public String getGPRatio() {
                    return GPRatio;
                }

                public void setGPRatio(String GPRatio) {
                    this.GPRatio = GPRatio;
                }

                public String getPicLab() {
                    return PicLab;
                }

                /**
                 * Accepts only a String, so passing RowsBean's Object-typed PicLab does not
                 * compile without a cast.
                 */
                public void setPicLab(String PicLab) {
                    this.PicLab = PicLab;
                }

                public Object getNum() {
                    return Num;
                }

                /**
                 * The parameter shares the field's name, so this is required for the value to
                 * reach the field.
                 */
                public void setNum(Object Num) {
                    this.Num = Num;
                }

                public String getSortName() {
                    return SortName;
                }

                public void setSortName(String SortName) {
                    this.SortName = SortName;
                }

                public Object getLabelname() {
                    return Labelname;
                }

                public void setLabelname(Object Labelname) {
                    this.Labelname = Labelname;
                }

                /**
                 * Returns whatever object was set, or null, so callers must check its runtime type
                 * before casting it.
                 */
                public Object getRecommend() {
                    return Recommend;
                }

                public void setRecommend(Object Recommend) {
                    this.Recommend = Recommend;
                }
            }
        }
    }
}
