/*
 * Screen for new goods waiting to be uploaded. onCreate inflates activity_needupnewgoods, binds
 * the views, and then runs the init steps in order. Only initView does anything: it shows the
 * inherited mStoreCode. One click handler serves both the back frame and the add button.
 */
package com.taldalin.app.shopkeeper.activity.newgoods.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldalin.app.shopkeeper.activity.BaseActivity;
import com.taldalin.app.shopkeeper.widget.AddSelectDialog;
import com.sylanix.takeout.merchant.R;

/**
 * 需要上传的新品
 */

public class Need2UpNewGoodsActivity extends BaseActivity {
    @Bind(R.id.find_back_upnew)
    FrameLayout findBackUpnew;
    @Bind(R.id.tv_mendian_upnew)
    TextView tvMendianUpnew;
    @Bind(R.id.btn_upnew_add)
    Button btnUpnewAdd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_needupnewgoods);
        // Binding must come after setContentView, because the views are found in the inflated
        // layout. It must also come before initView, which writes to tvMendianUpnew.
        ButterKnife.bind(this);

        initView();
        initData();
        initListener();
    }

    private void initView() {
        // mStoreCode is not declared here and comes from BaseActivity.
        tvMendianUpnew.setText(mStoreCode);

    }

    private void initData() {

    }

    private void initListener() {

    }

    /**
     * These ids must match the ones wired to onViewClicked in the view binder. An id added here
     * also needs a case in the switch below.
     */
    @OnClick({R.id.find_back_upnew, R.id.btn_upnew_add})
    public void onViewClicked(View view) {
        // Any other id matches no case, so the click does nothing.
        switch (view.getId()) {
            case R.id.find_back_upnew:
                // Closes this screen without setting a result.
                finish();
                break;
            case R.id.btn_upnew_add:
                // 去新增
                AddSelectDialog addSelectDialog = new AddSelectDialog(this,"",false,false);
                addSelectDialog.show();
                break;
        }
    }
}
