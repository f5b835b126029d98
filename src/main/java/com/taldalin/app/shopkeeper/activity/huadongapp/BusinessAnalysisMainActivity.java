/*
 * Fills the shared date-range analysis screen with the business-analysis layout and a table of
 * four columns after the date. The base class sends the request and calls these hooks on each
 * answer: isError and message for failures, rows for the day list, and totals for the first totals
 * entry. It then calls addTotalRow to append a summary row and tableData to build the table.
 */
package com.taldalin.app.shopkeeper.activity.huadongapp;

import android.os.Bundle;

import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.table.TableData;
import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.bean.huadongapp.GetFreshFoodPlan;

import java.util.List;

/**
 * 经营分析: the store's daily sales, scrap, customer count and average ticket over a date range,
 * with the sales and scrap totals as the last row.
 */
public class BusinessAnalysisMainActivity extends FreshFoodPlanAnalysisActivity<GetFreshFoodPlan, GetFreshFoodPlan.DataBean.AnalyseTbBean> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come after super.onCreate; setUp also sends the first request, for today.
        setUp(R.layout.activity_business_analysis_main, R.id.business_analysis_startdate, R.id.business_analysis_enddate,
                R.id.business_analysis_total, R.id.business_analysis_none, R.id.business_analysis_smarttable,
                R.id.business_analysis_back, R.id.business_analysis_search, GetFreshFoodPlan.class);
    }

    @Override
    protected boolean isError(GetFreshFoodPlan bean) {
        return bean.isIsError();
    }

    @Override
    protected CharSequence message(GetFreshFoodPlan bean) {
        return bean.getMessage();
    }

    @Override
    protected List<GetFreshFoodPlan.DataBean.AnalyseTbBean> rows(GetFreshFoodPlan bean) {
        // A missing data block gives null, which the base class treats as no rows.
        return bean.getData() != null ? bean.getData().getAnalyseTb() : null;
    }

    @Override
    protected double[] totals(GetFreshFoodPlan bean) {
        // Only the first totals entry is used; an absent or empty list gives null, so there is no
        // total line and no summary row.
        if (bean.getData() == null || bean.getData().getTotalData() == null || bean.getData().getTotalData().isEmpty()) {
            return null;
        }
        GetFreshFoodPlan.DataBean.TotalDataBean total = bean.getData().getTotalData().get(0);
        return new double[]{total.getSaleTotal(), total.getUselessTotal()};
    }

    @Override
    protected void addTotalRow(double saleTotal, double uselessTotal) {
        // Appended to mList after the day rows, so it ends up last in the table. Only sales and
        // scrap are filled and every other field is blank; a total of 1234.5 shows as "1234.5".
        mList.add(new GetFreshFoodPlan.DataBean.AnalyseTbBean("合计", String.valueOf(saleTotal),
                String.valueOf(uselessTotal), "", "", "", "", "", "", "", "", "", "", "", "", "", ""));
    }

    @Override
    protected TableData<GetFreshFoodPlan.DataBean.AnalyseTbBean> tableData(Column<String> date) {
        // Each Column's second argument is the row-bean field the table reads, so it must match a
        // field name in AnalyseTbBean.
        return new TableData<GetFreshFoodPlan.DataBean.AnalyseTbBean>("经营分析", mList,
                date, new Column<String>("销售额", "销售额"), new Column<String>("报废额", "报废额"),
                new Column<String>("来客数", "来客数"), new Column<String>("客单价", "客单价"));
    }
}
