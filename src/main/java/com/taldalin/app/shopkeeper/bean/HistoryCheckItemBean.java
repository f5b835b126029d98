/*
 * Holds a three-level response tree: the outer object carries an error flag, a message and a
 * DataBean; DataBean carries a code, a message and a ResultBean; ResultBean carries a total and a
 * list of MainBean entries, each a flat record of text, number, flag and untyped values. None of
 * these classes validates or derives anything: every getter returns the stored field and every
 * setter overwrites it. A caller reading deep values walks getData(), getResult() and getMain() in
 * turn, and must handle null at each step, since unset reference fields stay null.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class HistoryCheckItemBean {


    /**
     * Defaults to false until setIsError is called, so a freshly built object reads as not an
     * error; the getter is named isIsError after the field.
     */
    private boolean IsError;
    /**
     * Typed Object, so any value can be stored here; a caller that needs text must check the
     * runtime type before casting.
     */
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
     * Static nested class, so it can be created without an outer instance, for example new
     * HistoryCheckItemBean.DataBean().
     */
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
         * Total is kept apart from Main and nothing keeps them in step: setting a list of three
         * entries leaves Total at 0 until setTotal is called.
         */
        public static class ResultBean {

            private int Total;
            private List<MainBean> Main;

            public int getTotal() {
                return Total;
            }

            public void setTotal(int Total) {
                this.Total = Total;
            }

            /**
             * Returns the stored list reference itself, so adding to or removing from it changes
             * this object's list; null when setMain was never called.
             */
            public List<MainBean> getMain() {
                return Main;
            }

            /**
             * Stores the given list without copying, so later changes the caller makes to that
             * list show up here.
             */
            public void setMain(List<MainBean> Main) {
                this.Main = Main;
            }

            /**
             * Each entry mixes typed fields (String, int, boolean) with fields typed Object; the
             * Object ones accept any value and need a type check before casting.
             */
            public static class MainBean {

                private String ID;
                private String Name;
                private int Score;
                private int SortId;
                /**
                 * LowMoney and HighMoney are independent ints; no check keeps LowMoney at or below
                 * HighMoney, and both default to 0.
                 */
                private int LowMoney;
                private int HighMoney;
                private String Reason;
                private Object Description;
                private boolean IsImportant;
                private String CompanyCode;
                private Object ItemId;
                private Object LastReason;
                private Object LastUrl;
                private Object LastDescription;
                /**
                 * From here down every field is typed Object, so values of any type pass through
                 * the setters unchanged and unchecked.
                 */
                private Object StarRatingLevel;
                private Object PunishmentProcess;
                private Object PunishmentType;
                private Object PunishmentMoney;
                private Object IsChange;
                private Object DueTime;

                public String getID() {
                    return ID;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                /**
                 * Score and SortId are plain ints with no range check; negative values are stored
                 * as given.
                 */
                public int getScore() {
                    return Score;
                }

                public void setScore(int Score) {
                    this.Score = Score;
                }

                public int getSortId() {
                    return SortId;
                }

                public void setSortId(int SortId) {
                    this.SortId = SortId;
                }

                public int getLowMoney() {
                    return LowMoney;
                }

                public void setLowMoney(int LowMoney) {
                    this.LowMoney = LowMoney;
                }

                public int getHighMoney() {
                    return HighMoney;
                }

                public void setHighMoney(int HighMoney) {
                    this.HighMoney = HighMoney;
                }

                public String getReason() {
                    return Reason;
                }

                public void setReason(String Reason) {
                    this.Reason = Reason;
                }

                public Object getDescription() {
                    return Description;
                }

                public void setDescription(Object Description) {
                    this.Description = Description;
                }

                public boolean isIsImportant() {
                    return IsImportant;
                }

                public void setIsImportant(boolean IsImportant) {
                    this.IsImportant = IsImportant;
                }

                public String getCompanyCode() {
                    return CompanyCode;
                }

                public void setCompanyCode(String CompanyCode) {
                    this.CompanyCode = CompanyCode;
                }

                public Object getItemId() {
                    return ItemId;
                }

                public void setItemId(Object ItemId) {
                    this.ItemId = ItemId;
                }

                public Object getLastReason() {
                    return LastReason;
                }

                public void setLastReason(Object LastReason) {
                    this.LastReason = LastReason;
                }

                public Object getLastUrl() {
                    return LastUrl;
                }

                public void setLastUrl(Object LastUrl) {
                    this.LastUrl = LastUrl;
                }

                public Object getLastDescription() {
                    return LastDescription;
                }

                public void setLastDescription(Object LastDescription) {
                    this.LastDescription = LastDescription;
                }

                public Object getStarRatingLevel() {
                    return StarRatingLevel;
                }

                public void setStarRatingLevel(Object StarRatingLevel) {
                    this.StarRatingLevel = StarRatingLevel;
                }

                public Object getPunishmentProcess() {
                    return PunishmentProcess;
                }

                public void setPunishmentProcess(Object PunishmentProcess) {
                    this.PunishmentProcess = PunishmentProcess;
                }

                public Object getPunishmentType() {
                    return PunishmentType;
                }

                public void setPunishmentType(Object PunishmentType) {
                    this.PunishmentType = PunishmentType;
                }

                public Object getPunishmentMoney() {
                    return PunishmentMoney;
                }

                public void setPunishmentMoney(Object PunishmentMoney) {
                    this.PunishmentMoney = PunishmentMoney;
                }

                public Object getIsChange() {
                    return IsChange;
                }

                public void setIsChange(Object IsChange) {
                    this.IsChange = IsChange;
                }

                public Object getDueTime() {
                    return DueTime;
                }

                public void setDueTime(Object DueTime) {
                    this.DueTime = DueTime;
                }
            }
        }
    }
}
