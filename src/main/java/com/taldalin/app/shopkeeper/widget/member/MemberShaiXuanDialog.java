/*
 * Shows a filter dialog with two drop-down pickers, a confirm button and three sort rows, and
 * reports choices to a caller-supplied interface. Tapping a type text builds a new PopupWindow at
 * that text's width listing names from the matching list, and picking a row writes the name into
 * the text and closes the popup. Confirm sends both texts' current contents through setSure and
 * leaves the dialog open. Each sort row flips its own ASC/DESC field and sends the field name with
 * the new order through clickSort.
 */
package com.taldalin.app.shopkeeper.widget.member;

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

import com.taldalin.app.shopkeeper.bean.member.MemberIssBean;
import com.sylanix.takeout.merchant.R;

import java.util.List;

public class MemberShaiXuanDialog extends Dialog {
    /**
     * Shows the chosen class name; setSure receives whatever text this view holds when confirm is
     * tapped.
     */
    @Bind(R.id.tv_classType_Promotion)
    TextView mTvClassType;
    // 方式
    @Bind(R.id.ll_wayType_Promotion)
    TextView mTvWayType;
    @Bind(R.id.btn_Promotion)
    Button mBtnPromotion;
    private final Context mContext;

    /**
     * May be null; the confirm and sort handlers check it first, so the dialog then only updates
     * its own views.
     */
    private PromotionShaiXuanInteface mInteface;

    private List<MemberIssBean.DataBean.ResultBean.WayTypeBean> mWayTypeList;
    private List<MemberIssBean.DataBean.ResultBean.ClassTypeBean> mClassTypeList;
    /**
     * Reassigned on every tap of the matching type text, so each field holds only the most
     * recently built popup.
     */
    private PopupWindow mClassTypePopupWindow;
    private PopupWindow mWayTypePopupWindow;


    /**
     * setSure gets the two displayed type names; clickSort gets StoreMonthSales, MonthlySales or
     * Inventory with the order just switched to, ASC or DESC.
     */
    public interface PromotionShaiXuanInteface {
        void setSure(String classType, String wayType);

        void clickSort(String sortField, String sortOrder);
    }

    @Bind(R.id.ll_StoreMonthSales_Promotion)
    LinearLayout mLlStoreMonthSales;
    @Bind(R.id.ll_MonthlySales_Promotion)
    LinearLayout mLlMonthlySales;
    @Bind(R.id.ll_Inventory_Promotion)
    LinearLayout mLlInventory;

    /**
     * Each starts at ASC, so the first tap on a row sends DESC, the second ASC, and so on; the
     * three rows toggle independently and reset for each new dialog.
     */
    private String mStoreMonthSales = "ASC";
    private String mMonthlySales = "ASC";
    private String mInventory = "ASC";

    public MemberShaiXuanDialog(Context context,
                                PromotionShaiXuanInteface inteface,
                                List<MemberIssBean.DataBean.ResultBean.ClassTypeBean> classTypeList,
                                List<MemberIssBean.DataBean.ResultBean.WayTypeBean> wayTypeList) {
        super(context, R.style.agree_dialog);
        mContext = context;
        mInteface = inteface;
        mWayTypeList = wayTypeList;
        mClassTypeList = classTypeList;
        setCanceledOnTouchOutside(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView binds fields, and binding must precede
        // initLister, which attaches listeners to them.
        setContentView(R.layout.promotion_shaixuan_dialog);
        initView();
        initLister();
    }

    private void initView() {
        ButterKnife.bind(this);
        // One drawable instance is shared by both texts; its bounds must be set because
        // setCompoundDrawables draws with the bounds as given rather than the intrinsic size.
        Drawable dropDownArrow = getContext().getResources().getDrawable(R.drawable.daosanjiao);
        // The dimension is truncated to whole pixels and used as both width and height of the
        // arrow.
        int dimenStatus = (int) getContext().getResources().getDimension(R.dimen.x20dp);
        dropDownArrow.setBounds(0, 0, dimenStatus, dimenStatus);
        mTvClassType.setCompoundDrawables(null, null, dropDownArrow, null);
        mTvWayType.setCompoundDrawables(null, null, dropDownArrow, null);
    }

    private void initLister() {
        mTvClassType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built anew on each tap at the text's measured width, so the drop-down lines up
                // under it.
                initClassTypePopupWindow(mTvClassType.getMeasuredWidth());
                if (!mClassTypePopupWindow.isShowing()) {
                    mClassTypePopupWindow.showAsDropDown(mTvClassType);
                }
            }
        });

        mTvWayType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initWayTypePopupWindow(mTvWayType.getMeasuredWidth());
                if (!mWayTypePopupWindow.isShowing()) {
                    mWayTypePopupWindow.showAsDropDown(mTvWayType);
                }
            }
        });

        mBtnPromotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInteface != null) {
                    // Sends the last picked names, or the texts' starting contents if nothing was
                    // picked.
                    String classType = mTvClassType.getText().toString();
                    String wayType = mTvWayType.getText().toString();
                    mInteface.setSure(classType, wayType);
                }
            }
        });

        mLlStoreMonthSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInteface != null) {
                    // The order field changes only when an interface is set, so with a null
                    // mInteface taps leave it as it was.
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
    }

    private void initClassTypePopupWindow(int measuredWidth) {
        View popupWindowView = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
        // The final true makes the popup focusable, so it takes key and touch events ahead of the
        // dialog while shown.
        mClassTypePopupWindow = new PopupWindow(popupWindowView, measuredWidth, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable(0xfffdffff);
        //设置点击外部消失
        mClassTypePopupWindow.setBackgroundDrawable(dw);
        // Returning false leaves each touch unconsumed, so the list and the popup's own handling
        // still receive it.
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        ListView listView = (ListView) popupWindowView.findViewById(R.id.ll_popup_window);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // A null list yields an empty drop-down instead of failing.
                return mClassTypeList != null ? mClassTypeList.size() : 0;
            }

            @Override
            public Object getItem(int position) {
                // No item objects or ids are exposed; the click listener looks names up by
                // position instead.
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View view, ViewGroup viewGroup) {
                ViewHolder holder;
                // A recycled item keeps its holder in the tag, so findViewById runs once per
                // inflated row.
                if (view == null) {
                    // Inflating with a null parent drops the item root's layout params, so the
                    // list applies its default ones.
                    view = getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);
                    holder = new ViewHolder();
                    holder.text = (TextView) view.findViewById(R.id.tv_filtrate_popup_window_item);
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder) view.getTag();
                }
                holder.text.setText(mClassTypeList.get(position).getName());
                return view;
            }

            class ViewHolder {
                TextView text;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Reads the name at the same index the adapter drew, from the list as it is at
                // click time.
                mTvClassType.setText(mClassTypeList.get(position).getName());
                mClassTypePopupWindow.dismiss();
            }
        });
    }

    /**
     * Same construction as the class-type popup, but backed by mWayTypeList and writing into
     * mTvWayType.
     */
    private void initWayTypePopupWindow(int measuredWidth) {
        View popupWindowView = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
        mWayTypePopupWindow = new PopupWindow(popupWindowView, measuredWidth, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable(0xfffdffff);
        //设置点击外部消失
        mWayTypePopupWindow.setBackgroundDrawable(dw);
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        ListView listView = (ListView) popupWindowView.findViewById(R.id.ll_popup_window);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // A null way-type list likewise yields an empty drop-down.
                return mWayTypeList != null ? mWayTypeList.size() : 0;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View view, ViewGroup viewGroup) {
                ViewHolder holder;
                if (view == null) {
                    view = getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);
                    holder = new ViewHolder();
                    holder.text = (TextView) view.findViewById(R.id.tv_filtrate_popup_window_item);
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder) view.getTag();
                }
                holder.text.setText(mWayTypeList.get(position).getName());
                return view;
            }

            class ViewHolder {
                TextView text;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Writing the name here is what setSure later sends as wayType.
                mTvWayType.setText(mWayTypeList.get(position).getName());
                mWayTypePopupWindow.dismiss();
            }
        });
    }
}
