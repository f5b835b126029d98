/*
 * Holds a response tree: an outer error flag and message, a DataBean with a total count and a list
 * of RowsBean, and each RowsBean as a flat, Serializable row of mostly String figures plus two
 * doubles and an int. RowsBean is the only class here that declares a constructor, which fills
 * twenty of its twenty-two fields; ROWID and DianHao stay at their defaults until their setters
 * are called. No class validates, converts or totals anything, so callers parse the String figures
 * themselves.
 */
package com.taldalin.app.shopkeeper.bean;

import java.io.Serializable;
import java.util.List;


public class MonthSalesQuery {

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

    public static class DataBean {

        /**
         * The total field is lowercase while Rows is capitalized; total is set independently and
         * is not derived from the size of Rows, so a list of five rows leaves total at 0 until
         * setTotal is called.
         */
        private int total;
        private List<RowsBean> Rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list reference, null until setRows is called; changes made through it
         * affect this object.
         */
        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> Rows) {
            this.Rows = Rows;
        }

        /**
         * Implements Serializable although its enclosing classes do not; as a static nested class
         * it holds no reference to an outer object, so a row can be serialized on its own. With no
         * serialVersionUID declared, Java derives one from the class structure, so adding or
         * removing members changes it and earlier serialized rows no longer deserialize.
         */
        public static class RowsBean implements Serializable {

            private int ROWID;
            private String YueFen;
            private String XiaoShouE;
            private String MaoLiE;
            private String MaoLiLv;
            private String FeiYanXiaoShou;
            private String FeiYanMaoLi;
            private String FeiYanMaoLiLv;
            private String RiXiaoShou;
            private String ChongZhang;
            private String YinLiaoXiaoShou;
            /**
             * qitaxiaoshou and ZongXiaoShouE are the only double fields; the other figures are
             * Strings, so arithmetic across them needs the caller to parse the Strings first.
             */
            private double qitaxiaoshou;
            private String XianShiXiaoShou;
            private String YanXiaoShou;
            private double ZongXiaoShouE;
            private String CompanyCode;
            private String DianHao;
            private String ljdde;
            private String HuiYuanXiaoShou;
            private String FeiYanRiXiaoShou;
            private String KaXiaoShou;
            private String ljmle;

            /**
             * Takes twenty values in an order that differs from field declaration order, for
             * example feiYanRiXiaoShou comes ninth here but is declared near the end, so arguments
             * must be matched by parameter name, not by field position. Because this constructor
             * is declared, Java supplies no no-arg constructor, so code creating a RowsBean with
             * new must pass all twenty values.
             */
            public RowsBean(String yueFen, String xiaoShouE, String maoLiE, String maoLiLv, String feiYanXiaoShou, String feiYanMaoLi, String feiYanMaoLiLv, String riXiaoShou, String feiYanRiXiaoShou, String yanXiaoShou, String yinLiaoXiaoShou, String kaXiaoShou, String chongZhang, double qitaxiaoshou, double zongXiaoShouE, String companyCode, String xianShiXiaoShou, String huiYuanXiaoShou, String ljdde, String ljmle) {
                YueFen = yueFen;
                XiaoShouE = xiaoShouE;
                MaoLiE = maoLiE;
                MaoLiLv = maoLiLv;
                FeiYanXiaoShou = feiYanXiaoShou;
                FeiYanMaoLi = feiYanMaoLi;
                FeiYanMaoLiLv = feiYanMaoLiLv;
                RiXiaoShou = riXiaoShou;
                FeiYanRiXiaoShou = feiYanRiXiaoShou;
                YanXiaoShou = yanXiaoShou;
                YinLiaoXiaoShou = yinLiaoXiaoShou;
                KaXiaoShou = kaXiaoShou;
                ChongZhang = chongZhang;
                // this. is needed for qitaxiaoshou, ljdde and ljmle because their parameter names
                // match the fields exactly and would otherwise assign each parameter to itself;
                // the other fields differ in case from their parameters.
                this.qitaxiaoshou = qitaxiaoshou;
                ZongXiaoShouE = zongXiaoShouE;
                CompanyCode = companyCode;
                XianShiXiaoShou = xianShiXiaoShou;
                HuiYuanXiaoShou = huiYuanXiaoShou;
                this.ljdde = ljdde;
                this.ljmle = ljmle;
            }


            /**
             * ROWID stays 0 after construction because the constructor skips it; this setter is
             * the way to change it.
             */
            public int getROWID() {
                return ROWID;
            }

            public void setROWID(int ROWID) {
                this.ROWID = ROWID;
            }

            /**
             * Like ROWID, DianHao is left out of the constructor and stays null until setDianHao
             * is called.
             */
            public String getDianHao() {
                return DianHao;
            }

            public void setDianHao(String DianHao) {
                this.DianHao = DianHao;
            }

            public String getYueFen() {
                return YueFen;
            }

            public void setYueFen(String YueFen) {
                this.YueFen = YueFen;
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

            public String getRiXiaoShou() {
                return RiXiaoShou;
            }

            public void setRiXiaoShou(String RiXiaoShou) {
                this.RiXiaoShou = RiXiaoShou;
            }

            public String getFeiYanRiXiaoShou() {
                return FeiYanRiXiaoShou;
            }

            public void setFeiYanRiXiaoShou(String FeiYanRiXiaoShou) {
                this.FeiYanRiXiaoShou = FeiYanRiXiaoShou;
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

            public String getChongZhang() {
                return ChongZhang;
            }

            public void setChongZhang(String ChongZhang) {
                this.ChongZhang = ChongZhang;
            }

            public double getQitaxiaoshou() {
                return qitaxiaoshou;
            }

            public void setQitaxiaoshou(double qitaxiaoshou) {
                this.qitaxiaoshou = qitaxiaoshou;
            }

            public double getZongXiaoShouE() {
                return ZongXiaoShouE;
            }

            public void setZongXiaoShouE(double ZongXiaoShouE) {
                this.ZongXiaoShouE = ZongXiaoShouE;
            }

            public String getCompanyCode() {
                return CompanyCode;
            }

            public void setCompanyCode(String CompanyCode) {
                this.CompanyCode = CompanyCode;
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

            public String getLjdde() {
                return ljdde;
            }

            public void setLjdde(String ljdde) {
                this.ljdde = ljdde;
            }

            public String getLjmle() {
                return ljmle;
            }

            public void setLjmle(String ljmle) {
                this.ljmle = ljmle;
            }
        }
    }
}
