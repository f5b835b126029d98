/*
 * ButterKnife view binder for StoreVipDataDialog. bind looks up each of fifteen views by id in the
 * source, casts it to its field's declared type and writes it straight into the package-private
 * field; unbind sets the same fifteen fields back to null.
 */
package com.taldalin.app.shopkeeper.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylanix.takeout.merchant.R;

public class StoreVipDataDialog$$ViewBinder<T extends StoreVipDataDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; only the cast result is kept.
        View view;
        // A missing id makes findRequiredView fail with a message quoting the field description,
        // and a view of the wrong class makes castView fail the same way.
        view = finder.findRequiredView(source, R.id.tv_close, "field 'mTvClose'");
        target.mTvClose = finder.castView(view, R.id.tv_close, "field 'mTvClose'");
        // The next three bindings form the current-month price group: value text, rate text and
        // the trend image that setData picks from the rate's first character.
        view = finder.findRequiredView(source, R.id.tv_CurrentMonthPrice, "field 'mTvCurrentMonthPrice'");
        target.mTvCurrentMonthPrice = finder.castView(view, R.id.tv_CurrentMonthPrice, "field 'mTvCurrentMonthPrice'");
        view = finder.findRequiredView(source, R.id.tv_CurrentMonthRate, "field 'mTvCurrentMonthRate'");
        target.mTvCurrentMonthRate = finder.castView(view, R.id.tv_CurrentMonthRate, "field 'mTvCurrentMonthRate'");
        view = finder.findRequiredView(source, R.id.img_CurrentMonth, "field 'mImgCurrentMonth'");
        target.mImgCurrentMonth = finder.castView(view, R.id.img_CurrentMonth, "field 'mImgCurrentMonth'");
        // Same value, rate and image pattern for the NoSmoke group.
        view = finder.findRequiredView(source, R.id.tv_CurrentMonthNoSmokeDemo, "field 'mTvCurrentMonthNoSmokeDemo'");
        target.mTvCurrentMonthNoSmokeDemo = finder.castView(view, R.id.tv_CurrentMonthNoSmokeDemo, "field 'mTvCurrentMonthNoSmokeDemo'");
        view = finder.findRequiredView(source, R.id.tv_CurrentMonthNoSmokeRate, "field 'mTvCurrentMonthNoSmokeRate'");
        target.mTvCurrentMonthNoSmokeRate = finder.castView(view, R.id.tv_CurrentMonthNoSmokeRate, "field 'mTvCurrentMonthNoSmokeRate'");
        view = finder.findRequiredView(source, R.id.img_CurrentMonthNoSmoke, "field 'mImgCurrentMonthNoSmoke'");
        target.mImgCurrentMonthNoSmoke = finder.castView(view, R.id.img_CurrentMonthNoSmoke, "field 'mImgCurrentMonthNoSmoke'");
        // And again for the Maoli group.
        view = finder.findRequiredView(source, R.id.tv_CurrentMonthMaoli, "field 'mTvCurrentMonthMaoli'");
        target.mTvCurrentMonthMaoli = finder.castView(view, R.id.tv_CurrentMonthMaoli, "field 'mTvCurrentMonthMaoli'");
        view = finder.findRequiredView(source, R.id.tv_CurrentMonthMaoliRate, "field 'mTvCurrentMonthMaoliRate'");
        target.mTvCurrentMonthMaoliRate = finder.castView(view, R.id.tv_CurrentMonthMaoliRate, "field 'mTvCurrentMonthMaoliRate'");
        view = finder.findRequiredView(source, R.id.img_CurrentMonthMaoli, "field 'mImgCurrentMonthMaoli'");
        target.mImgCurrentMonthMaoli = finder.castView(view, R.id.img_CurrentMonthMaoli, "field 'mImgCurrentMonthMaoli'");
        // The three Yestorday views carry only text, with no trend image.
        view = finder.findRequiredView(source, R.id.tv_YestordayPrice, "field 'mTvYestordayPrice'");
        target.mTvYestordayPrice = finder.castView(view, R.id.tv_YestordayPrice, "field 'mTvYestordayPrice'");
        view = finder.findRequiredView(source, R.id.tv_YestordayRate, "field 'mTvYestordayRate'");
        target.mTvYestordayRate = finder.castView(view, R.id.tv_YestordayRate, "field 'mTvYestordayRate'");
        view = finder.findRequiredView(source, R.id.tv_YestordayMaoli, "field 'mTvYestordayMaoli'");
        target.mTvYestordayMaoli = finder.castView(view, R.id.tv_YestordayMaoli, "field 'mTvYestordayMaoli'");
        // mTvCancel and mTvBaohuo are the dialog's action views; only mTvBaohuo notifies the
        // listener.
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel'");
        target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
        view = finder.findRequiredView(source, R.id.tv_baohuo, "field 'mTvBaohuo'");
        target.mTvBaohuo = finder.castView(view, R.id.tv_baohuo, "field 'mTvBaohuo'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind set, in the same order, so the dialog keeps no views after
        // unbinding.
        target.mTvClose = null;
        target.mTvCurrentMonthPrice = null;
        target.mTvCurrentMonthRate = null;
        target.mImgCurrentMonth = null;
        target.mTvCurrentMonthNoSmokeDemo = null;
        target.mTvCurrentMonthNoSmokeRate = null;
        target.mImgCurrentMonthNoSmoke = null;
        target.mTvCurrentMonthMaoli = null;
        target.mTvCurrentMonthMaoliRate = null;
        target.mImgCurrentMonthMaoli = null;
        target.mTvYestordayPrice = null;
        target.mTvYestordayRate = null;
        target.mTvYestordayMaoli = null;
        target.mTvCancel = null;
        target.mTvBaohuo = null;
    }
}
