package com.taldalin.app.shopkeeper.salesweb;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import org.json.JSONObject;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import com.sylanix.takeout.merchant.R;
import com.sylanix.takeout.merchant.TestServer;
import com.taldalin.app.shopkeeper.activity.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the salesweb tests share: the stand-in server, a logged-in session for shop S001 as the
 * login screen saves it, the requests the stand-in logged, waiting for its answers, and tapping
 * a tile of the home grid.
 */
@Config(qualifiers = "w400dp-h3000dp")
public abstract class SalesWebBase {

    /** Lines "[stub] NAME biz=..." the stand-in printed (it runs in this JVM). */
    private static final List<String> stubLines = new ArrayList<>();
    private static boolean teeInstalled;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
        synchronized (stubLines) {
            if (!teeInstalled) {
                teeInstalled = true;
                final PrintStream out = System.out;
                System.setOut(new PrintStream(new OutputStream() {
                    private final ByteArrayOutputStream line = new ByteArrayOutputStream();

                    @Override
                    public synchronized void write(int b) {
                        out.write(b);
                        if (b == '\n') {
                            String s = new String(line.toByteArray(), java.nio.charset.StandardCharsets.UTF_8);
                            line.reset();
                            if (s.startsWith("[stub] ")) {
                                synchronized (stubLines) {
                                    stubLines.add(s.substring(7));
                                }
                            }
                        } else {
                            line.write(b);
                        }
                    }
                }, true, java.nio.charset.StandardCharsets.UTF_8.name()));
            }
        }
    }

    @Before
    public void session() throws Exception {
        // app singletons that keep the Context of an earlier test's Application
        resetStatic("com.taldalin.app.shopkeeper.manager.ShopManager$Nest", "instance",
                newInstance("com.taldalin.app.shopkeeper.manager.ShopManager"));
        resetStatic("com.quavitia.frame.dept.webkit.JSBridge", "instance", null);
        resetStatic("com.taldalin.app.shopkeeper.fragment.IndexFragment", "instance", null);
        resetStatic("com.taldalin.app.shopkeeper.fragment.StockFragment", "instance", null);
        resetStatic("com.taldalin.app.shopkeeper.fragment.InformationFragment", "instance", null);
        resetStatic("com.taldalin.app.shopkeeper.fragment.StudyFragment", "instance", null);
        resetStatic("com.taldalin.app.shopkeeper.fragment.MeFragment", "instance", null);
        login("13800000001");
        synchronized (stubLines) {
            stubLines.clear();
        }
    }

    /** The preferences MainLogin saves for a user of shop S001 (company C001, 店长). */
    protected static void login(String phone) {
        Application app = RuntimeEnvironment.getApplication();
        String shop = "{\"UserId\":\"U001\",\"ShopId\":\"S001\",\"ShopName\":\"示例门店一\",\"JobName\":\"店长\",\"TotalCount\":3,"
                + "\"Total\":120,\"UserName\":\"店长甲\",\"Level\":1,\"MsgCount\":0,\"UserTop\":\"\",\"WeiXinId\":\"\",\"ShopGid\":1001,\"CompanyId\":\"C001\"}";
        app.getSharedPreferences("mdj", Context.MODE_PRIVATE).edit()
                .putString("login_phone", phone).putString("login_password", "123456")
                .putString("storeCode", "S001").putString("JobName", "店长").putString("UserId", "U001")
                .putString("ShopName", "示例门店一").putString("CompanyCode", "C001").putInt("ShopGid", 1001)
                .putString("current_shop_info", shop).putString("shop_info_list", "[" + shop + "]")
                .putBoolean("isAutoLogin", true).putBoolean("isGestures", false)
                .commit();
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.SEND_SMS,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS);
    }

    /** The biz texts of the calls of interfaceName the stand-in logged during this test. */
    protected static List<String> requests(String interfaceName) {
        List<String> found = new ArrayList<>();
        synchronized (stubLines) {
            for (String s : stubLines) {
                if (s.startsWith(interfaceName + " biz=")) {
                    found.add(s.substring(interfaceName.length() + 5));
                }
            }
        }
        return found;
    }

    /** Runs the main looper (where the answers arrive) until done says so, for up to 10 s. */
    protected static void waitFor(String what, Callable<Boolean> done) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                if (Boolean.TRUE.equals(done.call())) {
                    return;
                }
                Thread.sleep(50);
            } catch (RuntimeException | Error e) {
                // not there yet
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    /** Opens the home screen as MainLogin does and waits for the grid the stand-in sends. */
    protected static ActivityController<MainActivity> openHome() {
        final ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor("the home grid", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView groups = (RecyclerView) home.get().findViewById(R.id.index_net_sort);
                return groups.getAdapter() != null && groups.getAdapter().getItemCount() >= 3;
            }
        });
        return home;
    }

    /** Taps the home tile named name the way a finger does (down and up on the grid cell). */
    protected static void tapTile(Activity home, String name) {
        View label = findText(home.getWindow().getDecorView(), name);
        // the group list shows the groups that fit; scroll it until the tile's group is laid out
        RecyclerView groups = (RecyclerView) home.findViewById(R.id.index_net_sort);
        for (int i = 0; label == null && i < groups.getAdapter().getItemCount(); i++) {
            groups.scrollToPosition(i);
            idle();
            label = findText(groups, name);
        }
        assertNotNull("tile " + name, label);
        View cell = label;
        while (!(cell.getParent() instanceof RecyclerView)) {
            cell = (View) cell.getParent();
        }
        RecyclerView grid = (RecyclerView) cell.getParent();
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The next activity the app asked to start (from any context), or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity that intent names, with that intent, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> ActivityController<T> open(Intent intent) {
        try {
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(c, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first visible TextView under root whose text is text. */
    protected static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A private field of an object of the app (read where the screen keeps what it shows). */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) {
        try {
            Class<?> c = owner.getClass();
            while (c != null) {
                try {
                    Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    return (T) f.get(owner);
                } catch (NoSuchFieldException e) {
                    c = c.getSuperclass();
                }
            }
            throw new IllegalArgumentException(name);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The cells a SmartTable draws (rows of column texts). */
    protected static String[][] tableCells(View table) {
        return field(table, "values");
    }

    private static Object newInstance(String className) throws Exception {
        java.lang.reflect.Constructor<?> c = Class.forName(className).getDeclaredConstructor();
        c.setAccessible(true);
        return c.newInstance();
    }

    private static void resetStatic(String className, String fieldName, Object value) {
        try {
            Field f = Class.forName(className).getDeclaredField(fieldName);
            f.setAccessible(true);
            f.set(null, value);
        } catch (Exception e) {
            // the class keeps no such instance
        }
    }

    static int callbackCount;

    /** What bridge.js does for bridge.call(func, params): a prompt with the call as JSON. */
    static void send(WebView web, String func, String params) throws Exception {
        String message = "{\"__callback_id\":\"cb_" + (++callbackCount) + "\",\"func\":\"" + func + "\",\"params\":" + params + "}";
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        assertTrue(chrome.onJsPrompt(web, "https://h5.example/", message, "", promptResult()));
        idle();
    }

    /** The page uploads the picked file (localId from the last answer) to the stand-in's path with its data, and waits for the server's answer. */
    static void uploadPicked(final WebView web, String func, String path, String data) throws Exception {
        int localId = answer(web).getJSONObject("__result").getInt("localId");
        assertTrue(localId > 0);
        send(web, func, "{\"localId\":" + localId + ",\"server_url\":\"" + System.getProperty("server.root")
                + path + "\",\"data\":" + data + "}");
        waitFor("the upload's answer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(web).getLastLoadedUrl().startsWith("javascript:bridge.handleFromNativeWithResult(");
            }
        });
    }

    /** The JSON in the last javascript:bridge.handleFromNative('...') the page was sent. */
    static JSONObject answer(WebView web) throws Exception {
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("javascript:bridge.handleFromNative"));
        String quoted = url.substring(url.indexOf("('") + 2, url.indexOf("')"));
        return new JSONObject(quoted.replace("\\'", "'").replace("\\\\", "\\"));
    }

    static JsPromptResult promptResult() throws Exception {
        Class<?> receiver = Class.forName("android.webkit.JsResult$ResultReceiver");
        Object none = Proxy.newProxyInstance(receiver.getClassLoader(), new Class<?>[]{receiver}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                return null;
            }
        });
        return JsPromptResult.class.getConstructor(receiver).newInstance(none);
    }
}
