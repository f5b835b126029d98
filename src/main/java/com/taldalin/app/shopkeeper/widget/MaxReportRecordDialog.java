/*
 * A filter dialog for report records. It collects two date ranges, an operate status picked from a
 * drop-down list, and an operator name, then passes them to a caller-supplied listener when the
 * enter button is pressed. onCreate binds the views, sets up their icons and then attaches the
 * listeners. Each date field opens a DatePickerDialog that starts on today's date. A tap on a
 * field's right-hand icon clears that field. The status list is rebuilt as a new PopupWindow on
 * every tap, using the label array given to the constructor.
 */
package com.taldalin.app.shopkeeper.widget;

import android.annotation.SuppressLint;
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
import java.util.Locale;

public class MaxReportRecordDialog extends Dialog {

    /**
     * Callback for the dialog's result. click receives the four date texts as "yyyy-MM-dd" or
     * empty, a numeric status code or empty, and the operator text exactly as typed.
     */
    public interface OnClickListener {
        void click(String mBeginTime, String mEndTime, String mOperateBeginTime, String mOperateEndTime,
                   String mTag, String mOperator);

        void clear();
    }

    private final Context mContext;
    @Bind(R.id.tv_BeginTime)
    TextView mTvBeginTime;
    @Bind(R.id.tv_EndTime)
    TextView mTvEndTime;
    @Bind(R.id.tv_Operate_BeginTime)
    TextView mTvOperateBeginTime;
    @Bind(R.id.tv_Operate_EndTime)
    TextView mTvOperateEndTime;
    @Bind(R.id.tv_OperateId)
    TextView mTvOperateId;
    @Bind(R.id.tv_clear)
    TextView mTvClear;
    @Bind(R.id.edt_Operator)
    EditText mEdtOperator;
    @Bind(R.id.btn_enter)
    Button mBtnEnter;
    /**
     * May be null. The enter button then sends nothing but still closes the dialog.
     */
    private OnClickListener mOnClickListener;
    /**
     * Labels shown in the status drop-down. The selected label is copied into mTvOperateId, and
     * the enter button turns it into a code. Null gives an empty list.
     */
    private final String[] mStrings;
    /**
     * Today's date as set by date(), with the month 0-based as Calendar and DatePickerDialog use
     * it. These fields are the starting point of every picker.
     */
    private int mDay;
    private int mMonth;
    private int mYear;

    public MaxReportRecordDialog(Context context, OnClickListener listener, String[] Operate) {
        super(context, R.style.agree_dialog);
        mContext = context;
        this.mOnClickListener = listener;
        this.mStrings = Operate;
        // Touching outside the dialog cancels it without calling the listener.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_max_report_record);
        initView();
        // The order matters: initView binds the fields, and initLister dereferences them when it
        // attaches listeners.
        initLister();
    }

    private void initView() {
        // Must run before any access to the bound fields below.
        ButterKnife.bind(this);
        // 设置显示的按钮资源
        Drawable drawable_butten = getContext().getResources().getDrawable(R.drawable.daosanjiao);
        int width = (int) getContext().getResources().getDimension(R.dimen.x20dp);
        // setCompoundDrawables draws a drawable only within its bounds, so each icon is sized here
        // to a width-by-width square.
        drawable_butten.setBounds(0, 0, width, width);
        // The icon goes in the right slot, index 2. Index 2 is the slot the touch listeners read
        // with getCompoundDrawables()[2].
        mTvOperateId.setCompoundDrawables(null, null, drawable_butten, null);
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.dish_close);
        drawable.setBounds(0, 0, width, width);
        // One drawable instance is shared by all four date fields.
        mTvBeginTime.setCompoundDrawables(null, null, drawable, null);
        mTvEndTime.setCompoundDrawables(null, null, drawable, null);
        mTvOperateBeginTime.setCompoundDrawables(null, null, drawable, null);
        mTvOperateEndTime.setCompoundDrawables(null, null, drawable, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initLister() {
        // 操作状态点击事件
        mTvOperateId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh popup is built on each tap, sized to the status field's measured width.
                // The isShowing check below therefore applies to the new instance.
                initPopupWindow(mTvOperateId.getMeasuredWidth());
                if (!mPopupWindow.isShowing()) {
                    mPopupWindow.showAsDropDown(mTvOperateId);
                }
            }
        });
        // 清空点击事件
        mTvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清空时间、操作状态和操作人
                mTvBeginTime.setText("");
                mTvEndTime.setText("");
                mTvOperateBeginTime.setText("");
                mTvOperateEndTime.setText("");
                // The placeholder label. The enter button maps it back to an empty status.
                mTvOperateId.setText("请选择");
                mEdtOperator.setText("");
            }
        });
        // 确定点击事件
        mBtnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    // Maps the chosen label to a status code: "0", "1", "2" or "-1". The
                    // placeholder gives "". Any label not listed here is sent unchanged.
                    String operateType = mTvOperateId.getText().toString();
                    if ("请选择".equals(operateType)) {
                        operateType = "";
                    } else if ("未审核".equals(operateType)) {
                        operateType = "0";
                    } else if ("已审核".equals(operateType)) {
                        operateType = "1";
                    } else if ("不通过".equals(operateType)) {
                        operateType = "2";
                    } else if ("已删除".equals(operateType)) {
                        operateType = "-1";
                    }
                    String mBeginTime = mTvBeginTime.getText().toString();
                    String mEndTime = mTvEndTime.getText().toString();
                    // Only when both dates are the same day is the end moved one calendar day
                    // later, so a one-day range covers that whole day. Picking day D for
                    // both sends D and D+1.
                    if (!"".equals(mBeginTime)) {
                        if (mBeginTime.equals(mEndTime)) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(getMilliseconds(mEndTime));
                            calendar.add(Calendar.DAY_OF_MONTH, 1);
                            Date currentTime = calendar.getTime();
                            SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            mEndTime = sdFormatter.format(currentTime);
                        }
                    }
                    // The operate range gets the same same-day handling as the first range.
                    String mOperateBeginTime = mTvOperateBeginTime.getText().toString();
                    String mOperateEndTime = mTvOperateEndTime.getText().toString();
                    if (!"".equals(mOperateBeginTime)) {
                        if (mOperateBeginTime.equals(mOperateEndTime)) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(getMilliseconds(mOperateEndTime));
                            calendar.add(Calendar.DAY_OF_MONTH, 1);
                            Date currentTime = calendar.getTime();
                            SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            mOperateEndTime = sdFormatter.format(currentTime);
                        }
                    }
                    // The begin values are sent as shown. Only the end values may have been
                    // shifted.
                    mOnClickListener.click(mBeginTime, mEndTime, mOperateBeginTime, mOperateEndTime, operateType
                            , mEdtOperator.getText().toString());
                }
                // Runs whether or not a listener was set.
                dismiss();
            }
        });
        // 开始时间的点击事件
        mTvBeginTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refreshes mYear, mMonth and mDay first, so the picker opens on today's date
                // rather than on an earlier choice.
                date();
                beginTimePickerDialog();
            }
        });
        // 结束时间的点击事件
        mTvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date();
                endTimePickerDialog();
            }
        });
        // 操作开始时间的点击事件
        mTvOperateBeginTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date();
                beginTimeOperatePickerDialog();
            }
        });
        // 操作结束时间的点击事件
        mTvOperateEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date();
                endTimeOperatePickerDialog();
            }
        });
        // Clears the field when a finger lifts over the icon area. Returning true consumes that
        // ACTION_UP, so the click listener, which fires on the up event, does not open the date
        // picker. Every other touch returns false and keeps the normal click behaviour.
        mTvBeginTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Drawable drawable = mTvBeginTime.getCompoundDrawables()[2];
                if (drawable == null) {
                    return false;
                }
                // Only the up event is examined. Returning false for down and move lets the view
                // keep handling the gesture as a click.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // The hit zone is the strip to the right of width minus right padding minus x30dp.
                // For example, with width 300, padding 10 and x30dp resolving to 40, any release
                // at x above 250 clears the field.
                if (event.getAction() == MotionEvent.ACTION_UP && event.getX() > mTvBeginTime.getWidth() -
                        mTvBeginTime.getPaddingRight
                                () - (int) getContext().getResources().getDimension(R.dimen.x30dp)) {
                    mTvBeginTime.setText("");
                    return true;
                }
                return false;
            }
        });
        mTvEndTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Drawable drawable = mTvEndTime.getCompoundDrawables()[2];
                if (drawable == null)
                    return false;
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;
                if (event.getAction() == MotionEvent.ACTION_UP && event.getX() > mTvEndTime.getWidth() -
                        mTvEndTime
                                .getPaddingRight() - (int) getContext().getResources().getDimension(R.dimen
                                .x30dp)) {
                    mTvEndTime.setText("");
                    return true;
                }
                return false;
            }
        });
        mTvOperateBeginTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Drawable drawable = mTvOperateBeginTime.getCompoundDrawables()[2];
                if (drawable == null) {
                    return false;
                }
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_UP && event.getX() > mTvOperateBeginTime.getWidth
                        () - mTvOperateBeginTime
                        .getPaddingRight() - (int) getContext().getResources().getDimension(R.dimen.x30dp)) {
                    mTvOperateBeginTime.setText("");
                    return true;
                }
                return false;
            }
        });
        mTvOperateEndTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Drawable drawable = mTvOperateEndTime.getCompoundDrawables()[2];
                if (drawable == null) {
                    return false;
                }
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_UP && event.getX() > mTvOperateEndTime.getWidth() -
                        mTvOperateEndTime
                                .getPaddingRight() - (int) getContext().getResources().getDimension(R.dimen
                                .x30dp)) {
                    mTvOperateEndTime.setText("");
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Opens a date picker whose result is written into mTvBeginTime as "yyyy-MM-dd". The other
     * three picker methods differ only in the field they write.
     */
    private void beginTimePickerDialog() {

        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear arrives 0-based from the picker, and format adds one.
                mTvBeginTime.setText(format(year, monthOfYear, dayOfMonth));
            }

        }, mYear, mMonth, mDay) {
            // The empty body replaces DatePickerDialog's own onStop, so none of the superclass
            // stop handling runs.
            @Override
            protected void onStop() {
                // 不调用父类实现
            }
        };
        datePickerDialog.setCancelable(true);
        datePickerDialog.setCanceledOnTouchOutside(true);
        datePickerDialog.setTitle("请选择日期");
        datePickerDialog.show();
    }

    private void endTimePickerDialog() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener
                () {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                mTvEndTime.setText(format(year, monthOfYear, dayOfMonth));
            }

        }, mYear, mMonth, mDay) {
            @Override
            protected void onStop() {
                // 不调用父类实现
            }
        };
        datePickerDialog.setCancelable(true);
        datePickerDialog.setCanceledOnTouchOutside(true);
        datePickerDialog.setTitle("请选择日期");
        datePickerDialog.show();
    }

    private void beginTimeOperatePickerDialog() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                mTvOperateBeginTime.setText(format(year, monthOfYear, dayOfMonth));
            }

        }, mYear, mMonth, mDay) {
            @Override
            protected void onStop() {
                // 不调用父类实现
            }
        };
        datePickerDialog.setCancelable(true);
        datePickerDialog.setCanceledOnTouchOutside(true);
        datePickerDialog.setTitle("请选择日期");
        datePickerDialog.show();
    }

    private void endTimeOperatePickerDialog() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener
                () {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                mTvOperateEndTime.setText(format(year, monthOfYear, dayOfMonth));
            }

        }, mYear, mMonth, mDay) {
            @Override
            protected void onStop() {
                // 不调用父类实现
            }
        };
        datePickerDialog.setCancelable(true);
        datePickerDialog.setCanceledOnTouchOutside(true);
        datePickerDialog.setTitle("请选择日期");
        datePickerDialog.show();
    }

    /**
     * Turns "yyyy-MM-dd" into epoch milliseconds at midnight in the default time zone. For
     * example, "Y-03-07" becomes "Y03070000" and is parsed as hour 00 and minute 00. An empty
     * string or a parse failure returns 0.
     */
    private long getMilliseconds(String time) {
        long beginTime = 0l;
        try {
            if (!"".equals(time)) {
                time = time.replaceAll("-", "");
                time +="0000";
                // Dashes are removed and "0000" is appended, so the text matches the twelve-digit
                // pattern. The hh field accepts 00 here.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmm");
                beginTime = sdf.parse(time).getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return beginTime;
    }

    /**
     * format produces dashes and they are stripped here. The string overload strips them again,
     * which then changes nothing.
     */
    private long getMilliseconds(int year, int monthOfYear, int dayOfMonth) {
        return getMilliseconds(format(year, monthOfYear, dayOfMonth).replaceAll("-", ""));
    }

    /**
     * Builds a zero-padded "yyyy-MM-dd" string from a 0-based month. For example, (Y, 0, 5) gives
     * "Y-01-05". The button handler relies on this exact pattern when it compares and reparses the
     * dates.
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
     * Reads the current date from a new Calendar each time. Pickers therefore always start on
     * today.
     */
    private void date() {
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR); // 获取当前年份
        mMonth = c.get(Calendar.MONTH);// 获取当前月份
        mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
    }

    private PopupWindow mPopupWindow;

    /**
     * Inflates the status list into a focusable popup of the given width with wrap-content height.
     * It fills the list from mStrings, and a tap on an item writes that label into mTvOperateId
     * and closes the popup.
     */
    private void initPopupWindow(int Width) {
        View popupWindowView = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
        mPopupWindow = new PopupWindow(popupWindowView, Width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 实例化一个近白色的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0xfffdffff);
        // 设置弹出窗体的背景
        mPopupWindow.setBackgroundDrawable(dw);
        // Returns false, so touches on the popup's root are not consumed and pass through to the
        // normal handling.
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
                // Item count follows mStrings. getItem and getItemId below are not used by the
                // shown code; the click handler indexes mStrings directly.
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
                ViewHolder holder;
                // Inflates a row and caches its text view in a holder only when no recycled row is
                // offered. A recycled row reuses the holder stored in its tag.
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
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexes mStrings by the row position. Rows correspond one to one to the array,
                // so the label shown is the label stored.
                mTvOperateId.setText(mStrings[position]);
                mPopupWindow.dismiss();
            }
        });
    }
}
