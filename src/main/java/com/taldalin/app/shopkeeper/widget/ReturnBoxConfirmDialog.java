/*
 * Collects the counted number of returned crates and the receipt date, checks them, and passes
 * them to a caller's listener. show(number, createDate) stores the expected count and the request
 * timestamp, shows the dialog, then refreshes the fields. On first display, onCreate binds the
 * views, fills them and attaches the listeners. A text watcher keeps a shortfall label equal to
 * the expected count minus the entered one, and tapping the date opens a date picker. Submit
 * validates the input before calling onSubmitClickListener.
 */
package com.taldalin.app.shopkeeper.widget;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

public class ReturnBoxConfirmDialog extends Dialog implements View.OnClickListener {

    @Bind(R.id.TextView_num)
    TextView mTextViewNumber;
    @Bind(R.id.number)
    EditText mNumber;
    @Bind(R.id.TextView_count)
    TextView mTextViewCount;
    @Bind(R.id.date)
    TextView mDate;
    @Bind(R.id.submit)
    TextView mSubmit;
    @Bind(R.id.cancel)
    TextView mCancel;
    private OnClickListener mOnClickListener;
    /**
     * Expected count set by show. The entered count may not exceed it, and the shortfall label is
     * computed from it.
     */
    private int number;
    /**
     * Request timestamp. Only the part before its first space is compared, parsed as yyyy-MM-dd,
     * with the chosen date.
     */
    private String createDate;
    /**
     * Today's date from date(), used as the initial label text and as the picker's starting day.
     * The month stays zero-based, as Calendar returns it.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    public ReturnBoxConfirmDialog(Context context, OnClickListener onClickListener) {
        super(context, R.style.agree_dialog);
        mOnClickListener = onClickListener;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_return_box_confirm);
        initView();
        initData();
        initListener();
    }

    private void initData() {
        // Resets the date to today on every call, so a date picked earlier is replaced when the
        // dialog is shown again.
        date();
        mTextViewNumber.setText(String.valueOf(number));
        mNumber.setText(String.valueOf(number));
        mDate.setText(DateUtil.format(mYear, mMonth, mDay));
        // The input starts equal to number, so the count starts at 0. On the first run the watcher
        // is added later in initListener; on later runs it computes the same 0.
        mTextViewCount.setText("0");
    }

    private void initListener() {
        mDate.setOnClickListener(this);
        mSubmit.setOnClickListener(this);
        mCancel.setOnClickListener(this);

        mNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Example: with number 10, input 7 gives 3, and input 12 gives -2 because the
                    // result is not clamped. Empty or non-numeric input shows 0.
                    int num = Integer.parseInt(s.toString());
                    mTextViewCount.setText(String.valueOf(number - num));
                } catch (NumberFormatException e) {
                    mTextViewCount.setText("0");
                }
            }
        });
    }

    private void initView() {
        ButterKnife.bind(this);
    }

    public void show(int number, String createDate) {
        this.number = number;
        this.createDate = createDate;
        show();
        // On the first display onCreate has already run initData, so the fields are filled twice.
        // On later shows this call is what puts the new count into the fields.
        initData();
    }

    public void setListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                try {
                    String num = mNumber.getText().toString().trim();
                    if ("".equals(num)) {
                        ToastUtil.showToast(getContext(), "实收筐数不能为空");
                        break;
                    }

                    // Non-numeric text makes parseInt throw, and the catch below turns that into
                    // the generic failure toast.
                    if (Integer.parseInt(num) > number) {
                        ToastUtil.showToast(getContext(), "实还筐数不能大于实收筐数!");
                        break;
                    }

                    String reachDate = mDate.getText().toString().trim();
                    if ("".equals(reachDate)) {
                        ToastUtil.showToast(getContext(),"实收日期不能为空");
                        break;
                    }

                    // A null createDate, or one without a space, skips the date comparison
                    // entirely.
                    int i = createDate == null ? -1 : createDate.indexOf(" ");
                    if (i != -1 ) {
                        long timeMillis = DateUtil.getTimeMillis(createDate.substring(0, i),"yyyy-MM-dd");
                        long timeMillis1 = DateUtil.getTimeMillis(reachDate, "yyyy-MM-dd");
                        // Equal days pass; only a picked day earlier than the request day is
                        // rejected.
                        if (timeMillis > timeMillis1) {
                            ToastUtil.showToast(getContext(), "实收日期不能小于申请日期!");
                            break;
                        }
                    }
                    if (mOnClickListener != null) {
                        // The shortfall is read from the label, so it is whatever the watcher last
                        // computed from the entered text.
                        mOnClickListener.onSubmitClickListener(
                                num,
                                mTextViewCount.getText().toString(),
                                reachDate);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(getContext(), "提交失败,请检查输入");
                }
                break;
            case R.id.cancel:
                // Both the dismiss and the cancel callback depend on a listener being set. With
                // none, cancel has no effect.
                if (mOnClickListener != null) {
                    dismiss();
                    mOnClickListener.onCancelClickListener();
                }
                break;

            case R.id.date:
                timePickerDialog();

                break;
            default:
                break;
        }
    }

    private void timePickerDialog() {
        DatePickerDialog picker = new DatePickerDialog(getContext(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based like mMonth, so DateUtil.format gets the same
                        // form from both callers.
                        mDate.setText(DateUtil.format(year, monthOfYear, dayOfMonth));
                    }
                }, mYear, mMonth, mDay) {
            // The empty body replaces DatePickerDialog's onStop without calling super.
            @Override
            protected void onStop() {
            }
        };

        picker.setCancelable(true);
        picker.setCanceledOnTouchOutside(true);
        picker.setTitle("请选择日期");

        picker.show();
    }

    private void date() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR); //获取当前年份
        mMonth = c.get(Calendar.MONTH);//获取当前月份
        mDay = c.get(Calendar.DAY_OF_MONTH);//获取当前月份的日期号码
    }

    /**
     * Submit passes the entered count, the shortfall and the date as strings. Cancel fires after
     * the dialog is dismissed.
     */
    public interface OnClickListener {
        void onSubmitClickListener(String num, String noNum, String reachTime);

        void onCancelClickListener();
    }
}
