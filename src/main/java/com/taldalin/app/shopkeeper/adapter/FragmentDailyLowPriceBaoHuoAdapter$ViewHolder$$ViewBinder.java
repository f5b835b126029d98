/*
 * Finds each view of one list row by id inside the given source and stores it, cast, in the
 * matching field of a ViewHolder. The ViewHolder constructor runs this through
 * ButterKnife.bind(this, view), so all fifteen fields are set before getView reads them. mWatcher
 * is not bound here; the adapter assigns it itself. unbind clears the same fifteen fields.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class FragmentDailyLowPriceBaoHuoAdapter$ViewHolder$$ViewBinder<T extends com.taldalin.app.shopkeeper.adapter.FragmentDailyLowPriceBaoHuoAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_item_daily_specials_baohuo, "field 'mIv'");
        target.mIv = finder.castView(view, R.id.iv_item_daily_specials_baohuo, "field 'mIv'");
        // The activity tag image whose visibility getView sets from the bean's isIsoperate flag.
        view = finder.findRequiredView(source, R.id.iv_isoperate_item_daily_specials_baohuo, "field 'mIvIsoperate'");
        target.mIvIsoperate = finder.castView(view, R.id.iv_isoperate_item_daily_specials_baohuo, "field 'mIvIsoperate'");
        view = finder.findRequiredView(source, R.id.tv_ProductNameS_item_daily_specials_baohuo, "field 'mTvProductNameS'");
        target.mTvProductNameS = finder.castView(view, R.id.tv_ProductNameS_item_daily_specials_baohuo, "field 'mTvProductNameS'");
        view = finder.findRequiredView(source, R.id.tv_PickingUnits_item_daily_specials_baohuo, "field 'mTvPickingUnits'");
        target.mTvPickingUnits = finder.castView(view, R.id.tv_PickingUnits_item_daily_specials_baohuo, "field 'mTvPickingUnits'");
        view = finder.findRequiredView(source, R.id.tv_NowGrantPrice_item_daily_specials_baohuo, "field 'mTvNowGrantPrice'");
        target.mTvNowGrantPrice = finder.castView(view, R.id.tv_NowGrantPrice_item_daily_specials_baohuo, "field 'mTvNowGrantPrice'");
        view = finder.findRequiredView(source, R.id.tv_CurrentStock_item_daily_specials_baohuo, "field 'mTvCurrentStock'");
        target.mTvCurrentStock = finder.castView(view, R.id.tv_CurrentStock_item_daily_specials_baohuo, "field 'mTvCurrentStock'");
        view = finder.findRequiredView(source, R.id.tv_WHSPRC_item_daily_specials_baohuo, "field 'mTvWHSPRC'");
        target.mTvWHSPRC = finder.castView(view, R.id.tv_WHSPRC_item_daily_specials_baohuo, "field 'mTvWHSPRC'");
        // Unlike the other ids in this row, this one carries no item suffix; the lookup still
        // searches only inside this row.
        view = finder.findRequiredView(source, R.id.tv_LableName, "field 'mTvLableName'");
        target.mTvLableName = finder.castView(view, R.id.tv_LableName, "field 'mTvLableName'");
        view = finder.findRequiredView(source, R.id.detail_item_daily_specials_baohuo, "field 'mDetail'");
        target.mDetail = finder.castView(view, R.id.detail_item_daily_specials_baohuo, "field 'mDetail'");
        // mTvOldNumber and the layout bound next show the quantity already reported for the row's
        // product, or are hidden when it is null or "0".
        view = finder.findRequiredView(source, R.id.tv_OldNumber_item_daily_specials_baohuo, "field 'mTvOldNumber'");
        target.mTvOldNumber = finder.castView(view, R.id.tv_OldNumber_item_daily_specials_baohuo, "field 'mTvOldNumber'");
        view = finder.findRequiredView(source, R.id.ll_BaoHuoNum_item_daily_specials_baohuo, "field 'mLlBaoHuoNum'");
        target.mLlBaoHuoNum = finder.castView(view, R.id.ll_BaoHuoNum_item_daily_specials_baohuo, "field 'mLlBaoHuoNum'");
        // The stepper controls and the submit button get new listeners from initListener on every
        // getView, bound to the bean at that position.
        view = finder.findRequiredView(source, R.id.jian_item_daily_specials_baohuo, "field 'mJian'");
        target.mJian = finder.castView(view, R.id.jian_item_daily_specials_baohuo, "field 'mJian'");
        view = finder.findRequiredView(source, R.id.value_item_daily_specials_baohuo, "field 'mValue'");
        target.mValue = finder.castView(view, R.id.value_item_daily_specials_baohuo, "field 'mValue'");
        view = finder.findRequiredView(source, R.id.jia_item_daily_specials_baohuo, "field 'mJia'");
        target.mJia = finder.castView(view, R.id.jia_item_daily_specials_baohuo, "field 'mJia'");
        view = finder.findRequiredView(source, R.id.btn_item_daily_specials_baohuo, "field 'mBtn'");
        target.mBtn = finder.castView(view, R.id.btn_item_daily_specials_baohuo, "field 'mBtn'");
    }

    @Override
    public void unbind(T target) {
        target.mIv = null;
        target.mIvIsoperate = null;
        target.mTvProductNameS = null;
        target.mTvPickingUnits = null;
        target.mTvNowGrantPrice = null;
        target.mTvCurrentStock = null;
        target.mTvWHSPRC = null;
        target.mTvLableName = null;
        target.mDetail = null;
        target.mTvOldNumber = null;
        target.mLlBaoHuoNum = null;
        target.mJian = null;
        target.mValue = null;
        target.mJia = null;
        target.mBtn = null;
    }
}
