package com.taldalin.app.shopkeeper.reporting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sylanix.takeout.merchant.R;
import com.sylanix.takeout.merchant.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support for the goods-report jobs: a signed-in shop in the "mdj" preferences, the stand-in's call log
 * (read from its "[stub] NAME biz=..." lines on stdout), waiting for the stand-in's answers, and the visible texts.
 */
final class Reporting {

    private static final List<String> LOG = new ArrayList<>();

    /** The shop as CheckLoginV4 gives it and MainLogin keeps it (current_shop_info). */
    private static final String SHOP = "{\"UserId\":\"U001\",\"ShopId\":\"S001\",\"ShopName\":\"示例门店一\",\"JobName\":\"店长\","
            + "\"UserName\":\"店长甲\",\"ShopGid\":1001,\"CompanyId\":\"C001\"}";

    private Reporting() {
    }

    /** Starts the stand-in and records its call log. */
    static synchronized void server() {
        if (!(System.out instanceof Tee)) {
            System.setOut(new Tee(System.out));
        }
        TestServer.start();
    }

    /** The shop that MainLogin saves after a log-in (shop S001 of company C001, user U001). */
    static void session() {
        SharedPreferences.Editor e = RuntimeEnvironment.getApplication().getSharedPreferences("mdj", Context.MODE_PRIVATE).edit();
        e.putString("storeCode", "S001").putString("CompanyCode", "C001").putString("UserId", "U001")
                .putString("login_phone", "13800000001").putString("ShopName", "示例门店一").putString("JobName", "店长")
                .putInt("ShopGid", 1001).putBoolean("isAutoLogin", true)
                .putString("current_shop_info", SHOP).putString("shop_info_list", "[" + SHOP + "]").commit();
        synchronized (LOG) {
            LOG.clear();
        }
    }

    /** Starts an activity with the intent its caller builds, and lets the stand-in answer. */
    static <T extends Activity> T open(Class<T> c, Intent intent) {
        if (intent == null) intent = new Intent(RuntimeEnvironment.getApplication(), c);
        ActivityController<T> ctl = Robolectric.buildActivity(c, intent).setup();
        settle();
        return ctl.get();
    }

    /** The activity that the given one asked to start next, started and answered. */
    static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError("nothing started from " + from.getClass().getSimpleName());
        try {
            return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The pull listener of a refresh layout: onRefresh pulls down, onLoadMore pulls up, as a finger would. */
    static RefreshListenerAdapter pull(View layout) throws Exception {
        Field f = TwinklingRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        return (RefreshListenerAdapter) f.get(layout);
    }

    /** Runs the main looper until the stand-in has been quiet for a while (at most 8 s). */
    static void settle() {
        long end = System.currentTimeMillis() + 8000;
        int size = -1;
        int quiet = 0;
        while (System.currentTimeMillis() < end && quiet < 6) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            sleep(40);
            int now;
            synchronized (LOG) {
                now = LOG.size();
            }
            quiet = now == size ? quiet + 1 : 0;
            size = now;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list (ListView, GridView or RecyclerView) out tall enough for its rows; returns its rows. */
    static List<View> rows(View list) {
        List<View> out = new ArrayList<>();
        if (list instanceof android.support.v7.widget.RecyclerView) {
            android.support.v7.widget.RecyclerView rv = (android.support.v7.widget.RecyclerView) list;
            int n = rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
            for (int i = 0; i < n; i++) out.add(row(list, i));
            return out;
        }
        lay(list);
        ViewGroup g = (ViewGroup) list;
        for (int i = 0; i < g.getChildCount(); i++) out.add(g.getChildAt(i));
        return out;
    }

    private static void lay(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /** Row i of the list, laid out (a RecyclerView is scrolled to it); fails when the list has fewer rows. */
    static View row(View list, int i) {
        if (list instanceof android.support.v7.widget.RecyclerView) {
            android.support.v7.widget.RecyclerView rv = (android.support.v7.widget.RecyclerView) list;
            int n = rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
            if (n <= i) throw new AssertionError("list has " + n + " rows, wanted row " + i);
            lay(list);
            rv.scrollToPosition(i);
            lay(list);
            View v = rv.getLayoutManager().findViewByPosition(i);
            if (v == null) throw new AssertionError("row " + i + " not laid out");
            return v;
        }
        List<View> rows = rows(list);
        if (rows.size() <= i) throw new AssertionError("list has " + rows.size() + " rows, wanted row " + i);
        return rows.get(i);
    }

    /** Clicks the view with the id inside v. */
    static void click(View v, int id) {
        View target = v.findViewById(id);
        if (target == null) throw new AssertionError("no view " + v.getResources().getResourceEntryName(id));
        target.performClick();
        settle();
    }

    /** Presses the positive button of the dialog shown last (the code's "confirm"). */
    static void confirm() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        } else if (d instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            throw new AssertionError("no alert dialog shown: " + d);
        }
        settle();
    }

    /** Sets the text of the edit field with the id inside v. */
    static void type(View v, int id, String text) {
        ((TextView) v.findViewById(id)).setText(text);
    }

    /** The biz of each call of the interface (or path) the stand-in logged, in order. */
    static List<String> calls(String name) {
        List<String> out = new ArrayList<>();
        synchronized (LOG) {
            for (String line : LOG) {
                if (line.startsWith(name + " biz=")) out.add(line.substring(name.length() + 5));
            }
        }
        return out;
    }

    /** The biz of the last call of the interface; fails when it was not called. */
    static String last(String name) {
        List<String> c = calls(name);
        if (c.isEmpty()) throw new AssertionError(name + " was not called; calls: " + names());
        return c.get(c.size() - 1);
    }

    static String names() {
        StringBuilder sb = new StringBuilder();
        synchronized (LOG) {
            for (String line : LOG) sb.append(line, 0, Math.max(0, line.indexOf(" biz="))).append(", ");
        }
        return sb.toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of the visible text views under v (list rows included), joined by "|". */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) sb.append(t).append('|');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The second issue (期号) tab of a half-month or member report: it shows its label, a tap loads its goods and marks it. */
    static void secondIssueTabLoadsItsGoods(Activity a, String label, String goodsCall, String qiHao) {
        ViewGroup tabs = (ViewGroup) a.findViewById(R.id.linearlayout_promotion);
        assertEquals(2, tabs.getChildCount());
        assertEquals(label, tabText(tabs, 1).getText().toString());
        tabs.getChildAt(1).performClick();
        settle();
        assertTrue(last(goodsCall).contains(qiHao));
        assertEquals(Color.parseColor("#0099FF"), tabText(tabs, 1).getCurrentTextColor());
        assertEquals(Color.parseColor("#F4F4F4"), tabText(tabs, 0).getCurrentTextColor());
        assertTrue(texts(row(a.findViewById(R.id.lv_promotion), 0)).contains("ProductName1"));
    }

    private static TextView tabText(ViewGroup tabs, int i) {
        return (TextView) tabs.getChildAt(i).findViewById(R.id.tv_bottom_navigation);
    }

    /** A search for a name with a quote: the request's inner JSON (under outer) still reads, with the name whole under inner. */
    static void searchesByNameWithQuote(Activity a, int box, int button, String call, String outer, String inner) throws Exception {
        View screen = a.getWindow().getDecorView();
        type(screen, box, "12\"比萨");
        click(screen, button);
        String json = new org.json.JSONObject(last(call)).getString(outer);
        assertEquals("12\"比萨", new org.json.JSONObject(json).getString(inner));
    }

    /** stdout that also keeps the stand-in's "[stub] ..." lines. */
    private static final class Tee extends PrintStream {
        Tee(OutputStream out) {
            super(out, true);
        }

        @Override
        public void println(String x) {
            if (x != null && x.startsWith("[stub] ")) {
                synchronized (LOG) {
                    LOG.add(x.substring(7));
                }
            }
            super.println(x);
        }
    }
}
