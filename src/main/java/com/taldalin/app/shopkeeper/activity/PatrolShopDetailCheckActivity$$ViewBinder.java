/*
 * Connects PatrolShopDetailCheckActivity's annotated fields to the views in its inflated layout
 * and routes two clicks to it. bind looks up each id on the source, casts the view to the field's
 * type and stores it on the target. The comment selector and the submit button also get a listener
 * that calls target.onViewClicked. unbind sets the same fields back to null, so the activity holds
 * no view references afterwards.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylanix.takeout.merchant.R;

/**
 * ButterKnife locates this binder for the activity by class name and runs it from
 * ButterKnife.bind(this), so every field written here must exist on the activity with a matching
 * name and must not be private.
 */
public class PatrolShopDetailCheckActivity$$ViewBinder<T extends PatrolShopDetailCheckActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the quoted description if the id is missing from the
        // layout, and castView throws if the view is not the field's type. A layout change that
        // drops or retypes one of these ids therefore fails at bind time, not later.
        view = finder.findRequiredView(source, R.id.history_detail_shopcode, "field 'mHistoryDetailShopcode'");
        target.mHistoryDetailShopcode = finder.castView(view, R.id.history_detail_shopcode, "field 'mHistoryDetailShopcode'");
        view = finder.findRequiredView(source, R.id.history_detail_shopname, "field 'mHistoryDetailShopname'");
        target.mHistoryDetailShopname = finder.castView(view, R.id.history_detail_shopname, "field 'mHistoryDetailShopname'");
        view = finder.findRequiredView(source, R.id.history_detail_xun, "field 'mHistoryDetailXun'");
        target.mHistoryDetailXun = finder.castView(view, R.id.history_detail_xun, "field 'mHistoryDetailXun'");
        view = finder.findRequiredView(source, R.id.history_detail_begintime, "field 'mHistoryDetailBegintime'");
        target.mHistoryDetailBegintime = finder.castView(view, R.id.history_detail_begintime, "field 'mHistoryDetailBegintime'");
        view = finder.findRequiredView(source, R.id.history_detail_endtime, "field 'mHistoryDetailEndtime'");
        target.mHistoryDetailEndtime = finder.castView(view, R.id.history_detail_endtime, "field 'mHistoryDetailEndtime'");
        view = finder.findRequiredView(source, R.id.history_detail_druation, "field 'mHistoryDetailDruation'");
        target.mHistoryDetailDruation = finder.castView(view, R.id.history_detail_druation, "field 'mHistoryDetailDruation'");
        view = finder.findRequiredView(source, R.id.history_detail_evation, "field 'mHistoryDetailEvation'");
        target.mHistoryDetailEvation = finder.castView(view, R.id.history_detail_evation, "field 'mHistoryDetailEvation'");
        view = finder.findRequiredView(source, R.id.history_detail_reason, "field 'mHistoryDetailReason'");
        target.mHistoryDetailReason = finder.castView(view, R.id.history_detail_reason, "field 'mHistoryDetailReason'");
        view = finder.findRequiredView(source, R.id.exlist_lol, "field 'mExlistLol'");
        target.mExlistLol = finder.castView(view, R.id.exlist_lol, "field 'mExlistLol'");
        view = finder.findRequiredView(source, R.id.exlist_reportgoods, "field 'mExlistReportgoods'");
        target.mExlistReportgoods = finder.castView(view, R.id.exlist_reportgoods, "field 'mExlistReportgoods'");
        view = finder.findRequiredView(source, R.id.history_detail_item, "field 'mHistoryDetailItem'");
        target.mHistoryDetailItem = finder.castView(view, R.id.history_detail_item, "field 'mHistoryDetailItem'");
        view = finder.findRequiredView(source, R.id.history_detail_sumscore, "field 'mHistoryDetailSumscore'");
        target.mHistoryDetailSumscore = finder.castView(view, R.id.history_detail_sumscore, "field 'mHistoryDetailSumscore'");
        view = finder.findRequiredView(source, R.id.history_detail_score, "field 'mHistoryDetailScore'");
        target.mHistoryDetailScore = finder.castView(view, R.id.history_detail_score, "field 'mHistoryDetailScore'");
        view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
        target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
        view = finder.findRequiredView(source, R.id.exlist_check, "field 'mExlistCheck'");
        target.mExlistCheck = finder.castView(view, R.id.exlist_check, "field 'mExlistCheck'");
        view = finder.findRequiredView(source, R.id.history_detail_reportsumtype, "field 'mHistoryDetailReportsumtype'");
        target.mHistoryDetailReportsumtype = finder.castView(view, R.id.history_detail_reportsumtype, "field 'mHistoryDetailReportsumtype'");
        view = finder.findRequiredView(source, R.id.history_detail_reportsumprice, "field 'mHistoryDetailReportsumprice'");
        target.mHistoryDetailReportsumprice = finder.castView(view, R.id.history_detail_reportsumprice, "field 'mHistoryDetailReportsumprice'");
        // The description names the click method because this view backs both a field and
        // onViewClicked. Both R.id.comment_selector and R.id.comment_btn go to that one method,
        // which switches on the view id.
        view = finder.findRequiredView(source, R.id.comment_selector, "field 'mCommentSelector' and method 'onViewClicked'");
        target.mCommentSelector = finder.castView(view, R.id.comment_selector, "field 'mCommentSelector'");
        // DebouncingOnClickListener ignores further clicks that arrive before it re-enables itself
        // on the main thread, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                // p0 is the clicked view, and onViewClicked reads its id to choose between opening
                // the popup and submitting.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.comment, "field 'mComment'");
        target.mComment = finder.castView(view, R.id.comment, "field 'mComment'");
        view = finder.findRequiredView(source, R.id.comment_btn, "field 'mCommentBtn' and method 'onViewClicked'");
        target.mCommentBtn = finder.castView(view, R.id.comment_btn, "field 'mCommentBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.comment_ll, "field 'mCommentLl'");
        target.mCommentLl = finder.castView(view, R.id.comment_ll, "field 'mCommentLl'");
    }

    @Override
    public void unbind(T target) {
        // Clears all 21 fields that bind assigned, in the same set. A field added to bind must
        // also be nulled here, or the activity keeps that view alive after unbinding.
        target.mHistoryDetailShopcode = null;
        target.mHistoryDetailShopname = null;
        target.mHistoryDetailXun = null;
        target.mHistoryDetailBegintime = null;
        target.mHistoryDetailEndtime = null;
        target.mHistoryDetailDruation = null;
        target.mHistoryDetailEvation = null;
        target.mHistoryDetailReason = null;
        target.mExlistLol = null;
        target.mExlistReportgoods = null;
        target.mHistoryDetailItem = null;
        target.mHistoryDetailSumscore = null;
        target.mHistoryDetailScore = null;
        target.mImageView = null;
        target.mExlistCheck = null;
        target.mHistoryDetailReportsumtype = null;
        target.mHistoryDetailReportsumprice = null;
        target.mCommentSelector = null;
        target.mComment = null;
        target.mCommentBtn = null;
        target.mCommentLl = null;
    }
}
