/*
 * Shows two tappable text entries labelled from a caller array and reports a tap as 0 or 1 through
 * the listener. onCreate inflates select_record_years_goods_dialog, binds the views, sets the
 * labels and then makes the dialog the click handler for both entries. A tap leaves the dialog
 * open, while an outside tap cancels it.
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
public class SelectRecordYeasGoodsDialog extends Dialog implements View.OnClickListener {

    @Bind(R.id.tv_baohuo_select_record)
    TextView mTvBaohuoSelectRecord;
    @Bind(R.id.tv_ygjl_select_record)
    TextView mTvYgjlSelectRecord;
    @Bind(R.id.ll_01_select_record)
    LinearLayout mLl01SelectRecord;
    /**
     * Needs at least two elements, read as labels 0 and 1. Extra elements are ignored, and a
     * shorter array throws when onCreate runs.
     */
    private final String[] mStrings;

    private SelectRecordOnClickListener mOnClickListener;

    public SelectRecordYeasGoodsDialog(Context context, String[] list, SelectRecordOnClickListener selectRecordOnClickListener) {
        super(context, R.style.agree_dialog);
        this.mOnClickListener = selectRecordOnClickListener;
        setCanceledOnTouchOutside(true);
        this.mStrings = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_record_years_goods_dialog);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        ButterKnife.bind(this);
    }

    private void initData() {
        mTvBaohuoSelectRecord.setText(mStrings[0]);
        mTvYgjlSelectRecord.setText(mStrings[1]);
    }

    private void initListener() {
        mTvBaohuoSelectRecord.setOnClickListener(this);
        mTvYgjlSelectRecord.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {

        // Only the two text entries get this dialog as their click handler, so only their ids
        // reach this switch. Any other id would fall through with no callback.
        switch (v.getId()) {

            case R.id.tv_baohuo_select_record:
                if (mOnClickListener != null) {
                    mOnClickListener.onClickListener(0);
                }
                break;
            case R.id.tv_ygjl_select_record:
                if (mOnClickListener != null) {
                    mOnClickListener.onClickListener(1);
                }
                break;
        }

    }

    public void setListener(SelectRecordOnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }


    public interface SelectRecordOnClickListener {
        void onClickListener(int typeCheck);
    }
}
