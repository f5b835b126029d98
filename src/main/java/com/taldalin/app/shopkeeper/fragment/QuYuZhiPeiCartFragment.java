/*
 * Keeps a cart of goods grouped by vendor for store orders, saved in SharedPreferences and shown
 * in a RecyclerView. The vendor list is stored as JSON under CART_KEY, and each vendor's goods
 * under CART_VENDOR_GID_KEY plus that vendor's id. initData rebuilds mVendorBeans, mGoodsListMap
 * and mGoodsNum from those keys. Goods come in as EventBus events, adapter callbacks delete lines
 * or save edits, and getSaveOrder sends one vendor's lines to the server and drops them from the
 * cart on success. Every change writes the affected JSON back and posts the new line count as a
 * String event.
 */
package com.taldalin.app.shopkeeper.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.trinea.android.common.util.TlsArith;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.taldalin.app.shopkeeper.activity.QuYuZhiPeiActivity;
import com.taldalin.app.shopkeeper.adapter.QuYuZhiPeiCartFragmentAdapter;
import com.taldalin.app.shopkeeper.bean.GetDuiTouSummary;
import com.taldalin.app.shopkeeper.bean.QuYuZhiPeiCartFragmentVendorBean;
import com.taldalin.app.shopkeeper.bean.StoreAllocationSaveOrderBean;
import com.taldalin.app.shopkeeper.bean.StoreAllocationShoppingGoodsDetailBean;
import com.taldalin.app.shopkeeper.bean.StoreAllocationShoppingGoodsListBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.APIException;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.taldalin.app.shopkeeper.widget.QuYuZhiPeiBaoHuoFragmentProductDetailDialog;
import com.sylanix.takeout.merchant.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 区域直配 ——购物车fragment
 */
public class QuYuZhiPeiCartFragment extends QuYuZhiPeiBaseFragment implements View.OnClickListener {


    @Bind(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv_noProduct)
    TextView mTvNoProduct;      //无商品 显示文案

    /**
     * Created in initView; initListener and initData both use it, so it must exist before either
     * runs.
     */
    private QuYuZhiPeiCartFragmentAdapter mAdapter;         //商品list 的 适配器

    //按照 供应商id为key 保存订购数据
    private SparseArray<List<StoreAllocationShoppingGoodsListBean.DataBean.RowsBean>> mGoodsListMap = new SparseArray<>();
    //供应商数据
    private List<QuYuZhiPeiCartFragmentVendorBean> mVendorBeans = new ArrayList<>();
    //购物车商品数量
    private int mGoodsNum = 0;

    private QuYuZhiPeiActivity mActivity;
    /**
     * isPrepared marks that the view exists. isInitInfo makes lazyLoad run setup at most once per
     * view, and onDestroyView resets it so a recreated view is set up again.
     */
    private boolean isPrepared;
    private boolean isInitInfo;

    private Gson mGson;
    /**
     * The vendor list is saved as one JSON array under CART_KEY. Each vendor's goods go under
     * CART_VENDOR_GID_KEY followed by the vendor GID, e.g. vendor 12 gives
     * "QuYuZhiPeiCartFragment+12".
     */
    private static String CART_KEY = "QuYuZhiPeiCartFragmentKeys";
    private static String CART_VENDOR_GID_KEY = "QuYuZhiPeiCartFragment+";

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_qu_yu_zhi_pei_cart, container, false);
        // Binding must come before lazyLoad, because initView uses mRecyclerView.
        ButterKnife.bind(this, inflate);
        //注册EventBus  订阅bean类
        EventBus.getDefault().register(this);
        // The cast fails with ClassCastException if the fragment is hosted elsewhere. The activity
        // supplies the preferences, the editor, and the company, store and user codes.
        mActivity = (QuYuZhiPeiActivity) getActivity();
        isPrepared = true;
        lazyLoad();
        return inflate;
    }

    @Override
    protected void lazyLoad() {
        // Order matters: initView creates mAdapter, initListener registers callbacks on it, and
        // initData fills it.
        if (!isInitInfo) {
            initView();
            initListener();
            initData();
            isInitInfo = true;
        }
    }


    private void initData() {
        mGson = new Gson();
        // Clearing first means a rerun after the view is recreated rebuilds the cart instead of
        // doubling it.
        mVendorBeans.clear();
        mGoodsListMap.clear();
        mGoodsNum = 0;
        //从SharedPreferences中取出 供应商数据对象
        SharedPreferences sp = mActivity.getSP();
        // With no saved key the default "{}" is a JSON object, which Gson cannot read as an array;
        // the JsonSyntaxException is caught below and the cart starts empty.
        String json = sp.getString(CART_KEY, "{}");

        try {
            ArrayList<QuYuZhiPeiCartFragmentVendorBean> vendorBeans = mGson.fromJson(json, new TypeToken<ArrayList<QuYuZhiPeiCartFragmentVendorBean>>() {
            }.getType());
            mVendorBeans.addAll(vendorBeans);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < mVendorBeans.size(); i++) {
            QuYuZhiPeiCartFragmentVendorBean vendorBean = mVendorBeans.get(i);
            //获取单个供应商id
            int vendorGID = vendorBean.getVendorGID();
            // Each vendor's goods live under their own key, so saving one vendor rewrites only
            // that entry.
            String vendorGIDKey = CART_VENDOR_GID_KEY + vendorGID;      //供应商id key
            //从SharedPreferences中取出 商品数据
            String goodsJson = sp.getString(vendorGIDKey, "{}");
            ArrayList<StoreAllocationShoppingGoodsListBean.DataBean.RowsBean> rowsBeans = mGson.fromJson(goodsJson, new TypeToken<ArrayList<StoreAllocationShoppingGoodsListBean.DataBean.RowsBean>>() {
            }.getType());
            mGoodsListMap.put(vendorGID, rowsBeans);
            // mGoodsNum counts goods lines, not quantities: a vendor with 2 lines and one with 3
            // give 5.
            mGoodsNum += rowsBeans.size();
        }
        //向adapter 添加购物车列表数据
        mAdapter.setData(mVendorBeans, mGoodsListMap);
        //修改 购物车数量
        EventBus.getDefault().post(String.valueOf(mGoodsNum));
        showNoProduct();
    }

    /**
     * 显示无商品的文本提示
     */
    private void showNoProduct() {
        // This checks vendors rather than goods, which works because a vendor is removed together
        // with its last line.
        if (mVendorBeans.size() == 0) {
            mTvNoProduct.setVisibility(View.VISIBLE);
        } else {
            mTvNoProduct.setVisibility(View.GONE);
        }
    }

    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        //创建Adapter 实例
        mAdapter = new QuYuZhiPeiCartFragmentAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }


    /**
     * Requests the summary with an empty tbBiz; the success result is ignored and errors are shown
     * as a toast.
     */
    private void netWorkData(boolean isShowDialog) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<GetDuiTouSummary>() {
            @Override
            public void onNext(GetDuiTouSummary duiTouSummary) {

            }

            @Override
            public void onError(String code, String msg) {
                ToastUtil.showToast(mActivity, code + "  " + msg);
            }
        };


        String tbBiz = "";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mActivity, isShowDialog), "ShopApp.Service.GetDuiTouSummary", tbBiz, GetDuiTouSummary.class);


    }


    protected void initListener() {

        mAdapter.setOnItemClickListener(new QuYuZhiPeiCartFragmentAdapter.OnItemClickListener() {
            @Override
            public void onClickSubmit(int position) {
                // Builds the order lines as comma-joined JSON objects, e.g. "{...},{...},"; the
                // trailing comma is cut off before sending.
                StringBuilder orderDetail = new StringBuilder();
                QuYuZhiPeiCartFragmentVendorBean vendorBean = mVendorBeans.get(position);
                int vendorGID = vendorBean.getVendorGID();

                List<StoreAllocationShoppingGoodsListBean.DataBean.RowsBean> goodsListBeen = mGoodsListMap.get(vendorGID);

                for (StoreAllocationShoppingGoodsListBean.DataBean.RowsBean rowsBean : goodsListBeen) {
                    int yuBaoNumber = rowsBean.getYuBaoNumber();
                    // A single line with quantity 0 or less stops the whole submission for this
                    // vendor, and nothing is sent.
                    if (yuBaoNumber <= 0) {
                        ToastUtil.showToast(mActivity, rowsBean.getGoodsName() + "报货数量不能为0");
                        return;
                    }
                    orderDetail.append("{");
                    // PickingUnits is ALCQTY cut to an int and quoted, e.g. 2.0 becomes "2".
                    // Price, Qty and VendorGid are written as bare numbers.
                    orderDetail.append("\"PickingUnits\":\"" + (int) rowsBean.getALCQTY() + "\",\"Price\":" + rowsBean.getWhsPrc() + ",\"ProductCode\":\"" + rowsBean.getGoodsCode() + "\",\"Qty\":" + yuBaoNumber + "," +
                            "\"VendorCode\":\"" + vendorBean.getVendorCode() + "\",\"VendorName\":\"" + vendorBean.getVendorName() + "\",\"VendorGid\":" + vendorBean.getVendorGID() + "},");
                }
                // Drops the last comma so getSaveOrder can wrap the text in [ ] as a valid array.
                getSaveOrder(orderDetail.toString().substring(0, orderDetail.length() - 1), position);
            }

            @Override
            public void onClickUnSubmit(int position) {
                QuYuZhiPeiCartFragmentVendorBean vendorBean = mVendorBeans.get(position);
                ToastUtil.showToast(mActivity, "小于<" + vendorBean.getVendorName() + ">供应商最低配货金额无法提交报货数据。");
            }

            //商品详情
            @Override
            public void onClickProductDetail(String goodsCode) {
                getGoodsDetail(goodsCode);
            }

            @Override
            public void onClickDelete(int cartPosition, int productPosition) {
                // cartPosition indexes mVendorBeans and productPosition indexes that vendor's
                // goods. The removed bean is kept so its amount can be taken off the subtotal.
                QuYuZhiPeiCartFragmentVendorBean vendorBean = mVendorBeans.get(cartPosition);
                int vendorGID = vendorBean.getVendorGID();
                List<StoreAllocationShoppingGoodsListBean.DataBean.RowsBean> goodsListBeen = mGoodsListMap.get(vendorGID);
                StoreAllocationShoppingGoodsListBean.DataBean.RowsBean deleteRowsBean = goodsListBeen.get(productPosition);
                goodsListBeen.remove(productPosition);

                SharedPreferences.Editor editor = mActivity.getEditor();

                //修改 购物车数量
                EventBus.getDefault().post(String.valueOf(--mGoodsNum));

                // When a vendor's last line goes, both its entry in the vendor list and its goods
                // key are removed, so no empty vendor rows remain after a reload.
                if (goodsListBeen.size() == 0) {
                    //删除供应商数据
                    mVendorBeans.remove(cartPosition);
                    String goodsList2Json = mGson.toJson(mVendorBeans);
                    editor.putString(CART_KEY, goodsList2Json).commit();

                    //删除供应商商品数据
                    mGoodsListMap.remove(vendorGID);
                    editor.remove(CART_VENDOR_GID_KEY + vendorGID).commit();
                } else {
                    //减去删除商品的金额 并保存供应商数据
                    double sumMoney = vendorBean.getSumMoney();
                    double yuBaoPrice = deleteRowsBean.getYuBaoPrice();
                    sumMoney = TlsArith.sub(sumMoney, yuBaoPrice);
                    //   小计金额   设置
                    vendorBean.setSumMoney(sumMoney);

                    String goodsList2Json = mGson.toJson(mVendorBeans);
                    editor.putString(CART_KEY, goodsList2Json).commit();

                    //保存剩余的商品数据
                    String json = mGson.toJson(goodsListBeen);
                    editor.putString(CART_VENDOR_GID_KEY + vendorGID, json).commit();

                }
                mAdapter.notifyDataSetChanged();
                showNoProduct();
            }

            @Override
            public void onSumPrice(int position) {
                QuYuZhiPeiCartFragmentVendorBean vendorBean = mVendorBeans.get(position);
                int vendorGID = vendorBean.getVendorGID();
                List<StoreAllocationShoppingGoodsListBean.DataBean.RowsBean> rowsBeans = mGoodsListMap.get(vendorGID);
                SharedPreferences.Editor editor = mActivity.getEditor();

                //保存 采购数据
                String json = mGson.toJson(rowsBeans);
                editor.putString(CART_VENDOR_GID_KEY + vendorGID, json).commit();


                //保存 供应商对象
                String goodsList2Json = mGson.toJson(mVendorBeans);
                editor.putString(CART_KEY, goodsList2Json).commit();
            }
        });
    }


    /**
     * 采购提交订单
     */
    private void getSaveOrder(String orderDetail, int position) {
        // The vendor bean and position are captured when the request starts and used again in
        // onNext after the response.
        QuYuZhiPeiCartFragmentVendorBean vendorBean = mVendorBeans.get(position);
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<StoreAllocationSaveOrderBean>() {
            @Override
            public void onNext(StoreAllocationSaveOrderBean fenLeiBean) {
                // Throwing here skips the whole success path, so the cart stays unchanged when the
                // server reports an error or returns nothing.
                if (fenLeiBean == null) {
                    throw new APIException("", "提交失败,请稍后再试");
                } else {
                    if (fenLeiBean.isIsError()) {
                        throw new APIException("", fenLeiBean.getMessage());
                    }
                }
                ToastUtil.showToast(mActivity, "报货成功");
                SharedPreferences.Editor editor = mActivity.getEditor();

                int vendorGID = vendorBean.getVendorGID();
                List<StoreAllocationShoppingGoodsListBean.DataBean.RowsBean> rowsBeans = mGoodsListMap.get(vendorGID);

                //提交成功后 购物车数量 减去该供应商的商品数
                EventBus.getDefault().post(String.valueOf(mGoodsNum -= rowsBeans.size()));

                //删除提交成功的供应商id 值
                mGoodsListMap.delete(vendorGID);

                mVendorBeans.remove(position);
                // Removes the vendor's goods key and rewrites the vendor list, matching the
                // in-memory removals above.
                editor.remove(CART_VENDOR_GID_KEY + vendorGID).commit();
                String json = mGson.toJson(mVendorBeans);
                editor.putString(CART_KEY, json).commit();

                mAdapter.notifyDataSetChanged();
                showNoProduct();
            }

            @Override
            public void onError(String code, String msg) {
                ToastUtil.showToast(mActivity, "" + msg);
            }
        };


        // VendorGid is quoted here, unlike in the order lines; orderDetail goes inside the array
        // brackets.
        String tbBiz = "{" +
                "\"CompanyCode\":\"" + mActivity.getCompanyCode() + "\"," +
                "\"StoreCode\":\"" + mActivity.getStoreCode() + "\"," +
                "\"UserId\":\"" + mActivity.getUserId_2() + "\"," +
                "\"VendorGid\":\"" + vendorBean.getVendorGID() + "\"," +
                "\"OrderDetail\":[" +
                orderDetail + "]" +
                "}";

        // Submitting shows the progress dialog (true); the detail lookup below passes false.
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mActivity, true), "HDStoreApp.Service.StoreAllocationSaveOrder", tbBiz, StoreAllocationSaveOrderBean.class);
    }

    /**
     * 商品详情
     */
    private void getGoodsDetail(String productCode) {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<StoreAllocationShoppingGoodsDetailBean>() {
            @Override
            public void onNext(StoreAllocationShoppingGoodsDetailBean fenLeiBean) {
                if (fenLeiBean == null) {
                    throw new APIException("", "请稍后再试");
                } else {
                    if (fenLeiBean.isIsError()) {
                        throw new APIException("", fenLeiBean.getMessage());
                    }
                }
                // The dialog is created on first use and reused for later product taps; it is
                // shown before its data is set.
                if (mProductDetailDialog == null) {
                    mProductDetailDialog = new QuYuZhiPeiBaoHuoFragmentProductDetailDialog(mActivity);
                }
                mProductDetailDialog.show();
                mProductDetailDialog.setData(fenLeiBean.getData());
            }

            @Override
            public void onError(String code, String msg) {
                ToastUtil.showToast(mActivity, "" + msg);
            }
        };
        String tbBiz = "{" +
                "\"CompanyCode\":\"" + mActivity.getCompanyCode() + "\"," +
                "\"StoreCode\":\"" + mActivity.getStoreCode() + "\"," +
                "\"ProductCode\":\"" + productCode + "\"" +
                "}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(subscriberOnNextListener, mActivity, false), "HDStoreApp.Service.StoreAllocationShoppingGoodsDetail", tbBiz, StoreAllocationShoppingGoodsDetailBean.class);
    }


    /**
     * Holds the detail dialog once created; it stays null until the first successful detail
     * response.
     */
    private QuYuZhiPeiBaoHuoFragmentProductDetailDialog mProductDetailDialog;


    @Override
    public void onClick(View v) {

    }

    // EventBus 响应方法
    public void onEventMainThread(StoreAllocationShoppingGoodsListBean.DataBean.RowsBean rowsBean) {

        SharedPreferences.Editor editor = mActivity.getEditor();
        int vendorGID = rowsBean.getVendorGID();

        QuYuZhiPeiCartFragmentVendorBean vendorBean = new QuYuZhiPeiCartFragmentVendorBean();
        List<StoreAllocationShoppingGoodsListBean.DataBean.RowsBean> rowsBeans = mGoodsListMap.get(vendorGID);
        // The vendor is already in the cart, so goods are merged by goods code.
        if (rowsBeans != null) {
            //已有该供应商
            boolean isHasGoods = false;
            for (StoreAllocationShoppingGoodsListBean.DataBean.RowsBean rowsBean1 : rowsBeans) {
                if (rowsBean1.getGoodsCode().equals(rowsBean.getGoodsCode())) {
                    //重复商品
                    int yuBaoNumber = rowsBean1.getYuBaoNumber();
                    int value = rowsBean.getValue();
                    // The added quantity is put on top of the one already in the cart, e.g. 4 in
                    // the cart plus 2 added gives 6.
                    int currentStock = yuBaoNumber + value;
                    rowsBean1.setYuBaoNumber(currentStock);

                    //计算对应数量的金额
                    String whsPrc = rowsBean1.getWhsPrc();
                    // whsPrc must be a numeric string, or Double.parseDouble throws. The amount is
                    // the new total quantity × price, e.g. 6 × 3.5 = 21.0.
                    double multiply = TlsArith.mul(currentStock, Double.parseDouble(whsPrc));
                    rowsBean1.setYuBaoPrice(multiply);
                    isHasGoods = true;
                    break;
                }
            }
            // A new line stores a fresh bean with copied fields, not the posted object. The count
            // rises only for a new line, not when a quantity is merged.
            if (!isHasGoods) {
                //有供应商 但无重复商品 则直接添加
                StoreAllocationShoppingGoodsListBean.DataBean.RowsBean bean = new StoreAllocationShoppingGoodsListBean.DataBean.RowsBean();
                bean.setBckStore(rowsBean.getBckStore());
                bean.setBigSortCode(rowsBean.getBigSortCode());
                bean.setBigSortName(rowsBean.getBigSortName());
                bean.setCurrentStock(rowsBean.getCurrentStock());
                bean.setGoodsCode(rowsBean.getGoodsCode());
                bean.setGoodsGID(rowsBean.getGoodsGID());
                bean.setGoodsName(rowsBean.getGoodsName());
                bean.setMonthlySales(rowsBean.getMonthlySales());
                //采订量
                bean.setALCQTY(rowsBean.getALCQTY());
                bean.setRecommendGoods(rowsBean.getRecommendGoods());
                bean.setRtlPrc(rowsBean.getRtlPrc());
                bean.setVendorCode(rowsBean.getVendorCode());
                bean.setVendorGID(rowsBean.getVendorGID());
                bean.setVendorName(rowsBean.getVendorName());
                String whsPrc = rowsBean.getWhsPrc();
                bean.setWhsPrc(whsPrc);
                int value = rowsBean.getValue();
                bean.setYuBaoNumber(value);
                //计算对应数量的金额
                double multiply = TlsArith.mul(value, Double.parseDouble(whsPrc));
                bean.setYuBaoPrice(multiply);
                rowsBeans.add(bean);
                //修改 购物车数量
                EventBus.getDefault().post(String.valueOf(++mGoodsNum));
            }

            // Finds the stored vendor bean so the recomputed subtotal lands on the object that is
            // saved and shown.
            for (QuYuZhiPeiCartFragmentVendorBean bean : mVendorBeans) {
                if (bean.getVendorGID() == vendorGID) {
                    vendorBean = bean;
                    break;
                }
            }
        } else {
            //新供应商
            rowsBeans = new ArrayList<>();
            //以供应商id为key 保存商品列表
            mGoodsListMap.put(vendorGID, rowsBeans);
            StoreAllocationShoppingGoodsListBean.DataBean.RowsBean bean = new StoreAllocationShoppingGoodsListBean.DataBean.RowsBean();
            bean.setBckStore(rowsBean.getBckStore());
            bean.setBigSortCode(rowsBean.getBigSortCode());
            bean.setBigSortName(rowsBean.getBigSortName());
            bean.setCurrentStock(rowsBean.getCurrentStock());
            bean.setGoodsCode(rowsBean.getGoodsCode());
            bean.setGoodsGID(rowsBean.getGoodsGID());
            bean.setGoodsName(rowsBean.getGoodsName());
            bean.setMonthlySales(rowsBean.getMonthlySales());
            //采订量
            bean.setALCQTY(rowsBean.getALCQTY());
            bean.setRecommendGoods(rowsBean.getRecommendGoods());
            bean.setRtlPrc(rowsBean.getRtlPrc());
            bean.setVendorCode(rowsBean.getVendorCode());
            bean.setVendorGID(rowsBean.getVendorGID());
            bean.setVendorName(rowsBean.getVendorName());
            String whsPrc = rowsBean.getWhsPrc();
            bean.setWhsPrc(whsPrc);
            int value = rowsBean.getValue();
            bean.setYuBaoNumber(value);
            //计算对应数量的金额
            double multiply = TlsArith.mul(value, Double.parseDouble(whsPrc));
            bean.setYuBaoPrice(multiply);

            rowsBeans.add(bean);
            //保存 供应商数据
            vendorBean.setVendorCode(rowsBean.getVendorCode());
            vendorBean.setVendorGID(vendorGID);
            vendorBean.setVendorName(rowsBean.getVendorName());
            // Set to the first line's amount; the sum below gives the same value, since this
            // vendor has one line.
            vendorBean.setSumMoney(multiply);
            //配送金额
            vendorBean.setDeliveryMoney(rowsBean.get_DirOrderLmt());
            mVendorBeans.add(vendorBean);

            //修改 购物车数量
            EventBus.getDefault().post(String.valueOf(++mGoodsNum));
        }

        //重新计算采购小计金额
        double priceNum = 0;
        // The subtotal is summed again over every line, e.g. 21.0 and 7.5 give 28.5.
        for (StoreAllocationShoppingGoodsListBean.DataBean.RowsBean bean : rowsBeans) {
            double yuBaoPrice = bean.getYuBaoPrice();
            priceNum = TlsArith.add(yuBaoPrice, priceNum);
        }
        //   小计金额   设置
        vendorBean.setSumMoney(priceNum);
        //   更新 商品list 界面
        mAdapter.notifyDataSetChanged();
        showNoProduct();
        //保存 供应商数据和商品数据
        // Both the vendor list and this vendor's goods are rewritten on every add.
        editor.putString(CART_KEY, mGson.toJson(mVendorBeans)).commit();
        String json = mGson.toJson(rowsBeans);
        String vendorGIDKey = CART_VENDOR_GID_KEY + vendorGID;
        editor.putString(vendorGIDKey, json).commit();

        ToastUtil.showToast(mActivity, rowsBean.getGoodsName() + " 添加购物车成功!");

    }

    //解除订阅
    @Override
    public void onDestroyView() {
        // Unbinding clears the views, and unregistering stops cart events from reaching a fragment
        // with no view. Resetting the flags lets lazyLoad rebuild the cart from preferences when
        // the view comes back.
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        isInitInfo = false;
        isPrepared = false;
    }
}
