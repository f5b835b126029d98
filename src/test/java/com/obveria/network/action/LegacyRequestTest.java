/*
 * Checks the log-in request end to end under Robolectric against a local test server started once
 * for the class. A correct phone and password give a success whose obj parses to a shop with id
 * 57, and a wrong password gives the server's failure message and no success. Handler records
 * whichever callback fires, and its await drives the main looper until the finish callback
 * arrives.
 */
package com.obveria.network.action;

import android.content.Context;
import android.os.Looper;

import com.obveria.network.entity.BaseJsonEntity;
import com.obveria.network.utils.FastJsonUtils;
import com.sylanix.takeout.merchant.TestServer;
import com.taldalin.app.action.AppAction;
import com.taldalin.app.entity.ShopEntity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The legacy takeout path: AppAction.login resolves auth_login through BaseAction.getRequestUrl
 * (under the server setting) and posts it with BaseHttpUtil; the stand-in answers {code, message, obj}.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyRequestTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void loginAnswersSuccessForAUserAndFailureForAWrongPassword() {
        Context app = RuntimeEnvironment.getApplication();
        Handler ok = new Handler();
        AppAction.getInstance().login(app, "13800000001", "123456", ok);
        // login returns before the answer arrives; without await, the asserts would read fields
        // that are still empty.
        ok.await();
        assertNull(ok.failure);
        ShopEntity shop = FastJsonUtils.parseObject(ok.success.getObj(), ShopEntity.class);
        assertEquals(57, shop.getShop_id());

        Handler wrong = new Handler();
        AppAction.getInstance().login(app, "13800000001", "654321", wrong);
        wrong.await();
        assertNull(wrong.success);
        assertEquals("账号或密码错误", wrong.failure);
    }

    static class Handler extends HttpResponseHandler {
        BaseJsonEntity success;
        String failure;
        boolean finished;

        @Override
        public void onResponeseSucess(int statusCode, BaseJsonEntity baseJson) {
            success = baseJson;
        }

        @Override
        public void onResponeseFail(Throwable reason, String e) {
            failure = e;
        }

        @Override
        public void onResponesefinish() {
            finished = true;
        }

        void await() {
            long end = System.currentTimeMillis() + 15000;
            while (!finished && System.currentTimeMillis() < end) {
                // Idling the main looper runs the callbacks posted to it, and the 20 ms sleep
                // gives the request thread time. After 15000 ms the assertion below fails the
                // test.
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    // An interrupt ends the wait without that assertion, so the caller's asserts
                    // then see whatever was recorded.
                    return;
                }
            }
            assertTrue("no answer", finished);
        }
    }
}
