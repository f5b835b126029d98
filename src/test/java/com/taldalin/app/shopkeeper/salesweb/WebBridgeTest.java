package com.taldalin.app.shopkeeper.salesweb;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fs.FileSelectorActivity;
import com.is.activity.ImageSelectorActivity2;
import com.quavitia.frame.dept.activity.WebActivity;
import com.quavitia.frame.dept.scan.CaptureActivity;
import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.BaoHuoBaoHuoRecordActivity;
import com.taldalin.app.shopkeeper.activity.BaoHuoDetailActivity;
import com.taldalin.app.shopkeeper.activity.NoCancelWebActivity;
import com.taldalin.app.shopkeeper.activity.PingActivity;
import com.taldalin.app.shopkeeper.activity.SelfTestActivity;
import com.taldalin.app.shopkeeper.activity.TakeoutActivity;
import com.taldalin.app.shopkeeper.activity.VIPModuleActivity;
import com.taldalin.app.shopkeeper.activity.WaitiingTaskActivity;
import com.taldalin.app.shopkeeper.activity.WebViewActivity;
import com.taldalin.app.shopkeeper.activity.MainLogin;
import com.taldalin.app.shopkeeper.activity.Member.MemberBaoHuoActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Hybrid pages and the JS bridge, with the bridge's scan and pickers. Robolectric's WebView runs
 * no JS, so each call is made as bridge.js makes it: a prompt whose message is {__callback_id, func, params},
 * which InjectedChromeClient.onJsPrompt hands to JSBridge; the answer is the javascript: URL the page is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest extends SalesWebBase {

    /** A menu link's page asks who is logged in, sets the title bar, scans a code and picks a picture to upload. */
    @Test
    public void pageOfAMenuLinkUsesTheBridge() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("url", System.getProperty("server.root") + "h5/report.html?shop=ShopId");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = page.mWebView;

        JSONObject login = call(web, "loginInfo", "{}");
        assertEquals(200, login.getInt("__return_code"));
        JSONObject who = login.getJSONObject("__result");
        assertEquals("13800000001", who.getString("LoginPhone"));
        assertEquals("S001", who.getString("ShopId"));
        assertEquals("U001", who.getString("UserId"));
        assertEquals("店长", who.getString("JobName"));
        assertEquals("C001", who.getString("CompanyCode"));
        assertEquals(1001, who.getInt("ShopGid"));

        // setHeader goes to the title bar as a local broadcast
        final Intent[] header = new Intent[1];
        LocalBroadcastManager.getInstance(page).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent i) {
                header[0] = i;
            }
        }, new IntentFilter("com.quavitia.push.SET_HEADER_ACTION"));
        assertEquals(200, call(web, "setHeader", "{\"backBtnVisible\":1,\"rightBtnVisible\":1,\"rightBtnIconId\":3}").getInt("__return_code"));
        assertEquals(3, header[0].getIntExtra("rightBtnIconId", 0));

        // scan: the scanner opens for result 1, and the code read comes back to the page
        send(web, "scan", "{\"type\":\"qr\"}");
        Intent scan = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        Intent read = new Intent().putExtras(scan.getExtras()).putExtra("result", "6901234500011");
        shadowOf(page).receiveResult(scan, Activity.RESULT_OK, read);
        idle();
        assertEquals("6901234500011", answer(web).getJSONObject("__result").getString("resultStr"));

        // chooseImage: the picker opens for 3 pictures; the picked file comes back as a local id
        send(web, "chooseImage", "{\"select_num\":3}");
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectorActivity2.class.getName(), pick.getComponent().getClassName());
        assertEquals(3, pick.getIntExtra(ImageSelectorActivity2.EXTRA_MAX_SELECT_NUM, 0));
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shelf.jpg");
        FileOutputStream out = new FileOutputStream(picture);
        out.write(new byte[]{1, 2, 3});
        out.close();
        ImageSelectorActivity2 picker = Robolectric.buildActivity(ImageSelectorActivity2.class, pick).create().get();
        ArrayList<String> one = new ArrayList<>();
        one.add(picture.getAbsolutePath());
        picker.onResult(one);
        shadowOf(page).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        // uploadImage sends that file to the page's server address; the page gets the server's answer
        uploadPicked(web, "uploadImage", "UploadImage", "{\"action\":\"shelf\"}");
        assertEquals("[shelf]", requests("UploadImage").toString());
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("upload.jpg"));

    }

    /** The bridge checks its arguments and answers with its own messages; values it keeps come back. */
    @Test
    public void bridgeArgumentsAndAnswers() throws Exception {
        WebView web = host().mWebView;
        assertEquals("找不到该方法", call(web, "noSuchCall", "{}").getString("__result_error"));
        assertEquals("参数错误", call(web, "uploadImage", "{\"localId\":0,\"server_url\":\"http://127.0.0.1/\"}").getString("__result_error"));
        assertEquals("参数错误", call(web, "uploadFile", "{\"server_url\":\"not a url\"}").getString("__result_error"));
        assertEquals("时长设置错误，时长不应该为0或小于0", call(web, "vibrator", "{\"duration\":0}").getString("__result_error"));
        assertEquals("振动时间设置得太长啦。。。", call(web, "vibrator", "{\"duration\":20000}").getString("__result_error"));
        assertEquals("短信内容格式错误", call(web, "sendSMS", "{\"phone_num\":\"13800000009\",\"content\":\"\"}").getString("__result_error"));
        assertEquals("参数错误", call(web, "share", "{\"title\":\"\",\"url\":\"\"}").getString("__result_error"));
        // saveValue / getCache / clearCache
        assertEquals("存储完成。", call(web, "saveValue", "{\"key\":\"draft\",\"value\":\"v1\",\"expiry_date\":\"\"}").getString("__result"));
        assertEquals("v1", call(web, "getCache", "{\"key\":\"draft\"}").getJSONObject("__result").getString("cacheValue"));
        assertEquals(200, call(web, "clearCache", "{\"key\":\"draft\"}").getInt("__return_code"));
        assertEquals("该值已过有效日期，或者Key值有误。", call(web, "getCache", "{\"key\":\"draft\"}").getString("__result_error"));
        call(web, "saveValue", "{\"key\":\"old\",\"value\":\"v0\",\"expiry_date\":\"2000-01-01\"}");
        assertEquals("该值已过有效日期，或者Key值有误。", call(web, "getCache", "{\"key\":\"old\"}").getString("__result_error"));
        // takeout status from the preferences, with the code's defaults
        JSONObject status = call(web, "getTakeoutStatus", "{}").getJSONObject("__result");
        assertEquals("{\"sdg\":0,\"mt\":2,\"elm\":2,\"zywm\":0}", status.toString());
        assertEquals("手持终端", call(web, "getDeviceType", "{}").getString("__result"));
        assertEquals("android", call(web, "deviceInfo", "{}").getJSONObject("__result").getString("platform"));
        // location: getLocation answers that it is switched off; chooseLocation points to the other tool
        assertEquals("定位功能已停用", call(web, "getLocation", "{}").getString("__result_error"));
        assertEquals("如需坐标修改，请您前往飞书-经营指导~", call(web, "chooseLocation", "{}").getString("__result_error"));
        JSONObject map = call(web, "openLocation", "{\"latitude\":\"23.031347\",\"longitude\":\"113.751597\",\"coord_type\":\"bd09ll\"}");
        assertEquals(200, map.getInt("__return_code"));
        assertTrue(map.toString(), !map.has("__result_error"));
        // phone and sms open the dialer and the messages app
        call(web, "phoneCall", "{\"phone_num\":\"13800000009\",\"call\":0}");
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:13800000009"), dial.getData());
        call(web, "sms", "{}");
        assertEquals(Intent.ACTION_SENDTO, nextStarted().getAction());
    }

    /** A window opened with openWindow uploads a localId that was never picked there: the page is told the upload failed. */
    @Test
    public void uploadOfAnUnpickedIdInAnOpenedWindowFails() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra(WebActivity.EXTRA_URL, "https://h5.example/next");
        WebView web = Robolectric.buildActivity(WebActivity.class, intent).setup().get().mWebView;
        assertEquals("上传失败", call(web, "uploadImage", "{\"localId\":7,\"server_url\":\"http://127.0.0.1/\"}").getString("__result_error"));
    }

    /** jump2PageOrWebview's task codes and links, startNativeActivity, startSDG/startZY and the 报货 record/detail. */
    @Test
    public void bridgeOpensNativeScreens() throws Exception {
        // the pages are opened from the running app, whose home screen the links are built on
        Robolectric.buildActivity(com.taldalin.app.shopkeeper.activity.MainActivity.class).setup();
        nextStarted();
        NoCancelWebActivity host = host();
        WebView web = host.mWebView;
        String[][] codes = {
                {"MB0003", SelfTestActivity.class.getName()},
                {"MB0005", WaitiingTaskActivity.class.getName()},
                {"MB0017", MemberBaoHuoActivity.class.getName()},
        };
        for (String[] c : codes) {
            send(web, "jump2PageOrWebview", "{\"taskName\":\"" + c[0] + "\",\"url\":\"\"}");
            assertEquals(c[0], c[1], shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
        // MB0003 and MB0017 are counted as done tasks, MB0005 is not
        waitFor("the task logs", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return requests("StoreBusiness.Service.TaskInput_AddLog").size() == 2;
            }
        });
        String logged = requests("StoreBusiness.Service.TaskInput_AddLog").toString();
        assertTrue(logged, logged.contains("\"TaskModelCode\":\"MB0003\"") && logged.contains("\"TaskModelCode\":\"MB0017\""));
        send(web, "jump2PageOrWebview", "{\"taskName\":\"MB9999\",\"url\":\"\"}");
        assertNull(shadowOf(host).getNextStartedActivity());
        send(web, "jump2PageOrWebview", "{\"taskName\":\"MB0004\",\"url\":\"https://h5.example/task\"}");
        Intent link = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("https://h5.example/task", link.getStringExtra("url"));
        send(web, "jump2PageOrWebview", "{\"taskName\":\"\",\"url\":\"https://admin.example/p\"}");
        assertNull(shadowOf(host).getNextStartedActivity());

        send(web, "startNativeActivity", "{\"data\":\"{\\\"android\\\":{\\\"className\\\":\\\"" + VIPModuleActivity.class.getName()
                + "\\\",\\\"paramJson\\\":{\\\"from\\\":\\\"h5\\\"}}}\"}");
        Intent nativeScreen = nextStarted();
        assertEquals(VIPModuleActivity.class.getName(), nativeScreen.getComponent().getClassName());
        assertEquals("h5", nativeScreen.getStringExtra("from"));
        assertEquals("调用异常", call(web, "startNativeActivity", "{\"data\":\"{\\\"android\\\":{\\\"className\\\":\\\"no.Such\\\",\\\"paramJson\\\":{}}}\"}")
                .getString("__result_error"));

        send(web, "startZY", "{}");
        assertEquals(TakeoutActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // startSDG: a shop the SDG library does not know (initStatus -1) gets the code's message; the home
        // screen's own SDG answer, which writes initStatus, is let in first
        waitFor("the home screen's SDG status", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !com.taldalin.app.shopkeeper.utils.SpUtils.getString(RuntimeEnvironment.getApplication(), "initStatus", "").isEmpty();
            }
        });
        com.taldalin.app.shopkeeper.utils.SpUtils.putString(RuntimeEnvironment.getApplication(), "initStatus", "-1");
        send(web, "startSDG", "{}");
        assertEquals("当前门店旧平台无数据!", ShadowToast.getTextOfLatestToast());
        send(web, "baohuoRecord", "{}");
        assertEquals(BaoHuoBaoHuoRecordActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        send(web, "baohuoDetail", "{\"productCode\":\"PRO101\"}");
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(BaoHuoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("PRO101", detail.getStringExtra("ProductCode"));
        send(web, "openWindow", "{\"url\":\"https://h5.example/next\"}");
        Intent window = shadowOf(host).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), window.getComponent().getClassName());
        // chooseFile opens the file picker for result 8
        send(web, "chooseFile", "{}");
        assertEquals(FileSelectorActivity.class.getName(), shadowOf(host).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // MB0007 closes the page
        send(web, "jump2PageOrWebview", "{\"taskName\":\"MB0007\",\"url\":\"\"}");
        assertTrue(host.isFinishing());
    }

    /** startNativeActivity opens only the screen pages are let open: another screen of the app gets the call's error and is not started. */
    @Test
    public void startNativeActivityOfAnotherScreenIsRefused() throws Exception {
        assertEquals("调用异常", call(host().mWebView, "startNativeActivity", "{\"data\":\"{\\\"android\\\":{\\\"className\\\":\\\""
                + PingActivity.class.getName() + "\\\",\\\"paramJson\\\":{}}}\"}").getString("__result_error"));
        assertNull(nextStarted());
    }

    /** With no network the page fails (host lookup) and the error page shows; its retry button loads the page again. */
    @Test
    public void retryAfterNoNetworkLoadsThePageAgain() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", "https://h5.example/");
        WebView web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get().mWebView;
        shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", "https://h5.example/");
        assertEquals("file:///android_asset/error_notnet.html", shadowOf(web).getLastLoadedUrl());
        Object android = shadowOf(web).getJavascriptInterface("android");
        android.getClass().getMethod("showOverWrite", String.class).invoke(android, "");
        assertEquals("https://h5.example/", shadowOf(web).getLastLoadedUrl());
    }

    /** A page of the "web" extra re-created by a turn of the device stays, with no login over it; leaving it opens the login. */
    @Test
    public void turnedWebPageOpensNoLogin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.taldalin.app.shopkeeper.activity.WebActivity.class)
                .putExtra("web", "https://h5.example/");
        ActivityController<com.taldalin.app.shopkeeper.activity.WebActivity> page = Robolectric.buildActivity(
                com.taldalin.app.shopkeeper.activity.WebActivity.class, intent).setup();
        page.recreate();
        assertNull(nextStarted());
        page.get().onBackPressed();
        page.pause().stop().destroy();
        assertEquals(MainLogin.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The "android" interface of WebViewActivity: showPing opens the line test, which pings each line and shows its time. */
    @Test
    public void androidInterfaceShowPing() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", "https://h5.example/");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        Object android = shadowOf(page.mWebView).getJavascriptInterface("android");
        android.getClass().getMethod("showPing", String.class).invoke(android, "");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(PingActivity.class.getName(), next.getComponent().getClassName());
        final Activity ping = open(next).get();
        ping.findViewById(R.id.pingstart_btn).performClick();
        // the server setting points every line at this machine; the lines are pinged one after another
        for (final int line : new int[]{R.id.pingtext_baidu, R.id.xianlu1, R.id.xianlu2, R.id.xianlu3, R.id.xianlu4}) {
            waitFor("a time", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return ((android.widget.TextView) ping.findViewById(line)).getText().toString().matches("\\d+ms");
                }
            });
        }
        assertEquals("重新测试", ((android.widget.TextView) ping.findViewById(R.id.pingstart_btn)).getText().toString());
    }

    /** openLocation shows the map at the place the page asks for. */
    @Test
    public void openLocationShowsTheGivenPlace() throws Exception {
        ComponentName maps = new ComponentName("com.example.maps", "com.example.maps.MapActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(maps);
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(maps, geo);
        call(host().mWebView, "openLocation", "{\"latitude\":\"31.2304\",\"longitude\":\"121.4737\",\"coord_type\":\"bd09ll\"}");
        assertEquals(Uri.parse("geo:31.2304,121.4737?q=31.2304,121.4737"), nextStarted().getData());
    }

    /** The picker is re-created while the camera is open; the photo taken still comes back to the page. */
    @Test
    public void photoComesBackAfterThePickerIsRecreated() {
        String photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.jpg").getAbsolutePath();
        Bundle saved = new Bundle();
        saved.putString(ImageSelectorActivity2.BUNDLE_CAMERA_PATH, photo);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageSelectorActivity2.class)
                .putExtra(ImageSelectorActivity2.IS_COMPRESSION, false);
        ImageSelectorActivity2 picker = Robolectric.buildActivity(ImageSelectorActivity2.class, intent).create(saved).get();
        shadowOf(picker).callOnActivityResult(ImageSelectorActivity2.REQUEST_CAMERA, Activity.RESULT_OK, new Intent());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("[" + photo + "]", shadowOf(picker).getResultIntent()
                .getStringArrayListExtra(ImageSelectorActivity2.REQUEST_OUTPUT).toString());
    }

    /** The picker on a phone without pictures: its empty query of the media store is closed when the picker closes. */
    @Test
    public void pickerWithoutPicturesClosesItsQuery() {
        Robolectric.setupContentProvider(NoPictures.class, MediaStore.AUTHORITY);
        final ActivityController<ImageSelectorActivity2> picker = Robolectric.buildActivity(ImageSelectorActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), ImageSelectorActivity2.class)).setup();
        waitFor("the pictures", new Callable<Boolean>() {
            public Boolean call() {
                return !WebBridgeTest.<ProgressDialog>field(picker.get(), "progressDialog").isShowing();
            }
        });
        picker.pause().stop().destroy();
        assertTrue(NoPictures.query.isClosed());
    }

    /** The media store of a phone without pictures. */
    public static class NoPictures extends ContentProvider {
        static MatrixCursor query;

        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return query = new MatrixCursor(projection);
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    // ------------------------------------------------------------------ the page's side

    private static NoCancelWebActivity host() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoCancelWebActivity.class).putExtra("url", "https://h5.example/");
        NoCancelWebActivity host = Robolectric.buildActivity(NoCancelWebActivity.class, intent).setup().get();
        return host;
    }

    /** send, then the answer the page got for this call. */
    private static JSONObject call(WebView web, String func, String params) throws Exception {
        send(web, func, params);
        JSONObject answer = answer(web);
        assertEquals("cb_" + callbackCount, answer.getString("__callback_id"));
        return answer;
    }
}
