/*
 * Robolectric tests that drive the SDG Entrance through the app's login-to-home path and through
 * direct init and update calls, then check the requests the stub server recorded and the shop ids
 * PreferenceProvider keeps. Before each test, freshPreferences clears a static provider field so
 * that shop ids from one test do not carry into the next. The form and md5 helpers let the first
 * test rebuild the signature of the recorded request body and compare it. The second test switches
 * server.root and the active network to reach each of update's answers.
 */
package com.raldavik.shandiangou.lib.entrance;

import android.app.Application;
import android.net.ConnectivityManager;

import com.raldavik.shandiangou.lib.provider.PreferenceProvider;
import com.taldalin.app.shopkeeper.start.StartPath;
import com.taldalin.app.shopkeeper.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The SDG library's start (Entrance): O2oApplication's push start, MainActivity.initSdg's signed shop look-up
 * (app.shop.external.get on the SDG open API, the stand-in's router/rest) and the branches of Entrance.update.
 */
@RunWith(RobolectricTestRunner.class)
public class EntranceTest extends StartPath {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The SDG library keeps its preferences per process; each test is a fresh install, so forget the last one's. */
    @org.junit.Before
    public void freshPreferences() throws Exception {
        // Setting the static mProvider to null drops the instance a previous test left behind; if
        // the nested class or field name does not match, this throws before the test body runs.
        java.lang.reflect.Field f = Class.forName("com.raldavik.shandiangou.lib.provider.PreferenceProvider$Instance").getDeclaredField("mProvider");
        f.setAccessible(true);
        f.set(null, null);
    }

    /**
     * Splits a URL-encoded form body at '&' and each pair at its first '=', decoding only the
     * value, so "method=app.shop.external.get&param=%7B%7D" gives method to app.shop.external.get
     * and param to {}. A pair without '=' makes indexOf return -1 and substring throw, and a
     * repeated key keeps its last value.
     */
    private static Map<String, String> form(String body) throws Exception {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    /**
     * Lowercase hex MD5 of the UTF-8 bytes; "%02x" on b & 0xff keeps two digits per byte, so 0x0a
     * becomes "0a" and byte -1 becomes "ff" rather than a sign-extended value.
     */
    private static String md5(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }

    /** The app's start binds the push service; the home's initSdg asks the SDG API, signed, for the store's shop and keeps it. */
    @Test
    public void homeBindsTheStoreToItsSdgShop() throws Exception {
        assertFalse(shadowOf(app).getBoundServiceConnections().isEmpty()); // Entrance.start() -> SDGPushManager.asyncStart

        loginToHome("13800000001", "123456");
        // initStatus "1" is the point after which the shop look-up has been answered, so the
        // recorded calls are read only after it.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return "1".equals(SpUtils.getString(app, "initStatus", ""));
            }
        });
        List<String> bodies = callsOf("router/rest");
        // Exactly one look-up is expected; a second would mean the shop was asked for again.
        assertEquals(1, bodies.size());
        Map<String, String> f = form(bodies.get(0));
        assertEquals("app.shop.external.get", f.get("method"));
        assertEquals("YOUR_SDG_APP_KEY", f.get("appId"));
        String shopGid = SpUtils.getString(app, "myjandsdgshopgid", "");
        assertTrue(f.get("param"), f.get("param").contains("\"externalId\":\"" + shopGid + "\""));
        assertTrue(f.get("param").contains("\"mobile\":\"" + SpUtils.getString(app, "myjandsdgphone", "") + "\""));
        // The parameters are joined as name then value in alphabetical key order with no
        // separators, with format fixed to json and signMethod to md5; the sign is md5(secret +
        // md5(joined) + secret).
        String signed = "appId" + f.get("appId") + "datetime" + f.get("datetime") + "formatjson" + "method" + f.get("method")
                + "param" + f.get("param") + "signMethodmd5";
        assertEquals(md5("YOUR_SDG_APP_SECRET" + md5(signed) + "YOUR_SDG_APP_SECRET"), f.get("sign"));

        // 57001 is the shop id the server answered, stored both as the current shop and under the
        // store's gid.
        assertEquals(57001L, PreferenceProvider.instance(app).getCurrentShopId());
        assertEquals(57001L, PreferenceProvider.instance(app).querryShopId(shopGid));
    }

    /** update: a cached shop answers at once with no request; a failed request and no network both answer "unknown". */
    @Test
    public void updateBranches() throws Exception {
        final List<Object[]> got = new ArrayList<>();
        InitListenner<Object> listener = new InitListenner<Object>() {
            @Override
            public void callback(int status, Object data) {
                got.add(new Object[]{status, data});
            }
        };
        Entrance e = Entrance.getInstance().setMobile("13800000001").setExternalId("G-cached").setAppkey("YOUR_SDG_APP_KEY")
                .setAppSecert("YOUR_SDG_APP_SECRET").setInitListenner(listener);
        // With the id already stored under the same external id, init answers from it
        // synchronously, which is why got.get(0) is read right after init without waiting.
        PreferenceProvider.instance(app).addShopId("G-cached", 42L);
        e.init(app);
        assertEquals(Entrance.STATUS_HASSHOP, got.get(0)[0]);
        assertEquals(42L, got.get(0)[1]);
        assertEquals(42L, PreferenceProvider.instance(app).getCurrentShopId());

        String root = System.getProperty("server.root");
        System.setProperty("server.root", "http://127.0.0.1:1/"); // nothing listens there
        try {
            e.update("13800000001", "G-unbound");
            await(new Callable<Boolean>() {
                public Boolean call() {
                    return got.size() == 2;
                }
            });
        } finally {
            System.setProperty("server.root", root);
        }
        // Second answer: the request to the closed port failed.
        assertEquals(Entrance.STATUS_UNKNOW, got.get(1)[0]);
        assertEquals(0L, PreferenceProvider.instance(app).getCurrentShopId()); // the previous shop is not kept as current

        // A null active network makes update answer without a request, and synchronously, since
        // got.get(2) is read without waiting.
        shadowOf((ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        e.update("13800000001", "G-unbound");
        assertEquals(Entrance.STATUS_UNKNOW, got.get(2)[0]);
        // Neither update reached the recording server: the first went to port 1 and the second
        // made no request.
        assertTrue(callsOf("router/rest").isEmpty());
    }
}
