/*
 * Shows the current shop's QR code image under a toolbar whose back arrow closes the screen.
 * onCreate binds the views, then initInfo opens a progress dialog and asks ShopAction for the QR
 * code of the shop held by ShopManager. A usable Result URL is loaded into shop_qr_code; otherwise
 * tv_not_activity_shop is made visible. The dialog is dismissed in onFinish whatever the outcome.
 */
package com.taldalin.app.shopkeeper.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.taldalin.app.shopkeeper.action.ShopAction;
import com.taldalin.app.shopkeeper.entity.ShopInfo;
import com.taldalin.app.shopkeeper.manager.ShopManager;
import com.quavitia.frame.dept.network.ImageLoaderUtil;
import com.quavitia.frame.dept.network.VolleyHttpCallback;
import com.sylanix.takeout.merchant.R;
import com.obveria.network.utils.ToastUtils;

import org.json.JSONObject;

public class AttentionActivity extends BaseGestureLoginActivity {

    private Toolbar toolbar;
    private TextView titleView;
    private ImageView shop_qr_code;
    private TextView tv_not_activity_shop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention);

        // initView must run before initInfo, because the response callback writes into
        // shop_qr_code and tv_not_activity_shop.
        initView();
        initInfo();
    }

    private void initView() {
        toolbar = ((Toolbar) findViewById(R.id.toolbar));
        titleView = ((TextView) findViewById(R.id.toolbar_title));
        shop_qr_code = ((ImageView) findViewById(R.id.shop_qr_code));
        tv_not_activity_shop = ((TextView) findViewById(R.id.tv_not_activity_shop));

        titleView.setText(R.string.title_attention);
        setSupportActionBar(toolbar);

        // Turns off the action bar's own title, leaving the toolbar_title text view to show it.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.backpre);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AttentionActivity.this.finish();
            }
        });
    }

    private void initInfo() {
        // Assumes a current shop is set, since shopinfo is used without a null check when its id
        // is read for the request.
        final ShopInfo shopinfo = ShopManager.getInstance().getCurrentShop();
        // The cancel listener does nothing, so cancelling the dialog only hides it. The request
        // keeps running and its callback still updates the views.
        final ProgressDialog progressDialog = new ProgressDialog(this);// 1.创建一个ProgressDialog的实例
        // 2.设置提示信息
        progressDialog.setMessage(getString(R.string.loading_shop_qr_code));
        // 3.设置取消监听
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            // 取消时不做处理
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        // 4.让ProgressDialog显示
        progressDialog.show();
        ShopAction.getInstance().getShopQrCode(this, shopinfo.getShopId(), new VolleyHttpCallback(this) {
            @Override
            public void onFailure(String error) {
                ToastUtils.i(getContext(), error);
            }

            @Override
            public void onResponse(String response) {
                ToastUtils.d(getContext(), response);
                try {
                    // A Result that is JSON null comes back from getString as the text null, which
                    // is why the check below rejects that literal string along with empty. A
                    // missing Result key throws and ends in the data-format failure toast.
                    String imageurl = new JSONObject(response).getString("Result");
                    Log.d("AttentionActivity", "---------------------" + imageurl);
                    if (imageurl != null && !imageurl.equals("") && !imageurl.equals("null")) {
                        ImageLoaderUtil.getInstance().setImage(AttentionActivity.this, imageurl, shop_qr_code);
                    } else {
                        tv_not_activity_shop.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Calls the overriding onFailure above, so parse errors show as a toast just
                    // like server errors.
                    onFailure("数据格式错误");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ToastUtils.d(getContext(), "onFinish()");
                progressDialog.dismiss();//进度显示的dialog不管成功还是失败都是关闭的。
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
}
