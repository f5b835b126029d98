package com.taldalin.app.shopkeeper.takeout;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylanix.takeout.merchant.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the takeout tests share: the stand-in server with a record of the calls it logs, the
 * preferences a log-in leaves ("mdj": store S001 of user 13800000001, a 店长), and waiting for the
 * app's asynchronous answers on the main looper.
 */
final class Takeout {

    static final String STORE = "S001";
    /** The shop as CheckLoginV4 returns it for this user (data.json's users). */
    static final String SHOP = "{\"UserId\":\"U001\",\"ShopId\":\"S001\",\"ShopName\":\"示例门店一\",\"JobName\":\"店长\","
            + "\"UserName\":\"店长甲\",\"ShopGid\":1001,\"CompanyId\":\"C001\"}";
    private static final List<String> calls = new ArrayList<>();
    private static boolean teeInstalled;

    private Takeout() {
    }

    /** Starts the stand-in once and records its "[stub] NAME biz=..." lines. */
    static synchronized void server() {
        if (!teeInstalled) {
            final PrintStream out = System.out;
            System.setOut(new PrintStream(new OutputStream() {
                private final StringBuilder line = new StringBuilder();

                @Override
                public void write(int b) {
                    out.write(b);
                }

                @Override
                public void write(byte[] b, int off, int len) {
                    out.write(b, off, len);
                    String s = new String(b, off, len, java.nio.charset.StandardCharsets.UTF_8);
                    synchronized (calls) {
                        line.append(s);
                        int nl;
                        while ((nl = line.indexOf("\n")) >= 0) {
                            String one = line.substring(0, nl);
                            line.delete(0, nl + 1);
                            if (one.startsWith("[stub] ")) calls.add(one.substring(7));
                        }
                    }
                }
            }, true));
            teeInstalled = true;
        }
        TestServer.start();
    }

    /** The preferences that the log-in of user 13800000001 in store S001 leaves. */
    static void loggedIn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.SEND_SMS,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO);
        SharedPreferences.Editor e = app.getSharedPreferences("mdj", Context.MODE_PRIVATE).edit();
        e.putBoolean("isAutoLogin", true).putString("login_phone", "13800000001").putString("login_password", "123456")
                .putString("storeCode", STORE).putString("UserId", "U001").putString("ShopName", "示例门店一")
                .putString("JobName", "店长").putInt("ShopGid", 1001).putString("CompanyCode", "C001")
                .putBoolean("isGestures", false).putString("current_shop_info", SHOP)
                .putString("shop_info_list", "[" + SHOP + "]").commit();
        synchronized (calls) {
            calls.clear();
        }
        // singletons that keep the first test's Application (one process runs all tests)
        org.robolectric.util.ReflectionHelpers.setStaticField(com.quavitia.frame.dept.webkit.JSBridge.class, "instance", null);
    }

    static <T extends Activity> T open(Class<T> c, Intent intent) {
        T a = Robolectric.buildActivity(c, intent).setup().get();
        idle();
        return a;
    }

    static Intent intent(Class<?> c) {
        return new Intent(RuntimeEnvironment.getApplication(), c);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the stand-in answers on another thread). */
    static void waitFor(String what, Callable<Boolean> cond) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            try {
                if (Boolean.TRUE.equals(cond.call())) return;
            } catch (Exception ignored) {
            }
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The biz of the last call of this interface the stand-in logged, or null. */
    static String biz(String name) {
        synchronized (calls) {
            for (int i = calls.size() - 1; i >= 0; i--) {
                String c = calls.get(i);
                if (c.startsWith(name + " biz=")) return c.substring(name.length() + 5);
            }
        }
        return null;
    }

    static int count(String name) {
        int n = 0;
        synchronized (calls) {
            for (String c : calls) if (c.startsWith(name + " biz=")) n++;
        }
        return n;
    }

    /** Waits until the stand-in has logged a (further) call of this interface; returns its biz. */
    static String called(final String name, final int before) {
        waitFor(name, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count(name) > before;
            }
        });
        return biz(name);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void waitToast(final String text) {
        waitFor("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(toast());
            }
        });
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Presses a button (DialogInterface.BUTTON_*) of the latest dialog, framework or support AlertDialog. */
    static void press(int which) {
        Dialog d = dialog();
        if (d instanceof android.app.AlertDialog) ((android.app.AlertDialog) d).getButton(which).performClick();
        else ((android.support.v7.app.AlertDialog) d).getButton(which).performClick();
        idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** All visible text under a view, joined by "|". */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }
}
