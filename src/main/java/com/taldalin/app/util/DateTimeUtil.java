/*
 * String helpers for date-times written as yyyy-MM-dd HH:mm:ss: add one second, show the span
 * between two values as minutes and seconds, and normalize a date's separators and month width.
 * The two parsing helpers share one static formatter and return a fallback string instead of
 * throwing when input is missing or unparsable.
 */
package com.taldalin.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期时间操作公共类
 */
public class DateTimeUtil {
    private static final java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static String getDateAddOneSecond(String currentDate) {
        String nextSecondDate = "";
        // Null, empty or unparsable input returns ""; a value ending in 23:59:59 rolls over to
        // 00:00:00 of the next day through Calendar.
        if (currentDate != null && (!currentDate.equals(""))) {
            try {
                Date date = format.parse(currentDate);
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                cal.add(Calendar.SECOND, 1);//加 s
                date = cal.getTime();
                nextSecondDate = format.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return nextSecondDate;
    }

    public static String getRemainTime(String startTime, String endTime) {
        String remainTime = "0";
        long day = 86400000;
        long hour = 3600000;
        long minute = 60000;
        long second = 1000;
        if (startTime != null && (!startTime.equals("")) && endTime != null && (!endTime.equals(""))) {
            try {
                long diff = format.parse(endTime).getTime() - format.parse(startTime).getTime();
                // A span of zero or less, like any missing or unparsable input, leaves the result
                // at "0".
                if (diff > 0) {
                    long diffDay = diff / day;//天
                    long diffHour = diff % day / hour;//小时
                    long diffMin = diff % day % hour / minute;//分钟
                    long diffSec = diff % day % day % minute / second;//秒数
                    // Days and hours are dropped, so only the position within the hour shows: a
                    // diff of 125000 ms gives 2 min 5 s, "2:05", and so does 1 h 2 min 5 s.
                    if (diffSec < 10) {
                        remainTime = diffMin + ":0" + diffSec;
                    } else {
                        remainTime = diffMin + ":" + diffSec;
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return remainTime;
    }

    public static String formatDateType(String dateTimeString) {
        String formatAfterDateTimeString = "";
        if (dateTimeString != null && (!dateTimeString.equals(""))) {
            formatAfterDateTimeString = dateTimeString;
            if (formatAfterDateTimeString.contains("/")) {
                formatAfterDateTimeString = formatAfterDateTimeString.replace("/", "-");
            }
            // Dashes two apart mean a one-digit month, which gets a leading zero, so year-3-15
            // becomes year-03-15; a one-digit day is not padded, and text with one dash or none
            // stays as is.
            if (formatAfterDateTimeString.lastIndexOf("-") - formatAfterDateTimeString.indexOf("-") == 2) {
                String frontSubString = formatAfterDateTimeString.substring(0, formatAfterDateTimeString.indexOf("-") + 1);
                String afterSubString = "0" + formatAfterDateTimeString.substring(formatAfterDateTimeString.indexOf("-") + 1, formatAfterDateTimeString.length());
                formatAfterDateTimeString = frontSubString + afterSubString;
            }
        }
        return formatAfterDateTimeString;
    }
}
