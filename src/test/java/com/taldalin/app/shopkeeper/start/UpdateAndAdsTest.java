package com.taldalin.app.shopkeeper.start;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.MainActivity;
import com.taldalin.app.shopkeeper.activity.MainLogin;
import com.taldalin.app.shopkeeper.activity.SettingInfoActivity;
import com.taldalin.app.shopkeeper.activity.StartActivity;
import com.taldalin.app.shopkeeper.activity.WebViewActivity;
import com.taldalin.app.shopkeeper.activity.WelcomeActivity;
import com.taldalin.app.shopkeeper.bean.Guanggao;
import com.taldalin.db.SqliteDAO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update check (login and settings) and the welcome ads that the home keeps for the next start, against the stand-in (data-update.json: latest version 1.0, two ads). */
@RunWith(RobolectricTestRunner.class)
public class UpdateAndAdsTest extends StartPath {

    private final Application app = RuntimeEnvironment.getApplication();
    private final String root = System.getProperty("server.root");

    /** The installed version as SystemUtil.getVersion reads it (the manifest's is 1.0). */
    private void installedVersion(String name) {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = name;
    }

    /** The shown dialog that offers a new version, or null. */
    private static AlertDialog offer() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing() && String.valueOf(shadowOf((AlertDialog) d).getTitle()).startsWith("发现新版本")) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    /** How many of settings' "checking" dialogs were shown, that are still showing (showing true) or closed. */
    private int checkingDialogs(boolean showing) {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ProgressDialog && app.getString(R.string.loading_update).equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))
                    && d.isShowing() == showing) n++;
        }
        return n;
    }

    private static Callable<Boolean> offered() {
        return new Callable<Boolean>() {
            public Boolean call() {
                return offer() != null;
            }
        };
    }

    /** The update check: at login with an older version installed the offer shows and 取消 closes it; with the current one nothing shows, 检测更新 toasts it; with an older one 检测更新 offers the version and its notes and 下载 opens the link. */
    @Test
    public void updateCheckAtLoginAndInSettings() throws Exception {
        installedVersion("0.9");
        start(MainLogin.class, new Intent(app, MainLogin.class));
        await(offered());
        assertEquals("发现新版本 1.0", shadowOf(offer()).getTitle().toString());
        offer().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(offer());
        assertTrue(callsOf("ShopApp.Service.GetAppVersion").get(0).contains("\"packageName\":\"" + app.getPackageName() + "\""));

        installedVersion("1.0");
        MainActivity home = loginToHome("13800000001", "123456"); // its MainLogin checks too
        home.findViewById(R.id.fl_setting).performClick();
        final Activity settings = startNext(awaitStarted(home));
        assertEquals(SettingInfoActivity.class.getName(), settings.getClass().getName());
        settings.findViewById(R.id.ll_update).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.showedToast("当前已是最新版本 1.0");
            }
        });
        assertEquals(3, callsOf("ShopApp.Service.GetAppVersion").size());
        assertNull(offer());
        assertEquals(1, checkingDialogs(false));

        installedVersion("0.9");
        settings.findViewById(R.id.ll_update).performClick();
        await(offered());
        AlertDialog offer = offer();
        assertEquals("发现新版本 1.0", shadowOf(offer).getTitle().toString());
        assertEquals("1. 报货页面加载更快\n2. 修复盘点数量显示", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        assertEquals(2, checkingDialogs(false));
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent view = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(root + "app/shopkeeper-1.0.apk", view.getDataString());
    }

    /** The home keeps the stand-in's two ads with their pictures; the next start (auto-login) shows them, a tap opens an ad's link, 跳过 goes on to the login. */
    @Test
    public void welcomeAdsKeptByHomeShowAtNextStart() throws Exception {
        MainLogin login = start(MainLogin.class, new Intent(app, MainLogin.class));
        ((EditText) login.findViewById(R.id.input_your_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.input_your_password)).setText("123456");
        login.findViewById(R.id.accept_login).performClick(); // 自动登录 (it checks 记住密码 too)
        login.findViewById(R.id.ll_login).performClick();
        Activity gesture = startNext(awaitStarted(login));
        gesture.onBackPressed();
        startNext(awaitStarted(gesture)); // the home
        final SqliteDAO dao = new SqliteDAO(app);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return dao.findWelcomell().size() == 2;
            }
        });
        List<Guanggao.ResultBean> ads = dao.findWelcomell();
        assertTrue(callsOf("ShopApp.Service.GetWelcomeAdvert").get(0).contains("\"shopcode\":\"S001\""));
        assertEquals(new File(app.getFilesDir(), "welcome_1.png").getPath(), ads.get(0).getImgUrl());
        assertEquals(79, new File(ads.get(0).getImgUrl()).length()); // stubs/server/img/welcome1.png

        Intent next = awaitStarted(start(StartActivity.class, new Intent(app, StartActivity.class)));
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        Activity welcome = startNext(next);
        assertEquals("跳过5", text(welcome, R.id.tiaoguo)); // the two ads' 3 s and 2 s
        ViewPager pages = (ViewPager) welcome.findViewById(R.id.vp);
        assertEquals(2, pages.getAdapter().getCount());
        ImageView first = null;
        int widths = 0;
        for (int i = 0; i < pages.getChildCount(); i++) {
            ImageView img = (ImageView) pages.getChildAt(i).findViewById(R.id.img);
            int width = ((BitmapDrawable) img.getDrawable()).getBitmap().getWidth();
            widths += width;
            if (width == 12) first = img;
        }
        assertEquals(12 + 16, widths); // the pictures of welcome1.png and welcome2.png
        ((android.view.View) first.getParent()).performClick();
        Intent link = shadowOf(welcome).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals(root + "page/welcome1.html", link.getStringExtra("welcome"));
        assertTrue(welcome.isFinishing());

        welcome = startNext(next);
        welcome.findViewById(R.id.tiaoguo).performClick();
        assertEquals(MainLogin.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }
}
