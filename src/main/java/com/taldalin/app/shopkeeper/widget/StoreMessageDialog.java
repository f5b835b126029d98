/*
 * A dialog that shows a rich-text store message, with buttons that report the user's choice to a
 * StoreMessageInterface listener and then close it. onCreate sets the layout, binds the views with
 * ButterKnife and only then attaches click handlers. The setters that touch views therefore work
 * only after the dialog has been created, for instance by show(). Tapping the message itself picks
 * a callback by searching its text for fixed phrases.
 */
package com.taldalin.app.shopkeeper.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.richtext.RichText;
import com.sylanix.takeout.merchant.R;

public class StoreMessageDialog extends Dialog {
    @Bind(R.id.tv_close)
    TextView mTvClose;
    @Bind(R.id.tv_message)
    RichText mTvMessage;
    @Bind(R.id.btn_check_details)
    Button mBtnCheckDetails;
    @Bind(R.id.btn_next)
    Button mBtnNext;
    @Bind(R.id.LinearLayout)
    LinearLayout mLinearLayout;
    @Bind(R.id.btn_check_details1)
    Button mBtnCheckDetails1;
    private Context mContext;
    private StoreMessageInterface mInterface;

    public StoreMessageDialog(Context context) {
        super(context, R.style.agree_dialog);
        mContext = context;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, since ButterKnife finds the views in it.
        setContentView(R.layout.store_message_dialog);

        initView();
        // Must run after initView, as the view fields are null until bound.
        initLister();
    }

    private void initView() {
        ButterKnife.bind(this);
    }

    private void initLister() {
        mTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mBtnCheckDetails1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the dialog still closes.
                if (mInterface!=null) {
                    mInterface.checkDetails();
                }
                dismiss();
            }
        });
        mBtnCheckDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterface!=null) {
                    mInterface.checkDetails();
                }
                dismiss();
            }
        });
        mBtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterface!=null) {
                    mInterface.next();
                }
                dismiss();
            }
        });
        // Unlike the buttons, this handler never dismisses the dialog.
        mTvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterface == null) {
                    return;
                }
                // Phrases are tested in order and the first match wins: text containing both the
                // second and the fifth phrase calls newshop(0), and text matching none does
                // nothing.
                if (mTvMessage.getText().toString().contains("便民模块-银行卡管理")){
                    mInterface.bianmin();
                }else if (mTvMessage.getText().toString().contains("图纸设计")){
                    mInterface.newshop(0);
                }else if (mTvMessage.getText().toString().contains("投资报价")){
                    mInterface.newshop(1);
                }else if (mTvMessage.getText().toString().contains("门店开业")){
                    mInterface.newshop(2);
                }else if (mTvMessage.getText().toString().contains("资金管理")){
                    mInterface.newshop(3);
                }
            }
        });
    }

    /**
     * May be null; each handler checks before calling it.
     */
    public void setStoreMessageInterface(StoreMessageInterface listener) {
        mInterface = listener;
    }

    public void setTvMessage(String message) {
        // Throws a NullPointerException if called before onCreate has bound mTvMessage.
        mTvMessage.setRichText(message);
    }

    public void setNextBtnVisibility(int visibility) {
        // Only GONE has an effect: it hides mLinearLayout and shows mBtnCheckDetails1, which calls
        // the same checkDetails action. Any other value changes nothing, so a later VISIBLE does
        // not bring the layout back.
        if (visibility==View.GONE) {
            mLinearLayout.setVisibility(View.GONE);
            mBtnCheckDetails1.setVisibility(View.VISIBLE);
        }
    }

    public interface StoreMessageInterface {
        void checkDetails();

        void next();

        void newshop(int type);

        void bianmin();
    }
}
