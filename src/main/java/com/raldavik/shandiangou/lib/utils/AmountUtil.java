package com.raldavik.shandiangou.lib.utils;

import java.math.BigDecimal;

/**
 * 金额换算
 */
public class AmountUtil {

    /**
     * Yuan to fen: "12.5" gives "1250". Fractions of a fen are rounded half up. Throws
     * NumberFormatException for text that is not a number.
     */
    public static String changeY2F(String amount) {
        BigDecimal yuan = new BigDecimal(amount.trim());
        return yuan.multiply(new BigDecimal(100)).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
