/*
 * Turns timestamps and date strings into display text for orders and keeps a few countdown and
 * elapsed-time counters on Android. Many static helpers share one android.text.format.Time object,
 * setting it to now or to a given instant and switching it to the device zone before reading it,
 * so their calls act on the same object. In the timestamp helpers, values of 10 or fewer digits
 * are read as seconds and widened to milliseconds before being compared with the current time. The
 * counters keep state in static fields: mHandler's loop adds 1000 to time_now each second,
 * getlastLongTimeMark resets time_now to now, and TimeCount ticks write the mm:ss text that
 * SetTimeRun returns.
 */
package com.taldalin.app.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.format.Time;
import android.util.Log;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 对时间的计算
 *
 */
public class TimeUtil {


    private static TimeUtil mTimeUtil;
    /**
     * Last countdown started by playTime or SetTimeRun; each call replaces it with a new, started
     * TimeCount.
     */
    private static TimeCount timecount;
    private static long gettimeusedinsec;
    /**
     * Elapsed milliseconds for outTime and updateView; outTime sets it and updateView adds 1000
     * per call.
     */
    private long timeusedinsec;
    /**
     * Chosen by updateView; it stays null until updateView has run, and outTime formats with it.
     */
    private SimpleDateFormat getTime;
    private static SimpleDateFormat mdf2;
    /**
     * Last mm:ss text written by TimeCount.onTick; SetTimeRun returns it.
     */
    private static String mdateTime2;
    /**
     * Callers switch it to the device zone before use, so the zone given here applies only until
     * the first such call.
     */
    private static Time time = new Time("GTM+8");//东八区时间

    public TimeUtil() {
        super();
    }

    private long gettime = 1000;

    /**
     * 格式化时间
     *
     * @param timeStr RFC 3339 格式的时间，如 2015-7-9T15:47:58.442-04:00
     * @return 秒时间戳
     */
    public static long parseTimeStirng(String timeStr) {
        time.switchTimezone(Time.getCurrentTimezone());
        time.parse3339(timeStr);
        // normalize returns milliseconds; keeping the first 10 digits of that number drops the
        // last three, turning it into seconds, which holds for 13-digit values such as current
        // times.
        return Long.valueOf(String.valueOf(time.normalize(false)).substring(0, 10));
    }

    public static long getparseTimeStirng(String timeStr) {
        Log.i("", "");
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");//设置日期格式
        Date date;
        // Stays 0 when timeStr is null or does not match yyyy-MM-dd HH:mm, so a failure looks like
        // the epoch.
        long millis=0;

        try {
            date = df.parse(timeStr);
            millis=date.getTime();
        } catch (Exception e) {
        }
            return millis;
}
public static String getTimeStirng(Long timeStamp) {
        Log.i("", "");
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");//设置日期格式
        String date="";
        try {
            String tempTime = String.valueOf(timeStamp);
            // Values of 10 or fewer digits are read as seconds and padded with 000, so 1500000000
            // becomes 1500000000000 ms; a null timeStamp becomes the text null, fails Long.valueOf
            // and returns "".
            date=df.format(tempTime.length() <= 10 ? Long.valueOf(tempTime + "000") : timeStamp);
        } catch (Exception e) {
        }
        return date;
    }
    public static String getTimeStirng_2(String timeStr) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");//设置日期格式
        String date="";
        try {
            // Same seconds rule as getTimeStirng; null or non-numeric text throws inside the try
            // and returns "".
            date=df.format(Long.valueOf(timeStr.length() <= 10 ? timeStr + "000" : timeStr));

        } catch (Exception e) {
        }
        return date;
    }

    /**
     * 得到当前年
     *
     * @return
     */
    public static int getYear() {
        time.setToNow(); // 取得系统时间。
        time.switchTimezone(Time.getCurrentTimezone());
        return time.year;
    }

    /**
     * 得到当月的日(如 20)
     *
     * @return
     */
    public static int getDay() {
        time.setToNow(); // 取得系统时间。
        time.switchTimezone(Time.getCurrentTimezone());
        return time.monthDay;
    }

    public static int getMonth(boolean isThisMonth) {
        time.setToNow(); // 取得系统时间。
        time.switchTimezone(Time.getCurrentTimezone());
        if (isThisMonth) {
            return time.month + 1;
        }
        // Time.month runs 0-11, so false returns the previous month's 1-12 number, except in
        // January where it gives 0.
        return time.month; // 0-11
    }

    private static final int[] DAYS_PER_MONTH = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

    /**
     * 返回传入月份的天数(如 28,29,30,31)
     *
     * @param year
     * @param month 1-12
     * @return
     */
    public static int getActualMonthDays(int year, int month) {
        // month must be 1-12 or the array index throws; only February's 28 is adjusted: a year
        // divisible by 100 but not 400 keeps 28, one divisible by 400 gets 29.
        int days = DAYS_PER_MONTH[month - 1];
        if (days == 28) {
            if (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)) {
                days = 29;
            }
        }
        return days;
    }

    /**
     * 获取当前的时间
     */
    public static String getTime() {
        time.setToNow(); // 取得系统时间。
        time.switchTimezone(Time.getCurrentTimezone());
        return time.format("%Y年%m月%d日  %H:%M:%S");
    }

    /**
     * 获取当前的时间
     */
    public static String getSimpleDate() {
        time.setToNow(); // 取得系统时间。
        time.switchTimezone(Time.getCurrentTimezone());
        return time.format("%Y-%m-%d");//2000-11-22
    }

    /**
     * 返回指定时间 的简洁格式 日期
     *
     * @param date 1970年1月以来
     * @return
     */
    public static String getSimpleDate(long date) {
        // set takes milliseconds since the epoch; a seconds value would land near the epoch.
        time.set(date);
        time.switchTimezone(Time.getCurrentTimezone());
        return time.format("%Y-%m-%d");//2000-11-22
    }

    /**
     * 获取七天前的日期
     */
    public static String getSimpleDateOfSevenDaysAgo() {
        time.setToNow(); // 取得系统时间。
        time.switchTimezone(Time.getCurrentTimezone());
        // Seven calendar days back, so a 23- or 25-hour day in between does not shift the date.
        time.monthDay -= 7;
        // normalize carries a day of zero or below back into the previous month and year, e.g. the
        // 3rd minus 7 becomes the 26th after a 30-day month.
        time.normalize(true);
        return time.format("%Y-%m-%d");
    }

    /**
     * 获取当前时间的时间戳(已截取到秒)
     */
    public static long getNowMillis() {
        time.setToNow(); // 取得系统时间。
        time.switchTimezone(Time.getCurrentTimezone());
        return Long.valueOf(String.valueOf(time.toMillis(false)).substring(0, 10));
    }

    /**
     * 获取七天前的秒时间戳
     */
    public static long getMillisOfSevenDaysAgo() {
        time.setToNow(); // 取得系统时间。
        time.switchTimezone(Time.getCurrentTimezone());
        // Subtracts a fixed 604800 seconds, seven 24-hour spans, unlike the calendar-day step in
        // getSimpleDateOfSevenDaysAgo.
        return Long.valueOf(String.valueOf(time.toMillis(false)).substring(0, 10)) - (60 * 60 * 24 * 7);
    }

    /**
     * 把时间戳转换成标准时间进行比较,并根据结果输出
     *
     * @param timeStamp 毫秒时间戳
     * @return String[] 是时间和单位的结合
     */
    public static String[] getTimeMark(long timeStamp) {
        String[] timeMark = new String[2];
        time.setToNow(); // 取得系统时间。
        time.switchTimezone(Time.getCurrentTimezone());

        //判断传入的是否为毫秒时间戳
        String tempTime = String.valueOf(timeStamp);
        if (tempTime.length() <= 10) {
            timeStamp = Long.valueOf(tempTime + "000");
        }

        long time_now = time.toMillis(false);
        // Largest whole unit wins and division truncates: 90 minutes ago gives {"1", hours label};
        // a future timestamp falls to the last branch with a negative count.
        if (time_now - timeStamp >= 1000 * 60 * 60 * 24) {
            timeMark[0] = String.valueOf((time_now - timeStamp) / (1000 * 60 * 60 * 24));
            timeMark[1] = "天前";
        } else if (time_now - timeStamp >= 1000 * 60 * 60) {
            timeMark[0] = String.valueOf((time_now - timeStamp) / (1000 * 60 * 60));
            timeMark[1] = "小时前";
        } else if (time_now - timeStamp >= 1000 * 60) {
            timeMark[0] = String.valueOf((time_now - timeStamp) / (1000 * 60));
            timeMark[1] = "分钟前";
        } else {
            timeMark[0] = String.valueOf((time_now - timeStamp) / (1000));
            timeMark[1] = "秒前";
        }
        return timeMark;
    }

    /**
     * 把时间戳转换成标准时间进行比较,并根据结果输出
     *
     * @param timeStamp 毫秒时间戳
     * @return String[]时间和单位的结合
     */
    public static String[] getnoworderTimeMark(long timeStamp) {
        String[] timeMark = new String[2];
        time.setToNow(); // 取得系统时间。
        time.switchTimezone(Time.getCurrentTimezone());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  //日期格式

        Calendar now = Calendar.getInstance();
        // Milliseconds elapsed since local midnight; at 10:00 it is 36000000.
        long pit_time = (long) (now.get(Calendar.HOUR_OF_DAY) * 3600 + now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND)) * 1000;

        SimpleDateFormat at_noworderTime = new SimpleDateFormat("HH:mm");  //日期格式
        SimpleDateFormat no_noworderTime = new SimpleDateFormat("MM-dd HH:mm");  //日期格式


        //判断传入的是否为毫秒时间戳
        String tempTime = String.valueOf(timeStamp);
        if (tempTime.length() <= 10) {
            timeStamp = Long.valueOf(tempTime + "000");
        }

        long time_now = time.toMillis(false);
        // Anything since midnight counts as today, one more day back as yesterday: at 10:00 an
        // order 11 hours old is 39600000 ms back, past 36000000 but under 122400000, so it gets
        // HH:mm and the yesterday label. Future timestamps also count as today.
        if ((time_now - timeStamp) < pit_time) {
            timeMark[0] = at_noworderTime.format(Long.valueOf(timeStamp));
            timeMark[1] = "今天";
        } else if ((time_now - timeStamp) < ((long) 1000 * 60 * 60 * 24 + pit_time)) {
            timeMark[0] = at_noworderTime.format(Long.valueOf(timeStamp));
            timeMark[1] = "昨天";
        } else {
            timeMark[0] = no_noworderTime.format(Long.valueOf(timeStamp));
            timeMark[1] = "";
        }
        return timeMark;
    }


    /**
     * 把时间戳转换成标准时间进行比较,并根据结果输出显示进度量
     *
     * @param timeStamp 毫秒时间戳
     * @return String[]
     */
    public static String[] getlastTimeMark(long timeStamp) {
        String[] timeMark = new String[2];
        SimpleDateFormat mmssFormat = new SimpleDateFormat("mm:ss");  //日期格式
        SimpleDateFormat mmFormat = new SimpleDateFormat("mm");  //精确到分钟
        // The spans are durations, not clock times, so they are formatted in UTC.
        mmssFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        mmFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        time.setToNow(); // 取得系统时间。
        time.switchTimezone(Time.getCurrentTimezone());
        //时间戳转成标准时间进行比较
        //判断传入的是否为毫秒时间戳
        String tempTime = String.valueOf(timeStamp);
        if (tempTime.length() <= 10) {
            timeStamp = Long.valueOf(tempTime + "000");
        }

        long time_now = time.toMillis(false);
        // Unlike getTimeMark, the day and hour branches put the unit text in [0] and the count in
        // [1]; the minute branches put the mm:ss or mm text in [0].
        if (time_now - timeStamp >= 1000 * 60 * 60 * 24) {
            timeMark[1] = String.valueOf((time_now - timeStamp) / (1000 * 60 * 60 * 24));
            timeMark[0] = "天前";
        } else if (time_now - timeStamp >= 1000 * 60 * 60) {
            timeMark[1] = String.valueOf((time_now - timeStamp) / (1000 * 60 * 60));
            timeMark[0] = "小时前";
        } else if (time_now - timeStamp >= 1000 * 60 * 10) { // 超过10分钟返回分
            long timeDiff = 300000;
            // From 10 to 15 minutes elapsed the overrun past 5 minutes shows as mm:ss, after that
            // as mm only; 20 minutes elapsed gives "15". Below one hour the overrun stays under 60
            // minutes, so mm does not wrap.
            if (time_now - timeStamp >= 15 * 1000 * 60) {
                //精确到分钟
                timeMark[0] = mmFormat.format(Long.valueOf(time_now - timeStamp - timeDiff));
            } else {
                //精确到秒
                timeMark[0] = mmssFormat.format(Long.valueOf(time_now - timeStamp - timeDiff));
            }
            timeMark[1] = "超时";
        } else if (time_now - timeStamp >= 300 * 1000) {
            long timeDiff = 300000;
            // Overrun past 5 minutes plus one second: 7 minutes elapsed gives 121000 ms, "02:01",
            // and exactly 5 minutes gives "00:01".
            timeMark[0] = mmssFormat.format(Long.valueOf(time_now - timeStamp - timeDiff + 1000));
            timeMark[1] = "超时";
        } else {
            long timeDiff = 300 * 1000;
            // Time left until the 5-minute mark: 2 minutes elapsed gives 180000 ms, "03:00".
            timeMark[0] = mmssFormat.format(Long.valueOf(timeDiff - (time_now - timeStamp)));
            timeMark[1] = "还剩";
        }
        return timeMark;
    }

    /**
     * 把时间戳转换成标准时间进行比较,并根据结果输出显示进度量
     *
     * @param timeStamp 毫秒时间戳
     * @return Long[]
     */
    public static synchronized Long[] getlastLongTimeMark(long timeStamp) {
        // Synchronized on TimeUtil.class, the same lock the mHandler timer task takes before
        // adding to time_now, which this method overwrites with the current time.
        Long[] timeMark = new Long[2];
        SimpleDateFormat mmssFormat = new SimpleDateFormat("mm:ss");  //日期格式
        SimpleDateFormat mmFormat = new SimpleDateFormat("mm");  //精确到分钟

        time.setToNow(); // 取得系统时间。
        time.switchTimezone(Time.getCurrentTimezone());
        //时间戳转成标准时间进行比较
        //判断传入的是否为毫秒时间戳
        String tempTime = String.valueOf(timeStamp);
        if (tempTime.length() <= 10) {
            timeStamp = Long.valueOf(tempTime + "000");
        }

        time_now = time.toMillis(false);
        // Codes in [1]: 100 means [0] is ms left until 5 minutes, 101 and 102 mean ms past 5
        // minutes (under one hour, then under a day), 103 means whole days; 2 hours elapsed gives
        // {6900000, 102}.
        if (time_now - timeStamp >= 1000 * 60 * 60 * 24) {
            timeMark[0] = (time_now - timeStamp) / (1000 * 60 * 60 * 24);
            timeMark[1] = Long.valueOf(103);
        } else if (time_now - timeStamp >= 1000 * 60 * 60) {
            timeMark[0] = time_now - timeStamp - 300 * 1000;
            timeMark[1] = Long.valueOf(102);
        } else if (time_now - timeStamp >= 1000 * 60 * 10) { // 超过10分钟返回分
            timeMark[0] = time_now - timeStamp - 300 * 1000;
            timeMark[1] = Long.valueOf(101);
        } else if (time_now - timeStamp >= 300 * 1000) {
            timeMark[0] = time_now - timeStamp - 300 * 1000;
            timeMark[1] = Long.valueOf(101);

        } else {
            timeMark[0] = 300 * 1000 - (time_now - timeStamp);
            timeMark[1] = Long.valueOf(100);
        }
        return timeMark;
    }


    /***************
     * 下面是倒计时工具类
     ***************/

    private static long time_now;
    /**
     * The no-argument Handler binds to the Looper of the thread that first loads this class.
     * Message 1 reposts itself every second, and on each pass it schedules a one-shot task on a
     * single Timer that adds 1000 to time_now after one second.
     */
    public static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    addtime();
                    // Reposting after each pass makes the loop endless once started; every extra
                    // message 1, such as one from each outTime call, starts another loop.
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                    break;
            }
        }

        // Created on first use and kept, so all the one-shot tasks run on one Timer thread.
        private Timer timer;

        private void addtime() {
            TimerTask task = new TimerTask() {

                public void run() {

                    synchronized (TimeUtil.class) {
                        time_now += 1000;
                        Log.i("", "===" + time_now);
                    }
                }

            };

            if (timer == null) {
                timer = new Timer();
            }
            // Runs once after 1 s; the handler reposts every second.
            timer.schedule(task, 1000); // 1s后执行一次

        }

        ;
    };

    public void playTime(long settime) {

        // Starts a countdown of settime ms that ticks every 1000 ms, writing the remaining mm:ss
        // to mdateTime2.
        gettimeusedinsec = settime;
        timecount = new TimeCount(gettimeusedinsec, 1000);
        timecount.start();

    }

    static class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onFinish() {
            // 倒计时完成

        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程

            mdf2 = new SimpleDateFormat("mm:ss");
            // Formats remaining ms as mm:ss in the default zone; SetTimeRun reads the result.
            mdateTime2 = mdf2.format(millisUntilFinished);
        }

    }

    public String outTime(long time) {
        timeusedinsec = time;
        // Requires getTime from a prior updateView call; the returned text is for the time passed
        // in, before any later increments.
        mHandler.sendEmptyMessage(1);
        return getTime.format(timeusedinsec);
    }

    public void updateView() {

        timeusedinsec += 1000;
        // Below 10 minutes the format is mm:ss, from then on mm: 598000 becomes 599000 and keeps
        // mm:ss, 599000 becomes 600000 and switches to mm.
        if (timeusedinsec < 1000 * 60 * 10) {
            getTime = new SimpleDateFormat("mm:ss");
        } else {
            getTime = new SimpleDateFormat("mm");
        }

    }


    /**
     *
     * @param setTime 毫秒
     * @return
     */
    public static String SetTimeRun(long setTime) {
        timecount = new TimeCount(setTime, 1000);
        timecount.start();

        // CountDownTimer delivers ticks through its handler after start returns, so this gives the
        // text left by earlier ticks, null before any.
        return mdateTime2;
    }

    /**
     * 设置日期弹出框
     */
    public static void showTimeDialog(Activity activity, int themeId, final TextView tv,Calendar calendar) {

            // 使用指定主题弹出日期选择对话框
            new DatePickerDialog(activity, themeId, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // monthOfYear is 0-11, hence the +1; the four branches zero-pad whichever of
                    // month and day is below 10, so month index 2 and day 5 give year-03-05.
                    if ((monthOfYear + 1) < 10 && dayOfMonth > 9) {
                        tv.setText(year + "-" + ("0" + (monthOfYear + 1)) + "-" + dayOfMonth);
                        Log.d("datePickDialog", "onDateSet:--------------- 1");
                    } else if ((monthOfYear + 1) > 9 && dayOfMonth < 10) {
                        tv.setText(year + "-" + (monthOfYear + 1) + "-" + ("0" + dayOfMonth));
                        Log.d("datePickDialog", "onDateSet:--------------- 2");
                    } else if ((monthOfYear + 1) < 10 && dayOfMonth < 10) {
                        tv.setText(year + "-" + ("0" + (monthOfYear + 1)) + "-" + ("0" + dayOfMonth));
                        Log.d("datePickDialog", "onDateSet:--------------- 3");
                    } else {
                        tv.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        Log.d("datePickDialog", "onDateSet:--------------- 4");
                    }
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
                    // 设置初始日期
                    .show();
        }


}
