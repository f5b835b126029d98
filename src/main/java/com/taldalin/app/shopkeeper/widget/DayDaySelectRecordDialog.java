/*
 * Shows a small dialog with two tappable text choices and turns a tap into a position, 0 or 1,
 * which it passes to a listener. The constructor stores the labels and the listener. onCreate
 * inflates the layout, binds the views, fills in the labels and then attaches the click handler,
 * in that order. setListener can swap the listener later, and gongView hides the container row.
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

public class DayDaySelectRecordDialog extends Dialog implements View.OnClickListener {


    /**
     * Labels for the two choices. initData reads indexes 0 and 1, so the array needs at least two
     * entries by the time the dialog is created.
     */
    private final String[] mStrings;
    @Bind(R.id.tv_baohuo_select_record)
    TextView mTvBaohuo;
    @Bind(R.id.tv_tiaojia_select_record)
    TextView mTvTiaojia;
    @Bind(R.id.ll_00_select_record)
    LinearLayout mLl01;
    private SelectRecordOnClickListener mOnClickListener;

    public DayDaySelectRecordDialog(Context context, String[] strings, SelectRecordOnClickListener onClickListener) {
        super(context, R.style.agree_dialog);
        mOnClickListener = onClickListener;
        setCanceledOnTouchOutside(true);
        mStrings = strings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dayday_select_record_dialog);

        // Binding must come first: until it runs, the view fields are null and initData and
        // initListener would fail on them.
        initView();
        initData();
        initListener();
    }

    private void initData() {
        mTvBaohuo.setText(mStrings[0]);
        mTvTiaojia.setText(mStrings[1]);
    }

    private void initListener() {
        mTvBaohuo.setOnClickListener(this);
        mTvTiaojia.setOnClickListener(this);
    }

    private void initView() {
        ButterKnife.bind(this);
    }


    public void setListener(SelectRecordOnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public void onClick(View view) {
        // Maps the tapped view to a position: the first text view gives 0 and the second gives 1.
        // With a null listener the tap does nothing.
        switch (view.getId()) {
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
        }
    }

    public interface SelectRecordOnClickListener {
        void onClickListener(int position);
    }

    /**
     * Uses a field that is bound in onCreate, so call this only after the dialog has been created,
     * for example after show.
     */
    public void gongView() {
        mLl01.setVisibility(View.GONE);
    }
}
