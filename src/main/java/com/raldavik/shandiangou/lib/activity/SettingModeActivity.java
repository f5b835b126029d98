/*
 * Shows a title and a guide image for one phone setting mode, chosen from the two boolean extras
 * sent by SettingActivity.
 */
package com.raldavik.shandiangou.lib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldavik.shandiangou.lib.R;

public class SettingModeActivity extends BaseActivity {
    private boolean isXiaomi;
    private boolean isMystery;
    private TextView mTitle;
    private RelativeLayout mBack;
    private ImageView mImageView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.setting_mode_layout);
        Intent intent = getIntent();
        // Both extras default to false, so a launch without them shows the Huawei title and image.
        isXiaomi = intent.getBooleanExtra("Xiaomi",false);
        isMystery = intent.getBooleanExtra("Mystery",false);
        initViews();
    }

    private void initTitle() {
        mTitle = (TextView) findViewById(R.id.title_text);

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
        mImageView = (ImageView) findViewById(R.id.setting_img);
        // Replaces the back listener set in initTitle; both only finish.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // There are three outcomes. Xiaomi with Mystery gives title 2 and the MI mystery image,
        // and Xiaomi alone gives title 1 and the MI auto image. Any other case gives title 1 and
        // the Huawei image, whatever Mystery says.
        if (isXiaomi) {
            if (isMystery) {
                mTitle.setText(R.string.setting_mode_title2);
                mImageView.setBackgroundResource(R.drawable.mi_mystery_mode);
            } else {
                mTitle.setText(R.string.setting_mode_title1);
                mImageView.setBackgroundResource(R.drawable.mi_auto_mode);
            }
        } else {
            mTitle.setText(R.string.setting_mode_title1);
            mImageView.setBackgroundResource(R.drawable.huawei_auto);
        }
    }

    /**
     * Back finishes the page, returning to SettingActivity if it is still in the back stack.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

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
