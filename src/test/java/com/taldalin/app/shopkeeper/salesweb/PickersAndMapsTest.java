/*
 * Covers two groups of screens under Robolectric. The first is the file picker reached from a web
 * page hosted in NoCancelWebActivity. The second is the map screens: a shop's delivery range, a
 * takeout platform's delivery scope, and the coordinate-setting screen. The picker tests write
 * real files under the shadowed external storage, build FileSelectorActivity from the intent the
 * page started for a result, tap its rows by label, and hand its result back to the page before
 * the upload is checked. The map tests read the BaiduMap's overlays, status and location data
 * through field access, so they check what each screen drew. Small private helpers build the host
 * page, the storage folders and files, a platform's scope screen, and the coordinate checks.
 */
package com.taldalin.app.shopkeeper.salesweb;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Circle;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.company.sdk.webview.HybridWebView;
import com.fs.FileSelector;
import com.fs.FileSelectorActivity;
import com.quavitia.frame.dept.utils.PermissionsActivity;
import com.raldavik.shandiangou.lib.activity.ShopRangeActivity;
import com.raldavik.shandiangou.lib.activity.WindVaneActivity;
import com.raldavik.shandiangou.lib.webview.CHybridWebViewClient;
import com.sylanix.takeout.merchant.R;
import com.sylanix.takeout.merchant.TestServer;
import com.taldalin.app.shopkeeper.activity.MainActivity;
import com.taldalin.app.shopkeeper.activity.NoCancelWebActivity;
import com.taldalin.app.shopkeeper.activity.TakeoutStoreMapSettingActivity;
import com.taldalin.app.shopkeeper.activity.TakeoutStoreMapSettingActivity_;
import com.taldalin.app.shopkeeper.activity.TestMap;
import com.taldalin.app.shopkeeper.bean.GetStorePlatforms;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The file picker (a page's chooseFile -> FileSelectorActivity -> uploadFile) and the map screens (the SDG shop's
 * delivery range, the takeout platform's delivery scope and its coordinate-setting twin) on the map stand-in.
 * The bridge's location calls (switched off in the code) are covered by WebBridgeTest.
 */
@RunWith(RobolectricTestRunner.class)
public class PickersAndMapsTest extends SalesWebBase {

    // ------------------------------------------------------------------ file picker

    /** A page picks a file from a folder of the phone's storage and uploads it to the page's address. */
    @Test
    public void pageChoosesAFileAndUploadsIt() throws Exception {
        // The file sits inside a subfolder, so the picker has to step into docs before choosing
        // it.
        File docs = storageFolder("docs");
        write(new File(docs, "price.txt"), "6901234500011,3.50");
        NoCancelWebActivity page = host();
        WebView web = page.mWebView;

        // The bridge's chooseFile with empty arguments starts the picker for a result.
        send(web, "chooseFile", "{}");
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        // Request code 8 ties the picker's result back to the page.
        assertEquals(8, pick.requestCode);
        // The picker is built from the very intent the page started, so it receives the same
        // extras.
        FileSelectorActivity picker = Robolectric.buildActivity(FileSelectorActivity.class, pick.intent).setup().get();
        idle();
        // Opening docs and then tapping the file finishes the picker.
        tapRow(picker, "docs");
        tapRow(picker, "price.txt");
        assertTrue(picker.isFinishing());
        // The picker's own result code and intent are handed back to the page.
        shadowOf(page).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        // The upload posts the picked file to upload/file, with shop as an extra form field.
        uploadPicked(web, "uploadFile", "upload/file", "{\"shop\":\"S001\"}");
        List<String> uploads = TestServer.callsOf("upload/file");
        assertEquals(1, uploads.size());
        String body = uploads.get(0);
        // The multipart body holds a files part with the original file name and content, plus the
        // shop field and its value.
        assertTrue(body, body.contains("name=\"files\"; filename=\"price.txt\"") && body.contains("6901234500011,3.50")
                && body.contains("name=\"shop\"") && body.contains("S001"));
        // After the upload, the web view's last loaded URL names the uploaded file's path.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("files/price.txt"));
    }

    /** The picker lists folders first and hides dot files, shows an empty folder as such, steps back out, and closes without storage permission. */
    @Test
    public void pickerListsStepsBackAndNeedsPermission() throws Exception {
        // The parent of Zeta is the storage root, where the listing starts.
        File root = storageFolder("Zeta").getParentFile();
        storageFolder("empty");
        write(new File(root, "a.txt"), "a");
        // A dot file that the listing must hide.
        write(new File(root, ".secret"), "s");
        NoCancelWebActivity page = host();
        // FileSelector.open is called directly with request code 8, without going through the
        // bridge.
        FileSelector.open(page, 8, new Bundle());
        Intent intent = shadowOf(page).getNextStartedActivityForResult().intent;
        FileSelectorActivity picker = Robolectric.buildActivity(FileSelectorActivity.class, intent).setup().get();
        idle();
        ListView list = (ListView) picker.findViewById(R.id.file_list_view);
        String names = "";
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names += ((com.fs.FSFile) list.getAdapter().getItem(i)).getName() + ";";
        }
        // The pattern allows other entries in between but needs empty before Zeta before a.txt,
        // with a.txt last; empty-before-Zeta is the reverse of String.compareTo, where 'Z' sorts
        // before 'e'.
        assertTrue(names, names.matches("(.*;)?empty;(.*;)?Zeta;(.*;)?a\\.txt;"));
        assertTrue(names, !names.contains(".secret"));
        tapRow(picker, "empty");
        // Entering an empty folder shows the empty-folder notice.
        assertEquals(View.VISIBLE, picker.findViewById(R.id.empty_file_warp).getVisibility());
        // Back steps up to the parent, which hides the notice and lists Zeta again.
        picker.onBackPressed();
        idle();
        assertEquals(View.GONE, picker.findViewById(R.id.empty_file_warp).getVisibility());
        assertNotNull(findText(list, "Zeta"));
        // Back at the root finishes the picker.
        picker.onBackPressed();
        assertTrue(picker.isFinishing());

        // With read permission denied, a new picker built from the same intent asks
        // PermissionsActivity for a result instead of listing.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        FileSelectorActivity locked = Robolectric.buildActivity(FileSelectorActivity.class, intent).setup().get();
        ShadowActivity.IntentForResult ask = shadowOf(locked).getNextStartedActivityForResult();
        assertEquals(PermissionsActivity.class.getName(), ask.intent.getComponent().getClassName());
        // Answering that request with result code 1 makes the picker finish.
        shadowOf(locked).receiveResult(ask.intent, 1, new Intent());
        assertTrue(locked.isFinishing());
    }

    // ------------------------------------------------------------------ maps

    /** An SDG page keeps the shop list and opens waimaitong://go/map; the range screen draws the stand-in's areas. */
    @Test
    public void sdgPageOpensTheShopRangeMap() throws Exception {
        // Set up before the web screen, as the trailing note says the library depends on it.
        Robolectric.buildActivity(MainActivity.class).setup(); // the home starts the SDG library (initSdg)
        Intent entry = new Intent(RuntimeEnvironment.getApplication(), WindVaneActivity.class)
                .putExtra("entry_url", System.getProperty("server.root") + "web/home.html");
        // Robolectric runs no page script: the page's actions go to the library's web client with the page's own web view
        WindVaneActivity sdg = Robolectric.buildActivity(WindVaneActivity.class, entry).setup().get();
        // The library's web view is the first child of parent_for_webview.
        HybridWebView web = (HybridWebView) ((android.view.ViewGroup) sdg.findViewById(R.id.parent_for_webview)).getChildAt(0);
        CHybridWebViewClient client = new CHybridWebViewClient(sdg);
        // The action URL carries a JSON command that opens the native map page with onRange as its
        // callback.
        String openMap = "daguanjia://operation?{\"action\":\"startNativePage\",\"params\":{\"url\":\"waimaitong://go/map\",\"callback\":\"onRange\"}}";

        // no shop kept yet: the screen says so and closes
        assertTrue(client.shouldOverrideUrlLoading(web, openMap));
        // With no shop list saved, the range screen shows a toast and finishes.
        ShopRangeActivity none = SalesWebBase.<ShopRangeActivity>open(shadowOf(sdg).getNextStartedActivityForResult().intent).get();
        assertEquals("未绑定店铺！", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());

        // The save action stores one shop under key_shop_list, and the next open of the map finds
        // it.
        client.shouldOverrideUrlLoading(web, "daguanjia://operation?{\"action\":\"save\",\"params\":{\"key_shop_list\":"
                + "\"[{\\\"shopId\\\":57001,\\\"shopName\\\":\\\"示例门店一\\\",\\\"address\\\":\\\"示例路1号\\\"}]\"}}");
        client.shouldOverrideUrlLoading(web, openMap);
        ShadowActivity.IntentForResult started = shadowOf(sdg).getNextStartedActivityForResult();
        // Request code 4, and the callback name travels in the intent's extras.
        assertEquals(4, started.requestCode);
        assertEquals("onRange", started.intent.getStringExtra("callback"));
        final ShopRangeActivity range = SalesWebBase.<ShopRangeActivity>open(started.intent).get();
        final BaiduMap map = field(range, "mBaiduMap");
        // Ready once the map holds two overlays.
        waitFor("the delivery areas", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return overlays(map).size() == 2;
            }
        });
        // The delivery area comes from a router/rest call to queryShopOutAreaById.
        assertTrue(TestServer.callsOf("router/rest").toString().contains("app.shop.queryShopOutAreaById"));
        // 闪电购: a 2.5 km circle round the shop, and the shop's marker
        List<Object> shown = overlays(map);
        Circle circle = (Circle) shown.get(0);
        // 2500 m is the 2.5 km radius.
        assertEquals(2500, (int) field(circle, "radius"));
        assertLatLng(30.25, 120.16, (LatLng) field(circle, "center"));
        assertLatLng(30.25, 120.16, (LatLng) field(shown.get(1), "position"));
        // The two range texts read 2 and 500, which together match the 2500 m radius.
        assertEquals("2", text(range, R.id.select_range_text2));
        assertEquals("500", text(range, R.id.select_range_text22));
        assertEquals("店铺地址: 示例路1号", text(range, R.id.select_range_address));
        assertEquals("闪电购", text(range, R.id.platform_text));
        assertEquals(View.VISIBLE, range.findViewById(R.id.select_range_bottom).getVisibility());
        assertEquals(View.GONE, range.findViewById(R.id.error).getVisibility());
        // The map centres on the shop at zoom 15.
        assertLatLng(30.25, 120.16, map.getMapStatus().target);
        assertEquals(15f, map.getMapStatus().zoom, 0f);

        // the platform list switches to 饿了么's drawn area: the circle goes, a polygon and the marker stay
        range.findViewById(R.id.select_platform).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The platform list is an AppCompat AlertDialog with two entries.
        ListView platforms = ((android.support.v7.app.AlertDialog) dialog).getListView();
        assertEquals(2, platforms.getAdapter().getCount());
        // Picking the second platform redraws the overlays.
        platforms.performItemClick(null, 1, 1);
        idle();
        shown = overlays(map);
        assertEquals(2, shown.size());
        assertTrue(!(shown.get(0) instanceof Circle) && !(shown.get(0) instanceof Marker));
        assertTrue(shown.get(1) instanceof Marker);
        assertEquals("饿了么", text(range, R.id.platform_text));
        // The range text drops to 0, the range bottom is hidden and the hint view is shown.
        assertEquals("0", text(range, R.id.select_range_text2));
        assertEquals(View.GONE, range.findViewById(R.id.select_range_bottom).getVisibility());
        assertEquals(View.VISIBLE, range.findViewById(R.id.select_range_toast_1).getVisibility());
    }

    /** A takeout platform in radius mode: the store marker and a circle of its radius; no circle at radius 0, nothing in other modes. */
    @Test
    public void storeMapDrawsTheRadiusMode() throws Exception {
        // Mode 0 with radius 1500 draws the store marker first and then a 1500 m circle.
        BaiduMap map = storeMap(0, 1500);
        List<Object> shown = overlays(map);
        assertEquals(2, shown.size());
        assertLatLng(30.28, 120.15, (LatLng) field(shown.get(0), "position"));
        assertEquals(1500, (int) field(shown.get(1), "radius"));
        assertLatLng(30.28, 120.15, map.getMapStatus().target);
        // The scope screen centres on the platform's centre at zoom 17.
        assertEquals(17f, map.getMapStatus().zoom, 0f);
        // At radius 0 only the marker is drawn.
        assertEquals(1, overlays(storeMap(0, 0)).size());
        // Mode 2 draws nothing but still centres the map.
        BaiduMap other = storeMap(2, 1500);
        assertEquals(0, overlays(other).size());
        assertLatLng(30.28, 120.15, other.getMapStatus().target);
    }

    /** The coordinate-setting twin: opened with a point it centres there; zoom buttons, the saved point and the test map. */
    @Test
    public void coordinateMapCentresOnTheGivenPoint() throws Exception {
        NoCancelWebActivity page = host();
        Bundle bundle = new Bundle();
        bundle.putInt("Identifier", 7);
        // Arguments: coordinate type bd09ll, zoom 18, latitude, longitude, request code 17 and an
        // extra bundle.
        TakeoutStoreMapSettingActivity_.start(page, "bd09ll", 18f, 30.25, 120.16, 17, bundle);
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(17, started.requestCode);
        TakeoutStoreMapSettingActivity_ screen = SalesWebBase.<TakeoutStoreMapSettingActivity_>open(started.intent).get();
        BaiduMap map = ((MapView) screen.findViewById(R.id.bmapView)).getMap();
        assertLatLng(30.25, 120.16, map.getMapStatus().target);
        assertEquals(18f, map.getMapStatus().zoom, 0f);
        // The location layer is set to the given point.
        MyLocationData here = field(map, "myLocationData");
        assertEquals(30.25, here.latitude, 1e-9);

        View root = screen.getWindow().getDecorView();
        // Each zoom button steps by 1: 18 → 19, then two steps down to 17.
        findText(root, "放大").performClick();
        assertEquals(19f, map.getMapStatus().zoom, 0f);
        findText(root, "缩小").performClick();
        findText(root, "缩小").performClick();
        assertEquals(17f, map.getMapStatus().zoom, 0f);
        // 定位 goes back to the point saved by the last fix
        RuntimeEnvironment.getApplication().getSharedPreferences("mdj", 0).edit()
                .putString("latitude", "30.3").putString("longitude", "120.2").commit();
        findText(root, "定位").performClick();
        assertLatLng(30.3, 120.2, map.getMapStatus().target);
        // The test-map button starts TestMap.
        findText(root, "测试地图").performClick();
        assertEquals(TestMap.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    // ------------------------------------------------------------------ helpers

    private static BaiduMap storeMap(int mode, int radius) {
        GetStorePlatforms.ResultBean platform = new GetStorePlatforms.ResultBean();
        platform.setPlatformName("自营外卖");
        platform.setDeliveryScopeMode(mode);
        platform.setRadius(radius);
        platform.setCenterLat(30.28);
        platform.setCenterLng(120.15);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TakeoutStoreMapSettingActivity.class).putExtra("Platform", platform);
        TakeoutStoreMapSettingActivity screen = SalesWebBase.<TakeoutStoreMapSettingActivity>open(intent).get();
        idle();
        // The screen's ListView_m must hold 10 rows before the map is returned.
        assertEquals(10, ((ListView) screen.findViewById(R.id.ListView_m)).getAdapter().getCount());
        return ((MapView) screen.findViewById(R.id.mapView)).getMap();
    }

    /**
     * Reads BaiduMap's private overlays field; the cast through List<?> widens the field's list
     * type to List<Object>.
     */
    @SuppressWarnings("unchecked")
    private static List<Object> overlays(BaiduMap map) {
        return (List<Object>) (List<?>) field(map, "overlays");
    }

    /**
     * Compares both coordinates to within 1e-9 degrees.
     */
    private static void assertLatLng(double lat, double lng, LatLng at) {
        assertEquals(lat, at.latitude, 1e-9);
        assertEquals(lng, at.longitude, 1e-9);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A folder of the phone's storage (mounted) with the given name. */
    private static File storageFolder(String name) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = new File(Environment.getExternalStorageDirectory(), name);
        assertTrue(dir.isDirectory() || dir.mkdirs());
        return dir;
    }

    /**
     * Writes the text as UTF-8, replacing any existing content.
     */
    private static void write(File file, String text) throws Exception {
        FileOutputStream out = new FileOutputStream(file);
        out.write(text.getBytes("UTF-8"));
        out.close();
    }

    /** Taps the picker's row that shows name. */
    private static void tapRow(Activity picker, String name) {
        TextView label = findText(picker.getWindow().getDecorView(), name);
        assertNotNull(name, label);
        ((View) label.getParent()).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    /**
     * A fully set-up NoCancelWebActivity with a url extra, used as the page that starts the picker
     * and map screens.
     */
    private static NoCancelWebActivity host() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoCancelWebActivity.class).putExtra("url", "https://h5.example/");
        return Robolectric.buildActivity(NoCancelWebActivity.class, intent).setup().get();
    }
}
