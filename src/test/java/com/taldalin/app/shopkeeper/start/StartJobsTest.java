package com.taldalin.app.shopkeeper.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.selledex.activity.CreateGestureActivity;
import com.selledex.activity.GestureLoginActivity;
import com.selledex.util.cache.ACache;
import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.AttentionActivity;
import com.taldalin.app.shopkeeper.activity.BaoHuoActivity;
import com.taldalin.app.shopkeeper.activity.MainActivity;
import com.taldalin.app.shopkeeper.activity.MainLogin;
import com.taldalin.app.shopkeeper.activity.PingActivity;
import com.taldalin.app.shopkeeper.activity.SettingInfoActivity;
import com.taldalin.app.shopkeeper.activity.StartActivity;
import com.taldalin.app.shopkeeper.activity.WelcomeActivity;
import com.taldalin.app.shopkeeper.bean.Guanggao;
import com.taldalin.app.shopkeeper.ranking.RankingActivity;
import com.taldalin.app.shopkeeper.utils.SpUtils;
import com.taldalin.db.SqliteDAO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

/** Jobs J1 to J8 (gaps/jobs.md 3 A) through the app's own screens, against the stand-in server (users of data.json). */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest extends StartPath {

    private final Application app = RuntimeEnvironment.getApplication();

    private static String started(Intent next) {
        return next.getComponent().getClassName();
    }

    /** J1: with auto-login kept and an ad in the database, the splash re-checks the store and logs in, the ad shows, then login goes on to the home. */
    @Test
    public void j1_splashAutoLoginAndWelcomeAd() throws Exception {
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

    /** J2: a new user types name and password and taps the button; after the gesture offer, the home shows the shop and its tiles. */
    @Test
    public void j2_passwordLoginReachesHome() throws Exception {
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

    /** J2: a wrong password shows the server's message and stays on MainLogin. */
    @Test
    public void j2_wrongPasswordStays() throws Exception {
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

    /** J3: after the first login the pattern is drawn twice and kept; the next start asks for it, refuses a wrong one, opens the home on the right one. */
    @Test
    public void j3_gestureLockCreateAndUnlock() throws Exception {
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

    /** J4: the network check opened from MainLogin switches the server line to the one chosen, through the server setting. */
    @Test
    public void j4_serverLineChoice() throws Exception {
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

    /** J5: settings from the Me tab; logout goes back to MainLogin's form and forgets the automatic login and the password. */
    @Test
    public void j5_settingsLogout() throws Exception {
        MainActivity home = loginToHome("13800000001", "123456");
        home.findViewById(R.id.fl_setting).performClick();
        Intent next = awaitStarted(home);
        assertEquals(SettingInfoActivity.class.getName(), started(next));
        Activity settings = startNext(next);
        settings.findViewById(R.id.exitLogin_lay).performClick();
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

    /** J6: the home's tiles come from GetAppSortV2; a tile opens the screen NewSortIconAdapter routes its name to; the shortcut row holds the first 8. */
    @Test
    public void j6_homeTilesRoute() throws Exception {
        MainActivity home = loginToHome("13800000001", "123456");
        RecyclerView groups = (RecyclerView) home.findViewById(R.id.index_net_sort);
        tap((RecyclerView) groups.getChildAt(0).findViewById(R.id.content), 0);
        Intent next = awaitStarted(home);
        assertEquals(BaoHuoActivity.class.getName(), started(next));
        RecyclerView shortcuts = (RecyclerView) home.findViewById(R.id.index_sp_sort);
        assertEquals(8, shortcuts.getAdapter().getItemCount());
        assertTrue(app.getSharedPreferences("myAppSort", 0).getString("AppSort", "").contains("借还筐"));
    }

    /** J7: the home's QR button opens the shop's follow QR code, the shop name its ranking. */
    @Test
    public void j7_qrCodeAndRanking() throws Exception {
        final MainActivity home = loginToHome("13800000001", "123456");
        home.findViewById(R.id.qr).performClick();
        Intent next = awaitStarted(home);
        assertEquals(AttentionActivity.class.getName(), started(next));
        startNext(next);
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
    }

    /** J8: a tile tap logs the operation (AddUserOpLogV2) and, for task tiles, the task count (TaskInput_AddLog). */
    @Test
    public void j8_tileTapLogs() throws Exception {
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
