/*
 * Shows a menu screen with four entries, each opening another ordering activity, and a back button
 * that closes it. onCreate registers this activity as the single click listener for all five
 * views, and onClick routes each tap by view id.
 */
package com.taldalin.app.shopkeeper.activity.huadongapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.BaseActivity;

/**
 * The ordering hub opened from the index tile: routine ordering, suggested ordering, the
 * ordering analysis and the ordering records.
 */
public class ReportGoodsMainActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_goods_main);
        // Each id registered here needs a case in onClick, or its tap does nothing.
        findViewById(R.id.report_goods_main_back).setOnClickListener(this);
        findViewById(R.id.report_goods_main_routine).setOnClickListener(this);
        findViewById(R.id.report_goods_main_suggest).setOnClickListener(this);
        findViewById(R.id.report_goods_main_analysis).setOnClickListener(this);
        findViewById(R.id.report_goods_main_record).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Case labels need constant R ids, which holds in an application module but not in a
        // library module.
        switch (v.getId()) {
            case R.id.report_goods_main_back:
                finish();
                break;
            case R.id.report_goods_main_routine:
                // Started on top of this screen, so going back from it returns here.
                startActivity(new Intent(this, RoutineReportGoodsActivity.class));
                break;
            case R.id.report_goods_main_suggest:
                startActivity(new Intent(this, SuggestReportGoddsActivity.class));
                break;
            case R.id.report_goods_main_analysis:
                startActivity(new Intent(this, ReportGoodsAnlysicActivity.class));
                break;
            case R.id.report_goods_main_record:
                startActivity(new Intent(this, ReportGoodsRecordNewActivity.class));
                break;
        }
    }
}
