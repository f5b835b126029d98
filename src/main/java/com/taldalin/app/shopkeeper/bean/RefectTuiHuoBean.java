/*
 * Holds a Code and Msg pair with a list of ResultBean entries that add nothing to the class they
 * extend.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class RefectTuiHuoBean {

    private String Code;
    private String Msg;
    /**
     * Declared with this nested subtype, so setResult rejects a list typed with the superclass.
     */
    private List<ResultBean> Result;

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

    /** The same fields as TuiHuoListBean.ResultBean (a return record). */
    public static class ResultBean extends TuiHuoListBean.ResultBean {
    }
}
