/*
 * Connects the order detail layout to its activity. bind looks up each of the twenty-seven views
 * by id in source, casts it to the declared field type and stores it on target. For the eight
 * clickable views it also attaches a listener that forwards to target.onViewClicked. unbind clears
 * the same fields again. The ids and field names here must stay in step with the @Bind fields and
 * the @OnClick list in OrderQueryDetailActivity, and with the layout; a renamed field or a removed
 * view shows up here rather than where the view is used.
 */
package com.taldalin.app.shopkeeper.activity.orderquery;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylanix.takeout.merchant.R;

/**
 * The type bound lets bind assign the package-visible fields of OrderQueryDetailActivity, or of
 * any subclass, directly without reflection.
 */
public class OrderQueryDetailActivity$$ViewBinder<T extends com.taldalin.app.shopkeeper.activity.orderquery.OrderQueryDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so a layout that lacks any listed id makes findRequiredView fail,
     * with that entry's description in the message, rather than leaving a field null for the
     * activity to trip over later.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; the listeners capture target, which is why it is
        // final, and never this shared variable.
        View view;
        // The description names both the field and onViewClicked because this view serves both;
        // the text only appears if the lookup fails.
        view = finder.findRequiredView(source, R.id.orderquerydetail_back, "field 'mOrderquerydetailBack' and method 'onViewClicked'");
        // castView converts to the field's declared type, FrameLayout here, so a layout element of
        // a different class fails at this point instead of at first use.
        target.mOrderquerydetailBack = finder.castView(view, R.id.orderquerydetail_back, "field 'mOrderquerydetailBack'");
        // The debouncing base class drops a second click that arrives before the main thread has
        // handled the first, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view; onViewClicked switches on its id, so all eight clickable
                // views share that one handler.
                target.onViewClicked(p0);
            }
        });
        // Views without a click method get only the lookup and cast, with no listener.
        view = finder.findRequiredView(source, R.id.orderquerydetail_tv_name, "field 'mOrderquerydetailTvName'");
        target.mOrderquerydetailTvName = finder.castView(view, R.id.orderquerydetail_tv_name, "field 'mOrderquerydetailTvName'");
        view = finder.findRequiredView(source, R.id.orderquerydetail_tv_logic, "field 'mOrderquerydetailTvLogic'");
        target.mOrderquerydetailTvLogic = finder.castView(view, R.id.orderquerydetail_tv_logic, "field 'mOrderquerydetailTvLogic'");
        view = finder.findRequiredView(source, R.id.orderquerydetail_tv_arricetime, "field 'mOrderquerydetailTvArricetime'");
        target.mOrderquerydetailTvArricetime = finder.castView(view, R.id.orderquerydetail_tv_arricetime, "field 'mOrderquerydetailTvArricetime'");
        view = finder.findRequiredView(source, R.id.orderquerydetail_type2, "field 'mOrderquerydetailType2'");
        target.mOrderquerydetailType2 = finder.castView(view, R.id.orderquerydetail_type2, "field 'mOrderquerydetailType2'");
        view = finder.findRequiredView(source, R.id.orderquerydetail_sumnum2, "field 'mOrderquerydetailSumnum2'");
        target.mOrderquerydetailSumnum2 = finder.castView(view, R.id.orderquerydetail_sumnum2, "field 'mOrderquerydetailSumnum2'");
        view = finder.findRequiredView(source, R.id.orderquerydetail_num2, "field 'mOrderquerydetailNum2'");
        target.mOrderquerydetailNum2 = finder.castView(view, R.id.orderquerydetail_num2, "field 'mOrderquerydetailNum2'");
        view = finder.findRequiredView(source, R.id.orderquerydetail_num4, "field 'mOrderquerydetailNum4'");
        target.mOrderquerydetailNum4 = finder.castView(view, R.id.orderquerydetail_num4, "field 'mOrderquerydetailNum4'");
        // The receipt button follows the same lookup, cast and forwarding-listener pattern as
        // back; each lookup is independent, so the order of these blocks has no effect.
        view = finder.findRequiredView(source, R.id.orderquerydetail_btn_check, "field 'mOrderquerydetailBtnCheck' and method 'onViewClicked'");
        target.mOrderquerydetailBtnCheck = finder.castView(view, R.id.orderquerydetail_btn_check, "field 'mOrderquerydetailBtnCheck'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.orderquerydetail_btn_checklogic, "field 'mOrderquerydetailBtnChecklogic' and method 'onViewClicked'");
        target.mOrderquerydetailBtnChecklogic = finder.castView(view, R.id.orderquerydetail_btn_checklogic, "field 'mOrderquerydetailBtnChecklogic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.orderquerydetail_btn_sure, "field 'mOrderquerydetailBtnSure' and method 'onViewClicked'");
        target.mOrderquerydetailBtnSure = finder.castView(view, R.id.orderquerydetail_btn_sure, "field 'mOrderquerydetailBtnSure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The goods code field gets no listener here; the activity attaches its own touch listener
        // for the scan icon after binding.
        view = finder.findRequiredView(source, R.id.orderquerydetail_edt_goodscode, "field 'mOrderquerydetailEdtGoodscode'");
        target.mOrderquerydetailEdtGoodscode = finder.castView(view, R.id.orderquerydetail_edt_goodscode, "field 'mOrderquerydetailEdtGoodscode'");
        view = finder.findRequiredView(source, R.id.orderquerydetail_btn_goodscode_search, "field 'mOrderquerydetailBtnGoodscodeSearch' and method 'onViewClicked'");
        target.mOrderquerydetailBtnGoodscodeSearch = finder.castView(view, R.id.orderquerydetail_btn_goodscode_search, "field 'mOrderquerydetailBtnGoodscodeSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.orderquerydetail_top, "field 'mOrderquerydetailTop'");
        target.mOrderquerydetailTop = finder.castView(view, R.id.orderquerydetail_top, "field 'mOrderquerydetailTop'");
        view = finder.findRequiredView(source, R.id.orderquerydetail_top2, "field 'mOrderquerydetailTop2'");
        target.mOrderquerydetailTop2 = finder.castView(view, R.id.orderquerydetail_top2, "field 'mOrderquerydetailTop2'");
        view = finder.findRequiredView(source, R.id.orderquerydetail_type1, "field 'mOrderquerydetailType1'");
        target.mOrderquerydetailType1 = finder.castView(view, R.id.orderquerydetail_type1, "field 'mOrderquerydetailType1'");
        view = finder.findRequiredView(source, R.id.orderquerydetail_top41, "field 'mOrderquerydetailTop41'");
        target.mOrderquerydetailTop41 = finder.castView(view, R.id.orderquerydetail_top41, "field 'mOrderquerydetailTop41'");
        view = finder.findRequiredView(source, R.id.orderquerydetail_sumnum1, "field 'mOrderquerydetailSumnum1'");
        target.mOrderquerydetailSumnum1 = finder.castView(view, R.id.orderquerydetail_sumnum1, "field 'mOrderquerydetailSumnum1'");
        view = finder.findRequiredView(source, R.id.orderquerydetail_top42, "field 'mOrderquerydetailTop42'");
        target.mOrderquerydetailTop42 = finder.castView(view, R.id.orderquerydetail_top42, "field 'mOrderquerydetailTop42'");
        view = finder.findRequiredView(source, R.id.orderquerydetail_num1, "field 'mOrderquerydetailNum1'");
        target.mOrderquerydetailNum1 = finder.castView(view, R.id.orderquerydetail_num1, "field 'mOrderquerydetailNum1'");
        view = finder.findRequiredView(source, R.id.orderquerydetail_top43, "field 'mOrderquerydetailTop43'");
        target.mOrderquerydetailTop43 = finder.castView(view, R.id.orderquerydetail_top43, "field 'mOrderquerydetailTop43'");
        view = finder.findRequiredView(source, R.id.orderquerydetail_num3, "field 'mOrderquerydetailNum3'");
        target.mOrderquerydetailNum3 = finder.castView(view, R.id.orderquerydetail_num3, "field 'mOrderquerydetailNum3'");
        view = finder.findRequiredView(source, R.id.orderquerydetail_top44, "field 'mOrderquerydetailTop44'");
        target.mOrderquerydetailTop44 = finder.castView(view, R.id.orderquerydetail_top44, "field 'mOrderquerydetailTop44'");
        // The list view is stored with no adapter; the activity attaches one in initView, which
        // runs after bind has returned.
        view = finder.findRequiredView(source, R.id.ex_listview, "field 'mExListview'");
        target.mExListview = finder.castView(view, R.id.ex_listview, "field 'mExListview'");
        view = finder.findRequiredView(source, R.id.btn_all_fold, "field 'mBtnAllFold' and method 'onViewClicked'");
        target.mBtnAllFold = finder.castView(view, R.id.btn_all_fold, "field 'mBtnAllFold'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_all_unfold, "field 'mBtnAllUnfold' and method 'onViewClicked'");
        target.mBtnAllUnfold = finder.castView(view, R.id.btn_all_unfold, "field 'mBtnAllUnfold'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The counting button is bound and clickable even while the activity keeps it INVISIBLE
        // for unconfirmed orders.
        view = finder.findRequiredView(source, R.id.btn_dianhuo, "field 'mBtnDianhuo' and method 'onViewClicked'");
        target.mBtnDianhuo = finder.castView(view, R.id.btn_dianhuo, "field 'mBtnDianhuo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls each field that bind set, in the same order; the click listeners attached in bind are
     * left on the views.
     */
    @Override
    public void unbind(T target) {
        target.mOrderquerydetailBack = null;
        target.mOrderquerydetailTvName = null;
        target.mOrderquerydetailTvLogic = null;
        target.mOrderquerydetailTvArricetime = null;
        target.mOrderquerydetailType2 = null;
        target.mOrderquerydetailSumnum2 = null;
        target.mOrderquerydetailNum2 = null;
        target.mOrderquerydetailNum4 = null;
        target.mOrderquerydetailBtnCheck = null;
        target.mOrderquerydetailBtnChecklogic = null;
        target.mOrderquerydetailBtnSure = null;
        target.mOrderquerydetailEdtGoodscode = null;
        target.mOrderquerydetailBtnGoodscodeSearch = null;
        target.mOrderquerydetailTop = null;
        target.mOrderquerydetailTop2 = null;
        target.mOrderquerydetailType1 = null;
        target.mOrderquerydetailTop41 = null;
        target.mOrderquerydetailSumnum1 = null;
        target.mOrderquerydetailTop42 = null;
        target.mOrderquerydetailNum1 = null;
        target.mOrderquerydetailTop43 = null;
        target.mOrderquerydetailNum3 = null;
        target.mOrderquerydetailTop44 = null;
        target.mExListview = null;
        target.mBtnAllFold = null;
        target.mBtnAllUnfold = null;
        target.mBtnDianhuo = null;
    }
}
