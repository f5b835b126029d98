package com.quavitia.frame.dept.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 框架页面的基类（AppCompat）：LoginActivity、MapActivity、UploadActivity、BaseWebViewActivity 与选图页都从它派生。
 */
public class BaseActivity extends AppCompatActivity {
}
