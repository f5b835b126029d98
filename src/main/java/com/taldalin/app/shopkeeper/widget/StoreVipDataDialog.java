/*
 * A dialog that presents a ShopVipConfigAPPBean.DataBean: three current-month figures, each with a
 * labelled value, a labelled rate and a face image chosen from the rate's first character,
 * followed by three yesterday values shown as given. onCreate sets the layout, binds views and
 * attaches handlers. setData writes into the bound views, so the dialog must be created first.
 * Close and cancel only dismiss; mTvBaohuo also calls the listener's startVipBaoHuoActivity.
 */
package com.taldalin.app.shopkeeper.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.bean.ShopVipConfigAPPBean;
import com.sylanix.takeout.merchant.R;

public class StoreVipDataDialog extends Dialog {
    @Bind(R.id.tv_close)
    TextView mTvClose;
    @Bind(R.id.tv_CurrentMonthPrice)
    TextView mTvCurrentMonthPrice;
    @Bind(R.id.tv_CurrentMonthRate)
    TextView mTvCurrentMonthRate;
    @Bind(R.id.img_CurrentMonth)
    ImageView mImgCurrentMonth;
    @Bind(R.id.tv_CurrentMonthNoSmokeDemo)
    TextView mTvCurrentMonthNoSmokeDemo;
    @Bind(R.id.tv_CurrentMonthNoSmokeRate)
    TextView mTvCurrentMonthNoSmokeRate;
    @Bind(R.id.img_CurrentMonthNoSmoke)
    ImageView mImgCurrentMonthNoSmoke;
    @Bind(R.id.tv_CurrentMonthMaoli)
    TextView mTvCurrentMonthMaoli;
    @Bind(R.id.tv_CurrentMonthMaoliRate)
    TextView mTvCurrentMonthMaoliRate;
    @Bind(R.id.img_CurrentMonthMaoli)
    ImageView mImgCurrentMonthMaoli;
    @Bind(R.id.tv_YestordayPrice)
    TextView mTvYestordayPrice;
    @Bind(R.id.tv_YestordayRate)
    TextView mTvYestordayRate;
    @Bind(R.id.tv_baohuo)
    TextView mTvBaohuo;
    @Bind(R.id.tv_YestordayMaoli)
    TextView mTvYestordayMaoli;
    @Bind(R.id.tv_cancel)
    TextView mTvCancel;
    private Context mContext;
    /**
     * Supplied at construction and may be null; the tap handler checks before calling it.
     */
    private OnClickListener mOnClickListener;

    public StoreVipDataDialog(Context context, OnClickListener listener) {
        super(context, R.style.agree_dialog);
        mContext = context;
        mOnClickListener = listener;
        // Touches outside do not close it, so it ends through its own views or a cancel such as
        // the back key.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_vip_data_dialog);

        initView();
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
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTvBaohuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener!=null) {
                    mOnClickListener.startVipBaoHuoActivity();
                }
                dismiss();
            }
        });
    }

    /**
     * Requires a non-null data object whose three rate strings are non-empty, since substring(0,
     * 1) throws on an empty string.
     */
    public void setData( ShopVipConfigAPPBean.DataBean data) {
        mTvCurrentMonthPrice.setText("本月会员客单价:"+data.getCurrentMonthPrice());
        String CurrentMonthRate = data.getCurrentMonthRate();
        mTvCurrentMonthRate.setText("会员客单价环比:"+CurrentMonthRate);
        // 按环比首字符显示趋势表情：负数、持平、增长
        switch (CurrentMonthRate.substring(0, 1)) {
            case "-":
                mImgCurrentMonth.setImageResource(R.drawable.unsmiling_face);
                break;
            case "0":

                mImgCurrentMonth.setImageDrawable(null);
                break;
            default:
                mImgCurrentMonth.setImageResource(R.drawable.smiling_face);
                break;
        }
        mTvCurrentMonthNoSmokeDemo.setText("本月会员非烟占比:"+data.getCurrentMonthNoSmokeDemo());
        String CurrentMonthNoSmokeRate = data.getCurrentMonthNoSmokeRate();
        mTvCurrentMonthNoSmokeRate.setText("会员非烟环比:"+CurrentMonthNoSmokeRate);
        // Here the flat case leaves whatever image the view already shows, rather than clearing
        // it.
        switch (CurrentMonthNoSmokeRate.substring(0, 1)) {
            case "-":
                mImgCurrentMonthNoSmoke.setImageResource(R.drawable.unsmiling_face);
                break;
            case "0":
                break;
            default:
                mImgCurrentMonthNoSmoke.setImageResource(R.drawable.smiling_face);
                break;
        }
        mTvCurrentMonthMaoli.setText("销售额:"+data.getCurrentMonthMaoli());
        String CurrentMonthMaoliRate = data.getCurrentMonthMaoliRate();
        mTvCurrentMonthMaoliRate.setText("销售额环比:"+CurrentMonthMaoliRate);
        // Same rule as the block above, applied to the Maoli rate.
        switch (CurrentMonthMaoliRate.substring(0, 1)) {
            case "-":
                mImgCurrentMonthMaoli.setImageResource(R.drawable.unsmiling_face);
                break;
            case "0":
                break;
            default:
                mImgCurrentMonthMaoli.setImageResource(R.drawable.smiling_face);
                break;
        }

        // Yesterday values are shown exactly as returned, with no label prefix and no trend image.
        mTvYestordayPrice.setText(data.getYestordayPrice());
        mTvYestordayRate.setText(data.getYestordayRate());
        mTvYestordayMaoli.setText(data.getYestordayMaoli());
    }

    /**
     * Implemented by the caller; invoked only from the mTvBaohuo tap, before the dialog dismisses.
     */
    public interface OnClickListener {
        void startVipBaoHuoActivity();
    }
}
