/*
 * Connects the receipt screen's layout to ElectronicReceipt_SJActivity. bind looks up each view by
 * its resource id in source, casts it to the type of the matching field on target and stores it
 * there, and it also attaches the back view's click handler. unbind later clears those same
 * fields. The activity's onCreate calls ButterKnife.bind(this) after setContentView, and
 * ButterKnife then reaches bind, so the lookups run against the inflated layout. The fields are
 * package-private in the activity, so this class must share the activity's package to write them.
 */
package com.taldalin.app.shopkeeper.activity.orderquery;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldalin.app.shopkeeper.widget.FocusTextView;
import com.sylanix.takeout.merchant.R;

public class ElectronicReceipt_SJActivity$$ViewBinder<T extends ElectronicReceipt_SJActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once per binding. Each of the two-line steps below follows the same pattern: a lookup
     * that must succeed, then a typed cast into the field with the same name. The steps are
     * independent, so their order only affects which missing or mistyped view is reported first.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup, so it only ever holds the view found most recently; the click
        // listener below is attached before the variable is overwritten.
        View view;
        // findRequiredView throws when the id is absent from source, and the quoted description
        // names the field and the method that needed it, so a layout change that drops sj_back
        // fails here at bind time and not later with a null field.
        view = finder.findRequiredView(source, R.id.sj_back, "field 'mSjBack' and method 'onViewClicked'");
        // castView converts the found View to the field's declared type, FrameLayout for mSjBack,
        // and reports the described field if the layout declares another class.
        target.mSjBack = finder.castView(view, R.id.sj_back, "field 'mSjBack'");
        // The debouncing listener drops a click that arrives while an earlier click is still being
        // handled, so a quick double tap on back calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the activity's onViewClicked, which finishes the activity.
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.sj_tv_name, "field 'mSjTvName'");
        target.mSjTvName = finder.castView(view, R.id.sj_tv_name, "field 'mSjTvName'");
        view = finder.findRequiredView(source, R.id.sj_car_tip, "field 'mSjCarTip'");
        target.mSjCarTip = finder.castView(view, R.id.sj_car_tip, "field 'mSjCarTip'");
        view = finder.findRequiredView(source, R.id.sj_car_no, "field 'mSjCarNo'");
        target.mSjCarNo = finder.castView(view, R.id.sj_car_no, "field 'mSjCarNo'");
        view = finder.findRequiredView(source, R.id.sj_input_tip, "field 'mSjInputTip'");
        target.mSjInputTip = finder.castView(view, R.id.sj_input_tip, "field 'mSjInputTip'");
        view = finder.findRequiredView(source, R.id.sj_car, "field 'mSjCar'");
        target.mSjCar = finder.castView(view, R.id.sj_car, "field 'mSjCar'");
        view = finder.findRequiredView(source, R.id.sj_receive_tip, "field 'mSjReceiveTip'");
        target.mSjReceiveTip = finder.castView(view, R.id.sj_receive_tip, "field 'mSjReceiveTip'");
        view = finder.findRequiredView(source, R.id.sj_time, "field 'mSjTime'");
        target.mSjTime = finder.castView(view, R.id.sj_time, "field 'mSjTime'");
        view = finder.findRequiredView(source, R.id.sj_email, "field 'mSjEmail'");
        target.mSjEmail = finder.castView(view, R.id.sj_email, "field 'mSjEmail'");
        view = finder.findRequiredView(source, R.id.sj_salecompany1, "field 'mSjSalecompany1'");
        target.mSjSalecompany1 = finder.castView(view, R.id.sj_salecompany1, "field 'mSjSalecompany1'");
        view = finder.findRequiredView(source, R.id.sj_road, "field 'mSjRoad'");
        target.mSjRoad = finder.castView(view, R.id.sj_road, "field 'mSjRoad'");
        view = finder.findRequiredView(source, R.id.sj_receive1, "field 'mSjReceive1'");
        target.mSjReceive1 = finder.castView(view, R.id.sj_receive1, "field 'mSjReceive1'");
        view = finder.findRequiredView(source, R.id.sj_detail1, "field 'mSjDetail1'");
        target.mSjDetail1 = finder.castView(view, R.id.sj_detail1, "field 'mSjDetail1'");
        view = finder.findRequiredView(source, R.id.sj_nomalmoney, "field 'mSjNomalmoney'");
        target.mSjNomalmoney = finder.castView(view, R.id.sj_nomalmoney, "field 'mSjNomalmoney'");
        view = finder.findRequiredView(source, R.id.sj_moremoney, "field 'mSjMoremoney'");
        target.mSjMoremoney = finder.castView(view, R.id.sj_moremoney, "field 'mSjMoremoney'");
        view = finder.findRequiredView(source, R.id.sj_summoney1, "field 'mSjSummoney1'");
        target.mSjSummoney1 = finder.castView(view, R.id.sj_summoney1, "field 'mSjSummoney1'");
        // sj_tip1 to sj_tip5 are cast to FocusTextView, so the layout must declare these five ids
        // with that widget class or binding fails at this cast.
        view = finder.findRequiredView(source, R.id.sj_tip1, "field 'mSjTip1'");
        target.mSjTip1 = finder.castView(view, R.id.sj_tip1, "field 'mSjTip1'");
        view = finder.findRequiredView(source, R.id.sj_tip2, "field 'mSjTip2'");
        target.mSjTip2 = finder.castView(view, R.id.sj_tip2, "field 'mSjTip2'");
        view = finder.findRequiredView(source, R.id.sj_tip3, "field 'mSjTip3'");
        target.mSjTip3 = finder.castView(view, R.id.sj_tip3, "field 'mSjTip3'");
        view = finder.findRequiredView(source, R.id.sj_tip4, "field 'mSjTip4'");
        target.mSjTip4 = finder.castView(view, R.id.sj_tip4, "field 'mSjTip4'");
        view = finder.findRequiredView(source, R.id.sj_tip5, "field 'mSjTip5'");
        target.mSjTip5 = finder.castView(view, R.id.sj_tip5, "field 'mSjTip5'");
        view = finder.findRequiredView(source, R.id.sj_goods1, "field 'mSjGoods1'");
        target.mSjGoods1 = finder.castView(view, R.id.sj_goods1, "field 'mSjGoods1'");
        view = finder.findRequiredView(source, R.id.sj_goods2, "field 'mSjGoods2'");
        target.mSjGoods2 = finder.castView(view, R.id.sj_goods2, "field 'mSjGoods2'");
        view = finder.findRequiredView(source, R.id.sj_goods3, "field 'mSjGoods3'");
        target.mSjGoods3 = finder.castView(view, R.id.sj_goods3, "field 'mSjGoods3'");
        view = finder.findRequiredView(source, R.id.sj_goods4, "field 'mSjGoods4'");
        target.mSjGoods4 = finder.castView(view, R.id.sj_goods4, "field 'mSjGoods4'");
        view = finder.findRequiredView(source, R.id.sj_goods5, "field 'mSjGoods5'");
        target.mSjGoods5 = finder.castView(view, R.id.sj_goods5, "field 'mSjGoods5'");
        view = finder.findRequiredView(source, R.id.sj_goods6, "field 'mSjGoods6'");
        target.mSjGoods6 = finder.castView(view, R.id.sj_goods6, "field 'mSjGoods6'");
        view = finder.findRequiredView(source, R.id.sj_receive_type1, "field 'mSjReceiveType1'");
        target.mSjReceiveType1 = finder.castView(view, R.id.sj_receive_type1, "field 'mSjReceiveType1'");
        view = finder.findRequiredView(source, R.id.sj_receive_type2, "field 'mSjReceiveType2'");
        target.mSjReceiveType2 = finder.castView(view, R.id.sj_receive_type2, "field 'mSjReceiveType2'");
        view = finder.findRequiredView(source, R.id.sj_receive_type3, "field 'mSjReceiveType3'");
        target.mSjReceiveType3 = finder.castView(view, R.id.sj_receive_type3, "field 'mSjReceiveType3'");
        // Driver and loader views are filled by setInfo from a single slash-separated value, so
        // both ids must be present even when the data holds only one name.
        view = finder.findRequiredView(source, R.id.sj_deirver, "field 'mSjDeirver'");
        target.mSjDeirver = finder.castView(view, R.id.sj_deirver, "field 'mSjDeirver'");
        view = finder.findRequiredView(source, R.id.sj_inputpeoper, "field 'mSjInputpeoper'");
        target.mSjInputpeoper = finder.castView(view, R.id.sj_inputpeoper, "field 'mSjInputpeoper'");
        view = finder.findRequiredView(source, R.id.sj_receive_bottom_tip, "field 'mSjReceiveBottomTip'");
        target.mSjReceiveBottomTip = finder.castView(view, R.id.sj_receive_bottom_tip, "field 'mSjReceiveBottomTip'");
        view = finder.findRequiredView(source, R.id.sj_receive_bottom_goods1, "field 'mSjReceiveBottomGoods1'");
        target.mSjReceiveBottomGoods1 = finder.castView(view, R.id.sj_receive_bottom_goods1, "field 'mSjReceiveBottomGoods1'");
        view = finder.findRequiredView(source, R.id.sj_receive_bottom_goods2, "field 'mSjReceiveBottomGoods2'");
        target.mSjReceiveBottomGoods2 = finder.castView(view, R.id.sj_receive_bottom_goods2, "field 'mSjReceiveBottomGoods2'");
        view = finder.findRequiredView(source, R.id.sj_receive_bottom_goods3, "field 'mSjReceiveBottomGoods3'");
        target.mSjReceiveBottomGoods3 = finder.castView(view, R.id.sj_receive_bottom_goods3, "field 'mSjReceiveBottomGoods3'");
        view = finder.findRequiredView(source, R.id.sj_receive_bottom_goods4, "field 'mSjReceiveBottomGoods4'");
        target.mSjReceiveBottomGoods4 = finder.castView(view, R.id.sj_receive_bottom_goods4, "field 'mSjReceiveBottomGoods4'");
        view = finder.findRequiredView(source, R.id.sj_receive_bottom_goods5, "field 'mSjReceiveBottomGoods5'");
        target.mSjReceiveBottomGoods5 = finder.castView(view, R.id.sj_receive_bottom_goods5, "field 'mSjReceiveBottomGoods5'");
    }


    /**
     * Clears each field that bind set, so a released target no longer holds its views; any use of
     * a field after unbind sees null.
     */
    @Override public void unbind(T target) {
        target.mSjBack = null;
        target.mSjTvName = null;
        target.mSjCarTip = null;
        target.mSjCarNo = null;
        target.mSjInputTip = null;
        target.mSjCar = null;
        target.mSjReceiveTip = null;
        target.mSjTime = null;
        target.mSjEmail = null;
        target.mSjSalecompany1 = null;
        target.mSjRoad = null;
        target.mSjReceive1 = null;
        target.mSjDetail1 = null;
        target.mSjNomalmoney = null;
        target.mSjMoremoney = null;
        target.mSjSummoney1 = null;
        target.mSjTip1 = null;
        target.mSjTip2 = null;
        target.mSjTip3 = null;
        target.mSjTip4 = null;
        target.mSjTip5 = null;
        target.mSjGoods1 = null;
        target.mSjGoods2 = null;
        target.mSjGoods3 = null;
        target.mSjGoods4 = null;
        target.mSjGoods5 = null;
        target.mSjGoods6 = null;
        target.mSjReceiveType1 = null;
        target.mSjReceiveType2 = null;
        target.mSjReceiveType3 = null;
        target.mSjDeirver = null;
        target.mSjInputpeoper = null;
        target.mSjReceiveBottomTip = null;
        target.mSjReceiveBottomGoods1 = null;
        target.mSjReceiveBottomGoods2 = null;
        target.mSjReceiveBottomGoods3 = null;
        target.mSjReceiveBottomGoods4 = null;
        target.mSjReceiveBottomGoods5 = null;
    }
}
