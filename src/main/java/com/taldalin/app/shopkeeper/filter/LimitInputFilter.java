/*
 * Rejects any edit whose resulting text is not a plain decimal number with at most two fractional
 * digits, by rebuilding the would-be text and matching it against INVENTORY_REGEX.
 */
package com.taldalin.app.shopkeeper.filter;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * 输入过滤器
 */

public class LimitInputFilter implements InputFilter {

    //默认的过滤条件
    public static String DEFAULT_REGEX = "[^a-zA-Z0-9\u4E00-\u9FA5]";
    private static String INVENTORY_REGEX = "^[0-9]*[.]?[0-9]{0,2}$";

    private String regex;

    public LimitInputFilter() {
        this.regex = INVENTORY_REGEX;
    }

    public LimitInputFilter(String regex) {
        this.regex = regex;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // Splices the edit into the current text: the kept prefix, then the inserted characters,
        // then the kept suffix. For example, with "12.3" shown, typing "4" at the end gives
        // "12.34", which is accepted, and a further "5" gives "12.345", which is rejected.
        String result = dest.toString().substring(0, dstart) + source.subSequence(start, end) + dest.toString().substring(dend);
        // An empty result, such as after deleting everything, is always allowed.
        if (!TextUtils.isEmpty(result) && !result.matches(INVENTORY_REGEX)) {
            // Returning "" drops the inserted characters.
            return "";
        }

        // Returning null keeps the edit exactly as typed.
        return null;
    }
}
