/*
 * Wires a row layout into a QuYuZhiPeiApplyRefundDetailAdapter.ViewHolder: bind looks up each of
 * the thirteen views by resource id in the given source and stores it, cast to the field's
 * declared type, in the matching holder field, and unbind clears the same fields again. The
 * ViewHolder constructor calls ButterKnife.bind, which runs this bind, so the fields are filled
 * before any onBindViewHolder call reads them.
 */
package com.taldalin.app.shopkeeper.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

/**
 * The type parameter lets the same binder fill the ViewHolder or any subclass of it; fields are
 * assigned directly, so they must stay non-private in the holder.
 */
public class QuYuZhiPeiApplyRefundDetailAdapter$ViewHolder$$ViewBinder<T extends QuYuZhiPeiApplyRefundDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup goes through findRequiredView, so a layout lacking one of these ids stops
        // binding with an error quoting the field description; castView then fails the same way if
        // the view found is not of the field's type.
        View view;
        view = finder.findRequiredView(source, R.id.tv_ProductCode, "field 'mTvProductCode'");
        target.mTvProductCode = finder.castView(view, R.id.tv_ProductCode, "field 'mTvProductCode'");
        view = finder.findRequiredView(source, R.id.tv_Name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_Name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_Price, "field 'mTvPrice'");
        target.mTvPrice = finder.castView(view, R.id.tv_Price, "field 'mTvPrice'");
        view = finder.findRequiredView(source, R.id.tv_AlcQty, "field 'mTvAlcQty'");
        target.mTvAlcQty = finder.castView(view, R.id.tv_AlcQty, "field 'mTvAlcQty'");
        view = finder.findRequiredView(source, R.id.LinearLayout, "field 'mLinearLayout'");
        target.mLinearLayout = finder.castView(view, R.id.LinearLayout, "field 'mLinearLayout'");
        view = finder.findRequiredView(source, R.id.jian, "field 'mJian'");
        target.mJian = finder.castView(view, R.id.jian, "field 'mJian'");
        view = finder.findRequiredView(source, R.id.value, "field 'mValue'");
        target.mValue = finder.castView(view, R.id.value, "field 'mValue'");
        view = finder.findRequiredView(source, R.id.jia, "field 'mJia'");
        target.mJia = finder.castView(view, R.id.jia, "field 'mJia'");
        view = finder.findRequiredView(source, R.id.tv_Amount, "field 'mTvAmount'");
        target.mTvAmount = finder.castView(view, R.id.tv_Amount, "field 'mTvAmount'");
        view = finder.findRequiredView(source, R.id.tv_TradePrice, "field 'mTvTradePrice'");
        target.mTvTradePrice = finder.castView(view, R.id.tv_TradePrice, "field 'mTvTradePrice'");
        view = finder.findRequiredView(source, R.id.tv_Reason, "field 'mTvReason'");
        target.mTvReason = finder.castView(view, R.id.tv_Reason, "field 'mTvReason'");
        view = finder.findRequiredView(source, R.id.edt_Reason, "field 'mEdtReason'");
        target.mEdtReason = finder.castView(view, R.id.edt_Reason, "field 'mEdtReason'");
        view = finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete'");
        target.mBtnDelete = finder.castView(view, R.id.btn_delete, "field 'mBtnDelete'");
    }

    @Override
    public void unbind(T target) {
        target.mTvProductCode = null;
        target.mTvName = null;
        target.mTvPrice = null;
        target.mTvAlcQty = null;
        target.mLinearLayout = null;
        target.mJian = null;
        target.mValue = null;
        target.mJia = null;
        target.mTvAmount = null;
        target.mTvTradePrice = null;
        target.mTvReason = null;
        target.mEdtReason = null;
        target.mBtnDelete = null;
    }
}
