/*
 * Holds one store-order listing reply: a status envelope with Code, ErrorMsg and IsSuccess, a
 * ResultBean with a Total and a list of DataBean orders, and, per order, a list of
 * DeliveryModelistBean options. Every getter returns the stored value unchanged except
 * getOrderDetailNum, which turns null into an empty string. Reads go top-down: getResult, then
 * getData, then each order. Any level is null when it was never set. Only DataBean and
 * DeliveryModelistBean implement Serializable, so a single order can go through Java serialization
 * but the envelope and ResultBean cannot.
 */
package com.taldalin.app.shopkeeper.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Fields keep the capitalised spelling of the keys in the sample below, so each field name and its
 * key are identical. An absent key leaves Code at 0, IsSuccess false and the references null, so a
 * missing flag reads as failure.
 */
public class StoreOrders {

    /**
     * Code : 200
     * ErrorMsg : html type job dispatch.
     * IsSuccess : true
     */

    private ResultBean Result;
    /**
     * Nothing in this class ties Code to IsSuccess; the sample pairs 200 with true, but each is
     * set on its own.
     */
    private int Code;
    private String ErrorMsg;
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

    /**
     * Named isIsSuccess because the is prefix is added to the whole field name IsSuccess; any
     * lookup of the getter by name must use this spelling.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    /**
     * Page of orders: Total is held apart from Data, and nothing here checks that it equals
     * Data.size().
     */
    public static class ResultBean {

        private int Total;
        private List<DataBean> Data;

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        /**
         * Returns the held list itself, not a copy, so edits made through it change this bean;
         * returns null when no list was set.
         */
        public List<DataBean> getData() {
            return Data;
        }

        public void setData(List<DataBean> Data) {
            this.Data = Data;
        }

        /**
         * One order. It implements Serializable with no serialVersionUID, so the runtime derives
         * the id from the class shape, and adding, removing or retyping a field makes copies
         * serialized earlier fail to read with InvalidClassException. The list put into
         * DeliveryModelist must itself be serializable for the order to serialize.
         */
        public static class DataBean implements Serializable {
            /**
             * OrderNo : T150629078
             * DiscountAmount : 0
             * PayableAmount : 2.56
             * Status : 5
             * StatusDesc : 配送中
             * CneeAppellation : 女士
             * CreateTime : 2015-06-29T18:52:16.637
             */

            private String OrderNo;
            private String SerialNo;
            private String OrderDetailNum;//订单详情笔数
            private String ScheduleTime;//预约取货时间
            /**
             * The amounts are doubles, which hold a value such as the sample 2.56 only
             * approximately, so format them to two places for display rather than printing the raw
             * value.
             */
            private double DiscountAmount;
            private double PayableAmount;
            /**
             * Status is the numeric code and StatusDesc the text sent beside it; each setter
             * changes only one of them, so keep both in step when editing by hand.
             */
            private int Status;
            private String StatusDesc;
            private String CneeName;
            /**
             * Times such as this one, FinishedTime, PickupTime and ScheduleTime stay as the raw
             * text received and are never parsed here; the sample form carries fractional seconds
             * and no zone.
             */
            private String CreateTime;
            private String CancelReason;
            private String FinishedTime;
            private String CneeAppellation;
            private String CneeMobile;
            private String CneeAddress;
            private String PickUpNo;
            private double RefundAmount;
            private String RefundReason;
            private String Remark;
            private String PickupTime;
            /**
             * This is a String, so test it with "1".equals(getIfSchedule()), which also copes with
             * null, rather than ==, which compares references.
             */
            private String IfSchedule;//是否预订单,0不是1是
            private String Version;//配送的平台标识
            private String ReceiveChannel;//是否门店接收O2O订单

            public String getReceiveChannel() {
                return ReceiveChannel;
            }

            public void setReceiveChannel(String receiveChannel) {
                ReceiveChannel = receiveChannel;
            }

            public String getVersion() {
                return Version;
            }

            public void setVersion(String version) {
                Version = version;
            }

            public String getIfSchedule() {
                return IfSchedule;
            }

            public void setIfSchedule(String ifSchedule) {
                IfSchedule = ifSchedule;
            }

            /**
             * DeliveryCost is text, unlike the double amounts above. Double.parseDouble throws
             * NullPointerException on null and NumberFormatException on empty text, so check the
             * value before converting it.
             */
            private String DeliveryCost;//配送费—最终支付金额或者配送费

            public String getDeliveryCost() {
                return DeliveryCost;
            }

            public void setDeliveryCost(String deliveryCost) {
                DeliveryCost = deliveryCost;
            }

            /**
             * This is the only getter with a null guard: an unset OrderDetailNum comes back as an
             * empty string and can be shown or concatenated directly. An unset value and a
             * received empty string then look the same.
             */
            public String getOrderDetailNum() {
                return OrderDetailNum == null ? "" : OrderDetailNum;
            }

            public void setOrderDetailNum(String orderDetailNum) {
                OrderDetailNum = orderDetailNum;
            }

            public String getScheduleTime() {
                return ScheduleTime;
            }

            public void setScheduleTime(String scheduleTime) {
                ScheduleTime = scheduleTime;
            }

            public String getSerialNo() {
                return SerialNo;
            }

            public void setSerialNo(String serialNo) {
                SerialNo = serialNo;
            }

            public String getPickUpNo() {
                return PickUpNo;
            }

            public void setPickUpNo(String pickUpNo) {
                PickUpNo = pickUpNo;
            }

            public String getCancelReason() {
                return CancelReason;
            }

            public void setCancelReason(String cancelReason) {
                CancelReason = cancelReason;
            }

            public String getFinishedTime() {
                return FinishedTime;
            }

            public void setFinishedTime(String finishedTime) {
                FinishedTime = finishedTime;
            }

            public String getPickupTime() {
                return PickupTime;
            }

            public void setPickupTime(String pickupTime) {
                PickupTime = pickupTime;
            }

            public String getOrderNo() {
                return OrderNo;
            }

            public void setOrderNo(String OrderNo) {
                this.OrderNo = OrderNo;
            }

            public double getDiscountAmount() {
                return DiscountAmount;
            }

            public void setDiscountAmount(double DiscountAmount) {
                this.DiscountAmount = DiscountAmount;
            }

            public double getPayableAmount() {
                return PayableAmount;
            }

            public void setPayableAmount(double PayableAmount) {
                this.PayableAmount = PayableAmount;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public String getStatusDesc() {
                return StatusDesc;
            }

            public void setStatusDesc(String StatusDesc) {
                this.StatusDesc = StatusDesc;
            }

            public String getCneeName() {
                return CneeName;
            }

            public void setCneeName(String CneeName) {
                this.CneeName = CneeName;
            }

            public String getCneeAppellation() {
                return CneeAppellation;
            }

            public void setCneeAppellation(String CneeAppellation) {
                this.CneeAppellation = CneeAppellation;
            }

            public String getCneeMobile() {
                return CneeMobile;
            }

            public void setCneeMobile(String CneeMobile) {
                this.CneeMobile = CneeMobile;
            }

            public String getCneeAddress() {
                return CneeAddress;
            }

            public void setCneeAddress(String CneeAddress) {
                this.CneeAddress = CneeAddress;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public double getRefundAmount() {
                return RefundAmount;
            }

            public void setRefundAmount(double RefundAmount) {
                this.RefundAmount = RefundAmount;
            }

            public String getRefundReason() {
                return RefundReason;
            }

            public void setRefundReason(String RefundReason) {
                this.RefundReason = RefundReason;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            /**
             * DeliveryType defaults to 0 when never set, so an absent value cannot be told apart
             * from an explicit 0.
             */
            public int getDeliveryType() {
                return DeliveryType;
            }

            public void setDeliveryType(int DeliveryType) {
                this.DeliveryType = DeliveryType;
            }

            public String getDeliveryman() {
                return Deliveryman;
            }

            public void setDeliveryman(String Deliveryman) {
                this.Deliveryman = Deliveryman;
            }

            public String getDeliverMobile() {
                return DeliverMobile;
            }

            public void setDeliverMobile(String DeliverMobile) {
                this.DeliverMobile = DeliverMobile;
            }

            public String getThirdDeliveryName() {
                return ThirdDeliveryName;
            }

            public void setThirdDeliveryName(String ThirdDeliveryName) {
                this.ThirdDeliveryName = ThirdDeliveryName;
            }


            /**
             * These fields sit after their accessors; declaration order has no effect in Java, so
             * they can be moved freely.
             */
            private int DeliveryType;//配送方式：0-门店配送，1-第三方配送
            private String Deliveryman;//配送员姓名
            private String DeliverMobile;//配送员手机号
            private String ThirdDeliveryName;//第三方配送公司
            private List<DeliveryModelistBean> DeliveryModelist;

            public List<DeliveryModelistBean> getDeliveryModelist() {
                return DeliveryModelist;
            }

            public void setDeliveryModelist(List<DeliveryModelistBean> DeliveryModelist) {
                this.DeliveryModelist = DeliveryModelist;
            }

            /**
             * One delivery mode option. Because it is Serializable, an order holding these entries
             * can be serialized, and with no serialVersionUID its id also follows the class shape.
             */
            public static class DeliveryModelistBean implements Serializable {
                private int DeliveryModeId;
                private String DeliveryModeName;
                /**
                 * Held as a String, not a boolean; its accessors getSelect and setSelect drop the
                 * m prefix of the field name.
                 */
                private String mSelect;//是否被选中


                public int getDeliveryModeId() {
                    return DeliveryModeId;
                }

                public void setDeliveryModeId(int DeliveryModeId) {
                    this.DeliveryModeId = DeliveryModeId;
                }

                public String getDeliveryModeName() {
                    return DeliveryModeName;
                }

                public void setDeliveryModeName(String DeliveryModeName) {
                    this.DeliveryModeName = DeliveryModeName;
                }

                public String getSelect() {
                    return mSelect;
                }

                public void setSelect(String select) {
                    mSelect = select;
                }
            }
        }
    }
}
