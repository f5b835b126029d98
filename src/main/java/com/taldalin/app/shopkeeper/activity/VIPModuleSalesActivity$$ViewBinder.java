/*
 * Copies view references from an inflated layout into the fields of a VIPModuleSalesActivity, and
 * later clears them. bind looks up each of the 43 view ids in turn through the ButterKnife Finder,
 * checks that the view exists and has the field's type, and stores it directly in the target's
 * field. unbind sets the same 43 fields back to null. The ids, field names and order match the
 * @Bind annotations on the activity one for one, so a field added, removed or retyped there must
 * be changed in both methods here too.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * T is bounded by VIPModuleSalesActivity so the assignments below can reach its fields directly.
 * That only compiles because this binder sits in the same package and the fields are
 * package-private rather than private.
 */
public class VIPModuleSalesActivity$$ViewBinder<T extends VIPModuleSalesActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife calls this when the activity binds itself. For ButterKnife.bind(this), as in
   * onCreate, source is the activity, so its content view must already be set or every lookup
   * below fails.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable is reused for every lookup. Each value is consumed by the castView
    // on the very next line, so nothing depends on what it held before.
    View view;
    // findRequiredView fails fast: if the id is absent from the layout, it throws an
    // IllegalStateException whose message includes the quoted description. That description must
    // therefore name the real field, here mFindBack, for the error to point the right way.
    view = finder.findRequiredView(source, R.id.find_back_vip_module_sales, "field 'mFindBack'");
    // castView takes its target type from the field being assigned, FrameLayout here, and throws
    // an IllegalStateException if the found view is of another class. Changing a widget's class in
    // the layout without changing the field's type breaks binding at this line.
    target.mFindBack = finder.castView(view, R.id.find_back_vip_module_sales, "field 'mFindBack'");
    view = finder.findRequiredView(source, R.id.day_vip_module_sales, "field 'mDay'");
    target.mDay = finder.castView(view, R.id.day_vip_module_sales, "field 'mDay'");
    view = finder.findRequiredView(source, R.id.ll_day_vip_module_sales, "field 'mLlDay'");
    target.mLlDay = finder.castView(view, R.id.ll_day_vip_module_sales, "field 'mLlDay'");
    view = finder.findRequiredView(source, R.id.month_vip_module_sales, "field 'mMonth'");
    target.mMonth = finder.castView(view, R.id.month_vip_module_sales, "field 'mMonth'");
    view = finder.findRequiredView(source, R.id.ll_month_vip_module_sales, "field 'mLlMonth'");
    target.mLlMonth = finder.castView(view, R.id.ll_month_vip_module_sales, "field 'mLlMonth'");
    view = finder.findRequiredView(source, R.id.ll_day_detail_vip_module_sales, "field 'mLlDayDetail'");
    target.mLlDayDetail = finder.castView(view, R.id.ll_day_detail_vip_module_sales, "field 'mLlDayDetail'");
    view = finder.findRequiredView(source, R.id.ll_month_detail_vip_module_sales, "field 'mLlMonthDetail'");
    target.mLlMonthDetail = finder.castView(view, R.id.ll_month_detail_vip_module_sales, "field 'mLlMonthDetail'");
    // The next eighteen lookups fill three day rows of six TextViews each. SaleDay carries no
    // suffix, then 1 and 2, while the other five fields are suffixed 0, 1 and 2. Any missing id
    // throws here, before setData can ever run.
    view = finder.findRequiredView(source, R.id.SaleDay_vip_module_sales, "field 'mSaleDay'");
    target.mSaleDay = finder.castView(view, R.id.SaleDay_vip_module_sales, "field 'mSaleDay'");
    view = finder.findRequiredView(source, R.id.MemberSaleMoney0_vip_module_sales, "field 'mMemberSaleMoney0'");
    target.mMemberSaleMoney0 = finder.castView(view, R.id.MemberSaleMoney0_vip_module_sales, "field 'mMemberSaleMoney0'");
    view = finder.findRequiredView(source, R.id.MemberSaleRatio0_vip_module_sales, "field 'mMemberSaleRatio0'");
    target.mMemberSaleRatio0 = finder.castView(view, R.id.MemberSaleRatio0_vip_module_sales, "field 'mMemberSaleRatio0'");
    view = finder.findRequiredView(source, R.id.MemberCome0_vip_module_sales, "field 'mMemberCome0'");
    target.mMemberCome0 = finder.castView(view, R.id.MemberCome0_vip_module_sales, "field 'mMemberCome0'");
    view = finder.findRequiredView(source, R.id.MemberComeRatio0_vip_module_sales, "field 'mMemberComeRatio0'");
    target.mMemberComeRatio0 = finder.castView(view, R.id.MemberComeRatio0_vip_module_sales, "field 'mMemberComeRatio0'");
    view = finder.findRequiredView(source, R.id.BaoHuoScore0_vip_module_sales, "field 'mBaoHuoScore0'");
    target.mBaoHuoScore0 = finder.castView(view, R.id.BaoHuoScore0_vip_module_sales, "field 'mBaoHuoScore0'");
    view = finder.findRequiredView(source, R.id.SaleDay1_vip_module_sales, "field 'mSaleDay1'");
    target.mSaleDay1 = finder.castView(view, R.id.SaleDay1_vip_module_sales, "field 'mSaleDay1'");
    view = finder.findRequiredView(source, R.id.MemberSaleMoney1_vip_module_sales, "field 'mMemberSaleMoney1'");
    target.mMemberSaleMoney1 = finder.castView(view, R.id.MemberSaleMoney1_vip_module_sales, "field 'mMemberSaleMoney1'");
    view = finder.findRequiredView(source, R.id.MemberSaleRatio1_vip_module_sales, "field 'mMemberSaleRatio1'");
    target.mMemberSaleRatio1 = finder.castView(view, R.id.MemberSaleRatio1_vip_module_sales, "field 'mMemberSaleRatio1'");
    view = finder.findRequiredView(source, R.id.MemberCome1_vip_module_sales, "field 'mMemberCome1'");
    target.mMemberCome1 = finder.castView(view, R.id.MemberCome1_vip_module_sales, "field 'mMemberCome1'");
    view = finder.findRequiredView(source, R.id.MemberComeRatio1_vip_module_sales, "field 'mMemberComeRatio1'");
    target.mMemberComeRatio1 = finder.castView(view, R.id.MemberComeRatio1_vip_module_sales, "field 'mMemberComeRatio1'");
    view = finder.findRequiredView(source, R.id.BaoHuoScore1_vip_module_sales, "field 'mBaoHuoScore1'");
    target.mBaoHuoScore1 = finder.castView(view, R.id.BaoHuoScore1_vip_module_sales, "field 'mBaoHuoScore1'");
    view = finder.findRequiredView(source, R.id.SaleDay2_vip_module_sales, "field 'mSaleDay2'");
    target.mSaleDay2 = finder.castView(view, R.id.SaleDay2_vip_module_sales, "field 'mSaleDay2'");
    view = finder.findRequiredView(source, R.id.MemberSaleMoney2_vip_module_sales, "field 'mMemberSaleMoney2'");
    target.mMemberSaleMoney2 = finder.castView(view, R.id.MemberSaleMoney2_vip_module_sales, "field 'mMemberSaleMoney2'");
    view = finder.findRequiredView(source, R.id.MemberSaleRatio2_vip_module_sales, "field 'mMemberSaleRatio2'");
    target.mMemberSaleRatio2 = finder.castView(view, R.id.MemberSaleRatio2_vip_module_sales, "field 'mMemberSaleRatio2'");
    view = finder.findRequiredView(source, R.id.MemberCome2_vip_module_sales, "field 'mMemberCome2'");
    target.mMemberCome2 = finder.castView(view, R.id.MemberCome2_vip_module_sales, "field 'mMemberCome2'");
    view = finder.findRequiredView(source, R.id.MemberComeRatio2_vip_module_sales, "field 'mMemberComeRatio2'");
    target.mMemberComeRatio2 = finder.castView(view, R.id.MemberComeRatio2_vip_module_sales, "field 'mMemberComeRatio2'");
    view = finder.findRequiredView(source, R.id.BaoHuoScore2_vip_module_sales, "field 'mBaoHuoScore2'");
    target.mBaoHuoScore2 = finder.castView(view, R.id.BaoHuoScore2_vip_module_sales, "field 'mBaoHuoScore2'");
    // The last eighteen lookups bind three month groups: unsuffixed, Sy and Hbzz. Each group has
    // SaleMonth, MemberSaleMoney, MemberCome, BaoHuoScore, MemberNum and an rjcs field.
    view = finder.findRequiredView(source, R.id.SaleMonth_vip_module_sales, "field 'mSaleMonth'");
    target.mSaleMonth = finder.castView(view, R.id.SaleMonth_vip_module_sales, "field 'mSaleMonth'");
    view = finder.findRequiredView(source, R.id.MemberSaleMoney_vip_module_sales, "field 'mMemberSaleMoney'");
    target.mMemberSaleMoney = finder.castView(view, R.id.MemberSaleMoney_vip_module_sales, "field 'mMemberSaleMoney'");
    view = finder.findRequiredView(source, R.id.MemberCome_vip_module_sales, "field 'mMemberCome'");
    target.mMemberCome = finder.castView(view, R.id.MemberCome_vip_module_sales, "field 'mMemberCome'");
    view = finder.findRequiredView(source, R.id.BaoHuoScore_vip_module_sales, "field 'mBaoHuoScore'");
    target.mBaoHuoScore = finder.castView(view, R.id.BaoHuoScore_vip_module_sales, "field 'mBaoHuoScore'");
    view = finder.findRequiredView(source, R.id.MemberNum_vip_module_sales, "field 'mMemberNum'");
    target.mMemberNum = finder.castView(view, R.id.MemberNum_vip_module_sales, "field 'mMemberNum'");
    view = finder.findRequiredView(source, R.id.SaleMonth_sy_vip_module_sales, "field 'mSaleMonthSy'");
    target.mSaleMonthSy = finder.castView(view, R.id.SaleMonth_sy_vip_module_sales, "field 'mSaleMonthSy'");
    view = finder.findRequiredView(source, R.id.Member_rjcs_vip_module_sales, "field 'mMemberRjcs'");
    target.mMemberRjcs = finder.castView(view, R.id.Member_rjcs_vip_module_sales, "field 'mMemberRjcs'");
    view = finder.findRequiredView(source, R.id.MemberSaleMoney_sy_vip_module_sales, "field 'mMemberSaleMoneySy'");
    target.mMemberSaleMoneySy = finder.castView(view, R.id.MemberSaleMoney_sy_vip_module_sales, "field 'mMemberSaleMoneySy'");
    view = finder.findRequiredView(source, R.id.MemberCome_sy_vip_module_sales, "field 'mMemberComeSy'");
    target.mMemberComeSy = finder.castView(view, R.id.MemberCome_sy_vip_module_sales, "field 'mMemberComeSy'");
    view = finder.findRequiredView(source, R.id.BaoHuoScore_sy_vip_module_sales, "field 'mBaoHuoScoreSy'");
    target.mBaoHuoScoreSy = finder.castView(view, R.id.BaoHuoScore_sy_vip_module_sales, "field 'mBaoHuoScoreSy'");
    // The order interleaves the groups, with mSaleMonthHbzz bound among the Sy fields. Each lookup
    // is independent, so order only decides which missing id is reported first.
    view = finder.findRequiredView(source, R.id.SaleMonth_hbzz_vip_module_sales, "field 'mSaleMonthHbzz'");
    target.mSaleMonthHbzz = finder.castView(view, R.id.SaleMonth_hbzz_vip_module_sales, "field 'mSaleMonthHbzz'");
    view = finder.findRequiredView(source, R.id.MemberNum_sy_vip_module_sales, "field 'mMemberNumSy'");
    target.mMemberNumSy = finder.castView(view, R.id.MemberNum_sy_vip_module_sales, "field 'mMemberNumSy'");
    // This id begins with a lowercase member, while its siblings begin with Member. Resource ids
    // are case-sensitive, so the layout must use exactly this spelling.
    view = finder.findRequiredView(source, R.id.member_rjcs_sy_vip_module_sales, "field 'mMemberRjcsSy'");
    target.mMemberRjcsSy = finder.castView(view, R.id.member_rjcs_sy_vip_module_sales, "field 'mMemberRjcsSy'");
    view = finder.findRequiredView(source, R.id.MemberSaleMoney_hbzz_vip_module_sales, "field 'mMemberSaleMoneyHbzz'");
    target.mMemberSaleMoneyHbzz = finder.castView(view, R.id.MemberSaleMoney_hbzz_vip_module_sales, "field 'mMemberSaleMoneyHbzz'");
    view = finder.findRequiredView(source, R.id.MemberCome_hbzz_vip_module_sales, "field 'mMemberComeHbzz'");
    target.mMemberComeHbzz = finder.castView(view, R.id.MemberCome_hbzz_vip_module_sales, "field 'mMemberComeHbzz'");
    view = finder.findRequiredView(source, R.id.BaoHuoScore_hbzz_vip_module_sales, "field 'mBaoHuoScoreHbzz'");
    target.mBaoHuoScoreHbzz = finder.castView(view, R.id.BaoHuoScore_hbzz_vip_module_sales, "field 'mBaoHuoScoreHbzz'");
    view = finder.findRequiredView(source, R.id.MemberNum_hbzz_vip_module_sales, "field 'mMemberNumHbzz'");
    target.mMemberNumHbzz = finder.castView(view, R.id.MemberNum_hbzz_vip_module_sales, "field 'mMemberNumHbzz'");
    view = finder.findRequiredView(source, R.id.Member_rjcs_hbzz_vip_module_sales, "field 'mMemberRjcsHbzz'");
    // This is the last of the 43 lookups; only once it succeeds can onCreate attach listeners to
    // the bound fields.
    target.mMemberRjcsHbzz = finder.castView(view, R.id.Member_rjcs_hbzz_vip_module_sales, "field 'mMemberRjcsHbzz'");
  }

  /**
   * Reverses bind by dropping every stored view reference, one line per field, in the same order
   * bind used. It touches only the target's fields, not the views. Any code that reads these
   * fields afterwards, such as a late setData or onClick, gets a NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.mFindBack = null;
    target.mDay = null;
    target.mLlDay = null;
    target.mMonth = null;
    target.mLlMonth = null;
    target.mLlDayDetail = null;
    target.mLlMonthDetail = null;
    target.mSaleDay = null;
    target.mMemberSaleMoney0 = null;
    target.mMemberSaleRatio0 = null;
    target.mMemberCome0 = null;
    target.mMemberComeRatio0 = null;
    target.mBaoHuoScore0 = null;
    target.mSaleDay1 = null;
    target.mMemberSaleMoney1 = null;
    target.mMemberSaleRatio1 = null;
    target.mMemberCome1 = null;
    target.mMemberComeRatio1 = null;
    target.mBaoHuoScore1 = null;
    target.mSaleDay2 = null;
    target.mMemberSaleMoney2 = null;
    target.mMemberSaleRatio2 = null;
    target.mMemberCome2 = null;
    target.mMemberComeRatio2 = null;
    target.mBaoHuoScore2 = null;
    target.mSaleMonth = null;
    target.mMemberSaleMoney = null;
    target.mMemberCome = null;
    target.mBaoHuoScore = null;
    target.mMemberNum = null;
    target.mSaleMonthSy = null;
    target.mMemberRjcs = null;
    target.mMemberSaleMoneySy = null;
    target.mMemberComeSy = null;
    target.mBaoHuoScoreSy = null;
    target.mSaleMonthHbzz = null;
    target.mMemberNumSy = null;
    target.mMemberRjcsSy = null;
    target.mMemberSaleMoneyHbzz = null;
    target.mMemberComeHbzz = null;
    target.mBaoHuoScoreHbzz = null;
    target.mMemberNumHbzz = null;
    target.mMemberRjcsHbzz = null;
  }
}
