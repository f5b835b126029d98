/*
 * Shows the activity_pandian_chayi layout and does nothing else.
 */
package com.taldalin.app.shopkeeper.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.sylanix.takeout.merchant.R;

public class PandianChayiActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pandian_chayi);
    }
}
