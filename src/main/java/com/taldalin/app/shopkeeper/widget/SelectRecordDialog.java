/*
 * Shows three tappable text entries labelled from a caller array and reports which one was tapped
 * as 0, 1 or 2. onCreate inflates select_record_dialog, binds the views, copies the labels and
 * makes the dialog itself the click handler for all three entries. Nothing in this class dismisses
 * the dialog on a tap. Only an outside tap, or a dismiss from elsewhere, closes it.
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

/**
 * 选择记录查看条目
 */
public class SelectRecordDialog extends Dialog implements View.OnClickListener {

    @Bind(R.id.tv_baohuo_select_record)
    TextView mTvBaohuo;
    @Bind(R.id.tv_tiaojia_select_record)
    TextView mTvTiaojia;
    @Bind(R.id.ll_00_select_record)
    LinearLayout mLl00;
    @Bind(R.id.tv_tzsxx_select_record)
    TextView mTvTzsxx;
    @Bind(R.id.ll_01_select_record)
    LinearLayout mLl01;
    /**
     * Must hold at least three labels. initData reads indexes 0, 1 and 2 and throws
     * ArrayIndexOutOfBoundsException on a shorter array.
     */
    private final String[] mStrings;

    private SelectRecordOnClickListener mOnClickListener;

    public SelectRecordDialog(Context context, String[] list, SelectRecordOnClickListener selectRecordOnClickListener) {
        super(context, R.style.agree_dialog);
        this.mOnClickListener = selectRecordOnClickListener;
        setCanceledOnTouchOutside(true);
        this.mStrings = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_record_dialog);
        initView();
        initData();
        initListener();
    }

    private void initData() {

        mTvBaohuo.setText(mStrings[0]);
        mTvTiaojia.setText(mStrings[1]);
        mTvTzsxx.setText(mStrings[2]);
    }

    private void initListener() {
        mTvBaohuo.setOnClickListener(this);
        mTvTiaojia.setOnClickListener(this);
        mTvTzsxx.setOnClickListener(this);
    }


    private void initView() {
        ButterKnife.bind(this);
    }


    public void setListener(SelectRecordOnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id, and each of the three ids maps to a fixed code equal to its
        // label index. For example, code 1 means the entry showing mStrings[1].
        switch (v.getId()) {
            case R.id.tv_baohuo_select_record:

                if (mOnClickListener != null) {
                    mOnClickListener.onClickListener(0);
                }
                break;
            case R.id.tv_tiaojia_select_record:

                if (mOnClickListener != null) {
                    mOnClickListener.onClickListener(1);
                }
                break;
            case R.id.tv_tzsxx_select_record:

                if (mOnClickListener != null) {
                    mOnClickListener.onClickListener(2);
                }
                break;
        }
    }

    public interface SelectRecordOnClickListener {
        void onClickListener(int typeCheck);
    }


    /**
     * Hides the row container mLl01. This works only after the dialog has been shown, because the
     * field stays null until onCreate binds the views.
     */
    public void gongView(){
        mLl01.setVisibility(View.GONE);
    }

}
