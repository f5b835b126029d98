/*
 * Drives a list of product rows in an AdapterView. Each row shows product figures and a three-row
 * sales table, lets the user step a quantity in whole picking units and submit it, and can open a
 * shared detail dialog. setData supplies the row beans, and getView recycles row views through
 * ViewHolder and fills them from each bean. When mApplied is true, getView also attaches listeners
 * that close over that row's bean. A submission goes through SendBaoHuo and
 * BaseActivity.retrofitUtil to ShopCart/BatchAddShopCart, and a success reply writes the quantity
 * back into the bean and redraws the list. The detail dialog is inflated once in the constructor,
 * and its views are bound to the adapter's own fields.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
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

import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.bean.BatchReportGoodsBean;
import com.taldalin.app.shopkeeper.bean.SearchFreshDeliProductBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastBaoHuoUtil;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FreshFoodBaoHuoAdapter extends BaseAdapter {

    private final Activity mActivity;
    private String mStoreCode;// 门店编码
    private String mUserId;// 帐号
    /**
     * Row beans in display order; null until setData runs, and getCount reports 0 in that case.
     * The list is held by reference, and SendBaoHuo mutates its elements on success.
     */
    private List<SearchFreshDeliProductBean.DataBean.RowsBean> mData;
    private boolean mApplied;// 是否开通权限
    private String mMsg = "您还没有报名!";
    /**
     * Sent unchanged as BaoHuoModule in every request body built by SendBaoHuo.
     */
    private String mBaoHuoModule;

    /**
     * The JobName argument is stored as mUserId and sent as UserID. initDetailDialog runs here, so
     * the dialog fields are bound before getView or any listener can reach them.
     */
    public FreshFoodBaoHuoAdapter(Activity activity, String storeCode, String JobName, boolean applied, String baoHuoModule) {
        mActivity = activity;
        mStoreCode = storeCode;
        mUserId = JobName;
        mApplied = applied;
        mBaoHuoModule = baoHuoModule;
        initDetailDialog();
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Reuses convertView and its tagged ViewHolder when one is given, otherwise inflates a new
     * row. Because views are recycled, each call resets every piece of row state it touches:
     * visibility flags, texts, the quantity field (cleared to empty) and the image. An empty
     * thumbnail address is passed to Picasso as null, because Picasso rejects an empty path but
     * accepts null and then loads nothing into the view.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_fresh_food_baohuo, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final SearchFreshDeliProductBean.DataBean.RowsBean result = mData.get(position);
        if (result.getIsoperate() == 0) {
            viewHolder.mIvIsoperate.setVisibility(View.GONE);
        } else {
            viewHolder.mIvIsoperate.setVisibility(View.VISIBLE);
        }
        // A null specification becomes empty, so the title reads as the name followed by a space
        // instead of containing the word null.
        String productSpecifications = result.getProductSpecifications() == null ?
                "" : result.getProductSpecifications();
        viewHolder.mProductName.setText(result.getProductName() + " " + productSpecifications);
        viewHolder.mPickingUnits.setText(String.valueOf(result.getPickingUnits()));
        viewHolder.mShopSalePrice.setText(String.valueOf(result.getShopSalePrice()));
        viewHolder.mInventory.setText(String.valueOf((int) result.getInventory()));
        viewHolder.mNowGrantPrice.setText(String.valueOf(result.getNowGrantPrice()));
        viewHolder.mMonthlySales.setText(String.valueOf(result.getMonthlySales()));
        viewHolder.mSurroundDailSales.setText(String.valueOf(result.getSurroundMonthSales()));
        viewHolder.mValidPeriod.setText(String.valueOf(result.getValidPeriod()));

        // 报货数量
        viewHolder.mValue.setText("");

        // 已报量
        Integer baoHuoNum = result.getBaoHuoNum();
        if(baoHuoNum == null || baoHuoNum < 0){
            viewHolder.mLlBaoHuoNum.setVisibility(View.INVISIBLE);
        }else{
            viewHolder.mLlBaoHuoNum.setVisibility(View.VISIBLE);
            viewHolder.mTvYiBaoLiang.setText(String.valueOf(baoHuoNum));
        }
        // 图片
        Picasso.with(mActivity).load("".equals(result.getThumbnailAddress()) ? null : result.getThumbnailAddress()).into(viewHolder.mIv);
        // 设置监听
        if (mApplied) {
            // Listeners are attached only while applied. A recycled view bound earlier keeps its
            // old listeners, but they sit inside mLinearLayout, which the other branch hides.
            initListener(viewHolder, position, result);
            viewHolder.mLinearLayout.setVisibility(View.VISIBLE);
            viewHolder.mTvNoApply.setVisibility(View.GONE);
        } else {
            viewHolder.mLinearLayout.setVisibility(View.GONE);
            viewHolder.mTvNoApply.setVisibility(View.VISIBLE);
            viewHolder.mTvNoApply.setText(mMsg);
        }
        // Table
        setTableLayoutData(viewHolder, result);
        return convertView;
    }

    /**
     * 静态ViewHolder
     */
    static
    class ViewHolder {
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

        @Bind(R.id.iv_item_frozen_bread_baohuo)
        ImageView mIv;
        @Bind(R.id.ll_item_frozen_bread_baohuo)
        LinearLayout mLl;
        @Bind(R.id.btn_item_frozen_bread_baohuo)
        Button mBtn;
        @Bind(R.id.iv_isoperate_item_frozen_bread_baohuo)
        ImageView mIvIsoperate;
        @Bind(R.id.LinearLayout)
        LinearLayout mLinearLayout;
        /**
         * The TextWatcher currently attached to mValue, kept so that initListener can remove it
         * before adding a new one on rebinding.
         */
        TextWatcher mWatcher;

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
        @Bind(R.id.tv_noApply)
        TextView mTvNoApply;

        @Bind(R.id.tv_YiBaoLiang_item_frozen_bread_baohuo)
        TextView mTvYiBaoLiang;// 已报量
        @Bind(R.id.ll_BaoHuoNum)
        LinearLayout mLlBaoHuoNum;
        @Bind(R.id.jian_item_frozen_bread_baohuo)
        TextView mJian;
        @Bind(R.id.value_item_frozen_bread_baohuo)
        EditText mValue;
        @Bind(R.id.jia_item_frozen_bread_baohuo)
        TextView mJia;
        @Bind(R.id.btn_detail)
        Button mBtnDetail;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * These adapter-level fields belong to the detail dialog layout, not to any row.
     * initDetailDialog binds them once, and setDetailData overwrites them for whichever product
     * was picked last.
     */
    @Bind(R.id.imageView_close)
    ImageView mImageViewClose;
    @Bind(R.id.tv_ProductNameS)
    TextView mTvProductNameS;
    @Bind(R.id.tv_ProductCode)
    TextView mTvProductCode;
    @Bind(R.id.tv_Barcode)
    TextView mTvBarcode;
    @Bind(R.id.tv_shopSalePrice)
    TextView mTvShopSalePrice;
    @Bind(R.id.tv_NowGrantPrice)
    TextView mTvNowGrantPrice;
    @Bind(R.id.tv_PickingUnits)
    TextView mTvPickingUnits;
    @Bind(R.id.tv_MUnit)
    TextView mTvMUnit;
    @Bind(R.id.tv_ProductSpecifications)
    TextView mTvProductSpecifications;
    @Bind(R.id.tv_SalesSpecification)
    TextView mTvSalesSpecification;
    @Bind(R.id.tv_Inventory)
    TextView mTvInventory;
    @Bind(R.id.tv_ValidPeriod)
    TextView mTvValidPeriod;
    @Bind(R.id.tv_downlimit)
    TextView mTvDownlimit;
    @Bind(R.id.tv_SurroundSalePrice)
    TextView mTvSurroundSalePrice;
    @Bind(R.id.tv_uplimit)
    TextView mTvUplimit;
    @Bind(R.id.tv_SurroundDailSales)
    TextView mTvSurroundDailSales;
    @Bind(R.id.tv_MonthlySales)
    TextView mTvMonthlySales;
    @Bind(R.id.tv_StoreMonthSales)
    TextView mTvStoreMonthSales;
    @Bind(R.id.tv_shippingMethod)
    TextView mTvShippingMethod;
    @Bind(R.id.tv_Remark)
    TextView mTvRemark;

    /**
     * Builds the one AlertDialog reused for every detail view. It is created empty and given its
     * content with setView, so later code only needs show and dismiss.
     */
    private void initDetailDialog() {
        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_fresh_food_baohuo, null);
        ButterKnife.bind(this, dialogView);// 绑定控件
        mProductDetailDialog = new AlertDialog.Builder(mActivity).create();
        mProductDetailDialog.setView(dialogView);
    }

    /**
     * Writes one bean into the dialog views. It depends on initDetailDialog having bound the
     * fields. The close listener is set again on every call, and it only dismisses the shared
     * dialog.
     */
    private void setDetailData(SearchFreshDeliProductBean.DataBean.RowsBean result) {
        mImageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProductDetailDialog.dismiss();
            }
        });

        mTvProductNameS.setText(result.getProductName());
        mTvProductCode.setText(result.getProductCode());
        mTvBarcode.setText(result.getBarcode());

        mTvShopSalePrice.setText(String.valueOf(result.getShopSalePrice()));
        mTvNowGrantPrice.setText(String.valueOf(result.getNowGrantPrice()));
        mTvPickingUnits.setText(String.valueOf(result.getPickingUnits()));// 拣货单位
        mTvMUnit.setText(result.getMUnit());
        mTvProductSpecifications.setText(result.getProductSpecifications());// 商品规格
        mTvSalesSpecification.setText(result.getSalesSpecification());// 销售规格

        mTvInventory.setText(String.valueOf((int) result.getInventory()));// 门店库存
        mTvValidPeriod.setText(String.valueOf(result.getValidPeriod()));// 有效期
        mTvDownlimit.setText(String.valueOf(result.getDownlimit()));// 下限
        mTvSurroundSalePrice.setText(String.valueOf(result.getSurroundSalePrice()));
        mTvUplimit.setText(String.valueOf(result.getUplimit()));// 上限

        mTvSurroundDailSales.setText(String.valueOf(result.getSurroundDailSales()));
        mTvMonthlySales.setText(result.getMonthlySales());

        mTvStoreMonthSales.setText(String.valueOf(result.getStoreMonthSales()));
        mTvShippingMethod.setText(result.getCOLDCHAINTYPE());// 配送方式
        mTvRemark.setText(result.getFailureRemarks());

    }

    /**
     * 设置销售图表数据，数值去掉小数部分
     */
    private void setTableLayoutData(ViewHolder viewHolder, SearchFreshDeliProductBean.DataBean.RowsBean result) {
        // Each data entry is matched by its exact title to one of the three table rows. Entries
        // with other titles are skipped, and a repeated title overwrites the cells written by the
        // earlier entry.
        List<SearchFreshDeliProductBean.DataBean.RowsBean.DataBeanX> dataBeen = result.getData();
        for (SearchFreshDeliProductBean.DataBean.RowsBean.DataBeanX bean : dataBeen) {
            if ("销售".equals(bean.getTitle())) {
                String value1 = bean.getValue1();
                // Cuts a string value at its first dot instead of rounding, e.g. "12.9" shows as
                // 12 and "3" stays 3. value1, value3, value4, value6 and value7 are handled this
                // way.
                viewHolder.mSale1.setText(value1.contains(".") ? value1.substring(0, value1.indexOf(".")) : value1);
                // value2 and value5 are not read as strings. A null becomes empty text and
                // anything else is printed with String.valueOf, without truncation.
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
     * Single dialog instance shared by all rows, assigned in initDetailDialog during construction.
     */
    private AlertDialog mProductDetailDialog;

    /**
     * 初始化监听事件
     */
    private void initListener(final ViewHolder viewHolder, final int position, final SearchFreshDeliProductBean.DataBean.RowsBean result) {
        // Plus rounds the current quantity down to whole picking units and adds one unit. E.g.
        // with pickingUnits 6, the text "8" becomes 12 and an empty field becomes 6.
        viewHolder.mJia.setOnClickListener(new View.OnClickListener() {//+
            @Override
            public void onClick(View v) {
                String val = viewHolder.mValue.getText().toString();
                if ("".equals(val)) {
                    val = "0";
                }
                // parseInt throws on text that is not a plain integer, and a pickingUnits of zero
                // makes the division throw ArithmeticException.
                int value = Integer.parseInt(val);
                int pickingUnits = result.getPickingUnits();
                value /= pickingUnits;
                viewHolder.mValue.setText(String.valueOf((value + 1) * pickingUnits));
            }
        });
        // Minus leaves an empty field alone and clears a quantity of one unit or less. Larger
        // values are rounded down to whole units and reduced by one, e.g. with 6 per unit both 14
        // and 12 become 6.
        viewHolder.mJian.setOnClickListener(new View.OnClickListener() {//-
            @Override
            public void onClick(View v) {
                String val = viewHolder.mValue.getText().toString();
                if (!"".equals(val)) {
                    int value = Integer.parseInt(val);
                    int pickingUnits = result.getPickingUnits();
                    if (value <= pickingUnits) {
                        viewHolder.mValue.setText("");
                    } else {
                        value /= pickingUnits;
                        viewHolder.mValue.setText(String.valueOf((value - 1) * pickingUnits));
                    }
                }
            }
        });
        // editText光标的位置自动移动到最后
        if (viewHolder.mWatcher != null) {
            // Removing the previous watcher leaves exactly one watcher on a recycled EditText;
            // otherwise each rebinding would stack another.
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
                // Moves the cursor to the end after every change, including the setText calls made
                // by the plus and minus buttons.
                viewHolder.mValue.setSelection(s.length());
            }
        });
        viewHolder.mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String value = viewHolder.mValue.getText().toString();
                // Checks run in this order: empty text, then the size limits, then the
                // multiple-of-unit rule. An oversized quantity that is also not a multiple
                // therefore gets the size message.
                if ("".equals(value)) {
                    ToastUtil.showToast(mActivity, "报货数量不能为空");
                } else if (Integer.parseInt(value)/result.getPickingUnits() >= 100 || Integer.parseInt(value)* result.getNowGrantPrice() >= 3000) {
                        ToastUtil.showToast(mActivity, "报货失败，请核对报货数量，如需超大量报货请到智能经营平台进行报货");
                } else {
                    // Only a whole multiple of picking units is sent, e.g. with 6 per unit, 12
                    // goes through and 10 is refused.
                    if (Integer.parseInt(value) % result.getPickingUnits() == 0) {
                        // SendBaoHuo posts a JSON body with ShopCode (mStoreCode), mBaoHuoModule,
                        // the fixed BaoHuoType 09, mUserId, the result of SystemUtils.getIPAddress
                        // and IsPostBack 0. It also carries one TableData entry pairing the
                        // product code with the quantity, written as an unquoted number that the
                        // checks above have already parsed as an int.
                        SendBaoHuo(result, value);
                    } else {
                        ToastUtil.showToast(mActivity, "报货数量必须为配货数量的倍数");
                    }
                }
            }
        });
        viewHolder.mBtnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is written into the dialog just before it is shown, so the shared
                // dialog reflects the row whose button was pressed last.
                if (mProductDetailDialog != null) {
                    setDetailData(result);
                    mProductDetailDialog.show();
                }
            }
        });
    }

    /**
     * 设置数据源
     */
    public void setData(List<SearchFreshDeliProductBean.DataBean.RowsBean> result) {
        // Stores the caller's list itself, not a copy, and redraws. Later changes to that list
        // appear only after another notifyDataSetChanged.
        mData = result;
        notifyDataSetChanged();
    }

    /**
     * 开始报货
     */
    private void SendBaoHuo(final SearchFreshDeliProductBean.DataBean.RowsBean res, final String value) {
        // 回调函数
        SubscriberOnNextListener<BatchReportGoodsBean> subscriberOnNextListener = new SubscriberOnNextListener<BatchReportGoodsBean>() {
            // Handles the server reply. A null reply, or one flagged as an error, becomes an
            // APIException thrown out of onNext. Otherwise the outcome is chosen by substring
            // matches on getBaohuoMessage, tried in the order written.
            @Override
            public void onNext(BatchReportGoodsBean bean) {
                if (bean == null) {
                    throw new APIException("", "连接超时，请重试");
                }
                if (bean.isIsError()) {
                    throw new APIException("", bean.getMessage());
                }
                BatchReportGoodsBean.DataBean result = bean.getData();
                if (result.getBaohuoMessage().contains("报货成功")) {
                    // The custom toast takes a seven-entry array: a heading, the product name, the
                    // quantity line and four empty strings.
                    String[] arr = new String[]{"报货成功!", res.getProductName(), "数量: " + value, "", "", "", ""};
                    ToastBaoHuoUtil.showCustomToast(mActivity, arr, R.layout.baohuo_toast);
                    // On success the quantity is written into the row bean itself, so after
                    // notifyDataSetChanged, getView shows it through getBaoHuoNum until the list
                    // is replaced.
                    if (value != null && !"".equals(value)) {
                        res.setBaoHuoNum(Integer.parseInt(value));
                        notifyDataSetChanged();
                    }
                } else if (result.getBaohuoMessage().contains("此商品因厂家货源不足")) {// 库存不足提示报货失败
                    ToastUtil.showToast(mActivity, "抱歉，货源不足，报货失败");
                } else if (result.getBaohuoMessage().contains("超大量报货")) {// 超大量提示报货失败
                    ToastUtil.showToast(mActivity, "报货失败，请核对报货数量，如需超大量报货请到智能经营平台进行报货");
                } else {
                    // Any other server message is shown as it is; concatenating with an empty
                    // string turns a null message into the text null.
                    ToastUtil.showToast(mActivity, "" + result.getBaohuoMessage());
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.showToast(mActivity, code + "  " + message);
            }
        };
        // 拼装数据
        String tbBiz = "{\"ShopCode\":\"" + mStoreCode +
                "\",\"BaoHuoModule\":\"" + mBaoHuoModule + "\",\"BaoHuoType\":\"09" +
                "\",\"UserID\":\"" + mUserId +
                "\",\"UserIP\":\"" + SystemUtils.getIPAddress(mActivity) + "\",\"IsPostBack\":0,\"TableData\":" +
                "[{\"GoodCode\":\"" + res.getProductCode() +
                "\",\"ReportNum\":" + value +
                "}]}";
        // 请求数据
        BaseActivity.retrofitUtil.huaDongHttpRequestReturnObj(new ProgressSubscriber
                (subscriberOnNextListener, mActivity, true), tbBiz, "ShopCart/BatchAddShopCart", BatchReportGoodsBean.class);
    }

    /**
     * Switches every row between the ordering controls and the given message at once. It only
     * changes what getView draws, not listeners already set on recycled views.
     */
    public void setApplied(boolean b, String msg) {
        mApplied = b;
        mMsg = msg;
        notifyDataSetChanged();
    }
}
