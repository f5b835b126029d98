/*
 * Holds an error flag and a DataBean whose single field is CompanyCode; getData returns null when
 * Data was never set.
 */
package com.taldalin.app.shopkeeper.bean;

public class GetCompanyCode {
    private boolean IsError;
    private DataBean Data;

    public boolean isIsError() {
        return IsError;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String CompanyCode;

        public String getCompanyCode() {
            return CompanyCode;
        }
    }
}
