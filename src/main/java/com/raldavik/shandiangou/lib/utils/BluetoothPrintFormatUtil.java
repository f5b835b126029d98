package com.raldavik.shandiangou.lib.utils;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * Lays out receipt text for 58mm paper (32 columns; a Chinese character takes two columns, as in
 * the printer's GBK encoding). Every method returns lines ending in '\n'.
 */
public class BluetoothPrintFormatUtil {

    private static final int LINE_WIDTH = 32;
    /** Columns of the amount and the price in a goods line. */
    private static final int AMOUNT_WIDTH = 6;
    private static final int PRICE_WIDTH = 8;

    /**
     * Columns the text takes when printed.
     */
    public static int getBytesLength(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return text.getBytes("GBK").length;
        } catch (UnsupportedEncodingException e) {
            return text.length();
        }
    }

    private static String spaces(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(' ');
        }
        return sb.toString();
    }

    /**
     * Cuts text into pieces of at most width columns, never splitting a character.
     */
    private static String[] wrap(String text, int width) {
        java.util.ArrayList<String> lines = new java.util.ArrayList<String>();
        StringBuilder line = new StringBuilder();
        int used = 0;
        for (int i = 0; i < text.length(); i++) {
            String c = text.substring(i, i + 1);
            int w = getBytesLength(c);
            if (used + w > width && line.length() > 0) {
                lines.add(line.toString());
                line.setLength(0);
                used = 0;
            }
            line.append(c);
            used += w;
        }
        if (line.length() > 0 || lines.isEmpty()) {
            lines.add(line.toString());
        }
        return lines.toArray(new String[lines.size()]);
    }

    /**
     * Centres the text on the line (wrapping long text).
     */
    public static String printTitle(String title) {
        StringBuilder sb = new StringBuilder();
        for (String line : wrap(title == null ? "" : title, LINE_WIDTH)) {
            int pad = (LINE_WIDTH - getBytesLength(line)) / 2;
            sb.append(spaces(pad)).append(line).append('\n');
        }
        return sb.toString();
    }

    /**
     * One goods line per entry of "title$property$amount$price$tag": the title (with the property
     * in brackets when isShowProperty and it is given) on its own lines, then the amount and price
     * right-aligned in their columns.
     */
    public static String printSubOrderMSG(List<String> menuList, boolean isShowProperty) {
        StringBuilder sb = new StringBuilder();
        if (menuList == null) {
            return sb.toString();
        }
        for (String item : menuList) {
            String[] parts = item.split("\\$", -1);
            String title = parts.length > 0 ? parts[0] : "";
            String property = parts.length > 1 ? parts[1] : "";
            String amount = parts.length > 2 ? parts[2] : "";
            String price = parts.length > 3 ? parts[3] : "";
            if (isShowProperty && property.length() > 0 && !"null".equals(property)) {
                title = title + "(" + property + ")";
            }
            for (String line : wrap(title, LINE_WIDTH)) {
                sb.append(line).append('\n');
            }
            int left = LINE_WIDTH - AMOUNT_WIDTH - PRICE_WIDTH;
            sb.append(spaces(left));
            sb.append(spaces(Math.max(0, AMOUNT_WIDTH - getBytesLength(amount)))).append(amount);
            sb.append(spaces(Math.max(0, PRICE_WIDTH - getBytesLength(price)))).append(price);
            sb.append('\n');
        }
        return sb.toString();
    }

    /**
     * "合计" on the left, then the amount and total in the goods lines' columns.
     */
    public static String printHejiMSG(String amount, String total) {
        String label = "合计";
        amount = amount == null ? "" : amount;
        total = total == null ? "" : total;
        StringBuilder sb = new StringBuilder(label);
        int left = LINE_WIDTH - AMOUNT_WIDTH - PRICE_WIDTH - getBytesLength(label);
        sb.append(spaces(Math.max(0, left)));
        sb.append(spaces(Math.max(0, AMOUNT_WIDTH - getBytesLength(amount)))).append(amount);
        sb.append(spaces(Math.max(0, PRICE_WIDTH - getBytesLength(total)))).append(total);
        sb.append('\n');
        return sb.toString();
    }

    /**
     * One line per pair: the left text at the start and the right text at the end of the line.
     */
    public static String printLeftRightMSG(List<String> left, List<String> right) {
        StringBuilder sb = new StringBuilder();
        int count = Math.min(left == null ? 0 : left.size(), right == null ? 0 : right.size());
        for (int i = 0; i < count; i++) {
            String l = left.get(i) == null ? "" : left.get(i);
            String r = right.get(i) == null ? "" : right.get(i);
            int gap = LINE_WIDTH - getBytesLength(l) - getBytesLength(r);
            if (gap < 1) {
                sb.append(l).append('\n');
                sb.append(spaces(Math.max(0, LINE_WIDTH - getBytesLength(r)))).append(r).append('\n');
            } else {
                sb.append(l).append(spaces(gap)).append(r).append('\n');
            }
        }
        return sb.toString();
    }
}
