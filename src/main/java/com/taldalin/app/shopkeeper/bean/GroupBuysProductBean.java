/*
 * Models a group-buy product list response: an error flag and a message wrap a DataBean, which
 * holds a Total count and a list of RowsBean rows. Each row describes one product with codes,
 * prices, quantity limits, stock, timing and progress. Most accessors store and return values
 * unchanged. The exceptions are the begin-date getter, which removes T characters and never
 * returns null, and the three remaining-time getters, which turn null or empty text into "0".
 * SurplusTimeMillis has no key in the sample and only changes through its own setter.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

/**
 * The boolean getter is named isIsError, with the is prefix put before the field name IsError as
 * it stands, so both accessors carry the field's full name.
 */
public class GroupBuysProductBean {

    /**
     * IsError : false
     * Message : null
     * Data : {"Total":2,"Rows":[{"ROWID":2280,"DetailID":"0bc45ae6a7ab48e1a0a6a76f048a996d","OrderID":"20190910140640481_W","CompanyCode":"F200","AreaCode":"W","QiHao":"20200702163720090","CLS":"6415","CODE":"X0007982","NAME":"美含愉乐味旺350g(罐装)","MUNIT":"瓶","ALCQTY":4270,"WHSPRC":4.7000,"NOWPRC":4.5000,"MinQty":0,"MaxQty":50,"GroupNeedQty":400,"SurplusStock":400,"AllowWrh":"","BuysBeginDate":"2020-07-02T17:13:34.88","SortOrder":11,"NOTE":"","ThumbnailAddress":"/ProductImage/X0007982/20190702171522_3.jpg","StockNumber":400,"BuysStatus":1,"SurplusDay":"0","SurplusHour":"0","SurplusMinute":"25","BaoHuoNum":6,"BaoHuoPrice":0.333333,"GroupNeedProgress":100,"MonthlySales":null},{"ROWID":2255,"DetailID":"91eb1f53b7754ce1975ac4e5e88e8ffa","OrderID":"20190910140640481_W","CompanyCode":"F200","AreaCode":"W","QiHao":"20200702094846021","CLS":"5035","CODE":"4712917013798","NAME":"物美特惠饺子1kg","MUNIT":"袋","ALCQTY":32138,"WHSPRC":11.7000,"NOWPRC":8.5000,"MinQty":0,"MaxQty":50,"GroupNeedQty":400,"SurplusStock":400,"AllowWrh":"","BuysBeginDate":"2020-07-02T09:48:59.037","SortOrder":10,"NOTE":"","ThumbnailAddress":"/ProductImage/20200702095221052_3.jpg","StockNumber":400,"BuysStatus":1,"SurplusDay":"0","SurplusHour":"33","SurplusMinute":"25","BaoHuoNum":5,"BaoHuoPrice":5.6,"GroupNeedProgress":100,"MonthlySales":null}]}
     */

    private boolean IsError;
    /**
     * The sample's Message is null while IsError is false, so a message can be absent on success,
     * and callers must allow for null.
     */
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
     * Total and Rows are set separately and nothing computes Total from Rows, so they agree only
     * when the values sent match, as with the sample's Total of 2 beside two rows.
     */
    public static class DataBean {
        /**
         * Total : 2
         * Rows : [{"ROWID":2280,"DetailID":"0bc45ae6a7ab48e1a0a6a76f048a996d","OrderID":"20190910140640481_W","CompanyCode":"F200","AreaCode":"W","QiHao":"20200702163720090","CLS":"6415","CODE":"X0007982","NAME":"美含愉乐味旺350g(罐装)","MUNIT":"瓶","ALCQTY":4270,"WHSPRC":4.7000,"NOWPRC":4.5000,"MinQty":0,"MaxQty":50,"GroupNeedQty":400,"SurplusStock":400,"AllowWrh":"","BuysBeginDate":"2020-07-02T17:13:34.88","SortOrder":11,"NOTE":"","ThumbnailAddress":"/ProductImage/X0007982/20190702171522_3.jpg","StockNumber":400,"BuysStatus":1,"SurplusDay":"0","SurplusHour":"0","SurplusMinute":"25","BaoHuoNum":6,"BaoHuoPrice":0.333333,"GroupNeedProgress":100,"MonthlySales":null},{"ROWID":2255,"DetailID":"91eb1f53b7754ce1975ac4e5e88e8ffa","OrderID":"20190910140640481_W","CompanyCode":"F200","AreaCode":"W","QiHao":"20200702094846021","CLS":"5035","CODE":"4712917013798","NAME":"物美特惠饺子1kg","MUNIT":"袋","ALCQTY":32138,"WHSPRC":11.7000,"NOWPRC":8.5000,"MinQty":0,"MaxQty":50,"GroupNeedQty":400,"SurplusStock":400,"AllowWrh":"","BuysBeginDate":"2020-07-02T09:48:59.037","SortOrder":10,"NOTE":"","ThumbnailAddress":"/ProductImage/20200702095221052_3.jpg","StockNumber":400,"BuysStatus":1,"SurplusDay":"0","SurplusHour":"33","SurplusMinute":"25","BaoHuoNum":5,"BaoHuoPrice":5.6,"GroupNeedProgress":100,"MonthlySales":null}]
         */

        private int Total;
        /**
         * Rows is stored and returned as the same list reference and is null until set.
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
         * One product row; the static nesting lets it be created without outer instances, and its
         * getters mostly pass fields through.
         */
        public static class RowsBean {
            /**
             * ROWID : 2280
             * DetailID : 0bc45ae6a7ab48e1a0a6a76f048a996d
             * OrderID : 20190910140640481_W
             * CompanyCode : F200
             * AreaCode : W
             * QiHao : 20200702163720090
             * CLS : 6415
             * CODE : X0007982
             * NAME : 美含愉乐味旺350g(罐装)
             * MUNIT : 瓶
             * ALCQTY : 4270
             * WHSPRC : 4.7000
             * NOWPRC : 4.5000
             * MinQty : 0
             * MaxQty : 50
             * GroupNeedQty : 400
             * SurplusStock : 400
             * AllowWrh :
             * BuysBeginDate : 2020-07-02T17:13:34.88
             * SortOrder : 11
             * NOTE :
             * ThumbnailAddress : /ProductImage/X0007982/20190702171522_3.jpg
             * StockNumber : 400
             * BuysStatus : 1
             * SurplusDay : 0
             * SurplusHour : 0
             * SurplusMinute : 25
             * BaoHuoNum : 6
             * BaoHuoPrice : 0.333333
             * GroupNeedProgress : 100
             * MonthlySales : null
             */
            private long SurplusTimeMillis;
            private int ROWID;
            private String DetailID;
            private String OrderID;
            private String CompanyCode;
            private String AreaCode;
            private String QiHao;
            private String CLS;
            private String CODE;
            private String NAME;
            private String MUNIT;
            private int ALCQTY;
            /**
             * WHSPRC and NOWPRC are doubles, so the sample's 4.7000 is held as 4.7 and its
             * trailing zeros are lost; showing a fixed number of decimals needs formatting at
             * display time.
             */
            private double WHSPRC;
            private double NOWPRC;
            /**
             * MinQty and MaxQty are plain ints with no check between them; the sample has 0 and
             * 50, and a row where MinQty exceeds MaxQty is kept as given.
             */
            private int MinQty;
            private int MaxQty;
            /**
             * GroupNeedQty, SurplusStock and StockNumber are independent ints, all 400 in the
             * sample rows, and nothing here keeps SurplusStock within StockNumber.
             */
            private int GroupNeedQty;
            private int SurplusStock;
            private String AllowWrh;
            /**
             * Holds the begin time exactly as set, T included; only getBuysBeginDate reshapes it.
             */
            private String BuysBeginDate;
            private int SortOrder;
            private String NOTE;
            private String ThumbnailAddress;
            private int StockNumber;
            private int BuysStatus;
            /**
             * The remaining day, hour and minute are text, not numbers, as in the sample; nothing
             * carries hours into days, so the sample's "33" hours sit beside "0" days.
             */
            private String SurplusDay;
            private String SurplusHour;
            private String SurplusMinute;
            private int BaoHuoNum;
            /**
             * BaoHuoPrice keeps whatever fraction arrives as a double, such as the sample's
             * 0.333333, while BaoHuoNum beside it is an int.
             */
            private double BaoHuoPrice;
            /**
             * An int with no range enforced; both sample rows show 100.
             */
            private int GroupNeedProgress;
            /**
             * Typed Object and null in the sample, so any value set is returned as stored and
             * needs a cast to use.
             */
            private Object MonthlySales;

            /**
             * Defaults to 0 and has no counterpart in the sample, so it reads 0 until
             * setSurplusTimeMillis is called; being a long, it can hold millisecond spans beyond
             * int range, which ends at about 24.8 days.
             */
            public long getSurplusTimeMillis() {
                return SurplusTimeMillis;
            }

            public void setSurplusTimeMillis(long surplusTimeMillis) {
                SurplusTimeMillis = surplusTimeMillis;
            }

            public int getBaoHuoNum() {
                return BaoHuoNum;
            }

            public void setBaoHuoNum(int baoHuoNum) {
                BaoHuoNum = baoHuoNum;
            }

            public double getBaoHuoPrice() {
                return BaoHuoPrice;
            }

            public void setBaoHuoPrice(double baoHuoPrice) {
                BaoHuoPrice = baoHuoPrice;
            }

            public int getGroupNeedProgress() {
                return GroupNeedProgress;
            }

            public void setGroupNeedProgress(int groupNeedProgress) {
                GroupNeedProgress = groupNeedProgress;
            }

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

            public String getCODE() {
                return CODE;
            }

            public void setCODE(String CODE) {
                this.CODE = CODE;
            }

            public String getNAME() {
                return NAME;
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
            }

            public String getMUNIT() {
                return MUNIT;
            }

            public void setMUNIT(String MUNIT) {
                this.MUNIT = MUNIT;
            }

            public int getALCQTY() {
                return ALCQTY;
            }

            public void setALCQTY(int ALCQTY) {
                this.ALCQTY = ALCQTY;
            }

            public double getWHSPRC() {
                return WHSPRC;
            }

            public void setWHSPRC(double WHSPRC) {
                this.WHSPRC = WHSPRC;
            }

            public double getNOWPRC() {
                return NOWPRC;
            }

            public void setNOWPRC(double NOWPRC) {
                this.NOWPRC = NOWPRC;
            }

            public int getMinQty() {
                return MinQty;
            }

            public void setMinQty(int MinQty) {
                this.MinQty = MinQty;
            }

            public int getMaxQty() {
                return MaxQty;
            }

            public void setMaxQty(int MaxQty) {
                this.MaxQty = MaxQty;
            }

            public int getGroupNeedQty() {
                return GroupNeedQty;
            }

            public void setGroupNeedQty(int GroupNeedQty) {
                this.GroupNeedQty = GroupNeedQty;
            }

            public int getSurplusStock() {
                return SurplusStock;
            }

            public void setSurplusStock(int SurplusStock) {
                this.SurplusStock = SurplusStock;
            }

            public String getAllowWrh() {
                return AllowWrh;
            }

            public void setAllowWrh(String AllowWrh) {
                this.AllowWrh = AllowWrh;
            }

            /**
             * Returns "" when the field is unset; otherwise it returns the stored text with every
             * T removed, since String.replace swaps all matches, not just the first. Nothing goes
             * in its place, so "2020-07-02T17:13:34.88" comes back as "2020-07-0217:13:34.88".
             */
            public String getBuysBeginDate() {
                if (BuysBeginDate == null) {
                    return "";
                } else {
                    return BuysBeginDate.replace("T", "");
                }
            }

            /**
             * Stores the raw value, so what getBuysBeginDate later returns differs from what was
             * set whenever the text contains a T.
             */
            public void setBuysBeginDate(String BuysBeginDate) {
                this.BuysBeginDate = BuysBeginDate;
            }

            public int getSortOrder() {
                return SortOrder;
            }

            public void setSortOrder(int SortOrder) {
                this.SortOrder = SortOrder;
            }

            public String getNOTE() {
                return NOTE;
            }

            public void setNOTE(String NOTE) {
                this.NOTE = NOTE;
            }

            public String getThumbnailAddress() {
                return ThumbnailAddress;
            }

            public void setThumbnailAddress(String ThumbnailAddress) {
                this.ThumbnailAddress = ThumbnailAddress;
            }

            public int getStockNumber() {
                return StockNumber;
            }

            public void setStockNumber(int StockNumber) {
                this.StockNumber = StockNumber;
            }

            public int getBuysStatus() {
                return BuysStatus;
            }

            public void setBuysStatus(int BuysStatus) {
                this.BuysStatus = BuysStatus;
            }

            /**
             * Null or zero-length text reads as "0"; anything else, including text of only spaces,
             * is returned unchanged, so the caller always gets non-null text.
             */
            public String getSurplusDay() {
                if (SurplusDay != null && !SurplusDay.isEmpty()) {
                    return SurplusDay;
                } else {
                    return "0";
                }
            }

            public void setSurplusDay(String SurplusDay) {
                this.SurplusDay = SurplusDay;
            }

            /**
             * Same fallback as getSurplusDay: null or "" gives "0", while the sample's "33" is
             * returned as "33".
             */
            public String getSurplusHour() {
                if (SurplusHour != null && !SurplusHour.isEmpty()) {
                    return SurplusHour;
                } else {
                    return "0";
                }
            }

            public void setSurplusHour(String SurplusHour) {
                this.SurplusHour = SurplusHour;
            }

            /**
             * Same fallback again; the sample's "25" comes back unchanged, and an unset minute
             * reads "0".
             */
            public String getSurplusMinute() {
                if (SurplusMinute != null && !SurplusMinute.isEmpty()) {
                    return SurplusMinute;
                } else {
                    return "0";
                }
            }

            /**
             * Stores null or "" as given; the substitution to "0" happens only when the value is
             * read.
             */
            public void setSurplusMinute(String SurplusMinute) {
                this.SurplusMinute = SurplusMinute;
            }

            public Object getMonthlySales() {
                return MonthlySales;
            }

            public void setMonthlySales(Object MonthlySales) {
                this.MonthlySales = MonthlySales;
            }
        }
    }
}
