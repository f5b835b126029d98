/*
 * Tests both response paths of the Api envelope: Callback collects postAction's onResponse and
 * onFailure, and Listener collects getHttpBean's onNext and onError. Both are polled by await,
 * which idles the main looper where the answers are delivered. Each test first takes a good answer
 * from the main stub server, then points BaseAction.api_url at the error server for a Code 1 call
 * and a 10008 call, restores it, and checks that the next call gets a new token. That last step
 * depends on the token being dropped by the 10008 answer earlier in the same test.
 */
package com.taldalin.app.shopkeeper.internet;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.quavitia.frame.dept.app.AppManager;
import com.quavitia.frame.dept.myj.BaseAction;
import com.quavitia.frame.dept.network.VolleyHttpCallback;
import com.sylanix.takeout.merchant.TestServer;
import com.taldalin.app.shopkeeper.action.ShopAction;
import com.taldalin.app.shopkeeper.bean.BatchQueryInvsBean;
import com.taldalin.app.shopkeeper.entity.Ranking;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's two clients of the Api envelope against the stand-in: myj.BaseAction.postAction (through
 * ShopAction, as RankingActivity and IndexFragment call it) and APIFactory.getHttpBean (through a
 * ProgressSubscriber, as the screens call it). The error paths use a second stand-in
 * (src/test/resources/servertest/errors.json) that the Api address is switched to.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerEnvelopeTest {

    /**
     * Api address of the second stub server, built once per class.
     */
    private static String errorApi;

    @BeforeClass
    public static void startServers() throws Exception {
        TestServer.start();
        // StubServer.start returns the port it bound, and the path names the JSON of canned error
        // answers.
        errorApi = "http://127.0.0.1:" + server.StubServer.start("src/test/resources/servertest/errors.json") + "/CommonService.asmx/Api";
    }

    @Test
    public void postActionHandsResultToCallerAndReportsErrors() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Callback ok = new Callback(app);
        ShopAction.getInstance().getShopRanking(app, "S001", ok);
        ok.await();
        assertNull(ok.failure);
        // The response is the raw envelope; its Result field holds a JSON string that is parsed
        // again into Ranking.
        Ranking ranking = new Gson().fromJson(new JSONObject(ok.response).getString("Result"), Ranking.class);
        assertNotNull(ranking.getGood());
        assertNotNull(ranking.getFans());

        // api_url is static and shared by every action, so it is restored in finally; otherwise
        // later calls would keep reaching the error server.
        String api = BaseAction.api_url;
        BaseAction.api_url = errorApi;
        Callback failed = new Callback(app);
        Callback expired = new Callback(app);
        try {
            // Each call is awaited before the next starts, so the 10008 answer comes last and
            // leaves the token dropped.
            ShopAction.getInstance().getShopRanking(app, "S001", failed);
            failed.await();
            ShopAction.getInstance().getActivityAction(app, "S001", expired);
            expired.await();
        } finally {
            BaseAction.api_url = api;
        }
        // Code 1: the server's Msg reaches onFailure; Code 10008: the token is dropped
        assertEquals("门店不存在", failed.failure);
        assertNull(failed.response);
        assertEquals("连接失败，请重试！", expired.failure);
        // An expiry time of 0 is how the dropped token shows.
        assertEquals(0, AppManager.getInstance().mTokenExpiresTime);

        // the next call fetches a new token first, then gets its answer
        String oldToken = AppManager.getInstance().mToken;
        // This call goes to the restored main server.
        Callback again = new Callback(app);
        ShopAction.getInstance().getShopRanking(app, "S001", again);
        again.await();
        assertNull(again.failure);
        // A different token with an expiry in the future shows a fresh token was fetched before
        // the ranking call.
        assertNotEquals(oldToken, AppManager.getInstance().mToken);
        assertTrue(AppManager.getInstance().mTokenExpiresTime > System.currentTimeMillis());
    }

    @Test
    public void getHttpBeanHandsBeanToListenerAndReportsErrors() {
        Context app = RuntimeEnvironment.getApplication();
        Listener<BatchQueryInvsBean> ok = new Listener<>();
        get(ok, "HDStoreApp.Service.BatchQueryInvs", BatchQueryInvsBean.class);
        // A null code means onError never fired.
        assertNull(ok.code);
        // The main server's canned answer holds two rows.
        assertEquals(2, ok.value.getData().getRows().size());
        assertNotNull(ok.value.getData().getRows().get(1).getGdgid());

        String api = BaseAction.api_url;
        BaseAction.api_url = errorApi;
        Listener<BatchQueryInvsBean> failed = new Listener<>();
        Listener<BatchQueryInvsBean> expired = new Listener<>();
        try {
            get(failed, "HDStoreApp.Service.BatchQueryInvs", BatchQueryInvsBean.class);
            get(expired, "HDStoreApp.Service.GetFloorManager", BatchQueryInvsBean.class);
        } finally {
            BaseAction.api_url = api;
        }
        // Codes arrive as strings, so "1" and "10008" are compared as text.
        assertEquals("1", failed.code);
        assertEquals("门店不存在", failed.message);
        assertNull(failed.value);
        assertEquals("10008", expired.code);
        assertEquals("连接失败，请重试！", expired.message);

        // after 10008 the next call asks the stand-in for a new token (its log shows ClientToken)
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // The stub server runs in this JVM and logs to System.out, so stdout is swapped to capture
        // its log. It is restored in finally and the capture is printed again so the output is not
        // lost.
        PrintStream out = System.out;
        System.setOut(new PrintStream(log, true));
        Listener<BatchQueryInvsBean> again = new Listener<>();
        try {
            get(again, "HDStoreApp.Service.BatchQueryInvs", BatchQueryInvsBean.class);
        } finally {
            System.setOut(out);
        }
        System.out.print(log);
        assertNull(again.code);
        // The stub prints "[stub] ClientToken" when it is asked for a token.
        assertTrue(log.toString().contains("[stub] ClientToken"));
    }

    @SuppressWarnings("unchecked")
    private static <T> void get(Listener<T> listener, String name, Class<T> bean) {
        // Wraps the listener in a ProgressSubscriber and sends a fixed body for store S001; the
        // call is async, so it then blocks until an answer.
        APIFactory.getInstance().getHttpBean(new ProgressSubscriber<T>(listener, RuntimeEnvironment.getApplication(), false),
                name, "{\"StoreCode\":\"S001\"}", bean);
        await(listener);
    }

    /**
     * Polls for up to 15 s, idling the main looper every 20 ms so that answers posted there are
     * delivered. An interrupt returns at once and skips the final assertion.
     */
    private static void await(Object answer) {
        long end = System.currentTimeMillis() + 15000;
        while (!done(answer) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        assertTrue("no answer", done(answer));
    }

    /**
     * Done once either result field is set; anything that is not a Callback is cast to Listener,
     * so another type throws ClassCastException.
     */
    private static boolean done(Object answer) {
        if (answer instanceof Callback) {
            return ((Callback) answer).response != null || ((Callback) answer).failure != null;
        }
        return ((Listener<?>) answer).value != null || ((Listener<?>) answer).code != null;
    }

    /**
     * Keeps whichever of response or failure arrives; neither is ever cleared, so each instance
     * serves a single call.
     */
    static class Callback extends VolleyHttpCallback {
        String response;
        String failure;

        Callback(Context context) {
            super(context);
        }

        @Override
        public void onResponse(String response) {
            this.response = response;
        }

        @Override
        public void onFailure(String error) {
            this.failure = error;
        }

        void await() {
            ServerEnvelopeTest.await(this);
        }
    }

    /**
     * On success, value is set; on error, code and message are set, and value stays null.
     */
    static class Listener<T> implements SubscriberOnNextListener<T> {
        T value;
        String code;
        String message;

        @Override
        public void onNext(T t) {
            value = t;
        }

        @Override
        public void onError(String code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
