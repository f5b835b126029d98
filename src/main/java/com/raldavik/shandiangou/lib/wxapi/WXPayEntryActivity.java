/*
 * Receives WeChat's result callbacks as an activity. The SDK entry point built from APP_ID hands
 * each incoming intent to this handler. A pay response is stored as "success" or "fail" under
 * "payback" in the JS shared preferences, failures are also reported to AppTraceTool, and the
 * screen closes after any response.
 */
package com.raldavik.shandiangou.lib.wxapi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.raldavik.shandiangou.apptrace.AppTraceTool;
import com.raldavik.shandiangou.lib.R;
import com.raldavik.shandiangou.lib.activity.BaseActivity;
import com.raldavik.shandiangou.lib.toolkit.SharedPerferenceHelper;
import com.raldavik.shandiangou.lib.wxpay.Constants;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {


    private IWXAPI api;

    protected SharedPreferences mJsSharedPreferences;

    protected SharedPreferences.Editor mJsEditor;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pay_result);
        // The editor must exist before handleIntent, since onResp writes through it.
        initJsSharedPreferences();
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID);

        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initJsSharedPreferences();
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Lazy and idempotent: preferences and editor are fetched once, so repeat intents reuse them;
     * the return value is always true.
     */
    private boolean initJsSharedPreferences(){
        if (mJsSharedPreferences == null) {
            SharedPerferenceHelper spHelper = new SharedPerferenceHelper(getApplicationContext());
            mJsSharedPreferences = spHelper.getJsSharedPreferences();
            mJsEditor = mJsSharedPreferences.edit();
        }
        return true;
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {

        // 5: pay response
        if (resp.getType() == 5) {
            String resultString;
            if(resp.errCode == 0){
                resultString = "success";
            } else {
                resultString = "fail";
                addWeixinPayFailStatistics(resp.errCode + "");
            }
            mJsEditor.putString("payback", resultString);
            // commit writes synchronously, so the value is stored before finish ends the activity.
            mJsEditor.commit();

        }

        // Every response, including non-pay types, closes the activity.
        finish();
    }

    private void addWeixinPayFailStatistics(String statusCode){
        AppTraceTool.payFail("weixin", statusCode);
    }
}
