package com.taldalin.app.shopkeeper.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text in the forms the servers use. Parsing reads from the start of the text and ignores
 * what follows the pattern, so "2019-05-01 10:00:00" also parses as "yyyy-MM-dd". A text that
 * cannot be parsed gives null (Date) or 0 (milliseconds).
 */
public class DateUtil {

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    private static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Today as yyyy-MM-dd.
     */
    public static String stringDateUtil() {
        return now("yyyy-MM-dd");
    }

    /**
     * Today as yyyy-MM-dd.
     */
    public static String stringDateUtil1() {
        return now("yyyy-MM-dd");
    }

    /**
     * The current month as yyyy-MM.
     */
    public static String stringDateUtilMonth() {
        return now("yyyy-MM");
    }

    /**
     * Now in the given pattern.
     */
    public static String stringDateUtil(String pattern) {
        return now(pattern);
    }

    /**
     * The given day as yyyy-MM-dd.
     */
    public static String stringDateUtil(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    /**
     * A date picker's day as yyyy-MM-dd; month is zero-based (0 = January), as pickers give it.
     */
    public static String format(int year, int month, int day) {
        return String.format(Locale.getDefault(), "%04d-%02d-%02d", year, month + 1, day);
    }

    /**
     * Parses yyyy/MM/dd HH:mm:ss.
     */
    public static Date dateUtil(String text) {
        return parse(text, "yyyy/MM/dd HH:mm:ss");
    }

    /**
     * Parses the day of a yyyy-MM-dd text.
     */
    public static Date dateUtil1(String text) {
        return parse(text, "yyyy-MM-dd");
    }

    /**
     * Parses the day of a yyyy-MM-dd text.
     */
    public static Date dateUtil2(String text) {
        return parse(text, "yyyy-MM-dd");
    }

    /**
     * Parses a promotion time: yyyy-MM-dd HH:mm:ss (a "T" between day and time is accepted), or
     * only yyyy-MM-dd.
     */
    public static Date discountDate(String text) {
        if (text == null) {
            return null;
        }
        String s = text.replace("T", " ");
        Date date = s.trim().length() > 10 ? parse(s, "yyyy-MM-dd HH:mm:ss") : null;
        return date != null ? date : parse(s, "yyyy-MM-dd");
    }

    /**
     * Milliseconds of a date text read with a pattern. Callers give the two texts in either order,
     * so the one that holds "yyyy" is taken as the pattern.
     */
    public static long getTimeMillis(String first, String second) {
        String pattern = first;
        String text = second;
        if (second != null && second.contains("yyyy")) {
            pattern = second;
            text = first;
        }
        Date date = parse(text, pattern);
        return date == null ? 0 : date.getTime();
    }
}
