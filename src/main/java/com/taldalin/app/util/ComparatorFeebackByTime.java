/*
 * Sorts income feedback entries newest day first by parsing the date at the start of each entry's
 * qs_time text.
 */
package com.taldalin.app.util;

import com.taldalin.app.entity.IncomeFeeBackEntity;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

public class ComparatorFeebackByTime implements Comparator<IncomeFeeBackEntity> {
    /**
     * Parse results live in fields, so every call overwrites those left by the previous one.
     */
    Date d1;
    Date d2;
    Date s1;
    Date s2;

    // 比较器，根据时间 比较大小
    @Override
    public int compare(IncomeFeeBackEntity entity_1,
                       IncomeFeeBackEntity entity_2) {
        int flag;
        if (entity_1.getQs_time() == entity_2.getQs_time()) {
            flag = 0;
        } else {
            // Only the leading yyyy-MM-dd is parsed, so two entries from the same day compare as
            // 0.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            d1 = null;
            d2 = null;
            try {
                d1 = df.parse(entity_1.getQs_time());
                d2 = df.parse(entity_2.getQs_time());
                // If this substring or its parse throws, the catch lets the comparison go on
                // because d1 and d2 are already set.
                s1 = df.parse(entity_1.getQs_time().trim().substring(9, 18));
                s2 = df.parse(entity_2.getQs_time().trim().substring(9, 18));
            } catch (Exception e) {
                if (d1 == null || d2 == null) {
                    throw new IllegalArgumentException("Unparseable qs_time", e);
                }
            }

            // Arguments are reversed for descending order: if entity_1 falls a day after entity_2,
            // the result is negative and entity_1 sorts first.
            flag = d2.compareTo(d1);
        }

        return flag;
    }
}
