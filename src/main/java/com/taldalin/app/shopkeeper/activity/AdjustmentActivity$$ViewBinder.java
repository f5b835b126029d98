/*
 * Connects AdjustmentActivity's annotated view fields to the views of its layout, and later lets
 * them go. bind looks up each resource id through the given Finder in source, which is the
 * activity itself when it binds itself. It casts each found view to its field's declared type and
 * stores it on target. unbind sets the same fields back to null. bind must run after the layout is
 * set, because every lookup is required, and the activity's listeners may only read these fields
 * between bind and unbind.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * The target fields have package access, not private, which is why this binder sits in the
 * activity's package. The type parameter lets the same binder fill any subclass of
 * AdjustmentActivity.
 */
public class AdjustmentActivity$$ViewBinder<T extends AdjustmentActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs the find-and-cast pairs in layout order. If one lookup or cast fails, the method stops
     * there: fields before it stay assigned and the later ones are never written.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; each result is stored on target before the next
    // lookup overwrites it.
    View view;
    // findRequiredView throws when the id cannot be found in source, and the quoted text names the
    // field in that error. castView then casts to the type inferred from the assignment, here
    // FrameLayout, and reports a mismatch with the same text.
    view = finder.findRequiredView(source, R.id.find_back_baohuo_detail, "field 'mFindBackBaohuoDetail'");
        target.mFindBackBaohuoDetail = finder.castView(view, R.id.find_back_baohuo_detail, "field 'mFindBackBaohuoDetail'");
        view = finder.findRequiredView(source, R.id.adjustment_tv_shopstore, "field 'mAdjustmentTvShopstore'");
        target.mAdjustmentTvShopstore = finder.castView(view, R.id.adjustment_tv_shopstore, "field 'mAdjustmentTvShopstore'");
        view = finder.findRequiredView(source, R.id.adjustment_tv_record, "field 'mAdjustmentTvRecord'");
        target.mAdjustmentTvRecord = finder.castView(view, R.id.adjustment_tv_record, "field 'mAdjustmentTvRecord'");
        // The entry box takes a product code, typed or filled in by the scanner; the button next
        // to it starts the search with that text.
        view = finder.findRequiredView(source, R.id.edt_saomiao_promotion, "field 'mEdtSaomiaoPromotion'");
        target.mEdtSaomiaoPromotion = finder.castView(view, R.id.edt_saomiao_promotion, "field 'mEdtSaomiaoPromotion'");
        view = finder.findRequiredView(source, R.id.btn_adjust_promotion, "field 'mBtnAdjustPromotion'");
        target.mBtnAdjustPromotion = finder.castView(view, R.id.btn_adjust_promotion, "field 'mBtnAdjustPromotion'");
        // This view, the search area bound next and the product panel bound last are the three
        // panels whose visibility the activity switches after every search result.
        view = finder.findRequiredView(source, R.id.adjustment_null, "field 'mAdjustmentNull'");
        target.mAdjustmentNull = finder.castView(view, R.id.adjustment_null, "field 'mAdjustmentNull'");
        // The field name and the id differ. The lookup only uses the id, so adjustment_serch must
        // match the layout exactly, and the quoted text must match the field only for readable
        // errors.
        view = finder.findRequiredView(source, R.id.adjustment_serch, "field 'mAdjustmentSoftMessSearch'");
        target.mAdjustmentSoftMessSearch = finder.castView(view, R.id.adjustment_serch, "field 'mAdjustmentSoftMessSearch'");
        // Fourteen text views, from here to the beizhu view, are filled by setShowShopInfo from
        // one search result. Each shows either a bare value or a label followed by the value.
        view = finder.findRequiredView(source, R.id.adjustment_tv_shopname, "field 'mAdjustmentTvShopname'");
        target.mAdjustmentTvShopname = finder.castView(view, R.id.adjustment_tv_shopname, "field 'mAdjustmentTvShopname'");
        view = finder.findRequiredView(source, R.id.adjustment_tv_shopprice, "field 'mAdjustmentTvShopprice'");
        target.mAdjustmentTvShopprice = finder.castView(view, R.id.adjustment_tv_shopprice, "field 'mAdjustmentTvShopprice'");
        view = finder.findRequiredView(source, R.id.adjustment_tv_shoppifa_price, "field 'mAdjustmentTvShoppifaPrice'");
        target.mAdjustmentTvShoppifaPrice = finder.castView(view, R.id.adjustment_tv_shoppifa_price, "field 'mAdjustmentTvShoppifaPrice'");
        view = finder.findRequiredView(source, R.id.adjustment_tv_shopcode, "field 'mAdjustmentTvShopcode'");
        target.mAdjustmentTvShopcode = finder.castView(view, R.id.adjustment_tv_shopcode, "field 'mAdjustmentTvShopcode'");
        view = finder.findRequiredView(source, R.id.adjustment_tv_shopbricode, "field 'mAdjustmentTvShopbricode'");
        target.mAdjustmentTvShopbricode = finder.castView(view, R.id.adjustment_tv_shopbricode, "field 'mAdjustmentTvShopbricode'");
        view = finder.findRequiredView(source, R.id.adjustment_tv_shop_guige, "field 'mAdjustmentTvShopGuige'");
        target.mAdjustmentTvShopGuige = finder.castView(view, R.id.adjustment_tv_shop_guige, "field 'mAdjustmentTvShopGuige'");
        view = finder.findRequiredView(source, R.id.adjustment_tv_shop_danwei, "field 'mAdjustmentTvShopDanwei'");
        target.mAdjustmentTvShopDanwei = finder.castView(view, R.id.adjustment_tv_shop_danwei, "field 'mAdjustmentTvShopDanwei'");
        view = finder.findRequiredView(source, R.id.adjustment_tv_shop_peisongdanwei, "field 'mAdjustmentTvShopPeisongdanwei'");
        target.mAdjustmentTvShopPeisongdanwei = finder.castView(view, R.id.adjustment_tv_shop_peisongdanwei, "field 'mAdjustmentTvShopPeisongdanwei'");
        view = finder.findRequiredView(source, R.id.adjustment_tv_shop_dantianxiaoliang, "field 'mAdjustmentTvShopDantianxiaoliang'");
        target.mAdjustmentTvShopDantianxiaoliang = finder.castView(view, R.id.adjustment_tv_shop_dantianxiaoliang, "field 'mAdjustmentTvShopDantianxiaoliang'");
        view = finder.findRequiredView(source, R.id.adjustment_tv_shop_bendianxiaoliang, "field 'mAdjustmentTvShopBendianxiaoliang'");
        target.mAdjustmentTvShopBendianxiaoliang = finder.castView(view, R.id.adjustment_tv_shop_bendianxiaoliang, "field 'mAdjustmentTvShopBendianxiaoliang'");
        view = finder.findRequiredView(source, R.id.adjustment_tv_shop_xiaxian, "field 'mAdjustmentTvShopXiaxian'");
        target.mAdjustmentTvShopXiaxian = finder.castView(view, R.id.adjustment_tv_shop_xiaxian, "field 'mAdjustmentTvShopXiaxian'");
        view = finder.findRequiredView(source, R.id.adjustment_tv_shop_kucun, "field 'mAdjustmentTvShopKucun'");
        target.mAdjustmentTvShopKucun = finder.castView(view, R.id.adjustment_tv_shop_kucun, "field 'mAdjustmentTvShopKucun'");
        view = finder.findRequiredView(source, R.id.adjustment_tv_shop_shangxian, "field 'mAdjustmentTvShopShangxian'");
        target.mAdjustmentTvShopShangxian = finder.castView(view, R.id.adjustment_tv_shop_shangxian, "field 'mAdjustmentTvShopShangxian'");
        view = finder.findRequiredView(source, R.id.adjustment_tv_shop_beizhu, "field 'mAdjustmentTvShopBeizhu'");
        target.mAdjustmentTvShopBeizhu = finder.castView(view, R.id.adjustment_tv_shop_beizhu, "field 'mAdjustmentTvShopBeizhu'");
        // This label and the first linear layout group the lower-limit and upper-limit steppers;
        // the second label and the ll_03 layout group price and stock.
        view = finder.findRequiredView(source, R.id.tv_01_baohuo_detail, "field 'mTv01BaohuoDetail'");
        target.mTv01BaohuoDetail = finder.castView(view, R.id.tv_01_baohuo_detail, "field 'mTv01BaohuoDetail'");
        // Each adjustable value is a triple in the order jian, value, jia: two tappable text views
        // around an EditText. In the activity, jian lowers the value and jia raises it; the tzxx
        // triple steps by one.
        view = finder.findRequiredView(source, R.id.tzxx_jian_adjust_detail, "field 'mTzxxJianAdjustDetail'");
        target.mTzxxJianAdjustDetail = finder.castView(view, R.id.tzxx_jian_adjust_detail, "field 'mTzxxJianAdjustDetail'");
        view = finder.findRequiredView(source, R.id.tzxx_value_adjust_detail, "field 'mTzxxValueAdjustDetail'");
        target.mTzxxValueAdjustDetail = finder.castView(view, R.id.tzxx_value_adjust_detail, "field 'mTzxxValueAdjustDetail'");
        view = finder.findRequiredView(source, R.id.tzxx_jia_adjust_detail, "field 'mTzxxJiaAdjustDetail'");
        target.mTzxxJiaAdjustDetail = finder.castView(view, R.id.tzxx_jia_adjust_detail, "field 'mTzxxJiaAdjustDetail'");
        // The tzsx triple is stepped by shangXianListener in multiples of the picking units,
        // counted up from the current tzxx value.
        view = finder.findRequiredView(source, R.id.tzsx_jian_adjust_detail, "field 'mTzsxJianAdjustDetail'");
        target.mTzsxJianAdjustDetail = finder.castView(view, R.id.tzsx_jian_adjust_detail, "field 'mTzsxJianAdjustDetail'");
        view = finder.findRequiredView(source, R.id.tzsx_value_adjust_detail, "field 'mTzsxValueAdjustDetail'");
        target.mTzsxValueAdjustDetail = finder.castView(view, R.id.tzsx_value_adjust_detail, "field 'mTzsxValueAdjustDetail'");
        view = finder.findRequiredView(source, R.id.tzsx_jia_adjust_detail, "field 'mTzsxJiaAdjustDetail'");
        target.mTzsxJiaAdjustDetail = finder.castView(view, R.id.tzsx_jia_adjust_detail, "field 'mTzsxJiaAdjustDetail'");
        view = finder.findRequiredView(source, R.id.ll_01_baohuo_detail, "field 'mLl01BaohuoDetail'");
        target.mLl01BaohuoDetail = finder.castView(view, R.id.ll_01_baohuo_detail, "field 'mLl01BaohuoDetail'");
        view = finder.findRequiredView(source, R.id.tv_02_baohuo_detail, "field 'mTv02BaohuoDetail'");
        target.mTv02BaohuoDetail = finder.castView(view, R.id.tv_02_baohuo_detail, "field 'mTv02BaohuoDetail'");
        // The tzjg triple steps a float by 0.5; its value field has a caret watcher but no input
        // filter.
        view = finder.findRequiredView(source, R.id.tzjg_jian_adjust_detail, "field 'mTzjgJianAdjustDetail'");
        target.mTzjgJianAdjustDetail = finder.castView(view, R.id.tzjg_jian_adjust_detail, "field 'mTzjgJianAdjustDetail'");
        view = finder.findRequiredView(source, R.id.tzjg_value_adjust_detail, "field 'mTzjgValueAdjustDetail'");
        target.mTzjgValueAdjustDetail = finder.castView(view, R.id.tzjg_value_adjust_detail, "field 'mTzjgValueAdjustDetail'");
        view = finder.findRequiredView(source, R.id.tzjg_jia_adjust_detail, "field 'mTzjgJiaAdjustDetail'");
        target.mTzjgJiaAdjustDetail = finder.castView(view, R.id.tzjg_jia_adjust_detail, "field 'mTzjgJiaAdjustDetail'");
        // The tzkc triple steps by one. Its value field is the only one of the four that gets
        // LimitInputFilter.
        view = finder.findRequiredView(source, R.id.tzkc_jian_adjust_detail, "field 'mTzkcJianAdjustDetail'");
        target.mTzkcJianAdjustDetail = finder.castView(view, R.id.tzkc_jian_adjust_detail, "field 'mTzkcJianAdjustDetail'");
        view = finder.findRequiredView(source, R.id.tzkc_value_adjust_detail, "field 'mTzkcValueAdjustDetail'");
        target.mTzkcValueAdjustDetail = finder.castView(view, R.id.tzkc_value_adjust_detail, "field 'mTzkcValueAdjustDetail'");
        view = finder.findRequiredView(source, R.id.tzkc_jia_adjust_detail, "field 'mTzkcJiaAdjustDetail'");
        target.mTzkcJiaAdjustDetail = finder.castView(view, R.id.tzkc_jia_adjust_detail, "field 'mTzkcJiaAdjustDetail'");
        view = finder.findRequiredView(source, R.id.ll_03_baohuo, "field 'mLl03Baohuo'");
        target.mLl03Baohuo = finder.castView(view, R.id.ll_03_baohuo, "field 'mLl03Baohuo'");
        // The submit button; the activity's onClick routes it to setOneKeyAdjust, which reads all
        // four value fields.
        view = finder.findRequiredView(source, R.id.btn_tijiao_adjust_detali, "field 'mBtnTijiaoAdjustDetali'");
        target.mBtnTijiaoAdjustDetali = finder.castView(view, R.id.btn_tijiao_adjust_detali, "field 'mBtnTijiaoAdjustDetali'");
        // The product panel is bound last. It is made visible only when a search returns result
        // code zero.
        view = finder.findRequiredView(source, R.id.adjustment_have_info, "field 'mAdjustmentHaveInfo'");
        target.mAdjustmentHaveInfo = finder.castView(view, R.id.adjustment_have_info, "field 'mAdjustmentHaveInfo'");
    }

    /**
     * Clears every field that bind assigned, in the same order, so the activity no longer holds
     * the views. A listener that runs after this and reads a field would get null.
     */
    @Override public void unbind(T target) {
        target.mFindBackBaohuoDetail = null;
        target.mAdjustmentTvShopstore = null;
        target.mAdjustmentTvRecord = null;
        target.mEdtSaomiaoPromotion = null;
        target.mBtnAdjustPromotion = null;
        target.mAdjustmentNull = null;
        target.mAdjustmentSoftMessSearch = null;
        target.mAdjustmentTvShopname = null;
        target.mAdjustmentTvShopprice = null;
        target.mAdjustmentTvShoppifaPrice = null;
        target.mAdjustmentTvShopcode = null;
        target.mAdjustmentTvShopbricode = null;
        target.mAdjustmentTvShopGuige = null;
        target.mAdjustmentTvShopDanwei = null;
        target.mAdjustmentTvShopPeisongdanwei = null;
        target.mAdjustmentTvShopDantianxiaoliang = null;
        target.mAdjustmentTvShopBendianxiaoliang = null;
        target.mAdjustmentTvShopXiaxian = null;
        target.mAdjustmentTvShopKucun = null;
        target.mAdjustmentTvShopShangxian = null;
        target.mAdjustmentTvShopBeizhu = null;
        target.mTv01BaohuoDetail = null;
        target.mTzxxJianAdjustDetail = null;
        target.mTzxxValueAdjustDetail = null;
        target.mTzxxJiaAdjustDetail = null;
        target.mTzsxJianAdjustDetail = null;
        target.mTzsxValueAdjustDetail = null;
        target.mTzsxJiaAdjustDetail = null;
        target.mLl01BaohuoDetail = null;
        target.mTv02BaohuoDetail = null;
        target.mTzjgJianAdjustDetail = null;
        target.mTzjgValueAdjustDetail = null;
        target.mTzjgJiaAdjustDetail = null;
        target.mTzkcJianAdjustDetail = null;
        target.mTzkcValueAdjustDetail = null;
        target.mTzkcJiaAdjustDetail = null;
        target.mLl03Baohuo = null;
        target.mBtnTijiaoAdjustDetali = null;
        target.mAdjustmentHaveInfo = null;
      }
  }
