/*
 * Shows a filter dialog where the user sorts by store month sales, monthly sales or inventory and
 * picks a class from a drop-down list before confirming. Each sort row flips its own ASC/DESC
 * string and passes the field and direction straight to the PromotionShaiXuanInteface callback.
 * The picked class is kept only as the text of mTvClassType, and the confirm button sends that
 * text through setSure. Views are bound in onCreate, so the listeners and popup exist only after
 * the dialog is created.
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

import com.taldalin.app.shopkeeper.bean.GetPromotionType;
import com.sylanix.takeout.merchant.R;

import java.util.List;

public class CutRateFiltrateDialog extends Dialog {

    @Bind(R.id.ll_StoreMonthSales_zhejiaqu)
    LinearLayout mLlStoreMonthSales;
    @Bind(R.id.ll_MonthlySales_zhejiaqu)
    LinearLayout mLlMonthlySales;
    @Bind(R.id.ll_Inventory_zhejiaqu)
    LinearLayout mLlInventory;
    @Bind(R.id.ll_zhejiaqu)
    LinearLayout mLlZhejiaqu;
    @Bind(R.id.btn_Promotion)
    Button mBtnPromotion;
    @Bind(R.id.tv_classType_zhejiaqu)
    TextView mTvClassType;
    private PopupWindow mClassTypePopupWindow;
    /**
     * Class list backing the popup; a null list yields an empty popup.
     */
    private List<GetPromotionType.ResultClassBaohuoBean> mClassTypeList;

    private PromotionShaiXuanInteface mInteface;

    /**
     * Last direction sent for each field; each starts at ASC, so a first tap sends DESC and later
     * taps alternate.
     */
    private String mStoreMonthSales = "ASC";
    private String mMonthlySales = "ASC";
    private String mInventory = "ASC";
    private final Context mContext;

    public CutRateFiltrateDialog(Context context, PromotionShaiXuanInteface inteface, List<GetPromotionType.ResultClassBaohuoBean> wayTypeList) {
        super(context, R.style.agree_dialog);
        this.mContext = context;
        this.mInteface = inteface;
        this.mClassTypeList = wayTypeList;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the content view first is required: initView binds views from it and initLister
        // uses those bound fields.
        setContentView(R.layout.cutrate_filtrate_dialog);

        initView();
        initLister();
    }

    private void initView() {
        ButterKnife.bind(this);
        Drawable drawable = this.getContext().getResources().getDrawable(R.drawable.daosanjiao);
        int i = (int) this.getContext().getResources().getDimension(R.dimen.x20dp);
        drawable.setBounds(0, 0, i, i);
        // setCompoundDrawables uses the drawable's own bounds, set just above to a square of the
        // x20dp size, placed right of the text.
        mTvClassType.setCompoundDrawables(null, null, drawable, null);
    }

    private void initLister() {
        mTvClassType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a new popup on each tap at the text view's measured width, then shows it
                // below the text view.
                initClassTypePopupWindow(mTvClassType.getMeasuredWidth());

                if (!mClassTypePopupWindow.isShowing()) {
                    mClassTypePopupWindow.showAsDropDown(mTvClassType);
                }
            }

        });

        mBtnPromotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInteface != null) {
                    // Sends whatever the class text view shows, so before any pick this is the
                    // label from the layout rather than a list entry.
                    mInteface.setSure(mTvClassType.getText().toString());
                }
            }
        });

        mLlStoreMonthSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInteface != null) {
                    // The assignment flips the stored direction and passes the new one: ASC
                    // becomes DESC and is sent, and DESC becomes ASC.
                    mInteface.clickSort("StoreMonthSales", mStoreMonthSales = "DESC".equals(mStoreMonthSales) ? "ASC" : "DESC");

                }
            }
        });

        mLlMonthlySales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInteface != null) {
                    mInteface.clickSort("MonthlySales", mMonthlySales = "DESC".equals(mMonthlySales) ? "ASC" : "DESC");
                }
            }
        });

        mLlInventory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInteface != null) {
                    mInteface.clickSort("Inventory", mInventory = "DESC".equals(mInventory) ? "ASC" : "DESC");
                }
            }
        });

        mLlZhejiaqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInteface != null) {
                    mInteface.clickSort("Inventory", mInventory = "DESC".equals(mInventory) ? "ASC" : "DESC");
                }
            }
        });
    }

    private void initClassTypePopupWindow(int with) {
        View view = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
        // Focusable popup sized to the given width; its height wraps the list.
        mClassTypePopupWindow = new PopupWindow(view, with, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable(0xfffdffff);
        mClassTypePopupWindow.setBackgroundDrawable(dw);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves touch events unconsumed.
                return false;
            }
        });
        ListView listView = (ListView) view.findViewById(R.id.ll_popup_window);
        listView.setAdapter(new BaseAdapter() {

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                ViewHolder holder;
                // Recycled rows reuse the holder kept in the view's tag instead of looking up the
                // text view again.
                if (view == null) {
                    view = getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);
                    holder = new ViewHolder();
                    holder.text = (TextView) view.findViewById(R.id.tv_filtrate_popup_window_item);
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder) view.getTag();
                }
                holder.text.setText(mClassTypeList.get(i).getName());
                return view;
            }

            class ViewHolder {
                TextView text;
            }

            @Override
            public int getCount() {
                // Null-safe count; getView and clicks only receive positions below it.
                return mClassTypeList != null ? mClassTypeList.size() : 0;
            }

            @Override
            public Object getItem(int i) {
                // Unused by the dialog: the click handler indexes mClassTypeList by position.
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
                // Only the label is stored; the dialog keeps no index of the pick, so the confirm
                // button depends on this text.
                mTvClassType.setText(mClassTypeList.get(i).getName());
                mClassTypePopupWindow.dismiss();
            }
        });

    }

    /**
     * Callback that receives sort changes as a field name plus ASC or DESC, and the confirmed
     * class text.
     */
    public interface PromotionShaiXuanInteface {
        void clickSort(String sortField, String sortType);

        void setSure(String classType);
    }


}
