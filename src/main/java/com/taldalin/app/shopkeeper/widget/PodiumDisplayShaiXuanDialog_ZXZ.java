/*
 * A filter dialog that collects a name, three begin/end date pairs and an all/yes/no choice, then
 * hands them to a callback. onCreate sets the layout, binds the views and adds the right-hand
 * icons, then wires the listeners. Tapping a date field opens a date picker seeded with today, and
 * lifting a finger over its right-edge icon clears it. The choice field opens a popup list, which
 * is built after layout so it can match the field's width. Confirm turns each date into a
 * day-start or day-end timestamp string and the choice into an Integer before calling the
 * callback.
 */
package com.taldalin.app.shopkeeper.widget;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.sylanix.takeout.merchant.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PodiumDisplayShaiXuanDialog_ZXZ extends Dialog {

    /**
     * Kept as BaseActivity because both the popup and its rows are inflated with its
     * getLayoutInflater, and the date picker is created on it.
     */
    private final BaseActivity mContext;
    /**
     * Receives the filter values on confirm. If it is null, confirm does nothing and the dialog
     * stays open.
     */
    private PodiumDisplayZXZInteface mInteface;
    /**
     * The bound fields are package-private so the generated binder in this package can assign them
     * directly, and their names must match the binder's.
     */
    @Bind(R.id.DTname_podium_display_zxz_dialog)
    EditText mDTname;
    @Bind(R.id.CLBegTime_podium_display_zxz_dialog)
    TextView mCLBegTime;
    @Bind(R.id.CLendTime_podium_display_zxz_dialog)
    TextView mCLendTime;
    @Bind(R.id.CLEBegTime_podium_display_zxz_dialog)
    TextView mCLEBegTime;
    @Bind(R.id.CLTEndTime_podium_display_zxz_dialog)
    TextView mCLTEndTime;
    @Bind(R.id.IMGbegTime_podium_display_zxz_dialog)
    TextView mIMGbegTime;
    @Bind(R.id.IMGendTime_podium_display_zxz_dialog)
    TextView mIMGendTime;
    @Bind(R.id.tv_IsKeyDisplays)
    TextView mTvIsKeyDisplays;
    @Bind(R.id.cancel_podium_display_zxz_dialog)
    TextView mCancel;
    @Bind(R.id.confirm_podium_display_zxz_dialog)
    TextView mConfirm;
    /**
     * Built only in the runnable posted to mTvIsKeyDisplays in initLister, so it is null until
     * that runnable has run.
     */
    private PopupWindow mPopupWindow;
    /**
     * The popup rows appear in this order, and confirm reads the chosen text back by value, not by
     * position.
     */
    private final List<String> isKeyDisplays = Arrays.asList("全部", "是", "否");

    public PodiumDisplayShaiXuanDialog_ZXZ(BaseActivity context, PodiumDisplayZXZInteface inteface) {
        super(context, R.style.agree_dialog);
        mContext = context;
        mInteface = inteface;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initView, because ButterKnife.bind looks up the
        // views in it, and initLister needs the bound fields.
        setContentView(R.layout.podium_display_zxz_dialog);
        initView();
        initLister();
    }

    private void initView() {
        ButterKnife.bind(this);

        // setCompoundDrawables draws a drawable using the bounds it already has, so both icons get
        // an explicit square of x20dp per side first.
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.daosanjiao);
        int width = (int) getContext().getResources().getDimension(R.dimen.x20dp);
        drawable.setBounds(0, 0, width, width);
        Drawable closeDrawable = getContext().getResources().getDrawable(R.drawable.dish_close);
        closeDrawable.setBounds(0, 0, width, width);

        // The six date fields share one close icon in the right slot, index 2, which their touch
        // listeners check before clearing.
        mCLBegTime.setCompoundDrawables(null, null, closeDrawable, null);
        mCLendTime.setCompoundDrawables(null, null, closeDrawable, null);
        mCLEBegTime.setCompoundDrawables(null, null, closeDrawable, null);
        mCLTEndTime.setCompoundDrawables(null, null, closeDrawable, null);
        mIMGbegTime.setCompoundDrawables(null, null, closeDrawable, null);
        mIMGendTime.setCompoundDrawables(null, null, closeDrawable, null);

        // The choice field shows the other icon on the right instead of a close icon.
        mTvIsKeyDisplays.setCompoundDrawables(null, null, drawable, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initLister() {
        // Cancel dismisses without calling the callback, so nothing typed or picked is reported.
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInteface != null) {
                    String DTName = mDTname.getText().toString();
                    String CLBegTime = mCLBegTime.getText().toString();
                    // An empty field stays empty, and a picked date gets a start-of-day time. For
                    // example "2016-03-21" becomes "2016-03-21 00:00:00".
                    if ("".equals(CLBegTime)) {
                        CLBegTime = "";
                    } else {
                        CLBegTime += " 00:00:00";
                    }
                    String CLendTime = mCLendTime.getText().toString();
                    if ("".equals(CLendTime)) {
                        CLendTime = "";
                    } else {
                        // End fields get 23:59:59, so "2016-03-21" becomes "2016-03-21 23:59:59"
                        // and the whole end day falls inside the range.
                        CLendTime += " 23:59:59";
                    }
                    String CLEBegTime = mCLEBegTime.getText().toString();
                    if ("".equals(CLEBegTime)) {
                        CLEBegTime = "";
                    } else {
                        CLEBegTime += " 00:00:00";
                    }
                    String CLTEndTime = mCLTEndTime.getText().toString();
                    if ("".equals(CLTEndTime)) {
                        CLTEndTime = "";
                    } else {
                        CLTEndTime += " 23:59:59";
                    }
                    String IMGBegTime = mIMGbegTime.getText().toString();
                    if ("".equals(IMGBegTime)) {
                        IMGBegTime = "";
                    } else {
                        IMGBegTime += " 00:00:00";
                    }
                    String IMGEndTime = mIMGendTime.getText().toString();
                    if ("".equals(IMGEndTime)) {
                        IMGEndTime = "";
                    } else {
                        IMGEndTime += " 23:59:59";
                    }
                    // "否" maps to 0 and "是" to 1. "全部", or any text before a choice is made,
                    // leaves null.
                    Integer IsKeyDisplay = null;
                    switch (mTvIsKeyDisplays.getText().toString()) {
                        case "否":
                            IsKeyDisplay = 0;
                            break;
                        case "是":
                            IsKeyDisplay = 1;
                            break;
                        default:
                            break;
                    }
                    // The arguments go out in this order: name, the three begin/end pairs, then
                    // the choice. Each date is either empty or carries a time.
                    mInteface.setSure(DTName, CLBegTime, CLendTime, CLEBegTime, CLTEndTime, IMGBegTime, IMGEndTime, IsKeyDisplay);
                }
            }
        });

        mCLBegTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // date() resets the seed to today on every tap, so the picker opens at today
                // rather than at the field's current value.
                date();
                timePickerDialog(mCLBegTime);
            }
        });

        // On ACTION_UP with x past width minus paddingRight minus x30dp, the field is cleared and
        // the event is consumed. Returning true stops the click from also opening the picker. With
        // width 300, padding 10 and x30dp of 30, any release with x above 260 clears the field.
        // Other touches return false, so a normal click still opens the picker.
        mCLBegTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean isConsume = false; // 是否消化该事件
                Drawable drawables = mCLBegTime.getCompoundDrawables()[2];
                if (drawables != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        if (motionEvent.getX() > (mCLBegTime.getWidth() - mCLBegTime.getPaddingRight() - (int) getContext().getResources().getDimension(R.dimen.x30dp))) {
                            mCLBegTime.setText("");
                            isConsume = true;
                        }
                    }
                }
                return isConsume;
            }
        });

        mCLendTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date();
                timePickerDialog(mCLendTime);
            }
        });

        // The same right-edge rule clears mCLendTime.
        mCLendTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean isConsume = false; // 是否消化该事件
                Drawable drawables = mCLendTime.getCompoundDrawables()[2];
                if (drawables != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        if (motionEvent.getX() > (mCLendTime.getWidth() - mCLendTime.getPaddingRight() - (int) getContext().getResources().getDimension(R.dimen.x30dp))) {
                            mCLendTime.setText("");
                            isConsume = true;
                        }
                    }
                }
                return isConsume;
            }
        });

        mCLEBegTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date();
                timePickerDialog(mCLEBegTime);
            }
        });

        // The same right-edge rule clears mCLEBegTime.
        mCLEBegTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean isConsume = false; // 是否消化该事件
                Drawable drawables = mCLEBegTime.getCompoundDrawables()[2];
                if (drawables != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        if (motionEvent.getX() > (mCLEBegTime.getWidth() - mCLEBegTime.getPaddingRight() - (int) getContext().getResources().getDimension(R.dimen.x30dp))) {
                            mCLEBegTime.setText("");
                            isConsume = true;
                        }
                    }
                }
                return isConsume;
            }
        });

        mCLTEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date();
                timePickerDialog(mCLTEndTime);
            }
        });

        // The same right-edge rule clears mCLTEndTime.
        mCLTEndTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean isConsume = false; // 是否消化该事件
                Drawable drawables = mCLTEndTime.getCompoundDrawables()[2];
                if (drawables != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        if (motionEvent.getX() > (mCLTEndTime.getWidth() - mCLTEndTime.getPaddingRight() - (int) getContext().getResources().getDimension(R.dimen.x30dp))) {
                            mCLTEndTime.setText("");
                            isConsume = true;
                        }
                    }
                }
                return isConsume;
            }
        });

        mIMGbegTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date();
                timePickerDialog(mIMGbegTime);
            }
        });

        // The same right-edge rule clears mIMGbegTime.
        mIMGbegTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean isConsume = false; // 是否消化该事件
                Drawable drawables = mIMGbegTime.getCompoundDrawables()[2];
                if (drawables != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        if (motionEvent.getX() > (mIMGbegTime.getWidth() - mIMGbegTime.getPaddingRight() - (int) getContext().getResources().getDimension(R.dimen.x30dp))) {
                            mIMGbegTime.setText("");
                            isConsume = true;
                        }
                    }
                }
                return isConsume;
            }
        });

        mIMGendTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date();
                timePickerDialog(mIMGendTime);
            }
        });

        // The same right-edge rule clears mIMGendTime.
        mIMGendTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean isConsume = false; // 是否消化该事件
                Drawable drawables = mIMGendTime.getCompoundDrawables()[2];
                if (drawables != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        if (motionEvent.getX() > (mIMGendTime.getWidth() - mIMGendTime.getPaddingRight() - (int) getContext().getResources().getDimension(R.dimen.x30dp))) {
                            mIMGendTime.setText("");
                            isConsume = true;
                        }
                    }
                }
                return isConsume;
            }
        });

        mTvIsKeyDisplays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This depends on mPopupWindow having been built by the posted runnable below. The
                // isShowing check stops a second call to showAsDropDown while the popup is open.
                if (!mPopupWindow.isShowing()) {
                    mPopupWindow.showAsDropDown(mTvIsKeyDisplays);
                }
            }
        });

        // The runnable runs after the field is laid out, so getWidth returns its measured width
        // and the popup lines up with it.
        mTvIsKeyDisplays.post(new Runnable() {
            @Override
            public void run() {
                initPopupWindow(mTvIsKeyDisplays.getWidth());
            }
        });
    }

    /**
     * The popup has a fixed width, wraps its content in height and is focusable. A background
     * drawable is set, so a touch outside closes it.
     */
    private void initPopupWindow(int width) {
        View popupWindow = mContext.getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
        popupWindow.setBackgroundColor(Color.parseColor("#DDDDDD"));
        mPopupWindow = new PopupWindow(popupWindow, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable(0xFFFDFFFF);
        mPopupWindow.setBackgroundDrawable(dw);
        // Returning false leaves every touch for the list to handle.
        popupWindow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        ListView listView = (ListView) popupWindow.findViewById(R.id.ll_popup_window);
        // Rows come straight from isKeyDisplays. Only getCount and getView are used to draw them.
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return isKeyDisplays.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder;
                // A recycled row already carries its holder in its tag, so the inflate and
                // findViewById work happens only for new rows.
                if (convertView == null) {
                    convertView = mContext.getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);
                    holder = new ViewHolder();
                    holder.text = (TextView) convertView.findViewById(R.id.tv_filtrate_popup_window_item);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                String bean = isKeyDisplays.get(position);
                holder.text.setText(bean);
                return convertView;
            }

            class ViewHolder {
                TextView text;
            }
        });
        // The chosen text is written into the field, where confirm later maps it to an Integer,
        // and then the popup closes.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                String bean = isKeyDisplays.get(position);
                mTvIsKeyDisplays.setText(bean);
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * These seed the date picker. date() sets them, and mMonth is 0-based as Calendar gives it.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    /**
     * When a date is set, it is written into the given field in format's yyyy-MM-dd form, which
     * confirm later extends with a time.
     */
    private void timePickerDialog(final TextView textView) {
        DatePickerDialog picker = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                textView.setText(format(year, monthOfYear, dayOfMonth));
            }
        }, mYear, mMonth, mDay) {
            @Override
            protected void onStop() {

            }
        };

        // Back or an outside touch closes the picker without changing the field.
        picker.setCancelable(true);
        picker.setCanceledOnTouchOutside(true);

        picker.setTitle("请选择日期");
        picker.show();
    }

    //如果有字符串的话转换成毫秒，如果字符串为空返回0
    private long getMilliseconds(String time) {
        long milliseconds = 0;
        try {
            if (!"".equals(time)) {
                time = time.replaceAll("-", "");
                time += "0000";
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmm");
                milliseconds = sdf.parse(time).getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return milliseconds;
    }

    private long getMilliseconds(int year, int monthOfYear, int dayOfMonth) {
        // format gives "yyyy-MM-dd" and the dashes are dropped, so the string overload only
        // appends "0000" before parsing.
        return getMilliseconds(format(year, monthOfYear, dayOfMonth).replaceAll("-", ""));
    }

    //是日期格式化为比如2016-03-21的格式
    private String format(int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is 0-based, as DatePicker gives it, hence the +1. For example (2016, 2, 5)
        // becomes "2016-03-05".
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

    //初始化日期
    private void date() {
        // Uses the default Calendar, so "today" follows the device's time zone and locale.
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * setSure receives empty strings for unset dates and null for the all choice.
     */
    public interface PodiumDisplayZXZInteface {
        void setSure(String DTName, String CLBegTime, String CLendTime, String CLEBegTime, String CLTEndTime, String IMGBegTime, String IMGEndTime, Integer IsKeyDisplay);
    }
}
