/*
 * Shows a menu screen whose title and two extra rows depend on the boolean "isShow" intent extra,
 * then routes row taps through onViewClicked. The back control finishes the screen, and three rows
 * start other activities directly. The two quality-related rows go through jump2WaitTask, which
 * opens a fixed web page in WebViewActivity. Before opening it, jump2WaitTask rewrites the page's
 * domain and port from a "baseUri" string saved in the "mdj" preferences when one is present.
 */
package com.taldalin.app.shopkeeper.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldalin.app.shopkeeper.utils.SystemUtils;
import com.taldalin.app.shopkeeper.utils.ToastUtil;
import com.sylanix.takeout.merchant.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpirationDateManagerActivity extends AppCompatActivity {

    @Bind(R.id.iv_back_)
    FrameLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_selftest)
    LinearLayout llSelftest;
    @Bind(R.id.ll_expiration_date_manager)
    LinearLayout llExpirationDateManager;
    @Bind(R.id.ll_commoditylist)
    LinearLayout llCommoditylist;
    @Bind(R.id.ll_productquality)
    LinearLayout llProductquality;
    @Bind(R.id.ll_productcertificates)
    LinearLayout llProductcertificates;
    /**
     * Set once in onCreate from the launching intent; it decides which of the two menu variants is
     * shown.
     */
    private boolean isShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra defaults to false, giving the reduced menu with the quality and
        // certificate rows hidden.
        isShow = getIntent().getBooleanExtra("isShow", false);
        setContentView(R.layout.activity_expiration_date_manager);
        // Binding must follow setContentView because the binder looks the views up in the inflated
        // layout; tvTitle and the rows are null before this call.
        ButterKnife.bind(this);
        if (isShow) {
            tvTitle.setText("商品质量管理");
            llProductquality.setVisibility(View.VISIBLE);
            llProductcertificates.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText("商品保质期管理");
            llProductquality.setVisibility(View.GONE);
            llProductcertificates.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.iv_back_, R.id.ll_productquality, R.id.ll_productcertificates, R.id.ll_selftest, R.id.ll_expiration_date_manager, R.id.ll_commoditylist})
    public void onViewClicked(View view) {
        // Each case matches one id listed in the @OnClick annotation; an id not listed there never
        // reaches this switch.
        switch (view.getId()) {
            case R.id.iv_back_:
                finish();

                break;

            case R.id.ll_productquality:
                {
                    // Both web rows share jump2WaitTask and differ only in the route after the
                    // '#'.
                    jump2WaitTask("https://portal.shop.example/shop/web.html#/web/productqualitylist");
                }
                break;
            case R.id.ll_productcertificates:
                {
                    jump2WaitTask("https://portal.shop.example/shop/web.html#/web/productcertificates");
                }
                break;
            case R.id.ll_selftest:
                Intent intent = new Intent(this, SelfTestActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_expiration_date_manager:


                startActivity(new Intent(this, ExpirationManagerActivity.class));

                break;
            case R.id.ll_commoditylist:
                startActivity(new Intent(this, CommodityListActivity.class));
                break;
        }
    }

    /**
     * 打开网页，若保存了baseUri则先替换网址的域名和端口
     */
    private void jump2WaitTask(String outSideUrl) {
        try {
            String url = outSideUrl;
            SharedPreferences mdj = getSharedPreferences("mdj", Context.MODE_PRIVATE);
            // A non-empty saved baseUri takes the rewrite path; with none, the fixed URL opens
            // unchanged in the else branch.
            if (mdj.getString("baseUri", "") != null && mdj.getString("baseUri", "").length() > 0) {
                String serurl = mdj.getString("baseUri", "");
                if (serurl.lastIndexOf("/") != -1 && serurl.lastIndexOf("/") > 7) {
                    serurl = serurl.substring(0, serurl.lastIndexOf("/"));
                }
                //匹配带端口的域名
                Matcher m = Pattern.compile("[^//]*?\\.(com|cn|net|org|biz|info|cc|tv)\\:(\\d+)").matcher(serurl);
                // The pattern needs a host ending in one of the listed suffixes followed by ':'
                // and digits, such as 'a.com:8080'; an address without such a port, or with
                // another suffix, takes the else branch and is passed whole as the domain with a
                // null port.
                if (m.find()) {
                    String port = null;
                    String base = "";
                    if (serurl.indexOf(":") != -1) {
                        String[] split = serurl.split(":");
                        //port
                        if (split.length > 2 && split[2] != null && split[2].length() > 0) {
                            port = split[2];
                        }
                        //base
                        if (split[0] != null && split[0].length() > 0 && split[1] != null && split[1].length() > 0) {
                            base = split[0] + ":" + split[1];
                        }
                        //重新赋值url地址
                        if (base.length() > 0 && port != null && port.length() > 0) {
                            // The URL is rewritten only when both base and port were found;
                            // otherwise the fixed address is opened as given.
                            url = SystemUtils.replaceDomainAndPort(url, base, port);
                        }
                    }
                } else {
                    url = SystemUtils.replaceDomainAndPort(url, serurl, null);
                }
                //加载网页
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
            Log.d("lcxwebview", "jump2WaitTask: " + url);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception in the lookup, parsing or activity start is caught here, so a
            // malformed saved address shows a toast instead of crashing the screen.
            ToastUtil.showToast(this, "页面打开失败，请稍候再试");
        }
    }
}
