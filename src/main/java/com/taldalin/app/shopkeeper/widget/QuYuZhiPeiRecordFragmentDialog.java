/*
 * A filter dialog that collects a creation date range, an operation date range, a vendor, a status
 * and an operator name, and passes them as strings to a listener when submit is pressed. onCreate
 * loads the layout, binds views and wires the click handlers. Date fields open pickers seeded with
 * today's date, while vendor and status open dropdown lists that are rebuilt on every click. The
 * vendor rows come from setVendorData and the status choices from the constructor's string array.
 * Selections live in the text views and in mVendorBean, which the submit handler reads and
 * converts and the clean label resets.
 */
package com.taldalin.app.shopkeeper.widget;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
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

import com.taldalin.app.shopkeeper.bean.StoreAllocationGetAllAreaVendorBean;
import com.sylanix.takeout.merchant.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class QuYuZhiPeiRecordFragmentDialog extends Dialog {

    @Bind(R.id.tv_CreateStart)
    TextView mTvCreateStart;
    @Bind(R.id.tv_CreateEnd)
    TextView mTvCreateEnd;
    @Bind(R.id.tv_OperateStart)
    TextView mTvOperateStart;
    @Bind(R.id.tv_OperateEnd)
    TextView mTvOperateEnd;
    @Bind(R.id.tv_Vendor)
    TextView mTvVendor;
    @Bind(R.id.edt_Operator)
    EditText mEdtOperator;
    @Bind(R.id.tv_Status)
    TextView mTvStatus;
    @Bind(R.id.tv_clean)
    TextView mTvClean;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;

    /**
     * strings supplies the status choices; the submit handler compares against its first two
     * entries, so it needs at least two unless the status text is the placeholder or equals the
     * first entry.
     */
    public QuYuZhiPeiRecordFragmentDialog(Context context, QuYuZhiPeiRecordFragmentDialog.OnClickListener mOnClickListener, String[] strings) {
        super(context, R.style.agree_dialog);
        mContext=context;
        this.mOnClickListener = mOnClickListener;
        mStrings=strings;
        setCanceledOnTouchOutside(true);
    }

    private QuYuZhiPeiRecordFragmentDialog.OnClickListener mOnClickListener;

    /**
     * Receives the dates as "yyyy-MM-dd 00:00:00.000" or empty strings, the vendor's GID or empty,
     * the status as "1", "-1", empty or raw text, and the operator text as typed.
     */
    public interface OnClickListener {
        void setSure(String star,String end,String operateStar,String operateEnd,String Vendor,String Status,String Operator);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before ButterKnife.bind, and the bound fields must be set
        // before initView and initLister touch them.
        setContentView(R.layout.dialog_qu_yu_zhi_pei_record);
        ButterKnife.bind(this);
        initView();
        initLister();
    }

    private void initView() {
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.daosanjiao);
        float dp = getContext().getResources().getDimension(R.dimen.x20dp);
        int x = (int) dp;
        // setCompoundDrawables draws using the drawable's own bounds, so without this square
        // x-by-x bound the arrow would not show at the intended size. One drawable instance is
        // shared by the vendor and status views.
        drawable.setBounds(0, 0, x, x);
        mTvVendor.setCompoundDrawables(null, null, drawable, null);
        mTvStatus.setCompoundDrawables(null, null, drawable, null);

        Drawable closeDrawable = getContext().getResources().getDrawable(R.drawable.dish_close);
        closeDrawable.setBounds(0, 0, x, x);
        mTvCreateStart.setCompoundDrawables(null, null, closeDrawable, null);
        mTvCreateEnd.setCompoundDrawables(null, null, closeDrawable, null);
        mTvOperateStart.setCompoundDrawables(null, null, closeDrawable, null);
        mTvOperateEnd.setCompoundDrawables(null, null, closeDrawable, null);
    }

    private void initLister() {
        mTvVendor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on every click, sized to the anchor's measured width, so
                // the isShowing check always sees a fresh window.
                initVendorPopupWindow(mTvVendor.getMeasuredWidth());
                if (!mVendorPopupWindow.isShowing()) {
                    mVendorPopupWindow.showAsDropDown(mTvVendor);
                }
            }
        });
        mTvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initStatusPopupWindow(mTvStatus.getMeasuredWidth());
                if (!mStatusPopupWindow.isShowing()) {
                    mStatusPopupWindow.showAsDropDown(mTvStatus);
                }
            }
        });
        mTvClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvCreateStart.setText("");
                mTvCreateEnd.setText("");
                mTvOperateStart.setText("");
                mTvOperateEnd.setText("");
                mTvVendor.setText("");
                mTvStatus.setText("");
                mEdtOperator.setText("");
                // Clearing mVendorBean as well as the text makes submit send an empty vendor; the
                // text alone would not reset it.
                mVendorBean = null;
            }
        });
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    String star = "";
                    String end = "";
                    String operateStar = "";
                    String operateEnd = "";
                    String vendor = "";
                    // Status maps from display text: the placeholder becomes empty, the first
                    // choice "1", the second "-1", and any other text, such as the empty string
                    // after clean, is passed through unchanged.
                    String status = mTvStatus.getText().toString();
                    if ("请选择".equals(status)) {
                        status = "";
                    } else if (mStrings[0].equals(status)) {
                        status = "1";
                    } else if (mStrings[1].equals(status)) {
                        status = "-1";
                    }

                    star = mTvCreateStart.getText().toString();
                    end = mTvCreateEnd.getText().toString();
                    operateStar = mTvOperateStart.getText().toString();
                    operateEnd = mTvOperateEnd.getText().toString();

                    // The vendor is sent by GID, read from the bean picked in the dropdown, not
                    // from the displayed name.
                    if (mVendorBean == null) {
                        vendor = "";
                    } else {
                        vendor = mVendorBean.getGID();
                    }
                    String operator = mEdtOperator.getText().toString();
                    // Same start and end day: move the end to the next day so the whole day is included
                    if (!"".equals(star)&&star.equals(end)) {
                        long milliseconds = getMilliseconds(end);
                        // Advance one calendar day, so a 23- or 25-hour day still lands on the next date.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(milliseconds);
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                        Date nowTime = calendar.getTime();
                        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        end = sdFormatter.format(nowTime);
                    }
                    // Same widening for the operation range: equal non-empty start and end dates
                    // make the end the following day, so the range covers that whole day.
                    if (!"".equals(operateStar)&&operateStar.equals(operateEnd)) {
                        long milliseconds = getMilliseconds(operateEnd);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(milliseconds);
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                        Date nowTime = calendar.getTime();
                        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        operateEnd = sdFormatter.format(nowTime);
                    }
                    // Each non-empty date gets a midnight time appended, so a chosen end date acts
                    // as an upper boundary at the start of that day; empty dates stay empty.
                    mOnClickListener.setSure(star.isEmpty()?star:(star+" 00:00:00.000"),end.isEmpty()?end:(end+" 00:00:00.000"),operateStar.isEmpty()?operateStar:(operateStar+" 00:00:00.000"), operateEnd.isEmpty()?operateEnd:(operateEnd+" 00:00:00.000"), vendor, status, operator);
                }
            }
        });
        mTvCreateStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing first means a cancelled picker leaves the field empty rather than
                // keeping the old date.
                mTvCreateStart.setText("");
                // Refreshes mYear, mMonth and mDay to the current date so the picker opens on
                // today, not on a date read at construction.
                date();
                beginTimePickerDialog(mTvCreateStart);
            }
        });
        mTvCreateEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvCreateEnd.setText("");
                date();
                endTimePickerDialog(mTvCreateEnd);
            }
        });
        mTvOperateStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvOperateStart.setText("");
                date();
                beginTimePickerDialog(mTvOperateStart);
            }
        });
        mTvOperateEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvOperateEnd.setText("");
                date();
                endTimePickerDialog(mTvOperateEnd);
            }
        });
    }

    /**
     * Shows a cancelable picker that writes the chosen date into the given view as yyyy-MM-dd;
     * onStop is overridden with an empty body, so the base onStop is not run.
     */
    private void beginTimePickerDialog(final TextView BeginTime) {
        DatePickerDialog dpd = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                BeginTime.setText(format(year, monthOfYear, dayOfMonth));
            }
        }, mYear, mMonth, mDay) {
            @Override
            protected void onStop() {
            }
        };
        dpd.setCancelable(true);
        dpd.setCanceledOnTouchOutside(true);
        dpd.setTitle("请选择日期");
        dpd.show();
    }

    /**
     * Same picker as beginTimePickerDialog, used for the end fields; the two differ only in the
     * view they write into.
     */
    private void endTimePickerDialog(final TextView EndTime) {
        DatePickerDialog dpd = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                EndTime.setText(format(year, monthOfYear, dayOfMonth));
            }
        }, mYear, mMonth, mDay) {
            @Override
            protected void onStop() {
            }
        };
        dpd.setCancelable(true);
        dpd.setCanceledOnTouchOutside(true);
        dpd.setTitle("请选择日期");
        dpd.show();
    }

    /**
     * Converts a yyyy-MM-dd string to epoch milliseconds: the dashes are removed and four zeros
     * added for the hour and minute of the yyyyMMddhhmm pattern, e.g. "Y-03-07" becomes "Y030700"
     * + "0000". An empty string or a parse failure yields 0.
     */
    private long getMilliseconds(String time) {
        long milliseconds = 0;
        try {
            if (!"".equals(time)) {
                time = time.replaceAll("-", "") + "0000";
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmm");
                milliseconds = sdf.parse(time).getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return milliseconds;
    }

    /**
     * Formats the picker values, strips the dashes and passes the result to the string overload,
     * which strips again harmlessly and appends the time digits.
     */
    private long getMilliseconds(int year, int monthOfYear, int dayOfMonth) {
        String time = format(year, monthOfYear, dayOfMonth).replaceAll("-", "");
        return getMilliseconds(time);
    }

    /**
     * monthOfYear is zero-based as the picker reports it, so one is added; month and day are
     * zero-padded to two digits, e.g. (Y, 0, 5) gives "Y-01-05".
     */
    private String format(int year, int monthOfYear, int dayOfMonth) {
        String monthOfYears = String.valueOf(monthOfYear + 1);
        String dayOfMonths = String.valueOf(dayOfMonth);
        if (monthOfYears.length() == 1) {
            monthOfYears = "0" + monthOfYears;
        }
        if (dayOfMonths.length() == 1) {
            dayOfMonths = "0" + dayOfMonths;
        }
        return year + "-" + monthOfYears + "-" + dayOfMonths;
    }

    /**
     * The picker's initial year, zero-based month and day, set by date() just before each picker
     * opens.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    private void date() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
    }

    private Context mContext;
    private PopupWindow mVendorPopupWindow;

    /**
     * Builds a focusable dropdown whose adapter reads mVendorData at draw time, so rows reflect
     * the list last passed to setVendorData; a null list shows no rows.
     */
    private void initVendorPopupWindow(int width) {
        View popupWindowView = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
        popupWindowView.setBackgroundColor(Color.parseColor("#DDDDDD"));
        mVendorPopupWindow = new PopupWindow(popupWindowView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        ColorDrawable dw = new ColorDrawable(0xfffdffff);
        mVendorPopupWindow.setBackgroundDrawable(dw);
        // Returning false leaves every touch unconsumed, so the list and the popup window still
        // receive it.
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
                return mVendorData == null ? 0 : mVendorData.size();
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
                // Each row shows the vendor's NAME; the bean itself is looked up again by position
                // when a row is clicked.
                viewHolder.text.setText(mVendorData.get(position).getNAME());
                return convertView;
            }

            class ViewHolder {
                TextView text;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the whole bean so submit can send its GID while the label shows its NAME.
                mVendorBean = mVendorData.get(position);
                mTvVendor.setText(mVendorBean.getNAME());
                mVendorPopupWindow.dismiss();
            }
        });
    }

    private PopupWindow mStatusPopupWindow;
    private String[] mStrings;

    /**
     * Builds the status dropdown the same way as the vendor one, listing every entry of mStrings;
     * a null array shows no rows.
     */
    private void initStatusPopupWindow(int width) {
        View popupWindowView = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
        popupWindowView.setBackgroundColor(Color.parseColor("#DDDDDD"));
        mStatusPopupWindow = new PopupWindow(popupWindowView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        ColorDrawable dw = new ColorDrawable(0xfffdffff);
        mStatusPopupWindow.setBackgroundDrawable(dw);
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
                return mStrings == null ? 0 : mStrings.length;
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
                // Only the display text is stored; submit turns it back into a status code by
                // comparing with mStrings.
                mTvStatus.setText(mStrings[position]);
                mStatusPopupWindow.dismiss();
            }
        });
    }

    /**
     * The vendor picked in the dropdown, or null when none is picked or after clean.
     */
    private StoreAllocationGetAllAreaVendorBean.DataBean.RowsBean mVendorBean;

    private List<StoreAllocationGetAllAreaVendorBean.DataBean.RowsBean> mVendorData;

    /**
     * Stores the list reference used by the vendor dropdown; it is read when the dropdown is next
     * opened.
     */
    public void setVendorData(List<StoreAllocationGetAllAreaVendorBean.DataBean.RowsBean> vendorData) {
        mVendorData = vendorData;
    }
}
