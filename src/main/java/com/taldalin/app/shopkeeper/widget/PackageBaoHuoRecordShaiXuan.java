/*
 * A filter dialog with four inputs: a status chosen from a dropdown popup that lists mStrings,
 * begin and end dates chosen with DatePickerDialog, and an operator EditText whose row can be
 * hidden. Dates are kept as yyyy-MM-dd text in the two TextViews. Each picker turns its date into
 * local-midnight milliseconds and compares it with the other field, and rejects an inverted range
 * with a toast and by clearing the field it was setting. An up-tap on the right-hand icon area of
 * a date field clears it instead of opening the picker. Views are bound in onCreate, so
 * setOperatorVisibility and every listener work only after the dialog has been created.
 */
package com.taldalin.app.shopkeeper.widget;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PackageBaoHuoRecordShaiXuan extends Dialog {
    /**
     * The status options shown in the popup. A null array gives an empty list, because getCount
     * returns 0.
     */
    private final String[] mStrings;
    @Bind(R.id.tv_BeginTime_shaixuan_dialog)
    TextView mTvBeginTime;
    @Bind(R.id.tv_EndTime_shaixuan_dialog)
    TextView mTvEndTime;
    @Bind(R.id.tv_Status_shaixuan_dialog)
    TextView mTvStatus;
    @Bind(R.id.edt_Operator_shaixuan_dialog)
    EditText mEdtOperator;
    @Bind(R.id.btn_shaixuan_dialog)
    Button mBtnShaixuanDialog;
    private Context mContext;
    /**
     * May be null. The confirm handler reads the fields only when it is set.
     */
    private PackageBaoHuoRecordShaiXuanInteface mInteface;
    /**
     * Initial date for the pickers, zero-based month as Calendar gives it. date() refreshes these
     * fields just before each picker opens.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Rebuilt on every tap of the status field.
     */
    private PopupWindow mPopupWindow;
    @Bind(R.id.ll_Operator_shaixuan_dialog)
    LinearLayout mLlOperator;

    public PackageBaoHuoRecordShaiXuan(Context context, PackageBaoHuoRecordShaiXuanInteface inteface, String[] strings) {
        super(context, R.style.agree_dialog);
        mContext = context;
        mInteface = inteface;
        mStrings = strings;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baohuo_shaixuan_dialog);
        // initView binds the views that initLister then attaches listeners to, so it must run
        // first.
        initView();
        initLister();
    }

    private void initView() {
        ButterKnife.bind(this);

        // setCompoundDrawables draws a drawable at its current bounds, so each icon is given an
        // x20dp square before use.
        Drawable daosanjiao = getContext().getResources().getDrawable(R.drawable.daosanjiao);
        int dimension = (int) getContext().getResources().getDimension(R.dimen.x20dp);
        daosanjiao.setBounds(0, 0, dimension, dimension);
        mTvStatus.setCompoundDrawables(null, null, daosanjiao, null);

        // One drawable instance serves both date fields. Its right-hand area is the clear target
        // checked in the touch listeners below.
        Drawable kaiguan = getContext().getResources().getDrawable(R.drawable.dish_close);
        kaiguan.setBounds(0, 0, dimension, dimension);
        mTvBeginTime.setCompoundDrawables(null, null, kaiguan, null);
        mTvEndTime.setCompoundDrawables(null, null, kaiguan, null);

    }

    private void initLister() {
        mTvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击弹出一个popupwindow
                initPopupWindow(mTvStatus.getMeasuredWidth());
                if (!mPopupWindow.isShowing()) {
                    mPopupWindow.showAsDropDown(mTvStatus);
                }
            }
        });
        mBtnShaixuanDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInteface != null) {
                    // The status text is whatever the popup's item click last wrote into
                    // mTvStatus.
                    String status = mTvStatus.getText().toString();
                    if ("请选择".equals(status) || "待处理".equals(status)
                            || "已处理".equals(status) || "不通过".equals(status)
                            || !"已删除".equals(status)) {
                    }

                    String beginTime = mTvBeginTime.getText().toString();
                    String endTime = mTvEndTime.getText().toString();

                    // An empty begin date skips the date handling.
                    if ("".equals(beginTime)) {
                    } else {
                        // When begin and end are the same day, 86,400,000 ms is added to the end
                        // date's midnight and the result is formatted as yyyy-MM-dd, which gives
                        // the following day.
                        if (beginTime.equals(endTime)) {
                            long milliseconds = getMilliseconds(endTime);
                            Date nowTime = new Date(milliseconds + 24 * 60 * 60 * 1000);
                            SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd");
                            String retStrFormatNowDate = sdFormatter.format(nowTime);
                        }
                    }
                }
            }
        });
        mTvBeginTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // date() resets mYear, mMonth and mDay to today, so the picker always opens on the
                // current date, whatever the field shows.
                date();
                beginTimePickerDialog();
            }
        });
        mTvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date();
                endTimePickerDialog();
            }
        });
        // Returning true on an up event inside the icon area consumes it, so the click listener
        // does not open a picker. Every other touch returns false and reaches normal click
        // handling.
        mTvBeginTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean handled = false;
                // 取右边的图片
                Drawable drawable = mTvBeginTime.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null)
                    return false;
                //如果不是抬起事件，不再处理
                if (motionEvent.getAction() != MotionEvent.ACTION_UP)
                    return false;
                Log.d("onTouch", "onTouch: motionEvent.getX() " + motionEvent.getX() + ",   " + mTvBeginTime.getWidth() + ",   " + mTvBeginTime.getPaddingRight() + ",   " + drawable.getIntrinsicWidth());
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // Worked example: width 300, paddingRight 10 and an x30dp value of 30 mean
                    // that an up at x > 260 clears the field.
                    if (motionEvent.getX() > mTvBeginTime.getWidth() - mTvBeginTime.getPaddingRight() - (int) getContext().getResources().getDimension(R.dimen.x30dp)) {
                        mTvBeginTime.setText("");
                        handled = true;
                    }
                }
                return handled;
            }
        });
        // Same clear-on-icon behavior as the begin field, for the end date.
        mTvEndTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean handled = false;
                // 取右边的图片
                Drawable drawable = mTvEndTime.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null)
                    return false;
                //如果不是抬起事件，不再处理
                if (motionEvent.getAction() != MotionEvent.ACTION_UP)
                    return false;
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (motionEvent.getX() > mTvEndTime.getWidth() - mTvEndTime.getPaddingRight() - (int) getContext().getResources().getDimension(R.dimen.x30dp)) {
                        mTvEndTime.setText("");
                        handled = true;
                    }
                }
                return handled;
            }
        });
    }

    private void beginTimePickerDialog() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // An empty end field means there is no upper bound to check against.
                String end = mTvEndTime.getText().toString();
                long endTime = 0;
                if ("".equals(end)) {
                    endTime = 0;
                } else {
                    // The dashes are removed here, and getMilliseconds strips any dashes itself,
                    // so either form parses the same.
                    endTime = getMilliseconds(end.replaceAll("-", ""));
                }
                // monthOfYear is the picker's zero-based month. format adds one.
                long beginTime = getMilliseconds(year, monthOfYear, dayOfMonth);
                // An endTime of 0 covers both an empty field and a parse failure in
                // getMilliseconds, and either way the check is skipped.
                if (endTime == 0) {

                } else if (beginTime > endTime) {
                    ToastUtil.showToast(mContext, "筛选开始日期不能大于截止日期!");
                    mTvBeginTime.setText("");
                    return;
                }
                mTvBeginTime.setText(format(year, monthOfYear, dayOfMonth));
            }
        }, mYear, mMonth, mDay) {
            // The empty body means DatePickerDialog's own onStop does not run when this dialog
            // stops.
            @Override
            protected void onStop() {
            }
        };
        datePickerDialog.setCancelable(true);
        datePickerDialog.setCanceledOnTouchOutside(true);
        datePickerDialog.setTitle("请选择日期");
        datePickerDialog.show();
    }

    private void endTimePickerDialog() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                String begin = mTvBeginTime.getText().toString();
                long beginTime = 0;
                // A begin time of 0, from an empty field or a failed parse, skips the range check.
                if ("".equals(begin)) {
                    beginTime = 0;
                } else {
                    // The begin field holds yyyy-MM-dd. getMilliseconds strips the dashes
                    // itself.
                    beginTime = getMilliseconds(begin);
                }
                long endTime = getMilliseconds(year, monthOfYear, dayOfMonth);
                if (beginTime == 0) {
                } else if (beginTime > endTime) {
                    ToastUtil.showToast(mContext, "筛选截止日期不能小于开始日期!");
                    mTvEndTime.setText("");
                    return;
                }
                mTvEndTime.setText(format(year, monthOfYear, dayOfMonth));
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
     * Turns yyyy-MM-dd text into epoch milliseconds in the default time zone. Dashes are stripped
     * and "0000" is appended for hour and minute, giving yyyyMMdd0000 for the yyyyMMddhhmm
     * pattern. Empty input and a ParseException both return 0, which callers read as "no date".
     */
    private long getMilliseconds(String time) {
        long millis = 0;
        try {
            if (!"".equals(time)) {
                String s = time.replaceAll("-", "") + "0000";
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmm");
                millis = sdf.parse(s).getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * For example, (y, 2, 5) is formatted as "y-03-05", stripped to "y0305", and parsed to the
     * start of that day.
     */
    private long getMilliseconds(int year, int month, int day) {
        return getMilliseconds(format(year, month, day).replaceAll("-", ""));
    }

    /**
     * monthOfYear is zero-based, as Calendar and DatePicker give it. Month and day are zero-padded to
     * two digits: monthOfYear 2 and day 5 give "-03-05".
     */
    private String format(int year, int monthOfYear, int day) {
        String monthText = String.valueOf(monthOfYear + 1);
        String dayText = String.valueOf(day);
        if (monthText.length() == 1) {
            monthText = "0" + monthText;
        }
        if (dayText.length() == 1) {
            dayText = "0" + dayText;
        }
        return (year + "-" + monthText + "-" + dayText);
    }

    /**
     * Calendar.MONTH is zero-based, which is the form DatePickerDialog expects for its initial
     * month.
     */
    private void date() {
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR); //获取当前年份
        mMonth = c.get(Calendar.MONTH);//获取当前月份
        mDay = c.get(Calendar.DAY_OF_MONTH);//获取当日期
    }

    private void initPopupWindow(int width) {
        View inflate = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
        // Passing true makes the popup focusable, so it takes touch input while it is showing.
        mPopupWindow = new PopupWindow(inflate, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable(0xfffdffff);
        mPopupWindow.setBackgroundDrawable(dw);
        // Always returns false, so touches on the popup content go on to the list.
        inflate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean handled = false;
                return handled;
            }
        });
        ListView popupWindowList = (ListView) inflate.findViewById(R.id.ll_popup_window);
        BaseAdapter baseAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // One row per option. A null mStrings gives an empty list.
                return mStrings != null ? mStrings.length : 0;
            }

            @Override
            public Object getItem(int i) {
                // getItem and getItemId carry no data. The item click reads mStrings by position
                // instead.
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                ViewHolder viewHolder;
                // A recycled row keeps its TextView in the ViewHolder tag, so findViewById runs
                // once per inflated row.
                if (view == null) {
                    view = getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);
                    viewHolder = new ViewHolder();
                    viewHolder.text = (TextView) view.findViewById(R.id.tv_filtrate_popup_window_item);
                    view.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) view.getTag();
                }

                viewHolder.text.setText(mStrings[i]);
                return view;
            }

            class ViewHolder {
                TextView text;
            }

        };
        popupWindowList.setAdapter(baseAdapter);

        popupWindowList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Writes the chosen option into the status field, where the confirm handler reads
                // it, then closes the popup.
                mTvStatus.setText(mStrings[i]);
                mPopupWindow.dismiss();
            }
        });
    }

    public interface PackageBaoHuoRecordShaiXuanInteface {
        /**
         * Callback that takes the filter values as strings.
         */
        void setSure(String statusInt, String beginTime, String endTime, String wpms, String username, String name, String remark);
    }

    /**
     * mLlOperator is bound in onCreate, so this must be called after the dialog has been created.
     * It takes View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void setOperatorVisibility(int visibility) {
        mLlOperator.setVisibility(visibility);
    }
}
