/*
 * Carries one order's details as a tree of mutable holders. The outer object pairs a ResultBean
 * with a code, an error message and a success flag, and ResultBean nests the consignee, delivery
 * and line-item objects. Setters fill fields and getters hand the same values and references back;
 * no method computes, validates or copies anything. Callers walk from getResult down through
 * getCneeInfo, getDelivery().getDeliveryInfo() and getDetails(), and each of these links is null
 * until its setter runs, so every hop needs a null check.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class AppGetOrderInfo {

    /**
     * Null until setResult is called, and nothing here ties it to IsSuccess, so a caller must
     * check it on its own before reading order fields.
     */
    private ResultBean Result;
    /**
     * An int, so it reads 0 when never set, and an unset code cannot be told apart from a real 0.
     */
    private int Code;
    private String ErrorMsg;
    /**
     * Defaults to false; the getter is named isIsSuccess, so callers must use that name.
     */
    private boolean IsSuccess;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    /**
     * Static nested class, so it can be created without an outer AppGetOrderInfo instance; it
     * holds the order header plus the nested consignee, delivery and item objects.
     */
    public static class ResultBean {

        private String OrderNo;
        private int Status;
        /**
         * OrderAmount, DeliveryCost and PayableAmount are stored independently. Setting
         * OrderAmount 20.5 and DeliveryCost 3 does not make PayableAmount 23.5, so any total must
         * be computed by the caller.
         */
        private float OrderAmount;
        private float DeliveryCost;
        private float PayableAmount;
        private String Remark;
        private CneeInfoBean CneeInfo;
        private int PaymentMode;
        /**
         * All time fields are kept as Strings in whatever form they were set, so comparing them is
         * textual, not chronological.
         */
        private String CreateTime;
        private DeliveryBean Delivery;
        private String PickupTime;
        private String FinishedTime;
        private String CancelReason;
        private String ScheduleTime;
        /**
         * setDetails keeps the caller's list reference and getDetails returns that same list, so
         * edits made through either one show in both.
         */
        private List<DetailsBean> Details;

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public float getOrderAmount() {
            return OrderAmount;
        }

        public void setOrderAmount(float OrderAmount) {
            this.OrderAmount = OrderAmount;
        }

        public float getDeliveryCost() {
            return DeliveryCost;
        }

        public void setDeliveryCost(float DeliveryCost) {
            this.DeliveryCost = DeliveryCost;
        }

        public float getPayableAmount() {
            return PayableAmount;
        }

        public void setPayableAmount(float PayableAmount) {
            this.PayableAmount = PayableAmount;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public CneeInfoBean getCneeInfo() {
            return CneeInfo;
        }

        public void setCneeInfo(CneeInfoBean CneeInfo) {
            this.CneeInfo = CneeInfo;
        }

        public int getPaymentMode() {
            return PaymentMode;
        }

        public void setPaymentMode(int PaymentMode) {
            this.PaymentMode = PaymentMode;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public DeliveryBean getDelivery() {
            return Delivery;
        }

        public void setDelivery(DeliveryBean Delivery) {
            this.Delivery = Delivery;
        }

        public String getPickupTime() {
            return PickupTime;
        }

        public void setPickupTime(String PickupTime) {
            this.PickupTime = PickupTime;
        }

        public String getFinishedTime() {
            return FinishedTime;
        }

        public void setFinishedTime(String FinishedTime) {
            this.FinishedTime = FinishedTime;
        }

        public String getCancelReason() {
            return CancelReason;
        }

        public void setCancelReason(String CancelReason) {
            this.CancelReason = CancelReason;
        }

        public String getScheduleTime() {
            return ScheduleTime;
        }

        public void setScheduleTime(String ScheduleTime) {
            this.ScheduleTime = ScheduleTime;
        }

        public List<DetailsBean> getDetails() {
            return Details;
        }

        public void setDetails(List<DetailsBean> Details) {
            this.Details = Details;
        }

        /**
         * Consignee name, mobile and address as plain Strings, with no format or emptiness checks.
         */
        public static class CneeInfoBean {

            private String Name;
            private String Mobile;
            private String Address;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getMobile() {
                return Mobile;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }
        }

        /**
         * Wraps a DeliveryInfoBean that holds only an int type. Reading the type takes two
         * getters, and the first one returns null until setDeliveryInfo runs.
         */
        public static class DeliveryBean {

            private DeliveryInfoBean DeliveryInfo;

            public DeliveryInfoBean getDeliveryInfo() {
                return DeliveryInfo;
            }

            public void setDeliveryInfo(DeliveryInfoBean DeliveryInfo) {
                this.DeliveryInfo = DeliveryInfo;
            }

            public static class DeliveryInfoBean {

                /**
                 * Reads 0 when never set.
                 */
                private int DeliveryType;

                public int getDeliveryType() {
                    return DeliveryType;
                }

                public void setDeliveryType(int DeliveryType) {
                    this.DeliveryType = DeliveryType;
                }
            }
        }

        /**
         * One order line. Amount, StorePrice and Qty are not linked: Qty 3 with StorePrice 2.0
         * leaves Amount at whatever was set, not 6.0.
         */
        public static class DetailsBean {

            private float Amount;
            /**
             * IsPackage and PackageDetails are independent fields, so nothing here keeps the list
             * non-null when the flag is true.
             */
            private boolean IsPackage;
            private String GoodsName;
            private String MidPic;
            private float StorePrice;
            /**
             * An int here, while PackageDetailsBean.Qty is a float, so moving a quantity from a
             * part to its line needs an explicit conversion.
             */
            private int Qty;
            private String GoodsBarcode;
            private List<PackageDetailsBean> PackageDetails;

            public float getAmount() {
                return Amount;
            }

            public void setAmount(float Amount) {
                this.Amount = Amount;
            }

            public boolean isIsPackage() {
                return IsPackage;
            }

            public void setIsPackage(boolean IsPackage) {
                this.IsPackage = IsPackage;
            }

            public String getGoodsName() {
                return GoodsName;
            }

            public void setGoodsName(String GoodsName) {
                this.GoodsName = GoodsName;
            }

            public String getMidPic() {
                return MidPic;
            }

            public void setMidPic(String MidPic) {
                this.MidPic = MidPic;
            }

            public float getStorePrice() {
                return StorePrice;
            }

            public void setStorePrice(float StorePrice) {
                this.StorePrice = StorePrice;
            }

            public int getQty() {
                return Qty;
            }

            public void setQty(int Qty) {
                this.Qty = Qty;
            }

            public String getGoodsBarcode() {
                return GoodsBarcode;
            }

            public void setGoodsBarcode(String GoodsBarcode) {
                this.GoodsBarcode = GoodsBarcode;
            }

            public List<PackageDetailsBean> getPackageDetails() {
                return PackageDetails;
            }

            public void setPackageDetails(List<PackageDetailsBean> PackageDetails) {
                this.PackageDetails = PackageDetails;
            }
            /**
             * One component of a package line. Its float Qty keeps fractional amounts such as 0.5
             * that the int line quantity cannot hold.
             */
            public static class PackageDetailsBean {

				private String GoodsName;
				private String MidPic;
				private float Qty;
				private String GoodsBarcode;

				public String getGoodsName() {
					return GoodsName;
				}

				public void setGoodsName(String GoodsName) {
					this.GoodsName = GoodsName;
				}

				public String getMidPic() {
					return MidPic;
				}

				public void setMidPic(String MidPic) {
					this.MidPic = MidPic;
				}

				public float getQty() {
					return Qty;
				}

				public void setQty(float Qty) {
					this.Qty = Qty;
				}

				public String getGoodsBarcode() {
					return GoodsBarcode;
				}

				public void setGoodsBarcode(String GoodsBarcode) {
					this.GoodsBarcode = GoodsBarcode;
				}
			}
        }
    }
}
