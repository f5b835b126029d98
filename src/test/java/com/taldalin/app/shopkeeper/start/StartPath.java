package com.taldalin.app.shopkeeper.start;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.sylanix.takeout.merchant.R;
import com.sylanix.takeout.merchant.TestServer;
import com.taldalin.app.shopkeeper.activity.MainActivity;
import com.taldalin.app.shopkeeper.activity.MainLogin;
import com.taldalin.app.shopkeeper.widget.SelectShopDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the start-path tests share: the stand-in server, starting screens as the app starts them, waiting for answers. */
public abstract class StartPath {

    private final List<ActivityController<?>> started = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    /** The logged calls of one interface (their biz), oldest first. */
    protected static List<String> callsOf(String name) {
        return TestServer.callsOf(name);
    }

    @org.junit.Before
    public void forgetCalls() {
        server.StubServer.calls().clear();
    }

    /** The home fragments are app-wide singletons: close every screen so the next test's home can take them. */
    @After
    public void closeScreens() {
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
    }

    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        started.add(c);
        return c.get();
    }

    /** Starts the screen that the app asked for last (the Intent as the app built it). */
    @SuppressWarnings("unchecked")
    protected Activity startNext(Intent next) throws Exception {
        return start((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
    }

    /** Waits for the shop choice that a user with several shops gets at the login and picks the second shop; the list of shops. */
    protected static ListView pickSecondShop() throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof SelectShopDialog;
            }
        });
        ListView shops = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.shop_list);
        shops.performItemClick(shops.getChildAt(1), 1, 1);
        return shops;
    }

    /** Runs the main looper (and so the answers of the stand-in) until the condition holds, at most 15 s. */
    protected static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (Boolean.TRUE.equals(condition.call())) return;
            Thread.sleep(50);
        }
        fail("timed out waiting");
    }

    /** Waits for the next screen that the given screen (or the app) starts. */
    protected static Intent awaitStarted(final Activity from) throws Exception {
        final Intent[] next = new Intent[1];
        await(new Callable<Boolean>() {
            public Boolean call() {
                next[0] = shadowOf(from).getNextStartedActivity();
                if (next[0] == null) next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return next[0] != null;
            }
        });
        assertNotNull(next[0]);
        return next[0];
    }

    /** Types the account and password into MainLogin's fields and taps its button, as a user does. */
    protected MainLogin typeAndLogin(String phone, String password) {
        MainLogin login = start(MainLogin.class, new Intent(RuntimeEnvironment.getApplication(), MainLogin.class));
        ((EditText) login.findViewById(R.id.input_your_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.input_your_password)).setText(password);
        login.findViewById(R.id.ll_login).performClick();
        return login;
    }

    /** Logs in through MainLogin as a new user, skips the gesture offer (back), and waits for the home's tiles. */
    protected MainActivity loginToHome(String phone, String password) throws Exception {
        Activity gesture = startNext(awaitStarted(typeAndLogin(phone, password)));
        gesture.onBackPressed();
        MainActivity home = (MainActivity) startNext(awaitStarted(gesture));
        final RecyclerView tiles = (RecyclerView) home.findViewById(R.id.index_net_sort);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0 && tiles.getChildCount() > 0;
            }
        });
        return home;
    }

    /** A finger tap on the index-th shown item of a list (down and up at its centre). */
    protected static void tap(RecyclerView list, int index) {
        View item = list.getChildAt(index);
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Whether a shown text view of the screen reads exactly this. */
    protected static boolean shows(View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    protected static String text(Activity a, int id) {
        View v = a.findViewById(id);
        return v == null ? null : ((android.widget.TextView) v).getText().toString();
    }
}
