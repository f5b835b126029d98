/*
 * Binds each view field of the adapter's ViewHolder to the view with the matching id under a row's
 * root view, and clears the same fields again on unbind. bind looks up every id through the
 * finder's required lookup, which fails when the view is absent, then casts the view to the
 * field's declared type; each description string names the field for that failure. unbind sets the
 * same sixteen fields back to null so the holder stops referring to the row's views.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * Works for any subtype of the adapter's ViewHolder, because it writes only the package-visible
 * fields that ViewHolder declares.
 */
public class BorrowReturnChaYiAdapter$ViewHolder$$ViewBinder<T extends BorrowReturnChaYiAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each value is assigned to its field before the
        // next lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.Type, "field 'mType'");
        target.mType = finder.castView(view, R.id.Type, "field 'mType'");
        view = finder.findRequiredView(source, R.id.ActualDateTitle, "field 'mActualDateTitle'");
        target.mActualDateTitle = finder.castView(view, R.id.ActualDateTitle, "field 'mActualDateTitle'");
        view = finder.findRequiredView(source, R.id.ActualDate, "field 'mActualDate'");
        target.mActualDate = finder.castView(view, R.id.ActualDate, "field 'mActualDate'");
        view = finder.findRequiredView(source, R.id.FreeUseDate, "field 'mFreeUseDate'");
        target.mFreeUseDate = finder.castView(view, R.id.FreeUseDate, "field 'mFreeUseDate'");
        // The same castView call serves both TextView and LinearLayout fields, since the cast
        // target is inferred from the field being assigned.
        view = finder.findRequiredView(source, R.id.LinearLayout_FreeUseDate, "field 'mLinearLayoutFreeUseDate'");
        target.mLinearLayoutFreeUseDate = finder.castView(view, R.id.LinearLayout_FreeUseDate, "field 'mLinearLayoutFreeUseDate'");
        view = finder.findRequiredView(source, R.id.overTime, "field 'mOverTime'");
        target.mOverTime = finder.castView(view, R.id.overTime, "field 'mOverTime'");
        view = finder.findRequiredView(source, R.id.LinearLayout_overTime, "field 'mLinearLayoutOverTime'");
        target.mLinearLayoutOverTime = finder.castView(view, R.id.LinearLayout_overTime, "field 'mLinearLayoutOverTime'");
        view = finder.findRequiredView(source, R.id.ApplyBoxsTitle, "field 'mApplyBoxsTitle'");
        target.mApplyBoxsTitle = finder.castView(view, R.id.ApplyBoxsTitle, "field 'mApplyBoxsTitle'");
        view = finder.findRequiredView(source, R.id.ApplyBoxs, "field 'mApplyBoxs'");
        target.mApplyBoxs = finder.castView(view, R.id.ApplyBoxs, "field 'mApplyBoxs'");
        view = finder.findRequiredView(source, R.id.LinearLayout_ApplyBoxs, "field 'mLinearLayoutApplyBoxs'");
        target.mLinearLayoutApplyBoxs = finder.castView(view, R.id.LinearLayout_ApplyBoxs, "field 'mLinearLayoutApplyBoxs'");
        view = finder.findRequiredView(source, R.id.ActualBoxsTitle, "field 'mActualBoxsTitle'");
        target.mActualBoxsTitle = finder.castView(view, R.id.ActualBoxsTitle, "field 'mActualBoxsTitle'");
        view = finder.findRequiredView(source, R.id.ActualBoxs, "field 'mActualBoxs'");
        target.mActualBoxs = finder.castView(view, R.id.ActualBoxs, "field 'mActualBoxs'");
        view = finder.findRequiredView(source, R.id.LinearLayout_ActualBoxs, "field 'mLinearLayoutActualBoxs'");
        target.mLinearLayoutActualBoxs = finder.castView(view, R.id.LinearLayout_ActualBoxs, "field 'mLinearLayoutActualBoxs'");
        view = finder.findRequiredView(source, R.id.diffBoxs, "field 'mDiffBoxs'");
        target.mDiffBoxs = finder.castView(view, R.id.diffBoxs, "field 'mDiffBoxs'");
        view = finder.findRequiredView(source, R.id.LinearLayout_diffBoxs, "field 'mLinearLayoutDiffBoxs'");
        target.mLinearLayoutDiffBoxs = finder.castView(view, R.id.LinearLayout_diffBoxs, "field 'mLinearLayoutDiffBoxs'");
        view = finder.findRequiredView(source, R.id.remark, "field 'mRemark'");
        target.mRemark = finder.castView(view, R.id.remark, "field 'mRemark'");
    }

    @Override
    public void unbind(T target) {
        target.mType = null;
        target.mActualDateTitle = null;
        target.mActualDate = null;
        target.mFreeUseDate = null;
        target.mLinearLayoutFreeUseDate = null;
        target.mOverTime = null;
        target.mLinearLayoutOverTime = null;
        target.mApplyBoxsTitle = null;
        target.mApplyBoxs = null;
        target.mLinearLayoutApplyBoxs = null;
        target.mActualBoxsTitle = null;
        target.mActualBoxs = null;
        target.mLinearLayoutActualBoxs = null;
        target.mDiffBoxs = null;
        target.mLinearLayoutDiffBoxs = null;
        target.mRemark = null;
    }
}
