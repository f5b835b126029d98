/*
 * Hosts a web fragment and answers calls from its JS bridge, sending results back through callJs
 * into a named page function. Calls that wait on another screen (photo pick and crop, scan) keep
 * their callback in a field, and onActivityResult routes the returned data to that callback by
 * request code. needDisplayReload arms a one-shot callback for the next onResume, and
 * setBackWardData makes finish return a result. Other methods print orders over Bluetooth, share
 * links to WeChat, report and clear cache folders, and control web history and the back key.
 */
package com.raldavik.shandiangou.lib.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.company.sdk.webview.HybridWebView;
import com.company.sdk.webview.util.NetWork;
import com.raldavik.cache.CacheController;
import com.raldavik.printer.BTCheck;
import com.raldavik.printer.PrintExecutor;
import com.raldavik.shandiangou.apptrace.AppTraceTool;
import com.raldavik.shandiangou.lib.R;
import com.raldavik.shandiangou.lib.bean.DeviceInfo;
import com.raldavik.shandiangou.lib.bean.OrderInfo;
import com.raldavik.shandiangou.lib.bean.PrintDevice;
import com.raldavik.shandiangou.lib.fragment.CommonWebFragment;
import com.raldavik.shandiangou.lib.nativeview.WebViewTitleBar;
import com.raldavik.shandiangou.lib.print.OrderPrintDataMaker;
import com.raldavik.shandiangou.lib.print.QrUrlManager;
import com.raldavik.shandiangou.lib.provider.PreferenceProvider;
import com.raldavik.shandiangou.lib.wxapi.SnsUtils;
import com.raldavik.shandiangou.lib.wxpay.Constants;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.Map;

/**
 * The web page screen: a CommonWebFragment showing the "entry_url" extra (with the "referrer"
 * extra), whose JS bridge (WebViewActionProcesser) calls the methods below. Results go back to
 * the page by calling the named JS callback. setBackWardData makes the screen return its
 * callback as the "callback" extra with RESULT_OK when it closes.
 */
public class WindVaneActivity extends BaseActivity {

    /**
     * Request codes tell onActivityResult which screen answered; a picture result starts a crop,
     * and only the crop result reaches the page.
     */
    private static final int REQUEST_PICTURE = 1;
    private static final int REQUEST_CROP = 2;
    private static final int REQUEST_SCAN = 3;
    /**
     * Milliseconds within which a second back press exits when double-back is on.
     */
    private static final long DOUBLE_BACK_INTERVAL = 2000;

    private CommonWebFragment mWvf;
    /**
     * Each of these callbacks is kept from the bridge call until its result arrives; a newer call
     * replaces it, so only the latest request is answered.
     */
    private String mPhotoCallback;
    private String mScanCallback;
    private String mReloadCallback;
    /**
     * Set by needDisplayReload and used once by onResume.
     */
    private boolean mNeedDisplayReload = false;
    private String mBackWardCallback;
    private boolean mDoubleBackExit = false;
    /**
     * Starts at 0, so the first back press is always more than DOUBLE_BACK_INTERVAL after it and
     * only shows the hint.
     */
    private long mLastBackTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("entry_url");
        // Without a url no fragment is added and mWvf stays null, so the accessors below return
        // null.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        // After recreation the fragment manager has already restored the fragment; adding a new
        // one would stack a second page, so the existing one is looked up.
        if (savedInstanceState == null) {
            mWvf = CommonWebFragment.instance(url, getIntent().getStringExtra("referrer"));
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, mWvf).commit();
        } else {
            mWvf = (CommonWebFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared first, so the page's reload function runs once per needDisplayReload
        // call.
        if (mNeedDisplayReload) {
            mNeedDisplayReload = false;
            callJs(mReloadCallback, "");
        }
    }

    public CommonWebFragment getmWvf() {
        return mWvf;
    }

    public WebViewTitleBar getTitleBar() {
        return mWvf == null ? null : mWvf.getTitleBar();
    }

    private HybridWebView getWebView() {
        return mWvf == null ? null : mWvf.getWebView();
    }

    /**
     * Calls the page's function with one string argument.
     */
    private void callJs(final String callback, final String value) {
        // A null or empty callback means the page wants no answer.
        if (TextUtils.isEmpty(callback)) {
            return;
        }
        // loadUrl is posted to the UI thread, as WebView requires, whatever thread the bridge
        // method ran on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HybridWebView webView = getWebView();
                if (webView != null) {
                    // The value is passed as a JSON string literal, so quotes are escaped:
                    // callback "onNet" with "wifi" loads javascript:onNet("wifi").
                    webView.loadUrl("javascript:" + callback + "(" + JSON.toJSONString(value) + ")");
                }
            }
        });
    }

    public void showLoading() {
        if (mWvf != null) {
            mWvf.showLoading();
        }
    }

    public void hideLoading() {
        if (mWvf != null) {
            mWvf.hideLoading();
        }
    }

    /**
     * Returns the type synchronously; getNetwork gives the same value to a callback.
     */
    public String getNetworkSynk() {
        return NetWork.getCurrentNetType(getApplicationContext());
    }

    public void getNetwork(String callback) {
        callJs(callback, getNetworkSynk());
    }

    public void getUdid(String callback) {
        callJs(callback, DeviceInfo.getInstance().getUDID());
    }

    public void getUniqueUuid(String callback) {
        // Gives the same UDID as getUdid.
        callJs(callback, DeviceInfo.getInstance().getUDID());
    }

    /**
     * Lets the user pick a picture, crops it, and hands the page the cropped file's path.
     */
    public void getPhoto(String callback) {
        // The callback is stored before launching; when no picker exists only a toast is shown and
        // the page gets no answer.
        mPhotoCallback = callback;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        try {
            startActivityForResult(intent, REQUEST_PICTURE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "打开相册出问题了", Toast.LENGTH_SHORT).show();
        }
    }

    public boolean goToScanActivity(String callback) {
        mScanCallback = callback;
        // Returns true at once; the scanned code reaches the page later through REQUEST_SCAN.
        startActivityForResult(new Intent(this, TestAct.class), REQUEST_SCAN);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen or one with no data leaves every stored callback unanswered.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_PICTURE:
                Uri uri = data.getData();
                if (uri != null) {
                    Intent intent = new Intent(this, CropActivity.class);
                    // The picked image's Uri goes to CropActivity as "path"; its "file_path"
                    // result is what the page receives.
                    intent.putExtra("path", uri);
                    startActivityForResult(intent, REQUEST_CROP);
                }
                break;
            case REQUEST_CROP:
                callJs(mPhotoCallback, data.getStringExtra("file_path"));
                break;
            case REQUEST_SCAN:
                callJs(mScanCallback, data.getStringExtra("result"));
                break;
            default:
                break;
        }
    }

    public void playSound(int soundId, int times) {
        // Plays R.raw.haveorder to its end; each player frees itself in the completion listener,
        // and nothing plays if creation fails.
        MediaPlayer player = MediaPlayer.create(this, R.raw.haveorder);
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }

    /**
     * Shares the link to a WeChat chat.
     */
    public void shareLinkToWeixin(String title, String description, String url) {
        shareLink(title, description, url, false);
    }

    /**
     * Shares the link to the WeChat moments.
     */
    public void shareLinkToFriends(String title, String description, String url) {
        shareLink(title, description, url, true);
    }

    private void shareLink(String title, String description, String url, boolean timeline) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
        // The app id is registered before sendReq so WeChat accepts the request.
        api.registerApp(Constants.APP_ID);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // The app icon becomes the share thumbnail; if decoding fails the message goes without
        // one.
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.jpush_icon);
        if (icon != null) {
            msg.thumbData = SnsUtils.getThumbData(icon);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = SnsUtils.buildTransaction("webpage");
        req.message = msg;
        // Otherwise the request keeps the SDK's default scene, a chat.
        if (timeline) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        api.sendReq(req);
    }

    public void needDisplayReload(String callback) {
        mReloadCallback = callback;
        mNeedDisplayReload = true;
    }

    /**
     * Alipay: no Alipay SDK is part of this app, so the payment is reported as failed.
     */
    public void pay(String productName, String productDescription, String amount, String tradeNO,
            String notifyURL, String callbackURL) {
        AppTraceTool.payFail("alipay", "unsupported");
        Toast.makeText(this, "暂不支持支付宝支付", Toast.LENGTH_SHORT).show();
    }

    public void check() {
        Toast.makeText(this, "暂不支持支付宝支付", Toast.LENGTH_SHORT).show();
    }

    /**
     * WeChat pay needs the SDK's PayReq, which this app's WeChat library does not provide, so the
     * payment is reported as failed.
     */
    public void weiXinPay(String partnerId, String prepayId, String nonceStr, String timestamp,
            String sign, String callbackURL) {
        AppTraceTool.payFail("weixin", "unsupported");
        Toast.makeText(this, "暂不支持微信支付", Toast.LENGTH_SHORT).show();
    }

    /**
     * Prints the order given as "orderInfo" (JSON) on the last connected printer, 58mm unless
     * "type" says 80. The page's "callback" gets the result code (0 is success).
     */
    public void printOrder(Map<String, Object> params) {
        // Any non-null callback value is turned into text with String.valueOf.
        final String callback = params.get("callback") == null ? null : String.valueOf(params.get("callback"));
        Object orderJson = params.get("orderInfo");
        // orderInfo may arrive as JSON text or as an already parsed object; the latter is
        // serialized again and then parsed into OrderInfo.
        final OrderInfo orderInfo = orderJson == null ? null
                : JSON.parseObject(orderJson instanceof String ? (String) orderJson : JSON.toJSONString(orderJson),
                        OrderInfo.class);
        PrintDevice device = PreferenceProvider.instance(this).getKeyLastPrintDevice();
        // Without an order or a saved printer address, the page gets BTCheck.ERROR_DISCONNECTED
        // instead of a print.
        if (orderInfo == null || device == null || TextUtils.isEmpty(device.getAddress())) {
            Toast.makeText(this, "请先连接打印机", Toast.LENGTH_SHORT).show();
            callJs(callback, String.valueOf(BTCheck.ERROR_DISCONNECTED));
            return;
        }
        // Comparing text accepts both "80" and the number 80; anything else, null included, gives
        // 58.
        int type = "80".equals(String.valueOf(params.get("type"))) ? 80 : 58;
        // May be null when no QR url is stored for this order id.
        String qrUrl = QrUrlManager.getInstance().getQrUrls().get(orderInfo.getBizOrderId());
        BTCheck.getInstance(getApplicationContext()).printData(device.getAddress(), type, orderInfo,
                new OrderPrintDataMaker(this, qrUrl), new PrintExecutor.OnPrintResultListener() {
                    @Override
                    public void onResult(int code) {
                        // Only a successful print marks the order as printed; every code still
                        // goes to the page.
                        if (code == PrintExecutor.SUCCESS) {
                            PreferenceProvider.instance(WindVaneActivity.this)
                                    .setPrintStatusByOrderId(orderInfo.getBizOrderId());
                        }
                        callJs(callback, String.valueOf(code));
                    }
                });
    }

    public void doubleBackApp() {
        mDoubleBackExit = true;
    }

    public void goBackSelf(String callback) {
        HybridWebView webView = getWebView();
        // The callback runs only after a history step; with no history the screen closes,
        // returning backward data if set.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            callJs(callback, "");
        } else {
            finish();
        }
    }

    public void goBackSpecified(int num) {
        HybridWebView webView = getWebView();
        // Goes num pages back in one step, e.g. 2 with three pages in history returns to the
        // first; num of 0 or less, or more than the history holds, closes the screen.
        if (webView != null && num > 0 && webView.canGoBackOrForward(-num)) {
            webView.goBackOrForward(-num);
        } else {
            finish();
        }
    }

    /**
     * Size of the app's caches (internal, external and the web resource cache), e.g. "1.25M".
     */
    public void getTotalCacheSize(String callback) {
        // Sums bytes of the three folders; 1310720 bytes gives 1310720/1024/1024 = 1.25, shown as
        // "1.25M".
        long size = getFolderSize(getCacheDir()) + getFolderSize(getExternalCacheDir())
                + getFolderSize(new File(CacheController.getInstance(this).getCacheDir()));
        callJs(callback, String.format("%.2fM", size / 1024f / 1024f));
    }

    public void cleanExternalCache(String callback) {
        // Folder contents are removed but the folders remain; the page is told "true" whatever
        // deletions failed.
        deleteFolderContents(getCacheDir());
        deleteFolderContents(getExternalCacheDir());
        CacheController.getInstance(this).clear();
        HybridWebView webView = getWebView();
        if (webView != null) {
            webView.clearCache(true);
        }
        callJs(callback, "true");
    }

    private static long getFolderSize(File file) {
        // A missing folder, or one whose listing fails, counts as 0 bytes; folders are summed
        // recursively.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteFolderContents(File folder) {
        if (folder == null) {
            return;
        }
        File[] children = folder.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // A folder is emptied before delete, since File.delete does not remove a non-empty
                // directory.
                deleteFolderContents(child);
            }
            child.delete();
        }
    }

    public void setBackWardData(String callback) {
        mBackWardCallback = callback;
    }

    @Override
    public void finish() {
        // Without a backward callback, the result is left as set before.
        if (!TextUtils.isEmpty(mBackWardCallback)) {
            Intent data = new Intent();
            data.putExtra("callback", mBackWardCallback);
            setResult(RESULT_OK, data);
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        HybridWebView webView = getWebView();
        // Web history is consumed before the double-back check.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        if (mDoubleBackExit) {
            long now = System.currentTimeMillis();
            // With last press at 10000 ms, a press at 11500 (1500 apart) exits, while one at 13000
            // shows the hint again and becomes the new last press.
            if (now - mLastBackTime > DOUBLE_BACK_INTERVAL) {
                mLastBackTime = now;
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        super.onBackPressed();
    }
}
