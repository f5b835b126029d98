/*
 * Fills each widget field of the adapter's row holder from an inflated row view, and clears those
 * fields again. bind looks up every id inside the source view with findRequiredView, which throws
 * when the id is missing, then casts the result to the field's declared type; unbind sets the same
 * twenty fields back to null. The two methods must cover the same set of fields, so a field added
 * to the holder needs a lookup pair in bind and a null assignment in unbind.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * Generic over T so the binder also serves subclasses of the holder; ButterKnife finds this class
 * from the holder's class name when the holder's constructor calls bind.
 */
public class BorrowReturnBoxAdapter$ViewHolder$$ViewBinder<T extends BorrowReturnBoxAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Here source is the row root view handed to the holder's constructor, and each quoted
     * description appears only in the error thrown when an id is absent or its widget has the
     * wrong class.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each field takes two steps: a required lookup, then a cast whose target type is inferred
        // from the field, so a layout widget of the wrong class fails here at bind time rather
        // than at first use.
        view = finder.findRequiredView(source, R.id.CreateDate, "field 'mCreateDate'");
        target.mCreateDate = finder.castView(view, R.id.CreateDate, "field 'mCreateDate'");
        view = finder.findRequiredView(source, R.id.StoreCode, "field 'mStoreCode'");
        target.mStoreCode = finder.castView(view, R.id.StoreCode, "field 'mStoreCode'");
        view = finder.findRequiredView(source, R.id.WMSAuditBoxs, "field 'mWMSAuditBoxs'");
        target.mWMSAuditBoxs = finder.castView(view, R.id.WMSAuditBoxs, "field 'mWMSAuditBoxs'");
        // The LinearLayout fields are whole sections that getView hides or shows per order type,
        // unlike the TextView fields, which receive text.
        view = finder.findRequiredView(source, R.id.LinearLayout_jie_WMSAuditBoxs, "field 'mLinearLayoutJieWMSAuditBoxs'");
        target.mLinearLayoutJieWMSAuditBoxs = finder.castView(view, R.id.LinearLayout_jie_WMSAuditBoxs, "field 'mLinearLayoutJieWMSAuditBoxs'");
        view = finder.findRequiredView(source, R.id.ApplyBoxs, "field 'mApplyBoxs'");
        target.mApplyBoxs = finder.castView(view, R.id.ApplyBoxs, "field 'mApplyBoxs'");
        view = finder.findRequiredView(source, R.id.ActualBorrowBoxs, "field 'mActualBorrowBoxs'");
        target.mActualBorrowBoxs = finder.castView(view, R.id.ActualBorrowBoxs, "field 'mActualBorrowBoxs'");
        view = finder.findRequiredView(source, R.id.RequireReachDate, "field 'mRequireReachDate'");
        target.mRequireReachDate = finder.castView(view, R.id.RequireReachDate, "field 'mRequireReachDate'");
        view = finder.findRequiredView(source, R.id.LinearLayout_RequireReachDate, "field 'mLinearLayoutRequireReachDate'");
        target.mLinearLayoutRequireReachDate = finder.castView(view, R.id.LinearLayout_RequireReachDate, "field 'mLinearLayoutRequireReachDate'");
        view = finder.findRequiredView(source, R.id.ActualReachDate, "field 'mActualReachDate'");
        target.mActualReachDate = finder.castView(view, R.id.ActualReachDate, "field 'mActualReachDate'");
        view = finder.findRequiredView(source, R.id.LinearLayout_ActualReachDate, "field 'mLinearLayoutActualReachDate'");
        target.mLinearLayoutActualReachDate = finder.castView(view, R.id.LinearLayout_ActualReachDate, "field 'mLinearLayoutActualReachDate'");
        view = finder.findRequiredView(source, R.id.danhao, "field 'mDanhao'");
        target.mDanhao = finder.castView(view, R.id.danhao, "field 'mDanhao'");
        view = finder.findRequiredView(source, R.id.ActualDate, "field 'mActualDate'");
        target.mActualDate = finder.castView(view, R.id.ActualDate, "field 'mActualDate'");
        // The title label is bound separately from its value because getView rewrites the title
        // text for each order type.
        view = finder.findRequiredView(source, R.id.title_FreeDate, "field 'mTitleFreeDate'");
        target.mTitleFreeDate = finder.castView(view, R.id.title_FreeDate, "field 'mTitleFreeDate'");
        view = finder.findRequiredView(source, R.id.FreeDate, "field 'mFreeDate'");
        target.mFreeDate = finder.castView(view, R.id.FreeDate, "field 'mFreeDate'");
        view = finder.findRequiredView(source, R.id.ApplyReturnDate, "field 'mApplyReturnDate'");
        target.mApplyReturnDate = finder.castView(view, R.id.ApplyReturnDate, "field 'mApplyReturnDate'");
        view = finder.findRequiredView(source, R.id.ActualReturnBoxs, "field 'mActualReturnBoxs'");
        target.mActualReturnBoxs = finder.castView(view, R.id.ActualReturnBoxs, "field 'mActualReturnBoxs'");
        view = finder.findRequiredView(source, R.id.ActualLoseBoxs, "field 'mActualLoseBoxs'");
        target.mActualLoseBoxs = finder.castView(view, R.id.ActualLoseBoxs, "field 'mActualLoseBoxs'");
        view = finder.findRequiredView(source, R.id.ActualReturnDate, "field 'mActualReturnDate'");
        target.mActualReturnDate = finder.castView(view, R.id.ActualReturnDate, "field 'mActualReturnDate'");
        view = finder.findRequiredView(source, R.id.LinearLayout_huan, "field 'mLinearLayoutHuan'");
        target.mLinearLayoutHuan = finder.castView(view, R.id.LinearLayout_huan, "field 'mLinearLayoutHuan'");
        // The image is bound like the text fields; getView later puts both the status picture and
        // the tap listener on it.
        view = finder.findRequiredView(source, R.id.ImageView, "field 'mImageView'");
        target.mImageView = finder.castView(view, R.id.ImageView, "field 'mImageView'");
    }

    /**
     * Drops every widget reference so the holder no longer keeps the row's views; any setText or
     * setVisibility on these fields after this throws until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.mCreateDate = null;
        target.mStoreCode = null;
        target.mWMSAuditBoxs = null;
        target.mLinearLayoutJieWMSAuditBoxs = null;
        target.mApplyBoxs = null;
        target.mActualBorrowBoxs = null;
        target.mRequireReachDate = null;
        target.mLinearLayoutRequireReachDate = null;
        target.mActualReachDate = null;
        target.mLinearLayoutActualReachDate = null;
        target.mDanhao = null;
        target.mActualDate = null;
        target.mTitleFreeDate = null;
        target.mFreeDate = null;
        target.mApplyReturnDate = null;
        target.mActualReturnBoxs = null;
        target.mActualLoseBoxs = null;
        target.mActualReturnDate = null;
        target.mLinearLayoutHuan = null;
        target.mImageView = null;
    }
}
