/*
 * Attaches the six TextViews of one patrol-check list row to the matching fields of an adapter
 * ViewHolder, and detaches them again. ButterKnife.bind reaches bind when a ViewHolder is built.
 * bind looks up each field's view by resource id in the source and casts it to the field's type.
 * unbind clears the same six fields to null.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class PatrolCheckMainAdapter$ViewHolder$$ViewBinder<T extends PatrolCheckMainAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup pairs a resource id with a quoted field name, which ButterKnife uses to describe
   * the field if that id is absent from the inflated row. A layout lacking any of these ids
   * therefore fails here instead of leaving a null field for getView to trip over later.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.item_patrolcheckamin_ft_patroltime, "field 'mItemPatrolcheckaminFtPatroltime'");
    target.mItemPatrolcheckaminFtPatroltime = finder.castView(view, R.id.item_patrolcheckamin_ft_patroltime, "field 'mItemPatrolcheckaminFtPatroltime'");

    view = finder.findRequiredView(source, R.id.item_patrolcheckamin_tv_patroler, "field 'mItemPatrolcheckaminTvPatroler'");
    target.mItemPatrolcheckaminTvPatroler = finder.castView(view, R.id.item_patrolcheckamin_tv_patroler, "field 'mItemPatrolcheckaminTvPatroler'");

    view = finder.findRequiredView(source, R.id.item_patrolcheckamin_tv_evaluationstatus, "field 'mItemPatrolcheckaminTvEvaluationstatus'");
    target.mItemPatrolcheckaminTvEvaluationstatus = finder.castView(view, R.id.item_patrolcheckamin_tv_evaluationstatus, "field 'mItemPatrolcheckaminTvEvaluationstatus'");
    
    view = finder.findRequiredView(source, R.id.item_patrolcheckamin_ft_evaluationtime, "field 'mItemPatrolcheckaminFtEvaluationtime'");
    target.mItemPatrolcheckaminFtEvaluationtime = finder.castView(view, R.id.item_patrolcheckamin_ft_evaluationtime, "field 'mItemPatrolcheckaminFtEvaluationtime'");
    
    view = finder.findRequiredView(source, R.id.item_patrolcheckamin_tv_evaluationer, "field 'mItemPatrolcheckaminTvEvaluationer'");
    target.mItemPatrolcheckaminTvEvaluationer = finder.castView(view, R.id.item_patrolcheckamin_tv_evaluationer, "field 'mItemPatrolcheckaminTvEvaluationer'");
    
    view = finder.findRequiredView(source, R.id.item_patrolcheckamin_tv_report, "field 'mItemPatrolcheckaminTvReport'");
    target.mItemPatrolcheckaminTvReport = finder.castView(view, R.id.item_patrolcheckamin_tv_report, "field 'mItemPatrolcheckaminTvReport'");
  }

  /**
   * Nulls exactly the fields that bind set, so a field added to bind needs a matching line here.
   */
  public void unbind(T target) {
    target.mItemPatrolcheckaminFtPatroltime = null;
    target.mItemPatrolcheckaminTvPatroler = null;
    target.mItemPatrolcheckaminTvEvaluationstatus = null;
    target.mItemPatrolcheckaminFtEvaluationtime = null;
    target.mItemPatrolcheckaminTvEvaluationer = null;
    target.mItemPatrolcheckaminTvReport = null;
  }
}
