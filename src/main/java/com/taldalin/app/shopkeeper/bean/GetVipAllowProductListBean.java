/*
 * Wraps an error flag, a message and a list of DataBean items, each carrying an integer GID and
 * IsBaoHuo. Every member is read-only, and getData hands back the stored list itself.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetVipAllowProductListBean {
    private boolean IsError;
    private String Message;
    private List<DataBean> Data;

    public boolean isIsError() {
        return IsError;
    }

    public String getMessage() {
        return Message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Both ints default to 0 when never set, so 0 can't be told apart from an absent value.
     */
    public static class DataBean {
        private int GID;
        private int IsBaoHuo;

        public int getGID() {
            return GID;
        }

        public int getIsBaoHuo() {
            return IsBaoHuo;
        }
    }
}
