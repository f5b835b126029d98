/*
 * Generated ButterKnife binder that fills a row ViewHolder's widget fields from an inflated
 * item_holiday_record view and clears them again. bind looks up each id with findRequiredView,
 * then casts the found view to the field's declared type: TextView, EditText, Button or
 * LinearLayout. The string passed with each id names the target field, so a lookup or cast error
 * can say which field failed. unbind sets the same fifteen fields back to null.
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
 * T is bounded by HolidayRecordAdapter.ViewHolder so that bind and unbind can write that holder's
 * package-visible fields directly.
 */
public class HolidayRecordAdapter$ViewHolder$$ViewBinder<T extends HolidayRecordAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {

    /**
     * Each field takes two steps: a required lookup in source, then a cast to the field's type.
     * Every id here is a required view, so the item layout must contain all fifteen ids for
     * binding to succeed.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The same local view variable is reused for every lookup. Each lookup result is only used
        // by the cast on the next line.
        View view = (View)finder.findRequiredView(source, R.id.tv_HolidayName_item_holiday_record, "field \'mTvHolidayName\'");
        target.mTvHolidayName = (TextView)finder.castView(view, R.id.tv_HolidayName_item_holiday_record, "field \'mTvHolidayName\'");
        view = (View)finder.findRequiredView(source, R.id.tv_ProductNameS_item_holiday_record, "field \'mTvProductNameS\'");
        target.mTvProductNameS = (TextView)finder.castView(view, R.id.tv_ProductNameS_item_holiday_record, "field \'mTvProductNameS\'");
        view = (View)finder.findRequiredView(source, R.id.tv_PickingUnits_item_holiday_record, "field \'mTvPickingUnits\'");
        target.mTvPickingUnits = (TextView)finder.castView(view, R.id.tv_PickingUnits_item_holiday_record, "field \'mTvPickingUnits\'");
        view = (View)finder.findRequiredView(source, R.id.tv_NowGrantPrice_item_holiday_record, "field \'mTvNowGrantPrice\'");
        target.mTvNowGrantPrice = (TextView)finder.castView(view, R.id.tv_NowGrantPrice_item_holiday_record, "field \'mTvNowGrantPrice\'");
        view = (View)finder.findRequiredView(source, R.id.tv_Number_item_holiday_record, "field \'mTvNumber\'");
        target.mTvNumber = (TextView)finder.castView(view, R.id.tv_Number_item_holiday_record, "field \'mTvNumber\'");
        view = (View)finder.findRequiredView(source, R.id.tv_CarateTime_item_holiday_record, "field \'mTvCarateTime\'");
        target.mTvCarateTime = (TextView)finder.castView(view, R.id.tv_CarateTime_item_holiday_record, "field \'mTvCarateTime\'");
        view = (View)finder.findRequiredView(source, R.id.tv_UserID_item_holiday_record, "field \'mTvUserID\'");
        target.mTvUserID = (TextView)finder.castView(view, R.id.tv_UserID_item_holiday_record, "field \'mTvUserID\'");
        view = (View)finder.findRequiredView(source, R.id.tv_OperateStatus_item_holiday_record, "field \'mTvOperateStatus\'");
        target.mTvOperateStatus = (TextView)finder.castView(view, R.id.tv_OperateStatus_item_holiday_record, "field \'mTvOperateStatus\'");
        view = (View)finder.findRequiredView(source, R.id.tv_OperateDate_item_holiday_record, "field \'mTvOperateDate\'");
        target.mTvOperateDate = (TextView)finder.castView(view, R.id.tv_OperateDate_item_holiday_record, "field \'mTvOperateDate\'");
        view = (View)finder.findRequiredView(source, R.id.jian_item_holiday_record, "field \'mJian\'");
        target.mJian = (TextView)finder.castView(view, R.id.jian_item_holiday_record, "field \'mJian\'");
        view = (View)finder.findRequiredView(source, R.id.value_item_holiday_record, "field \'mValue\'");
        // mValue is the only EditText in the row; it holds the quantity text edited by the
        // adapter's plus and minus controls.
        target.mValue = (EditText)finder.castView(view, R.id.value_item_holiday_record, "field \'mValue\'");
        view = (View)finder.findRequiredView(source, R.id.jia_item_holiday_record, "field \'mJia\'");
        target.mJia = (TextView)finder.castView(view, R.id.jia_item_holiday_record, "field \'mJia\'");
        view = (View)finder.findRequiredView(source, R.id.btn_xiugai_item_holiday_record, "field \'mBtnXiugai\'");
        target.mBtnXiugai = (Button)finder.castView(view, R.id.btn_xiugai_item_holiday_record, "field \'mBtnXiugai\'");
        view = (View)finder.findRequiredView(source, R.id.btn_shanchu_item_holiday_record, "field \'mBtnShanchu\'");
        target.mBtnShanchu = (Button)finder.castView(view, R.id.btn_shanchu_item_holiday_record, "field \'mBtnShanchu\'");
        view = (View)finder.findRequiredView(source, R.id.ll_item_holiday_record, "field \'mLlItemHolidayRecord\'");
        // The LinearLayout bound last is the container the adapter hides or shows as a whole,
        // based on the record's operate status.
        target.mLlItemHolidayRecord = (LinearLayout)finder.castView(view, R.id.ll_item_holiday_record, "field \'mLlItemHolidayRecord\'");
    }

    /**
     * unbind sets exactly the fields that bind assigned. The adapter-managed mWatcher is not
     * touched because it is not a bound view.
     */
    @Override
    public void unbind(T target) {
        target.mTvHolidayName = null;
        target.mTvProductNameS = null;
        target.mTvPickingUnits = null;
        target.mTvNowGrantPrice = null;
        target.mTvNumber = null;
        target.mTvCarateTime = null;
        target.mTvUserID = null;
        target.mTvOperateStatus = null;
        target.mTvOperateDate = null;
        target.mJian = null;
        target.mValue = null;
        target.mJia = null;
        target.mBtnXiugai = null;
        target.mBtnShanchu = null;
        target.mLlItemHolidayRecord = null;
    }
}
