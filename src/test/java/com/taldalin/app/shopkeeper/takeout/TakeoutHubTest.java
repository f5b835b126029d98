/*
 * Exercises the takeout portal page. It drives the page's JavaScript bridge directly and reads
 * each reply from the last URL the WebView loaded. One test goes from the home tile to the portal
 * and checks the stored statuses and the self-run start. The other stores statuses first and
 * checks the startSDG refusal and the error reply to an unknown function. The answer helper turns
 * the reply script back into JSON.
 */
package com.taldalin.app.shopkeeper.takeout;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.MainActivity;
import com.taldalin.app.shopkeeper.activity.TakeoutActivity;
import com.taldalin.app.shopkeeper.activity.WebViewActivity;
import com.taldalin.app.shopkeeper.utils.SpUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static com.taldalin.app.shopkeeper.takeout.Takeout.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The takeout hub page (WebViewActivity on the portal) opened from the home 外卖 tile, and its bridge calls. */
@RunWith(RobolectricTestRunner.class)
public class TakeoutHubTest {

    @BeforeClass
    public static void start() {
        // Starts the server once for the class before any test runs.
        server();
    }

    @Before
    public void login() {
        // Logs in before each test and clears the call record.
        loggedIn();
    }

    /** The home 外卖 tile opens the portal; its getTakeoutStatus answers the stored statuses and startZY opens the self-run orders. */
    @Test
    public void homeTileOpensThePortalWhichStartsSelfRunTakeout() {
        MainActivity main = open(MainActivity.class, intent(MainActivity.class));
        waitFor("SDG status", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // MainActivity writes initStatus once its status answer arrives; the test waits
                // for it so the tile and the statuses read later are settled.
                return !SpUtils.getString(RuntimeEnvironment.getApplication(), "initStatus", "").isEmpty();
            }
        });
        main.findViewById(R.id.home_category_takeout_layout).performClick();
        Intent portal = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), portal.getComponent().getClassName());
        assertEquals("https://takeout-portal.example/#/", portal.getStringExtra("url"));

        WebViewActivity web = open(WebViewActivity.class, portal);
        WebView page = (WebView) web.findViewById(R.id.webView);
        // A bridge message names func, a callback id and params; the reply must echo the same
        // callback id.
        web.bridge.execute(page, "{\"func\":\"getTakeoutStatus\",\"__callback_id\":\"cb_1\",\"params\":{}}");
        JSONObject answer = answer(page);
        assertEquals("cb_1", answer.optString("__callback_id"));
        JSONObject status = answer.optJSONObject("__result");
        // sdg and mt must match what MainActivity holds, while zywm reads 0 under the login
        // preferences.
        assertEquals(main.getCallBackNum(), status.optInt("sdg"));
        assertEquals(main.getMtopenedStatus(), status.optInt("mt"));
        assertEquals(0, status.optInt("zywm"));

        web.bridge.execute(page, "{\"func\":\"startZY\",\"__callback_id\":\"cb_2\",\"params\":{}}");
        // Idling runs the work the bridge posted before the started activity is checked.
        idle();
        assertEquals(TakeoutActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }

    /** startSDG without an SDG store shows the page's own message; a call the bridge lacks is answered with an error. */
    @Test
    public void startSdgWithoutAnSdgStoreAndAnUnknownCall() {
        // These values are stored before the portal opens, so getTakeoutStatus must report 1 for
        // both.
        RuntimeEnvironment.getApplication().getSharedPreferences("mdj", Context.MODE_PRIVATE).edit()
                .putInt("sdgcallBackNum", 1).putInt("zywmopenedStatus", 1).commit();
        WebViewActivity web = open(WebViewActivity.class, intent(WebViewActivity.class).putExtra("url", "https://takeout-portal.example/#/"));
        WebView page = (WebView) web.findViewById(R.id.webView);
        web.bridge.execute(page, "{\"func\":\"getTakeoutStatus\",\"__callback_id\":\"cb_3\",\"params\":{}}");
        JSONObject status = answer(page).optJSONObject("__result");
        assertEquals(1, status.optInt("sdg"));
        assertEquals(1, status.optInt("zywm"));
        assertEquals(2, status.optInt("elm")); // not stored: 2

        web.bridge.execute(page, "{\"func\":\"startSDG\",\"__callback_id\":\"cb_4\",\"params\":{}}");
        idle();
        assertEquals("当前门店旧平台无数据!", toast());
        // startSDG with no SDG store shows its toast and starts no activity.
        assertEquals(null, shadowOf(web).getNextStartedActivity());

        web.bridge.execute(page, "{\"func\":\"startMT\",\"__callback_id\":\"cb_5\",\"params\":{}}");
        // An unknown function still gets a reply, carrying __result_error instead of __result.
        assertEquals("找不到该方法", answer(page).optString("__result_error"));
    }

    /** The reply the bridge loaded into the page: javascript:bridge.handleFromNative('JSON'). */
    static JSONObject answer(WebView page) {
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith("javascript:bridge.handleFromNative('"));
        // Cuts the prefix and the closing two characters, quote and parenthesis, then undoes the
        // escaping. For example, handleFromNative('{"k":"a\'b"}') yields {"k":"a'b"}. Quotes are
        // unescaped before backslashes.
        String json = url.substring("javascript:bridge.handleFromNative('".length(), url.length() - 2).replace("\\'", "'").replace("\\\\", "\\");
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            // A reply that does not parse fails the test with the extracted text as the message.
            throw new AssertionError(json, e);
        }
    }
}
