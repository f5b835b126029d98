/*
 * Binds the dialog's seven annotated view fields to the views found in the given source, and
 * clears them again on unbind. bind must run after the dialog's layout is set, because every
 * lookup is required. After unbind the fields are null, so the dialog must not touch them again.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class RushBuy_GroupBuyRecordDialog$$ViewBinder<T extends RushBuy_GroupBuyRecordDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each pair first finds the view by id, failing with a message that names the field when
        // the view is absent, then casts it to the field's declared type before assigning it.
        View view;
        view = finder.findRequiredView(source, R.id.tv_BeginTime, "field 'mTvBeginTime'");
        target.mTvBeginTime = finder.castView(view, R.id.tv_BeginTime, "field 'mTvBeginTime'");
        view = finder.findRequiredView(source, R.id.tv_EndTime, "field 'mTvEndTime'");
        target.mTvEndTime = finder.castView(view, R.id.tv_EndTime, "field 'mTvEndTime'");
        view = finder.findRequiredView(source, R.id.tv_Status, "field 'mTvStatus'");
        target.mTvStatus = finder.castView(view, R.id.tv_Status, "field 'mTvStatus'");
        view = finder.findRequiredView(source, R.id.Button, "field 'mButton'");
        target.mButton = finder.castView(view, R.id.Button, "field 'mButton'");
        view = finder.findRequiredView(source, R.id.tv_BaoHuoTypeName, "field 'mTvBaoHuoType'");
        target.mTvBaoHuoType = finder.castView(view, R.id.tv_BaoHuoTypeName, "field 'mTvBaoHuoType'");
        view = finder.findRequiredView(source, R.id.tv_QiHao, "field 'mTvQiHao'");
        target.mTvQiHao = finder.castView(view, R.id.tv_QiHao, "field 'mTvQiHao'");
        view = finder.findRequiredView(source, R.id.tv_clear, "field 'mTvClear'");
        target.mTvClear = finder.castView(view, R.id.tv_clear, "field 'mTvClear'");
    }

    @Override
    public void unbind(T target) {
        target.mTvBeginTime = null;
        target.mTvEndTime = null;
        target.mTvStatus = null;
        target.mButton = null;
        target.mTvBaoHuoType = null;
        target.mTvQiHao = null;
        target.mTvClear = null;
    }
}
