/*
 * Shows a dialog with three text options and reports which one was tapped to a callback as
 * position 0, 1 or 2. The constructor stores the callback and lets a touch outside dismiss the
 * dialog. onCreate inflates the layout, binds the three views, then registers the dialog itself as
 * their click listener. setListener can replace the callback at any time, and onClick uses
 * whichever callback is current.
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

public class PodiumDisplayDialog extends Dialog implements View.OnClickListener {

    @Bind(R.id.tv_register_dialog_podium_display)
    TextView mTvRegister;
    @Bind(R.id.tv_perform_dialog_podium_display)
    TextView mTvPerform;
    @Bind(R.id.tv_record_dialog_podium_display)
    TextView mTvRecord;

    /**
     * May be null, from the constructor or setListener; onClick then ignores taps instead of
     * calling it.
     */
    private PodiumDisplayOnClickListener mOnClickListener;

    public interface PodiumDisplayOnClickListener {
        void onClickListener(int position);
    }


    public PodiumDisplayDialog(Context context, PodiumDisplayOnClickListener podiumDisplayOnClickListener) {
        super(context, R.style.agree_dialog);
        mOnClickListener = podiumDisplayOnClickListener;
        setCanceledOnTouchOutside(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_podium_display);
        // initView must run before initListener, since binding fills the fields that initListener
        // dereferences; in the other order those calls would hit null fields.
        initView();
        initData();
        initListener();
    }

    private void initData() {
    }

    private void initListener() {
        mTvRegister.setOnClickListener(this);
        mTvPerform.setOnClickListener(this);
        mTvRecord.setOnClickListener(this);
    }

    private void initView() {
        ButterKnife.bind(this);
    }

    public void setListener(PodiumDisplayOnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id: register maps to 0, perform to 1 and record to 2;
        // any other id does nothing.
        switch (v.getId()) {
            case R.id.tv_register_dialog_podium_display: {
                if (mOnClickListener != null) {
                    mOnClickListener.onClickListener(0);
                }
                break;
            }
            case R.id.tv_perform_dialog_podium_display: {
                if (mOnClickListener != null) {
                    mOnClickListener.onClickListener(1);
                }
                break;
            }
            case R.id.tv_record_dialog_podium_display: {
                if (mOnClickListener != null) {
                    mOnClickListener.onClickListener(2);
                }
                break;
            }
        }
    }
}
