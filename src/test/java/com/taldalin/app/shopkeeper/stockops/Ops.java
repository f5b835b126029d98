package com.taldalin.app.shopkeeper.stockops;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.sylanix.takeout.merchant.TestServer;
import com.taldalin.app.shopkeeper.entity.ShopInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the stockops tests share: the stand-in server with its log read back, the signed-in shop as
 * the log-in leaves it in the "mdj" preferences, waiting for the stand-in's answers, and what a
 * screen shows.
 */
final class Ops {
    /** "interface biz=..." lines that the stand-in logged. */
    private static final List<String> LOG = new CopyOnWriteArrayList<>();
    private static boolean teed;

    private Ops() {
    }

    /** Starts the stand-in once and keeps what it logs (it logs each call on stdout). */
    static synchronized void server() {
        if (!teed) {
            teed = true;
            final PrintStream out = System.out;
            System.setOut(new PrintStream(out, true) {
                @Override
                public void println(String x) {
                    if (x != null && x.startsWith("[stub] ")) {
                        LOG.add(x.substring(7));
                    }
                    super.println(x);
                }
            });
        }
        TestServer.start();
    }

    /**
     * The session that MainLogin saves for the stand-in's user 13800000001 of shop S001 (company
     * C001), with the given job; GetNavInfo as the server gives it.
     */
    static void signIn(String jobName) {
        Context app = RuntimeEnvironment.getApplication();
        ShopInfo shop = new ShopInfo(1001, "U001", "S001", "示例门店一", jobName, 3, 120, "店长甲", 1, 0, "", "");
        shop.setCompanyId("C001");
        // as MainLogin keeps it: the shop (ShopManager.setCurrentShop), the shop list and the account
        com.taldalin.app.shopkeeper.manager.ShopManager.getInstance().setCurrentShop(shop);
        SharedPreferences.Editor mdj = app.getSharedPreferences("mdj", Context.MODE_PRIVATE).edit();
        mdj.putString("shop_info_list", "[" + new com.google.gson.Gson().toJson(shop) + "]");
        mdj.putString("login_phone", "13800000001");
        mdj.putString("login_password", "123456");
        mdj.putString("GetNavInfo", "{\"Result\":[{\"Id\":1,\"Status\":0,\"NavUrl\":\"\"},{\"Id\":2,\"Status\":0,\"NavUrl\":\"\"}]}");
        mdj.commit();
    }

    /**
     * A user's tap: the main looper runs before and after it. ButterKnife's click listeners ignore a
     * second tap until the main looper has run once after the first (a shared flag); a tap of a
     * user comes after that, so the flag is let go first, as the frame after the last tap would.
     */
    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        if (!v.isShown()) {
            StringBuilder chain = new StringBuilder();
            for (Object p = v; p instanceof View; p = ((View) p).getParent()) {
                chain.append(((View) p).getClass().getSimpleName()).append(':').append(((View) p).getVisibility()).append(' ');
            }
            assertTrue("tapped view is not shown: " + chain + " attached=" + v.isAttachedToWindow(), false);
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The home screen (MainActivity) as the log-in opens it. */
    static com.taldalin.app.shopkeeper.activity.MainActivity home() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.taldalin.app.shopkeeper.activity.MainActivity.class);
        return Robolectric.buildActivity(com.taldalin.app.shopkeeper.activity.MainActivity.class, intent).setup().get();
    }

    /** Runs the main looper until the condition holds (the stand-in answers on other threads). */
    static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // a frame's time, so that posted layout passes run too
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17));
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            } catch (Exception e) {
                // not yet
            }
        }
        assertTrue("timed out waiting for: " + what, false);
    }

    /** Number of logged calls so far, to read later calls with since(). */
    static int mark() {
        return LOG.size();
    }

    /** biz of the calls of this interface logged after the mark. */
    static List<String> since(int mark, String iface) {
        List<String> bizs = new ArrayList<>();
        for (int i = mark; i < LOG.size(); i++) {
            String line = LOG.get(i);
            if (line.startsWith(iface + " biz=")) {
                bizs.add(line.substring(iface.length() + 5));
            }
        }
        return bizs;
    }

    /** Waits for a call of this interface after the mark and gives its biz. */
    static String request(final int mark, final String iface) {
        waitFor(iface, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !since(mark, iface).isEmpty();
            }
        });
        List<String> bizs = since(mark, iface);
        return bizs.get(bizs.size() - 1);
    }

    /** Waits until the list holds n rows. */
    static void rows(final android.support.v7.widget.RecyclerView list, final int n) {
        waitFor(n + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() == n;
            }
        });
    }

    /** Waits until the list view holds n items and gives the texts of all of them. */
    static String items(final android.widget.ListView list, final int n) {
        waitFor(n + " items", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == n;
            }
        });
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(texts(list.getAdapter().getView(i, null, list)));
        }
        return sb.toString();
    }

    /** Item i of the list view as it shows once scrolled to. */
    static View itemView(final android.widget.ListView list, final int i) {
        list.setSelection(i);
        waitFor("item " + i, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                int at = i - list.getFirstVisiblePosition();
                return at >= 0 && at < list.getChildCount();
            }
        });
        return list.getChildAt(i - list.getFirstVisiblePosition());
    }

    /** Taps item i of the list view. */
    static void tapItem(android.widget.ListView list, int i) {
        list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Row i of the list as it shows once scrolled to. */
    static View row(final android.support.v7.widget.RecyclerView list, final int i) {
        list.scrollToPosition(i);
        waitFor("row " + i, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.findViewHolderForAdapterPosition(i) != null;
            }
        });
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Texts of the visible text views under v, one per line. */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** The first visible text view under v that shows exactly this text, or null. */
    static TextView withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of this class under v, or null. */
    static View first(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = first(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the screen shows the text. */
    static void shows(final Activity a, final String text) {
        waitFor("screen shows " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(a).contains(text);
            }
        });
    }

    /** Text of the last toast (plain, or a TastyToast's own view). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        if (text == null && t.getView() instanceof TextView) {
            text = ((TextView) t.getView()).getText().toString();
        }
        return text;
    }

    /** Waits until a toast shows the text. */
    static void toasts(final String text) {
        waitFor("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String t = toast();
                return t != null && t.contains(text);
            }
        });
    }

    /** Opens the activity that the given one started last, as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue("no activity started", next != null);
        assertTrue("started " + next.getComponent(), expected.getName().equals(next.getComponent().getClassName()));
        return Robolectric.buildActivity(expected, next).setup().get();
    }
}
