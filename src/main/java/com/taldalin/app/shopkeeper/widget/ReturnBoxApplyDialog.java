/*
 * Shows a confirmation dialog for a return request, with one of two wordings picked by a type
 * code. Callers use show(id, date, type), which stores the values before showing. onCreate then
 * inflates the layout, binds the views, fills the text from those fields and attaches the click
 * handlers. onCreate runs once per instance, so the text follows the values given at the first
 * show. Submit reports id and type to the listener, and cancel only dismisses.
 */
package com.taldalin.app.shopkeeper.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class ReturnBoxApplyDialog extends Dialog implements View.OnClickListener {

    @Bind(R.id.LinearLayout)
    LinearLayout mLinearLayout;
    @Bind(R.id.submit)
    TextView mSubmit;
    @Bind(R.id.cancel)
    TextView mCancel;
    @Bind(R.id.TextView_date)
    TextView mTextViewDate;
    @Bind(R.id.TextView)
    TextView mTextView;
    private OnClickListener mOnClickListener;
    /**
     * Shown in the date row only when type is 1.
     */
    private String date;
    private int type;
    private String id;

    public ReturnBoxApplyDialog(Context context, OnClickListener onClickListener) {
        super(context, R.style.agree_dialog);
        mOnClickListener = onClickListener;
        setCanceledOnTouchOutside(false);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_return_box_apply);
        initView();
        initData();
        initListener();
    }

    private void initData() {
        // Type 1 shows the date row and the free-period wording. Any other value, including the
        // default 0, hides the row and uses the short confirmation.
        if (type == 1) {
            mLinearLayout.setVisibility(View.VISIBLE);
            mTextViewDate.setText(date);
            mTextView.setText("在免费使用日期之前申请还筐,物流不收取使用费,如果过了免费使用日期再申请还筐,将每天收取6元超时费.");
            mSubmit.setText("申请还筐");
        } else {
            mLinearLayout.setVisibility(View.GONE);
            mTextView.setText("物流预计4天内到店取走筐.期间请妥善保管好.你确定要申请还筐么?");
            mSubmit.setText("确定");
        }

    }

    private void initListener() {
        mSubmit.setOnClickListener(this);
        mCancel.setOnClickListener(this);
    }

    private void initView() {
        ButterKnife.bind(this);
    }

    /**
     * The fields are set before show() because the first show() triggers onCreate, which reads
     * them.
     */
    public void show(String id, String date, int type) {
        this.id = id;
        this.date = date;
        this.type = type;
        show();
    }

    public void setListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Submit does not dismiss the dialog; it only hands the stored id and type to the
            // listener, if one is set.
            case R.id.submit:
                if (mOnClickListener != null) {
                    mOnClickListener.onClickListener(id, type);
                }
                break;

            case R.id.cancel:
                dismiss();
                break;

            default:
                break;
        }
    }

    public interface OnClickListener {
        void onClickListener(String id, int type);
    }
}
