/*
 * Queries a fresh-food plan service for a date range and shows the answer as a totals line and a
 * table, with subclasses adapting it to their own bean types. A subclass calls setUp from onCreate
 * with its view ids and bean class. setUp wires the clicks, puts today in both date fields and
 * sends the first request. Every answer goes to one listener, which clears mList, refills it
 * through the rows, totals and addTotalRow hooks, and rebuilds the table through tableData. The
 * date fields and the search button let the user pick another range and send it.
 */
package com.taldalin.app.shopkeeper.activity.huadongapp;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;
import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.SystemUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The screens that ask HDStoreApp.Service.GetFreshFoodPlan for a date range (经营分析, 鲜食销售分析):
 * two date fields, a search button, a totals line, a "none" note and a table of the days.
 * B is the answer's bean, R its row.
 */
abstract class FreshFoodPlanAnalysisActivity<B, R> extends BaseActivity implements View.OnClickListener {

    protected TextView mStartDate;
    protected TextView mEndDate;
    protected TextView mTotal;
    protected TextView mNone;
    /**
     * Typed by the row bean R; tableData must build its columns over mList.
     */
    protected SmartTable<R> mTable;

    /**
     * Shared with subclasses: the listener clears and refills it on every answer, addTotalRow may
     * append to it, and tableData hands it to the table.
     */
    protected List<R> mList = new ArrayList<>();
    /**
     * Built once in setUp and reused for every search, so every answer goes through the same path.
     */
    private SubscriberOnNextListener<B> mSubscriberOnNextListener;
    private Class<B> mBeanClass;
    /**
     * Kept for onClick, which matches the back and search buttons by id but matches the date
     * fields by view object.
     */
    private int mBackId;
    private int mSearchId;

    protected abstract boolean isError(B bean);

    protected abstract CharSequence message(B bean);

    protected abstract List<R> rows(B bean);

    /** The answer's sales and scrap totals, or null when it has none. */
    protected abstract double[] totals(B bean);

    /**
     * Receives a newly built fixed date column on each call, since every table build creates its
     * own.
     */
    protected abstract TableData<R> tableData(Column<String> date);

    /** Called with the totals before they are shown; a screen may add a row for them. */
    protected void addTotalRow(double saleTotal, double uselessTotal) {
    }

    /** Looks up the views, puts today in both date fields and asks for today. */
    protected void setUp(int layout, int startDate, int endDate, int total, int none, int table, int back, int search,
                         Class<B> beanClass) {
        // Must run before the findViewById calls below; setUp is meant to be called once, from a
        // subclass's onCreate after super.onCreate.
        setContentView(layout);
        mBeanClass = beanClass;
        mBackId = back;
        mSearchId = search;
        mStartDate = (TextView) findViewById(startDate);
        mEndDate = (TextView) findViewById(endDate);
        mTotal = (TextView) findViewById(total);
        mNone = (TextView) findViewById(none);
        // Unchecked cast to the row type; the view must be a SmartTable.
        mTable = (SmartTable<R>) findViewById(table);
        findViewById(back).setOnClickListener(this);
        findViewById(search).setOnClickListener(this);
        mStartDate.setOnClickListener(this);
        mEndDate.setOnClickListener(this);

        // Both fields start on today in the format SystemUtils gives, and the first request asks
        // for that single day.
        String currentData = SystemUtils.getCurrentData();
        mStartDate.setText(currentData);
        mEndDate.setText(currentData);

        mSubscriberOnNextListener = new SubscriberOnNextListener<B>() {
            @Override
            public void onNext(B bean) {
                // Cleared first, so an error answer leaves no old rows behind.
                mList.clear();
                if (isError(bean)) {
                    Toast.makeText(FreshFoodPlanAnalysisActivity.this, message(bean), Toast.LENGTH_SHORT).show();
                    mNone.setVisibility(View.VISIBLE);
                    mTotal.setText("");
                    // On error the table is rebuilt only if one was set before, and it then shows
                    // the emptied list; before the first good answer the table stays unset.
                    if (mTable.getTableData() != null) {
                        Column<String> date = new Column<>("日期", "rq");
                        date.setFixed(true);
                        mTable.setTableData(tableData(date));
                    }
                    return;
                }
                // Subclasses return null for a missing data block, which counts as no rows.
                List<R> rows = rows(bean);
                if (rows != null) {
                    mList.addAll(rows);
                }
                // Based on the day rows only, checked before addTotalRow can append a summary row.
                mNone.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                // totals[0] is sales and totals[1] is scrap; {1200.0, 35.5} gives "销售合计: 1200.0
                // 报废合计: 35.5".
                double[] totals = totals(bean);
                if (totals != null) {
                    // Runs before setTableData, so any summary row is part of the data and shows
                    // as the last line.
                    addTotalRow(totals[0], totals[1]);
                    mTotal.setText("销售合计: " + totals[0] + "    报废合计: " + totals[1]);
                } else {
                    mTotal.setText("");
                }
                Column<String> date = new Column<>("日期", "rq");
                date.setFixed(true);
                mTable.setTableData(tableData(date));
                // The styles are set again after the data on every answer; 35 is the font size and
                // #80000000 is black at about half opacity.
                mTable.getConfig().setContentStyle(new FontStyle(35, Color.parseColor("#80000000")));
                mTable.getConfig().setColumnTitleStyle(new FontStyle(35, Color.parseColor("#80000000")));
                mTable.getConfig().setTableTitleStyle(new FontStyle(35, Color.parseColor("#80000000")));
                // Hides the row numbers and the column letters that the table shows by default.
                mTable.getConfig().setShowYSequence(false);
                mTable.getConfig().setShowXSequence(false);
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(FreshFoodPlanAnalysisActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        };

        // Runs only after the listener above is assigned, because the request hands it to the
        // subscriber.
        initData(currentData, currentData);
    }

    /**
     * Same envelope as the report-goods analysis: a "jsonRequest" whose value is itself a JSON
     * string.
     */
    private void initData(String stTime, String endTime) {
        // The inner object's quotes are escaped with backslashes, so the whole inner JSON is one
        // string value under jsonRequest; the dates go in exactly as the fields show them.
        String tbBiz = "{\"jsonRequest\":\"{\\\"stTime\\\":\\\"" + stTime + "\\\"" +
                ",\\\"endTime\\\":\\\"" + endTime + "\\\"" +
                ",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\"" +
                ",\\\"CompanyCode\\\":\\\"" + mCompanyCode + "\\\"}\"}";
        // A new ProgressSubscriber for each request, but the listener and bean class are shared;
        // the answer is parsed into mBeanClass.
        retrofitUtil.getHttpBean(new ProgressSubscriber(mSubscriberOnNextListener, this, true),
                "HDStoreApp.Service.GetFreshFoodPlan", tbBiz, mBeanClass);
    }

    private void pickDate(final TextView target) {
        // The picker opens on today, whatever date the field already holds.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months count from 0, hence the +1. The parts are zero-padded, so
                // monthOfYear 2 and day 5 become "03" and "05".
                target.setText(String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onClick(View v) {
        // The back and search buttons are matched by the ids saved in setUp, the date fields by
        // view object.
        if (v.getId() == mBackId) {
            finish();
        } else if (v == mStartDate) {
            pickDate(mStartDate);
        } else if (v == mEndDate) {
            pickDate(mEndDate);
        } else if (v.getId() == mSearchId) {
            // The fields' current text becomes the range; picking a date on its own sends nothing
            // until search is tapped.
            initData(mStartDate.getText().toString(), mEndDate.getText().toString());
        }
    }
}
