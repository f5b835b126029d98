/*
 * Plain data holder for a response with a string Code, a Msg, a RecordCount and a list of
 * ResultBean entries, each holding a ROWID, a DTname and four text fields. Four of the entry
 * getters replace null with an empty string, so callers can use them without null checks, while
 * getDTname returns the field exactly as stored.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetDuiTouClCheck {

    private String Code;
    private String Msg;
    /**
     * Set separately from Result, so it can differ from the size of the list and nothing here
     * reconciles the two.
     */
    private int RecordCount;
    private List<ResultBean> Result;

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int RecordCount) {
        this.RecordCount = RecordCount;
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

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        private int ROWID;
        private String DTname;
        private String CLrequirement;
        private String CheckStandard;
        private String Pic;
        private String DTcontent;

        public int getROWID() {
            return ROWID;
        }

        public void setROWID(int ROWID) {
            this.ROWID = ROWID;
        }

        public String getDTname() {
            return DTname;
        }

        public void setDTname(String DTname) {
            this.DTname = DTname;
        }

        /**
         * Returns "" when the field is null and the stored text unchanged otherwise, with no
         * trimming, so " a " stays " a "; getCheckStandard, getPic and getDTcontent follow the
         * same rule.
         */
        public String getCLrequirement() {
            return CLrequirement == null ? "" : CLrequirement;
        }

        public void setCLrequirement(String CLrequirement) {
            this.CLrequirement = CLrequirement;
        }

        public String getCheckStandard() {
            return CheckStandard == null ? "" : CheckStandard;
        }

        public void setCheckStandard(String CheckStandard) {
            this.CheckStandard = CheckStandard;
        }

        public String getPic() {
            return Pic == null ? "" : Pic;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
        }

        public String getDTcontent() {
            return DTcontent == null ? "" : DTcontent;
        }

        public void setDTcontent(String DTcontent) {
            this.DTcontent = DTcontent;
        }
    }
}
