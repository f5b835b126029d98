/*
 * Attaches the views of OrderQueryEvaluteActivity's layout to its fields and routes the back and
 * submit clicks to the activity. bind looks up each view by id under source, stores it in the
 * matching field, and adds a click listener to the two clickable views. unbind later clears every
 * field that bind assigned. Both methods are meant to be called by Butter Knife, as
 * ButterKnife.bind(this) in the activity's onCreate does, so the fields are usable only between a
 * bind and the next unbind. Two views share one click handler, and onViewClicked tells them apart
 * by view id.
 */
package com.taldalin.app.shopkeeper.activity.orderquery;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylanix.takeout.merchant.R;

/**
 * The type bound T lets this binder also serve subclasses of the activity, since it only touches
 * fields and a method that the activity declares.
 */
public class OrderQueryEvaluteActivity$$ViewBinder<T extends com.taldalin.app.shopkeeper.activity.orderquery.OrderQueryEvaluteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception when the id is absent under source, and the
    // description string names the field and method in that error; a missing back button therefore
    // stops the whole bind rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.orderquery_back, "field 'mOrderqueryBack' and method 'onViewClicked'");
    // castView converts the found View to the field's declared type (a FrameLayout here) and
    // reports the same description if the layout uses a different view class.
    target.mOrderqueryBack = finder.castView(view, R.id.orderquery_back, "field 'mOrderqueryBack'");
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so a double tap
    // on back calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // From here on most views are bound without listeners; their text, checked state or rating is
    // read or set by the activity's own code.
    view = finder.findRequiredView(source, R.id.orderquery_tv_name, "field 'mOrderqueryTvName'");
    target.mOrderqueryTvName = finder.castView(view, R.id.orderquery_tv_name, "field 'mOrderqueryTvName'");
    view = finder.findRequiredView(source, R.id.orderquery_top, "field 'mOrderqueryTop'");
    target.mOrderqueryTop = finder.castView(view, R.id.orderquery_top, "field 'mOrderqueryTop'");
    view = finder.findRequiredView(source, R.id.rb_attitude, "field 'mRbAttitude'");
    target.mRbAttitude = finder.castView(view, R.id.rb_attitude, "field 'mRbAttitude'");
    view = finder.findRequiredView(source, R.id.rb_quality, "field 'mRbQuality'");
    target.mRbQuality = finder.castView(view, R.id.rb_quality, "field 'mRbQuality'");
    view = finder.findRequiredView(source, R.id.rb_aging, "field 'mRbAging'");
    target.mRbAging = finder.castView(view, R.id.rb_aging, "field 'mRbAging'");
    view = finder.findRequiredView(source, R.id.cb_good_service_attitude, "field 'mCbGoodServiceAttitude'");
    target.mCbGoodServiceAttitude = finder.castView(view, R.id.cb_good_service_attitude, "field 'mCbGoodServiceAttitude'");
    view = finder.findRequiredView(source, R.id.cb_bad_service_attitude, "field 'mCbBadServiceAttitude'");
    target.mCbBadServiceAttitude = finder.castView(view, R.id.cb_bad_service_attitude, "field 'mCbBadServiceAttitude'");
    view = finder.findRequiredView(source, R.id.cb_violent_discharge, "field 'mCbViolentDischarge'");
    target.mCbViolentDischarge = finder.castView(view, R.id.cb_violent_discharge, "field 'mCbViolentDischarge'");
    view = finder.findRequiredView(source, R.id.cb_Urged_the_seal, "field 'mCbUrgedTheSeal'");
    target.mCbUrgedTheSeal = finder.castView(view, R.id.cb_Urged_the_seal, "field 'mCbUrgedTheSeal'");
    view = finder.findRequiredView(source, R.id.cb_nocompliance_audit, "field 'mCbNocomplianceAudit'");
    target.mCbNocomplianceAudit = finder.castView(view, R.id.cb_nocompliance_audit, "field 'mCbNocomplianceAudit'");
    view = finder.findRequiredView(source, R.id.cb_product_good, "field 'mCbProductGood'");
    target.mCbProductGood = finder.castView(view, R.id.cb_product_good, "field 'mCbProductGood'");
    view = finder.findRequiredView(source, R.id.cb_less_goods, "field 'mCbLessGoods'");
    target.mCbLessGoods = finder.castView(view, R.id.cb_less_goods, "field 'mCbLessGoods'");
    view = finder.findRequiredView(source, R.id.cb_goods_damaged, "field 'mCbGoodsDamaged'");
    target.mCbGoodsDamaged = finder.castView(view, R.id.cb_goods_damaged, "field 'mCbGoodsDamaged'");
    view = finder.findRequiredView(source, R.id.cb_Logistics_box_dirty, "field 'mCbLogisticsBoxDirty'");
    target.mCbLogisticsBoxDirty = finder.castView(view, R.id.cb_Logistics_box_dirty, "field 'mCbLogisticsBoxDirty'");
    view = finder.findRequiredView(source, R.id.cb_spell_box, "field 'mCbSpellBox'");
    target.mCbSpellBox = finder.castView(view, R.id.cb_spell_box, "field 'mCbSpellBox'");
    view = finder.findRequiredView(source, R.id.cb_Insufficient_shelf_life, "field 'mCbInsufficientShelfLife'");
    target.mCbInsufficientShelfLife = finder.castView(view, R.id.cb_Insufficient_shelf_life, "field 'mCbInsufficientShelfLife'");
    view = finder.findRequiredView(source, R.id.cb_arrive_time_right, "field 'mCbArriveTimeRight'");
    target.mCbArriveTimeRight = finder.castView(view, R.id.cb_arrive_time_right, "field 'mCbArriveTimeRight'");
    view = finder.findRequiredView(source, R.id.cb_arrive_time_late, "field 'mCbArriveTimeLate'");
    target.mCbArriveTimeLate = finder.castView(view, R.id.cb_arrive_time_late, "field 'mCbArriveTimeLate'");
    view = finder.findRequiredView(source, R.id.cb_arrive_time_error, "field 'mCbArriveTimeError'");
    target.mCbArriveTimeError = finder.castView(view, R.id.cb_arrive_time_error, "field 'mCbArriveTimeError'");
    view = finder.findRequiredView(source, R.id.et_suggest, "field 'mEtSuggest'");
    target.mEtSuggest = finder.castView(view, R.id.et_suggest, "field 'mEtSuggest'");
    view = finder.findRequiredView(source, R.id.rlv, "field 'mRlv'");
    target.mRlv = finder.castView(view, R.id.rlv, "field 'mRlv'");
    // The submit button is the second view wired to onViewClicked; the activity's switch on view
    // id sends its clicks to the validation and request path.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
    // Debouncing here keeps a fast double tap on submit from starting two evaluation requests with
    // the same data.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // These labels and containers are shown or hidden by the activity when it displays an existing
    // evaluation, so they must exist in the layout even in edit mode.
    view = finder.findRequiredView(source, R.id.tv_attitude, "field 'mTvAttitude'");
    target.mTvAttitude = finder.castView(view, R.id.tv_attitude, "field 'mTvAttitude'");
    view = finder.findRequiredView(source, R.id.ll_attitude, "field 'mLlAttitude'");
    target.mLlAttitude = finder.castView(view, R.id.ll_attitude, "field 'mLlAttitude'");
    view = finder.findRequiredView(source, R.id.tv_quality, "field 'mTvQuality'");
    target.mTvQuality = finder.castView(view, R.id.tv_quality, "field 'mTvQuality'");
    view = finder.findRequiredView(source, R.id.ll_quality, "field 'mLlQuality'");
    target.mLlQuality = finder.castView(view, R.id.ll_quality, "field 'mLlQuality'");
    view = finder.findRequiredView(source, R.id.ll_quality1, "field 'mLlQuality1'");
    target.mLlQuality1 = finder.castView(view, R.id.ll_quality1, "field 'mLlQuality1'");
    view = finder.findRequiredView(source, R.id.tv_aging, "field 'mTvAging'");
    target.mTvAging = finder.castView(view, R.id.tv_aging, "field 'mTvAging'");
    view = finder.findRequiredView(source, R.id.ll_aging, "field 'mLlAging'");
    target.mLlAging = finder.castView(view, R.id.ll_aging, "field 'mLlAging'");
    view = finder.findRequiredView(source, R.id.tv_suggest, "field 'mTvSuggest'");
    target.mTvSuggest = finder.castView(view, R.id.tv_suggest, "field 'mTvSuggest'");
    view = finder.findRequiredView(source, R.id.tv_addImage, "field 'mTvAddImage'");
    target.mTvAddImage = finder.castView(view, R.id.tv_addImage, "field 'mTvAddImage'");
    view = finder.findRequiredView(source, R.id.tv_attitude_evaluate, "field 'mTvAttitudeEvaluate'");
    target.mTvAttitudeEvaluate = finder.castView(view, R.id.tv_attitude_evaluate, "field 'mTvAttitudeEvaluate'");
    view = finder.findRequiredView(source, R.id.tv_quality_evaluate, "field 'mTvQualityEvaluate'");
    target.mTvQualityEvaluate = finder.castView(view, R.id.tv_quality_evaluate, "field 'mTvQualityEvaluate'");
    view = finder.findRequiredView(source, R.id.tv_aging_evaluate, "field 'mTvAgingEvaluate'");
    target.mTvAgingEvaluate = finder.castView(view, R.id.tv_aging_evaluate, "field 'mTvAgingEvaluate'");
    view = finder.findRequiredView(source, R.id.ll_pstd2, "field 'mLlPstd2'");
    target.mLlPstd2 = finder.castView(view, R.id.ll_pstd2, "field 'mLlPstd2'");
  }

  /**
   * Clears each field that bind set, so the activity holds no view references after unbinding; the
   * click listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mOrderqueryBack = null;
    target.mOrderqueryTvName = null;
    target.mOrderqueryTop = null;
    target.mRbAttitude = null;
    target.mRbQuality = null;
    target.mRbAging = null;
    target.mCbGoodServiceAttitude = null;
    target.mCbBadServiceAttitude = null;
    target.mCbViolentDischarge = null;
    target.mCbUrgedTheSeal = null;
    target.mCbNocomplianceAudit = null;
    target.mCbProductGood = null;
    target.mCbLessGoods = null;
    target.mCbGoodsDamaged = null;
    target.mCbLogisticsBoxDirty = null;
    target.mCbSpellBox = null;
    target.mCbInsufficientShelfLife = null;
    target.mCbArriveTimeRight = null;
    target.mCbArriveTimeLate = null;
    target.mCbArriveTimeError = null;
    target.mEtSuggest = null;
    target.mRlv = null;
    target.mBtnSubmit = null;
    target.mTvAttitude = null;
    target.mLlAttitude = null;
    target.mTvQuality = null;
    target.mLlQuality = null;
    target.mLlQuality1 = null;
    target.mTvAging = null;
    target.mLlAging = null;
    target.mTvSuggest = null;
    target.mTvAddImage = null;
    target.mTvAttitudeEvaluate = null;
    target.mTvQualityEvaluate = null;
    target.mTvAgingEvaluate = null;
    target.mLlPstd2 = null;
  }
}
