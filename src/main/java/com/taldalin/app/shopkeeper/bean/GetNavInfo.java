/*
 * Holds only a list of ResultBean entries, each with an int Id, an int Status and a NavUrl string;
 * there is no code or message field.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetNavInfo {
    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean {
        private int Id;
        private int Status;
        private String NavUrl;

        public int getId() {
            return Id;
        }

        public int getStatus() {
            return Status;
        }

        public String getNavUrl() {
            return NavUrl;
        }
    }
}
