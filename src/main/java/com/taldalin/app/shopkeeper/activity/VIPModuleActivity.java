/*
 * Shows the store member module menu and routes taps from it. onCreate inflates the layout, binds
 * the three views, logs the visit through AddUserOpLogUtil and registers the activity as click
 * listener on each view. onClick then dispatches on view id: back closes the screen, and the two
 * text entries open the sales and portrait screens.
 */
package com.taldalin.app.shopkeeper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.sylanix.takeout.merchant.R;

/**
 * 门店会员模块
 */
public class VIPModuleActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.find_back_vip_module)
    FrameLayout mFindBack;
    @Bind(R.id.sales_vip_module)
    TextView mSales;
    @Bind(R.id.portrait_vip_module)
    TextView mPortrait;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_module);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout, and precede initListener, which dereferences the bound fields.
        ButterKnife.bind(this);
        AddUserOpLogUtil.addUserOpLog(VIPModuleActivity.this,"门店会员模块");
        initListener();
    }

    private void initListener() {
        mFindBack.setOnClickListener(this);
        mSales.setOnClickListener(this);
        mPortrait.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case matches an id wired in initListener; any other id falls through to default and
        // does nothing.
        switch (v.getId()) {
            case R.id.find_back_vip_module:
                finish();
                break;
            case R.id.sales_vip_module:
                startActivity(new Intent(this, VIPModuleSalesActivity.class));
                break;
            case R.id.portrait_vip_module:
                startActivity(new Intent(this, VIPModulePortraitActivity.class));
                break;
            default:
                break;
        }
    }
}
