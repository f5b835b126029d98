/*
 * Lets the user pick a day no later than the day before endTime, which is given as year-month-day
 * text, and reports the pick as a zero-padded yyyy-MM-dd string through buttonListen on confirm.
 * The chosen day lives in underTime. The picker's change listener writes it, and so do the return
 * and jump buttons, which also move the picker; confirm reads it. Each init call installs a fresh
 * copy of the same padding listener, so every path produces the same string shape.
 */
package com.taldalin.app.shopkeeper.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldalin.app.shopkeeper.utils.DateUtil;
import com.sylanix.takeout.merchant.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class UnderDateDialog extends Dialog {

    @Bind(R.id.datepicker)
    DatePicker datepicker;
    @Bind(R.id.et_day)
    EditText etDay;
    @Bind(R.id.btn_jump)
    Button btnJump;
    @Bind(R.id.btn_return)
    Button btnReturn;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * 按钮回调接口
     */
    private buttonListen listen;

    Calendar calendar;
    /**
     * endTime's parts in order: year, 1-based month, day.
     */
    private final String[] split;
    String endtime;
    /**
     * Stays empty until the picker reports a change or a button sets it, so confirming straight
     * away reports "".
     */
    String underTime = "";

    /**
     * endTime must split on '-' into at least three integer parts; otherwise the constructor
     * throws ArrayIndexOutOfBoundsException or NumberFormatException.
     */
    public UnderDateDialog(@NonNull Context context, String endTime, buttonListen listen) {
        super(context);
        // The content view has to be set before ButterKnife.bind, because binding looks the views
        // up inside it.
        this.setContentView(R.layout.under_date_dialog);
        ButterKnife.bind(this);
        this.listen = listen;
        ((LinearLayout) ((ViewGroup) datepicker.getChildAt(0)).getChildAt(0)).setVisibility(View.GONE);
        calendar = Calendar.getInstance();
        split = endTime.split("-");
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        endtime = endTime;
        // The month is 1-based in the text and 0-based in the picker, hence the -1: "2020-03-05"
        // opens at (2020, 2, 5).
        datepicker.init(Integer.valueOf(split[0]), Integer.valueOf(split[1]) - 1, Integer.valueOf(split[2]), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // Zero-pads month and day to two digits to keep the yyyy-MM-dd shape. For example,
                // monthOfYear = 2 and dayOfMonth = 5 give "-03-05".
                if (monthOfYear + 1 < 10) {
                    if (dayOfMonth < 10) {
                        underTime = year + "-" + 0 + (monthOfYear + 1) + "-" + 0 + dayOfMonth;
                    } else {
                        underTime = year + "-" + 0 + (monthOfYear + 1) + "-" + dayOfMonth;
                    }
                } else if (dayOfMonth < 10) {
                    underTime = year + "-" + (monthOfYear + 1) + "-" + 0 + dayOfMonth;
                } else {
                    underTime = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                }
            }
        });
        Calendar instance = Calendar.getInstance();
        instance.setTime(DateUtil.dateUtil2(endTime));
        // The upper bound is one calendar day before endTime in the device time zone, e.g.
        // 2020-03-05 gives a max of 2020-03-04.
        instance.add(Calendar.DAY_OF_MONTH,-1);
        datepicker.setMaxDate(instance.getTime().getTime());
    }


    /**
     * Receives the yyyy-MM-dd string held in underTime when the confirm view is tapped.
     */
    public interface buttonListen {
        void btnConfirm(String string);
    }

    /**
     * Converts dp to pixels by the screen density, and the + 0.5f rounds to the nearest pixel
     * before the int cast truncates: 3dp at density 1.5 gives 4.5 + 0.5 = 5.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;

        return (int) (dpValue * scale + 0.5f);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm, R.id.btn_return, R.id.btn_jump})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The dialog is dismissed before the listener runs, and the listener receives
                // underTime as it stands, which is "" if the date was never changed.
                dismiss();
                listen.btnConfirm(underTime);
                break;
            case R.id.btn_return:
                // Restores the day the picker opened on, the latest selectable day (the day before
                // endTime), both in the returned value and in the picker.
                underTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date(datepicker.getMaxDate()));
                String[] max = underTime.split("-");
                // init installs this listener in place of the old one; the new listener pads the
                // same way.
                datepicker.init(Integer.valueOf(max[0]), Integer.valueOf(max[1]) - 1, Integer.valueOf(max[2]), new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        if (monthOfYear + 1 < 10) {
                            if (dayOfMonth < 10) {
                                underTime = year + "-" + 0 + (monthOfYear + 1) + "-" + 0 + dayOfMonth;
                            } else {
                                underTime = year + "-" + 0 + (monthOfYear + 1) + "-" + dayOfMonth;
                            }
                        } else if (dayOfMonth < 10) {
                            underTime = year + "-" + (monthOfYear + 1) + "-" + 0 + dayOfMonth;
                        } else {
                            underTime = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        }
                    }
                });
                break;
            case R.id.btn_jump:
                // An empty field does nothing. Non-numeric text makes Integer.valueOf throw
                // NumberFormatException.
                if (etDay.getText().length() != 0) {
                    // The count starts from endTime itself, not from the picker's max date, so
                    // entering 1 lands on the latest selectable day.
                    long time = DateUtil.dateUtil2(endtime).getTime();
                    // Steps back whole calendar days in the device time zone. For example, 3 days
                    // back from 2020-03-05 gives 2020-03-02.
                    int daysBack = Integer.valueOf(etDay.getText().toString());
                    Calendar jump = Calendar.getInstance();
                    jump.setTimeInMillis(time);
                    jump.add(Calendar.DAY_OF_MONTH, -daysBack);
                    long jumpMillis = jump.getTimeInMillis();
                    SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
                    String times = sdr.format(new Date(jumpMillis));
                    // underTime is set here so that confirm reports the jumped-to day even if the
                    // picker never reports a change.
                    underTime = times;
                    // This local array shadows the field split, which keeps endTime's parts.
                    String[] split = times.split("-");
                    datepicker.init(Integer.valueOf(split[0]), Integer.valueOf(split[1]) - 1, Integer.valueOf(split[2]), new DatePicker.OnDateChangedListener() {
                        @Override
                        public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                            if (monthOfYear + 1 < 10) {
                                if (dayOfMonth < 10) {
                                    underTime = year + "-" + 0 + (monthOfYear + 1) + "-" + 0 + dayOfMonth;
                                } else {
                                    underTime = year + "-" + 0 + (monthOfYear + 1) + "-" + dayOfMonth;
                                }
                            } else if (dayOfMonth < 10) {
                                underTime = year + "-" + (monthOfYear + 1) + "-" + 0 + dayOfMonth;
                            } else {
                                underTime = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                            }
                        }
                    });
                }
                break;
        }
    }

}
