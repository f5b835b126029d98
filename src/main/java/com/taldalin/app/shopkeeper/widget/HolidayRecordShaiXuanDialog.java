/*
 * Shows a filter dialog for holiday records: the user picks two date ranges with date pickers,
 * chooses a holiday name and a status from drop-down lists, and types an operator. When a callback
 * is set, the filter button hands all seven values as strings to that callback and closes the
 * dialog. onCreate must run first, since it sets the layout, binds the views through ButterKnife
 * and only then attaches the click listeners. date() refreshes mYear/mMonth/mDay just before each
 * picker opens. Each drop-down popup is rebuilt on every click from its label array, and choosing
 * an item writes the label into the field it hangs under.
 */
package com.taldalin.app.shopkeeper.widget;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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

public class HolidayRecordShaiXuanDialog extends Dialog {

    /**
     * Filled by ButterKnife.bind in initView; these fields are null until onCreate has run, so
     * none of them may be touched before the dialog is created.
     */
    @Bind(R.id.tv_BeginTime_shaixuan_dialog)
    TextView mTvBeginTime;

    @Bind(R.id.tv_EndTime_shaixuan_dialog)
    TextView mTvEndTime;

    @Bind(R.id.tv_HolidayName_shaixuan_dialog)
    TextView mTvHolidayName;

    @Bind(R.id.edt_Operator_shaixuan_dialog)
    EditText mEdtOperator;

    @Bind(R.id.btn_shaixuan_dialog)
    Button mBtnShaixuanDialog;

    @Bind(R.id.tv_OperateDate_BeginTime_shaixuan_dialog)
    TextView mTvOperateDateBeginTimeShaixuanDialog;

    @Bind(R.id.tv_OperateDate_EndTime_shaixuan_dialog)
    TextView mTvOperateDateEndTimeShaixuanDialog;

    /**
     * Shows the chosen status label; the filter button maps that label to a numeric code.
     */
    @Bind(R.id.tv_OperateId_shaixuan_dialog)
    TextView mTvOperateIdShaixuanDialog;
    /**
     * Acts as a reset control rather than as a date or list field.
     */
    @Bind(R.id.tv_clean_shaixuan_dialog)
    TextView mTvCleanShaixuanDialog;
    private final Context mContext;

    /**
     * Stores the callback, which may be null: in that case the filter button does nothing and
     * leaves the dialog open. Touching outside cancels the dialog without calling the callback.
     */
    public HolidayRecordShaiXuanDialog(Context context, HolidayRecordShaiXuanInteface inteface) {
        super(context, R.style.agree_dialog);
        mContext = context;
        mInteface = inteface;

        setCanceledOnTouchOutside(true);
    }

    private HolidayRecordShaiXuanInteface mInteface;
    /**
     * Receives the filter values in the order shown; empty strings stand for unset fields, the
     * date values carry what the date views show (format() writes them as yyyy-MM-dd), and the
     * status arrives as the code mapped from its label.
     */
    public interface HolidayRecordShaiXuanInteface{
        void setSure(String createTimeBegin,String createTimeEnd,String operateDateTimeBegin,String operateDateTimeEnd,String holidayName,String operator,String operateId);

    }

    /**
     * Order matters: the layout must be set before initView binds the views, and binding must
     * happen before initLister attaches listeners to those fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_holiday_record_shaixuan);
        initView();
        initLister();
    }



    /**
     * Both arrow icons share one Drawable instance sized to the x20dp dimension;
     * setCompoundDrawables uses the drawable's existing bounds, so setBounds must run first or the
     * icons would have no size.
     */
    private void initView() {
        ButterKnife.bind(this);

        Drawable xiala = getContext().getResources().getDrawable(R.drawable.daosanjiao);
        int drawableXY = (int) getContext().getResources().getDimension(R.dimen.x20dp);
        xiala.setBounds(0,0,drawableXY,drawableXY);
        mTvHolidayName.setCompoundDrawables(null,null,xiala,null);
        mTvOperateIdShaixuanDialog.setCompoundDrawables(null,null,xiala,null);

        // The close icon is drawn on the four date fields, but a click anywhere on those views
        // opens the picker; only the clean view empties them.
        Drawable close = getContext().getResources().getDrawable(R.drawable.dish_close);
        close.setBounds(0,0,drawableXY,drawableXY);
        mTvBeginTime.setCompoundDrawables(null,null,close,null);
        mTvEndTime.setCompoundDrawables(null,null,close,null);
        mTvOperateDateBeginTimeShaixuanDialog.setCompoundDrawables(null,null,close,null);
        mTvOperateDateEndTimeShaixuanDialog.setCompoundDrawables(null,null,close,null);

    }

    private void initLister() {
        mTvHolidayName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is rebuilt on every click with the field's measured width, so the list
                // matches the field even if its size changed; the isShowing check is made on the
                // new window, which is not yet showing.
                initHolidayNamePopupWindow(mTvHolidayName.getMeasuredWidth());
                if (!mHolidayNamePopupWindow.isShowing()) {
                    mHolidayNamePopupWindow.showAsDropDown(mTvHolidayName);
                }
            }
        });
        mTvOperateIdShaixuanDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initOperateIdPopupWindow(mTvOperateIdShaixuanDialog.getMeasuredWidth());
                if (!mOperateIdPopupWindow.isShowing()) {
                    mOperateIdPopupWindow.showAsDropDown(mTvOperateIdShaixuanDialog);
                }
            }
        });
        // Resets every field: the dates and the operator become empty, and the two list fields go
        // back to the placeholder that the filter button later turns into an empty string.
        mTvCleanShaixuanDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTvBeginTime.setText("");
                mTvEndTime.setText("");
                mTvOperateDateBeginTimeShaixuanDialog.setText("");
                mTvOperateDateEndTimeShaixuanDialog.setText("");
                mTvHolidayName.setText("请选择");
                mEdtOperator.setText("");
                mTvOperateIdShaixuanDialog.setText("请选择");
            }
        });


        mBtnShaixuanDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no callback set, the click is ignored and the dialog stays open.
                if (mInteface != null){

                    //起始日期和结束日期相同时，结束日期往后加一天
                    String createTimeBegin = mTvBeginTime.getText().toString();
                    String createTimeEnd = mTvEndTime.getText().toString();
                    // The shift changes only the end value passed on, not what the view shows; an
                    // empty begin skips it, so two empty fields stay empty. Month and year ends
                    // roll over through Calendar, so the 31st becomes the 1st of the next month.
                    if (!"".equals(createTimeBegin) && createTimeBegin.equals(createTimeEnd)) {
                        // One calendar day, so a 23- or 25-hour day still lands on the next date.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(getMilliseconds(createTimeEnd));
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                        Date nowTime = calendar.getTime();
                        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd");
                        createTimeEnd = sdFormatter.format(nowTime);
                    }
                    // The same one-day widening is applied to the operate-date range.
                    String operateDateTimeBegin = mTvOperateDateBeginTimeShaixuanDialog.getText().toString();
                    String operateDateTimeEnd = mTvOperateDateEndTimeShaixuanDialog.getText().toString();
                    if (!"".equals(operateDateTimeBegin) && operateDateTimeBegin.equals(operateDateTimeEnd)) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(getMilliseconds(operateDateTimeEnd));
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                        Date nowTime = calendar.getTime();
                        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd");
                        operateDateTimeEnd = sdFormatter.format(nowTime);
                    }
                    String holidayName = mTvHolidayName.getText().toString();
                    // The placeholder means no holiday was chosen, so an empty string is sent
                    // instead.
                    if ("请选择".equals(holidayName)){
                        holidayName = "";
                    }
                    String operateId = mTvOperateIdShaixuanDialog.getText().toString();
                    // Labels map to codes by their position in mOperateIdStrings: the first
                    // becomes "0", the second "1" and the third "2"; any other text is passed
                    // through unchanged.
                    if ("请选择".equals(operateId)){
                        operateId = "";
                    }else if ("未处理".equals(operateId)){
                        operateId = "0";
                    }else if ("已处理".equals(operateId)){
                        operateId = "1";
                    }else if ("发送中".equals(operateId)){
                        operateId = "2";
                    }
                    // The operator text is trimmed, so input made only of spaces is sent as an
                    // empty string.
                    mInteface.setSure(createTimeBegin,createTimeEnd,operateDateTimeBegin,operateDateTimeEnd,holidayName,mEdtOperator.getText().toString().trim(),operateId);
                    dismiss();
                }
            }
        });

        mTvBeginTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // date() resets mYear/mMonth/mDay to today, so the picker always opens on the
                // current date, not on the date the field already shows.
                date();

                final TextView textView = mTvBeginTime;
                timePickerDialog(textView);
            }
        });
        mTvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date();

                final TextView textView = mTvEndTime;
                timePickerDialog(textView);
            }
        });

        mTvOperateDateBeginTimeShaixuanDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date();

                final TextView textView = mTvOperateDateBeginTimeShaixuanDialog;
                timePickerDialog(textView);
            }
        });       mTvOperateDateEndTimeShaixuanDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date();

                final TextView textView = mTvOperateDateEndTimeShaixuanDialog;
                timePickerDialog(textView);
            }
        });
    }

    /**
     * Opens a DatePickerDialog that starts at mYear/mMonth/mDay, so date() must run beforehand;
     * the chosen date is written into the given view as yyyy-MM-dd through format(). Cancelling
     * leaves the view unchanged.
     */
    private void timePickerDialog(final TextView textView) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                textView.setText(format(year, monthOfYear, dayOfMonth));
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
     * Strips the dashes and appends "0000" for hour and minute, so a yyyy-MM-dd value becomes
     * yyyyMMdd0000, then parses it with yyyyMMddhhmm in the default time zone. An empty string or
     * a parse failure yields 0, and the failure is only printed.
     */
    private long getMilliseconds(String screenBeginTime) {
        long timeInMillis = 0L;
        try {
            if (!"".equals(screenBeginTime)) {
                String time = screenBeginTime.replaceAll("-", "") + "0000";

                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmm");
                timeInMillis = sdf.parse(time).getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeInMillis;
    }

    /**
     * Builds the yyyy-MM-dd string, removes its dashes and parses the result; the one-argument
     * version's own dash removal then finds none.
     */
    private long getMilliseconds(int year, int monthOfYear, int dayOfMonth) {
        return getMilliseconds(format(year, monthOfYear, dayOfMonth).replaceAll("-", ""));
    }

    /**
     * monthOfYear is zero-based, as Calendar and DatePicker give it, so 1 is added. Month and day
     * are padded to two digits, so month 0 and day 5 give "01" and "05"; the year is not padded.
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

    private int mYear;
    private int mMonth;
    private int mDay;

    private void date() {
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR); // 获取当前年份
        mMonth = c.get(Calendar.MONTH);// 获取当前月份
        mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
    }

    private PopupWindow mOperateIdPopupWindow;
    private String[] mOperateIdStrings = {"未处理","已处理","发送中",};

    /**
     * Each call creates a new focusable PopupWindow of the given width, holding a ListView of the
     * status labels, and replaces the previous window and adapter.
     */
    private void initOperateIdPopupWindow(int width) {
        View popupWindowView = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
        mOperateIdPopupWindow = new PopupWindow(popupWindowView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable(0xFFFDFFFF);
        mOperateIdPopupWindow.setBackgroundDrawable(dw);
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        ListView listView = (ListView) popupWindowView.findViewById(R.id.ll_popup_window);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // getItem and getItemId return placeholders; only getView and the click listener
                // read the array, by position.
                return mOperateIdStrings != null ? mOperateIdStrings.length : 0;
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
                // Rows are reused: a new row is inflated, with its TextView cached in a ViewHolder
                // tag, only when no recycled view is given.
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);
                    holder = new ViewHolder();
                    holder.text = (TextView) convertView.findViewById(R.id.tv_filtrate_popup_window_item);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.text.setText(mOperateIdStrings[position]);
                return convertView;
            }

            class ViewHolder {
                TextView text;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Writes the chosen label, which the filter button later maps to its code.
                mTvOperateIdShaixuanDialog.setText(mOperateIdStrings[position]);
                mOperateIdPopupWindow.dismiss();
            }
        });

    }


    private String[] mHolidayNameStrings = {"春节", "劳动节", "国庆节", "冬至", "元宵", "情人节", "七夕", "圣诞",};
    private PopupWindow mHolidayNamePopupWindow;

    /**
     * Built the same way as the status popup but with the holiday-name labels; the chosen name is
     * sent to the callback exactly as shown.
     */
    private void initHolidayNamePopupWindow(int width) {
        View popupWindowView = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
        mHolidayNamePopupWindow = new PopupWindow(popupWindowView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable(0xFFFDFFFF);
        mHolidayNamePopupWindow.setBackgroundDrawable(dw);
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        ListView listView = (ListView) popupWindowView.findViewById(R.id.ll_popup_window);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mHolidayNameStrings != null ? mHolidayNameStrings.length : 0;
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
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);
                    holder = new ViewHolder();
                    holder.text = (TextView) convertView.findViewById(R.id.tv_filtrate_popup_window_item);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.text.setText(mHolidayNameStrings[position]);
                return convertView;
            }

            class ViewHolder {
                TextView text;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mTvHolidayName.setText(mHolidayNameStrings[position]);
                mHolidayNamePopupWindow.dismiss();
            }
        });
    }
}
