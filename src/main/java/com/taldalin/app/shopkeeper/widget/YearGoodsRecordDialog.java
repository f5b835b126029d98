/*
 * A filter dialog that collects two date ranges, a status and an operator name, and hands them to
 * a callback when the confirm button is pressed. Each date field opens a date picker that starts
 * on today's date, which date() refreshes first. The picker checks the chosen day against the
 * opposite end of its range and writes it as yyyy-MM-dd. Tapping the right-hand icon zone of a
 * date field clears it instead of opening the picker. The status field opens a popup list built
 * from the passed strings, and the chosen label becomes a status code only at confirm time. Every
 * range check and the confirm step read values back from the TextViews, so the shown text is the
 * only record of the choices, and an empty side counts as an open range.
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

import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class YearGoodsRecordDialog extends Dialog {

    @Bind(R.id.tv_BeginTime_shaixuan_dialog)
    TextView mTvBeginTimeShaixuanDialog;
    @Bind(R.id.tv_EndTime_shaixuan_dialog)
    TextView mTvEndTimeShaixuanDialog;
    @Bind(R.id.tv_operate_BeginTime_shaixuan_dialog)
    TextView mTvOperateBeginTimeShaixuanDialog;
    @Bind(R.id.tv_operate_EndTime_shaixuan_dialog)
    TextView mTvOperateEndTimeShaixuanDialog;
    @Bind(R.id.tv_Status_shaixuan_dialog)
    TextView mTvStatusShaixuanDialog;
    @Bind(R.id.btn_shaixuan_dialog)
    Button mBtnShaixuanDialog;
    @Bind(R.id.edt_Operator_shaixuan_dialog)
    EditText mEdtOperator;

    /**
     * Labels for the status popup, read on every popup open and item click; null gives an empty
     * list. Confirm only sends a numeric code for labels that match the texts it checks, and any
     * other label is sent as it is.
     */
    private final String[] mStrings;
    private final Context mContext;
    private int mPosition;
    /**
     * A new popup replaces this on every click of the status field, so the isShowing check runs on
     * the fresh instance.
     */
    private PopupWindow mPopupWindow;
    /**
     * mYear, mMonth and mDay hold today's year, zero-based month and day of month. They are
     * refreshed by date() just before each picker is built and serve as the picker's starting
     * date. The zero-based month is what Calendar.MONTH returns and what DatePickerDialog takes.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * May be null, in which case the confirm button does nothing.
     */
    private YearGoodsRecordShaiXuanInteface mInteface;

    public YearGoodsRecordDialog(Context context, YearGoodsRecordShaiXuanInteface inteface, String[] strings) {
        super(context, R.style.agree_dialog);
        this.mContext = context;
        this.mInteface = inteface;
        this.mStrings = strings;
        // Touching outside the dialog closes it.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because ButterKnife.bind looks the ids up in it.
        // initLister then uses the bound fields, so the order of these three calls matters.
        setContentView(R.layout.yearsgoodsshaixuandialog);
        initView();

        initLister();
    }

    private void initView() {
        ButterKnife.bind(this);
        // setCompoundDrawables uses the drawable's own bounds, so each icon is first given an
        // x20dp square; without bounds it would be drawn with an empty size.
        Drawable drawable = this.getContext().getResources().getDrawable(R.drawable.daosanjiao);
        int anInt = (int) this.getContext().getResources().getDimension(R.dimen.x20dp);
        drawable.setBounds(0, 0, anInt, anInt);
        mTvStatusShaixuanDialog.setCompoundDrawables(null, null, drawable, null);

        // One close-icon drawable, with one set of bounds, sits on the right of all four date
        // fields. The touch listeners below treat that right edge as a clear button.
        Drawable dish_close = this.getContext().getResources().getDrawable(R.drawable.dish_close);
        dish_close.setBounds(0, 0, anInt, anInt);
        mTvBeginTimeShaixuanDialog.setCompoundDrawables(null, null, dish_close, null);
        mTvEndTimeShaixuanDialog.setCompoundDrawables(null, null, dish_close, null);
        mTvOperateBeginTimeShaixuanDialog.setCompoundDrawables(null, null, dish_close, null);
        mTvOperateEndTimeShaixuanDialog.setCompoundDrawables(null, null, dish_close, null);


    }

    private void initLister() {

        mTvStatusShaixuanDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The int passed is the status field's measured width, which becomes the popup's
                // width so the list lines up under the field.
                initStatusPopupWindow(mTvStatusShaixuanDialog.getMeasuredWidth());
                if (!mPopupWindow.isShowing()) {
                    mPopupWindow.showAsDropDown(mTvStatusShaixuanDialog);

                }
            }
        });

        mBtnShaixuanDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //确定接口

                if (mInteface != null) {

                    // Maps the shown label to the code the callback receives. The first checked
                    // label becomes an empty string, the next five become -1, 0, 1, 2 and 5, and
                    // any other text is passed on unchanged.
                    String status = mTvStatusShaixuanDialog.getText().toString();

                    if ("请选择".equals(status)) {
                        status = "";
                    } else if ("作废".equals(status)) {
                        status = "-1";
                    } else if ("未审核".equals(status)) {
                        status = "0";
                    } else if ("通过".equals(status)) {
                        status = "1";
                    } else if ("不通过".equals(status)) {
                        status = "2";
                    } else if ("已完成".equals(status)) {
                        status = "5";
                    }


                    // Each date is the yyyy-MM-dd text a picker wrote, or empty when it was never
                    // set, was cleared by the icon, or was rejected by a range check.
                    String beginTime = mTvBeginTimeShaixuanDialog.getText().toString();
                    String endTime = mTvEndTimeShaixuanDialog.getText().toString();

                    String operatebeginTime = mTvOperateBeginTimeShaixuanDialog.getText().toString();
                    String operateendTime = mTvOperateEndTimeShaixuanDialog.getText().toString();
                    //针对同一天时间操作 向后推进一天
                    if (!"".equals(beginTime) && beginTime.equals(endTime)) {
                        // When both dates are the same day, the end moves one calendar day later,
                        // so the range passed on is not zero-length.
                        // This only happens when begin is non-empty; a differing or empty end
                        // passes unchanged.
                        Calendar calendar = Calendar.getInstance();
                        // getMilliseconds parses the text as local midnight. Adding one
                        // DAY_OF_MONTH rolls over month and year ends, so day 31 of month 12
                        // becomes day 1 of month 1 in the next year. The result is then written
                        // back as yyyy-MM-dd.
                        calendar.setTimeInMillis(getMilliseconds(endTime));
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                        Date nowTime = calendar.getTime();
                        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd");
                        endTime = sdFormatter.format(nowTime);
                    }


                    // The same one-day push is applied to the operation range and checked
                    // separately, so one range can be pushed while the other is not.
                    if (!"".equals(operatebeginTime) && operatebeginTime.equals(operateendTime)) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(getMilliseconds(operateendTime));
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                        Date nowTime = calendar.getTime();
                        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd");
                        operateendTime = sdFormatter.format(nowTime);
                    }

                    // Arguments go in this order: the first range, the operation range, the status
                    // code, then the operator text as typed. The dialog stays open after this
                    // call.
                    mInteface.setSure(beginTime, endTime, operatebeginTime, operateendTime, status, mEdtOperator.getText().toString());
                }

            }
        });

        //制定日期
        mTvBeginTimeShaixuanDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // date() must run before the picker is built, because the picker starts on mYear,
                // mMonth and mDay. As a result every picker opens on today, not on the field's
                // current value.
                date();
                beginTimePickerDialog();
            }
        });

        mTvEndTimeShaixuanDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date();
                endTimePickerDialog();
            }
        });

        mTvOperateBeginTimeShaixuanDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date();
                beginTimePickerDialog_Operate();
            }
        });

        mTvOperateEndTimeShaixuanDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date();
                endTimePickerDialog_Operate();
            }
        });

        // Index 2 of getCompoundDrawables is the right-hand drawable. A finger lift inside a strip
        // x30dp wide, measured inward from the right padding, clears the text and returns true.
        // That keeps the view's own click handling from running, so the picker does not open. Any
        // other touch returns false, and a tap opens the picker. For example, with a width of 300,
        // right padding of 10 and x30dp of 40, a lift past x = 250 clears the field.
        mTvBeginTimeShaixuanDialog.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean ret = false;
                Drawable drawableRight = mTvBeginTimeShaixuanDialog.getCompoundDrawables()[2];
                if (drawableRight != null) {

                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        Log.d("onTouch", "onTouch: motionEvent.getX() " + motionEvent.getX() + ",   " + mTvBeginTimeShaixuanDialog.getWidth() + ",   " + mTvBeginTimeShaixuanDialog.getPaddingRight() + ",   " + drawableRight.getIntrinsicWidth());
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP
                                && (motionEvent.getX() > (mTvBeginTimeShaixuanDialog.getWidth()
                                - mTvBeginTimeShaixuanDialog.getPaddingRight()
                                - (int) getContext().getResources().getDimension(R.dimen.x30dp)))) {
                            mTvBeginTimeShaixuanDialog.setText("");
                            ret = true;
                        }
                    }
                }
                return ret;
            }
        });

        // Applies the same clear-on-icon rule to the operation start field.
        mTvOperateBeginTimeShaixuanDialog.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean ret = false;
                Drawable drawableRight = mTvOperateBeginTimeShaixuanDialog.getCompoundDrawables()[2];
                if (drawableRight != null) {

                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        Log.d("onTouch", "onTouch: motionEvent.getX() " + motionEvent.getX() + ",   " + mTvOperateBeginTimeShaixuanDialog.getWidth() + ",   " + mTvOperateBeginTimeShaixuanDialog.getPaddingRight() + ",   " + drawableRight.getIntrinsicWidth());
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP
                                && (motionEvent.getX() > (mTvOperateBeginTimeShaixuanDialog.getWidth()
                                - mTvOperateBeginTimeShaixuanDialog.getPaddingRight()
                                - (int) getContext().getResources().getDimension(R.dimen.x30dp)))) {
                            mTvOperateBeginTimeShaixuanDialog.setText("");
                            ret = true;
                        }
                    }
                }
                return ret;
            }
        });

        // Applies the same clear-on-icon rule to the first end field. It does no logging.
        mTvEndTimeShaixuanDialog.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean ret = false;
                Drawable drawableRight = mTvEndTimeShaixuanDialog.getCompoundDrawables()[2];
                if (drawableRight != null) {

                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP
                                && (motionEvent.getX() > (mTvEndTimeShaixuanDialog.getWidth()
                                - mTvEndTimeShaixuanDialog.getPaddingRight()
                                - (int) getContext().getResources().getDimension(R.dimen.x30dp)))) {
                            mTvEndTimeShaixuanDialog.setText("");
                            ret = true;
                        }
                    }
                }
                return ret;
            }
        });

        // Applies the same clear-on-icon rule to the operation end field.
        mTvOperateEndTimeShaixuanDialog.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean ret = false;
                Drawable drawableRight = mTvOperateEndTimeShaixuanDialog.getCompoundDrawables()[2];
                if (drawableRight != null) {

                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP
                                && (motionEvent.getX() > (mTvOperateEndTimeShaixuanDialog.getWidth()
                                - mTvOperateEndTimeShaixuanDialog.getPaddingRight()
                                - (int) getContext().getResources().getDimension(R.dimen.x30dp)))) {
                            mTvOperateEndTimeShaixuanDialog.setText("");
                            ret = true;
                        }
                    }
                }
                return ret;
            }
        });
    }

    /**
     * 操作时间截止日期
     */
    private void endTimePickerDialog_Operate() {
        // When a day is chosen, the operation start is read back from its field. An empty start
        // gives 0, meaning no lower bound, so any day is accepted. A day before the start shows a
        // toast and empties the end field instead of keeping its old value.
        DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                String operateBegin = mTvOperateBeginTimeShaixuanDialog.getText().toString();
                long beginTime = 0L;
                if ("".equals(operateBegin)) {
                    beginTime = 0L;
                } else {
                    beginTime = getMilliseconds(operateBegin);
                }

                // Both sides go through the same parse to local midnight. Picking the same day as
                // the start therefore compares equal, passes the strict greater-than check, and is
                // accepted.
                long endTime = getMilliseconds(year, month, day);
                if (beginTime != 0 && beginTime > endTime) {
                    ToastUtil.showToast(mContext, "筛选截止日期不能小于开始日期!");
                    mTvOperateEndTimeShaixuanDialog.setText("");
                } else {
                    mTvOperateEndTimeShaixuanDialog.setText(format(year, month, day));
                }
            }
        }, mYear, mMonth, mDay) {
            @Override
            protected void onStop() {
                // 不调用父类 onStop
            }
        };
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle("请选择日期");
        dialog.show();
    }

    /**
     * 操作 时间开始日期
     */
    private void beginTimePickerDialog_Operate() {
        // Mirrors the operation end picker. The end is read back, and an empty end gives 0, which
        // lets any start through. A start after the end shows a toast and empties the start field.
        DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                String operateEnd = mTvOperateEndTimeShaixuanDialog.getText().toString();
                long endTime = 0l;
                if ("".equals(operateEnd)) {
                    endTime = 0L;
                } else {
                    // Dashes are stripped here and again inside getMilliseconds. The second strip
                    // finds none, so the result equals passing the field text directly.
                    endTime = getMilliseconds(operateEnd.replaceAll("-", ""));
                }

                long beginTime = getMilliseconds(year, month, day);
                if (endTime != 0 && beginTime > endTime) {
                    ToastUtil.showToast(mContext, "筛选开始日期不能大于截止日期!");
                    mTvOperateBeginTimeShaixuanDialog.setText("");
                } else {
                    mTvOperateBeginTimeShaixuanDialog.setText(format(year, month, day));
                }
            }
        }, mYear, mMonth, mDay) {
            @Override
            protected void onStop() {
                // 不调用父类 onStop
            }
        };
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle("请选择日期");
        dialog.show();
    }

    /**
     * 时间开始日期
     */
    private void beginTimePickerDialog() {
        // Applies the same start check as the operation start picker, against the first range's
        // end field.
        DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                String end = mTvEndTimeShaixuanDialog.getText().toString();
                long endTime = 0l;
                if ("".equals(end)) {
                    endTime = 0L;
                } else {
                    endTime = getMilliseconds(end.replaceAll("-", ""));
                }

                long beginTime = getMilliseconds(year, month, day);
                if (endTime != 0 && beginTime > endTime) {
                    ToastUtil.showToast(mContext, "筛选开始日期不能大于截止日期!");
                    mTvBeginTimeShaixuanDialog.setText("");
                } else {
                    mTvBeginTimeShaixuanDialog.setText(format(year, month, day));
                }
            }
        }, mYear, mMonth, mDay) {
            @Override
            protected void onStop() {
                // 不调用父类 onStop
            }
        };
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle("请选择日期");
        dialog.show();
    }

    /**
     * 时间截止日期
     */
    private void endTimePickerDialog() {
        // Applies the same end check as the operation end picker, against the first range's start
        // field.
        DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                String begin = mTvBeginTimeShaixuanDialog.getText().toString();
                long beginTime = 0L;
                if ("".equals(begin)) {
                    beginTime = 0L;
                } else {
                    beginTime = getMilliseconds(begin);
                }

                long endTime = getMilliseconds(year, month, day);
                if (beginTime != 0 && beginTime > endTime) {
                    ToastUtil.showToast(mContext, "筛选截止日期不能小于开始日期!");
                    mTvEndTimeShaixuanDialog.setText("");
                } else {
                    mTvEndTimeShaixuanDialog.setText(format(year, month, day));
                }
            }
        }, mYear, mMonth, mDay) {
            @Override
            protected void onStop() {
                // 不调用父类 onStop
            }
        };
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle("请选择日期");
        dialog.show();
    }

    /**
     * Turns yyyy-MM-dd or yyyyMMdd text into epoch milliseconds for that day with hour and minute
     * zero, in the default time zone. Dashes are removed and "0000" is appended, so eight digits
     * become the twelve that yyyyMMddhhmm expects. Empty text and text that fails to parse both
     * return 0, which the pickers read as no bound.
     */
    private long getMilliseconds(String time) {
        long milliseconds = 0L;
        try {
            if (!"".equals(time)) {
                time = time.replaceAll("-", "");
                time = time + "0000";
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmm");
                milliseconds = sdf.parse(time).getTime();
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return milliseconds;
    }

    /**
     * 转换格式
     */
    private String format(int year, int month, int day) {
        // Builds yyyy-MM-dd from a picker's zero-based month and pads one-digit parts with a zero.
        // Month 0 with day 5 gives the year followed by "-01-05".
        String months = String.valueOf(month + 1);
        String days = String.valueOf(day);
        if (months.length() == 1) {
            months = "0" + months;
        }

        if (days.length() == 1) {
            days = "0" + days;
        }
        return year + "-" + months + "-" + days;
    }

    /**
     * Formats the date and then strips the dashes, so a picked day goes through the same parse as
     * text read back from a field and the two compare on equal terms.
     */
    private long getMilliseconds(int year, int month, int day) {
        return getMilliseconds(format(year, month, day).replaceAll("-", ""));
    }

    private void date() {
        // Calendar.getInstance uses the default time zone and locale. Calendar.DATE is the day of
        // the month.
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DATE);
    }

    private void initStatusPopupWindow(int position) {
        final View view = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
        // The last argument makes the popup focusable. The width comes from the int argument and
        // the height wraps the list.
        mPopupWindow = new PopupWindow(view, position, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xfffdffff));
        // Returns false, so touches on the popup's root view go on to normal handling.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        ListView listView = (ListView) view.findViewById(R.id.ll_popup_window);
        BaseAdapter baseAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // A null label array gives an empty list.
                return mStrings != null ? mStrings.length : 0;
            }

            // The item click handler reads mStrings by position, so getItem and getItemId take no
            // part in selection.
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
                // Recycled rows keep their ViewHolder in the view's tag, so findViewById runs only
                // when a row is first inflated.
                if (convertView == null) {
                    viewHolder = new ViewHolder();
                    convertView = getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);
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
        };
        listView.setAdapter(baseAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the label is stored here; the status code is worked out when confirm is
                // pressed.
                mTvStatusShaixuanDialog.setText(mStrings[position]);
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Receives the filter values from the confirm button. No result is delivered when the dialog
     * was built with a null callback.
     */
    public interface YearGoodsRecordShaiXuanInteface {
        void setSure(String beginTime, String endTime,
                     String operatebeginTime, String operateendTime
                , String status, String operator
        );
    }

}
