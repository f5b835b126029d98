/*
 * A filter dialog where the user picks a creation-date range, a last-operation date range, a QiHao
 * from a list and a status from a list, then sends them to a callback. The constructor stores the
 * context, the callback and both lists. onCreate inflates the layout, binds the views and then
 * wires the listeners. Each date field opens a DatePickerDialog that starts on today and writes
 * the chosen date back as zero-padded yyyy-MM-dd text. Each list field builds a new PopupWindow
 * under itself on every click. The filter button reads all six texts, converts them and calls
 * setSure; it does not dismiss the dialog itself.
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
import java.util.List;

public class DailySpecialsSupersizeBaoHuoRecordDialog extends Dialog {

    /**
     * These fields are filled by the generated ViewBinder when initView calls ButterKnife.bind, so
     * they must not be private.
     */
    @Bind(R.id.tv_CarateTimeBegin_dialog)
    TextView mTvCarateTimeBegin;
    @Bind(R.id.tv_CarateTimeEnd_dialog)
    TextView mTvCarateTimeEnd;
    @Bind(R.id.tv_OperateDateBegin_dialog)
    TextView mTvOperateDateBegin;
    @Bind(R.id.tv_OperateDateEnd_dialog)
    TextView mTvOperateDateEnd;
    @Bind(R.id.tv_QiHao_dialog)
    TextView mTvQiHao;
    @Bind(R.id.tv_Status_dialog)
    TextView mTvStatus;
    @Bind(R.id.tv_close_dialog)
    TextView mTvClose;
    @Bind(R.id.btn_shaixuan_dialog)
    Button mBtnShaixuanDialog;


    /**
     * Status labels shown in the status popup. Only labels that match the strings mapped in the
     * filter listener become numeric codes; any other label is sent unchanged.
     */
    private final String[] mStrings;
    /**
     * Stored as given and read again each time the popup builds rows, so later changes to this
     * list show up on the next open. A null list gives an empty popup.
     */
    private List<String> mQiHao;
    private final Context mContext;
    private PopupWindow mBrandPopupWindow;
    private PopupWindow mStatusPopupWindow;
    /**
     * The date a picker starts on, refreshed by date() before each picker opens. mMonth is
     * zero-based, as Calendar and DatePicker use it.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * May be null; the filter button then does nothing.
     */
    private DailySpecialsSupersizeBaoHuoRecordInterface mInterface;


    public DailySpecialsSupersizeBaoHuoRecordDialog(Context context, DailySpecialsSupersizeBaoHuoRecordInterface comfirm, String[] strings,List<String> qihao) {
        super(context, R.style.agree_dialog);
        this.mContext = context;
        this.mQiHao=qihao;
        this.mInterface = comfirm;
        this.mStrings = strings;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before initView, because ButterKnife.bind looks up the views in
        // this content.
        setContentView(R.layout.daily_specials_supersize_baohuo_record_dialog);
        initView();
        initLister();
    }

    private void initView() {
        ButterKnife.bind(this);
        // setCompoundDrawables draws a drawable using the bounds already set on it, so each icon
        // gets a square of the x20dp dimension first. One drawable instance is shared by the
        // fields that show it.
        Drawable sanjiao = getContext().getResources().getDrawable(R.drawable.daosanjiao);
        int widthanddheight = (int) getContext().getResources().getDimension(R.dimen.x20dp);
        sanjiao.setBounds(0, 0, widthanddheight, widthanddheight);
        mTvQiHao.setCompoundDrawables(null, null, sanjiao, null);
        mTvStatus.setCompoundDrawables(null, null, sanjiao, null);
        Drawable close = getContext().getResources().getDrawable(R.drawable.dish_close);
        close.setBounds(0, 0, widthanddheight, widthanddheight);
        // The close icon sits on the date fields, whose click listeners clear the text before a
        // picker opens.
        mTvCarateTimeBegin.setCompoundDrawables(null, null, close, null);
        mTvCarateTimeEnd.setCompoundDrawables(null, null, close, null);
        mTvOperateDateBegin.setCompoundDrawables(null, null, close, null);
        mTvOperateDateEnd.setCompoundDrawables(null, null, close, null);
    }

    private void initLister() {


        //弹出期号PopupWindow
        mTvQiHao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is rebuilt here with the field's current measured width, so the list
                // lines up with the field.
                initBrandPopupWindow(mTvQiHao.getMeasuredWidth());//此方法初始化（见下方）
                if (!mBrandPopupWindow.isShowing()) {//判断是否正在显示
                    mBrandPopupWindow.showAsDropDown(mTvQiHao);
                }
            }
        });

        //点击出现状态
        mTvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //此方法初始化（见下方）
                initStatusPopupWindow(mTvStatus.getMeasuredWidth());
                if (!mStatusPopupWindow.isShowing()) {//判断是否正在显示
                    mStatusPopupWindow.showAsDropDown(mTvStatus);
                }
            }
        });

        //x号关闭对话框
        mTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //点击筛选
        mBtnShaixuanDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterface != null) {
                    // The displayed status label becomes a code: the placeholder label becomes "",
                    // the next five labels become "0", "1", "2", "3" and "-1", and any other text
                    // passes through unchanged.
                    String status = mTvStatus.getText().toString();
                    if ("请选择".equals(status)){
                        status ="";
                    }else if ("未处理".equals(status)){
                        status="0";
                    }else if ("已处理".equals(status)){
                        status="1";
                    }else if ("不通过".equals(status)){
                        status="2";
                    }else if ("下发中".equals(status)){
                        status="3";
                    }else if ("已删除".equals(status)){
                        status="-1";
                    }
                    String carateTimeBegin = mTvCarateTimeBegin.getText().toString();
                    String carateTimeEnd = mTvCarateTimeEnd.getText().toString();
                    String operateDateBegin = mTvOperateDateBegin.getText().toString();
                    String operateDateEnd = mTvOperateDateEnd.getText().toString();
                    String qiHao = mTvQiHao.getText().toString();
                    // A non-empty begin date is widened to the first millisecond of its day and an
                    // end date to the last; for example, the begin text yyyy-MM-dd becomes
                    // "yyyy-MM-dd 00:00:00.000". An empty field stays "", so the callback can
                    // treat that bound as unset. The QiHao text is passed exactly as shown.
                    mInterface.setSure(carateTimeBegin.isEmpty() ? carateTimeBegin : carateTimeBegin + " 00:00:00.000",
                            carateTimeEnd.isEmpty() ? carateTimeEnd : carateTimeEnd + " 23:59:59.999",
                            operateDateBegin.isEmpty() ? operateDateBegin : operateDateBegin + " 00:00:00.000",
                            operateDateEnd.isEmpty() ? operateDateEnd : operateDateEnd + " 23:59:59.999",
                            qiHao,status);
                }
            }
        });


        //点击出现开始时间
        mTvCarateTimeBegin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is cleared before the picker opens, so cancelling the picker leaves
                // this bound empty. This is how the user removes a date bound.
                mTvCarateTimeBegin.setText("");
                date();
                beginTimePickerDialog(mTvCarateTimeBegin);
            }
        });

        //点击出现结束时间
        mTvCarateTimeEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvCarateTimeEnd.setText("");
                date();
                endTimePickerDialog(mTvCarateTimeEnd);
            }
        });

        //点击出现最后操作开始时间
        mTvOperateDateBegin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvOperateDateBegin.setText("");
                date();
                beginTimePickerDialog(mTvOperateDateBegin);
            }
        });

        //点击出现最后操作结束时间
        mTvOperateDateEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvOperateDateEnd.setText("");
                date();
                endTimePickerDialog(mTvOperateDateEnd);
            }
        });
    }

    //弹出起始时间日期对话框
    private void beginTimePickerDialog(final TextView BeginTime) {
        // The listener writes into whichever TextView was passed in, so one method serves both the
        // creation-date and operation-date begin fields.
        DatePickerDialog picker = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // format yields zero-padded yyyy-MM-dd, the form that getMilliseconds relies on.
                BeginTime.setText(format(year, monthOfYear, dayOfMonth));
            }
        }, mYear, mMonth, mDay) {
            //空实现，不调用父类的onStop()

            @Override
            protected void onStop() {
            }
        };
        // Back or a tap outside closes the picker without calling onDateSet, so the field keeps
        // the empty text it was given before.
        picker.setCancelable(true);
        picker.setCanceledOnTouchOutside(true);
        picker.setTitle("请选择日期");
        picker.show();
    }

    //弹出结束时间日期对话框
    private void endTimePickerDialog(final TextView EndTime) {
        // This matches beginTimePickerDialog; begin and end fields differ only in the time suffix
        // the filter listener adds later.
        DatePickerDialog picker = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                EndTime.setText(format(year, monthOfYear, dayOfMonth));
            }
        }, mYear, mMonth, mDay) {
            //空实现，不调用父类的onStop()

            @Override
            protected void onStop() {
            }
        };
        picker.setCancelable(true);
        picker.setCanceledOnTouchOutside(true);
        picker.setTitle("请选择日期");
        picker.show();
    }

    private long getMilliseconds(String time) {
        long milliseconds = 0;
        try {
            if (!"".equals(time)) {
                time = time.replaceAll("-", "");
                time += "0000";
                SimpleDateFormat simpleDateFormat;
                simpleDateFormat = new SimpleDateFormat("yyyyMMddhhmm");
                milliseconds = simpleDateFormat.parse(time).getTime();
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return milliseconds;
    }

    private long getMilliseconds(int year, int monthOfYear, int dayOfMonth) {
        return getMilliseconds(format(year, monthOfYear, dayOfMonth).replaceAll("-", ""));
    }

    /**
     * Turns zero-based picker values into yyyy-MM-dd with a two-digit month and day. For example,
     * (year, 2, 5) gives the year followed by "-03-05".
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

    //获取系统当前日期
    private void date() {
        // Uses the device's default time zone and locale, so "today" is the local date.
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    //期号选择对话框
    private void initBrandPopupWindow(int width) {
        // The popup list is inflated with no parent view, since the PopupWindow becomes its
        // container.
        View popupWindowView = getLayoutInflater().inflate(
                R.layout.filtrate_popup_window, null);

        // Passing true makes the popup focusable, so it takes key events such as back while it is
        // shown.
        mBrandPopupWindow = new PopupWindow(popupWindowView, width,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);//创建PopupWindow实例

        ColorDrawable dw = new ColorDrawable(0xfffdffff);
        mBrandPopupWindow.setBackgroundDrawable(dw);
        // Returning false leaves every touch unhandled here, so the ListView still receives taps
        // and scrolls.
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        ListView listView = (ListView) popupWindowView
                .findViewById(R.id.ll_popup_window);

        listView.setAdapter(new BaseAdapter() {

            @Override
            public int getCount() {
                // The row count follows mQiHao as it is when the list asks, and is 0 when it is
                // null.
                return mQiHao != null ? mQiHao.size() : 0;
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
                ViewHolder viewHolder;
                // A recycled row already carries its ViewHolder in its tag, so the inflate and
                // findViewById steps run only for new rows.
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);
                    viewHolder = new ViewHolder();
                    viewHolder.text = (TextView) convertView.findViewById(R.id.tv_filtrate_popup_window_item);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                viewHolder.text.setText(mQiHao.get(position));
                return convertView;
            }

            class ViewHolder {
                TextView text;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen QiHao becomes the field's text, which the filter button later sends
                // unchanged.
                mTvQiHao.setText(mQiHao.get(position));
                mBrandPopupWindow.dismiss();

            }
        });
    }

    //状态显示对话框
    private void initStatusPopupWindow(int width) {
        // Built the same way as the QiHao popup, but its rows and selection come from mStrings
        // instead of mQiHao.
        View popupWindowView = getLayoutInflater().inflate(
                R.layout.filtrate_popup_window, null);

        mStatusPopupWindow = new PopupWindow(popupWindowView, width,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);//创建PopupWindow实例

        ColorDrawable dw = new ColorDrawable(0xfffdffff);
        mStatusPopupWindow.setBackgroundDrawable(dw);
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        ListView listView = (ListView) popupWindowView
                .findViewById(R.id.ll_popup_window);

        listView.setAdapter(new BaseAdapter() {

            @Override
            public int getCount() {
                // The row count is 0 when no status labels were supplied, so the popup opens empty
                // instead of failing.
                return mStrings != null ? mStrings.length : 0;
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
                ViewHolder viewHolder;
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);
                    viewHolder = new ViewHolder();
                    viewHolder.text = (TextView) convertView.findViewById(R.id.tv_filtrate_popup_window_item);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                viewHolder.text.setText(mStrings[position]);
                return convertView;
            }

            class ViewHolder {
                TextView text;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen label is stored only as display text; the filter listener turns it
                // into a status code when the filter runs.
                mTvStatus.setText(mStrings[position]);
                mStatusPopupWindow.dismiss();
            }
        });
    }

    //点击确定返回接口
    public interface DailySpecialsSupersizeBaoHuoRecordInterface {
        void setSure(String carateTimeBegin, String carateTimeEnd, String operateDateBegin,
                     String operateDateEnd, String qiHao,String status);
    }
}
