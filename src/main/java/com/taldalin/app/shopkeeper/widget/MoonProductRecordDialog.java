/*
 * Shows a filter dialog where the user picks a creation-date range, an operate-date range, a brand
 * and a status, then hands the choices to a callback. onCreate inflates the layout, binds the
 * views and installs the click handlers. Each date field opens a date picker seeded with today's
 * date and writes the pick as yyyy-MM-dd. Brand and status open drop-down lists filled from the
 * brand list and string array given to the constructor. The confirm button reads every field,
 * turns the status label into a code, extends non-empty dates to the start or end of the day and
 * calls setSure.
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

import com.taldalin.app.shopkeeper.bean.GetProductBrand;
import com.sylanix.takeout.merchant.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MoonProductRecordDialog extends Dialog {
    private final Context mContext;
    @Bind(R.id.tv_CarateTimeBegin_dialog)
    TextView mTvCarateTimeBegin;
    @Bind(R.id.tv_CarateTimeEnd_dialog)
    TextView mTvCarateTimeEnd;
    @Bind(R.id.tv_OperateDateBegin_dialog)
    TextView mTvOperateDateBegin;
    @Bind(R.id.tv_OperateDateEnd_dialog)
    TextView mTvOperateDateEnd;
    @Bind(R.id.tv_Brand_dialog)
    TextView mTvBrand;
    @Bind(R.id.tv_Status_dialog)
    TextView mTvStatus;
    @Bind(R.id.tv_clean_dialog)
    TextView mTvClean;
    @Bind(R.id.btn_shaixuan_dialog)
    Button mBtnShaixuanDialog;

    /**
     * Year, zero-based month and day of month as last read by date(); they seed the next date
     * picker that opens.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * The brand entries and status labels are kept by reference and read only when a drop-down
     * opens or an item is clicked.
     */
    private List<GetProductBrand.ResultBean> mProductBrand;
    private MoonProductRecordInteface mInteface;
    private final String[] mStrings;
    /**
     * Each of these is replaced with a new window whenever its text view is clicked.
     */
    private PopupWindow mBrandPopupWindow;
    private PopupWindow mStatusPopupWindow;

    /**
     * Stores references only; no views exist until onCreate runs. The callback may be null, in
     * which case the confirm button does nothing.
     */
    public MoonProductRecordDialog(Context context, MoonProductRecordInteface inteface, List<GetProductBrand.ResultBean> mProductBrand, String[] strings) {
        super(context, R.style.agree_dialog);
        mContext = context;
        mInteface = inteface;
        this.mProductBrand = mProductBrand;
        this.mStrings = strings;
        // Lets a touch outside the dialog cancel it.
        setCanceledOnTouchOutside(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because ButterKnife.bind looks up the views in
        // it. initView must run before initLister, which uses the bound fields.
        setContentView(R.layout.moon_product_record_dialog);
        initView();
        initLister();
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Fills the @Bind fields from the content view; every later step relies on them being
        // non-null.
        ButterKnife.bind(this);
        //下拉标识
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.daosanjiao);
        int x20dp = (int) getContext().getResources().getDimension(R.dimen.x20dp);
        // setCompoundDrawables draws nothing without bounds, so the icon is sized to a square of
        // x20dp per side. One drawable instance is shared by the brand and status fields.
        drawable.setBounds(0, 0, x20dp, x20dp);
        mTvBrand.setCompoundDrawables(null, null, drawable, null);
        mTvStatus.setCompoundDrawables(null, null, drawable, null);
        //X图标
        Drawable closeDrawable = getContext().getResources().getDrawable(R.drawable.dish_close);
        closeDrawable.setBounds(0, 0, x20dp, x20dp);
        // Each date field gets the close icon; clicking a date field clears it before its picker
        // opens.
        mTvCarateTimeBegin.setCompoundDrawables(null, null, closeDrawable, null);
        mTvCarateTimeEnd.setCompoundDrawables(null, null, closeDrawable, null);
        mTvOperateDateBegin.setCompoundDrawables(null, null, closeDrawable, null);
        mTvOperateDateEnd.setCompoundDrawables(null, null, closeDrawable, null);
    }

    /**
     * 初始化事件
     */
    private void initLister() {
        //品牌
        mTvBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on every click, sized to the brand field's current width so
                // the list lines up under it.
                initBrandPopupWindow(mTvBrand.getMeasuredWidth());
                if (!mBrandPopupWindow.isShowing()) {
                    mBrandPopupWindow.showAsDropDown(mTvBrand);
                }
            }
        });
        //状态
        mTvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initStatusPopupWindow(mTvStatus.getMeasuredWidth());
                if (!mStatusPopupWindow.isShowing()) {
                    mStatusPopupWindow.showAsDropDown(mTvStatus);
                }
            }
        });
        //清除
        mTvClean.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Resets every filter to empty text, so a later confirm sends empty strings for
                // all of them.
                mTvCarateTimeBegin.setText("");
                mTvCarateTimeEnd.setText("");
                mTvOperateDateBegin.setText("");
                mTvOperateDateEnd.setText("");
                mTvBrand.setText("");
                mTvStatus.setText("");
            }

        });
        //确定
        mBtnShaixuanDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Without a callback the confirm click is ignored; the dialog is not dismissed
                // here in either case.
                if (mInteface != null) {
                    String toServerStatus = mTvStatus.getText().toString();

                    // Maps the selected status label to the code passed to setSure; for example,
                    // the label 作废 becomes -1. Text that matches none of these labels, including
                    // empty text, is passed on unchanged.
                    if ("请选择".equals(toServerStatus)) {
                        toServerStatus = "";
                    } else if ("作废".equals(toServerStatus)) {
                        toServerStatus = "-1";
                    } else if ("未审核".equals(toServerStatus)) {
                        toServerStatus = "0";
                    } else if ("通过".equals(toServerStatus)) {
                        toServerStatus = "1";
                    } else if ("不通过".equals(toServerStatus)) {
                        toServerStatus = "2";
                    } else if ("已完成".equals(toServerStatus)) {
                        toServerStatus = "5";
                    }
                    String CarateTimeBegin = mTvCarateTimeBegin.getText().toString();
                    String CarateTimeEnd = mTvCarateTimeEnd.getText().toString();
                    String OperateDateBegin = mTvOperateDateBegin.getText().toString();
                    String OperateDateEnd = mTvOperateDateEnd.getText().toString();
                    String Brand = mTvBrand.getText().toString();
                    // A non-empty begin date gets 00:00:00.000 appended and a non-empty end date
                    // gets 23:59:59.999, so the range covers the whole end day inclusively. An
                    // empty field stays empty. The brand goes out as its displayed name.
                    mInteface.setSure(CarateTimeBegin.isEmpty() ? CarateTimeBegin : CarateTimeBegin + " 00:00:00.000"
                            , CarateTimeEnd.isEmpty() ? CarateTimeEnd : CarateTimeEnd + " 23:59:59.999"
                            , OperateDateBegin.isEmpty() ? OperateDateBegin : OperateDateBegin + " 00:00:00.000"
                            , OperateDateEnd.isEmpty() ? OperateDateEnd : OperateDateEnd + " 23:59:59.999"
                            , Brand, toServerStatus);
                }
            }
        });
        //创建时间开始
        mTvCarateTimeBegin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is cleared before the picker opens, so dismissing the picker without
                // choosing leaves it empty. date() then resets the picker's start to today rather
                // than to the previous value.
                mTvCarateTimeBegin.setText("");
                date();
                beginTimePickerDialog(mTvCarateTimeBegin);

            }
        });
        //创建时间结束
        mTvCarateTimeEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same clear-then-pick flow as the begin field, but through the end picker.
                mTvCarateTimeEnd.setText("");
                date();
                endTimePickerDialog(mTvCarateTimeEnd);

            }
        });
        //操作时间开始
        mTvOperateDateBegin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvOperateDateBegin.setText("");
                date();
                beginTimePickerDialog(mTvOperateDateBegin);

            }
        });
        //操作时间结束
        mTvOperateDateEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvOperateDateEnd.setText("");
                date();
                endTimePickerDialog(mTvOperateDateEnd);
            }
        });

    }


    /***************** 时间相关 开始 *******************/
    /**
     * 开始时间
     */
    private void beginTimePickerDialog(final TextView BeginTime) {
        // The month passed in is zero-based as Calendar returns it, which matches what
        // DatePickerDialog expects.
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext,
                new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear arrives zero-based; format adds one before writing it.
                        BeginTime.setText(format(year, monthOfYear, dayOfMonth));
                    }
                    // 设置初始日期
                }, mYear, mMonth, mDay) {
            @Override
            protected void onStop() {

            }
        };
        // A back press or an outside touch closes the picker without calling onDateSet, which
        // leaves the already-cleared field empty.
        datePickerDialog.setCancelable(true);
        datePickerDialog.setCanceledOnTouchOutside(true);
        datePickerDialog.setTitle("请选择日期");
        datePickerDialog.show();
    }

    /**
     * 结束时间
     */
    private void endTimePickerDialog(final TextView EndTime) {
        // Works the same as beginTimePickerDialog; only the target field differs, and the
        // end-of-day suffix is added later on confirm.
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext,
                new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        EndTime.setText(format(year, monthOfYear, dayOfMonth));
                    }
                    // 设置初始日期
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

    private long getMilliseconds(String s) {
        long milliseconds = 0;
        try {
            if (!"".equals(s)) {
                String digits = s.replaceAll("-", "");
                digits = digits + "0000";
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmm");
                Date mydate = sdf.parse(digits);
                milliseconds = mydate.getTime();
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return milliseconds;
    }

    private long getMilliseconds(int y, int m, int d) {
        return getMilliseconds(format(y, m, d).replaceAll("-", ""));
    }

    /**
     * 格式化时间
     */
    private String format(int y, int m, int d) {
        // Calendar and DatePicker months are zero-based, so one is added. A single-digit month or
        // day gets a leading zero; for example, month index 0 and day 5 give -01-05 after the
        // year. The year is not padded.
        String month = String.valueOf(m + 1);
        String day = String.valueOf(d);
        if (month.length() == 1) {
            month = "0" + month;
        }
        if (day.length() == 1) {
            day = "0" + day;
        }
        return y + "-" + month + "-" + day;
    }

    /**
     * 获取当前日期
     */
    private void date() {
        // Reads the device's current date in the default time zone.
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

    }
    /****************** 时间相关 结束 ********************/

    /**
     * 品牌选择PopupWindow
     */
    private void initBrandPopupWindow(int width) {
        // The view is inflated with a null parent, so the width and height given to the
        // PopupWindow size it.
        View popupWindowView = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
        // Passing true makes the popup focusable, so it takes key and touch focus while it is
        // shown.
        mBrandPopupWindow = new PopupWindow(popupWindowView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable(0xfffdffff);
        // Setting a background lets the popup close on touches outside it.
        mBrandPopupWindow.setBackgroundDrawable(dw);
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the list still receives it.
                return false;
            }
        });
        ListView LlPopupWindow = (ListView) popupWindowView.findViewById(R.id.ll_popup_window);
        LlPopupWindow.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // A null brand list shows an empty drop-down rather than failing.
                return mProductBrand != null ? mProductBrand.size() : 0;
            }

            @Override
            public Object getItem(int i) {
                // getItem and getItemId carry no data; the click listener indexes the brand list
                // directly instead.
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(final int i, View view, ViewGroup viewGroup) {
                ViewHolder holder = null;
                // Reuses a recycled row and its cached TextView when the ListView passes one in,
                // and inflates only for new rows.
                if (view == null) {
                    view = getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);
                    holder = new ViewHolder();
                    holder.text = (TextView) view.findViewById(R.id.tv_filtrate_popup_window_item);
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder) view.getTag();
                }
                holder.text.setText(mProductBrand.get(i).getName());
                return view;
            }

            class ViewHolder {
                TextView text;
            }
        });
        LlPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The brand name itself, not an id, becomes the field text, and the confirm button
                // later sends it as is.
                mTvBrand.setText(mProductBrand.get(i).getName());
                mBrandPopupWindow.dismiss();
            }
        });

    }

    /**
     * 状态选择PopupWindow
     */
    private void initStatusPopupWindow(int width) {
        View popupWindowView = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
        // Built the same way as the brand popup, but it lists the status labels and is sized to
        // the status field.
        mStatusPopupWindow = new PopupWindow(popupWindowView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable(0xfffdffff);
        mStatusPopupWindow.setBackgroundDrawable(dw);
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        ListView LlPopupWindow = (ListView) popupWindowView.findViewById(R.id.ll_popup_window);
        LlPopupWindow.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // A null labels array shows an empty list.
                return mStrings != null ? mStrings.length : 0;
            }

            @Override
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(final int i, View view, ViewGroup viewGroup) {
                ViewHolder holder = null;
                if (view == null) {
                    view = getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);
                    holder = new ViewHolder();
                    holder.text = (TextView) view.findViewById(R.id.tv_filtrate_popup_window_item);
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder) view.getTag();
                }
                holder.text.setText(mStrings[i]);
                return view;
            }

            class ViewHolder {
                TextView text;
            }
        });
        LlPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only labels that match the confirm handler's mapping are turned into codes; any
                // other label is sent as its own text.
                mTvStatus.setText(mStrings[i]);
                mStatusPopupWindow.dismiss();
            }
        });
    }


    /**
     * 回调事件
     */
    public interface MoonProductRecordInteface {
        /**
         * Receives the six filter values as strings, each possibly empty: the four dates with a
         * time of day appended, the brand name and the status code.
         */
        void setSure(String CarateTimeBegin, String CarateTimeEnd, String OperateDateBegin, String OperateDateEnd, String Brand, String Status);
    }
}
