package com.raldavik.shandiangou.lib;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.ExecutorDelivery;
import com.android.volley.NetworkResponse;
import com.raldavik.customnetwork.req.CommonRequest;
import com.raldavik.customnetwork.response.CommonResponse;
import com.raldavik.network.response.NetworkResponseListener;
import com.raldavik.network.response.RaldavikNetworkError;
import com.raldavik.shandiangou.lib.activity.SearchActivity;
import com.raldavik.shandiangou.lib.activity.WorkspaceActivity;
import com.taldalin.app.shopkeeper.activity.WebViewActivity;
import com.taldalin.app.shopkeeper.start.StartPath;
import com.taldalin.app.shopkeeper.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The SDG order workspace, reached as the app reaches it: log-in binds the store's SDG shop (initStatus 1), the
 * takeout portal's bridge call startSDG opens WorkspaceActivity through Entrance.openPage and the Router; the new
 * orders and the per-tab counts come from the SDG API (router/rest, form field method); accept sends the signed request.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkspaceTest extends StartPath {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The SDG library keeps its preferences per process; each test is a fresh install. */
    @Before
    public void freshPreferences() throws Exception {
        ReflectionHelpers.setStaticField(Class.forName("com.raldavik.shandiangou.lib.provider.PreferenceProvider$Instance"), "mProvider", null);
        ReflectionHelpers.setStaticField(com.quavitia.frame.dept.webkit.JSBridge.class, "instance", null);
    }

    /** The form fields of a router/rest body; the code encodes each value once more than the form does. */
    private static Map<String, String> form(String body) throws Exception {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            form.put(pair.substring(0, eq), URLDecoder.decode(URLDecoder.decode(pair.substring(eq + 1), "UTF-8"), "UTF-8"));
        }
        return form;
    }

    private static String md5(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }

    /** The last router/rest call of this method. */
    private static Map<String, String> lastCall(String method) throws Exception {
        Map<String, String> last = null;
        for (String body : callsOf("router/rest")) {
            Map<String, String> f = form(body);
            if (method.equals(f.get("method"))) last = f;
        }
        return last;
    }

    private static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** startSDG opens the workspace, which lists the stand-in's new orders with the counts per tab; accept takes one off. */
    @Test
    public void startSdgOpensTheWorkspaceAndAcceptsAnOrder() throws Exception {
        ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(), 1 << 20, 1 << 18, 1 << 18); // 1 GB free
        loginToHome("13800000001", "123456");
        await(new Callable<Boolean>() {
            public Boolean call() {
                return "1".equals(SpUtils.getString(app, "initStatus", ""));
            }
        });
        WebViewActivity web = start(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra("url", "https://takeout-portal.example/#/"));
        web.bridge.execute((android.webkit.WebView) web.findViewById(com.sylanix.takeout.merchant.R.id.webView),
                "{\"func\":\"startSDG\",\"__callback_id\":\"cb_1\",\"params\":{}}");
        Intent next = awaitStarted(web);
        assertEquals(WorkspaceActivity.class.getName(), next.getComponent().getClassName());
        final WorkspaceActivity ws = (WorkspaceActivity) startNext(next);
        assertNotEquals(app.getString(R.string.storage_low), ShadowToast.getTextOfLatestToast()); // 1 GB is not low

        final ListView list = (ListView) ws.findViewById(R.id.order_list).findViewById(android.R.id.list);
        // counts per tab: the order tabs show count_1 (new) and count_6 (refunds) once the count answer is in
        final View tabs = ws.findViewById(R.id.sliding_tabs);
        await(new Callable<Boolean>() {
            public Boolean call() {
                String shownTabs = texts(tabs);
                return list.getAdapter() != null && list.getAdapter().getCount() == 2
                        && shownTabs.contains("新订单|2|") && shownTabs.contains("退款单|3|");
            }
        });
        Map<String, String> query = lastCall("app.trade.order.list");
        assertTrue(query.get("param"), query.get("param").contains("\"shopId\":57001"));
        assertTrue(query.get("param").contains("\"sellerListStatus\":1"));
        String shown = texts(ws.findViewById(R.id.view_pager));
        assertTrue(shown, shown.contains("张三|") && shown.contains("示例小区1幢101室|") && shown.contains("可乐/瓶|")
                && shown.contains("¥23.50|") && shown.contains("少放辣|") && shown.contains("接单自己送|"));
        String second = texts(list.getAdapter().getView(1, null, list)); // the next card, below the screen's fold
        assertTrue(second, second.contains("李四|") && second.contains("矿泉水/瓶|") && second.contains("3件|") && second.contains("¥16.90|"));

        list.findViewById(R.id.receive_send_self).performClick(); // the first card's 接单自己送
        await(new Callable<Boolean>() {
            public Boolean call() {
                return "已接单".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        Map<String, String> accept = lastCall("app.trade.order.accept");
        assertTrue(accept.get("param"), accept.get("param").contains("\"bizOrderId\":880001"));
        assertTrue(accept.get("param").contains("\"deliveryType\":0"));
        String signed = "appId" + accept.get("appId") + "datetime" + accept.get("datetime") + "formatjson" + "method"
                + accept.get("method") + "param" + accept.get("param") + "signMethodmd5";
        assertEquals(md5("YOUR_SDG_APP_SECRET" + md5(signed) + "YOUR_SDG_APP_SECRET"), accept.get("sign"));
        assertEquals(1, list.getAdapter().getCount());
    }

    /** An answer with an empty body (no result object) reaches the caller's error callback, so its wait ends. */
    @Test
    public void emptyAnswerReachesTheErrorCallback() {
        final RaldavikNetworkError[] error = new RaldavikNetworkError[1];
        CommonRequest<CommonResponse> req = new CommonRequest<>(app, 1, "http://127.0.0.1/router/rest", null, CommonResponse.class,
                new NetworkResponseListener<CommonResponse>() {
                    public void onResponse(CommonResponse response) {
                    }

                    public void onErrorResponse(RaldavikNetworkError e) {
                        error[0] = e;
                    }
                });
        new ExecutorDelivery(new android.os.Handler(android.os.Looper.getMainLooper()))
                .postResponse(req, req.parseNetworkResponse(new NetworkResponse(new byte[0])));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(error[0]);
    }

    /** The reject bar opened again for another order starts with no reason: confirming it asks for one, nothing is sent. */
    @Test
    public void searchRejectBarForgetsTheLastReason() throws Exception {
        final SearchActivity search = searchBothOrders();
        ListView list = orders(search);
        ListView reasons = (ListView) search.findViewById(R.id.reason_list);
        list.getAdapter().getView(0, null, list).findViewById(R.id.reject_order_btn).performClick();
        reasons.getAdapter().getView(0, null, reasons).performClick(); // a reason for the first order
        search.findViewById(R.id.reject_bar_close_icon).performClick(); // but not rejected
        list.getAdapter().getView(1, null, list).findViewById(R.id.reject_order_btn).performClick();
        search.findViewById(R.id.reject_confirm_btn).performClick(); // the second order, no reason chosen
        await(new Callable<Boolean>() {
            public Boolean call() {
                return "请选择拒单理由".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertNull(lastCall("app.trade.order.reject"));
    }

    /** An order whose source logo is a secure address of another host shows the logo from that address, not from under the image host. */
    @Test
    public void searchShowsASecureSourceLogoAsGiven() throws Exception {
        ListView list = orders(searchBothOrders());
        assertEquals("https://127.0.0.1/img/sdg.png", list.getAdapter().getView(0, null, list).findViewById(R.id.order_source_image).getTag());
    }

    /** Logs in and searches the orders of 13900000011 until both rows show; returns the search screen. */
    private SearchActivity searchBothOrders() throws Exception {
        loginToHome("13800000001", "123456");
        SearchActivity search = start(SearchActivity.class, new Intent(app, SearchActivity.class));
        ((TextView) search.findViewById(R.id.search_edit)).setText("13900000011");
        search.findViewById(R.id.search_icon).performClick();
        final ListView list = orders(search);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() >= 2;
            }
        });
        return search;
    }

    private static ListView orders(SearchActivity search) {
        return ((com.raldavik.shandiangou.lib.pulltorefresh.PullToRefreshListView)
                search.findViewById(R.id.search_order_list)).getRefreshableView();
    }
}
