/*
 * A filter dialog for a record list: the user picks a begin date, an end date, a status and a
 * QiHao value, and the confirm button hands them to the DailySpecialsBaoHuoRecordInterface
 * callback. onCreate sets the layout, binds the views and only then installs listeners, since the
 * listeners use the bound fields. The status and QiHao fields open dropdown popups listing
 * mStrings and mQiHao. The date fields open date pickers that check the new date against the other
 * field and clear it when the range would be inverted. Dates live as yyyy-MM-dd text in the views
 * and become milliseconds only for comparison.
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
import java.util.List;

public class DailySpecialsBaoHuoRecordShaiXuanDialog extends Dialog {

    @Bind(R.id.tv_BeginTime_shaixuan_dialog)
    TextView mTvBeginTime;
    @Bind(R.id.tv_EndTime_shaixuan_dialog)
    TextView mTvEndTime;
    @Bind(R.id.tv_QiHao_shaixuan_dialog)
    TextView mTvQiHao;
    @Bind(R.id.tv_Status_shaixuan_dialog)
    TextView mTvStatus;
    @Bind(R.id.btn_shaixuan_dialog)
    Button mBtnShaixuanDialog;
    private DailySpecialsBaoHuoRecordInterface mInteface;
    /**
     * Status labels for the status dropdown. The first entry is also the initial text of both
     * dropdown fields, so the array must hold at least one element.
     */
    private String[] mStrings;
    private PopupWindow mPopupWindow;
    private Context mContext;
    /**
     * Today's date, refreshed by date() just before a picker opens. mMonth is zero-based, as
     * Calendar and DatePickerDialog use it.
     */
    private int mMonth;
    private int mDay;
    private int mYear;
    private PopupWindow mQiHaoPopupWindow;
    /**
     * QiHao options for the second dropdown; a null list gives an empty dropdown.
     */
    private List<String> mQiHao;

    public DailySpecialsBaoHuoRecordShaiXuanDialog(Context context, DailySpecialsBaoHuoRecordInterface inteface,
                                                   String[] strings, List<String> qiHaoes) {
        super(context, R.style.agree_dialog);
        mContext = context;
        mInteface = inteface;
        mStrings = strings;
        mQiHao = qiHaoes;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because binding looks the views up in this
        // content.
        setContentView(R.layout.daily_specials_baohuo_record_shaixuan_dialog);
        initView();
        initLister();
    }

    private void initView() {
        ButterKnife.bind(this);
        // setCompoundDrawables draws a drawable only at the bounds it already has, so both icons
        // get explicit bounds: one square of x20dp on each side.
        Drawable dropDownArrow = getContext().getResources().getDrawable(R.drawable.daosanjiao);
        int dimension = (int) getContext().getResources().getDimension(R.dimen.x20dp);
        dropDownArrow.setBounds(0, 0, dimension, dimension);
        // The same arrow instance serves both dropdown fields, and the same close icon serves both
        // date fields.
        mTvStatus.setCompoundDrawables(null, null, dropDownArrow, null);
        mTvQiHao.setCompoundDrawables(null, null, dropDownArrow, null);
        Drawable closeDrawable = getContext().getResources().getDrawable(R.drawable.dish_close);
        closeDrawable.setBounds(0, 0, dimension, dimension);
        // The close icon at the right end is the tap target the touch listeners below use to clear
        // a date.
        mTvBeginTime.setCompoundDrawables(null, null, closeDrawable, null);
        mTvEndTime.setCompoundDrawables(null, null, closeDrawable, null);

        mTvStatus.setText(mStrings[0]);
        mTvQiHao.setText(mStrings[0]);
    }

    private void initLister() {

        mTvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh popup is built on every click, sized to the field's current measured
                // width, so it always matches the field.
                initPopupWindow(mTvStatus.getMeasuredWidth());
                if (!mPopupWindow.isShowing()) {
                    // Shown under the field, shifted 100 pixels upward.
                    mPopupWindow.showAsDropDown(mTvStatus, 0, -100);
                }

            }
        });
        mTvQiHao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initQiHaoPopupWindow(mTvQiHao.getMeasuredWidth());
                if (!mQiHaoPopupWindow.isShowing()) {
                    mQiHaoPopupWindow.showAsDropDown(mTvQiHao);
                }

            }
        });
        mBtnShaixuanDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mInteface) {
                    // Maps the shown label to the status code sent to the callback. 请选择 becomes an
                    // empty string, 未处理 becomes 0, 已处理 1, 不通过 2, 下发中 3 and 已删除 -1. Any other label
                    // is passed on unchanged.
                    String status = mTvStatus.getText().toString();
                    //请选择,未处理,已处理,不通过,下发中,已删除
                    if ("请选择".equals(status)) {
                        status = "";
                    } else if ("未处理".equals(status)) {
                        status = "0";
                    } else if ("已处理".equals(status)) {
                        status = "1";
                    } else if ("不通过".equals(status)) {
                        status = "2";
                    } else if ("下发中".equals(status)) {
                        status = "3";
                    } else if ("已删除".equals(status)) {
                        status = "-1";
                    }
                    // The QiHao text is sent as displayed, with no mapping.
                    String qiHao = mTvQiHao.getText().toString();

                    String beginTime = mTvBeginTime.getText().toString();
                    String endTime = mTvEndTime.getText().toString();

                    // When both dates are the same non-empty day, the end moves to the following
                    // day so the range spans that whole day: begin and end both on day D become
                    // begin D, end D+1. An empty begin skips this, so an empty pair stays empty.
                    if (!"".equals(beginTime) && beginTime.equals(endTime)) {
                        // One calendar day, so a 23- or 25-hour day still lands on the next date.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(getMilliseconds(endTime));
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                        Date nowTime = calendar.getTime();
                        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd");
                        endTime = sdFormatter.format(nowTime);

                    }
                    // Empty strings here mean the field was left blank or cleared.
                    mInteface.setSure(beginTime, endTime, status, qiHao);
                }
            }
        });

        mTvBeginTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // date() resets the picker's start to today, so the picker opens on the current
                // date rather than on the date already chosen.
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

        mTvBeginTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Index 2 is the right-hand drawable set in initView.
                Drawable drawable = mTvBeginTime.getCompoundDrawables()[2];
                if (drawable != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    Log.d("onTouch", "onTouch: motionEvent.getX() " + motionEvent.getX() + ",   " +
                            mTvBeginTime.getWidth() + ",   " + mTvBeginTime.getPaddingRight() + ",   " + drawable.getIntrinsicWidth());
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        // A release inside the last x30dp before the right padding counts as a tap
                        // on the close icon. The date is cleared and the event consumed, which
                        // keeps the click listener from opening the picker. Any other touch
                        // returns false, so the normal click still fires.
                        if (motionEvent.getX()
                                > (mTvBeginTime.getWidth()
                                - mTvBeginTime.getPaddingRight() - (int) getContext().getResources()
                                .getDimension(R.dimen.x30dp))) {
                            mTvBeginTime.setText("");
                            return true;
                        }
                    }

                    return false;
                }
                return false;
            }

        });

        mTvEndTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Drawable drawable = mTvEndTime.getCompoundDrawables()[2];
                if (drawable != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        // Same clear-on-icon rule as the begin field. Emptying the end date also
                        // lifts the upper bound checked when a begin date is picked.
                        if (motionEvent.getX()
                                > (mTvEndTime.getWidth()
                                - mTvEndTime.getPaddingRight() - (int) getContext().getResources().getDimension(R
                                .dimen
                                .x30dp))) {
                            mTvEndTime.setText("");
                            return true;
                        }
                    }

                    return false;
                }

                return false;
            }

        });
    }

    private void beginTimePickerDialog() {

        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {

                // An empty end field gives 0, which means no upper bound and lets any begin date
                // through.
                String text = mTvEndTime.getText().toString();
                long endTime = 0;
                if ("".equals(text)) {
                    endTime = 0;
                } else {
                    // Dashes are removed here, but getMilliseconds strips them as well, so
                    // either form works.
                    endTime = getMilliseconds(text.replaceAll("-", ""));
                }

                long beginTime =
                        getMilliseconds(year, monthOfYear, dayOfMonth);

                // Equal dates are accepted; only a begin strictly after the end is refused. The
                // begin field is then emptied rather than left at its old value.
                if (endTime != 0 && beginTime > endTime) {
                    ToastUtil.showToast(mContext, "筛选开始日期不能大于截止日期!");
                    mTvBeginTime.setText("");
                } else {
                    mTvBeginTime.setText(format(year, monthOfYear, dayOfMonth));
                }
            }
        }, mYear, mMonth, mDay) {
            // The empty body means DatePickerDialog's own onStop is not called when this picker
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

                // The begin text keeps its dashes here, since getMilliseconds strips them itself.
                String text = mTvBeginTime.getText().toString();
                long beginTime = 0;
                if ("".equals(text)) {
                    beginTime = 0;
                } else {
                    beginTime = getMilliseconds(text);
                }
                long endTime =
                        getMilliseconds(year, monthOfYear, dayOfMonth);

                // Mirrors the begin check: an end strictly before the begin is refused and the end
                // field emptied, while an empty begin (0) allows any end.
                if (beginTime != 0 && beginTime > endTime) {
                    ToastUtil.showToast(mContext, "筛选截止日期不能小于开始日期!");
                    mTvEndTime.setText("");
                } else {
                    mTvEndTime.setText(format(year, monthOfYear, dayOfMonth));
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
     * 得到毫秒
     *
     * @param date 格式：yyyyMMdd 或 yyyy-MM-dd
     * @return 毫秒，空串或解析失败时为 0
     */
    private long getMilliseconds(String date) {
        // 0 is also the result for empty or unparsable input, and the pickers read 0 as an open
        // bound.
        long milliseconds = 0;//毫秒
        try {
            if (!"".equals(date)) {
                date = date.replaceAll("-", "");
                // Appending 0000 fills the hour and minute fields of the pattern, turning an
                // 8-digit yyyyMMdd into 12 digits. Parsing uses the default time zone, and both
                // sides of each comparison go through this same step.
                date = date + "0000";
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmm");
                milliseconds = sdf.parse(date).getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();

        }
        return milliseconds;
    }

    private long getMilliseconds(int year, int monthOfYear, int dayOfMonth) {

        // Goes through format so picker values are padded exactly like the texts shown in the
        // fields, keeping both sides of a comparison on the same parse.
        return getMilliseconds(format(year, monthOfYear, dayOfMonth).replaceAll("-", ""));
    }

    private String format(int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months run from 0 to 11, hence the +1. Month index 0 and day 5 give the
        // suffix -01-05.
        String m = String.valueOf(monthOfYear + 1);
        String d = String.valueOf(dayOfMonth);
        if (m.length() == 1) {
            m = "0" + m;
        }
        if (d.length() == 1) {
            d = "0" + d;
        }
        return year + "-" + m + "-" + d;
    }

    /**
     * Fills mYear, mMonth and mDay from the current time; both date click listeners call it before
     * building a picker.
     */
    private void date() {
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Receives the confirmed filter. Dates are yyyy-MM-dd or empty, and status is a mapped code or
     * the label as shown.
     */
    public interface DailySpecialsBaoHuoRecordInterface {
        void setSure(String beginTime, String endTime, String status, String qiHao);
    }

    private void initQiHaoPopupWindow(int width) {
        View layout = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
        // The popup is focusable and gets a background drawable; its width comes from the tapped
        // field.
        mQiHaoPopupWindow = new PopupWindow(layout, width, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable(0xfffdffff);
        mQiHaoPopupWindow.setBackgroundDrawable(dw);
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        ListView listView = (ListView) layout.findViewById(R.id.ll_popup_window);

        listView.setAdapter(new BaseAdapter() {

            @Override
            public int getCount() {

                // A null mQiHao yields an empty list instead of a crash.
                return mQiHao != null ? mQiHao.size() : 0;
            }

            @Override
            public Object getItem(int position) {
                // getItem and getItemId return placeholders; the click handler reads mQiHao by
                // position instead.
                return null;
            }

            @Override
            public long getItemId(int position) {

                return 0;
            }

            class ViewHolder {
                TextView text;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                ViewHolder holder = null;
                // Recycled rows keep their TextView in the tag, so findViewById runs only when a
                // row is first inflated.
                if (convertView == null) {

                    convertView = getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);
                    holder = new ViewHolder();
                    holder.text = (TextView) convertView.findViewById(R.id.tv_filtrate_popup_window_item);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // Rows show the trimmed option, while a click stores the untrimmed string in
                // mTvQiHao.
                holder.text.setText(mQiHao.get(position).trim());
                return convertView;

            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissing closes this popup; the next click on the field builds a new one.
                mTvQiHao.setText(mQiHao.get(position));
                mQiHaoPopupWindow.dismiss();
            }
        });

    }

    private void initPopupWindow(int width) {
        View layout = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
        // Built the same way as the QiHao popup, but listing mStrings and writing the pick into
        // mTvStatus.
        mPopupWindow = new PopupWindow(layout, width, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable(0xfffdffff);
        mPopupWindow.setBackgroundDrawable(dw);
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        ListView listView = (ListView) layout.findViewById(R.id.ll_popup_window);

        listView.setAdapter(new BaseAdapter() {

            @Override
            public int getCount() {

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

            class ViewHolder {
                TextView text;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                ViewHolder holder = null;
                if (convertView == null) {

                    convertView = getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);
                    holder = new ViewHolder();
                    holder.text = (TextView) convertView.findViewById(R.id.tv_filtrate_popup_window_item);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // The label is shown untrimmed, so the chosen status text is exactly the string
                // that the confirm button's mapping compares.
                holder.text.setText(mStrings[position]);
                return convertView;

            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mTvStatus.setText(mStrings[position]);
                mPopupWindow.dismiss();
            }
        });

    }
}
