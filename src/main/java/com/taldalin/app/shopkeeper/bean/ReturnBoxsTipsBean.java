/*
 * Holds a reply of an int Code, a Msg and a single ResultBean carrying an Id, a danhao and a Tips
 * string.
 */
package com.taldalin.app.shopkeeper.bean;

public class ReturnBoxsTipsBean {

    private int Code;
    private String Msg;
    /**
     * Result is one object, not a list as in OrderTypeBean and similar beans. It reads null until
     * set.
     */
    private ResultBean Result;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        private String Id;
        /**
         * danhao is lower-case, so its accessors are getDanhao and setDanhao.
         */
        private String danhao;
        private String Tips;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getDanhao() {
            return danhao;
        }

        public void setDanhao(String danhao) {
            this.danhao = danhao;
        }

        public String getTips() {
            return Tips;
        }

        public void setTips(String Tips) {
            this.Tips = Tips;
        }
    }
}
