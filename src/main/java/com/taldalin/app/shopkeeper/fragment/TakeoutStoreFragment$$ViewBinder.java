/*
 * Connects each view field of TakeoutStoreFragment to its view in a layout, then clears them
 * again. bind runs one lookup-and-cast pair per field, in declaration order, against the source
 * view it is given. unbind sets the same twelve fields back to null. A field added to or removed
 * from the fragment's @Bind set needs a matching change in both methods, or that field stays null
 * or keeps a detached view.
 */
package com.taldalin.app.shopkeeper.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.sylanix.takeout.merchant.R;

/**
 * Typed on any TakeoutStoreFragment subclass so the assignments can reach the fragment's
 * package-private fields directly; it holds no state of its own.
 */
public class TakeoutStoreFragment$$ViewBinder<T extends TakeoutStoreFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so bind cannot finish with a view left unassigned: a layout
     * missing any of these ids makes findRequiredView fail with the quoted field name.
     */
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One scratch reference is reused for every lookup; only the cast result is kept on the
        // target.
        View view;
        // The quoted description names the field being bound, so a missing id in the layout
        // reports which field went unbound.
        view = finder.findRequiredView(source, com.sylanix.takeout.merchant.R.id.TabLayout, "field 'mTabLayout'");
        // castView converts the found View to the declared field type, here TabLayout, using the
        // same id and description for its error message.
        target.mTabLayout = finder.castView(view, com.sylanix.takeout.merchant.R.id.TabLayout, "field 'mTabLayout'");
        view = finder.findRequiredView(source, com.sylanix.takeout.merchant.R.id.BusinessStatus, "field 'mBusinessStatusButton'");
        target.mBusinessStatusButton = finder.castView(view, com.sylanix.takeout.merchant.R.id.BusinessStatus, "field 'mBusinessStatusButton'");
        view = finder.findRequiredView(source, com.sylanix.takeout.merchant.R.id.BusinessBegin, "field 'mBusinessBegin'");
        target.mBusinessBegin = finder.castView(view, com.sylanix.takeout.merchant.R.id.BusinessBegin, "field 'mBusinessBegin'");
        view = finder.findRequiredView(source, com.sylanix.takeout.merchant.R.id.ll_beginTime_takeout_store, "field 'mLlBeginTimeTakeoutStore'");
        target.mLlBeginTimeTakeoutStore = finder.castView(view, com.sylanix.takeout.merchant.R.id.ll_beginTime_takeout_store, "field 'mLlBeginTimeTakeoutStore'");
        view = finder.findRequiredView(source, com.sylanix.takeout.merchant.R.id.BusinessEnd, "field 'mBusinessEnd'");
        target.mBusinessEnd = finder.castView(view, com.sylanix.takeout.merchant.R.id.BusinessEnd, "field 'mBusinessEnd'");
        view = finder.findRequiredView(source, com.sylanix.takeout.merchant.R.id.ll_endTime_takeout_store, "field 'mLlEndTimeTakeoutStore'");
        target.mLlEndTimeTakeoutStore = finder.castView(view, com.sylanix.takeout.merchant.R.id.ll_endTime_takeout_store, "field 'mLlEndTimeTakeoutStore'");
        view = finder.findRequiredView(source, com.sylanix.takeout.merchant.R.id.MinAmount, "field 'mMinAmount'");
        target.mMinAmount = finder.castView(view, com.sylanix.takeout.merchant.R.id.MinAmount, "field 'mMinAmount'");
        view = finder.findRequiredView(source, com.sylanix.takeout.merchant.R.id.ll_qiSongJia_takeout_store, "field 'mLlQiSongJiaTakeoutStore'");
        target.mLlQiSongJiaTakeoutStore = finder.castView(view, com.sylanix.takeout.merchant.R.id.ll_qiSongJia_takeout_store, "field 'mLlQiSongJiaTakeoutStore'");
        view = finder.findRequiredView(source, com.sylanix.takeout.merchant.R.id.DeliveryPrice, "field 'mDeliveryPrice'");
        target.mDeliveryPrice = finder.castView(view, com.sylanix.takeout.merchant.R.id.DeliveryPrice, "field 'mDeliveryPrice'");
        view = finder.findRequiredView(source, com.sylanix.takeout.merchant.R.id.ll_peiSongFei_takeout_store, "field 'mLlPeiSongFeiTakeoutStore'");
        target.mLlPeiSongFeiTakeoutStore = finder.castView(view, com.sylanix.takeout.merchant.R.id.ll_peiSongFei_takeout_store, "field 'mLlPeiSongFeiTakeoutStore'");
        view = finder.findRequiredView(source, com.sylanix.takeout.merchant.R.id.save_takeout_store, "field 'mSaveTakeoutStore'");
        target.mSaveTakeoutStore = finder.castView(view, com.sylanix.takeout.merchant.R.id.save_takeout_store, "field 'mSaveTakeoutStore'");
        // The container bound last is the one the fragment hides until a platform tab is selected.
        view = finder.findRequiredView(source, com.sylanix.takeout.merchant.R.id.LinearLayout, "field 'mLinearLayout'");
        target.mLinearLayout = finder.castView(view, com.sylanix.takeout.merchant.R.id.LinearLayout, "field 'mLinearLayout'");
    }

    /**
     * Called when the fragment's view is torn down, so the fragment holds no view references after
     * its view is gone; it does not touch listeners set on those views.
     */
    @Override
    public void unbind(T target) {
        target.mTabLayout = null;
        target.mBusinessStatusButton = null;
        target.mBusinessBegin = null;
        target.mLlBeginTimeTakeoutStore = null;
        target.mBusinessEnd = null;
        target.mLlEndTimeTakeoutStore = null;
        target.mMinAmount = null;
        target.mLlQiSongJiaTakeoutStore = null;
        target.mDeliveryPrice = null;
        target.mLlPeiSongFeiTakeoutStore = null;
        target.mSaveTakeoutStore = null;
        target.mLinearLayout = null;
    }
}
