/*
 * Models a product search result read through a chain of getters: data, then result, then a list
 * of rows. Each row describes one product with names, codes, prices, stock and sales values. Most
 * row fields are read-only; only BaoHuoNum and Inventory have setters, so those two are the row
 * values callers can change after the row is built. Every link in the chain can be null when never
 * set.
 */
package com.taldalin.app.shopkeeper.bean.member;

import java.util.List;

public class GetSearchMemberProductBean {
    private DataBean Data;
    /**
     * Message sits beside Data at the top level; no error flag is defined here.
     */
    private String Message;

    public DataBean getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public static class DataBean {
        private ResultBean Result;

        public ResultBean getResult() {
            return Result;
        }

        public static class ResultBean {
            private List<RowsBean> Rows;

            public List<RowsBean> getRows() {
                return Rows;
            }

            public static class RowsBean {
                private String ProductName;
                private String ProductCode;
                private int GID;
                /**
                 * Prices and stock are doubles, so compare or total them with rounding in mind;
                 * for example, 0.1 plus 0.2 does not equal 0.3 exactly.
                 */
                private double NowGrantPrice;
                private int BaoHuoNum;
                private double Inventory;
                private String ThumbnailAddress;
                private String Recommend;
                private String ProductSpecifications;
                /**
                 * PickingUnits and MaxNum are ints and read zero when unset.
                 */
                private int PickingUnits;
                private double shopSalePrice;
                private String PromotionsMode;
                private String Makeup;
                /**
                 * MonthlySales is typed as Object, so callers must check its runtime type before
                 * use, unlike StoreMonthSales, which is a double.
                 */
                private Object MonthlySales;
                private double StoreMonthSales;
                private int MaxNum;
                /**
                 * EndTime is kept as a raw string, and this class does no date parsing.
                 */
                private String EndTime;
                private String OperatingInstructions;

                public String getProductName() {
                    return ProductName;
                }

                public String getProductCode() {
                    return ProductCode;
                }

                public int getGID() {
                    return GID;
                }

                public double getNowGrantPrice() {
                    return NowGrantPrice;
                }

                public int getBaoHuoNum() {
                    return BaoHuoNum;
                }

                /**
                 * This is one of the two row setters; it lets the BaoHuoNum value be overwritten
                 * after the row is filled.
                 */
                public void setBaoHuoNum(int BaoHuoNum) {
                    this.BaoHuoNum = BaoHuoNum;
                }

                public double getInventory() {
                    return Inventory;
                }

                public void setInventory(double Inventory) {
                    this.Inventory = Inventory;
                }

                public String getThumbnailAddress() {
                    return ThumbnailAddress;
                }

                public String getRecommend() {
                    return Recommend;
                }

                public String getProductSpecifications() {
                    return ProductSpecifications;
                }

                public int getPickingUnits() {
                    return PickingUnits;
                }

                public double getShopSalePrice() {
                    return shopSalePrice;
                }

                public String getPromotionsMode() {
                    return PromotionsMode;
                }

                public String getMakeup() {
                    return Makeup;
                }

                public Object getMonthlySales() {
                    return MonthlySales;
                }

                public double getStoreMonthSales() {
                    return StoreMonthSales;
                }

                public int getMaxNum() {
                    return MaxNum;
                }

                public String getEndTime() {
                    return EndTime;
                }

                public String getOperatingInstructions() {
                    return OperatingInstructions;
                }
            }
        }
    }
}
