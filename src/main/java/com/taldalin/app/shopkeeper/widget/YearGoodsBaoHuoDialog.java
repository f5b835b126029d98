/*
 * Shows three option rows filled from a strings array, cancel and sure views, and two check boxes
 * that exclude each other. Every click is forwarded to YearGoodsOnClickListener: rows as index 0,
 * 1 or 2, cancel as dismissApplyDialog, and sure with both check box states. The dialog never
 * dismisses itself, so closing is up to the listener. onCreate sets the layout, binds views, fills
 * text and attaches listeners, in that order.
 */
package com.taldalin.app.shopkeeper.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class YearGoodsBaoHuoDialog extends Dialog implements View.OnClickListener {
    /**
     * Needs at least three entries: entry 0 fills the shop row, 1 the price row and 2 the invate
     * row; fewer entries make initData throw ArrayIndexOutOfBoundsException.
     */
    private final String[] mStrings;
    private final Context mContext;
    /**
     * 按钮回调接口
     */
    private YearGoodsOnClickListener mOnClickListener;
    @Bind(R.id.style_year_goods_baohuo_cb_suriver)
    CheckBox mStyleYearGoodsBaohuoCbSuriver;
    @Bind(R.id.style_year_goods_baohuo_cb_yugou)
    CheckBox mStyleYearGoodsBaohuoCbYugou;
    @Bind(R.id.style_year_goods_baohuo_signalshop)
    TextView mStyleYearGoodsBaohuoSignalshop;
    @Bind(R.id.style_year_goods_baohuo_signalprice)
    TextView mStyleYearGoodsBaohuoSignalprice;
    @Bind(R.id.style_year_goods_baohuo_invate)
    TextView mStyleYearGoodsBaohuoInvate;
    @Bind(R.id.style_year_goods_baohuo_cancel)
    TextView mStyleYearGoodsBaohuoCancel;
    @Bind(R.id.style_year_goods_baohuo_sure)
    TextView mStyleYearGoodsBaohuoSure;

    /**
     * Only stores its arguments; views are looked up in onCreate.
     */
    public YearGoodsBaoHuoDialog(Context context, String[] strings, YearGoodsOnClickListener inteface) {
        super(context, R.style.agree_dialog);
        mContext = context;
        mOnClickListener = inteface;
        mStrings = strings;
        setCanceledOnTouchOutside(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //指定布局
        setContentView(R.layout.style_year_goods_baohuo);
        // Binding must follow setContentView and come before initData and initListener, which use
        // the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    private void initView() {

    }

    private void initData() {
        mStyleYearGoodsBaohuoSignalshop.setText(mStrings[0]);
        mStyleYearGoodsBaohuoSignalprice.setText(mStrings[1]);
        mStyleYearGoodsBaohuoInvate.setText(mStrings[2]);
    }

    private void initListener() {
        mStyleYearGoodsBaohuoSignalshop.setOnClickListener(this);
        mStyleYearGoodsBaohuoSignalprice.setOnClickListener(this);
        mStyleYearGoodsBaohuoInvate.setOnClickListener(this);
        mStyleYearGoodsBaohuoCancel.setOnClickListener(this);
        mStyleYearGoodsBaohuoSure.setOnClickListener(this);

        // The two check boxes hold opposite states: checking Yugou unchecks Suriver, and
        // unchecking it checks Suriver. There is no endless loop, because setChecked with an
        // unchanged state does not call the listener again.
        mStyleYearGoodsBaohuoCbYugou.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mStyleYearGoodsBaohuoCbSuriver.setChecked(!isChecked);
            }
        });

        mStyleYearGoodsBaohuoCbSuriver.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mStyleYearGoodsBaohuoCbYugou.setChecked(!isChecked);
            }
        });
    }

    /**
     * Replaces the callback target; null is allowed, since onClick checks for it.
     */
    public void setListener(YearGoodsOnClickListener inteface) {
        mOnClickListener = inteface;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.style_year_goods_baohuo_signalshop:
                if (mOnClickListener != null) {
                    mOnClickListener.onClickListener(0);
                }
                break;
            case R.id.style_year_goods_baohuo_signalprice:
                if (mOnClickListener != null) {
                    mOnClickListener.onClickListener(1);
                }
                break;
            case R.id.style_year_goods_baohuo_invate:
                if (mOnClickListener != null) {
                    mOnClickListener.onClickListener(2);
                }
                break;
            case R.id.style_year_goods_baohuo_cancel:
                if (mOnClickListener != null) {
                    // Cancel only notifies the listener, which has to dismiss the dialog itself.
                    mOnClickListener.dismissApplyDialog();
                }
                break;
            case R.id.style_year_goods_baohuo_sure:
                if (mOnClickListener != null) {
                    // Arguments go in the order the interface declares: Suriver's state first,
                    // then Yugou's.
                    mOnClickListener.setSure(mStyleYearGoodsBaohuoCbSuriver.isChecked(), mStyleYearGoodsBaohuoCbYugou.isChecked());
                }
                break;
        }
    }

    /**
     * Callbacks for the dialog: a row index from 0 to 2, a cancel request, and the two check box
     * states on sure.
     */
    public interface YearGoodsOnClickListener {
        void onClickListener(int id);

        void dismissApplyDialog();

        void setSure(boolean isSuriver, boolean isYuGou);

    }
}
