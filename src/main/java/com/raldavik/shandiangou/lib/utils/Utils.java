/*
 * Static UI and formatting helpers: checking and hyphenating mobile numbers, showing centered
 * custom-layout toasts, opening the dialer, rounding to two decimals and formatting dates. The
 * three toast methods inflate the same toast_layout. They differ only in which of its text and
 * icon views they fill.
 */
package com.raldavik.shandiangou.lib.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.raldavik.shandiangou.lib.R;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {


    /**
     * Holds the value last computed by scaleFloat; each call replaces it.
     */
    private static BigDecimal sBigDecimal;

    static {
        sBigDecimal = new BigDecimal(0);
    }

    /**
     * 手机号验证
     *
     * @param  str
     * @return 验证通过返回true
     */
    public static boolean isMobile(String str) {
        // True only for exactly eleven digits starting with 1, such as 13812345678. Null, empty
        // strings and other lengths give false before the regex runs.
        boolean b = false;
        if (str == null || str.length() == 0) {
            b = false;
        } else {
            if (str.length() != 11) {
                b = false;
            } else {

                String match = "^1\\d{10}$";

                Pattern p = Pattern.compile(match);

                Matcher m = p.matcher(str);

                b = m.matches();
            }
        }
        return b;
    }

    /**
     * 获取带logo的toast
     *
     * @param context
     * @param msg
     */
    public static void toast(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        LayoutInflater inflater = LayoutInflater.from(context);
        View inflate = inflater.inflate(R.layout.toast_layout, null);
        TextView textView = (TextView) inflate.findViewById(R.id.toast_content);
        textView.setText(msg);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // setView replaces the standard toast view with the inflated layout, which shows msg
        // through toast_content.
        toast.setView(inflate);
        toast.show();
    }

    /**
     * 获取带logo的toast
     *
     * @param context
     * @param msg
     */
    public static void toastByIcon(Context context, String msg, int drawId) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        LayoutInflater inflater = LayoutInflater.from(context);
        View inflate = inflater.inflate(R.layout.toast_layout, null);
        TextView textView = (TextView) inflate.findViewById(R.id.toast_content);
        ImageView logoutIcon = (ImageView) inflate.findViewById(R.id.toast_icon);
        textView.getResources();
        logoutIcon.setImageResource(drawId);
        textView.setText(msg);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(inflate);
        toast.show();
    }

    /**
     * 获取带图标的两行toast
     *
     * @param context
     * @param msg
     * @param bottomMsg 第二行文字
     */
    public static void toastByIconByTwoLines(Context context, String msg, String bottomMsg, int drawId) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        LayoutInflater inflater = LayoutInflater.from(context);
        View inflate = inflater.inflate(R.layout.toast_layout, null);
        TextView textView = (TextView) inflate.findViewById(R.id.toast_content);
        TextView bottomText = (TextView) inflate.findViewById(R.id.toast_bottom_text);
        // Only this method sets the second-line view visible; the other toast methods leave it as
        // the layout defines it.
        bottomText.setVisibility(View.VISIBLE);
        ImageView logoutIcon = (ImageView) inflate.findViewById(R.id.toast_icon);
        textView.getResources();
        logoutIcon.setImageResource(drawId);
        textView.setText(msg);
        bottomText.setText(bottomMsg);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(inflate);
        toast.show();
    }

    /**
     * 打电话
     *
     * @param context
     * @param num     电话号码
     */
    public static void callPhone(Context context, String num) {

        if (context != null) {
            try {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call. FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start it. If
                // starting fails, a toast says no calling app is installed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + num));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                Utils.toast(context, "您没有安装可以拨打电话的软件！");
            }
        }

    }


    /**
     * 数值保留小数点后2位
     *
     * @param number
     * @return
     */
    public static String scaleFloat(float number) {
        // BigDecimal.valueOf first widens the float to double, then the value is rounded half up
        // to two places. For example, 3.14159f gives "3.14" and 2.5f gives "2.50".
        sBigDecimal = BigDecimal.valueOf(number);
        sBigDecimal = sBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        return sBigDecimal.toString();
    }


    public static String formatDate2String(long timeStill) {
        Date mDate = new Date(timeStill);
        // timeStill is read as epoch milliseconds and formatted to the minute in the default time
        // zone.
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return time.format(mDate);
    }

    public static String getFormatMobile(String mobile){
        if(mobile==null){
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        // A hyphen goes before the characters at index 3 and index 7, so 13812345678 becomes
        // 138-1234-5678. Shorter strings get only the hyphens their length reaches, and null
        // returns an empty string.
        for(int i = 0; i < mobile.length(); i++){
            if(i==3||i==7){
                buffer.append("-");
            }
            buffer.append(mobile.charAt(i));
        }
        return buffer.toString();
    }

}
