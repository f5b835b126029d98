package com.taldalin.app.util;

import java.util.regex.Pattern;

/**
 * Phone number checks: isPhone for an 11-digit mobile number, isMobileNum for a fixed-line number
 * with area code (for example 020-12345678 or 02012345678).
 */
public class ValidateUtil {

    public static boolean isPhone(String phone) {
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    public static boolean isMobileNum(String number) {
        return number != null && Pattern.matches("^0\\d{2,3}-?\\d{7,8}$", number);
    }
}
