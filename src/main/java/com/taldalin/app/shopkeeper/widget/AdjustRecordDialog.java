/*
 * A two-choice dialog: the constructor takes two labels and a callback, onCreate shows the labels
 * on two text views, and a tap on either view reports its index to the callback. The dialog itself
 * is the click listener for both views, and onClick turns the tapped view's id into 0 or 1.
 * setListener can replace the callback at any time, and a null callback makes taps do nothing.
 */
package com.taldalin.app.shopkeeper.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class AdjustRecordDialog extends Dialog implements View.OnClickListener {


    private AdjustRecordOnClickListener mOnClickListener;
    @Bind(R.id.tv_tiaojia_adjust_record)
    TextView mTvTiaojiaAdjustRecord;
    @Bind(R.id.tv_tzsxx_adjust_record)
    TextView mTvTzsxxAdjustRecord;
    /**
     * Labels for the two options, index 0 for the first view and 1 for the second; the array must
     * hold at least two entries or initData throws.
     */
    private final String[] mStrings;

    public AdjustRecordDialog(Context context,String[] strings, AdjustRecordOnClickListener adjustRecordOnClickListener) {

        super(context, R.style.agree_dialog);
        this.mOnClickListener = adjustRecordOnClickListener;
        setCanceledOnTouchOutside(true);
        mStrings = strings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_adjustrecord);
        // initView must come first: it binds the views that initData and initListener then use,
        // and both would throw a NullPointerException on unbound fields.
        initView();
        initData();
        initListener();

    }

    private void initData() {
        mTvTiaojiaAdjustRecord.setText(mStrings[0]);
        mTvTzsxxAdjustRecord.setText(mStrings[1]);
    }

    private void initListener() {
        mTvTiaojiaAdjustRecord.setOnClickListener(this);
        mTvTzsxxAdjustRecord.setOnClickListener(this);
    }

    private void initView() {
        ButterKnife.bind(this);
    }


    /**
     * Replaces the callback passed to the constructor; passing null silences taps without removing
     * the click listeners.
     */
    public void setListener(AdjustRecordOnClickListener onClickListener) {

        mOnClickListener = onClickListener;

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.tv_tiaojia_adjust_record:
                // The callback is checked on every tap because the constructor or setListener may
                // have left it null.
                if (mOnClickListener != null) {
                    mOnClickListener.onClickListener(0); // 0 表示 调价   1 表示 修改商品信息
                }
                break;
            case R.id.tv_tzsxx_adjust_record:
                if (mOnClickListener != null) {

                    mOnClickListener.onClickListener(1); // 0 表示 调价   1 表示 修改商品信息
                }
                break;

        }
    }

    /**
     * Receives the index of the chosen option.
     */
    public interface AdjustRecordOnClickListener {
    void onClickListener(int position);
    }


}
