/*
 * Connects the views of MakeUpBillActivity's layout to its fields and releases them again. bind
 * looks up each of seven ids in the source through Butter Knife's Finder, casts the view to the
 * field's declared type and assigns it on the target. Every lookup is required, so a missing view
 * fails and the quoted field description names it in the error. unbind sets the same seven fields
 * back to null so the activity stops holding the views. The id and field pairs must stay in step
 * with the @Bind annotations on the activity.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sylanix.takeout.merchant.R;

public class MakeUpBillActivity$$ViewBinder<T extends MakeUpBillActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.find_back_make_up_bill, "field 'mFindBack'");
        target.mFindBack = finder.castView(view, R.id.find_back_make_up_bill, "field 'mFindBack'");
        view = finder.findRequiredView(source, R.id.tv_menDian_make_up_bill, "field 'mTvMenDian'");
        target.mTvMenDian = finder.castView(view, R.id.tv_menDian_make_up_bill, "field 'mTvMenDian'");
        view = finder.findRequiredView(source, R.id.tv_hint_make_up_bill, "field 'mTvHint'");
        target.mTvHint = finder.castView(view, R.id.tv_hint_make_up_bill, "field 'mTvHint'");
        view = finder.findRequiredView(source, R.id.iv_search_make_up_bill, "field 'mIvSearch'");
        target.mIvSearch = finder.castView(view, R.id.iv_search_make_up_bill, "field 'mIvSearch'");
        view = finder.findRequiredView(source, R.id.lv_make_up_bill, "field 'mLvMakeUpBill'");
        target.mLvMakeUpBill = finder.castView(view, R.id.lv_make_up_bill, "field 'mLvMakeUpBill'");
        view = finder.findRequiredView(source, R.id.refreshLayout_make_up_bill, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refreshLayout_make_up_bill, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.textView2, "field 'mTextView2'");
        target.mTextView2 = finder.castView(view, R.id.textView2, "field 'mTextView2'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind filled, so a field added to bind needs a matching
        // line here.
        target.mFindBack = null;
        target.mTvMenDian = null;
        target.mTvHint = null;
        target.mIvSearch = null;
        target.mLvMakeUpBill = null;
        target.mRefreshLayout = null;
        target.mTextView2 = null;
    }
}
