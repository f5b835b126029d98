/*
 * Activity that only forwards onCreate to its superclass and sets no layout of its own.
 */
package com.taldalin.app.shopkeeper.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

/**
 * 页面：添加网络图标页面
 */

public class AddNetIconActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
