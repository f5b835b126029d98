/*
 * Holds one decoded day-sales response: an error flag and message around a Data wrapper, which
 * holds a total count and a list of per-row records whose figures are kept as text. Callers reach
 * the rows through getData() and then getRows(). No method computes, converts or checks anything,
 * so each getter returns exactly what the last setter or constructor stored. Field names mirror
 * the keys of the sample response in the comments, including case and underscores, so renaming a
 * field breaks that match.
 */
package com.taldalin.app.shopkeeper.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top level of the response. Unlike RowsBean, neither this class nor DataBean implements
 * Serializable, so writing one through an ObjectOutputStream throws NotSerializableException.
 */
public class DaySalesQuery {

    /**
     * IsError : true
     * Message : 失败
     * Data : {"total":5,"Rows":[{"ROWID":1,"DianHao":"6043","RiQi":"20170119","XingQi":"4","XiaoShouE":"0","MaoLiE":"-1930.8898","MaoLiLv":"0","FeiYanXiaoShou":"158","FeiYanMaoLi":"35.371","FeiYanMaoLiLv":"-5461.16",
     * "YanXiaoShou":"0","YinLiaoXiaoShou":"0","KaXiaoShou":"0","CaiPiao":"0","ChongZhang":"0","LaiKeShu":"2","KeDanJia":"0","ZongXiaoShouE":"158","qitaxiaoshou":"158","CompanyCode":"60","day_dde":"158","day_mle":"37.2981",
     * "XianShiXiaoShou":"0","HuiYuanXiaoShou":"0","wuliaosale":"0","wuliaomle":"0","RiQi1":null}]}
     */

    private boolean IsError;
    /**
     * Nothing links Message to IsError. In the sample a true IsError comes with a non-empty
     * Message, but either can be set on its own.
     */
    private String Message;
    /**
     * Null until setData is called, so a chain like getData().getRows() throws
     * NullPointerException on an object whose Data was never filled.
     */
    private DataBean Data;

    /**
     * Bean introspection derives the property name isError from this getter, which differs in case
     * from the field IsError. Tools that map by property rather than by field see that name.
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
     * Pairs the server's total with the rows actually delivered. In the sample total is 5 while
     * Rows holds a single entry, so total is not the size of Rows. Loops over the rows should use
     * Rows.size(), and total suits only a figure reported alongside them.
     */
    public static class DataBean {
        /**
         * total : 5
         * Rows : [{"ROWID":1,"DianHao":"6043","RiQi":"20170119","XingQi":"4","XiaoShouE":"0","MaoLiE":"-1930.8898","MaoLiLv":"0","FeiYanXiaoShou":"158","FeiYanMaoLi":"35.371","FeiYanMaoLiLv":"-5461.16","YanXiaoShou":"0","YinLiaoXiaoShou":"0","KaXiaoShou":"0","CaiPiao":"0","ChongZhang":"0","LaiKeShu":"2","KeDanJia":"0","ZongXiaoShouE":"158","qitaxiaoshou":"158","CompanyCode":"60","day_dde":"158","day_mle":"37.2981","XianShiXiaoShou":"0","HuiYuanXiaoShou":"0","wuliaosale":"0","wuliaomle":"0","RiQi1":null}]
         */

        private int total;
        /**
         * Null until setRows is called; as the sample shows, it can hold fewer entries than total.
         */
        private List<RowsBean> Rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself, so adding or removing through it changes what later
         * callers see.
         */
        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        /**
         * One record in Rows, and the only class here that implements Serializable, so a single
         * row can be written through Java serialization without its enclosing response. It has no
         * no-argument constructor, only the 26-argument one below.
         */
        public static class RowsBean implements Serializable{
            /**
             * ROWID : 1
             * DianHao : 6043
             * RiQi : 20170119
             * XingQi : 4
             * XiaoShouE : 0
             * MaoLiE : -1930.8898
             * MaoLiLv : 0
             * FeiYanXiaoShou : 158
             * FeiYanMaoLi : 35.371
             * FeiYanMaoLiLv : -5461.16
             * YanXiaoShou : 0
             * YinLiaoXiaoShou : 0
             * KaXiaoShou : 0
             * CaiPiao : 0
             * ChongZhang : 0
             * LaiKeShu : 2
             * KeDanJia : 0
             * ZongXiaoShouE : 158
             * qitaxiaoshou : 158
             * CompanyCode : 60
             * day_dde : 158
             * day_mle : 37.2981
             * XianShiXiaoShou : 0
             * HuiYuanXiaoShou : 0
             * wuliaosale : 0
             * wuliaomle : 0
             * RiQi1 : null
             */

            private int ROWID;
            /**
             * Every field after ROWID is a String, amounts included. The sample's MaoLiE
             * "-1930.8898" and LaiKeShu "2" arrive as text, so arithmetic needs an explicit parse
             * such as Double.parseDouble. That parse throws NullPointerException on null and
             * NumberFormatException on non-numeric text.
             */
            private String DianHao;
            /**
             * Arrives as an eight-digit string in the sample. Comparing two such strings lexically
             * matches their numeric order only while every value keeps that fixed width.
             */
            private String RiQi;
            private String XingQi;
            private String XiaoShouE;
            /**
             * Can be negative, as the sample's MaoLiE and FeiYanMaoLiLv show, so parsing and
             * display must accept a leading minus sign.
             */
            private String MaoLiE;
            private String MaoLiLv;
            private String FeiYanXiaoShou;
            private String FeiYanMaoLi;
            private String FeiYanMaoLiLv;
            private String YanXiaoShou;
            private String YinLiaoXiaoShou;
            private String KaXiaoShou;
            private String CaiPiao;
            private String ChongZhang;
            private String LaiKeShu;
            private String KeDanJia;
            /**
             * In the sample ZongXiaoShouE, qitaxiaoshou and day_dde all read "158". The bean
             * stores each separately and keeps no relation between them.
             */
            private String ZongXiaoShouE;
            private String qitaxiaoshou;
            private String CompanyCode;
            private String day_dde;
            private String day_mle;
            private String XianShiXiaoShou;
            private String HuiYuanXiaoShou;
            private String wuliaosale;
            private String wuliaomle;
            /**
             * Null in the sample, so getRiQi1 can return null even when every other field is
             * filled.
             */
            private String RiQi1;

            /**
             * Assigns every field except ROWID from 26 positional String arguments in declaration
             * order. ROWID keeps its default 0 until setROWID is called. Because all parameters
             * share one type, swapping two adjacent arguments still compiles and stores values in
             * the wrong fields.
             */
            public RowsBean(String dianHao, String riQi, String xingQi, String xiaoShouE, String maoLiE, String maoLiLv, String feiYanXiaoShou, String feiYanMaoLi, String feiYanMaoLiLv, String yanXiaoShou, String yinLiaoXiaoShou, String kaXiaoShou, String caiPiao, String chongZhang, String laiKeShu, String keDanJia, String zongXiaoShouE, String qitaxiaoshou, String companyCode, String day_dde, String day_mle, String xianShiXiaoShou, String huiYuanXiaoShou, String wuliaosale, String wuliaomle, String riQi1) {
                // The parameter name differs from the field only in the case of its first letter,
                // so the bare name on the left already resolves to the field.
                DianHao = dianHao;
                RiQi = riQi;
                XingQi = xingQi;
                XiaoShouE = xiaoShouE;
                MaoLiE = maoLiE;
                MaoLiLv = maoLiLv;
                FeiYanXiaoShou = feiYanXiaoShou;
                FeiYanMaoLi = feiYanMaoLi;
                FeiYanMaoLiLv = feiYanMaoLiLv;
                YanXiaoShou = yanXiaoShou;
                YinLiaoXiaoShou = yinLiaoXiaoShou;
                KaXiaoShou = kaXiaoShou;
                CaiPiao = caiPiao;
                ChongZhang = chongZhang;
                LaiKeShu = laiKeShu;
                KeDanJia = keDanJia;
                ZongXiaoShouE = zongXiaoShouE;
                // The this. prefix is needed because the parameter has exactly the field's name;
                // without it the parameter would be assigned to itself and the field would stay
                // null. The same holds for day_dde, day_mle, wuliaosale and wuliaomle below.
                this.qitaxiaoshou = qitaxiaoshou;
                CompanyCode = companyCode;
                this.day_dde = day_dde;
                this.day_mle = day_mle;
                XianShiXiaoShou = xianShiXiaoShou;
                HuiYuanXiaoShou = huiYuanXiaoShou;
                this.wuliaosale = wuliaosale;
                this.wuliaomle = wuliaomle;
                RiQi1 = riQi1;
            }

            /**
             * ROWID is the only primitive field in a row, so where nothing sets it the getter
             * returns 0, which cannot be told apart from a real zero.
             */
            public int getROWID() {
                return ROWID;
            }

            public void setROWID(int ROWID) {
                this.ROWID = ROWID;
            }

            public String getDianHao() {
                return DianHao;
            }

            public void setDianHao(String DianHao) {
                this.DianHao = DianHao;
            }

            public String getRiQi() {
                return RiQi;
            }

            public void setRiQi(String RiQi) {
                this.RiQi = RiQi;
            }

            public String getXingQi() {
                return XingQi;
            }

            public void setXingQi(String XingQi) {
                this.XingQi = XingQi;
            }

            public String getXiaoShouE() {
                return XiaoShouE;
            }

            public void setXiaoShouE(String XiaoShouE) {
                this.XiaoShouE = XiaoShouE;
            }

            public String getMaoLiE() {
                return MaoLiE;
            }

            public void setMaoLiE(String MaoLiE) {
                this.MaoLiE = MaoLiE;
            }

            public String getMaoLiLv() {
                return MaoLiLv;
            }

            public void setMaoLiLv(String MaoLiLv) {
                this.MaoLiLv = MaoLiLv;
            }

            public String getFeiYanXiaoShou() {
                return FeiYanXiaoShou;
            }

            public void setFeiYanXiaoShou(String FeiYanXiaoShou) {
                this.FeiYanXiaoShou = FeiYanXiaoShou;
            }

            public String getFeiYanMaoLi() {
                return FeiYanMaoLi;
            }

            public void setFeiYanMaoLi(String FeiYanMaoLi) {
                this.FeiYanMaoLi = FeiYanMaoLi;
            }

            public String getFeiYanMaoLiLv() {
                return FeiYanMaoLiLv;
            }

            public void setFeiYanMaoLiLv(String FeiYanMaoLiLv) {
                this.FeiYanMaoLiLv = FeiYanMaoLiLv;
            }

            public String getYanXiaoShou() {
                return YanXiaoShou;
            }

            public void setYanXiaoShou(String YanXiaoShou) {
                this.YanXiaoShou = YanXiaoShou;
            }

            public String getYinLiaoXiaoShou() {
                return YinLiaoXiaoShou;
            }

            public void setYinLiaoXiaoShou(String YinLiaoXiaoShou) {
                this.YinLiaoXiaoShou = YinLiaoXiaoShou;
            }

            public String getKaXiaoShou() {
                return KaXiaoShou;
            }

            public void setKaXiaoShou(String KaXiaoShou) {
                this.KaXiaoShou = KaXiaoShou;
            }

            public String getCaiPiao() {
                return CaiPiao;
            }

            public void setCaiPiao(String CaiPiao) {
                this.CaiPiao = CaiPiao;
            }

            public String getChongZhang() {
                return ChongZhang;
            }

            public void setChongZhang(String ChongZhang) {
                this.ChongZhang = ChongZhang;
            }

            public String getLaiKeShu() {
                return LaiKeShu;
            }

            public void setLaiKeShu(String LaiKeShu) {
                this.LaiKeShu = LaiKeShu;
            }

            public String getKeDanJia() {
                return KeDanJia;
            }

            public void setKeDanJia(String KeDanJia) {
                this.KeDanJia = KeDanJia;
            }

            public String getZongXiaoShouE() {
                return ZongXiaoShouE;
            }

            public void setZongXiaoShouE(String ZongXiaoShouE) {
                this.ZongXiaoShouE = ZongXiaoShouE;
            }

            public String getQitaxiaoshou() {
                return qitaxiaoshou;
            }

            public void setQitaxiaoshou(String qitaxiaoshou) {
                this.qitaxiaoshou = qitaxiaoshou;
            }

            public String getCompanyCode() {
                return CompanyCode;
            }

            public void setCompanyCode(String CompanyCode) {
                this.CompanyCode = CompanyCode;
            }

            public String getDay_dde() {
                return day_dde;
            }

            public void setDay_dde(String day_dde) {
                this.day_dde = day_dde;
            }

            public String getDay_mle() {
                return day_mle;
            }

            public void setDay_mle(String day_mle) {
                this.day_mle = day_mle;
            }

            public String getXianShiXiaoShou() {
                return XianShiXiaoShou;
            }

            public void setXianShiXiaoShou(String XianShiXiaoShou) {
                this.XianShiXiaoShou = XianShiXiaoShou;
            }

            public String getHuiYuanXiaoShou() {
                return HuiYuanXiaoShou;
            }

            public void setHuiYuanXiaoShou(String HuiYuanXiaoShou) {
                this.HuiYuanXiaoShou = HuiYuanXiaoShou;
            }

            public String getWuliaosale() {
                return wuliaosale;
            }

            public void setWuliaosale(String wuliaosale) {
                this.wuliaosale = wuliaosale;
            }

            public String getWuliaomle() {
                return wuliaomle;
            }

            public void setWuliaomle(String wuliaomle) {
                this.wuliaomle = wuliaomle;
            }

            public String getRiQi1() {
                return RiQi1;
            }

            public void setRiQi1(String RiQi1) {
                this.RiQi1 = RiQi1;
            }
        }
    }
}
