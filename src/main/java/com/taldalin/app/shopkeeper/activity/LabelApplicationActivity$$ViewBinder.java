/*
 * Connects each ButterKnife-annotated view field of LabelApplicationActivity to its view in the
 * layout, and clears those fields again. bind looks up every layout id in the source through the
 * Finder, requires that it exists, and casts it to the field's declared type. unbind sets the same
 * twelve fields back to null. The id, field name and type in each pair must match the activity's
 * @Bind declarations and the layout file, or binding fails when the screen opens.
 */
package com.taldalin.app.shopkeeper.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sylanix.takeout.merchant.R;

/**
 * The type bound lets bind and unbind assign the target's package-private fields directly, so the
 * binder and the activity have to stay in the same package.
 */
public class LabelApplicationActivity$$ViewBinder<T extends LabelApplicationActivity>
        implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView throws when the id is missing from the source, and castView throws when the
     * view is not of the requested type. The quoted field description only names the field in
     * those error messages.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local reference is reused for every lookup. It holds the untyped view until it is
        // cast and stored on the target.
        View view;
        view = (View) finder.findRequiredView(source, R.id.label_apply_iv_goback, "field 'mLabelApplyIvGoback'");
        target.mLabelApplyIvGoback = (FrameLayout) finder.castView(view, R.id.label_apply_iv_goback, "field 'mLabelApplyIvGoback'");
        view = (View) finder.findRequiredView(source, R.id.label_apply_tv_commite, "field 'mLabelApplyTvCommite'");
        target.mLabelApplyTvCommite = (TextView) finder.castView(view, R.id.label_apply_tv_commite, "field 'mLabelApplyTvCommite'");
        view = (View) finder.findRequiredView(source, R.id.label_apply_tv_shopid, "field 'mLabelApplyTvShopid'");
        target.mLabelApplyTvShopid = (TextView) finder.castView(view, R.id.label_apply_tv_shopid, "field 'mLabelApplyTvShopid'");
        view = (View) finder.findRequiredView(source, R.id.label_apply_tv_softlymess, "field 'mLabelApplyTvSoftlymess'");
        target.mLabelApplyTvSoftlymess = (TextView) finder.castView(view, R.id.label_apply_tv_softlymess, "field 'mLabelApplyTvSoftlymess'");
        view = (View) finder.findRequiredView(source, R.id.label_apply_tv_record, "field 'mLabelApplyTvRecord'");
        target.mLabelApplyTvRecord = (TextView) finder.castView(view, R.id.label_apply_tv_record, "field 'mLabelApplyTvRecord'");
        view = (View) finder.findRequiredView(source, R.id.label_apply_edt_search, "field 'mLabelApplyEdtSearch'");
        target.mLabelApplyEdtSearch = (EditText) finder.castView(view, R.id.label_apply_edt_search, "field 'mLabelApplyEdtSearch'");
        view = (View) finder.findRequiredView(source, R.id.label_apply_iv_search, "field 'mLabelApplyIvSearch'");
        target.mLabelApplyIvSearch = (ImageView) finder.castView(view, R.id.label_apply_iv_search, "field 'mLabelApplyIvSearch'");
        view = (View) finder.findRequiredView(source, R.id.label_apply_iv_scan, "field 'mLabelApplyIvScan'");
        target.mLabelApplyIvScan = (ImageView) finder.castView(view, R.id.label_apply_iv_scan, "field 'mLabelApplyIvScan'");
        view = (View) finder.findRequiredView(source, R.id.label_apply_tv_display_num, "field 'mLabelApplyTvDisplayNum'");
        target.mLabelApplyTvDisplayNum = (TextView) finder.castView(view, R.id.label_apply_tv_display_num, "field 'mLabelApplyTvDisplayNum'");
        view = (View) finder.findRequiredView(source, R.id.label_apply_print_num, "field 'mLabelApplyPrintNum'");
        target.mLabelApplyPrintNum = (TextView) finder.castView(view, R.id.label_apply_print_num, "field 'mLabelApplyPrintNum'");
        view = (View) finder.findRequiredView(source, R.id.label_apply_lv, "field 'mLabelApplyLv'");
        target.mLabelApplyLv = (ListView) finder.castView(view, R.id.label_apply_lv, "field 'mLabelApplyLv'");
        // The layout id name and the field name differ here. Renaming the layout id means changing
        // both this lookup and the activity's @Bind annotation.
        view = (View) finder.findRequiredView(source, R.id.refreshLayout_baohuo_record, "field 'mRefreshLayoutLabelInsert'");
        target.mRefreshLayoutLabelInsert = (TwinklingRefreshLayout) finder.castView(view, R.id.refreshLayout_baohuo_record, "field 'mRefreshLayoutLabelInsert'");
    }

    /**
     * Releases the view references held by the activity. Any access to these fields after unbind
     * gets null.
     */
    @Override
    public void unbind(T target) {
        target.mLabelApplyIvGoback = null;
        target.mLabelApplyTvCommite = null;
        target.mLabelApplyTvShopid = null;
        target.mLabelApplyTvSoftlymess = null;
        target.mLabelApplyTvRecord = null;
        target.mLabelApplyEdtSearch = null;
        target.mLabelApplyIvSearch = null;
        target.mLabelApplyIvScan = null;
        target.mLabelApplyTvDisplayNum = null;
        target.mLabelApplyPrintNum = null;
        target.mLabelApplyLv = null;
        target.mRefreshLayoutLabelInsert = null;
    }
}
