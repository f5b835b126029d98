/*
 * Shows a filter dialog in which the user picks one brand and one product sort entry from
 * drop-down lists and then confirms, and can also flip an ascending or descending order on
 * inventory. The caller supplies both lists through setListDate and receives results through the
 * MoonProductBaoHuoShaiXuanInteface callback. onCreate sets the layout, binds the views and
 * attaches the listeners. Tapping a label builds a PopupWindow whose ListView reads the shared
 * list fields and records the tapped index in mBrandPosition or mSortPosition. The confirm button
 * turns those indexes into codes, and the clear label resets both the indexes and the label text.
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

import com.taldalin.app.shopkeeper.bean.GetMoonProductSort;
import com.taldalin.app.shopkeeper.bean.GetProductBrand;
import com.sylanix.takeout.merchant.R;

import java.util.List;

public class MoonProductBaoHuoShaiXuanDialog extends Dialog {
    @Bind(R.id.ll_Inventory_moon_product_baohuo)
    LinearLayout mLlInventory;
    @Bind(R.id.tv_ProductBrand_moon_product_baohuo)
    TextView mTvProductBrand;
    @Bind(R.id.tv_ProductSort_moon_product_baohuo)
    TextView mTvProductSort;
    @Bind(R.id.tv_clean_moon_product_baohuo)
    TextView mTvClean;
    @Bind(R.id.btn_moon_product_baohuo)
    Button mBtn;
    private final Context mContext;
    /**
     * Holds the current order sent with the inventory toggle. It starts at ASC, so the first tap
     * sends DESC.
     */
    private String mInventory = "ASC";
    private List<GetProductBrand.ResultBean> mProductBrand;
    private List<GetMoonProductSort.ResultBean> mProductSort;
    private PopupWindow mProductBrandPopupWindow;
    private PopupWindow mProductSortPopupWindow;
    /**
     * Indexes into mProductSort and mProductBrand of the last tapped entries. Both start at 0, the
     * first entry.
     */
    private int mSortPosition;
    private int mBrandPosition;
    /**
     * Both the confirm and toggle handlers check this for null before calling it.
     */
    private MoonProductBaoHuoShaiXuanInteface mInteface;

    /**
     * setSure gets the selected brand and sort codes. clickSort gets a field name and an order of
     * ASC or DESC.
     */
    public interface MoonProductBaoHuoShaiXuanInteface {
        void setSure(String BrandCode, String SortCode);

        void clickSort(String filed, String order);
    }

    /**
     * The callback may be null, in which case confirm and toggle taps report nothing to the
     * caller.
     */
    public MoonProductBaoHuoShaiXuanDialog(Context context, MoonProductBaoHuoShaiXuanInteface mMoonProductBaoHuoShaiXuanInteface) {
        super(context, R.style.agree_dialog);
        mContext = context;
        mInteface = mMoonProductBaoHuoShaiXuanInteface;
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * Keeps the caller's lists by reference. Call this before the user opens a popup or confirms,
     * since both read these fields directly.
     */
    public void setListDate(List<GetProductBrand.ResultBean> productBrand, List<GetMoonProductSort.ResultBean> storeProductSort) {
        this.mProductBrand = productBrand;
        this.mProductSort = storeProductSort;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moon_product_baohuo_shaixuan_dialog);
        initView();
        initLister();
    }

    /**
     * Binds the layout views, then puts the same arrow drawable at the right end of both selector
     * labels.
     */
    private void initView() {
        ButterKnife.bind(this);
        Drawable popupWindow = getContext().getResources().getDrawable(R.drawable.daosanjiao);
        int size = (int) getContext().getResources().getDimension(R.dimen.x20dp);
        // setCompoundDrawables draws with the drawable's own bounds. Without a size here the
        // bounds would be empty and the icon would not be drawn.
        popupWindow.setBounds(0, 0, size, size);
        /// 要为TextView加载图标显示效果，就要调用TextView的setCompoundDrawables()函数。
        mTvProductBrand.setCompoundDrawables(null, null, popupWindow, null);
        mTvProductSort.setCompoundDrawables(null, null, popupWindow, null);
    }

    private void initLister() {
        mTvProductBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on every tap. It is sized to the label's measured width so
                // the list lines up under it.
                initProductBrandPopupWindow(mTvProductBrand.getMeasuredWidth());
                if (!mProductBrandPopupWindow.isShowing()) {
                    mProductBrandPopupWindow.showAsDropDown(mTvProductBrand);
                }
            }
        });

        mTvProductSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initProductSortPopupWindow(mTvProductSort.getMeasuredWidth());
                if (!mProductSortPopupWindow.isShowing()) {
                    mProductSortPopupWindow.showAsDropDown(mTvProductSort);
                }
            }
        });
        // Clears the shown choices and moves both indexes back to 0. A later confirm therefore
        // sends the first entry of each non-empty list, not an empty code.
        mTvClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvProductBrand.setText("");
                mTvProductSort.setText("");
                mBrandPosition = 0;
                mSortPosition = 0;
            }
        });
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInteface != null) {
                    // Sends the codes at the stored positions, not the label text.
                    // An empty list has no entry to send, so its code is passed as "", no filter.
                    mInteface.setSure(mProductBrand.isEmpty() ? "" : mProductBrand.get(mBrandPosition).getCode(),
                            mProductSort.isEmpty() ? "" : mProductSort.get(mSortPosition).getCode());
                }

            }
        });
        mLlInventory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInteface != null) {
                    // The assignment flips the stored order before it is sent. From ASC,
                    // DESC.equals is false, so DESC is stored and passed; the next tap passes ASC.
                    mInteface.clickSort("Inventory", mInventory = "DESC".equals(mInventory) ? "ASC" : "DESC");
                }
            }
        });
    }

    /**
     * Builds the brand drop-down: a PopupWindow holding a ListView over mProductBrand. A tapped
     * row shows its name, stores its index and closes the window.
     */
    private void initProductBrandPopupWindow(int measuredWidth) {
        View popupWindowView = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
        // The width follows the label and the height wraps the list. The last argument makes the
        // window focusable, so it takes focus while shown.
        mProductBrandPopupWindow = new PopupWindow(popupWindowView, measuredWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        int clearColor=0xfffdffff;
        ColorDrawable cd = new ColorDrawable(clearColor);
        mProductBrandPopupWindow.setBackgroundDrawable(cd);
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning false leaves touch events unconsumed, so the list still receives them.
                return false;
            }
        });
        ListView listView = popupWindowView.findViewById(R.id.ll_popup_window);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // A null list yields zero rows, so opening a popup before setListDate shows an
                // empty list.
                return mProductBrand != null ? mProductBrand.size() : 0;
            }

            @Override
            public Object getItem(int i) {
                // The item and id are unused. The click handler indexes mProductBrand by row
                // position instead.
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int position, View view, ViewGroup viewGroup) {
                ViewHolder viewHolder;
                // Reuses a recycled row and its ViewHolder when the list passes one, so the text
                // view is looked up once per row view.
                if (view == null) {
                    view = getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);
                    viewHolder = new ViewHolder();
                    viewHolder.text = view.findViewById(R.id.tv_filtrate_popup_window_item);
                    view.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) view.getTag();
                }
                viewHolder.text.setText(mProductBrand.get(position).getName());
                return view;
            }

            class ViewHolder {
                TextView text;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                mTvProductBrand.setText(mProductBrand.get(position).getName());
                // Only the index is kept. The confirm button reads the code at this index later.
                mBrandPosition = position;
                mProductBrandPopupWindow.dismiss();
            }
        });

    }

    /**
     * Same build as the brand popup, but over mProductSort, writing to mTvProductSort and
     * mSortPosition.
     */
    private void initProductSortPopupWindow(int measuredWidth) {
        View popupWindowView = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
        mProductSortPopupWindow = new PopupWindow(popupWindowView, measuredWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        int clearColor=0xfffdffff;
        ColorDrawable cd = new ColorDrawable(clearColor);
        mProductSortPopupWindow.setBackgroundDrawable(cd);
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });
        ListView listView = popupWindowView.findViewById(R.id.ll_popup_window);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mProductSort != null ? mProductSort.size() : 0;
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
            public View getView(int position, View view, ViewGroup viewGroup) {
                ViewHolder viewHolder;
                if (view == null) {
                    view = getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);
                    viewHolder = new ViewHolder();
                    viewHolder.text = view.findViewById(R.id.tv_filtrate_popup_window_item);
                    view.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) view.getTag();
                }
                viewHolder.text.setText(mProductSort.get(position).getName());
                return view;
            }

            class ViewHolder {
                TextView text;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                mTvProductSort.setText(mProductSort.get(position).getName());
                // The confirm button later uses this index to pick the sort code.
                mSortPosition = position;
                mProductSortPopupWindow.dismiss();
            }
        });

    }

}
