/*
 * Shows a filter dialog with begin and end date fields, a status dropdown, a type dropdown and an
 * operator text box, and passes the chosen values to a callback when the confirm button is
 * pressed. onCreate inflates the layout, binds the views and then attaches the listeners, and the
 * listeners depend on those bound fields. Each date field opens a date picker that starts on
 * today, and a tap on its right-hand icon clears it. The status and type fields each open a list
 * built from the arrays given to the constructor. On confirm, the status label becomes a code and
 * an equal begin and end date is widened by one day before the callback runs.
 */
package com.taldalin.app.shopkeeper.widget;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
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

import com.sylanix.takeout.merchant.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FrozenBreadBaoHuoShaiXuanDialog extends Dialog {
    @Bind(R.id.tv_BeginTime_shaixuan_dialog)
    TextView mTvBeginTime;
    @Bind(R.id.tv_EndTime_shaixuan_dialog)
    TextView mTvEndTime;
    @Bind(R.id.tv_Status_shaixuan_dialog)
    TextView mTvStatus;
    @Bind(R.id.tv_type_shaixuan_dialog)
    TextView mTvType;


    @Bind(R.id.edt_Operator_shaixuan_dialog)
    EditText mEdtOperator;
    @Bind(R.id.btn_shaixuan_dialog)
    Button mBtnShaixuanDialog;
    @Bind(R.id.ll_Operator_shaixuan_dialog)
    LinearLayout mLlOperator;
    /**
     * Parent context for the date pickers; the popup layouts are inflated through the dialog's own
     * inflater instead.
     */
    private final Context mContext;
    /**
     * May be null, in which case the confirm button does nothing.
     */
    private BaoHuoShaiXuanInteface mInteface;
    /**
     * Refreshed by date() before each picker opens; the month is 0-based, as Calendar returns it.
     */
    private int mYear;//当前年
    private int mMonth;//当前月
    private int mDay;//当前日


    /**
     * A new window replaces this one on every click of the status field.
     */
    private PopupWindow mPopupWindow;
    /**
     * Labels for the status list; if null, the list has no rows. The type labels below behave the
     * same way.
     */
    private final String[] mStrings;
    private final String[] mTypeStrings;
    private PopupWindow mTypePopupWindow;

    public FrozenBreadBaoHuoShaiXuanDialog(Context context, BaoHuoShaiXuanInteface inteface, String[] strings, String[] typeStrings) {
        super(context, R.style.agree_dialog);
        mContext = context;
        mInteface = inteface;
        mStrings = strings;
        mTypeStrings = typeStrings;
        setCanceledOnTouchOutside(true);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because binding looks the ids up in this content
        // view.
        setContentView(R.layout.frozen_bread_baohuo_shaixuan_dialog);
        initView();
        initLister();
    }

    private void initView() {
        ButterKnife.bind(this);
        Resources resources = getContext().getResources();
        Drawable dao = resources.getDrawable(R.drawable.daosanjiao);
        int width = (int) (resources.getDimension(R.dimen.x20dp));
        // setCompoundDrawables does not set bounds itself, so each drawable is sized here to an
        // x20dp square first; one instance is shared by both fields that show it.
        dao.setBounds(0, 0, width, width);
        mTvStatus.setCompoundDrawables(null, null, dao, null);
        mTvType.setCompoundDrawables(null, null, dao, null);
        Drawable closeDrawable = resources.getDrawable(R.drawable.dish_close);
        closeDrawable.setBounds(0, 0, width, width);
        // The touch listeners read this end-position icon (index 2) to detect a tap on the clear
        // area.
        mTvBeginTime.setCompoundDrawables(null, null, closeDrawable, null);
        mTvEndTime.setCompoundDrawables(null, null, closeDrawable, null);
    }

    private void initLister() {
        mTvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the field's measured width so the dropdown lines up with the field.
                int width = mTvStatus.getMeasuredWidth();
                initPopupWindow(width);
                if (!mPopupWindow.isShowing()) {
                    mPopupWindow.showAsDropDown(mTvStatus);
                }
            }
        });
        mTvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int width = mTvType.getMeasuredWidth();
                initTypePopupWindow(width);
                if (!mTypePopupWindow.isShowing()) {
                    mTypePopupWindow.showAsDropDown(mTvType);
                }
            }
        });
        mBtnShaixuanDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInteface != null) {
                    // The placeholder label becomes empty, the four known labels become 0, 1, 2
                    // and -1, and any other text is passed through unchanged.
                    String text = mTvStatus.getText().toString();


                    if ("请选择".equals(text)) {
                        text = "";
                    } else if ("待处理".equals(text)) {
                        text = "0";
                    } else if ("已处理".equals(text)) {
                        text = "1";
                    } else if ("不通过".equals(text)) {
                        text = "2";
                    } else if ("已删除".equals(text)) {
                        text = "-1";
                    }


                    String stringBegin = mTvBeginTime.getText().toString();
                    String stringEnd = mTvEndTime.getText().toString();
                    // Only when both dates are set and equal is the end moved forward a day: begin
                    // and end both "...-01-05" give end "...-01-06". Different or empty dates are
                    // passed on as shown.
                    if (!"".equals(stringBegin) && stringBegin.equals(stringEnd)) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(getMilliseconds(stringEnd));
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                        Date nowTime = calendar.getTime();
                        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd");
                        stringEnd = sdFormatter.format(nowTime);
                    }

                    // Arguments follow the interface order; the type label is passed as displayed,
                    // with no mapping to a code.
                    mInteface.setSure(stringBegin, stringEnd, text, mEdtOperator.getText().toString(),mTvType.getText().toString());
                }
            }
        });


        mTvBeginTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // date() runs first, so the picker opens on today instead of the date chosen
                // earlier.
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

        //点击右侧清空图标时，清空起始时间
        mTvBeginTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 is the end drawable; if it is absent, every touch passes through to the
                // click listener.
                Drawable drawableEnd = mTvBeginTime.getCompoundDrawables()[2];

                if (null == drawableEnd) return false;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Log.d("onTouch", "onTouch: motionEvent.getX() " + event.getX() + ",   " + mTvBeginTime.getWidth() + ",   " + mTvBeginTime.getPaddingRight() + ",   " + drawableEnd.getIntrinsicWidth());
                    // The clear zone is a strip x30dp wide just inside the right padding. With
                    // width 300, padding 10 and x30dp 40, any x above 250 clears the field.
                    // Returning true consumes the up event, so the click listener does not open
                    // the picker.
                    if (event.getAction() == MotionEvent.ACTION_UP && (event.getX() > (mTvBeginTime.getWidth() - mTvBeginTime.getPaddingRight() - (int) (getContext().getResources().getDimension(R.dimen.x30dp))))) {
                        mTvBeginTime.setText("");
                        return true;
                    }

                }
                return false;
            }
        });

        //点击右侧清空图标时，清空结束时间
        mTvEndTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Drawable drawableEnd = mTvEndTime.getCompoundDrawables()[2];

                if (null == drawableEnd) return false;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Uses the same clear-zone test as the begin field.
                    if (event.getAction() == MotionEvent.ACTION_UP && (event.getX() > (mTvEndTime.getWidth() - mTvEndTime.getPaddingRight() - (int) (getContext().getResources().getDimension(R.dimen.x30dp))))) {
                        mTvEndTime.setText("");
                        return true;
                    }

                }
                return false;
            }
        });
    }

    private void beginTimePickerDialog() {
        DatePickerDialog pickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // format yields zero-padded yyyy-MM-dd, the form the confirm handler compares and
                // parses.
                mTvBeginTime.setText(format(year, monthOfYear, dayOfMonth));

            }
        }, mYear, mMonth, mDay) {

            @Override
            protected void onStop() {
                //覆盖父类的onStop方法，不调用super.onStop()
            }
        };
        // The picker can be dismissed by back or by an outside touch, leaving the field unchanged.
        pickerDialog.setCancelable(true);
        pickerDialog.setCanceledOnTouchOutside(true);
        pickerDialog.setTitle("请选择日期");
        pickerDialog.show();
    }

    private void endTimePickerDialog() {
        DatePickerDialog pickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Written independently of the begin field, so the end can be earlier than the
                // begin.
                mTvEndTime.setText(format(year, monthOfYear, dayOfMonth));


            }
        }, mYear, mMonth, mDay) {

            @Override
            protected void onStop() {
                //覆盖父类的onStop方法，不调用super.onStop()
            }
        };
        pickerDialog.setCancelable(true);
        pickerDialog.setCanceledOnTouchOutside(true);
        pickerDialog.setTitle("请选择日期");
        pickerDialog.show();
    }

    /**
     * Strips the dashes and appends "0000" so a yyyy-MM-dd string becomes 12 digits matching the
     * pattern. Empty input returns 0, and so does unparsable input, after its stack trace is
     * printed.
     */
    private long getMilliseconds(String time) {
        long milliseconds = 0;
        SimpleDateFormat sdf;
        try {
            if (!"".equals(time)){
                time=time.replaceAll("-", "")
                        + "0000";
                sdf = new SimpleDateFormat("yyyyMMddhhmm");
                milliseconds = sdf.parse(time).getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return milliseconds;

    }


    private long getMilliseconds(int year, int monthOfYear, int dayOfMonth) {
        // The dashes are removed here and again in getMilliseconds, which does nothing the
        // second time.
        String datetime = format(year, monthOfYear, dayOfMonth).replaceAll("-", "");
        return getMilliseconds(datetime);

    }


    /**
     * monthOfYear is 0-based, as Calendar and DatePicker give it, so 1 is added before padding;
     * month index 0 and day 5 give "year-01-05".
     */
    private String format(int year, int monthOfYear, int dayOfMonth) {
        String monthValueOf = String.valueOf(monthOfYear + 1);
        String dayOfMonthValueOf = String.valueOf(dayOfMonth);
        if (monthValueOf.length() == 1) {
            monthValueOf = "0" + monthValueOf;
        }
        if (dayOfMonthValueOf.length() == 1) {
            dayOfMonthValueOf = "0" + dayOfMonthValueOf;
        }
        return year + "-" + monthValueOf + "-" + dayOfMonthValueOf;
    }


    //设置默认时间
    private void date() {
        //初始化当前时间为默认显示时间
        Calendar c = Calendar.getInstance();
        // Reads the current date in the device's default time zone each time date() is called.
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH); //0-11
        mDay = c.get(Calendar.DAY_OF_MONTH);//按月计算

    }


    /**
     * Builds a fresh window and list on every call. Passing true makes the window focusable, and
     * with a background drawable set, a touch outside dismisses it.
     */
    private void initPopupWindow(int width) {
        View popupWindowView = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);

        //窗口宽度
        mPopupWindow = new PopupWindow(popupWindowView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        ColorDrawable dw = new ColorDrawable(0xfffdffff);
        //设置窗口显示的背景
        mPopupWindow.setBackgroundDrawable(dw);
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // The list in the shared popup layout has this id; both dropdowns use that layout.
        ListView listView = (ListView) popupWindowView.findViewById(R.id.ll_popup_window);
        listView.setAdapter(
                new BaseAdapter() {
                    @Override
                    public int getCount() {
                        // A null label array gives an empty list rather than a failure.
                        return null == mStrings ? 0 : mStrings.length;
                    }

                    @Override
                    public Object getItem(int position) {
                        // getItem returns null and getItemId returns 0; the item click handler
                        // reads mStrings by position, so neither value is used there.
                        return null;
                    }

                    @Override
                    public long getItemId(int position) {
                        return 0;
                    }

                    @Override
                    public View getView(final int position, View convertView, ViewGroup parent) {

                        ViewHolder holder;
                        // A new row is inflated only when no recycled view is supplied; otherwise
                        // the holder stored in its tag is reused, which avoids repeated
                        // findViewById calls.
                        if (convertView == null) {
                            convertView = getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);
                            holder = new ViewHolder();
                            holder.text = (TextView) convertView.findViewById(R.id.tv_filtrate_popup_window_item);
                            convertView.setTag(holder);
                        } else {
                            holder = (ViewHolder) convertView.getTag();
                        }
                        holder.text.setText(mStrings[position]);
                        return convertView;
                    }


                    class ViewHolder {
                        TextView text;
                    }
                }
        );
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Puts the chosen label into the status field, where the confirm handler later
                // maps it to a code.
                mTvStatus.setText(mStrings[position]);
                mPopupWindow.dismiss();

            }
        });


    }


    /**
     * Same construction as initPopupWindow, but it fills the type field from mTypeStrings.
     */
    private void initTypePopupWindow(int width) {
        View popupWindowView = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);

        //窗口宽度
        mTypePopupWindow = new PopupWindow(popupWindowView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        ColorDrawable dw = new ColorDrawable(0xfffdffff);
        //设置窗口显示的背景
        mTypePopupWindow.setBackgroundDrawable(dw);
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        ListView listView = (ListView) popupWindowView.findViewById(R.id.ll_popup_window);
        listView.setAdapter(
                new BaseAdapter() {
                    @Override
                    public int getCount() {
                        // Null-safe in the same way as the status list.
                        return null == mTypeStrings ? 0 : mTypeStrings.length;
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
                    public View getView(final int position, View convertView, ViewGroup parent) {

                        ViewHolder holder;
                        if (convertView == null) {
                            convertView = getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);
                            holder = new ViewHolder();
                            holder.text = (TextView) convertView.findViewById(R.id.tv_filtrate_popup_window_item);
                            convertView.setTag(holder);
                        } else {
                            holder = (ViewHolder) convertView.getTag();
                        }
                        holder.text.setText(mTypeStrings[position]);
                        return convertView;
                    }


                    class ViewHolder {
                        TextView text;
                    }
                }
        );
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The label is stored as shown and later passed to the callback unchanged.
                mTvType.setText(mTypeStrings[position]);
                mTypePopupWindow.dismiss();

            }
        });


    }

    /**
     * 控制操作人一栏的显示隐藏
     *
     * @param visibility 隐藏还是显示
     */
    public void setOperatorVisibility(int visibility) {
        // Takes a View visibility constant. The row is only bound in onCreate, so this must be
        // called after the dialog has been created.
        mLlOperator.setVisibility(visibility);
    }



    public interface BaoHuoShaiXuanInteface {
        /**
         * Receives the begin date, the possibly widened end date, the status code, the operator
         * text and the type label, in that order.
         */
        void setSure(String StartApplyTime, String EndApplyTime, String Status, String OperatorName,String Type);
    }

}
