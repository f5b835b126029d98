/*
 * Shows a filter dialog with two order-number inputs and a begin/end date range, and passes the
 * chosen values to a listener. Tapping a date label first resets the picker's start values to
 * today through date(). It then opens a DatePickerDialog whose callback checks the new date
 * against the other label and either writes it as yyyy-MM-dd or clears it with a toast. Dates are
 * compared by parsing label text back into epoch milliseconds with getMilliseconds, where 0 means
 * no date. On confirm, a range whose begin and end fall on the same day has its end moved one day
 * later before setSure is called.
 */
package com.taldalin.app.shopkeeper.widget;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class RefectTuiHuoShaiXuanDialog extends Dialog {

    private Context mContext;
    /**
     * May be null. Confirm and cancel then skip their callbacks, but confirm still clears the
     * inputs.
     */
    private RefectTuiHuoListShaiXuanListener mInteface;
    /**
     * Holds the year, zero-based month and day used to open both pickers. date() refreshes them to
     * today before each picker is shown, so a picker never opens on a previously chosen date.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    @Bind(R.id.tuihuo_baobiao_orderno)
    EditText mTuihuoBaobiaoOrderno;
    @Bind(R.id.tuihuo_baobiao_orderno_refect)
    EditText mTuihuoBaobiaoOrdernoRefect;
    @Bind(R.id.tuihuo_baobiao_begin_time)
    TextView mTuihuoBaobiaoBeginTime;
    @Bind(R.id.tuihuo_baobiao_end_time)
    TextView mTuihuoBaobiaoEndTime;
    @Bind(R.id.tuihuo_baobiao_cancel)
    TextView mTuihuoBaobiaoCancel;
    @Bind(R.id.tuihuo_baobiao_sure)
    TextView mTuihuoBaobiaoSure;


    public RefectTuiHuoShaiXuanDialog(Context context, RefectTuiHuoListShaiXuanListener mainInterface) {
        super(context, R.style.agree_dialog);
        mContext = context;
        this.mInteface = mainInterface;
        // Tapping outside cancels the dialog without calling the listener.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refect_tuihuo_shaixuan_dialog);
        // Binding must follow setContentView because the binder finds the widgets in that layout.
        // initListener then dereferences them.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.daosanjiao);
        int dimenStatus = (int) getContext().getResources().getDimension(R.dimen.x20dp);
        drawable.setBounds(0, 0, dimenStatus, dimenStatus);

    }

    private void initData() {

    }

    private void initListener() {

        mTuihuoBaobiaoSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInteface != null) {
                    // Text is read as shown. Empty fields pass through as empty strings, and an
                    // empty begin date skips the same-day adjustment below.
                    String orderNo = mTuihuoBaobiaoOrderno.getText().toString();
                    String refectOrderNo = mTuihuoBaobiaoOrdernoRefect.getText().toString();
                    String beginTime = mTuihuoBaobiaoBeginTime.getText().toString();
                    String endTime = mTuihuoBaobiaoEndTime.getText().toString();
                    // same begin and end day: move the end date to the following day
                    if (!"".equals(beginTime) && beginTime.equals(endTime)) {
                        // One calendar day, so a 23- or 25-hour day still lands on the next date.
                        Calendar calendar = Calendar.getInstance();
                        // endTime has the yyyy-MM-dd form written by format, so getMilliseconds
                        // parses it as 00:00 local time on that day. For example, begin and end
                        // both ending in -03-31 send an end ending in -04-01.
                        calendar.setTimeInMillis(getMilliseconds(endTime));
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                        Date nowTime = calendar.getTime();
                        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd");
                        // The new end keeps the yyyy-MM-dd shape of the labels, while the end
                        // label itself still shows the original day.
                        endTime = sdFormatter.format(nowTime);
                    }
                    mInteface.setSure(orderNo, refectOrderNo, beginTime, endTime);
                }
                // Only the two order-number inputs are cleared. The date labels keep their values
                // for the next confirm.
                mTuihuoBaobiaoOrderno.setText("");
                mTuihuoBaobiaoOrdernoRefect.setText("");
            }
        });

        mTuihuoBaobiaoBeginTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refreshes mYear, mMonth and mDay first, because the picker takes them as its
                // initial date.
                date();
                beginTimePickerDialog();
            }
        });
        mTuihuoBaobiaoEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date();
                endTimePickerDialog();
            }
        });

        mTuihuoBaobiaoCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInteface != null) {
                    // The dialog does not dismiss itself; closing is left to the listener.
                    mInteface.dismissApplyDialog();
                }
            }
        });


    }

    /**
     * The picked end date is checked only against the begin label's text at the moment a date is
     * set.
     */
    private void endTimePickerDialog() {
        // 结束日期
        final DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                long beginTime;
                String time = mTuihuoBaobiaoBeginTime.getText().toString();
                // An empty begin label yields 0, which the check below treats as no lower bound.
                if ("".equals(time)) {
                    beginTime = 0;
                } else {
                    beginTime = getMilliseconds(time);
                }

                long endTime = getMilliseconds(year, monthOfYear, dayOfMonth);

                // Equal days pass, so begin and end may be the same day. A strictly earlier end
                // clears the label instead of keeping the old value.
                if (beginTime != 0 && beginTime > endTime) {
                    ToastUtil.showToast(mContext, "筛选截止日期不能小于开始日期!");
                    mTuihuoBaobiaoEndTime.setText("");
                } else {
                    // 结束日期
                    mTuihuoBaobiaoEndTime.setText(format(year, monthOfYear, dayOfMonth));
                }
            }
        }, mYear, mMonth, mDay) {
            // The empty body replaces the superclass's stop handling. Stopping the picker then
            // only dismisses it, and only onDateSet writes to the label.
            @Override
            protected void onStop() {

            }
        };
        datePickerDialog.setCancelable(true);
        datePickerDialog.setCanceledOnTouchOutside(true);
        datePickerDialog.setTitle("请选择日期");
        datePickerDialog.show();
    }

    /**
     * Works like endTimePickerDialog, but for the begin date, checked against the end label's
     * text.
     */
    private void beginTimePickerDialog() {
        // 开始日期
        final DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker datePicke, int year, int monthOfYear, int dayOfMonth) {
                long endTime;
                String time = mTuihuoBaobiaoEndTime.getText().toString();
                if ("".equals(time)) {
                    endTime = 0;
                } else {
                    // getMilliseconds also strips dashes, so the text parses the same with or
                    // without them.
                    endTime = getMilliseconds(time.replaceAll("-", ""));

                }

                long beginTime = getMilliseconds(year, monthOfYear, dayOfMonth);
                // A begin date later than the end clears the begin label and shows a toast. The
                // same day is allowed.
                if (endTime != 0 && beginTime > endTime) {
                    ToastUtil.showToast(mContext, "筛选开始日期不能大于截止日期!");
                    mTuihuoBaobiaoBeginTime.setText("");
                } else {
                    // 开始日期
                    mTuihuoBaobiaoBeginTime.setText(format(year, monthOfYear, dayOfMonth));
                }
            }
        }, mYear, mMonth, mDay) {
            @Override
            protected void onStop() {

            }
        };
        datePickerDialog.setCancelable(true);
        datePickerDialog.setCanceledOnTouchOutside(true);
        datePickerDialog.setTitle("请选择日期");
        datePickerDialog.show();
    }

    /**
     * Goes through format so that picker dates and label dates are parsed from the same digit text
     * and compare on equal terms. For example, monthOfYear 0 and dayOfMonth 5 become …0105 before
     * parsing.
     */
    private long getMilliseconds(int year, int monthOfYear, int dayOfMonth) {
        return getMilliseconds(format(year, monthOfYear, dayOfMonth).replaceAll("-", ""));
    }

    /**
     * Turns yyyy-MM-dd or yyyyMMdd text into epoch milliseconds at hour and minute zero in the
     * default time zone. Dashes are removed and 0000 is appended for the time, so …-03-07 becomes
     * …03070000. An empty string or unparseable text returns 0, which callers read as no date.
     */
    private long getMilliseconds(String time) {
        long milliseconds = 0;
        SimpleDateFormat sdf = null;
        try {
            if (!"".equals(time)) {
                String paddedTime = time.replaceAll("-", "");
                paddedTime = paddedTime + "0000";
                sdf = new SimpleDateFormat("yyyyMMddhhmm");
                milliseconds = sdf.parse(paddedTime).getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return milliseconds;
    }


    /**
     * Builds the yyyy-MM-dd label text. monthOfYear is zero-based as DatePickerDialog reports it,
     * so 1 is added, and single digits get a leading zero. For example, monthOfYear 8 and
     * dayOfMonth 3 give …-09-03.
     */
    private String format(int year, int monthOfYear, int dayOfMonth) {
        String minth = String.valueOf(monthOfYear + 1);
        String day = String.valueOf(dayOfMonth);
        if (minth.length() == 1) {
            minth = "0" + minth;
        }
        if (day.length() == 1) {
            day = "0" + day;
        }

        return year + "-" + minth + "-" + day;
    }


    /**
     * Calendar.MONTH is zero-based, which matches the month convention DatePickerDialog expects
     * for its initial date.
     */
    private void date() {
        Calendar ca = Calendar.getInstance();
        mYear = ca.get(Calendar.YEAR); // 获取年份
        mMonth = ca.get(Calendar.MONTH); // 获取月份
        mDay = ca.get(Calendar.DATE); // 获取日
    }

    /**
     * setSure receives the two order numbers as typed, plus date texts in yyyy-MM-dd form or
     * empty.
     */
    public interface RefectTuiHuoListShaiXuanListener {
        public void setSure(String orderNo, String refectOrderNo, String beginTime, String endTime);

        public void dismissApplyDialog();

    }
}
