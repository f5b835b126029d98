/*
 * About screen with a back button that closes it and a line combining the app name and the
 * installed version.
 */
package com.taldalin.app.shopkeeper.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.sylanix.takeout.merchant.R;

/**
 * 关于我们: the app's name and version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        findViewById(R.id.about_us_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView version = (TextView) findViewById(R.id.about_us_version);
        // Built as the app name, a space and "V" followed directly by the version name that
        // SystemUtils reports for this package.
        version.setText(getString(R.string.app_name) + " V" + SystemUtils.getLocalVersionName(this));
    }
}
