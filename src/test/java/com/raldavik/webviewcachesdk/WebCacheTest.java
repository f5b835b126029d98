package com.raldavik.webviewcachesdk;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.raldavik.cache.CacheController;
import com.raldavik.cache.base.WCache;
import com.raldavik.customnetwork.req.CustomResRequest;
import com.raldavik.network.NetworkController;
import com.raldavik.network.NetworkGlobals;
import com.raldavik.network.modle.ByteArrayResponseInfo;
import com.raldavik.network.response.NetworkResponseListener;
import com.raldavik.network.response.RaldavikNetworkError;
import com.raldavik.shandiangou.apptrace.TraceService;
import com.raldavik.shandiangou.lib.entrance.Entrance;
import com.raldavik.shandiangou.lib.provider.PreferenceProvider;
import com.raldavik.webcache.WebCacheController;
import com.raldavik.webcache.model.ExtensionInfo;
import com.raldavik.webcache.model.WebCacheRuleInfo;
import com.raldavik.webviewcachesdk.webview.RaldavikWebViewClient;
import com.taldalin.app.shopkeeper.start.StartPath;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The web-resource cache: the remote config (config module, fetched when the device comes online) switches it on, the
 * web view client then serves whitelisted resources from the stand-in once and from the disk cache after, and the
 * cache's freshness follows the response headers or the configured period.
 */
@RunWith(RobolectricTestRunner.class)
public class WebCacheTest extends StartPath {

    private final Application app = RuntimeEnvironment.getApplication();
    private final String root = System.getProperty("server.root");

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[1024];
        int n;
        while ((n = in.read(b)) > 0) out.write(b, 0, n);
        return out.toString("UTF-8");
    }

    /** Reads a response of the client as the web view does, off the main thread, while the main looper delivers the stand-in's answer. */
    private static String body(final WebResourceResponse r) throws Exception {
        final String[] text = new String[1];
        new Thread(new Runnable() {
            public void run() {
                try {
                    text[0] = read(r.getData());
                } catch (Exception e) {
                    text[0] = e.toString();
                }
            }
        }).start();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return text[0] != null;
            }
        });
        return text[0];
    }

    /**
     * The resource requests start the trace module (AppTrace.init), which binds its TraceService by action; Robolectric
     * answers an unknown bind with a null component, so hand it a service that takes the trace messages and drops them.
     */
    @org.junit.Before
    public void traceServiceBinds() {
        Intent trace = new Intent("com.raldavik.shandiangou.apptrace").setPackage(app.getPackageName());
        org.robolectric.Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(trace,
                new android.content.ComponentName(app, TraceService.class), new android.os.Messenger(new android.os.Handler()).getBinder());
    }

    @Test
    public void configFromReconnectDrivesTheClientsCache() throws Exception {
        PreferenceProvider.instance(app).addShopId("G-web", 42L); // no shop look-up needed
        Entrance.getInstance().setMobile("13800000001").setExternalId("G-web").init(app); // as MainActivity.initSdg
        final String js = root + "web/app.js";
        final WebCacheController web = WebCacheController.getInstance(app);
        assertFalse(web.isNeedCache(js)); // no config yet (none bundled)

        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)); // Huskies: online again
        await(new Callable<Boolean>() {
            public Boolean call() {
                return web.isNeedCache(js);
            }
        });
        assertEquals(1, callsOf("appconfig/online/app-android-native-config-md5.json").size());
        assertEquals(1, callsOf("appconfig/online/app-android-native-config.json").size());

        RaldavikWebViewClient client = new RaldavikWebViewClient(app);
        assertTrue(body(client.shouldInterceptRequest(null, js)).contains("var shop"));
        await(new Callable<Boolean>() {
            public Boolean call() {
                return CacheController.getInstance(app).getFromFileSystem(js) != null;
            }
        });
        long ttl = CacheController.getInstance(app).getFromFileSystem(js).ttl; // js: 600000 ms from the config
        assertTrue(Math.abs(ttl - System.currentTimeMillis() - 600000) < 10000);
        WebResourceResponse cached = client.shouldInterceptRequest(null, js);
        assertEquals("application/javascript", cached.getMimeType());
        assertTrue(read(cached.getData()).contains("var shop"));
        assertEquals(1, callsOf("web/app.js").size()); // the second time from the disk

        // blacklisted path: fetched (network whitelist) but never stored
        String other = root + "web/nocache/other.js";
        assertTrue(body(client.shouldInterceptRequest(null, other)).contains("other"));
        assertNull(CacheController.getInstance(app).getFromFileSystem(other));
        // a page whose stored copy fails the config's MD5 is dropped, not served
        String home = root + "web/home.html?from=app";
        CacheController.getInstance(app).saveCacheEntry(home, "<html>old</html>", new HashMap<String, String>());
        assertNull(web.getWebCacheEntry(home));
        assertNull(CacheController.getInstance(app).getFromFileSystem(root + "web/home.html")); // key without the query
        // a host off the intercept whitelist gets an empty answer instead of loading
        WebResourceResponse blocked = client.shouldInterceptRequest(null, "http://ads.example/track.js");
        assertNull(blocked.getData());
        assertTrue(callsOf("web/nocache/other.js").size() == 1 && callsOf("track.js").isEmpty());
    }

    /** With https on (the config's default), a plain-http resource without an MD5 header and outside the https prefixes comes back under its URL, which preloading stores it by. */
    @Test
    public void httpResourceKeepsItsUrlWithHttpsOn() throws Exception {
        final String css = root + "web/site.css";
        final ByteArrayResponseInfo[] got = new ByteArrayResponseInfo[1];
        NetworkGlobals.httpsOn = true;
        try {
            NetworkController.getInstance().addToRequestQueue(app, new CustomResRequest<ByteArrayResponseInfo>(app, css, new NetworkResponseListener<ByteArrayResponseInfo>() {
                public void onResponse(ByteArrayResponseInfo response) {
                    got[0] = response;
                }

                public void onErrorResponse(RaldavikNetworkError error) {
                }
            }));
            await(new Callable<Boolean>() {
                public Boolean call() {
                    return got[0] != null;
                }
            });
            assertEquals(css, got[0].getUrl());
        } finally {
            NetworkGlobals.httpsOn = false;
        }
    }

    /** Freshness from headers: max-age, no-cache, Expires against Date, none (no expiry), and the native_cache period. */
    @Test
    public void freshnessFollowsHeaders() {
        WebCacheController web = WebCacheController.getInstance(app);
        WebCacheRuleInfo rule = new WebCacheRuleInfo();
        ExtensionInfo css = new ExtensionInfo();
        css.setExtension("css");
        css.setValidPeriod(0);
        rule.setExtensions(Arrays.asList(css));
        rule.setCacheOn(true);
        rule.setCacheWhitelist(Arrays.asList("cdn.example"));
        rule.setVerifyMap(new HashMap<String, String>());
        web.setWebCacheRule(rule);
        CacheController cache = CacheController.getInstance(app);

        Map<String, String> h = new HashMap<>();
        h.put("Cache-Control", "public, max-age=60");
        cache.saveCacheEntry("http://cdn.example/a.css", "a{}", h);
        assertNotNull(web.getWebCacheEntry("http://cdn.example/a.css"));

        h.put("Cache-Control", "no-cache");
        cache.saveCacheEntry("http://cdn.example/b.css", "b{}", h);
        assertNull(web.getWebCacheEntry("http://cdn.example/b.css"));

        h.clear();
        h.put("Date", "Mon, 01 Jan 2018 00:00:00 GMT");
        h.put("Expires", "Mon, 01 Jan 2018 01:00:00 GMT");
        h.put("Content-Type", "text/css; charset=gbk");
        cache.saveCacheEntry("http://cdn.example/c.css", "c{}", h);
        WCache.Entry c = web.getWebCacheEntry("http://cdn.example/c.css");
        assertTrue(Math.abs(c.ttl - System.currentTimeMillis() - 3600000) < 10000);
        assertEquals("text/css; charset=gbk", c.responseHeaders.get("Content-Type"));

        cache.saveCacheEntry("http://cdn.example/d.css", "d{}", new HashMap<String, String>());
        assertEquals(0, web.getWebCacheEntry("http://cdn.example/d.css").ttl); // no header: kept without expiry

        assertEquals(5000, web.getCacheValidPeriod("http://cdn.example/e.css?native_cache=5000"));
        assertEquals(0, web.getCacheValidPeriod("http://cdn.example/e.css"));
        assertEquals(30L * 24 * 3600 * 1000, web.getCacheValidPeriod("http://cdn.example/e.png"));
        assertFalse(web.isNeedCache("http://other.example/a.css"));
        assertFalse(web.isNeedCache("http://cdn.example/a.ss")); // "ss" is only a part of the configured "css"
    }
}
