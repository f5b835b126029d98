/*
 * Models a logistics result: an outer object with an error flag, a string message and a DataBean,
 * which holds a code, a text message and a ResultBean. Unlike the other result beans in this
 * package, this ResultBean carries only a list of RowsBean records and no total count. Each
 * RowsBean holds string fields for a number, store and company codes and a run of stage values,
 * plus one integer step counter. A row can be built empty and filled through setters, or built in
 * one call through the fourteen-argument constructor. That constructor never sets
 * YuJiReceiveShopTime; only its setter fills it.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class OrderQueryLogistics {

    private boolean IsError;
    /**
     * Message is a String here, whereas the sibling wrappers type it as Object, so code handling
     * both kinds of result cannot read the field the same way.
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

    public static class DataBean {

        private String Code;
        private String Msg;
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
         * Holds only the row list; getRows() returns null until setRows runs, so callers should
         * check it before iterating.
         */
        public static class ResultBean {

            private List<RowsBean> Rows;

            public List<RowsBean> getRows() {
                return Rows;
            }

            /**
             * The list is kept by reference without a copy.
             */
            public void setRows(List<RowsBean> Rows) {
                this.Rows = Rows;
            }

            /**
             * Two constructors are offered; the no-argument one leaves every reference field null
             * and CurrentStep at 0.
             */
            public static class RowsBean {

                private String YuJiReceiveShopTime;

                public String getYuJiReceiveShopTime() {
                    return YuJiReceiveShopTime;
                }

                public void setYuJiReceiveShopTime(String yuJiReceiveShopTime) {
                    YuJiReceiveShopTime = yuJiReceiveShopTime;
                }

                /**
                 * Needed because declaring the fourteen-argument constructor removes the default
                 * constructor Java would otherwise supply; without it, new RowsBean() would not
                 * compile.
                 */
                public RowsBean() {
                }

                /**
                 * Arguments are assigned in order to num, fstorecode, CompanyCode, PHNumCTime,
                 * PHNumCkTime, BeginJH, EndJH, BeginEntrucking, BeginPS, SJReceiveShop, ShopSure,
                 * CurrentStep, AddTime and UpdateTime. Most of them are Strings, so swapping two
                 * of them still compiles and stores each value in the wrong field.
                 * YuJiReceiveShopTime is not a parameter and stays null after this constructor.
                 */
                public RowsBean(String num, String fstorecode,String companyCode,String phNumCTime,String phNumCkTime,String beginJH,String endJH,String beginEntrucking,String beginPS,String sjReceiveShop,String shopSure,int currentStep,String addTime,String updateTime) {
                    this.num = num;
                    this.fstorecode = fstorecode;
                    // The fields are declared after this constructor, which Java allows. A this
                    // prefix is needed only for num and fstorecode, whose parameters share the
                    // exact field names; the other parameters differ from their fields by letter
                    // case.
                    CompanyCode=companyCode;
                    PHNumCTime=phNumCTime;
                    PHNumCkTime=phNumCkTime;
                    BeginJH=beginJH;
                    EndJH=endJH;
                    BeginEntrucking=beginEntrucking;
                    BeginPS=beginPS;
                    SJReceiveShop=sjReceiveShop;
                    ShopSure=shopSure;
                    CurrentStep=currentStep;
                    AddTime=addTime;
                    UpdateTime=updateTime;
                }

                private String num;
                private String fstorecode;
                private String CompanyCode;
                private String PHNumCTime;
                private String PHNumCkTime;
                private String BeginJH;
                private String EndJH;
                private String BeginEntrucking;
                private String BeginPS;
                private String SJReceiveShop;
                private String ShopSure;
                /**
                 * CurrentStep is the only numeric field in the row; as a primitive int it reads 0
                 * when unset, the same as an explicit step of 0.
                 */
                private int CurrentStep;
                private String AddTime;
                private String UpdateTime;

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public String getFstorecode() {
                    return fstorecode;
                }

                public void setFstorecode(String fstorecode) {
                    this.fstorecode = fstorecode;
                }

                public String getCompanyCode() {
                    return CompanyCode;
                }

                public void setCompanyCode(String CompanyCode) {
                    this.CompanyCode = CompanyCode;
                }

                public String getPHNumCTime() {
                    return PHNumCTime;
                }

                public void setPHNumCTime(String PHNumCTime) {
                    this.PHNumCTime = PHNumCTime;
                }

                public String getPHNumCkTime() {
                    return PHNumCkTime;
                }

                public void setPHNumCkTime(String PHNumCkTime) {
                    this.PHNumCkTime = PHNumCkTime;
                }

                public String getBeginJH() {
                    return BeginJH;
                }

                public void setBeginJH(String BeginJH) {
                    this.BeginJH = BeginJH;
                }

                public String getEndJH() {
                    return EndJH;
                }

                public void setEndJH(String EndJH) {
                    this.EndJH = EndJH;
                }

                public String getBeginEntrucking() {
                    return BeginEntrucking;
                }

                public void setBeginEntrucking(String BeginEntrucking) {
                    this.BeginEntrucking = BeginEntrucking;
                }

                public String getBeginPS() {
                    return BeginPS;
                }

                public void setBeginPS(String BeginPS) {
                    this.BeginPS = BeginPS;
                }

                public String getSJReceiveShop() {
                    return SJReceiveShop;
                }

                public void setSJReceiveShop(String SJReceiveShop) {
                    this.SJReceiveShop = SJReceiveShop;
                }

                public String getShopSure() {
                    return ShopSure;
                }

                public void setShopSure(String ShopSure) {
                    this.ShopSure = ShopSure;
                }

                public int getCurrentStep() {
                    return CurrentStep;
                }

                public void setCurrentStep(int CurrentStep) {
                    this.CurrentStep = CurrentStep;
                }

                public String getAddTime() {
                    return AddTime;
                }

                public void setAddTime(String AddTime) {
                    this.AddTime = AddTime;
                }

                /**
                 * UpdateTime and AddTime are plain strings; nothing here parses or orders them.
                 */
                public String getUpdateTime() {
                    return UpdateTime;
                }

                public void setUpdateTime(String UpdateTime) {
                    this.UpdateTime = UpdateTime;
                }
            }
        }
    }
}
