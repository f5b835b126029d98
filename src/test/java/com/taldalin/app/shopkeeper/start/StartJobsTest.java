package com.taldalin.app.shopkeeper.start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.selledex.activity.CreateGestureActivity;
import com.selledex.activity.GestureLoginActivity;
import com.selledex.util.cache.ACache;
import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.AboutUsActivity;
import com.taldalin.app.shopkeeper.activity.AttentionActivity;
import com.taldalin.app.shopkeeper.activity.BaoHuoActivity;
import com.taldalin.app.shopkeeper.activity.DailyHotActivity;
import com.taldalin.app.shopkeeper.activity.MainActivity;
import com.taldalin.app.shopkeeper.activity.MainLogin;
import com.taldalin.app.shopkeeper.activity.PingActivity;
import com.taldalin.app.shopkeeper.activity.SettingInfoActivity;
import com.taldalin.app.shopkeeper.activity.StartActivity;
import com.taldalin.app.shopkeeper.activity.WebViewActivity;
import com.taldalin.app.shopkeeper.activity.WelcomeActivity;
import com.taldalin.app.shopkeeper.bean.Guanggao;
import com.taldalin.app.shopkeeper.ranking.RankingActivity;
import com.taldalin.app.shopkeeper.utils.SpUtils;
import com.taldalin.db.SqliteDAO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start jobs (splash, login, gesture lock, server line, settings, home tiles, QR code and ranking, tile logs) through the app's own screens, against the stand-in server (users of data.json). */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest extends StartPath {

    private final Application app = RuntimeEnvironment.getApplication();

    private static String started(Intent next) {
        return next.getComponent().getClassName();
    }

    /** With auto-login kept and an ad in the database, the splash re-checks the store and logs in, the ad shows, then login goes on to the home. */
    @Test
    public void splashAutoLoginAndWelcomeAd() throws Exception {
        app.getSharedPreferences("mdj", 0).edit().putBoolean("isAutoLogin", true).putString("login_phone", "13800000001")
                .putString("login_password", "123456").putString("storeCode", "S001").commit();
        File image = new File(app.getFilesDir(), "ad1.png");
        new FileOutputStream(image).close();
        new SqliteDAO(app).AddWelcome(new Guanggao.ResultBean(1, "新品上市", image.getPath(), "", "2020/01/01 00:00:00",
                "2099/12/31 23:59:59", 1, 1, 1, "2020/01/01 00:00:00"));

        StartActivity splash = start(StartActivity.class, new Intent(app, StartActivity.class));
        Intent next = awaitStarted(splash);
        assertEquals(WelcomeActivity.class.getName(), started(next));
        assertTrue(callsOf("ShopApp.Service.CheckStoreLogin").get(0).contains("\"shopCode\":\"S001\""));
        assertEquals("示例门店一", app.getSharedPreferences("mdj", 0).getString("ShopName", ""));

        Activity welcome = startNext(next);
        assertEquals("跳过1", text(welcome, R.id.tiaoguo));
        next = awaitStarted(welcome);
        assertEquals(MainLogin.class.getName(), started(next));
        assertEquals(MainActivity.class.getName(), started(awaitStarted(startNext(next))));
    }

    /** A new user types name and password and taps the button; after the gesture offer, the home shows the shop and its tiles. */
    @Test
    public void passwordLoginReachesHome() throws Exception {
        MainLogin login = typeAndLogin("13800000001", "123456");
        Intent next = awaitStarted(login);
        assertEquals(CreateGestureActivity.class.getName(), started(next));
        assertTrue(next.getBooleanExtra("MainLogin2", false));
        assertEquals(1, callsOf("ShopApp.Service.GetNavInfo").size());

        Activity gesture = startNext(next);
        gesture.onBackPressed(); // skips the gesture lock
        final MainActivity home = (MainActivity) startNext(awaitStarted(gesture));
        final RecyclerView tiles = (RecyclerView) home.findViewById(R.id.index_net_sort);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return tiles.getAdapter() != null && tiles.getChildCount() > 0;
            }
        });
        assertEquals("S001示例门店一店", text(home, R.id.index_shop_name));
        assertTrue(callsOf("ShopApp.Service.GetAppSortV2").get(0).contains("shopcode:\"S001\""));
        assertTrue(shows(tiles.getChildAt(0), "新品推荐")); // a tile of the first group GetAppSortV2 sent
    }

    /** A wrong password shows the server's message and stays on MainLogin. */
    @Test
    public void wrongPasswordStays() throws Exception {
        final MainLogin login = typeAndLogin("13800000001", "654321");
        await(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.getLatestToast() != null;
            }
        });
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    /** After the first login the pattern is drawn twice and kept; the next start asks for it, refuses a wrong one, opens the home on the right one. */
    @Test
    public void gestureLockCreateAndUnlock() throws Exception {
        CreateGestureActivity create = (CreateGestureActivity) startNext(awaitStarted(typeAndLogin("13800000001", "123456")));
        create.onPattern("0148");
        create.onPattern("0148");
        assertEquals(MainActivity.class.getName(), started(awaitStarted(create)));
        assertEquals("0148", ACache.get(app).getAsString("GesturePassword"));
        assertTrue(app.getSharedPreferences("mdj", 0).getBoolean("isGestures", false));

        Intent next = awaitStarted(start(MainLogin.class, new Intent(app, MainLogin.class)));
        assertEquals(GestureLoginActivity.class.getName(), started(next));
        GestureLoginActivity unlock = (GestureLoginActivity) startNext(next);
        unlock.onPattern("0123");
        assertEquals("手势密码错误，请重新绘制", text(unlock, R.id.gesture_hint));
        assertNull(shadowOf(unlock).getNextStartedActivity());
        unlock.onPattern("0148");
        assertEquals(MainActivity.class.getName(), started(awaitStarted(unlock)));
    }

    /** The network check opened from MainLogin switches the server line to the one chosen, through the server setting. */
    @Test
    public void serverLineChoice() throws Exception {
        MainLogin login = start(MainLogin.class, new Intent(app, MainLogin.class));
        login.findViewById(R.id.jump_ping_text).performClick();
        Intent next = awaitStarted(login);
        assertEquals(PingActivity.class.getName(), started(next));
        Activity ping = startNext(next);
        ping.findViewById(R.id.ns).performClick();
        ListView lines = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        lines.performItemClick(lines.getChildAt(2), 2, 2);
        assertEquals("线路二", SpUtils.getString(app, "current_net", ""));
        assertEquals("2", SpUtils.getString(app, "storeIndex", ""));
        assertTrue(com.quavitia.frame.dept.myj.BaseAction.api_url, com.quavitia.frame.dept.myj.BaseAction.api_url.startsWith(System.getProperty("server.root")));
    }

    /** Settings from the Me tab; each row shows its word and answers a tap where it is laid out; logout goes back to MainLogin's form and forgets the automatic login and the password. */
    @Test
    public void settingsLogout() throws Exception {
        MainActivity home = loginToHome("13800000001", "123456");
        tapOnScreen(home.findViewById(R.id.main_tab_me), "我的");
        tapOnScreen(home.findViewById(R.id.fl_setting), "设置");
        Intent next = awaitStarted(home);
        assertEquals(SettingInfoActivity.class.getName(), started(next));
        Activity settings = startNext(next);

        tapOnScreen(settings.findViewById(R.id.clear_message_lay), "清除数据");
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing() && shows(done.getWindow().getDecorView(), "清理完成"));
        done.dismiss();
        tapOnScreen(settings.findViewById(R.id.ll_update), "检测更新");
        await(new Callable<Boolean>() { // the check's answer comes from the server
            public Boolean call() {
                return String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("当前已是最新版本");
            }
        });
        tapOnScreen(settings.findViewById(R.id.ll_about_us), "关于我们");
        assertEquals(AboutUsActivity.class.getName(), started(awaitStarted(settings)));
        tapOnScreen(settings.findViewById(R.id.ll_idea_feedback), "意见反馈");
        assertEquals(WebViewActivity.class.getName(), started(awaitStarted(settings)));
        tapOnScreen(settings.findViewById(R.id.setting_pingnet), "网络检测");
        assertEquals(PingActivity.class.getName(), started(awaitStarted(settings)));

        tapOnScreen(settings.findViewById(R.id.exitLogin_lay), "退出登录");
        next = awaitStarted(settings);
        assertEquals(MainLogin.class.getName(), started(next));
        assertEquals("logout", next.getStringExtra("start_from"));
        assertTrue(home.isFinishing());
        SharedPreferences mdj = app.getSharedPreferences("mdj", 0);
        assertFalse(mdj.getBoolean("isAutoLogin", true));
        assertEquals("", mdj.getString("login_password", "x"));
        Activity login = startNext(next);
        assertNotNull(login.findViewById(R.id.ll_login));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** A finger tap where the view is laid out in its window (down and up at its centre); the view shows the word, is shown and has a size. */
    private static void tapOnScreen(final View v, String word) throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return v.isShown() && v.getWidth() > 0 && v.getHeight() > 0;
            }
        });
        assertTrue(word, shows(v, word));
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        View window = v.getRootView();
        assertTrue(word + " at " + x + "," + y, x > 0 && y > 0 && x < window.getWidth() && y < window.getHeight());
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The home's tiles come from GetAppSortV2; a tile opens the screen NewSortIconAdapter routes its name to; a group of six shows its title and all six; the shortcut row holds the first 8. */
    @Test
    public void homeTilesRoute() throws Exception {
        MainActivity home = loginToHome("13800000001", "123456");
        RecyclerView groups = (RecyclerView) home.findViewById(R.id.index_net_sort);
        tap((RecyclerView) groups.getChildAt(0).findViewById(R.id.content), 0);
        Intent next = awaitStarted(home);
        assertEquals(BaoHuoActivity.class.getName(), started(next));

        groups.scrollToPosition(1); // the list lays out the groups that fit: scrolled as a finger does
        ShadowLooper.idleMainLooper();
        ViewGroup six = (ViewGroup) groups.getLayoutManager().findViewByPosition(1);
        assertEquals("门店运营", ((TextView) six.getChildAt(0)).getText().toString());
        RecyclerView grid = (RecyclerView) six.findViewById(R.id.content);
        assertEquals(6, grid.getChildCount());
        View sixth = grid.getChildAt(5);
        assertTrue(shows(sixth, "天天爆款") && sixth.isShown() && sixth.getHeight() > 0);
        assertTrue(shows(sixth.findViewById(R.id.sortIconItem), "天天爆款")); // the tile's name sits in the box that status -1 hides
        assertTrue(sixth.getBottom() <= grid.getHeight() && grid.getBottom() <= six.getHeight());
        tap(grid, 5);
        assertEquals(DailyHotActivity.class.getName(), started(awaitStarted(home)));

        RecyclerView shortcuts = (RecyclerView) home.findViewById(R.id.index_sp_sort);
        assertEquals(8, shortcuts.getAdapter().getItemCount());
        assertTrue(app.getSharedPreferences("myAppSort", 0).getString("AppSort", "").contains("借还筐"));
    }

    /** The home's QR button opens the shop's follow QR code (no note when a code came), the shop name its ranking. */
    @Test
    public void qrCodeAndRanking() throws Exception {
        final MainActivity home = loginToHome("13800000001", "123456");
        home.findViewById(R.id.qr).performClick();
        Intent next = awaitStarted(home);
        assertEquals(AttentionActivity.class.getName(), started(next));
        Activity qr = startNext(next);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return !callsOf("ShopApp.Service.GetQRcode").isEmpty();
            }
        });
        assertTrue(callsOf("ShopApp.Service.GetQRcode").get(0).contains("S001"));

        home.findViewById(R.id.index_shop_name).performClick();
        next = awaitStarted(home);
        assertEquals(RankingActivity.class.getName(), started(next));
        final Activity ranking = startNext(next);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return shows(ranking.getWindow().getDecorView(), "98%");
            }
        });
        assertTrue(shows(ranking.getWindow().getDecorView(), "126"));
        assertEquals(View.GONE, qr.findViewById(R.id.tv_not_activity_shop).getVisibility()); // the answer held a code
    }

    /** The ranking is filled in again after the screen is turned (the activity is made anew and its pages restored). */
    @Test
    public void rankingAfterTurningTheScreen() throws Exception {
        MainActivity home = loginToHome("13800000001", "123456");
        home.findViewById(R.id.index_shop_name).performClick();
        ActivityController<RankingActivity> screen = Robolectric.buildActivity(RankingActivity.class, awaitStarted(home)).setup();
        try {
            final Activity first = screen.get();
            await(new Callable<Boolean>() {
                public Boolean call() {
                    return shows(first.getWindow().getDecorView(), "98%");
                }
            });
            screen.recreate();
            final Activity turned = screen.get();
            await(new Callable<Boolean>() {
                public Boolean call() {
                    return shows(turned.getWindow().getDecorView(), "98%");
                }
            });
            assertTrue(shows(turned.getWindow().getDecorView(), "126"));
        } finally {
            screen.pause().stop().destroy();
        }
    }

    /** For a shop whose answer holds no QR code (S002, picked at login) the QR screen shows its note. */
    @Test
    public void shopWithoutQrCodeShowsNote() throws Exception {
        MainLogin login = typeAndLogin("13800000002", "123456");
        pickSecondShop();
        Activity gesture = startNext(awaitStarted(login));
        gesture.onBackPressed();
        MainActivity home = (MainActivity) startNext(awaitStarted(gesture));
        home.findViewById(R.id.qr).performClick();
        final Activity qr = startNext(awaitStarted(home));
        await(new Callable<Boolean>() {
            public Boolean call() {
                return qr.findViewById(R.id.tv_not_activity_shop).isShown();
            }
        });
        assertTrue(callsOf("ShopApp.Service.GetQRcode").get(0).contains("S002"));
        assertNull(qr.findViewById(R.id.shop_qr_code).getTag());
    }

    /** A tile tap logs the operation (AddUserOpLogV2) and, for task tiles, the task count (TaskInput_AddLog). */
    @Test
    public void tileTapLogs() throws Exception {
        MainActivity home = loginToHome("13800000001", "123456");
        RecyclerView groups = (RecyclerView) home.findViewById(R.id.index_net_sort);
        tap((RecyclerView) groups.getChildAt(0).findViewById(R.id.content), 3); // 新品推荐
        await(new Callable<Boolean>() {
            public Boolean call() {
                return !callsOf("StoreBusiness.Service.TaskInput_AddLog").isEmpty();
            }
        });
        assertTrue(callsOf("StoreBusiness.Service.TaskInput_AddLog").get(0).contains("\"TaskModelCode\":\"MB0015\""));
        await(new Callable<Boolean>() {
            public Boolean call() {
                for (String c : callsOf("ShopApp.Service.AddUserOpLogV2")) if (c.contains("\"module\":\"新品推荐\"")) return true;
                return false;
            }
        });
    }
}
