package com.sylanix.takeout.merchant;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taldalin.app.shopkeeper.activity.StartActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start in its host: Robolectric creates the manifest's Application, this launches the launcher
 * activity as Android does, runs the main looper so that the app goes on by itself, starts each activity that
 * the app asks for, and prints which activity shows and the text of its visible views. It taps and types nothing.
 * The stand-in server (stubs/server) is started first and the server setting points at it.
 * Run: mvn -q test -Dtest=AppStart   (-Dstart.seconds=N for how long the app runs; default 10)
 * -Dstart.autologin=PHONE/PASSWORD/SHOPCODE starts an install on which that user logged in before with "remember
 * password" and "auto-login" checked: the preferences that MainLogin keeps then are written before the launch.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void start() {
        int seconds = Integer.getInteger("start.seconds", 10);
        String login = System.getProperty("start.autologin");
        if (login != null) {
            String[] p = login.split("/");
            RuntimeEnvironment.getApplication().getSharedPreferences("mdj", 0).edit().putBoolean("isSavePassword", true)
                    .putString("login_phone", p[0]).putString("login_password", p[1]).putString("storeCode", p[2])
                    .putBoolean("isAutoLogin", true).commit();
        }
        ActivityController<? extends Activity> shown = Robolectric.buildActivity(StartActivity.class).setup();
        print(shown.get());
        for (int s = 0; s < seconds; s++) {
            for (int tenth = 0; tenth < 10; tenth++) { // the app's clock and the network threads go on together
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) next = shadowOf(shown.get()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                try {
                    Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    shown = Robolectric.buildActivity(c, next).setup();
                    print(shown.get());
                } catch (ClassNotFoundException e) {
                    System.out.println("[start] no activity class " + next.getComponent().getClassName());
                }
            }
        }
    }

    static void print(Activity a) {
        System.out.println("[start] activity: " + a.getClass().getName());
        printViews(a.getWindow().getDecorView(), "  ");
    }

    static void printViews(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            CharSequence h = ((TextView) v).getHint();
            String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
            if (t.length() > 0 || (h != null && h.length() > 0)) {
                System.out.println("[start] " + indent + v.getClass().getSimpleName() + " " + id + ": "
                        + (t.length() > 0 ? t : "(hint) " + h));
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printViews(g.getChildAt(i), indent);
        }
    }
}
