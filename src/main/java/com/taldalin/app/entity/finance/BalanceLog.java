/*
 * Holds one dealer wallet income or expense entry as plain strings, read and written through bean
 * accessors. The only logic is getFormatLogDate, which cuts the entry time down to its date part.
 * The class is Serializable, so an entry can be passed around in serialized form.
 */
package com.taldalin.app.entity.finance;

import java.io.Serializable;

/**
 * @description 经销商钱包收支详情实体
 */
public class BalanceLog implements Serializable {

    private static final long serialVersionUID = -6872175904167861212L;
    private String balance;// 余额
    private String changed_money;// 金额
    private String chd_type;// 类型
    private String log_date;// 时间
    private String note;// 备注

    /**
     * These are the Chinese labels for recharge, settlement and withdrawal entries. setChd_type
     * does not limit chd_type to these values.
     */
    public final static String CHD_TYPE_CZ = "充值";
    public final static String CHD_TYPE_JS = "结算";
    public final static String CHD_TYPE_tx = "提现";


    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getChanged_money() {
        return changed_money;
    }

    public void setChanged_money(String changed_money) {
        this.changed_money = changed_money;
    }

    public String getChd_type() {
        return chd_type;
    }

    public void setChd_type(String chd_type) {
        this.chd_type = chd_type;
    }

    public String getLog_date() {
        return log_date;
    }

    /**
     * Returns the first 10 characters when log_date is longer, so a 19-character timestamp keeps
     * only its date part. Strings of 10 or fewer characters come back unchanged. Throws
     * NullPointerException if log_date was never set.
     */
    public String getFormatLogDate() {
        return getLog_date().length() > 10 ? log_date.substring(0, 10) : log_date;
    }

    public void setLog_date(String log_date) {
        this.log_date = log_date;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
