/*
 * Holds a check-history detail response nested four deep: an error flag and message wrap a
 * DataBean, whose status code and message sit beside a ResultBean, which carries a Total count and
 * a Main list of MainBean items. Each MainBean is one item with its name, scores, money bounds,
 * star level, penalty fields, and the reason, description and image paths from the previous entry.
 * Every accessor passes its field through unchanged except getLastUrl, which builds a new list of
 * strings from the untyped stored value on each call. Total is held apart from Main, as in the
 * sample, where Total is 94 beside one item.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The boolean getter is isIsError, with the is prefix placed before the field name IsError.
 */
public class HistoryCheckDetailBean {

    /**
     * IsError : false
     * Message : null
     * Data : {"Code":"100000","Msg":"请求成功","Result":{"Main":[{"ID":"0ac3b72cfd134348b84f82bff12df00f","Name":"食用油","Score":0,"SortId":0,"LowMoney":0,"HighMoney":0,"Reason":null,"Description":null,"IsImportant":null,"CompanyCode":"E100","ItemId":"20200714093323956","LastReason":"","LastUrl":[],"LastDescription":"","StarRatingLevel":5,"PunishmentProcess":null,"PunishmentType":"新规扣款","PunishmentMoney":0,"IsChange":0,"DueTime":"2020-01-01 00:00"}],"Total":94}}
     */

    private boolean IsError;
    /**
     * Message is typed Object here, not String as in the other response beans, so reading it as
     * text takes a cast or String.valueOf, and String.valueOf(null) yields the text "null".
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
     * There are two layers of status: the outer IsError and this inner Code and Msg are separate
     * fields, and nothing here makes them agree.
     */
    public static class DataBean {
        /**
         * Code : 100000
         * Msg : 请求成功
         * Result : {"Main":[{"ID":"0ac3b72cfd134348b84f82bff12df00f","Name":"食用油","Score":0,"SortId":0,"LowMoney":0,"HighMoney":0,"Reason":null,"Description":null,"IsImportant":null,"CompanyCode":"E100","ItemId":"20200714093323956","LastReason":"","LastUrl":[],"LastDescription":"","StarRatingLevel":5,"PunishmentProcess":null,"PunishmentType":"新规扣款","PunishmentMoney":0,"IsChange":0,"DueTime":"2020-01-01 00:00"}],"Total":94}
         */

        private String Code;
        /**
         * Code and Msg are text; the sample's success code is the string "100000", so a check
         * compares strings, not integers.
         */
        private String Msg;
        /**
         * Result is null until set, and getResult passes that null on.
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


        public static class ResultBean {
            /**
             * Main : [{"ID":"0ac3b72cfd134348b84f82bff12df00f","Name":"食用油","Score":0,"SortId":0,"LowMoney":0,"HighMoney":0,"Reason":null,"Description":null,"IsImportant":null,"CompanyCode":"E100","ItemId":"20200714093323956","LastReason":"","LastUrl":[],"LastDescription":"","StarRatingLevel":5,"PunishmentProcess":null,"PunishmentType":"新规扣款","PunishmentMoney":0,"IsChange":0,"DueTime":"2020-01-01 00:00"}]
             * Total : 94
             */

            private int Total;
            /**
             * Main is stored and returned as the same list, and Total does not change when items
             * are added to or removed from it.
             */
            private List<MainBean> Main;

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

            /**
             * One item; the static nesting lets it be built without enclosing instances.
             */
            public static class MainBean {
                /**
                 * ID : 0ac3b72cfd134348b84f82bff12df00f
                 * Name : 食用油
                 * Score : 0
                 * SortId : 0
                 * LowMoney : 0
                 * HighMoney : 0
                 * Reason : null  填写理由，
                 * Description : null  整改说明
                 * IsImportant : null  是否主要指标
                 * CompanyCode : E100
                 * ItemId : 20200714093323956
                 * LastReason :  上次填写理由
                 * LastUrl : []  上次 图片地址，
                 * LastDescription :  上次 整改说明
                 * StarRatingLevel : 5  1差评，2-2.5中评，3-4.5好评，5  主要指标
                 * PunishmentProcess : null  新规——罚款流程
                 * PunishmentType : 新规扣款  新规扣款  新规扣款（还是  扣款指标 ）  新规仅提醒（赋能）
                 * PunishmentMoney : 0  罚款金额
                 * IsChange : 0  0可填写整改说明 1需填写整改说明
                 * DueTime : 2020-01-01 00:00  新规截至时间
                 */

                private String ID;
                private String Name;
                /**
                 * Score, SortId, LowMoney, HighMoney and PunishmentMoney are ints, all 0 in the
                 * sample, so an unset value and a real zero read the same.
                 */
                private int Score;
                private int SortId;
                private int LowMoney;
                private int HighMoney;
                /**
                 * Reason, Description and IsImportant are typed Object and null in the sample, so
                 * any value set is returned as stored and needs a cast to use as text or a flag.
                 */
                private Object Reason;
                private Object Description;
                private Object IsImportant;
                private String CompanyCode;
                private String ItemId;
                private String LastReason;
                /**
                 * Typed Object so it can hold either a list, like the sample's [], or a single
                 * text value; getLastUrl accepts both forms.
                 */
                private Object LastUrl;
                private String LastDescription;
                private int StarRatingLevel;
                private Object PunishmentProcess;
                private String PunishmentType;
                private int PunishmentMoney;
                /**
                 * IsChange is a plain int with no range check; values other than those listed in
                 * the notes above are kept as given.
                 */
                private int IsChange;
                /**
                 * DueTime is kept as text such as "2020-01-01 00:00", with no zone and no parsing.
                 */
                private String DueTime;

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

                public Object getReason() {
                    return Reason;
                }

                public void setReason(Object Reason) {
                    this.Reason = Reason;
                }

                public Object getDescription() {
                    return Description;
                }

                public void setDescription(Object Description) {
                    this.Description = Description;
                }

                /**
                 * Returns Object, not boolean, despite the is prefix, so it cannot sit directly in
                 * a condition; a caller checks its type first.
                 */
                public Object isIsImportant() {
                    return IsImportant;
                }

                public void setIsImportant(Object IsImportant) {
                    this.IsImportant = IsImportant;
                }

                public String getCompanyCode() {
                    return CompanyCode;
                }

                public void setCompanyCode(String CompanyCode) {
                    this.CompanyCode = CompanyCode;
                }

                public String getItemId() {
                    return ItemId;
                }

                public void setItemId(String ItemId) {
                    this.ItemId = ItemId;
                }

                public String getLastReason() {
                    return LastReason;
                }

                public void setLastReason(String LastReason) {
                    this.LastReason = LastReason;
                }

                /**
                 * Builds a fresh list on every call, so edits to it never touch the stored field.
                 * A null field gives an empty list, not null. A list gives each element as text.
                 * Otherwise the field's string form is
                 * split on commas: "a.jpg,b.jpg" gives two entries and "a.jpg," gives one, because
                 * trailing empty pieces are dropped. "a,,b" keeps an empty middle entry, and ""
                 * gives one empty entry.
                 */
                public List<String> getLastUrl() {
                    List<String> urlList = new ArrayList<>();
                    // The list test comes first because the string form of a list, such as
                    // "[a.jpg, b.jpg]", would otherwise be split into "[a.jpg" and " b.jpg]".
                    if (LastUrl instanceof List) {
                        for (Object url : (List<?>) LastUrl) {
                            // String.valueOf turns a null element into the text "null", so such an
                            // element still adds an entry.
                            urlList.add(String.valueOf(url));
                        }
                    } else if (LastUrl != null) {
                        String[] urlSplit = String.valueOf(LastUrl).split(",");
                        // A value made only of commas, such as ",", splits into a zero-length
                        // array because trailing empty pieces are dropped, which leaves the list
                        // empty.
                        if (urlSplit.length > 0) {
                            urlList.addAll(Arrays.asList(urlSplit));
                        }
                    }
                    return urlList;
                }

                /**
                 * The setter takes Object while getLastUrl returns List<String>. The stored value
                 * is copied out as text, list by list or split, only when read, so the getter does not hand back
                 * the object that was set.
                 */
                public void setLastUrl(Object LastUrl) {
                    this.LastUrl = LastUrl;
                }

                public String getLastDescription() {
                    return LastDescription;
                }

                public void setLastDescription(String LastDescription) {
                    this.LastDescription = LastDescription;
                }

                public int getStarRatingLevel() {
                    return StarRatingLevel;
                }

                public void setStarRatingLevel(int StarRatingLevel) {
                    this.StarRatingLevel = StarRatingLevel;
                }

                public Object getPunishmentProcess() {
                    return PunishmentProcess;
                }

                public void setPunishmentProcess(Object PunishmentProcess) {
                    this.PunishmentProcess = PunishmentProcess;
                }

                public String getPunishmentType() {
                    return PunishmentType;
                }

                public void setPunishmentType(String PunishmentType) {
                    this.PunishmentType = PunishmentType;
                }

                public int getPunishmentMoney() {
                    return PunishmentMoney;
                }

                public void setPunishmentMoney(int PunishmentMoney) {
                    this.PunishmentMoney = PunishmentMoney;
                }

                public int getIsChange() {
                    return IsChange;
                }

                public void setIsChange(int IsChange) {
                    this.IsChange = IsChange;
                }

                public String getDueTime() {
                    return DueTime;
                }

                public void setDueTime(String DueTime) {
                    this.DueTime = DueTime;
                }
            }
        }
    }
}
