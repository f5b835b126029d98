/*
 * A filter dialog for cut-rate records: the user picks a begin date, an end date, a status label
 * and a product space, and the confirm button passes these to a BaoHuoShaiXuanInteface callback.
 * onCreate inflates the layout, binds the views and installs every listener, so no field is usable
 * before the dialog is created. Tapping a date field opens a DatePickerDialog set to today, which
 * rejects an inverted range; tapping the right edge of a date field clears it instead. The status
 * and product-space fields each rebuild the shared mPopupWindow as a drop-down list, and the
 * product-space pick is kept by index in mPosition for the confirm step.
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
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.bean.CutRateProductSpaceBean;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CutRateRecordShaiXuanDialog extends Dialog {
    @Bind(R.id.tv_BeginTime_shaixuan_dialog)
    TextView mTvBeginTime;
    @Bind(R.id.tv_EndTime_shaixuan_dialog)
    TextView mTvEndTime;
    @Bind(R.id.tv_Status_shaixuan_dialog)
    TextView mTvStatus;
    @Bind(R.id.tv_WRH_shaixuan_dialog)
    TextView mTvWRH;
    @Bind(R.id.btn_shaixuan_dialog)
    Button mBtnShaixuanDialog;
    /**
     * Receives the filter on confirm; when it is null the confirm button does nothing.
     */
    private BaoHuoShaiXuanInteface mInteface;
    private final Context mContext;
    /**
     * Today's year, 0-based month and day, refreshed by date() before each picker opens and used
     * as the picker's initial selection.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Shared by both drop-downs; each tap on the status or product-space field replaces it with a
     * new window, so it only refers to the last one built.
     */
    private PopupWindow mPopupWindow;
    /**
     * Status labels listed in the status drop-down; the confirm step maps the known ones to codes.
     */
    private final String[] mStrings;
    private final List<CutRateProductSpaceBean.ResultBaohuoBean> mCutRateProductSpace;
    /**
     * Index into mCutRateProductSpace of the picked product space; it starts at 0, so confirming
     * without a pick sends the first entry's code.
     */
    private int mPosition;

    public CutRateRecordShaiXuanDialog(Context context, BaoHuoShaiXuanInteface inteface, String[] strings, List<CutRateProductSpaceBean.ResultBaohuoBean> cutRateProductSpace) {
        super(context, R.style.agree_dialog);
        this.mContext = context;
        this.mInteface = inteface;
        this.mStrings = strings;
        this.mCutRateProductSpace = cutRateProductSpace;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cut_rate_record_shaixuan_dialog);

        // initView must follow setContentView because ButterKnife.bind looks up views in the
        // inflated layout, and initLister needs those bound fields.
        initView();
        initLister();
    }

    private void initView() {
        ButterKnife.bind(this);

        // Puts an arrow at the right of the two drop-down fields and a close icon at the right of
        // the two date fields; setCompoundDrawables needs explicit bounds, so both drawables are
        // sized to x20dp on each side.
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.daosanjiao);
        int dimension = (int) getContext().getResources().getDimension(R.dimen.x20dp);
        drawable.setBounds(0, 0, dimension, dimension);
        mTvStatus.setCompoundDrawables(null, null, drawable, null);
        mTvWRH.setCompoundDrawables(null, null, drawable, null);

        Drawable close = getContext().getResources().getDrawable(R.drawable.dish_close);
        close.setBounds(0, 0, dimension, dimension);
        mTvBeginTime.setCompoundDrawables(null, null, close, null);
        mTvEndTime.setCompoundDrawables(null, null, close, null);
    }

    private void initLister() {
        mTvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is rebuilt on every tap, sized to the field's current measured width,
                // and dropped down under that field.
                initStatusPopupWindow(mTvStatus.getMeasuredWidth());
                if (!mPopupWindow.isShowing())
                    mPopupWindow.showAsDropDown(mTvStatus);
            }
        });
        mTvWRH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initWRHPopupWindow(mTvWRH.getMeasuredWidth());
                if (!mPopupWindow.isShowing())
                    mPopupWindow.showAsDropDown(mTvWRH);
            }
        });
        mBtnShaixuanDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mInteface != null) {
                    // Translates the chosen label into the status code that is sent: 请选择 becomes
                    // an empty string, 待处理 becomes 0, 已完成 becomes 1, 未通过 becomes 2 and 作废 becomes
                    // -1; any other label is sent as its own text.
                    String statusLabel = mTvStatus.getText().toString();
                    String status = statusLabel;
                    if ("请选择".equals(statusLabel)) {
                        status = "";
                    } else if ("待处理".equals(statusLabel)) {
                        status = "0";
                    } else if ("已完成".equals(statusLabel)) {
                        status = "1";
                    } else if ("未通过".equals(statusLabel)) {
                        status = "2";
                    } else if ("作废".equals(statusLabel)) {
                        status = "-1";
                    }
                    String beginTime = mTvBeginTime.getText().toString();
                    String endTime = mTvEndTime.getText().toString();
                    // A same-day range moves the end one day later, so the range spans that whole
                    // day. If both dates are "2020-03-05", end becomes "2020-03-06", one calendar
                    // day later.
                    if (!"".equals(beginTime) && beginTime.equals(endTime)) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(getMilliseconds(endTime));
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                        Date nowTime = calendar.getTime();
                        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd");
                        endTime = sdFormatter.format(nowTime);
                    }

                    // Dates go out as shown, in yyyy-MM-dd or empty when cleared; the
                    // product-space code is read from the list at mPosition, not from the field's
                    // text.
                    mInteface.setSure(
                            beginTime,
                            endTime,
                            status,
                            mCutRateProductSpace.get(mPosition).getCode()
                    );
                }
            }
        });

        mTvBeginTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // date() resets mYear, mMonth and mDay to today just before the picker is built,
                // so each picker opens on the current date rather than on the field's value.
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

        // 清除操作
        mTvBeginTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Clears the begin date when a finger lifts in the right-hand zone where the close
                // icon sits: x must exceed width minus right padding minus x30dp. With width 300,
                // padding 10 and x30dp 40, an ACTION_UP at x 260 clears the field and one at x 240
                // does not. Returning true consumes that event, so the view's own click handling,
                // and with it the date picker, does not run; every other event returns false and
                // reaches the click listener.
                boolean isDismissEvent = false;
                Drawable rightDrawable = mTvBeginTime.getCompoundDrawables()[2];
                if (rightDrawable != null) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        Log.d("onTouch", "onTouch: motionEvent.getX() " + event.getX()
                                + ",   " + mTvBeginTime.getWidth()
                                + ",   " + mTvBeginTime.getPaddingRight()
                                + ",   " + rightDrawable.getIntrinsicWidth());
                        int dimension = (int) getContext().getResources().getDimension(R.dimen.x30dp);
                        if (event.getAction() == MotionEvent.ACTION_UP &&
                                event.getX() > (mTvBeginTime.getWidth() - mTvBeginTime.getPaddingRight() - dimension)) {
                            mTvBeginTime.setText("");
                            isDismissEvent = true;
                        }
                    }
                }
                return isDismissEvent;
            }
        });
        mTvEndTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Same clearing rule as the begin field, applied to the end date, without the log
                // line.
                boolean isDismissEvent = false;
                Drawable rightDrawable = mTvEndTime.getCompoundDrawables()[2];
                if (rightDrawable != null) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        int dimension = (int) getContext().getResources().getDimension(R.dimen.x30dp);
                        if (event.getAction() == MotionEvent.ACTION_UP &&
                                event.getX() > (mTvEndTime.getWidth() - mTvEndTime.getPaddingRight() - dimension)) {
                            mTvEndTime.setText("");
                            isDismissEvent = true;
                        }
                    }
                }
                return isDismissEvent;
            }
        });
    }

    private void beginTimePickerDialog() {
        // On a pick, the chosen day is checked against the current end date; an empty end field
        // gives 0, which skips the check.
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int y, int monthOfYear, int dayOfMonth) {
                String time = mTvEndTime.getText().toString();
                long mEndTime;
                if ("".equals(time)) {
                    mEndTime = 0;
                } else {
                    mEndTime = getMilliseconds(time.replaceAll("-", ""));
                }

                long currentLongTime = getMilliseconds(y, monthOfYear, dayOfMonth);
                // A begin date later than the end date is refused: the field is emptied rather
                // than kept at its old value, and a toast explains why. Equal dates pass, for
                // example begin and end both 2020-03-05.
                if (mEndTime != 0 && currentLongTime > mEndTime) {
                    ToastUtil.showToast(mContext, "筛选开始日期不能大于截止日期!");
                    mTvBeginTime.setText("");
                    return;
                }
                mTvBeginTime.setText(format(y, monthOfYear, dayOfMonth));
            }
        }, mYear, mMonth, mDay) {
            // onStop is overridden with an empty body, so the base DatePickerDialog onStop does
            // not run when this picker stops.
            @Override
            protected void onStop() {
            }
        };
        // Back and outside taps close the picker without a date, which leaves the field unchanged.
        datePickerDialog.setCancelable(true);
        datePickerDialog.setCanceledOnTouchOutside(true);
        datePickerDialog.setTitle("请选择日期");
        datePickerDialog.show();
    }

    private void endTimePickerDialog() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int y, int monthOfYear, int dayOfMonth) {
                String time = mTvBeginTime.getText().toString();
                long mBeginTime;
                if ("".equals(time)) {
                    mBeginTime = 0;
                } else {
                    // The begin text still has its dashes here; getMilliseconds(String) removes
                    // them itself.
                    mBeginTime = getMilliseconds(time);
                }
                long currentLongTime = getMilliseconds(y, monthOfYear, dayOfMonth);
                // An end date earlier than the begin date is refused and the end field emptied; a
                // same-day end is allowed and is later widened by the confirm step.
                if (mBeginTime != 0 && mBeginTime > currentLongTime) {
                    ToastUtil.showToast(mContext, "筛选截止日期不能小于开始日期!");
                    mTvEndTime.setText("");
                    return;
                }
                mTvEndTime.setText(format(y, monthOfYear, dayOfMonth));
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
     * Turns a yyyy-MM-dd or yyyyMMdd date into epoch milliseconds by removing dashes, appending
     * 0000 for hour and minute, and parsing with yyyyMMddhhmm; for example 2020-03-05 becomes
     * 202003050000 before parsing. An empty string gives 0, and so does unparsable text after its
     * stack trace is printed; the range checks treat 0 as no date.
     */
    private long getMilliseconds(String time) {
        try {
            long milliseconds;
            if ("".equals(time)) {
                milliseconds = 0;
            } else {
                time = time.replaceAll("-", "") + "0000";
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmm");
                milliseconds = sdf.parse(time).getTime();
            }
            return milliseconds;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0L;
    }

    /**
     * Formats the picker's values, removes the dashes and parses, so a picked day is compared on
     * the same basis as a field's text.
     */
    private long getMilliseconds(int y, int monthOfYear, int dayOfMonth) {
        return getMilliseconds(format(y, monthOfYear, dayOfMonth).replaceAll("-", ""));
    }

    /**
     * Builds yyyy-MM-dd text from a picker date, whose month is 0-based: (2020, 2, 5) gives
     * 2020-03-05, with month and day each zero-padded to two digits.
     */
    private String format(int y, int monthOfYear, int dayOfMonth) {
        String month = String.valueOf(monthOfYear + 1);
        String day = String.valueOf(dayOfMonth);
        if (month.length() == 1) {
            month = "0" + month;
        }
        if (day.length() == 1) {
            day = "0" + day;
        }
        return y + "-" + month + "-" + day;
    }


    private void date() {
        //获取日历的一个实例，里面包含了当前的年月日
        Calendar c = Calendar.getInstance();
        //通过Calendar获取年月日
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Builds the status drop-down as a focusable window of the given width, with one row per
     * mStrings entry; picking a row copies that label into the status field and closes the window.
     * A null mStrings gives an empty list.
     */
    private void initStatusPopupWindow(int width) {

        // 一个自定义的布局，作为显示的内容
        View popupWindowView = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
        // 创建一个PopupWindow
        // 参数1：contentView 指定PopupWindow的内容
        // 参数2：width 指定PopupWindow的宽度
        // 参数3：height 指定PopupWindow的高度
        mPopupWindow = new PopupWindow(popupWindowView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // 设置背景颜色
        ColorDrawable dw = new ColorDrawable(0xfffdffff);
        mPopupWindow.setBackgroundDrawable(dw);

        // Returning false lets touches on the content go on to their normal handling.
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
            public View getView(int i, View view, ViewGroup viewGroup) {
                // Rows are recycled: a new row is inflated only when the list passes no view, and
                // its TextView is cached in the tag so a reused row skips findViewById.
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

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mTvStatus.setText(mStrings[i]);
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Builds the product-space drop-down in the same way, listing each entry's name; a pick writes
     * that name into mTvWRH and stores its index in mPosition for the confirm step.
     */
    private void initWRHPopupWindow(int width) {

        // 一个自定义的布局，作为显示的内容
        View popupWindowView = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
        // 创建一个PopupWindow
        // 参数1：contentView 指定PopupWindow的内容
        // 参数2：width 指定PopupWindow的宽度
        // 参数3：height 指定PopupWindow的高度
        mPopupWindow = new PopupWindow(popupWindowView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // 设置背景颜色
        ColorDrawable dw = new ColorDrawable(0xfffdffff);
        mPopupWindow.setBackgroundDrawable(dw);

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
                return mCutRateProductSpace != null ? mCutRateProductSpace.size() : 0;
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
            public View getView(int i, View view, ViewGroup viewGroup) {
                ViewHolder holder = null;
                if (view == null) {
                    view = getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);
                    holder = new ViewHolder();
                    holder.text = (TextView) view.findViewById(R.id.tv_filtrate_popup_window_item);
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder) view.getTag();
                }

                holder.text.setText(mCutRateProductSpace.get(i).getName());

                return view;
            }

            class ViewHolder {
                TextView text;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mTvWRH.setText(mCutRateProductSpace.get(i).getName());
                // Stored so the confirm button can look up the chosen entry's code, since the
                // field only shows its name.
                mPosition = i;
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Implemented by the dialog's owner; setSure receives the begin and end dates as yyyy-MM-dd or
     * empty, the mapped status code, and the chosen product space's code.
     */
    public interface BaoHuoShaiXuanInteface {
        void setSure(String beginTime, String endTime, String status, String productspaceCode);
    }
}
