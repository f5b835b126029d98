package com.taldalin.app.shopkeeper.activity.huadongapp;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;
import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.bean.huadongapp.GetFreshFoodPlanBean;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.SystemUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 鲜食销售分析: the daily fresh-food sales of each category (boxed meals, rice balls, sushi ...)
 * over a date range, with the sales and scrap totals.
 */
public class SalesAnalysisMainActivity extends BaseActivity implements View.OnClickListener {

    private TextView mStartDate;
    private TextView mEndDate;
    private TextView mTotal;
    private TextView mNone;
    private SmartTable<GetFreshFoodPlanBean.DataBean.AnalyseTbBean> mTable;

    private List<GetFreshFoodPlanBean.DataBean.AnalyseTbBean> mList = new ArrayList<>();
    private SubscriberOnNextListener<GetFreshFoodPlanBean> mSubscriberOnNextListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_analysis_main);
        mStartDate = (TextView) findViewById(R.id.sales_analysis_startdate);
        mEndDate = (TextView) findViewById(R.id.sales_analysis_enddate);
        mTotal = (TextView) findViewById(R.id.sales_analysis_total);
        mNone = (TextView) findViewById(R.id.sales_analysis_none);
        mTable = (SmartTable<GetFreshFoodPlanBean.DataBean.AnalyseTbBean>) findViewById(R.id.sales_analysis_smarttable);
        findViewById(R.id.sales_analysis_back).setOnClickListener(this);
        findViewById(R.id.sales_analysis_search).setOnClickListener(this);
        mStartDate.setOnClickListener(this);
        mEndDate.setOnClickListener(this);

        String currentData = SystemUtils.getCurrentData();
        mStartDate.setText(currentData);
        mEndDate.setText(currentData);

        mSubscriberOnNextListener = new SubscriberOnNextListener<GetFreshFoodPlanBean>() {
            @Override
            public void onNext(GetFreshFoodPlanBean bean) {
                mList.clear();
                if (bean.isIsError()) {
                    Toast.makeText(SalesAnalysisMainActivity.this, String.valueOf(bean.getMessage()), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getData() != null && bean.getData().getAnalyseTb() != null) {
                    mList.addAll(bean.getData().getAnalyseTb());
                }
                mNone.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                if (bean.getData() != null && bean.getData().getTotalData() != null && !bean.getData().getTotalData().isEmpty()) {
                    GetFreshFoodPlanBean.DataBean.TotalDataBean total = bean.getData().getTotalData().get(0);
                    mTotal.setText("销售合计: " + total.getSaleTotal() + "    报废合计: " + total.getUselessTotal());
                } else {
                    mTotal.setText("");
                }
                Column<String> date = new Column<>("日期", "rq");
                date.setFixed(true);
                TableData<GetFreshFoodPlanBean.DataBean.AnalyseTbBean> tableData = new TableData<GetFreshFoodPlanBean.DataBean.AnalyseTbBean>("鲜食销售分析", mList,
                        date, new Column<String>("销售额", "销售额"), new Column<String>("报废额", "报废额"),
                        new Column<String>("盒饭", "盒饭"), new Column<String>("饭团", "饭团"), new Column<String>("寿司", "寿司"),
                        new Column<String>("三明治", "三明治"), new Column<String>("面", "面"), new Column<String>("粥", "粥"),
                        new Column<String>("微波炉类", "微波炉类"), new Column<String>("面包", "面包"), new Column<String>("甜品", "甜品"),
                        new Column<String>("现制饮品类", "现制饮品类"), new Column<String>("关东煮", "关东煮"), new Column<String>("蒸包", "蒸包"));
                mTable.setTableData(tableData);
                mTable.getConfig().setContentStyle(new FontStyle(35, Color.parseColor("#80000000")));
                mTable.getConfig().setColumnTitleStyle(new FontStyle(35, Color.parseColor("#80000000")));
                mTable.getConfig().setTableTitleStyle(new FontStyle(35, Color.parseColor("#80000000")));
                mTable.getConfig().setShowYSequence(false);
                mTable.getConfig().setShowXSequence(false);
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(SalesAnalysisMainActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        };

        initData(currentData, currentData);
    }

    private void initData(String stTime, String endTime) {
        String tbBiz = "{\"jsonRequest\":\"{\\\"stTime\\\":\\\"" + stTime + "\\\"" +
                ",\\\"endTime\\\":\\\"" + endTime + "\\\"" +
                ",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\"" +
                ",\\\"CompanyCode\\\":\\\"" + mCompanyCode + "\\\"}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(mSubscriberOnNextListener, this, true),
                "HDStoreApp.Service.GetFreshFoodPlan", tbBiz, GetFreshFoodPlanBean.class);
    }

    private void pickDate(final TextView target) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                target.setText(String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sales_analysis_back:
                finish();
                break;
            case R.id.sales_analysis_startdate:
                pickDate(mStartDate);
                break;
            case R.id.sales_analysis_enddate:
                pickDate(mEndDate);
                break;
            case R.id.sales_analysis_search:
                initData(mStartDate.getText().toString(), mEndDate.getText().toString());
                break;
        }
    }
}
