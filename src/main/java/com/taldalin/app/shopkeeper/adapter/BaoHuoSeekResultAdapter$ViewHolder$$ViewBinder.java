/*
 * Attaches each view field of the adapter's row holder to the view with the matching id inside one
 * row, and clears those fields again. In bind, each field takes two steps: the finder looks up the
 * id in the row, and castView converts the result to the field's type. ButterKnife reports a
 * missing or wrongly typed view using the quoted field description. unbind sets the same fields
 * back to null. The ids here must match the @Bind annotations on the holder, because the holder's
 * constructor calls ButterKnife.bind, which reaches this binder by its class name.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * The type parameter lets the same binder serve the holder or any subclass of it. The holder's
 * fields are package-private, so the direct assignments below compile only because this class is
 * in the same package.
 */
public class BaoHuoSeekResultAdapter$ViewHolder$$ViewBinder<T extends BaoHuoSeekResultAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * source is the row view that the holder's constructor passes in. Every lookup is required, so
     * one absent id stops binding at that field and leaves the fields after it unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup; only the casted result is kept on the target.
        View view;
        view = finder.findRequiredView(source, R.id.tv_ProductName_item_baohuo_seek_result, "field 'mTvProductName'");
        target.mTvProductName = finder.castView(view, R.id.tv_ProductName_item_baohuo_seek_result, "field 'mTvProductName'");
        view = finder.findRequiredView(source, R.id.tv_PickingUnits_item_baohuo_seek_result, "field 'mTvPickingUnits'");
        target.mTvPickingUnits = finder.castView(view, R.id.tv_PickingUnits_item_baohuo_seek_result, "field 'mTvPickingUnits'");
        view = finder.findRequiredView(source, R.id.tv_shopSalePrice_item_baohuo_seek_result, "field 'mTvShopSalePrice'");
        target.mTvShopSalePrice = finder.castView(view, R.id.tv_shopSalePrice_item_baohuo_seek_result, "field 'mTvShopSalePrice'");
        view = finder.findRequiredView(source, R.id.tv_Inventory_item_baohuo_seek_result, "field 'mTvInventory'");
        target.mTvInventory = finder.castView(view, R.id.tv_Inventory_item_baohuo_seek_result, "field 'mTvInventory'");
        view = finder.findRequiredView(source, R.id.tv_BaoHuoNum_item_baohuo_seek_result, "field 'mTvBaoHuoNum'");
        target.mTvBaoHuoNum = finder.castView(view, R.id.tv_BaoHuoNum_item_baohuo_seek_result, "field 'mTvBaoHuoNum'");
        view = finder.findRequiredView(source, R.id.tv_SingleStoreSales_item_baohuo_seek_result, "field 'mTvSingleStoreSales'");
        target.mTvSingleStoreSales = finder.castView(view, R.id.tv_SingleStoreSales_item_baohuo_seek_result, "field 'mTvSingleStoreSales'");
        view = finder.findRequiredView(source, R.id.tv_MonthlySales_item_baohuo_seek_result, "field 'mTvMonthlySales'");
        target.mTvMonthlySales=finder.castView(view, R.id.tv_MonthlySales_item_baohuo_seek_result, "field 'mTvMonthlySales'");
        view = finder.findRequiredView(source, R.id.iv_isoperate_item_baohuo_seek_result, "field 'mIvIsoperate'");
        target.mIvIsoperate=finder.castView(view, R.id.iv_isoperate_item_baohuo_seek_result, "field 'mIvIsoperate'");
        view = finder.findRequiredView(source, R.id.jian_item_baohuo_seek_result, "field 'mJian'");
        target.mJian = finder.castView(view, R.id.jian_item_baohuo_seek_result, "field 'mJian'");
        view = finder.findRequiredView(source, R.id.value_item_baohuo_seek_result, "field 'mValue'");
        target.mValue = finder.castView(view, R.id.value_item_baohuo_seek_result, "field 'mValue'");
        view = finder.findRequiredView(source, R.id.jia_item_baohuo_seek_result, "field 'mJia'");
        target.mJia = finder.castView(view, R.id.jia_item_baohuo_seek_result, "field 'mJia'");
        view = finder.findRequiredView(source, R.id.btn_item_baohuo_seek_result, "field 'mBtn'");
        target.mBtn = finder.castView(view, R.id.btn_item_baohuo_seek_result, "field 'mBtn'");
        view = finder.findRequiredView(source, R.id.ll_BaoHuoNum, "field 'mLlBaoHuoNum'");
        target.mLlBaoHuoNum = finder.castView(view, R.id.ll_BaoHuoNum, "field 'mLlBaoHuoNum'");
        view = finder.findRequiredView(source, R.id.iv_item_baohuo_seek_result, "field 'mIv'");
        target.mIv = finder.castView(view, R.id.iv_item_baohuo_seek_result, "field 'mIv'");
        view = finder.findRequiredView(source, R.id.ll_baohuo_seek_result, "field 'mLlBaoHuoSeekResult'");
        target.mLlBaoHuoSeekResult = finder.castView(view, R.id.ll_baohuo_seek_result, "field 'mLlBaoHuoSeekResult'");
        // This id is the image area whose click listener opens the enlarged picture. It must
        // resolve here, or the listener setup in the adapter has no view to attach to.
        view = finder.findRequiredView(source, R.id.RelativeLayout, "field 'mRelativeLayout'");
        target.mRelativeLayout = finder.castView(view, R.id.RelativeLayout, "field 'mRelativeLayout'");
        view=finder.findRequiredView(source,R.id.LinearLayout_integral,"field 'mLinearLayoutIntegral'");
        target.mLinearLayoutIntegral=finder.castView(view,R.id.LinearLayout_integral,"field 'mLinearLayoutIntegral'");
        view=finder.findRequiredView(source,R.id.btn_item_integral_baohuo_seek_result,"field 'mIntegralBtn'");
        target.mIntegralBtn=finder.castView(view,R.id.btn_item_integral_baohuo_seek_result,"field 'mIntegralBtn'");
        view=finder.findRequiredView(source, R.id.ll_JyNum, "field 'mLlJyNum'");
        // From here on the results carry explicit casts. castView's generic return already yields
        // the field type, as the earlier lines without casts show.
        target.mLlJyNum=(LinearLayout)finder.castView(view, R.id.ll_JyNum, "field 'mLlJyNum'");
        view=finder.findRequiredView(source,R.id.tv_ll_JyNum,"field 'mTvJyNum'");
        target.mTvJyNum=(TextView)finder.castView(view,R.id.tv_ll_JyNum,"field 'mTvJyNum'");
        view=finder.findRequiredView(source, R.id.img_PicLab,"field 'imagePicLab'");
        target.imagePicLab=(ImageView)finder.castView(view,R.id.img_PicLab,"field 'imagePicLab'");
        view=finder.findRequiredView(source, R.id.ll_promoteType,"field 'mPromoteType'");
        target.mPromoteType=(LinearLayout)finder.castView(view,R.id.ll_promoteType,"field 'mPromoteType'");
        view=finder.findRequiredView(source,R.id.tv_ll_promoteType,"field 'mTvpromoteType'");
        target.mTvpromoteType=(TextView)finder.castView(view,R.id.tv_ll_promoteType,"field 'mTvpromoteType'");
        // The RecyclerView bound here is used by the holder's constructor straight after binding,
        // to install a layout manager and the label adapter. That is why it has to be present in
        // every row layout.
        view=finder.findRequiredView(source,R.id.rv_label,"field 'mRvLabel'");
        target.mRvLabel = (RecyclerView) finder.castView(view,R.id.rv_label,"field 'mRvLabel'");

    }

    /**
     * Clears every field that bind sets, so a holder no longer keeps the row's views reachable.
     * Any use of these fields afterwards would throw NullPointerException. mTextWatcher is not
     * bound, so it is left as it is.
     */
    @Override
    public void unbind(T target) {
        target.mTvProductName = null;
        target.mTvPickingUnits = null;
        target.mTvShopSalePrice = null;
        target.mTvInventory = null;
        target.mTvBaoHuoNum = null;
        target.mTvSingleStoreSales = null;
        target.mTvMonthlySales = null;
        target.mIvIsoperate = null;
        target.mJian = null;
        target.mValue = null;
        target.mJia = null;
        target.mBtn = null;
        target.mLlBaoHuoNum = null;
        target.mIv = null;
        target.mLlBaoHuoSeekResult = null;
        target.mRelativeLayout = null;
        target.mLinearLayoutIntegral=null;
        target.mIntegralBtn=null;
        target.mLlJyNum=null;
        target.mTvJyNum=null;
        target.imagePicLab = null;
        target.mPromoteType = null;
        target.mTvpromoteType = null;
        target.mRvLabel = null;

    }
}
