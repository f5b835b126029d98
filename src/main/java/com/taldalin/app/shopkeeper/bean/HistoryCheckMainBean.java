/*
 * Holds an error flag, a message and Data, whose Result is a list of items. Each item carries an
 * ItemName, the scores Score and GetScore, and a list of
 * HistoryCheckDetailBean.DataBean.ResultBean.MainBean entries. The outer layers are read-only,
 * while each ResultBean has setters, so callers can fill or change items in place.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class HistoryCheckMainBean {
    private boolean IsError;
    private DataBean Data;
    private String Message;

    public boolean isIsError() {
        return IsError;
    }

    public DataBean getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public static class DataBean {
        private List<ResultBean> Result;

        public List<ResultBean> getResult() {
            return Result;
        }

        /**
         * Each setter replaces the stored reference; setList stores the given list itself, so
         * later changes to that list show through getList.
         */
        public static class ResultBean {
            private List<HistoryCheckDetailBean.DataBean.ResultBean.MainBean> list;
            private String ItemName;
            /**
             * Typed as Object so any value fits; callers must check or cast the type before doing
             * arithmetic, and it is null until set.
             */
            private Object Score;
            private Object GetScore;

            public List<HistoryCheckDetailBean.DataBean.ResultBean.MainBean> getList() {
                return list;
            }

            public void setList(List<HistoryCheckDetailBean.DataBean.ResultBean.MainBean> list) {
                this.list = list;
            }

            public String getItemName() {
                return ItemName;
            }

            public void setItemName(String ItemName) {
                this.ItemName = ItemName;
            }

            public Object getScore() {
                return Score;
            }

            public void setScore(Object Score) {
                this.Score = Score;
            }

            public Object getGetScore() {
                return GetScore;
            }

            public void setGetScore(Object GetScore) {
                this.GetScore = GetScore;
            }
        }
    }
}
