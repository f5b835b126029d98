/*
 * Sort-and-filter dialog for a product list. onCreate inflates the layout, binds views, then
 * attaches listeners. Each of the four sort rows flips its own direction between ASC and DESC and
 * reports the key and new direction through the callback straight away. The class-type label opens
 * a dropdown of product type names, and choosing one stores its index. The confirm button sends
 * that type's ID through setSure and does not close the dialog itself.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.bean.GetCheapPromotionProductTypeInfo_APP;
import com.sylanix.takeout.merchant.R;

import java.util.List;

public class DailySpecialsBaoHuoShaiXuanDialog extends Dialog {
    private final Context mContext;
    /**
     * Product types shared by the dropdown adapter and the confirm handler; may be null, which
     * gives an empty dropdown and a confirm that does nothing.
     */
    private final List<GetCheapPromotionProductTypeInfo_APP.ResultBaohuoBean> mProductType;
    @Bind(R.id.ll_MonthlySales_daily_specials_baohuo)
    LinearLayout mLlMonthlySales;
    @Bind(R.id.ll_StoreMonthSales_daily_specials_baohuo)
    LinearLayout mLlStoreMonthSales;
    @Bind(R.id.ll_isOperate_daily_specials_baohuo)
    LinearLayout mLlIsOperate;
    @Bind(R.id.ll_Discount_daily_specials_baohuo)
    LinearLayout mLlDiscount;
    @Bind(R.id.tv_classType_daily_specials_baohuo)
    TextView mTvClassType;
    @Bind(R.id.tv_cancel_daily_specials_baohuo)
    TextView mTvCancel;
    @Bind(R.id.tv_enter_daily_specials_baohuo)
    TextView mTvEnter;
    /**
     * Created anew on every click of the class-type label.
     */
    private PopupWindow mClassTypePopupWindow;
    private DailySpecialsBaoHuoShaiXuanInteface mInteface;
    /**
     * Index into mProductType of the chosen type; it starts at 0, so confirming before any choice
     * sends the first type's ID when the list is non-empty.
     */
    private int mPosition;
    /**
     * Each direction starts at ASC, so the first click on its row sends DESC; later clicks
     * alternate DESC, ASC, DESC.
     */
    private String mStoreMonthSales = "ASC";
    private String mMonthlySales = "ASC";
    private String mIsOperate = "ASC";
    private String mDiscount = "ASC";

    public DailySpecialsBaoHuoShaiXuanDialog(Context context, DailySpecialsBaoHuoShaiXuanInteface Inteface, List<GetCheapPromotionProductTypeInfo_APP.ResultBaohuoBean> productType) {
        super(context, R.style.agree_dialog);
        mContext = context;
        mInteface = Inteface;
        mProductType = productType;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daily_specials_baohuo_shaixuan_dialog);
        // Views must be bound before initLister, because every listener is attached to a bound
        // field.
        initView();
        initLister();
    }

    private void initView() {
        ButterKnife.bind(this);

        // setCompoundDrawables uses the drawable's bounds, so they are set here to a square x20dp
        // wide, placing the triangle to the right of the label text.
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.daosanjiao);
        int drawableSize = (int) getContext().getResources().getDimension(R.dimen.x20dp);
        drawable.setBounds(0, 0, drawableSize, drawableSize);
        mTvClassType.setCompoundDrawables(null, null, drawable, null);
    }

    public interface DailySpecialsBaoHuoShaiXuanInteface {
        /**
         * text is the sort key; isDeSend is the new direction, ASC or DESC.
         */
        void clickSort(String text, String isDeSend);

        /**
         * Receives the ID of the product type chosen in the dropdown.
         */
        void setSure(String kindId);
    }

    private void initLister() {
        // 点击取消
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 点击分类查询
        mTvClassType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup width follows the label's measured width, so the dropdown lines up
                // under it.
                initClassTypePopupWindow(mTvClassType.getMeasuredWidth());
                if (!mClassTypePopupWindow.isShowing()) {
                    mClassTypePopupWindow.showAsDropDown(mTvClassType);
                }
            }
        });

        // 点击确定
        mTvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The size check keeps get from going out of range when the list is empty or
                // shorter than the stored index; otherwise the click is ignored.
                if (mInteface != null && mProductType != null && mPosition < mProductType.size()) {
                    mInteface.setSure(mProductType.get(mPosition).getID());
                }
            }
        });

        // 点击月需求
        mLlMonthlySales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInteface != null) {
                    // The assignment inside the argument flips the stored direction first and then
                    // passes the new value, so state and callback stay in step.
                    mInteface.clickSort("MonthlySales", mMonthlySales = mMonthlySales.equals("DESC") ? "ASC" : "DESC");
                }
            }
        });

        // 点击店铺销量
        mLlStoreMonthSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInteface != null) {
                    mInteface.clickSort("StoreMonthSales", mStoreMonthSales = mStoreMonthSales.equals("DESC") ? "ASC" : "DESC");
                }
            }
        });

        // 点击控销
        mLlIsOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInteface != null) {
                    mInteface.clickSort("isoperate", mIsOperate = mIsOperate.equals("DESC") ? "ASC" : "DESC");
                }
            }
        });

        // 点击折扣
        mLlDiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInteface != null) {
                    mInteface.clickSort("Discount", mDiscount = mDiscount.equals("DESC") ? "ASC" : "DESC");
                }
            }
        });
    }

    private void initClassTypePopupWindow(int width) {
        View inflate = getLayoutInflater().inflate(R.layout.filtrate_popup_window, null);
        // The last argument makes the popup focusable; it is as wide as the label and as tall as
        // its content.
        mClassTypePopupWindow = new PopupWindow(inflate, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置PopupWindow的背景
        ColorDrawable colorDrawable = new ColorDrawable(0xfffdffff);
        mClassTypePopupWindow.setBackgroundDrawable(colorDrawable);
        // Returning false leaves every touch unconsumed, so the list still gets it.
        inflate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // 绑定适配器
        ListView listView = (ListView) inflate.findViewById(R.id.ll_popup_window);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // A null list yields zero rows rather than failing.
                return mProductType != null ? mProductType.size() : 0;
            }

            @Override
            public Object getItem(int position) {
                // getItem and getItemId are placeholders; the click handler reads mProductType by
                // position instead.
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder viewHolder;
                // Rows are inflated only when no recycled view is given; recycled rows reuse the
                // holder stored in their tag and skip findViewById.
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.filtrate_popup_window_item, null);
                    viewHolder = new ViewHolder();
                    viewHolder.text = (TextView) convertView.findViewById(R.id.tv_filtrate_popup_window_item);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                viewHolder.text.setText(mProductType.get(position).getName());
                return convertView;
            }

            class ViewHolder {
                TextView text;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The label shows the chosen name and mPosition keeps its index for the confirm
                // button; the popup then closes.
                mTvClassType.setText(mProductType.get(position).getName());
                mPosition = position;
                mClassTypePopupWindow.dismiss();
            }
        });
    }
}
