/*
 * Shows a filter dialog for discount records and passes the chosen filter to a callback. The user
 * picks a begin date, an end date and a status from a dropdown list, and types an operator and a
 * promotion name. onCreate inflates the layout, binds the views and sets up the icons before
 * wiring the listeners, because the listeners use views bound in initView. Tapping a date label
 * opens a date picker seeded with today, while tapping its right-hand icon clears it. The confirm
 * button turns the status label into a code, widens a same-day range and calls
 * BaoHuoShaiXuanInteface.setSure.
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
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FreshFoodDiscountRecordShaiXuanDialog extends Dialog {


    private final Context mContext;
    /**
     * Options shown in the status dropdown, which may be null; a null array gives an empty list. A
     * label other than the four known status texts reaches the callback unchanged.
     */
    private final String[] mStrings;
    /**
     * mMonth holds the zero-based Calendar month, which DatePickerDialog expects.
     */
    private int mYear, mMonth, mDay;//获取对应的年、月、日
    /**
     * Rebuilt on each click of the status label, and null until the first click.
     */
    private PopupWindow mPopupWindow;
    @Bind(R.id.tv_BeginTime_shaixuan_dialog)
    TextView mTvBeginTime;
    @Bind(R.id.tv_EndTime_shaixuan_dialog)
    TextView mTvEndTime;
    @Bind(R.id.tv_Status_shaixuan_dialog)
    TextView mTvStatus;
    @Bind(R.id.edt_PromosName)
    EditText mEdtPromosName;
    @Bind(R.id.edt_Operator_shaixuan_dialog)
    EditText mEdtOperator;
    @Bind(R.id.btn_shaixuan_dialog)
    Button mBtnShaixuanDialog;
    /**
     * Receiver of the confirmed filter; when it is null, the confirm button does nothing.
     */
    private BaoHuoShaiXuanInteface mInteface;


    /**
     * Uses the agree_dialog style, and a touch outside the dialog cancels it.
     */
    public FreshFoodDiscountRecordShaiXuanDialog(Context context, BaoHuoShaiXuanInteface inteface, String[] strings) {
        super(context, R.style.agree_dialog);
        mContext = context;
        mInteface = inteface;
        mStrings = strings;
        setCanceledOnTouchOutside(true);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fresh_food_discount_record_shaixuan_dialog);
        initView();
        initLister();
    }

    private void initView() {
        // Binding must come first, because the code below uses mTvStatus, mTvBeginTime and
        // mTvEndTime, which are null until bound.
        ButterKnife.bind(this);
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.daosanjiao);
        int width = (int) getContext().getResources().getDimension(R.dimen.x20dp);
        // setCompoundDrawables draws nothing for a drawable without bounds, so each icon gets a
        // square of x20dp per side.
        drawable.setBounds(0, 0, width, width);
        mTvStatus.setCompoundDrawables(null, null, drawable, null);

        Drawable drawableClose = getContext().getResources().getDrawable(R.drawable.dish_close);
        drawableClose.setBounds(0, 0, width, width);
        // Both date labels share one close icon as their right drawable. It is index 2 of
        // getCompoundDrawables, which the touch listeners check before clearing.
        mTvBeginTime.setCompoundDrawables(null, null, drawableClose, null);
        mTvEndTime.setCompoundDrawables(null, null, drawableClose, null);


    }

    private void initLister() {

        mTvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dropdown is made as wide as the status label.
                int measuredWidth = mTvStatus.getMeasuredWidth();
                initPopupWindow(measuredWidth);
                if (!mPopupWindow.isShowing())
                    mPopupWindow.showAsDropDown(mTvStatus);
            }
        });

        mBtnShaixuanDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInteface == null) {
                    return;
                }
                //状态 0未审核 1审核通过 -1已删除

                String s = mTvStatus.getText().toString();

                if ("请选择".equals(s)) {
                    s = "";
                } else if ("未审核".equals(s)) {
                    s = "0";
                } else if ("已审核".equals(s)) {
                    s = "1";
                } else if ("已删除".equals(s)) {
                    s = "-1";
                }

                String beginTime = mTvBeginTime.getText().toString();
                String endTime = mTvEndTime.getText().toString();
                // The end date is adjusted only when a begin date is set; an empty begin date is
                // passed with any end date as is.
                if (!"".equals(beginTime)) {
                    // When begin and end are the same day, the end is moved one day later, so that
                    // day is covered. For example, both on the 5th gives an end of the 6th. If
                    // parsing fails, getMilliseconds returns 0 and the end becomes the day after
                    // the epoch.
                    if (beginTime.equals(endTime)) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(getMilliseconds(endTime));
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                        Date nextDay = calendar.getTime();
                        // The adjusted end date uses the same yyyy-MM-dd form that format() writes
                        // into the labels.
                        SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd");
                        endTime = sdformat.format(nextDay);
                    }
                }
                // Arguments follow setSure's order: begin date, end date, status code, operator,
                // then promotion name. The operator and name texts are passed untrimmed.
                mInteface.setSure(beginTime, endTime, s, mEdtOperator.getText().toString(), mEdtPromosName.getText().toString());
            }
        });


        mTvBeginTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // date() runs first, so the picker opens on the current day.
                date();
                beginTimePickerDialog();
            }
        });

        mTvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                date();
                endTimePickerDialog();
            }
        });


        // Clears the label when a finger lifts over its right edge, where the close icon sits.
        // Returning true consumes the ACTION_UP, so the click listener does not also open a
        // picker; every other event returns false and goes on to normal click handling. Example: a
        // 300 px wide label with 10 px right padding and an x30dp of 45 px clears when x is above
        // 245.
        mTvBeginTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                Drawable right = mTvBeginTime.getCompoundDrawables()[2];
                boolean flag = false;

                if (right != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {

                    int width = (int) getContext().getResources().getDimension(R.dimen.x30dp);
                    // Logs the touch position next to the label's width, its right padding and the
                    // icon width.
                    Log.d("onTouch", "onTouch: motionEvent.getX() " + motionEvent.getX() + ",  " + " " + mTvBeginTime.getWidth() + ",   " + mTvBeginTime.getPaddingRight() + ",   " + right.getIntrinsicWidth());
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP && (motionEvent.getX() > mTvBeginTime.getWidth() - mTvBeginTime.getPaddingRight() - width)) {
                        mTvBeginTime.setText("");
                        flag = true;
                    } else {
                        flag = false;
                    }

                }


                return flag;
            }
        });


        // Gives the end label the same clear-on-icon behavior as the begin label, without the log
        // line.
        mTvEndTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                Drawable right = mTvEndTime.getCompoundDrawables()[2];
                boolean flag = false;

                if (right != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {

                    int width = (int) getContext().getResources().getDimension(R.dimen.x30dp);
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP && (motionEvent.getX() > mTvEndTime.getWidth() - mTvEndTime.getPaddingRight() - width)) {
                        mTvEndTime.setText("");
                        flag = true;
                    } else {
                        flag = false;
                    }

                }


                return flag;
            }
        });
    }


    /**
     * Shows a picker that starts at mYear, mMonth and mDay, so callers set them with date() first.
     * Choosing a date writes it to the begin label in yyyy-MM-dd form.
     */
    private void beginTimePickerDialog() {
        DatePickerDialog picker = new DatePickerDialog(mContext,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker dp, int year,
                                          int monthOfYear, int dayOfMonth) {
                        //完成选择，更新TextView显示
                        mTvBeginTime.setText(format(year, monthOfYear, dayOfMonth));
                    }
                }
                , mYear, mMonth,
                mDay) {
            // This empty override replaces DatePickerDialog's own onStop handling.
            @Override
            protected void onStop() {

            }
        };
        picker.setCancelable(true);
        picker.setCanceledOnTouchOutside(true);
        picker.setTitle("请选择日期");
        picker.show();
    }

    /**
     * Mirrors beginTimePickerDialog but writes the chosen date into the end label.
     */
    private void endTimePickerDialog() {
        DatePickerDialog picker = new DatePickerDialog(mContext,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker dp, int year,
                                          int monthOfYear, int dayOfMonth) {
                        //完成选择，更新TextView显示
                        mTvEndTime.setText(format(year, monthOfYear, dayOfMonth));
                    }
                }
                , mYear, mMonth,
                mDay) {
            @Override
            protected void onStop() {

            }
        };
        picker.setCancelable(true);
        picker.setCanceledOnTouchOutside(true);
        picker.setTitle("请选择日期");
        picker.show();
    }

    /**
     * Parses a yyyy-MM-dd label back to epoch milliseconds in the default time zone. It removes
     * the dashes and appends 0000 for the hour and minute fields of yyyyMMddhhmm. An empty string,
     * or text that fails to parse, gives 0.
     */
    private long getMilliseconds(String dateString) {
        long milliseconds = 0;

        try {
            if (!"".equals(dateString)) {

                dateString = dateString.replaceAll("-", "") + "0000";
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmm");
                milliseconds = sdf.parse(dateString).getTime();//毫秒
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return milliseconds;
    }

    /**
     * Formats the parts with format() and strips the dashes. The other overload finds no dashes
     * left and appends 0000 before parsing.
     */
    private long getMilliseconds(int year, int monthOfYear, int dayOfMonth) {


        return getMilliseconds(format(year, monthOfYear, dayOfMonth).replaceAll("-", ""));
    }

    /**
     * Builds yyyy-MM-dd from DatePicker values. monthOfYear is zero-based, so it is incremented,
     * and single-digit parts get a leading zero. Example: monthOfYear 0 and dayOfMonth 5 give
     * month 01 and day 05.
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
     * Loads today's date from the default Calendar into the picker fields, keeping the month
     * zero-based.
     */
    private void date() {

        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR); // 获取当前年份
        mMonth = c.get(Calendar.MONTH);// 获取当前月份
        mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码

    }

    private void initPopupWindow(int width) {
        View view = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);

        // Sized to the given width and to its content height; the last argument makes the popup
        // focusable.
        mPopupWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //背景颜色

        ColorDrawable colorDrawable = new ColorDrawable(0xfffdffff);
        mPopupWindow.setBackgroundDrawable(colorDrawable);
        // The root view returns false for every touch, so touches go on to its children, such as
        // the list.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });


        ListView listView = (ListView) view.findViewById(R.id.ll_popup_window);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // A null option array gives zero rows instead of a NullPointerException.
                return mStrings != null ? mStrings.length : 0;
            }

            @Override
            public Object getItem(int i) {
                // The item click listener reads mStrings by position, so this dialog reads neither
                // the item nor its id.
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                ViewHolder viewHolder;

                // Inflates a new row only when the ListView has none to recycle. The row's
                // TextView is cached in the tag, so reusing the row skips findViewById.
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
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The chosen option becomes the status label text, which the confirm button later
                // maps to a code. The popup closes once an option is chosen.
                mTvStatus.setText(mStrings[i]);
                mPopupWindow.dismiss();

            }
        });


    }

    /**
     * Called by the confirm button. Status arrives as 0, 1, -1, an empty string or an unmapped
     * option label. Each date arrives in yyyy-MM-dd form or empty.
     */
    public interface BaoHuoShaiXuanInteface {
        void setSure(String BeginTime, String EndTime, String Status, String operator, String promosname);
    }
}
