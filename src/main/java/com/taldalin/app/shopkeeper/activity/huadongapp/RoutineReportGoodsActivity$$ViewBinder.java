/*
 * Binds the views of RoutineReportGoodsActivity's layout to the activity's fields, and later
 * releases them. bind looks up each required view by resource id through the ButterKnife Finder,
 * casts it to the field's declared type and stores it on the target. The search button and the
 * back frame also get a debounced click listener that forwards to target.onViewClicked. unbind
 * sets the same fields back to null. A target must therefore be bound before its view fields are
 * read, and its fields are null again after unbind.
 */
package com.taldalin.app.shopkeeper.activity.huadongapp;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylanix.takeout.merchant.R;

/**
 * The type parameter lets one binder fill the annotated fields of RoutineReportGoodsActivity or of
 * any subclass of it, because every field is reached through the target reference.
 */
public class RoutineReportGoodsActivity$$ViewBinder<T extends com.taldalin.app.shopkeeper.activity.huadongapp.RoutineReportGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable holds each found view until it is cast and stored. Each lookup is
    // independent of the others, so the order of the pairs below has no effect on the result.
    View view;
    // The scan EditText carries the right-hand drawable that the activity's touch listener treats
    // as the scan button.
    view = finder.findRequiredView(source, R.id.activity_routinereportgoods_edt_scan, "field 'mActivityRoutinereportgoodsEdtScan'");
    target.mActivityRoutinereportgoodsEdtScan = finder.castView(view, R.id.activity_routinereportgoods_edt_scan, "field 'mActivityRoutinereportgoodsEdtScan'");
    view = finder.findRequiredView(source, R.id.activity_routinereportgoods_btn_record, "field 'mActivityRoutinereportgoodsBtnRecord'");
    target.mActivityRoutinereportgoodsBtnRecord = finder.castView(view, R.id.activity_routinereportgoods_btn_record, "field 'mActivityRoutinereportgoodsBtnRecord'");
    view = finder.findRequiredView(source, R.id.activity_routinereportgoods_btn_suggest, "field 'mActivityRoutinereportgoodsBtnSuggest'");
    target.mActivityRoutinereportgoodsBtnSuggest = finder.castView(view, R.id.activity_routinereportgoods_btn_suggest, "field 'mActivityRoutinereportgoodsBtnSuggest'");
    view = finder.findRequiredView(source, R.id.activity_routinereportgoods_tv_goodsname, "field 'mActivityRoutinereportgoodsTvGoodsname'");
    target.mActivityRoutinereportgoodsTvGoodsname = finder.castView(view, R.id.activity_routinereportgoods_tv_goodsname, "field 'mActivityRoutinereportgoodsTvGoodsname'");
    view = finder.findRequiredView(source, R.id.activity_routinereportgoods_tv_goodscode, "field 'mActivityRoutinereportgoodsTvGoodscode'");
    target.mActivityRoutinereportgoodsTvGoodscode = finder.castView(view, R.id.activity_routinereportgoods_tv_goodscode, "field 'mActivityRoutinereportgoodsTvGoodscode'");
    view = finder.findRequiredView(source, R.id.activity_routinereportgoods_tv_unit2, "field 'mActivityRoutinereportgoodsTvUnit2'");
    target.mActivityRoutinereportgoodsTvUnit2 = finder.castView(view, R.id.activity_routinereportgoods_tv_unit2, "field 'mActivityRoutinereportgoodsTvUnit2'");
    view = finder.findRequiredView(source, R.id.activity_routinereportgoods_tv_todaysale, "field 'mActivityRoutinereportgoodsTvTodaysale'");
    target.mActivityRoutinereportgoodsTvTodaysale = finder.castView(view, R.id.activity_routinereportgoods_tv_todaysale, "field 'mActivityRoutinereportgoodsTvTodaysale'");
    view = finder.findRequiredView(source, R.id.activity_routinereportgoods_tv_monthsale, "field 'mActivityRoutinereportgoodsTvMonthsale'");
    target.mActivityRoutinereportgoodsTvMonthsale = finder.castView(view, R.id.activity_routinereportgoods_tv_monthsale, "field 'mActivityRoutinereportgoodsTvMonthsale'");
    view = finder.findRequiredView(source, R.id.activity_routinereportgoods_tv_storetime2, "field 'mActivityRoutinereportgoodsTvStoretime2'");
    target.mActivityRoutinereportgoodsTvStoretime2 = finder.castView(view, R.id.activity_routinereportgoods_tv_storetime2, "field 'mActivityRoutinereportgoodsTvStoretime2'");
    view = finder.findRequiredView(source, R.id.activity_routinereportgoods_tv_inputprice, "field 'mActivityRoutinereportgoodsTvInputprice'");
    target.mActivityRoutinereportgoodsTvInputprice = finder.castView(view, R.id.activity_routinereportgoods_tv_inputprice, "field 'mActivityRoutinereportgoodsTvInputprice'");
    view = finder.findRequiredView(source, R.id.activity_routinereportgoods_tv_currentstore, "field 'mActivityRoutinereportgoodsTvCurrentstore'");
    target.mActivityRoutinereportgoodsTvCurrentstore = finder.castView(view, R.id.activity_routinereportgoods_tv_currentstore, "field 'mActivityRoutinereportgoodsTvCurrentstore'");
    view = finder.findRequiredView(source, R.id.activity_routinereportgoods_tv_suggestreport, "field 'mActivityRoutinereportgoodsTvSuggestreport'");
    target.mActivityRoutinereportgoodsTvSuggestreport = finder.castView(view, R.id.activity_routinereportgoods_tv_suggestreport, "field 'mActivityRoutinereportgoodsTvSuggestreport'");
    view = finder.findRequiredView(source, R.id.activity_routinereportgoods_tv_havereport, "field 'mActivityRoutinereportgoodsTvHavereport'");
    target.mActivityRoutinereportgoodsTvHavereport = finder.castView(view, R.id.activity_routinereportgoods_tv_havereport, "field 'mActivityRoutinereportgoodsTvHavereport'");
    view = finder.findRequiredView(source, R.id.hubei_shop_suggest_report, "field 'mHubeiShopSuggestReport'");
    target.mHubeiShopSuggestReport = finder.castView(view, R.id.hubei_shop_suggest_report, "field 'mHubeiShopSuggestReport'");
    // The quantity field: the activity's key listener submits its text when Enter is pressed.
    view = finder.findRequiredView(source, R.id.activity_routinereportgoods_edt_inputtoreport, "field 'mActivityRoutinereportgoodsEdtInputtoreport'");
    target.mActivityRoutinereportgoodsEdtInputtoreport = finder.castView(view, R.id.activity_routinereportgoods_edt_inputtoreport, "field 'mActivityRoutinereportgoodsEdtInputtoreport'");
    // A container that the activity shows while a product is displayed and hides when the details
    // are cleared.
    view = finder.findRequiredView(source, R.id.activity_routinereportgoods_ll_morethan7, "field 'mActivityRoutinereportgoodsLlMorethan7'");
    target.mActivityRoutinereportgoodsLlMorethan7 = finder.castView(view, R.id.activity_routinereportgoods_ll_morethan7, "field 'mActivityRoutinereportgoodsLlMorethan7'");
    view = finder.findRequiredView(source, R.id.activity_routinereportgoods_tv_atload, "field 'mActivityRoutinereportgoodsTvAtload'");
    target.mActivityRoutinereportgoodsTvAtload = finder.castView(view, R.id.activity_routinereportgoods_tv_atload, "field 'mActivityRoutinereportgoodsTvAtload'");
    view = finder.findRequiredView(source, R.id.activity_routinereportgoods_tv_arrive, "field 'mActivityRoutinereportgoodsTvArrive'");
    target.mActivityRoutinereportgoodsTvArrive = finder.castView(view, R.id.activity_routinereportgoods_tv_arrive, "field 'mActivityRoutinereportgoodsTvArrive'");
    // The seven title, orod, sale and destory groups form columns 1 to 7 of the history table.
    // Column n is filled by the activity from the reply row whose day offset is -n, and it is
    // highlighted when the reply's selected column is -n.
    view = finder.findRequiredView(source, R.id.title1, "field 'mTitle1'");
    target.mTitle1 = finder.castView(view, R.id.title1, "field 'mTitle1'");
    view = finder.findRequiredView(source, R.id.title2, "field 'mTitle2'");
    target.mTitle2 = finder.castView(view, R.id.title2, "field 'mTitle2'");
    view = finder.findRequiredView(source, R.id.title3, "field 'mTitle3'");
    target.mTitle3 = finder.castView(view, R.id.title3, "field 'mTitle3'");
    view = finder.findRequiredView(source, R.id.title4, "field 'mTitle4'");
    target.mTitle4 = finder.castView(view, R.id.title4, "field 'mTitle4'");
    view = finder.findRequiredView(source, R.id.title5, "field 'mTitle5'");
    target.mTitle5 = finder.castView(view, R.id.title5, "field 'mTitle5'");
    view = finder.findRequiredView(source, R.id.title6, "field 'mTitle6'");
    target.mTitle6 = finder.castView(view, R.id.title6, "field 'mTitle6'");
    view = finder.findRequiredView(source, R.id.title7, "field 'mTitle7'");
    target.mTitle7 = finder.castView(view, R.id.title7, "field 'mTitle7'");
    view = finder.findRequiredView(source, R.id.orod1, "field 'mOrod1'");
    target.mOrod1 = finder.castView(view, R.id.orod1, "field 'mOrod1'");
    view = finder.findRequiredView(source, R.id.orod2, "field 'mOrod2'");
    target.mOrod2 = finder.castView(view, R.id.orod2, "field 'mOrod2'");
    view = finder.findRequiredView(source, R.id.orod3, "field 'mOrod3'");
    target.mOrod3 = finder.castView(view, R.id.orod3, "field 'mOrod3'");
    view = finder.findRequiredView(source, R.id.orod4, "field 'mOrod4'");
    target.mOrod4 = finder.castView(view, R.id.orod4, "field 'mOrod4'");
    view = finder.findRequiredView(source, R.id.orod5, "field 'mOrod5'");
    target.mOrod5 = finder.castView(view, R.id.orod5, "field 'mOrod5'");
    view = finder.findRequiredView(source, R.id.orod6, "field 'mOrod6'");
    target.mOrod6 = finder.castView(view, R.id.orod6, "field 'mOrod6'");
    view = finder.findRequiredView(source, R.id.orod7, "field 'mOrod7'");
    target.mOrod7 = finder.castView(view, R.id.orod7, "field 'mOrod7'");
    // Sale cells of the seven columns; the activity writes each reply row's sale quantity into the
    // matching cell.
    view = finder.findRequiredView(source, R.id.sale1, "field 'mSale1'");
    target.mSale1 = finder.castView(view, R.id.sale1, "field 'mSale1'");
    view = finder.findRequiredView(source, R.id.sale2, "field 'mSale2'");
    target.mSale2 = finder.castView(view, R.id.sale2, "field 'mSale2'");
    view = finder.findRequiredView(source, R.id.sale3, "field 'mSale3'");
    target.mSale3 = finder.castView(view, R.id.sale3, "field 'mSale3'");
    view = finder.findRequiredView(source, R.id.sale4, "field 'mSale4'");
    target.mSale4 = finder.castView(view, R.id.sale4, "field 'mSale4'");
    view = finder.findRequiredView(source, R.id.sale5, "field 'mSale5'");
    target.mSale5 = finder.castView(view, R.id.sale5, "field 'mSale5'");
    view = finder.findRequiredView(source, R.id.sale6, "field 'mSale6'");
    target.mSale6 = finder.castView(view, R.id.sale6, "field 'mSale6'");
    view = finder.findRequiredView(source, R.id.sale7, "field 'mSale7'");
    target.mSale7 = finder.castView(view, R.id.sale7, "field 'mSale7'");
    // Destory cells of the seven columns; the activity writes each reply row's loss quantity here.
    view = finder.findRequiredView(source, R.id.destory1, "field 'mDestory1'");
    target.mDestory1 = finder.castView(view, R.id.destory1, "field 'mDestory1'");
    view = finder.findRequiredView(source, R.id.destory2, "field 'mDestory2'");
    target.mDestory2 = finder.castView(view, R.id.destory2, "field 'mDestory2'");
    view = finder.findRequiredView(source, R.id.destory3, "field 'mDestory3'");
    target.mDestory3 = finder.castView(view, R.id.destory3, "field 'mDestory3'");
    view = finder.findRequiredView(source, R.id.destory4, "field 'mDestory4'");
    target.mDestory4 = finder.castView(view, R.id.destory4, "field 'mDestory4'");
    view = finder.findRequiredView(source, R.id.destory5, "field 'mDestory5'");
    target.mDestory5 = finder.castView(view, R.id.destory5, "field 'mDestory5'");
    view = finder.findRequiredView(source, R.id.destory6, "field 'mDestory6'");
    target.mDestory6 = finder.castView(view, R.id.destory6, "field 'mDestory6'");
    view = finder.findRequiredView(source, R.id.destory7, "field 'mDestory7'");
    target.mDestory7 = finder.castView(view, R.id.destory7, "field 'mDestory7'");
    // The description names both the field and the click method, so a failed lookup reports that
    // the handler could not be attached either.
    view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = finder.castView(view, R.id.tv_search, "field 'mTvSearch'");
    ((View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled on the main thread, so a quick double tap on search starts only one lookup.
        @Override
        public void doClick(
          View p0
        ) {
          // Passes the clicked view on, so onViewClicked can choose its action from the view id.
          target.onViewClicked(p0);
        }
      });
    // The back frame gets the same handler as the search button; onViewClicked tells the two apart
    // only by id.
    view = finder.findRequiredView(source, R.id.find_back_baohuo_record, "field 'mFindBackBaohuoRecord' and method 'onViewClicked'");
    target.mFindBackBaohuoRecord = finder.castView(view, R.id.find_back_baohuo_record, "field 'mFindBackBaohuoRecord'");
    ((View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        // Same debounced forwarding as the search button, so a double tap on back calls finish
        // only once per debounce cycle.
        @Override
        public void doClick(
          View p0
        ) {
          // The back frame's id selects the branch in onViewClicked that calls finish.
          target.onViewClicked(p0);
        }
      });
    // The row that holds the code input and search button; the activity hides it when a product
    // code arrives with the launching intent.
    view = finder.findRequiredView(source, R.id.LinearLayout, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.LinearLayout, "field 'mLinearLayout'");
  }

  /**
   * Releases the references set in bind, field for field and in the same order. The click
   * listeners set in bind stay on their views; only the fields of the target are cleared.
   */
  @Override
  public void unbind(T target) {
    // After this the activity's view fields are null, so any later callback that touches a view
    // field would find null.
    target.mActivityRoutinereportgoodsEdtScan = null;
    target.mActivityRoutinereportgoodsBtnRecord = null;
    target.mActivityRoutinereportgoodsBtnSuggest = null;
    target.mActivityRoutinereportgoodsTvGoodsname = null;
    target.mActivityRoutinereportgoodsTvGoodscode = null;
    target.mActivityRoutinereportgoodsTvUnit2 = null;
    target.mActivityRoutinereportgoodsTvTodaysale = null;
    target.mActivityRoutinereportgoodsTvMonthsale = null;
    target.mActivityRoutinereportgoodsTvStoretime2 = null;
    target.mActivityRoutinereportgoodsTvInputprice = null;
    target.mActivityRoutinereportgoodsTvCurrentstore = null;
    target.mActivityRoutinereportgoodsTvSuggestreport = null;
    target.mActivityRoutinereportgoodsTvHavereport = null;
    target.mHubeiShopSuggestReport = null;
    target.mActivityRoutinereportgoodsEdtInputtoreport = null;
    target.mActivityRoutinereportgoodsLlMorethan7 = null;
    target.mActivityRoutinereportgoodsTvAtload = null;
    target.mActivityRoutinereportgoodsTvArrive = null;
    target.mTitle1 = null;
    target.mTitle2 = null;
    target.mTitle3 = null;
    target.mTitle4 = null;
    target.mTitle5 = null;
    target.mTitle6 = null;
    target.mTitle7 = null;
    target.mOrod1 = null;
    target.mOrod2 = null;
    target.mOrod3 = null;
    target.mOrod4 = null;
    target.mOrod5 = null;
    target.mOrod6 = null;
    target.mOrod7 = null;
    target.mSale1 = null;
    target.mSale2 = null;
    target.mSale3 = null;
    target.mSale4 = null;
    target.mSale5 = null;
    target.mSale6 = null;
    target.mSale7 = null;
    target.mDestory1 = null;
    target.mDestory2 = null;
    target.mDestory3 = null;
    target.mDestory4 = null;
    target.mDestory5 = null;
    target.mDestory6 = null;
    target.mDestory7 = null;
    // The two clickable views are cleared like the others; their listeners are not detached here.
    target.mTvSearch = null;
    target.mFindBackBaohuoRecord = null;
    target.mLinearLayout = null;
  }
}
