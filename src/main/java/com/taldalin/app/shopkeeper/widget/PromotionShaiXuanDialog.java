/*
 * A filter-and-sort dialog for promotion goods that reports the user's choices through a callback
 * interface. Two text fields act as drop-down pickers: each tap rebuilds a PopupWindow whose list
 * shows the names from one of the two lists passed in, and picking a row writes that name back
 * into the field. A confirm button sends both fields' current text to the callback. Three sort
 * rows each keep their own ASC/DESC state, flip it on each tap, and report the column key and new
 * direction. The layout must be set and ButterKnife bound in onCreate before any listener is
 * attached, since every listener reads the bound fields.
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

public class PromotionShaiXuanDialog extends Dialog {

    @Bind(R.id.ll_StoreMonthSales_Promotion)
    LinearLayout mLlStoreMonthSales;

    /**
     * Each sort direction starts at "ASC", so the first tap on its row reports "DESC"; the three
     * directions are independent and are not reset when another row is tapped.
     */
    private String mStoreMonthSales = "ASC";

    @Bind(R.id.ll_MonthlySales_Promotion)
    LinearLayout mLlMonthlySales;

    private String mMonthlySales = "ASC";

    @Bind(R.id.ll_Inventory_Promotion)
    LinearLayout mLlInventory;

    private String mInventory = "ASC";

    @Bind(R.id.tv_classType_Promotion)
    TextView mTvClassType;

    @Bind(R.id.ll_wayType_Promotion)
    TextView mTvWayType;

    @Bind(R.id.btn_Promotion)
    Button mBtnPromotion;

    /**
     * May be null; every click handler except the pickers checks it and then does nothing, and the
     * sort state is not flipped either.
     */
    private PromotionShaiXuanInteface mInteface;

    private final Context mContext;

    /**
     * Held by reference and read lazily by the adapter and item click; a null list gives an empty
     * popup, but a list emptied after opening is not handled.
     */
    private List<GetPromotionType.ResultSortBaohuoBean> mClassTypeList;
    private PopupWindow mClassTypePopupWindow;

    private List<GetPromotionType.ResultClassBaohuoBean> mWayTypeList;
    private PopupWindow mWayTypePopupWindow;

    /**
     * Only stores its arguments; views do not exist yet, so nothing here may touch the bound
     * fields.
     */
    public PromotionShaiXuanDialog(Context context, PromotionShaiXuanInteface inteface, List<GetPromotionType
            .ResultSortBaohuoBean>
            classTypeList, List<GetPromotionType.ResultClassBaohuoBean> wayTypeList) {
        super(context, R.style.agree_dialog);
        this.mContext = context;
        this.mInteface = inteface;
        this.mWayTypeList = wayTypeList;
        this.mClassTypeList = classTypeList;
        // Lets a tap outside the dialog's window cancel it.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content view must be set before initView binds fields, and binding before initLister,
        // otherwise the listener setup dereferences null views.
        setContentView(R.layout.promotion_shaixuan_dialog);
        initView();
        initLister();
    }

    private void initView() {
        ButterKnife.bind(this);

        // One drawable instance is shared by both fields; setBounds is required because
        // setCompoundDrawables, unlike the intrinsic-bounds variant, draws nothing without bounds.
        Drawable dropDownArrow = getContext().getResources().getDrawable(R.drawable.daosanjiao);
        int size = (int) getContext().getResources().getDimension(R.dimen.x20dp);
        dropDownArrow.setBounds(0, 0, size, size);
        mTvClassType.setCompoundDrawables(null, null, dropDownArrow, null);
        mTvWayType.setCompoundDrawables(null, null, dropDownArrow, null);

    }

    private void initLister() {
        mTvClassType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is rebuilt on every tap, sized to the field's current measured width,
                // so the list is as wide as the field and reflects the list's contents at that
                // moment.
                initClassTypePopupWindow(mTvClassType.getMeasuredWidth());
                // A freshly built popup is never showing, so this check always passes and the new
                // popup is shown under the field.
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
                    // Sends the text shown in each field, which after a pick is the chosen item's
                    // name, not an id; before any pick it is whatever the layout set.
                    String _SortID = mTvClassType.getText().toString();
                    String _WayTypeID = mTvWayType.getText().toString();
                    mInteface.setSure(_SortID, _WayTypeID);
                }
            }
        });

        mLlStoreMonthSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInteface != null) {
                    // Flips the stored direction before reporting it: "ASC" becomes "DESC", and
                    // anything else, including "DESC", becomes "ASC", so taps alternate DESC, ASC,
                    // DESC.
                    mStoreMonthSales = "DESC".equals(mStoreMonthSales) ? "ASC" : "DESC";
                    mInteface.clickSort("StoreMonthSales", mStoreMonthSales);
                }
            }
        });

        mLlMonthlySales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInteface != null) {
                    mMonthlySales = "DESC".equals(mMonthlySales) ? "ASC" : "DESC";
                    mInteface.clickSort("MonthlySales", mMonthlySales);
                }
            }
        });

        mLlInventory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInteface != null) {
                    mInventory = "DESC".equals(mInventory) ? "ASC" : "DESC";
                    mInteface.clickSort("Inventory", mInventory);
                }
            }
        });
    }

    /**
     * Inflates the shared popup layout and fills its ListView from the sort-type list; the width
     * comes from the field being tapped, and the height wraps the list rows.
     */
    private void initClassTypePopupWindow(int width) {
        View popupWindow = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
        //第一个参数：填充的布局View, 第二个参数：宽， 第三个参数：高
        mClassTypePopupWindow = new PopupWindow(popupWindow, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Gives the popup a fully opaque background drawable, which PopupWindow uses to draw the
        // window and to handle touches outside it.
        ColorDrawable dw = new ColorDrawable(0xfffdffff);
        mClassTypePopupWindow.setBackgroundDrawable(dw);
        // Returning false leaves every touch unconsumed, so the list inside still receives taps.
        popupWindow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        ListView lv_PopUp = (ListView) popupWindow.findViewById(R.id.ll_popup_window);
        lv_PopUp.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // A null list reports zero rows, so getView is never asked for a row and the popup
                // opens empty.
                return mClassTypeList != null ? mClassTypeList.size() : 0;
            }

            @Override
            public Object getItem(int i) {
                // getItem and getItemId are placeholders; the item click reads the list directly
                // by position instead of through the adapter.
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                // Recycled rows carry their holder in the tag, so the text view is looked up only
                // once per inflated row.
                ViewHolder holder = null;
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
        });

        lv_PopUp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes the same list the adapter displays, so the field shows
                // exactly the tapped name; dismissing closes this popup, and the next tap builds a
                // new one.
                mTvClassType.setText(mClassTypeList.get(i).getName());
                mClassTypePopupWindow.dismiss();
            }
        });
    }

    /**
     * Same construction as the sort-type popup, but backed by the way-type list and writing the
     * choice into the way-type field.
     */
    private void initWayTypePopupWindow(int width) {
        View popupWindow = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
        //第一个参数：填充的布局View, 第二个参数：宽， 第三个参数：高
        mWayTypePopupWindow = new PopupWindow(popupWindow, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable(0xfffdffff);
        mWayTypePopupWindow.setBackgroundDrawable(dw);
        popupWindow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        ListView lv_PopUp = (ListView) popupWindow.findViewById(R.id.ll_popup_window);
        lv_PopUp.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mWayTypeList != null ? mWayTypeList.size() : 0;
            }

            @Override
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                ViewHolder holder = null;
                if (view == null) {

                    view = getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);
                    holder = new ViewHolder();
                    holder.text = (TextView) view.findViewById(R.id.tv_filtrate_popup_window_item);
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder) view.getTag();
                }
                holder.text.setText(mWayTypeList.get(i).getName());
                return view;
            }

            class ViewHolder {
                TextView text;
            }
        });

        lv_PopUp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mTvWayType.setText(mWayTypeList.get(i).getName());
                mWayTypePopupWindow.dismiss();
            }
        });
    }

    /**
     * Implemented by the dialog's caller; both methods run on the UI thread from click handlers
     * and do not dismiss the dialog themselves.
     */
    public interface PromotionShaiXuanInteface {
        /**
         * Receives the displayed class and way text from the two picker fields, in that order.
         */
        void setSure(String mClassId, String mWayId);

        /**
         * Receives one of "StoreMonthSales", "MonthlySales" or "Inventory", and the direction
         * "ASC" or "DESC" just toggled for it.
         */
        void clickSort(String mSort, String mSequence);
    }

}
