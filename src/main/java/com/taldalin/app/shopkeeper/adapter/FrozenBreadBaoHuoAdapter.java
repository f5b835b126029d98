/*
 * Drives a ListView of products that can be ordered, one row per bean in the list given to
 * setData. getView inflates or reuses a row and caches its views in a ButterKnife holder. It fills
 * the header, the reported quantity and a seven-column sales/shipment/loss table from the bean,
 * then rewires the row's listeners. The plus and minus buttons step the quantity field in
 * multiples of the product's picking units. The submit button checks that the quantity is such a
 * multiple before passing it to the OnClickListener set by the caller. The isBaohuo flag chosen at
 * construction decides whether the ordering controls are shown at all.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.activity.BaoHuoDetailActivity;
import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.bean.GetLengXianProposalSortBean;
import com.taldalin.app.shopkeeper.bean.SearchLengXianProductBean;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.FrozenBreadGoodsDetailDialog;
import com.sylanix.takeout.merchant.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Holds the adapter's whole state: the bean list, the caller's callback and the flags and strings
 * passed in at construction. Every row reads these through the anonymous listeners that getView
 * creates.
 */
public class FrozenBreadBaoHuoAdapter extends BaseAdapter {
    /**
     * These four counters are only written by setLengXianCount. None of the shown methods read
     * them back.
     */
    private int mFreshBreadBaoHuoNumber;
    private int mOrdinaryBreadBaoHuoNumber;
    private String mUserId;
    private String mStoreCode;
    private final BaseActivity mActivity;
    /**
     * Set only through setData. The list stays null until then, and getCount reports 0 while it is
     * null.
     */
    private List<SearchLengXianProductBean.DataBeanX.RowsBean> mData;
    private OnClickListener mOnClickListener;
    /**
     * Starts as an empty string rather than null, so the equals call in the detail listener can
     * run before setType has been called.
     */
    private String mType = "";
    private int mFreshBreadProposalNum;
    private int mOrdinaryBreadProposalNum;
    /**
     * Defaults to true. Only the five-argument constructor can turn off the submit button and the
     * stepper.
     */
    private boolean isBaohuo = true;
    private String BaoHuoModule;

    /**
     * Leaves isBaohuo at true, so rows built by this constructor always show the ordering
     * controls. JobName is stored as mUserId.
     */
    public FrozenBreadBaoHuoAdapter(BaseActivity activity, String storeCode, String JobName, String BaoHuoModule) {
        this.mActivity = activity;
        this.mStoreCode = storeCode;
        this.mUserId = JobName;
        this.BaoHuoModule = BaoHuoModule;
    }

    /**
     * Same as the other constructor, except that the caller chooses whether the ordering controls
     * are visible.
     */
    public FrozenBreadBaoHuoAdapter(BaseActivity activity, String storeCode, String JobName, boolean isBaohuo, String BaoHuoModule) {
        this.mActivity = activity;
        this.mStoreCode = storeCode;
        this.mUserId = JobName;
        this.isBaohuo = isBaohuo;
        this.BaoHuoModule = BaoHuoModule;
    }

    /**
     * Selects which detail screen mBtnDetail opens. Only the exact value "长保面包" launches
     * BaoHuoDetailActivity; any other value shows the dialog.
     */
    public void setType(String type) {
        this.mType = type;
    }

    @Override
    public int getCount() {
        return (mData!=null)?mData.size():0;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder ;
		// A new row is inflated without a parent, and its holder is stored as the tag. A recycled
		// row gets its holder back from that tag, so the views are looked up only once per row.
		if(convertView==null){
			convertView = View.inflate(mActivity, R.layout.item_frozen_bread_baohuo,null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

        final SearchLengXianProductBean.DataBeanX.RowsBean result = mData.get(position);
        if (result.getIsoperate() == 0){
            viewHolder.mIvIsoperate.setVisibility(View.GONE);
        }else{
            viewHolder.mIvIsoperate.setVisibility(View.VISIBLE);
        }

        // Service mode "11" selects the first heading; every other mode, including null, gets the
        // second.
        if ("11".equals(result.getServiceMode()))
            viewHolder.mTvTitle.setText("退货");
        else
            viewHolder.mTvTitle.setText("损耗");
        // Name, specification and code are joined with single spaces, for example "Bread 100g
        // 1234". A null part appears in the text as "null".
        String productTitle = result.getProductName() + " " + result.getProductSpecifications() + " " + result.getProductCode();

        viewHolder.mProductName.setText(productTitle);
        viewHolder.mPickingUnits.setText(String.valueOf(result.getPickingUnits()));
        viewHolder.mShopSalePrice.setText(String.valueOf(result.getShopSalePrice()));
        viewHolder.mInventory.setText(String.valueOf(result.getInventory()));
        viewHolder.mNowGrantPrice.setText(String.valueOf(result.getNowGrantPrice()));
        // These three text fields come back as possibly-null strings, so null is shown as an empty
        // cell.
        viewHolder.mMonthlySales.setText(result.getMonthlySales()==null?"":result.getMonthlySales());
        viewHolder.mSurroundDailSales.setText(result.getSurroundMonthSales()==null?"":result.getSurroundMonthSales());
        viewHolder.mSellWell.setText(result.getSellWell()==null?"":result.getSellWell());
        viewHolder.mValidPeriod.setText(String.valueOf(result.getValidPeriod()));
        viewHolder.mRecommendLimit.setText(String.valueOf(result.getRecommendLimit()));
        viewHolder.mValue.setText(String.valueOf(result.getRecommendLimit()==null?"":result.getRecommendLimit()));
        viewHolder.mTvNote.setText(result.getFailureRemarks()==null?"":result.getFailureRemarks().trim());
        // The label prefix is always shown; the trimmed return way is appended only when the value
        // is present.
        viewHolder.mTvReturnWay.setText(result.getReturnWay()==null?"促销时间：":String.format("促销时间：%s",result.getReturnWay().trim()));

        // A reported quantity of 0 or more counts as already reported. The row then shows that
        // amount and the button reads as an edit. Null or a negative value hides the amount with
        // INVISIBLE, which keeps its space in the layout, and the button reads as a new order.
        Integer integer = result.getBaoHuoNum();
        if (integer!= null && integer >=0 ){
            viewHolder.mLlBaoHuoNum.setVisibility(View.VISIBLE);
            viewHolder.mTvYiBaoLiang.setText(String.valueOf(integer));
            viewHolder.mBtn.setText("修改");
        }else{
            viewHolder.mLlBaoHuoNum.setVisibility(View.INVISIBLE);
            viewHolder.mBtn.setText("报货");
        }

        // INVISIBLE rather than GONE, so read-only rows keep the same layout height as rows that
        // can be ordered.
        if(this.isBaohuo){
            viewHolder.mBtn.setVisibility(View.VISIBLE);
            viewHolder.lljiajian.setVisibility(View.VISIBLE);
        }else{
            viewHolder.mBtn.setVisibility(View.INVISIBLE);
            viewHolder.lljiajian.setVisibility(View.INVISIBLE);
        }

        // Pre-fill the quantity with the recommended limit only when nothing has been reported yet
        Integer recommendLimit = result.getRecommendLimit();
        viewHolder.mRecommendLimit.setText(recommendLimit == null ? "" : String.valueOf(recommendLimit));
        // For example, with recommendLimit 6 and no reported quantity (null or -1), the field
        // shows "6". With a reported quantity of 4, or a null limit, the field is left empty. This
        // overrides the value written to mValue a few lines above.
        if (recommendLimit != null && recommendLimit >= 0 && (integer == null || integer < 0)) {
            viewHolder.mValue.setText(String.valueOf(recommendLimit));
        } else {
            viewHolder.mValue.setText("");
        }
        // An empty address is passed to Picasso as null, so no image request is made for it.
        Picasso.with(mActivity).load("".equals(result.getThumbnailAddress()) ? null : result.getThumbnailAddress()).into(viewHolder.mIv);

        // Listeners are set again on every bind because they capture this row's bean and position.
        // Without this, a recycled row would act on the product it showed before.
        initListener(viewHolder, position, result);
        setTableLayoutData(viewHolder, result);
        return convertView;
    }


    /**
     * Fills the 3×7 table from the bean's sub-rows, matching each sub-row to a table line by its
     * title. Titles that match no line are ignored. If a title appears twice, the later sub-row
     * overwrites the earlier one.
     */
    private void setTableLayoutData(ViewHolder viewHolder, SearchLengXianProductBean.DataBeanX.RowsBean result) {
        List<SearchLengXianProductBean.DataBeanX.RowsBean.DataBean> dataBeen = result.getData();
        // All 21 cells are cleared first, so a table line whose title is absent from this bean
        // shows blanks instead of a recycled row's numbers.
        clearTexts(viewHolder.mSale1, viewHolder.mSale2, viewHolder.mSale3, viewHolder.mSale4, viewHolder.mSale5, viewHolder.mSale6, viewHolder.mSale7,
                viewHolder.mShipment1, viewHolder.mShipment2, viewHolder.mShipment3, viewHolder.mShipment4, viewHolder.mShipment5, viewHolder.mShipment6, viewHolder.mShipment7,
                viewHolder.mLoss1, viewHolder.mLoss2, viewHolder.mLoss3, viewHolder.mLoss4, viewHolder.mLoss5, viewHolder.mLoss6, viewHolder.mLoss7);

        // result.getData() is iterated directly, so the bean's sub-row list must be non-null.
        for (SearchLengXianProductBean.DataBeanX.RowsBean.DataBean bean : dataBeen) {
            if ("销售".equals(bean.getTitle())) {
                String value1 = bean.getValue1();
                // String columns 1, 3, 4, 6 and 7 are cut at the first '.'. For example, "12.50"
                // becomes "12" and "7" stays "7". These values must be non-null, because contains
                // is called on them directly.
                viewHolder.mSale1.setText(value1.contains(".") ? value1.substring(0, value1.indexOf(".")) : value1);
                // Columns 2 and 5 are not trimmed this way. Each is converted with String.valueOf,
                // and null becomes an empty cell.
                viewHolder.mSale2.setText(bean.getValue2() == null ? "" : String.valueOf(bean.getValue2()));
                String value3 = bean.getValue3();
                viewHolder.mSale3.setText(value3.contains(".") ? value3.substring(0, value3.indexOf(".")) : value3);
                String value4 = bean.getValue4();
                viewHolder.mSale4.setText(value4.contains(".") ? value4.substring(0, value4.indexOf(".")) : value4);
                viewHolder.mSale5.setText(bean.getValue5() == null ? "" : String.valueOf(bean.getValue5()));
                String value6 = bean.getValue6();
                viewHolder.mSale6.setText(value6.contains(".") ? value6.substring(0, value6.indexOf(".")) : value6);
                String value7 = bean.getValue7();
                viewHolder.mSale7.setText(value7.contains(".") ? value7.substring(0, value7.indexOf(".")) : value7);
            } else if ("出货".equals(bean.getTitle())) {
                String value1 = bean.getValue1();
                viewHolder.mShipment1.setText(value1.contains(".") ? value1.substring(0, value1.indexOf(".")) : value1);
                viewHolder.mShipment2.setText(bean.getValue2() == null ? "" : String.valueOf(bean.getValue2()));
                String value3 = bean.getValue3();
                viewHolder.mShipment3.setText(value3.contains(".") ? value3.substring(0, value3.indexOf(".")) : value3);
                String value4 = bean.getValue4();
                viewHolder.mShipment4.setText(value4.contains(".") ? value4.substring(0, value4.indexOf(".")) : value4);
                viewHolder.mShipment5.setText(bean.getValue5() == null ? "" : String.valueOf(bean.getValue5()));
                String value6 = bean.getValue6();
                viewHolder.mShipment6.setText(value6.contains(".") ? value6.substring(0, value6.indexOf(".")) : value6);
                String value7 = bean.getValue7();
                viewHolder.mShipment7.setText(value7.contains(".") ? value7.substring(0, value7.indexOf(".")) : value7);
            } else if ("损耗".equals(bean.getTitle())) {
                String value1 = bean.getValue1();
                viewHolder.mLoss1.setText(value1.contains(".") ? value1.substring(0, value1.indexOf(".")) : value1);
                viewHolder.mLoss2.setText(bean.getValue2() == null ? "" : String.valueOf(bean.getValue2()));
                String value3 = bean.getValue3();
                viewHolder.mLoss3.setText(value3.contains(".") ? value3.substring(0, value3.indexOf(".")) : value3);
                String value4 = bean.getValue4();
                viewHolder.mLoss4.setText(value4.contains(".") ? value4.substring(0, value4.indexOf(".")) : value4);
                viewHolder.mLoss5.setText(bean.getValue5() == null ? "" : String.valueOf(bean.getValue5()));
                String value6 = bean.getValue6();
                viewHolder.mLoss6.setText(value6.contains(".") ? value6.substring(0, value6.indexOf(".")) : value6);
                String value7 = bean.getValue7();
                viewHolder.mLoss7.setText(value7.contains(".") ? value7.substring(0, value7.indexOf(".")) : value7);
            }
        }
    }

    /**
     * Used only to reset the table cells before setTableLayoutData writes to them.
     */
    private static void clearTexts(TextView... views) {
        for (TextView view : views) {
            view.setText("");
        }
    }

    /**
     * Wires the row's stepper, text watcher, submit and detail controls to this bean. Everything
     * here works on the text in mValue, and an empty field counts as 0 when stepping.
     */
    private void initListener(final ViewHolder viewHolder, final int position, final SearchLengXianProductBean.DataBeanX.RowsBean result) {
        //加号
        viewHolder.mJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = viewHolder.mValue.getText().toString();
                if ("".equals(input)) {
                    input = "0";
                }
                // The plus button rounds down to the previous multiple of the picking units, then
                // adds one unit. For example, with value 7 and unit 3: num = 2, so the field
                // becomes 9. From 0 it becomes 3.
                int value = Integer.parseInt(input);
                int unit = result.getPickingUnits();
                int num = value / unit;
                viewHolder.mValue.setText(String.valueOf((num + 1) * unit));
            }
        });
        //减号
        viewHolder.mJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = viewHolder.mValue.getText().toString();
                if ("".equals(input)) {
                    input = "0";
                }
                int value = Integer.parseInt(input);
                int unit = result.getPickingUnits();
                // Anything below one unit, for example 2 when the unit is 3, drops straight to 0.
                // This keeps the result from going negative.
                if (value < unit) {
                    viewHolder.mValue.setText(String.valueOf(0));
                    return;
                }
                // Otherwise the value rounds down and one unit is taken off. For example, with
                // value 7 and unit 3: num = 2, so the field becomes 3. With value 9 it becomes 6.
                int num = value / unit;
                viewHolder.mValue.setText(String.valueOf((num - 1) * unit));
            }
        });
        // The watcher from the previous bind is removed before a new one is added. Without this, a
        // recycled EditText would gather one extra watcher per bind.
        if (viewHolder.mWatcher != null) {
            viewHolder.mValue.removeTextChangedListener(viewHolder.mWatcher);
        }
        viewHolder.mValue.addTextChangedListener(viewHolder.mWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Moves the cursor to the end after every change, including the text written by
                // the plus and minus buttons.
                viewHolder.mValue.setSelection(s.length());
            }
        });
        //按钮
        viewHolder.mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field is refused with a toast. Otherwise the text is parsed as an int
                // and checked against the picking units before anything is sent.
                String input = viewHolder.mValue.getText().toString();
                if ("".equals(input)) {
                    ToastUtil.showToast(mActivity, "报货数量不能为空");
                } else {
                    int num = Integer.parseInt(input);

                    if ("11".equals(result.getServiceMode())) {
                        String daySalesStr = result.getMonthlySales();
                        if (daySalesStr != null && daySalesStr.contains(".")) {
                            daySalesStr = daySalesStr.substring(0, daySalesStr.indexOf("."));        //月日均销售
                        }
                        try {
                            Integer.parseInt(daySalesStr);
                        } catch (NumberFormatException e) { //周期内日均销售为 -- ，也可以报货
                        }
                    }

                    // The quantity must be an exact multiple of the picking units. For example, 10
                    // with unit 3 leaves 1 and is rejected, while 9 passes. 0 also passes this
                    // check.
                    if (num % result.getPickingUnits() != 0) {
                        ToastUtil.showToast(mActivity, "报货数量必须为配货数量的倍数");
                    } else {
                        // If no listener has been set, a valid quantity is dropped without any
                        // message.
                        if (mOnClickListener != null) {
                            mOnClickListener.sendBaoHuo(result, String.valueOf(num));
                        }
                    }
                }
            }
        });
        //详情按钮
        viewHolder.mBtnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This reads the product code from mData at the position captured when the row was
                // bound, not from result.
                if (mType.equals("长保面包")) {
                    Intent intent = new Intent(mActivity, BaoHuoDetailActivity.class);
                    intent.putExtra("ProductCode", mData.get(position).getProductCode());
                    intent.putExtra("BaoHuoModule", "冷藏面包报货");
                    mActivity.startActivity(intent);
                } else {
                    // The dialog is shown first and then given the bean, so its content is filled
                    // after show.
                    FrozenBreadGoodsDetailDialog frozenBreadGoodsDetailDialog = new FrozenBreadGoodsDetailDialog(mActivity);
                    frozenBreadGoodsDetailDialog.show();
                    frozenBreadGoodsDetailDialog.setData(result);
                }

            }
        });
    }

    private void showPhoneDialog(String productCode, int number) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("注意:");
        builder.setMessage("报货失败，商品 " + productCode + "  报货值：" + number + "，属于超大量报货。 \n如报货需求确定，请联系指导员/烘焙项目组\n010-55501234 进行处理");
        builder.setPositiveButton("拨打电话", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:010-55501234");
                intent.setData(data);
                mActivity.startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }


    /**
     * Replaces the list reference without copying it and redraws the list. Changes made to the
     * same list object later only appear after another notifyDataSetChanged.
     */
    public void setData(List<SearchLengXianProductBean.DataBeanX.RowsBean> result) {
        this.mData = result;
        notifyDataSetChanged();
    }


    /**
     * Only one listener is kept, and a later call replaces the earlier one. Passing null turns off
     * sending.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    /**
     * Takes the proposal and reported counts from the two sort names it knows. Other names are
     * ignored. If a name appears more than once, the last entry wins. A null list is not accepted.
     */
    public void setLengXianCount(List<GetLengXianProposalSortBean.DataBean> dataBeen) {
        for (GetLengXianProposalSortBean.DataBean dataBean : dataBeen) {
            if ("普通面包".equals(dataBean.getSortName())) {
                mOrdinaryBreadProposalNum = dataBean.getProposalNum();
                mOrdinaryBreadBaoHuoNumber =  dataBean.getBaoHuoNumber();
            } else if ("新鲜面包".equals(dataBean.getSortName())) {
                mFreshBreadProposalNum = dataBean.getProposalNum();
                mFreshBreadBaoHuoNumber = dataBean.getBaoHuoNumber();
            }
        }
    }

    /**
     * Receives the bean and the checked quantity as a string. It is called only after the quantity
     * has passed the empty and multiple-of-unit checks.
     */
    public interface OnClickListener {
        void sendBaoHuo(SearchLengXianProductBean.DataBeanX.RowsBean result, String num);
    }

    /**
     * Static, so a holder keeps no reference to the adapter. It lives as the row view's tag for as
     * long as that row is reused.
     */
    static
    class ViewHolder {
        @Bind(R.id.ll_item_frozen_bread_baohuo)
        LinearLayout mLl;
        @Bind(R.id.iv_item_frozen_bread_baohuo)
        ImageView mIv;
        @Bind(R.id.iv_isoperate_item_frozen_bread_baohuo)
        ImageView mIvIsoperate;
        @Bind(R.id.btn_detail)
        Button mBtnDetail;
        @Bind(R.id.ProductName)
        TextView mProductName;
        @Bind(R.id.PickingUnits)
        TextView mPickingUnits;
        @Bind(R.id.shopSalePrice)
        TextView mShopSalePrice;
        @Bind(R.id.inventory)
        TextView mInventory;
        @Bind(R.id.NowGrantPrice)
        TextView mNowGrantPrice;
        @Bind(R.id.MonthlySales)
        TextView mMonthlySales;
        @Bind(R.id.SurroundDailSales)
        TextView mSurroundDailSales;
        @Bind(R.id.ValidPeriod)
        TextView mValidPeriod;
        @Bind(R.id.SellWell)
        TextView mSellWell;
        @Bind(R.id.RecommendLimit)
        TextView mRecommendLimit;

        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.sale1)
        TextView mSale1;
        @Bind(R.id.sale2)
        TextView mSale2;
        @Bind(R.id.sale3)
        TextView mSale3;
        @Bind(R.id.sale4)
        TextView mSale4;
        @Bind(R.id.sale5)
        TextView mSale5;
        @Bind(R.id.sale6)
        TextView mSale6;
        @Bind(R.id.sale7)
        TextView mSale7;
        @Bind(R.id.shipment1)
        TextView mShipment1;
        @Bind(R.id.shipment2)
        TextView mShipment2;
        @Bind(R.id.shipment3)
        TextView mShipment3;
        @Bind(R.id.shipment4)
        TextView mShipment4;
        @Bind(R.id.shipment5)
        TextView mShipment5;
        @Bind(R.id.shipment6)
        TextView mShipment6;
        @Bind(R.id.shipment7)
        TextView mShipment7;
        @Bind(R.id.loss1)
        TextView mLoss1;
        @Bind(R.id.loss2)
        TextView mLoss2;
        @Bind(R.id.loss3)
        TextView mLoss3;
        @Bind(R.id.loss4)
        TextView mLoss4;
        @Bind(R.id.loss5)
        TextView mLoss5;
        @Bind(R.id.loss6)
        TextView mLoss6;
        @Bind(R.id.loss7)
        TextView mLoss7;
        @Bind(R.id.tv_YiBaoLiang_item_frozen_bread_baohuo)
        TextView mTvYiBaoLiang;
        @Bind(R.id.ll_BaoHuoNum_item_frozen_bread_baohuo)
        LinearLayout mLlBaoHuoNum;
        @Bind(R.id.jian_item_frozen_bread_baohuo)
        TextView mJian;
        @Bind(R.id.value_item_frozen_bread_baohuo)
        EditText mValue;
        @Bind(R.id.jia_item_frozen_bread_baohuo)
        TextView mJia;
        @Bind(R.id.btn_item_frozen_bread_baohuo)
        Button mBtn;
        @Bind(R.id.ll_jiajian)
        LinearLayout lljiajian;
        @Bind(R.id.tv_note)
        TextView mTvNote;
        @Bind(R.id.tv_returnWay)
        TextView mTvReturnWay;
        /**
         * Not bound from the layout. It remembers the watcher that initListener added, so the next
         * bind can remove it.
         */
        TextWatcher mWatcher;

        /**
         * Binds every annotated field from the row view once, when the holder is created. A
         * missing id makes the bind fail.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
