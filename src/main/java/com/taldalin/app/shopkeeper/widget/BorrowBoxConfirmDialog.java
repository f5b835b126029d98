/*
 * A dialog that confirms how many borrowed boxes were actually received. It displays two counts
 * given to show(int, int), takes a typed received count and a date that starts as the dialog's
 * creation day, and passes both trimmed texts to an OnClickListener on submit. The first show
 * triggers onCreate, which binds views, fills them and wires clicks in that order.
 */
package com.taldalin.app.shopkeeper.widget;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.utils.DateUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;

import java.util.Calendar;

/**
 * @className BorrowBoxConfirmDialog
 * @Description 借筐实收确认弹窗
 */
public class BorrowBoxConfirmDialog extends Dialog implements View.OnClickListener {

    private int number;
    /**
     * This count is only displayed and is never sent to the listener.
     */
    private int WMSAuditBoxs;
    private BorrowBoxConfirmDialog.OnClickListener mOnClickListener;

    public BorrowBoxConfirmDialog(Context context, OnClickListener onClickListener) {
        super(context, R.style.agree_dialog);
        mOnClickListener = onClickListener;
        // Outside touches do not close the dialog.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_borrow_box_confirm);

        initView();
        initData();
        initListener();
    }

    /**
     * Called only from onCreate, so the default date reflects the day the dialog was first
     * created; show(int, int) refreshes both counts on every call.
     */
    private void initData() {
        // Must run before the format below, since mYear, mMonth and mDay are otherwise still 0.
        date();

        mTextViewNumber.setText(String.valueOf(number));
        mTextViewWMSAuditBoxs.setText(String.valueOf(WMSAuditBoxs));
        mDate.setText(DateUtil.format(mYear, mMonth, mDay));
    }

    private void initListener() {
        mDate.setOnClickListener(this);
        mSubmit.setOnClickListener(this);
        mCancel.setOnClickListener(this);
    }

    @Bind(R.id.TextView_num)
    TextView mTextViewNumber;

    @Bind(R.id.TextView_WMSAuditBoxs)
    TextView mTextViewWMSAuditBoxs;

    @Bind(R.id.number)
    EditText mNumber;

    @Bind(R.id.date)
    TextView mDate;


    @Bind(R.id.submit)
    TextView mSubmit;

    @Bind(R.id.cancel)
    TextView mCancel;

    private void initView() {
        ButterKnife.bind(this);
    }

    public void show(int number, int WMSAuditBoxs) {
        this.number = number;
        this.WMSAuditBoxs = WMSAuditBoxs;
        // show() comes first because the first call runs onCreate and binds the views. Calling
        // setText before that would hit null fields.
        show();
        mTextViewNumber.setText(String.valueOf(number));
        mTextViewWMSAuditBoxs.setText(String.valueOf(WMSAuditBoxs));
    }

    public void setListener(BorrowBoxConfirmDialog.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit: {
                // Validates the received count, then the date. The first empty field shows a toast
                // and aborts. Spaces alone count as empty.
                String strNumber = mNumber.getText().toString().trim();
                if ("".equals(strNumber)) {
                    ToastUtil.showToast(getContext(), "实收筐数不能为空");
                    return;
                }

                String strReachDate = mDate.getText().toString().trim();
                if ("".equals(strReachDate)) {
                    ToastUtil.showToast(getContext(), "实收日期不能为空");
                    return;
                }
                if (null != mOnClickListener) {
                    // Only the two strings go out, and the dialog stays open.
                    mOnClickListener.onClickListener(strNumber, strReachDate);
                }

                break;
            }
            case R.id.date:
                // The picker opens on the date captured at creation, not on the date last chosen.
                timePickerDialog();
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    private void timePickerDialog() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based and is passed to DateUtil.format unchanged.
                mDate.setText(DateUtil.format(year, monthOfYear, dayOfMonth));
            }
        }, mYear, mMonth, mDay) {
            @Override
            protected void onStop() {
                // 不调用 super.onStop()
            }
        };

        datePickerDialog.setCancelable(true);
        datePickerDialog.setCanceledOnTouchOutside(true);

        datePickerDialog.setTitle("请选择日期");
        datePickerDialog.show();
    }

    /**
     * Creation-day date from date(), used both for the default text and as the picker's start.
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


    /**
     * Receives the trimmed, non-empty received count and date.
     */
    public interface OnClickListener {
        /**
         * @param number    实收筐数
         * @param ReachDate 实收日期
         */
        void onClickListener(String number, String ReachDate);
    }
}
