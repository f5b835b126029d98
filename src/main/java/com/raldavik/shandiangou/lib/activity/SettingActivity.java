/*
 * Settings entry page offered only on MIUI and Huawei phones. It detects the vendor once and shows
 * the extra mode row only on MIUI. It then opens SettingModeActivity with the vendor flag and
 * whether the mode row or the auto row was tapped.
 */
package com.raldavik.shandiangou.lib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldavik.shandiangou.lib.R;
import com.raldavik.shandiangou.lib.utils.Common;

public class SettingActivity extends BaseActivity  {

    private TextView mTitle;
    private TextView mMysteryText;
    private RelativeLayout mBack;
    private RelativeLayout mAutoLayout;
    private RelativeLayout mMysteryLayout;

    private boolean isXiaomi;
    private boolean isHuawei;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.setting_activity_layout);

        isXiaomi = Common.isMIUI();
        isHuawei = Common.isHuaWeiPhone();

        // finish() only schedules closing, so initViews below still runs on other phones.
        if (!isXiaomi && !isHuawei) {
            finish();
        }
        initViews();
    }

    private void initTitle() {
        mTitle = (TextView) findViewById(R.id.title_text);
        mTitle.setText(R.string.setting_title);

        mBack = (RelativeLayout)findViewById(R.id.title_back);

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }



    private void initViews() {
        initTitle();
        mAutoLayout = (RelativeLayout) findViewById(R.id.auto_layout);
        mMysteryLayout = (RelativeLayout) findViewById(R.id.mystery_layout);

        mMysteryText = (TextView) findViewById(R.id.mystery_text);
        // Only MIUI sets the mode row visible here; otherwise it keeps the visibility given in the
        // layout.
        if (isXiaomi) {
            mMysteryLayout.setVisibility(View.VISIBLE);
            mMysteryText.setVisibility(View.VISIBLE);
        }

        mAutoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               goNextActivity(false);
            }
        });

        mMysteryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNextActivity(true);
            }
        });

    }

    /**
     * The receiver picks its title and image from these two flags. On Huawei, Xiaomi is false, so
     * the receiver ignores Mystery.
     */
    private void goNextActivity(boolean isMystery) {
        Intent intent = new Intent();
        intent.setClass(this,SettingModeActivity.class);
        intent.putExtra("Xiaomi",isXiaomi);
        intent.putExtra("Mystery",isMystery);
        startActivity(intent);
    }

    /**
     * Finishes directly, the same as the title back button.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * These lifecycle overrides only call through to the superclass.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
