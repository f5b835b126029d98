/*
 * Fills the shared date-range analysis screen with the fresh-food sales layout and a table with
 * sales, scrap and twelve category columns after the date. Unlike the business analysis, it keeps
 * the base class's empty addTotalRow, so the totals appear only on the line above the table and
 * not as a table row.
 */
package com.taldalin.app.shopkeeper.activity.huadongapp;

import android.os.Bundle;

import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.table.TableData;
import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.bean.huadongapp.GetFreshFoodPlanBean;

import java.util.List;

/**
 * 鲜食销售分析: the daily fresh-food sales of each category (boxed meals, rice balls, sushi ...)
 * over a date range, with the sales and scrap totals.
 */
public class SalesAnalysisMainActivity extends FreshFoodPlanAnalysisActivity<GetFreshFoodPlanBean, GetFreshFoodPlanBean.DataBean.AnalyseTbBean> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes GetFreshFoodPlanBean.class, so the same service's answer is parsed into this
        // screen's own bean type.
        setUp(R.layout.activity_sales_analysis_main, R.id.sales_analysis_startdate, R.id.sales_analysis_enddate,
                R.id.sales_analysis_total, R.id.sales_analysis_none, R.id.sales_analysis_smarttable,
                R.id.sales_analysis_back, R.id.sales_analysis_search, GetFreshFoodPlanBean.class);
    }

    @Override
    protected boolean isError(GetFreshFoodPlanBean bean) {
        return bean.isIsError();
    }

    @Override
    protected CharSequence message(GetFreshFoodPlanBean bean) {
        // String.valueOf turns a null message into the text "null" instead of handing null to the
        // toast.
        return String.valueOf(bean.getMessage());
    }

    @Override
    protected List<GetFreshFoodPlanBean.DataBean.AnalyseTbBean> rows(GetFreshFoodPlanBean bean) {
        // Null when the data block is missing; the base class then shows the none note.
        return bean.getData() != null ? bean.getData().getAnalyseTb() : null;
    }

    @Override
    protected double[] totals(GetFreshFoodPlanBean bean) {
        // Reads only the first totals entry; null leaves the total line empty.
        if (bean.getData() == null || bean.getData().getTotalData() == null || bean.getData().getTotalData().isEmpty()) {
            return null;
        }
        GetFreshFoodPlanBean.DataBean.TotalDataBean total = bean.getData().getTotalData().get(0);
        return new double[]{total.getSaleTotal(), total.getUselessTotal()};
    }

    @Override
    protected TableData<GetFreshFoodPlanBean.DataBean.AnalyseTbBean> tableData(Column<String> date) {
        // Apart from the date column passed in, each column reads the bean field named by its
        // second argument, so that name must match a field in AnalyseTbBean.
        return new TableData<GetFreshFoodPlanBean.DataBean.AnalyseTbBean>("鲜食销售分析", mList,
                date, new Column<String>("销售额", "销售额"), new Column<String>("报废额", "报废额"),
                new Column<String>("盒饭", "盒饭"), new Column<String>("饭团", "饭团"), new Column<String>("寿司", "寿司"),
                new Column<String>("三明治", "三明治"), new Column<String>("面", "面"), new Column<String>("粥", "粥"),
                new Column<String>("微波炉类", "微波炉类"), new Column<String>("面包", "面包"), new Column<String>("甜品", "甜品"),
                new Column<String>("现制饮品类", "现制饮品类"), new Column<String>("关东煮", "关东煮"), new Column<String>("蒸包", "蒸包"));
    }
}
