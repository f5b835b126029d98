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
import com.taldalin.app.shopkeeper.bean.huadongapp.GetFreshFoodPlan;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.SystemUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 经营分析: the store's daily sales, scrap, customer count and average ticket over a date range,
 * with the sales and scrap totals as the last row.
 */
public class BusinessAnalysisMainActivity extends BaseActivity implements View.OnClickListener {

    private TextView mStartDate;
    private TextView mEndDate;
    private TextView mTotal;
    private TextView mNone;
    private SmartTable<GetFreshFoodPlan.DataBean.AnalyseTbBean> mTable;

    private List<GetFreshFoodPlan.DataBean.AnalyseTbBean> mList = new ArrayList<>();
    private SubscriberOnNextListener<GetFreshFoodPlan> mSubscriberOnNextListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_analysis_main);
        mStartDate = (TextView) findViewById(R.id.business_analysis_startdate);
        mEndDate = (TextView) findViewById(R.id.business_analysis_enddate);
        mTotal = (TextView) findViewById(R.id.business_analysis_total);
        mNone = (TextView) findViewById(R.id.business_analysis_none);
        mTable = (SmartTable<GetFreshFoodPlan.DataBean.AnalyseTbBean>) findViewById(R.id.business_analysis_smarttable);
        findViewById(R.id.business_analysis_back).setOnClickListener(this);
        findViewById(R.id.business_analysis_search).setOnClickListener(this);
        mStartDate.setOnClickListener(this);
        mEndDate.setOnClickListener(this);

        String currentData = SystemUtils.getCurrentData();
        mStartDate.setText(currentData);
        mEndDate.setText(currentData);

        mSubscriberOnNextListener = new SubscriberOnNextListener<GetFreshFoodPlan>() {
            @Override
            public void onNext(GetFreshFoodPlan bean) {
                mList.clear();
                if (bean.isIsError()) {
                    Toast.makeText(BusinessAnalysisMainActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.getData() != null && bean.getData().getAnalyseTb() != null) {
                    mList.addAll(bean.getData().getAnalyseTb());
                }
                mNone.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                if (bean.getData() != null && bean.getData().getTotalData() != null && !bean.getData().getTotalData().isEmpty()) {
                    GetFreshFoodPlan.DataBean.TotalDataBean total = bean.getData().getTotalData().get(0);
                    mList.add(new GetFreshFoodPlan.DataBean.AnalyseTbBean("合计", String.valueOf(total.getSaleTotal()),
                            String.valueOf(total.getUselessTotal()), "", "", "", "", "", "", "", "", "", "", "", "", "", ""));
                    mTotal.setText("销售合计: " + total.getSaleTotal() + "    报废合计: " + total.getUselessTotal());
                } else {
                    mTotal.setText("");
                }
                Column<String> date = new Column<>("日期", "rq");
                date.setFixed(true);
                TableData<GetFreshFoodPlan.DataBean.AnalyseTbBean> tableData = new TableData<GetFreshFoodPlan.DataBean.AnalyseTbBean>("经营分析", mList,
                        date, new Column<String>("销售额", "销售额"), new Column<String>("报废额", "报废额"),
                        new Column<String>("来客数", "来客数"), new Column<String>("客单价", "客单价"));
                mTable.setTableData(tableData);
                mTable.getConfig().setContentStyle(new FontStyle(35, Color.parseColor("#80000000")));
                mTable.getConfig().setColumnTitleStyle(new FontStyle(35, Color.parseColor("#80000000")));
                mTable.getConfig().setTableTitleStyle(new FontStyle(35, Color.parseColor("#80000000")));
                mTable.getConfig().setShowYSequence(false);
                mTable.getConfig().setShowXSequence(false);
            }

            @Override
            public void onError(String code, String message) {
                Toast.makeText(BusinessAnalysisMainActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        };

        initData(currentData, currentData);
    }

    /**
     * Same envelope as the report-goods analysis: a "jsonRequest" whose value is itself a JSON
     * string.
     */
    private void initData(String stTime, String endTime) {
        String tbBiz = "{\"jsonRequest\":\"{\\\"stTime\\\":\\\"" + stTime + "\\\"" +
                ",\\\"endTime\\\":\\\"" + endTime + "\\\"" +
                ",\\\"ShopCode\\\":\\\"" + mStoreCode + "\\\"" +
                ",\\\"CompanyCode\\\":\\\"" + mCompanyCode + "\\\"}\"}";
        retrofitUtil.getHttpBean(new ProgressSubscriber(mSubscriberOnNextListener, this, true),
                "HDStoreApp.Service.GetFreshFoodPlan", tbBiz, GetFreshFoodPlan.class);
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
            case R.id.business_analysis_back:
                finish();
                break;
            case R.id.business_analysis_startdate:
                pickDate(mStartDate);
                break;
            case R.id.business_analysis_enddate:
                pickDate(mEndDate);
                break;
            case R.id.business_analysis_search:
                initData(mStartDate.getText().toString(), mEndDate.getText().toString());
                break;
        }
    }
}
