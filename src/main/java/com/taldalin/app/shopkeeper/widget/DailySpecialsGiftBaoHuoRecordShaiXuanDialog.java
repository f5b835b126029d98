/*
 * A dialog that collects a begin date, an end date, a product code and a product name, and passes
 * them to a caller-supplied callback when the filter button is pressed. Tapping either date label
 * opens a date picker; the picked date is written back as yyyy-MM-dd unless it would put the begin
 * date after the end date. A tap on the right-hand icon of a date label clears it instead. Dates
 * are compared as epoch milliseconds parsed from the text the labels show, with an empty label
 * counting as 0, meaning no bound.
 */
package com.taldalin.app.shopkeeper.widget;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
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

public class DailySpecialsGiftBaoHuoRecordShaiXuanDialog extends Dialog {

    @Bind(R.id.tv_BeginTime_shaixuan_dialog)
    TextView mTvBeginTime;
    @Bind(R.id.tv_EndTime_shaixuan_dialog)
    TextView mTvEndTime;
    @Bind(R.id.btn_shaixuan_dialog)
    Button mBtnShaixuanDialog;
    @Bind(R.id.edt_ProductCode)
    EditText mEdtProductCode;
    @Bind(R.id.edt_ProductName)
    EditText mEdtProductName;


    private final Context mContext;
    /**
     * Initial year, month (0-based, as Calendar gives it) and day for the next date picker; date()
     * refreshes them to today before each picker opens.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    /**
     * Receives the filter values; when null, pressing the filter button does nothing.
     */
    private DailySpecialsGiftBaoHuoRecordInterface mInteface;

    public DailySpecialsGiftBaoHuoRecordShaiXuanDialog(Context context,
                                                       DailySpecialsGiftBaoHuoRecordInterface inteface) {
        super(context, R.style.agree_dialog);
        this.mContext = context;
        this.mInteface = inteface;

        // Tapping outside the dialog dismisses it without calling the callback.
        setCanceledOnTouchOutside(true);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daily_specials_gift_baohuo_record_shaixuan_dialog);
        // initView must run before initLister, because the listeners are attached to fields that
        // ButterKnife.bind assigns inside initView.
        initView();
        initLister();
    }

    /**
     * 控件初始化
     */
    private void initView() {

        ButterKnife.bind(this);

        int textSize = (int) getContext().getResources().getDimension(R.dimen.x20dp);
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.dish_close);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the icon is sized
        // here to a square x20dp on each side.
        drawable.setBounds(0, 0, textSize, textSize);
        // Both labels share this one drawable instance as their right-hand icon.
        mTvBeginTime.setCompoundDrawables(null, null, drawable, null);
        mTvEndTime.setCompoundDrawables(null, null, drawable, null);

    }

    private void initLister() {
        mBtnShaixuanDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInteface != null) {

                    String beginTime = mTvBeginTime.getText().toString();
                    String endTime = mTvEndTime.getText().toString();
                    String mProductCode = mEdtProductCode.getText().toString().trim();
                    String mProductName = mEdtProductName.getText().toString().trim();

                    // When both dates are set and equal, the end date moves one day later. For
                    // example, begin and end both ending in -03 become begin -03 and end -04, so
                    // the range the callback receives spans a whole day rather than zero length.
                    if (!"".equals(beginTime) && beginTime.equals(endTime)) {
                        // One calendar day added to midnight of the end date.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(getMilliseconds(endTime));
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                        Date nowTime = calendar.getTime();
                        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd");
                        endTime = sdFormatter.format(nowTime);
                    }
                    // Empty date strings are passed through unchanged; the product fields are
                    // trimmed.
                    mInteface.setSure(beginTime, endTime, mProductCode, mProductName);

                }
            }
        });
        mTvBeginTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //获取日历
                date();
                //日期选择对话框
                beginTimePickerDialog();
            }
        });
        mTvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //获取日历
                date();
                //日期选择对话框
                endTimePickerDialog();
            }
        });
        mTvBeginTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean isConsume = false;
                // Index 2 of getCompoundDrawables is the right-hand drawable, the clear icon set
                // in initView.
                Drawable drawableRight = mTvBeginTime.getCompoundDrawables()[2];

                if (drawableRight != null) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        Log.d("onTouch", "onTouch: motionEvent.getX() " + motionEvent.getX() + ",   " + mTvBeginTime.getWidth() + ",   " + mTvBeginTime.getPaddingRight() +
                                ",   " + (drawableRight.getIntrinsicWidth())
                        );
                        // The hit zone is the strip of width x30dp just inside the right padding.
                        // For example, with width 300, right padding 10 and x30dp at 30, a release
                        // at x greater than 260 clears the label.
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP
                                && motionEvent.getX() > (mTvBeginTime.getWidth() - mTvBeginTime.getPaddingRight() - (int) (getContext().getResources().getDimension(R.dimen.x30dp)))) {
                            mTvBeginTime.setText("");
                            // Returning true consumes the release, so the label's click listener
                            // does not open a date picker for a tap on the clear icon.
                            isConsume = true;
                            return isConsume;
                        }
                    }
                }
                return isConsume;
            }
        });
        mTvEndTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean isConsume = false;
                Drawable drawableRight = mTvEndTime.getCompoundDrawables()[2];

                if (drawableRight != null) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP
                                && motionEvent.getX() > (mTvEndTime.getWidth() - mTvEndTime.getPaddingRight() - (int) (getContext().getResources().getDimension(R.dimen.x30dp)))) {
                            mTvEndTime.setText("");
                            isConsume = true;
                            return isConsume;
                        }
                    }
                }
                return isConsume;
            }
        });
    }

    private void beginTimePickerDialog() {

        DatePickerDialog picker = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {


                String endTime = mTvEndTime.getText().toString();

                // An empty end label stays 0, which skips the ordering check so any begin date is
                // accepted.
                long endTimeLong = 0;
                if ("".equals(endTime)) {
                    endTimeLong = 0;
                } else {
                    // getMilliseconds accepts the date with or without hyphens.
                    endTimeLong = getMilliseconds(endTime.replaceAll("-", ""));
                }
                long beginTimeLong = getMilliseconds(year, monthOfYear, dayOfMonth);


                // A begin date later than the end date is rejected and the begin label is emptied
                // rather than left at its previous value; equal dates are accepted.
                if (endTimeLong != 0 && beginTimeLong > endTimeLong) {
                    ToastUtil.showToast(mContext, "筛选开始日期不能大于截止日期!");
                    mTvBeginTime.setText("");
                } else {
                    mTvBeginTime.setText(format(year, monthOfYear, dayOfMonth));
                }


            }
        }, mYear, mMonth, mDay) {
            // 空实现，不调用父类 onStop
            @Override
            protected void onStop() {
            }
        };
        picker.setCancelable(true);// 能够被取消
        picker.setCanceledOnTouchOutside(true);// 点击外部可以取消
        picker.setTitle("请选择日期");
        picker.show();
    }

    private void endTimePickerDialog() {

        DatePickerDialog picker = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {


                String beginTime = mTvBeginTime.getText().toString();

                long beginTimeLong = 0;
                if ("".equals(beginTime)) {
                    beginTimeLong = 0;
                } else {
                    // The begin label is parsed as shown, hyphens included; getMilliseconds strips
                    // them itself.
                    beginTimeLong = getMilliseconds(beginTime);
                }
                long endTimeLong = getMilliseconds(year, monthOfYear, dayOfMonth);

                // An end date earlier than the begin date is rejected and the end label is
                // emptied; equal dates are accepted.
                if (beginTimeLong != 0 && beginTimeLong > endTimeLong) {
                    ToastUtil.showToast(mContext, "筛选截止日期不能小于开始日期!");
                    mTvEndTime.setText("");
                } else {
                    mTvEndTime.setText(format(year, monthOfYear, dayOfMonth));
                }
            }
        }, mYear, mMonth, mDay) {
            // 空实现，不调用父类 onStop
            @Override
            protected void onStop() {
            }
        };
        picker.setCancelable(true);// 能够被取消
        picker.setCanceledOnTouchOutside(true);// 点击外部可以取消
        picker.setTitle("请选择日期");
        picker.show();
    }

    /**
     * Parses a yyyyMMdd or yyyy-MM-dd string as local midnight by appending 0000 for the hour and
     * minute. Returns 0 for an empty string or when parsing throws ParseException, and callers
     * treat 0 as no date.
     */
    private long getMilliseconds(String time) {

        long milliseconds = 0;
        try {
            if (!"".equals(time)) {
                String mtime = time.replaceAll("-", "") + "0000";
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmm");
                milliseconds = sdf.parse(mtime).getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return milliseconds;
    }

    /**
     * Converts picker values to milliseconds through the same text form the labels show, so a
     * picked date and a label's text compare on an equal footing.
     */
    private long getMilliseconds(int year, int monthOfYear, int dayOfMonth) {
        return getMilliseconds(format(year, monthOfYear, dayOfMonth).replaceAll("-", ""));
    }

    /**
     * Adds 1 to the 0-based picker month and zero-pads month and day to two digits; monthOfYear 8
     * with dayOfMonth 3 gives month 09 and day 03.
     */
    private String format(int year, int monthOfYear, int dayOfMonth) {
        String month = String.valueOf(monthOfYear + 1);
        String day = String.valueOf(dayOfMonth);
        if (month.length() == 1) {
            month = "0" + month;
        }
        if (day.length() == 1) {
            day = "0" + day;
        }
        return year + "-" + month + "-" + day;
    }

    /**
     * Resets the picker's starting date to today, so a picker opens on the current date, not on
     * the date already in the label.
     */
    private void date() {
        Calendar ca = Calendar.getInstance();//获取时间对象
        mYear = ca.get(Calendar.YEAR);  //年
        mMonth = ca.get(Calendar.MONTH); //月
        mDay = ca.get(Calendar.DAY_OF_MONTH); //日
    }

    /**
     * Callback for the filter values; either date may be an empty string when the user left it
     * unset.
     */
    public interface DailySpecialsGiftBaoHuoRecordInterface {
        void setSure(String beginTime, String endTime, String productCode, String productName);
    }
}
