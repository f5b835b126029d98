package com.taldalin.app.shopkeeper.activity;

import android.os.Bundle;
import android.view.View;

import com.sylanix.takeout.merchant.R;

/**
 * 使用信息: how the label request screens are used, opened from LabelApplicationActivity and
 * LabelApplyItemDetailActivity. The text is in the layout.
 */
public class SoftMessageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soft_message);
        findViewById(R.id.soft_message_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
