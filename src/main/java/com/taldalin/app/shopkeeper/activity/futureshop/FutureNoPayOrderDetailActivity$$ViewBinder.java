/*
 * Wires the order detail screen's views into the activity's fields. bind looks up each view by id
 * in the source, casts it to the field's widget type and stores it on the target. It also attaches
 * click listeners to the back frame and the user avatar, and both forward to the activity's
 * onViewClicked. unbind clears the same eleven fields. bind must run after the layout is inflated,
 * because every lookup is required.
 */
package com.taldalin.app.shopkeeper.activity.futureshop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylanix.takeout.merchant.R;

public class FutureNoPayOrderDetailActivity$$ViewBinder<T extends FutureNoPayOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the click method, so a missing view can be
        // reported against either; findRequiredView fails instead of returning null.
        view = (View) finder.findRequiredView(source, R.id.orderquery_back, "field 'mOrderqueryBack' and method 'onViewClicked'");
        target.mOrderqueryBack = (FrameLayout) finder.castView(view, R.id.orderquery_back, "field 'mOrderqueryBack'");
        // DebouncingOnClickListener drops a click that arrives right after another one, so a rapid
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.orderquery_tv_name, "field 'mOrderqueryTvName'");
        target.mOrderqueryTvName = (TextView) finder.castView(view, R.id.orderquery_tv_name, "field 'mOrderqueryTvName'");
        view = (View) finder.findRequiredView(source, R.id.orderquery_top, "field 'mOrderqueryTop'");
        target.mOrderqueryTop = (RelativeLayout) finder.castView(view, R.id.orderquery_top, "field 'mOrderqueryTop'");
        view = (View) finder.findRequiredView(source, R.id.iv_user, "field 'mIvUser' and method 'onViewClicked'");
        target.mIvUser = (ImageView) finder.castView(view, R.id.iv_user, "field 'mIvUser'");
        // Uses the same forwarding as the back frame; onViewClicked tells the two sources apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_userName, "field 'mTvUserName'");
        target.mTvUserName = (TextView) finder.castView(view, R.id.tv_userName, "field 'mTvUserName'");
        view = (View) finder.findRequiredView(source, R.id.tv_nopay, "field 'mTvNopay'");
        target.mTvNopay = (TextView) finder.castView(view, R.id.tv_nopay, "field 'mTvNopay'");
        view = (View) finder.findRequiredView(source, R.id.tv_orderNo, "field 'mTvOrderNo'");
        target.mTvOrderNo = (TextView) finder.castView(view, R.id.tv_orderNo, "field 'mTvOrderNo'");
        // The list is only bound here; the activity sets its layout manager and adapter
        // afterwards.
        view = (View) finder.findRequiredView(source, R.id.rlv, "field 'mRlv'");
        target.mRlv = (RecyclerView) finder.castView(view, R.id.rlv, "field 'mRlv'");
        view = (View) finder.findRequiredView(source, R.id.tv_sumPrice, "field 'mTvSumPrice'");
        target.mTvSumPrice = (TextView) finder.castView(view, R.id.tv_sumPrice, "field 'mTvSumPrice'");
        view = (View) finder.findRequiredView(source, R.id.tv_heji, "field 'mTvHeji'");
        target.mTvHeji = (TextView) finder.castView(view, R.id.tv_heji, "field 'mTvHeji'");
        view = (View) finder.findRequiredView(source, R.id.tv_sales_num, "field 'mTvSalesNum'");
        target.mTvSalesNum = (TextView) finder.castView(view, R.id.tv_sales_num, "field 'mTvSalesNum'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the set that bind filled, and the fields stay null until bind runs again.
        target.mOrderqueryBack = null;
        target.mOrderqueryTvName = null;
        target.mOrderqueryTop = null;
        target.mIvUser = null;
        target.mTvUserName = null;
        target.mTvNopay = null;
        target.mTvOrderNo = null;
        target.mRlv = null;
        target.mTvSumPrice = null;
        target.mTvHeji = null;
        target.mTvSalesNum = null;
    }
}
