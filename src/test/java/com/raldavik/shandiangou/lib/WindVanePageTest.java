package com.raldavik.shandiangou.lib;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.raldavik.shandiangou.lib.activity.WindVaneActivity;
import com.raldavik.shandiangou.lib.entrance.Entrance;
import com.raldavik.shandiangou.lib.entrance.pageuri.OrderListUri;
import com.raldavik.shandiangou.lib.fragment.CommonWebFragment;
import com.raldavik.shandiangou.lib.webview.CHybridWebViewClient;
import com.taldalin.app.shopkeeper.start.StartPath;
import com.taldalin.app.shopkeeper.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A SDG web page (WindVaneActivity with its CommonWebFragment): the home opens the SDG workspace through
 * Entrance.openPage(OrderListUri), and tapping an order card opens the order's detail page, a server page that the
 * web view loads from the stand-in through the server setting.
 */
@RunWith(RobolectricTestRunner.class)
public class WindVanePageTest extends StartPath {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Fresh SDG preferences per test; AppTrace binds its TraceService by action, which Robolectric must be told. */
    @Before
    public void freshPreferences() throws Exception {
        ReflectionHelpers.setStaticField(Class.forName("com.raldavik.shandiangou.lib.provider.PreferenceProvider$Instance"), "mProvider", null);
        Intent trace = new Intent("com.raldavik.shandiangou.apptrace").setPackage(app.getPackageName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(trace,
                new android.content.ComponentName(app, com.raldavik.shandiangou.apptrace.TraceService.class),
                new android.os.Messenger(new android.os.Handler()).getBinder());
    }

    @Test
    public void orderCardOpensItsDetailPage() throws Exception {
        android.app.Activity home = loginToHome("13800000001", "123456");
        await(new Callable<Boolean>() {
            public Boolean call() {
                return "1".equals(SpUtils.getString(app, "initStatus", ""));
            }
        });
        Entrance.getInstance().openPage(OrderListUri.class, null).jump(); // as the home's takeout tile does
        final android.app.Activity ws = startNext(awaitStarted(home));
        final ListView list = (ListView) ws.findViewById(R.id.order_list).findViewById(android.R.id.list);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == 2;
            }
        });
        list.findViewById(R.id.order_middle_layout).performClick(); // the first card

        Intent next = awaitStarted(ws);
        String url = System.getProperty("server.root") + "myj/order/detail/index.html?id=880001";
        assertEquals(url, next.getStringExtra("entry_url"));
        WindVaneActivity page = (WindVaneActivity) startNext(next);
        CommonWebFragment wvf = page.getmWvf();
        assertSame(wvf, page.getSupportFragmentManager().findFragmentById(android.R.id.content));
        assertNotNull(page.getTitleBar());
        assertSame(wvf.getWebView(), ((android.view.ViewGroup) page.findViewById(R.id.parent_for_webview)).getChildAt(0));
        assertEquals(url, shadowOf((android.webkit.WebView) wvf.getWebView().getView()).getLastLoadedUrl());
    }

    /** The page posts through the bridge (request/post?{baseurl, formdata_flag}) with no form kept for its flag: the target is fetched and typed by its own address. */
    @Test
    public void bridgePostWithoutFormFetchesTheTarget() throws Exception {
        String root = System.getProperty("server.root");
        WindVaneActivity sdg = homePage();
        com.company.sdk.webview.HybridWebView web = web(sdg);
        final com.tencent.smtt.export.external.interfaces.WebResourceResponse r = new CHybridWebViewClient(sdg)
                .shouldInterceptRequest(web, "http://bridge/request/post?{\"baseurl\":\"" + root + "web/app.js\",\"formdata_flag\":\"f1\"}");
        assertEquals("application/javascript", r.getMimeType());
        final String[] body = new String[1];
        new Thread(new Runnable() {
            public void run() {
                try {
                    body[0] = new java.util.Scanner(r.getData(), "UTF-8").useDelimiter("\\A").next();
                } catch (Exception e) {
                    body[0] = e.toString();
                }
            }
        }).start();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return body[0] != null;
            }
        });
        assertTrue(body[0], body[0].contains("var shop"));
        assertEquals(1, callsOf("web/app.js").size());
    }

    /** The bridge fetches only the app's own addresses: a target on another host (the stand-in by the name localhost) gets no data. */
    @Test
    public void bridgeGetOfAnotherHostIsNotFetched() throws Exception {
        String root = System.getProperty("server.root");
        WindVaneActivity sdg = homePage();
        com.company.sdk.webview.HybridWebView web = web(sdg);
        assertNull(new CHybridWebViewClient(sdg).shouldInterceptRequest(web,
                "http://bridge/request/get?baseurl=" + root.replace("127.0.0.1", "localhost") + "web/app.js").getData());
    }

    /** A page whose certificate is not trusted: the warning's OK stops the load, as its cancel does. */
    @Test
    public void untrustedCertificateIsNotProceededOnOk() throws Exception {
        WindVaneActivity sdg = homePage();
        com.company.sdk.webview.HybridWebView web = web(sdg);
        final StringBuilder done = new StringBuilder();
        new com.company.sdk.webview.HybridWebViewClient(sdg).onReceivedSslError(web, new com.tencent.smtt.export.external.interfaces.SslErrorHandler() {
            public void proceed() {
                done.append("proceed");
            }

            public void cancel() {
                done.append("cancel");
            }
        }, null);
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return done.length() > 0;
            }
        });
        assertEquals("cancel", done.toString());
    }

    /** The SDG page screen opened on the stand-in's home page. */
    private WindVaneActivity homePage() {
        Intent entry = new Intent(app, WindVaneActivity.class).putExtra("entry_url", System.getProperty("server.root") + "web/home.html");
        return Robolectric.buildActivity(WindVaneActivity.class, entry).setup().get();
    }

    private static com.company.sdk.webview.HybridWebView web(WindVaneActivity sdg) {
        return (com.company.sdk.webview.HybridWebView) ((android.view.ViewGroup) sdg.findViewById(R.id.parent_for_webview)).getChildAt(0);
    }
}
