/*
 * Shows a filter dialog where the user picks two date ranges, a status and an operator text, then
 * hands the values to a callback. onCreate inflates the layout, lets ButterKnife fill the view
 * fields, adds the status arrow and wires the listeners. Each date field opens a DatePickerDialog
 * seeded by date() with today, and its listener rejects a date that would reverse its range. The
 * confirm button maps the status label to a code, widens a single-day range by one day, calls
 * setSure when a callback exists and clears the date fields.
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
import android.widget.DatePicker;
import android.widget.EditText;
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

public class ApplyShuaiXuanDialog extends Dialog {
    private final Context mContext;

    /**
     * Receives the confirm and cancel events; both listeners check it for null, so the dialog
     * still works without one.
     */
    private ApplyShaiXuanInteface mInteface;

    @Bind(R.id.apply_tv_BeginTime_shaixuan_dialog)
    TextView mApplyTvBeginTimeShaixuanDialog;
    @Bind(R.id.apply_tv_EndTime_shaixuan_dialog)
    TextView mApplyTvEndTimeShaixuanDialog;
    @Bind(R.id.operate_tv_BeginTime_shaixuan_dialog)
    TextView mOperateTvBeginTimeShaixuanDialog;
    @Bind(R.id.operate_tv_EndTime_shaixuan_dialog)
    TextView mOperateTvEndTimeShaixuanDialog;
    @Bind(R.id.apply_tv_Status_shaixuan_dialog)
    TextView mApplyTvStatusShaixuanDialog;
    @Bind(R.id.apply_edt_Operator_shaixuan_dialog)
    EditText mApplyEdtOperatorShaixuanDialog;
    @Bind(R.id.apply_sure_shaixuan_dialog)
    TextView mApplySureShaixuanDialog;
    @Bind(R.id.apply_cancel_shaixuan_dialog)
    TextView mApplyCancelShaixuanDialog;
    private PopupWindow mPopupWindow;

    public ApplyShuaiXuanDialog(Context context, ApplyShaiXuanInteface inteface) {
        super(context, R.style.agree_dialog);
        mContext = context;
        mInteface = inteface;
        // An outside tap cancels the dialog through Dialog itself, so dismissApplyDialog is not
        // called in that case.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before ButterKnife.bind looks up ids, and the fields must be
        // bound before initData and initListener use them.
        setContentView(R.layout.apply_shaixuan_dialog);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        mApplyTvStatusShaixuanDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup takes the status field's measured width so it lines up under it; a new
                // popup is built on every tap and replaces the previous reference.
                initPopupWindow(mApplyTvStatusShaixuanDialog.getMeasuredWidth());
                if (!mPopupWindow.isShowing()) {
                    mPopupWindow.showAsDropDown(mApplyTvStatusShaixuanDialog);
                }
            }
        });
        mApplySureShaixuanDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInteface != null) {
                    String status = mApplyTvStatusShaixuanDialog.getText().toString();
                    // The placeholder text maps to an empty code and the popup's two labels to "0"
                    // and "1"; any other text passes through unchanged.
                    if ("请选择".equals(status)) {
                        status = "";
                    } else if ("未处理".equals(status)) {
                        status = "0";
                    } else if ("已处理".equals(status)) {
                        status = "1";
                    }
                    String beginTime = mApplyTvBeginTimeShaixuanDialog.getText().toString();
                    String endTime = mApplyTvEndTimeShaixuanDialog.getText().toString();
                    // same start and end day: push the end date to the following day
                    if (!"".equals(beginTime) && beginTime.equals(endTime)) {
                        Calendar calendar = Calendar.getInstance();
                        // Example: begin and end both hold day D; getMilliseconds gives D's
                        // timestamp, adding one DAY_OF_MONTH rolls to the next day, across a month
                        // or year end too, and the result is reformatted as yyyy-MM-dd.
                        calendar.setTimeInMillis(getMilliseconds(endTime));
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                        Date nowTime = calendar.getTime();
                        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd");
                        endTime = sdFormatter.format(nowTime);
                    }
                    mInteface.setSure(beginTime, endTime, "", "", status, mApplyEdtOperatorShaixuanDialog.getText().toString());
                }
                // The date fields are cleared after every confirm tap, even without a callback,
                // while the status and operator fields keep their values.
                mApplyTvBeginTimeShaixuanDialog.setText("");
                mApplyTvEndTimeShaixuanDialog.setText("");
                mOperateTvBeginTimeShaixuanDialog.setText("");
                mOperateTvEndTimeShaixuanDialog.setText("");
            }
        });
        mApplyCancelShaixuanDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInteface != null) {
                    // This listener does not dismiss the dialog itself; closing it is up to the
                    // receiver.
                    mInteface.dismissApplyDialog();
                }
            }
        });

        mApplyTvBeginTimeShaixuanDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // date() runs first to refresh mYear, mMonth and mDay, which the picker takes as
                // its initial date, so every picker opens on today.
                date();
                beginTimePickerDialog();
            }
        });
        mApplyTvEndTimeShaixuanDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date();
                endTimePickerDialog();
            }
        });


        mOperateTvBeginTimeShaixuanDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date();
                operateBeginTimePickerDialog();
            }
        });
        mOperateTvEndTimeShaixuanDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date();
                operateEndTimePickerDialog();
            }
        });
    }

    private void initData() {
        // setCompoundDrawables draws only a drawable with bounds, so the arrow is given a square
        // of the x20dp dimension first.
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.daosanjiao);
        int dimenStatus = (int) getContext().getResources().getDimension(R.dimen.x20dp);
        drawable.setBounds(0, 0, dimenStatus, dimenStatus);
        mApplyTvStatusShaixuanDialog.setCompoundDrawables(null, null, drawable, null);
    }

    private void initView() {
    }

    private void initPopupWindow(int width) {
        View popupWindowView = getLayoutInflater().inflate(R.layout.shaixuan_popup_window_apply, null);
        // Passing true makes the popup focusable, so an outside touch or the back key dismisses
        // it.
        mPopupWindow = new PopupWindow(popupWindowView, width,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable(0xfffdffff); //界面设置使用白色
        mPopupWindow.setBackgroundDrawable(dw);

        // Returning false leaves touches unconsumed, so the options' click listeners still receive
        // them.
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        TextView tv1 = (TextView) popupWindowView.findViewById(R.id.tv1_shaixuan_popup_window);
        TextView tv2 = (TextView) popupWindowView.findViewById(R.id.tv2_shaixuan_popup_window);
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label written here is the text the confirm listener later maps to a status
                // code.
                mApplyTvStatusShaixuanDialog.setText("未处理");
                mPopupWindow.dismiss();
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mApplyTvStatusShaixuanDialog.setText("已处理");
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Same checks as beginTimePickerDialog, but reading and writing the operate fields.
     */
    private void operateBeginTimePickerDialog() {
        DatePickerDialog picker = new DatePickerDialog(mContext, new
                DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int
                            dayOfMonth) {
                        long endTime;
                        String time = mOperateTvEndTimeShaixuanDialog.getText().toString();
                        // An empty end field gives 0, meaning no upper bound, so any start date is
                        // accepted.
                        if ("".equals(time)) {
                            endTime = 0;
                        } else {
                            endTime = getMilliseconds(time.replaceAll("-", ""));
                        }
                        // Both sides go through the same yyyy-MM-dd text and parse, so
                        // start-of-day times are compared. Example: the end field holds day 10 and
                        // the picker returns day 11 of the same month; beginTime is one day later,
                        // so the toast shows and the start field is emptied. An equal day passes,
                        // since the test is strictly greater.
                        long beginTime = getMilliseconds(year, monthOfYear, dayOfMonth);
                        if (endTime != 0 && beginTime > endTime) {
                            ToastUtil.showToast(mContext, "筛选开始日期不能大于截止日期!");
                            mOperateTvBeginTimeShaixuanDialog.setText("");
                        } else {
                            mOperateTvBeginTimeShaixuanDialog.setText(format(year, monthOfYear, dayOfMonth));
                        }
                    }
                }, mYear, mMonth, mDay) {
            // The empty override replaces DatePickerDialog's own onStop, so none of the
            // superclass's stop handling runs when the picker closes.
            @Override
            protected void onStop() {

            }
        };
        picker.setCancelable(true);
        picker.setCanceledOnTouchOutside(true);
        picker.setTitle("请选择日期");
        picker.show();
    }

    /**
     * Picks the applied range's start, checked against the applied end field.
     */
    private void beginTimePickerDialog() {
        DatePickerDialog picker = new DatePickerDialog(mContext, new
                DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int
                            dayOfMonth) {
                        long endTime;
                        String time = mApplyTvEndTimeShaixuanDialog.getText().toString();
                        if ("".equals(time)) {
                            endTime = 0;
                        } else {
                            endTime = getMilliseconds(time.replaceAll("-", ""));
                        }
                        long beginTime = getMilliseconds(year, monthOfYear, dayOfMonth);
                        if (endTime != 0 && beginTime > endTime) {
                            ToastUtil.showToast(mContext, "筛选开始日期不能大于截止日期!");
                            mApplyTvBeginTimeShaixuanDialog.setText("");
                        } else {
                            mApplyTvBeginTimeShaixuanDialog.setText(format(year, monthOfYear, dayOfMonth));
                        }
                    }
                }, mYear, mMonth, mDay) {
            @Override
            protected void onStop() {

            }
        };
        picker.setCancelable(true);
        picker.setCanceledOnTouchOutside(true);
        picker.setTitle("请选择日期");
        picker.show();
    }

    /**
     * Picks the operate range's end; a start field that is empty, or parses to 0, means no lower
     * bound.
     */
    private void operateEndTimePickerDialog() {
        DatePickerDialog picker = new DatePickerDialog(mContext, new
                DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int
                            dayOfMonth) {
                        long beginTime;
                        String time = mOperateTvBeginTimeShaixuanDialog.getText().toString();
                        if ("".equals(time)) {
                            beginTime = 0;
                        } else {
                            beginTime = getMilliseconds(time);
                        }
                        long endTime = getMilliseconds(year, monthOfYear, dayOfMonth);
                        if (beginTime != 0 && beginTime > endTime) {
                            ToastUtil.showToast(mContext, "筛选截止日期不能小于开始日期!");
                            mOperateTvEndTimeShaixuanDialog.setText("");
                        } else {
                            mOperateTvEndTimeShaixuanDialog.setText(format(year, monthOfYear, dayOfMonth));
                        }
                    }
                }, mYear, mMonth, mDay) {
            @Override
            protected void onStop() {

            }
        };
        picker.setCancelable(true);
        picker.setCanceledOnTouchOutside(true);
        picker.setTitle("请选择日期");
        picker.show();
    }

    /**
     * Picks the applied range's end, keeping it no earlier than the applied start field.
     */
    private void endTimePickerDialog() {
        DatePickerDialog picker = new DatePickerDialog(mContext, new
                DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int
                            dayOfMonth) {
                        long beginTime;
                        String time = mApplyTvBeginTimeShaixuanDialog.getText().toString();
                        if ("".equals(time)) {
                            beginTime = 0;
                        } else {
                            beginTime = getMilliseconds(time);
                        }
                        long endTime = getMilliseconds(year, monthOfYear, dayOfMonth);
                        if (beginTime != 0 && beginTime > endTime) {
                            ToastUtil.showToast(mContext, "筛选截止日期不能小于开始日期!");
                            mApplyTvEndTimeShaixuanDialog.setText("");
                        } else {
                            mApplyTvEndTimeShaixuanDialog.setText(format(year, monthOfYear, dayOfMonth));
                        }
                    }
                }, mYear, mMonth, mDay) {
            @Override
            protected void onStop() {

            }
        };
        picker.setCancelable(true);
        picker.setCanceledOnTouchOutside(true);
        picker.setTitle("请选择日期");
        picker.show();
    }

    /**
     * Strips dashes, appends four zero digits for hour and minute and parses in the default time
     * zone, so "Y-01-05" becomes "Y01050000" and yields that day's timestamp. Empty or unparsable
     * text returns 0, which callers read as an unset date.
     */
    private long getMilliseconds(String time) {
        long milliseconds = 0;
        SimpleDateFormat sdf;
        try {
            if (!"".equals(time)) {
                time = time.replaceAll("-", "") + "0000";
                sdf = new SimpleDateFormat("yyyyMMddhhmm");
                milliseconds = sdf.parse(time).getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return milliseconds;
    }

    /**
     * Routes picker values through format so they parse exactly like dates read back from the text
     * fields.
     */
    private long getMilliseconds(int year, int monthOfYear, int dayOfMonth) {
        return getMilliseconds(format(year, monthOfYear, dayOfMonth).replaceAll("-", ""));
    }

    /**
     * Picker months are zero-based, so one is added, and month and day are padded to two digits:
     * (Y, 0, 5) gives "Y-01-05", (Y, 11, 25) gives "Y-12-25".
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
        return (year + "-" + month + "-" + day);
    }

    /**
     * Stores today's year, zero-based month (as DatePickerDialog expects) and day for the next
     * picker to open on.
     */
    private void date() {
        final Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Shared initial selection of all four pickers; zero until date() first runs.
     */
    private int mYear, mMonth, mDay;


    public interface ApplyShaiXuanInteface {
        /**
         * Dates arrive as yyyy-MM-dd text or empty, status as "", "0", "1" or the raw label, and
         * the operator as typed.
         */
        void setSure(String beginTime, String endTime, String beginOperateTime, String endOperateTime, String status, String operator);

        void dismissApplyDialog();
    }
}
