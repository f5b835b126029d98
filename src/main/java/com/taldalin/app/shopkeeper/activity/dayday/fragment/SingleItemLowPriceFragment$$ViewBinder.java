/*
 * Connects the fragment's layout views to its fields and attaches its click handlers, then clears
 * those fields again on unbind. bind looks up each view by id in the source, casts it to the
 * field's declared type and stores it on the target. Three of the views also get a
 * DebouncingOnClickListener that forwards to target.onClick, which switches on the view id. unbind
 * nulls the same thirteen fields that bind set.
 */
package com.taldalin.app.shopkeeper.activity.dayday.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylanix.takeout.merchant.R;

/**
 * The type bound lets this binder serve SingleItemLowPriceFragment or any subclass of it. Every
 * field it writes must be visible from this package, so the bound fields in the fragment are not
 * private.
 */
public class SingleItemLowPriceFragment$$ViewBinder<T extends SingleItemLowPriceFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, so a missing view shows up at bind time rather than as a later null.
        view = finder.findRequiredView(source, R.id.tv_menDian_daily_specials_baohuo, "field 'mTvMenDian'");
        // castView infers the target type from the field being assigned, so the layout view must
        // really be a TextView here.
        target.mTvMenDian = finder.castView(view,R.id.tv_menDian_daily_specials_baohuo,"field 'mTvMenDian'");

        view = finder.findRequiredView(source, R.id.tv_chaXun_daily_specials_baohuo, "field 'mTvChaXun' and method 'onClick'");
        target.mTvChaXun = finder.castView(view,R.id.tv_chaXun_daily_specials_baohuo,"field 'mTvChaXun'");
        // The debouncing listener filters rapid repeat clicks before doClick runs, so a double tap
        // does not start two requests or two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on unchanged, so onClick's switch on getId chooses
                // the action for this id.
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.textView_daily_specials_baohuo, "field 'mTextView'");
        target.mTextView = finder.castView(view,R.id.textView_daily_specials_baohuo,"field 'mTextView'");

        view = finder.findRequiredView(source, R.id.textView2_daily_specials_baohuo, "field 'mTextView2'");
        target.mTextView2 = finder.castView(view,R.id.textView2_daily_specials_baohuo,"field 'mTextView2'");

        view = finder.findRequiredView(source, R.id.edt_saoMiao_daily_specials_baohuo, "field 'mEdtSaoMiao'");
        target.mEdtSaoMiao = finder.castView(view,R.id.edt_saoMiao_daily_specials_baohuo,"field 'mEdtSaoMiao'");


        view = finder.findRequiredView(source,R.id.btn_souSuo_daily_specials_baohuo,"field 'mBtnSouSuo' and method 'onClick'");
        target.mBtnSouSuo = finder.castView(view,R.id.btn_souSuo_daily_specials_baohuo,"field 'mBtnSouSuo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.lv_daily_specials_baohuo, "field 'mLv'");
        target.mLv = finder.castView(view,R.id.lv_daily_specials_baohuo,"field 'mLv'");

        view = finder.findRequiredView(source,R.id.refreshLayout_daily_specials_baohuo,"field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view,R.id.refreshLayout_daily_specials_baohuo,"field 'mRefreshLayout'");


        // The three ids given listeners here are the same three listed in the fragment's @OnClick
        // annotation.
        view = finder.findRequiredView(source, R.id.tv_hint_daily_specials_baohuo, "field 'mTvHint' and method 'onClick'");
        target.mTvHint = finder.castView(view,R.id.tv_hint_daily_specials_baohuo,"field 'mTvHint'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.has_num, "field 'hasNum'");
        target.hasNum = finder.castView(view,R.id.has_num,"field 'hasNum'");

        view = finder.findRequiredView(source, R.id.has_suggest, "field 'hasSuggest'");
        target.hasSuggest = finder.castView(view,R.id.has_suggest,"field 'hasSuggest'");

        view = finder.findRequiredView(source, R.id.has_price, "field 'hasPrice'");
        target.hasPrice = finder.castView(view,R.id.has_price,"field 'hasPrice'");

        view = finder.findRequiredView(source, R.id.has_you, "field 'hasYou'");
        target.hasYou = finder.castView(view,R.id.has_you,"field 'hasYou'");


    }

    @Override
    public void unbind(T target) {
        // Nulling the view fields after the view is gone stops the fragment from holding destroyed
        // views. The order of these assignments does not matter.
        target.mTvMenDian=null;
        target.mTvChaXun=null;
        target.mTextView=null;
        target.mTextView2=null;
        target.mEdtSaoMiao=null;
        target.mBtnSouSuo=null;
        target.mLv=null;
        target.mRefreshLayout=null;
        target.mTvHint=null;
        target.hasNum=null;
        target.hasSuggest=null;
        target.hasPrice=null;
        target.hasYou=null;


    }
}
