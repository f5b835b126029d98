/*
 * Holds a response in three nested levels: an outer envelope with an error flag and a message, a
 * DataBean with a code, a message and one ResultBean, and a ResultBean of three int star values
 * plus five strings. Each level only stores and returns what it is given, through setters or, for
 * ResultBean, its constructor. No field is checked or derived, so any part never set reads as
 * null, false or 0.
 */
package com.taldalin.app.shopkeeper.bean;

public class GetOrderSelectEvluation {

    /**
     * Stays false until setIsError is called, so an explicit false and an unset flag read the
     * same.
     */
    private boolean IsError;
    private String Message;
    private DataBean Data;

    /**
     * The is-prefix getter for a boolean field named IsError produces the doubled name isIsError.
     */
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

    /**
     * Static nested class, so it can be built without an outer instance; getData returns null
     * until setData runs, so callers must check it before reaching Result.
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
         * Declares only the eight-argument constructor, so Java supplies no no-argument one and
         * every instance needs all values at once, in the order FWEvaluationStar, PSQualityStar,
         * PSSXStar, PSTD, PSQuality, PSSX, Suggest, PicUrl.
         */
        public static class ResultBean {

            /**
             * The star fields are plain ints with no range check, so 0, negatives or large values
             * are stored exactly as given.
             */
            private int FWEvaluationStar;
            private int PSQualityStar;
            private int PSSXStar;
            private String PSTD;
            private String PSQuality;
            private String PSSX;
            private String Suggest;
            private String PicUrl;

            public ResultBean(int FWEvaluationStar,int PSQualityStar,int PSSXStar,String PSTD,String PSQuality,String PSSX,String Suggest,String PicUrl) {
                this.FWEvaluationStar = FWEvaluationStar;
                this.PSQualityStar = PSQualityStar;
                this.PSSXStar = PSSXStar;
                this.PSTD = PSTD;
                this.PSQuality = PSQuality;
                this.PSSX = PSSX;
                this.Suggest = Suggest;
                this.PicUrl = PicUrl;
            }

            public int getFWEvaluationStar() {
                return FWEvaluationStar;
            }

            public void setFWEvaluationStar(int FWEvaluationStar) {
                this.FWEvaluationStar = FWEvaluationStar;
            }

            public int getPSQualityStar() {
                return PSQualityStar;
            }

            public void setPSQualityStar(int PSQualityStar) {
                this.PSQualityStar = PSQualityStar;
            }

            public int getPSSXStar() {
                return PSSXStar;
            }

            public void setPSSXStar(int PSSXStar) {
                this.PSSXStar = PSSXStar;
            }

            public String getPSTD() {
                return PSTD;
            }

            public void setPSTD(String PSTD) {
                this.PSTD = PSTD;
            }

            public String getPSQuality() {
                return PSQuality;
            }

            public void setPSQuality(String PSQuality) {
                this.PSQuality = PSQuality;
            }

            public String getPSSX() {
                return PSSX;
            }

            public void setPSSX(String PSSX) {
                this.PSSX = PSSX;
            }

            public String getSuggest() {
                return Suggest;
            }

            public void setSuggest(String Suggest) {
                this.Suggest = Suggest;
            }

            public String getPicUrl() {
                return PicUrl;
            }

            public void setPicUrl(String PicUrl) {
                this.PicUrl = PicUrl;
            }
        }
    }
}
