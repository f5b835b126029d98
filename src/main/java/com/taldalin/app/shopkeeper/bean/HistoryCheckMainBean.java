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

        public static class ResultBean {
            private List<HistoryCheckDetailBean.DataBean.ResultBean.MainBean> list;
            private String ItemName;
            private int Score;
            private String GetScore;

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

            public int getScore() {
                return Score;
            }

            public void setScore(int Score) {
                this.Score = Score;
            }

            public String getGetScore() {
                return GetScore;
            }

            public void setGetScore(String GetScore) {
                this.GetScore = GetScore;
            }
        }
    }
}
