/*
 * Shows a filter dialog over a list of product types, where the user sorts by one of four fields
 * and picks one type before confirming. Each sort row toggles its own ASC/DESC string and hands
 * the field name and new direction to the CutRateBaoHuoShaiXuanInteface callback at once. The type
 * is picked from a drop-down popup list; the picked index is kept in mPosition, and the button
 * sends that item's big class through setSure. Views are bound in onCreate, so the listeners and
 * popup work only after the dialog has been created.
 */
package com.taldalin.app.shopkeeper.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.bean.CutRateProductTypeBean;
import com.sylanix.takeout.merchant.R;

import java.util.List;

public class CutRateBaoHuoShaiXuanDialog extends Dialog {

    private final Context mContext;
    /**
     * Type list shared by the popup adapter, its click handler and the confirm button; it is kept
     * as passed, so a null list gives an empty popup.
     */
    private final List<CutRateProductTypeBean.ResultBaohuoBean> mCutRateProductType;
    @Bind(R.id.ll_MonthlySales_cut_rate_baohuo)
    LinearLayout mLlMonthlySales;
    @Bind(R.id.ll_StockNumber_cut_rate_baohuo)
    LinearLayout mLlStockNumber;
    @Bind(R.id.ll_SurplusStock_cut_rate_baohuo)
    LinearLayout mLlSurplusStock;
    @Bind(R.id.ll_PromotionWay_cut_rate_baohuo)
    LinearLayout mLlPromotionWay;
    @Bind(R.id.tv_classType_cut_rate_baohuo)
    TextView mTvClassType;
    @Bind(R.id.btn_cut_rate_baohuo)
    Button mBtn;
    private CutRateBaoHuoShaiXuanInteface mInteface;
    /**
     * Index into mCutRateProductType, set by the popup's item click and never reset while the
     * dialog lives.
     */
    private int mPosition;
    /**
     * Last sort direction sent for each field; all start at ASC, so the first tap on a row sends
     * DESC, the next ASC, and so on, each field apart from the others.
     */
    private String mStockNumber = "ASC";
    private String mMonthlySales = "ASC";
    private String mSurplusStock = "ASC";
    private String mPromotionWay = "ASC";
    private PopupWindow mClassTypePopupWindow;

    public CutRateBaoHuoShaiXuanDialog(Context context, CutRateBaoHuoShaiXuanInteface inteface,
                                       List<CutRateProductTypeBean.ResultBaohuoBean> cutRateProductType) {
        super(context, R.style.agree_dialog);
        this.mContext = context;
        this.mInteface = inteface;
        this.mCutRateProductType = cutRateProductType;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initView, since binding looks up the views in it;
        // initLister then needs the bound fields to be non-null.
        setContentView(R.layout.cut_rate_baohuo_shaixuan_dialog);

        initView();
        initLister();
    }

    private void initView() {
        ButterKnife.bind(this);
        Drawable drawable = this.getContext().getResources().getDrawable(R.drawable.daosanjiao);
        int i = (int) this.getContext().getResources().getDimension(R.dimen.x20dp);
        // Bounds are set by hand because setCompoundDrawables draws with the drawable's own
        // bounds; here a square of the x20dp size goes right of the text.
        drawable.setBounds(0, 0, i, i);
        mTvClassType.setCompoundDrawables(null, null, drawable, null);
    }

    private void initLister() {
        mTvClassType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each tap, as wide as the text view's measured width, and
                // is shown below it.
                initClassTypePopupWindow(mTvClassType.getMeasuredWidth());

                if (!mClassTypePopupWindow.isShowing()) {
                    mClassTypePopupWindow.showAsDropDown(mTvClassType);
                }
            }

        });

        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInteface != null) {
                    // Sends the big class of the item at mPosition. With no pick this is item 0,
                    // and with an empty or null list no class ("") is sent.
                    mInteface.setSure(mCutRateProductType != null && mPosition < mCutRateProductType.size()
                            ? mCutRateProductType.get(mPosition).getBigClass() : "");
                }
            }
        });

        mLlMonthlySales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInteface != null) {
                    // The assignment inside the call flips the stored direction and passes the new
                    // value: from ASC it stores and sends DESC, from DESC it sends ASC.
                    mInteface.clickSort("MonthlySales", mMonthlySales = "DESC".equals(mMonthlySales) ? "ASC" : "DESC");
                }
            }
        });

        mLlStockNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInteface != null) {
                    mInteface.clickSort("StockNumber", mStockNumber = "DESC".equals(mStockNumber) ? "ASC" : "DESC");
                }
            }
        });

        mLlSurplusStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInteface != null) {
                    mInteface.clickSort("SurplusStock", mSurplusStock = "DESC".equals(mSurplusStock) ? "ASC" : "DESC");
                }
            }
        });

        mLlPromotionWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInteface != null) {
                    mInteface.clickSort("PromotionWay", mPromotionWay = "DESC".equals(mPromotionWay) ? "ASC" : "DESC");
                }
            }
        });
    }


    private void initClassTypePopupWindow(int with) {
        View view = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
        // The true flag makes the popup focusable, so it takes focus while open; its height wraps
        // the list.
        mClassTypePopupWindow = new PopupWindow(view, with, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable(0xfffdffff);
        mClassTypePopupWindow.setBackgroundDrawable(dw);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves touches unconsumed, so the list still gets them.
                return false;
            }
        });
        ListView listView = (ListView) view.findViewById(R.id.ll_popup_window);
        listView.setAdapter(new BaseAdapter() {

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                ViewHolder holder;
                // Rows are reused when the list hands back a recycled view; the holder saved in
                // its tag avoids a second findViewById.
                if (view == null) {
                    view = getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);
                    holder = new ViewHolder();
                    holder.text = (TextView) view.findViewById(R.id.tv_filtrate_popup_window_item);
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder) view.getTag();
                }
                holder.text.setText(mCutRateProductType.get(i).getName());
                return view;
            }

            class ViewHolder {
                TextView text;
            }

            @Override
            public int getCount() {
                // The count guards the null list, so getView is only called with indices inside
                // the list.
                return mCutRateProductType != null ? mCutRateProductType.size() : 0;
            }

            @Override
            public Object getItem(int i) {
                // Item and id are unused; the click handler reads the list by position instead.
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mTvClassType.setText(mCutRateProductType.get(i).getName());
                // Label and index are updated together so the shown name matches what the button
                // sends.
                mPosition = i;
                mClassTypePopupWindow.dismiss();
            }
        });

    }

    /**
     * Callback the dialog reports to: clickSort gets MonthlySales, StockNumber, SurplusStock or
     * PromotionWay with ASC or DESC, and setSure gets the chosen big class.
     */
    public interface CutRateBaoHuoShaiXuanInteface {
        void clickSort(String sortField, String sortType);

        void setSure(String classType);
    }


}
