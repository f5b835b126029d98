/*
 * Drives the app's login-time screens under Robolectric through the branches past the plain login:
 * a splash left early, a first login that must reset its password by SMS code, picking one of
 * several shops, switching shop by code, an M account typing a shop code, and a forgotten gesture
 * pattern reset by SMS. Each test types into the real screens' fields and clicks their buttons. It
 * then waits with the inherited await for a recorded server call, a toast or a started Intent.
 * Last, it checks the request bodies callsOf returns and the "mdj" preferences, which the
 * before-method makes sure belong to this test's Application.
 */
package com.taldalin.app.shopkeeper.start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.ListView;

import com.selledex.activity.CreateGestureActivity;
import com.selledex.activity.GestureLoginActivity;
import com.selledex.util.cache.ACache;
import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.ChooseShop;
import com.taldalin.app.shopkeeper.activity.FindGesturesActivity1;
import com.taldalin.app.shopkeeper.activity.FindGesturesActivity2;
import com.taldalin.app.shopkeeper.activity.MainActivity;
import com.taldalin.app.shopkeeper.activity.MainLogin;
import com.taldalin.app.shopkeeper.activity.SelectShopActivity;
import com.taldalin.app.shopkeeper.activity.StartActivity;
import com.taldalin.app.shopkeeper.manager.ShopManager;
import com.taldalin.app.shopkeeper.widget.SelectShopDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start path's other branches (first-login SMS reset, shop choice, M-account shop code; gesture reset by SMS), against the stand-in (data-start2.json). */
@RunWith(RobolectricTestRunner.class)
public class StartMoreTest extends StartPath {

    /**
     * The Robolectric application of the running test; every preference read in the assertions
     * comes from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** ShopManager is one per process and keeps the preferences of the first test's Application: give this test's its own. */
    @org.junit.Before
    public void freshShopManager() throws Exception {
        // Makes a new ShopManager through its private no-argument constructor and writes it into
        // the static field instance of the nested Nest class. The holder then hands out an object
        // built in this test, not one left by an earlier test; this runs before each test, so
        // before any screen reaches ShopManager.
        java.lang.reflect.Constructor<ShopManager> make = ShopManager.class.getDeclaredConstructor();
        make.setAccessible(true);
        java.lang.reflect.Field instance = Class.forName(ShopManager.class.getName() + "$Nest").getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, make.newInstance());
    }

    /**
     * Condition for await: true once callsOf holds at least one recorded request for the named
     * service method.
     */
    private static Callable<Boolean> called(final String name) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return !callsOf(name).isEmpty();
            }
        };
    }

    /**
     * Condition for await: ShadowToast.showedToast looks through every toast shown in the test,
     * not just the latest, so a toast shown after the wanted one doesn't hide it.
     */
    private static Callable<Boolean> toasted(final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        };
    }

    /**
     * Looks the field up in a Dialog's or an Activity's views depending on what screen is; any
     * other type makes the cast fail. setText fills the field without key events.
     */
    private static void type(Object screen, int id, String text) {
        EditText field = (EditText) (screen instanceof Dialog ? ((Dialog) screen).findViewById(id) : ((Activity) screen).findViewById(id));
        field.setText(text);
    }

    /** A splash left before its 2 s are up opens no login screen afterwards. */
    @Test
    public void splashLeftEarlyOpensNothing() {
        // setup runs create, start and resume, so the splash posts its delayed jump before back,
        // pause, stop and destroy end it.
        ActivityController<StartActivity> splash = Robolectric.buildActivity(StartActivity.class, new Intent(app, StartActivity.class)).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // Runs the main looper 3 seconds ahead, past the 2 s delay, so a jump still posted would
        // fire now; the assertion needs that none started an activity.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    /** A first login (returnFirst) sends an SMS code and opens the reset dialog; unequal passwords are refused, then ResetUserPwd sets the new one and the user stays on the form. */
    @Test
    public void firstLoginResetsPasswordBySms() throws Exception {
        MainLogin login = typeAndLogin("13800000003", "123456");
        // Login answers asynchronously, so the SMS request is awaited before its body is read.
        await(called("ShopApp.Service.SendSmsCode"));
        assertTrue(callsOf("ShopApp.Service.SendSmsCode").get(0).contains("\"userName\":\"13800000003\""));
        assertTrue(ShadowToast.showedToast(app.getString(R.string.first_login_msg)));
        // The reset dialog is told apart by its ed_sms_code field, so an earlier dialog without it
        // doesn't end the wait.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ed_sms_code) != null
                        && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        Dialog reset = ShadowDialog.getLatestDialog();
        type(reset, R.id.ed_sms_code, "123456");
        type(reset, R.id.ed_password, "abc123");
        // The repeat differs from the new password in its last character; the sure button must
        // refuse it with the change_password_no_save message.
        type(reset, R.id.ed_reinput_password, "abc124");
        reset.findViewById(R.id.sure_btn).performClick();
        assertTrue(ShadowToast.showedToast(app.getString(R.string.change_password_no_save)));

        // Only the repeat is retyped; the SMS code and new password typed before are still in
        // their fields.
        type(reset, R.id.ed_reinput_password, "abc123");
        reset.findViewById(R.id.sure_btn).performClick();
        await(toasted("修改密码成功，请使用新密码重新登录"));
        String biz = callsOf("ShopApp.Service.ResetUserPwd").get(0);
        assertTrue(biz, biz.contains("\"userName\":\"13800000003\"") && biz.contains("\"code\":\"123456\""));
        assertFalse(reset.isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());
        // No shop check was made: the reset ends this path before any shop is checked.
        assertTrue(callsOf("ShopApp.Service.CheckStoreLogin").isEmpty());
    }

    /** A user with three shops picks the second in SelectShopDialog; that shop passes CheckStoreLogin and becomes the current one. */
    @Test
    public void severalShopsPickOne() throws Exception {
        MainLogin login = typeAndLogin("13800000002", "123456");
        // pickSecondShop returns the dialog's list, whose three entries are the user's three
        // shops.
        ListView shops = pickSecondShop();
        assertEquals(3, shops.getAdapter().getCount());
        Intent next = awaitStarted(login);
        assertEquals(CreateGestureActivity.class.getName(), next.getComponent().getClassName());
        // The first CheckStoreLogin already carries S002, so no shop was checked before the user
        // picked one.
        assertTrue(callsOf("ShopApp.Service.CheckStoreLogin").get(0).contains("\"shopCode\":\"S002\""));
        assertTrue(callsOf("ShopApp.Service.GetNavInfo").get(0).contains("S002"));
        SharedPreferences mdj = app.getSharedPreferences("mdj", 0);
        assertEquals("S002", mdj.getString("storeCode", ""));
        assertEquals("示例门店二", mdj.getString("ShopName", ""));
    }

    /** The same user switches to his third shop by its code in ChooseShop; that shop's gid is kept with it. */
    @Test
    public void chooseShopKeepsTheGidOfTheTypedShop() throws Exception {
        MainLogin login = typeAndLogin("13800000002", "123456");
        pickSecondShop();
        // Waiting for the next screen lets login finish storing the shop before ChooseShop opens.
        awaitStarted(login);
        Activity choose = start(ChooseShop.class, new Intent(app, ChooseShop.class));
        type(choose, R.id.shop_id, "S003");
        type(choose, R.id.job_name, "店主");
        choose.findViewById(R.id.change_shop_btn).performClick();
        final SharedPreferences mdj = app.getSharedPreferences("mdj", 0);
        // storeCode only changes after the server's answer, so it is polled rather than read
        // straight after the click.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return "S003".equals(mdj.getString("storeCode", ""));
            }
        });
        // The gid stored is the one the answer gives for S003, so S002's gid isn't left next to
        // S003's code.
        assertEquals(1003, mdj.getInt("ShopGid", -1));
    }

    /** An M account goes to SelectShopActivity; an empty code and a refused one (1100) stay there, an allowed code passes CheckStoreLogin and goes on. */
    @Test
    public void mAccountEntersShopCode() throws Exception {
        Intent next = awaitStarted(typeAndLogin("M0001", "123456"));
        assertEquals(SelectShopActivity.class.getName(), next.getComponent().getClassName());
        Activity select = startNext(next);

        // No code typed yet: the screen must refuse before going on.
        select.findViewById(R.id.btn_enter).performClick();
        await(toasted("门店号不能为空")); // (the button takes the next tap once the looper has run)

        type(select, R.id.et_shop, "S999");
        select.findViewById(R.id.btn_enter).performClick();
        // S999 is refused by the authority check, and no CheckStoreLogin is sent for it.
        await(toasted("您没有该门店的权限"));
        assertTrue(callsOf("ShopApp.Service.CheckStoreLogin").isEmpty());
        assertNull(shadowOf(select).getNextStartedActivity());

        type(select, R.id.et_shop, "S001");
        select.findViewById(R.id.btn_enter).performClick();
        next = awaitStarted(select);
        assertEquals(CreateGestureActivity.class.getName(), next.getComponent().getClassName());
        // Index 1 is the authority call for S001, made after the refused S999 one.
        assertTrue(callsOf("ShopApp.Service.CheckUserShopAuthority").get(1).contains("M0001"));
        String check = callsOf("ShopApp.Service.CheckStoreLogin").get(0);
        // The store check names the M account, the typed shop and userType 2.
        assertTrue(check, check.contains("\"userId\":\"M0001\"") && check.contains("\"shopCode\":\"S001\"") && check.contains("\"userType\":2"));
        assertEquals("S001", app.getSharedPreferences("mdj", 0).getString("storeCode", ""));
    }

    /** A forgotten pattern: the lock's "forget" link, store and account checked against this device, SMS code sent and checked (a wrong one refused), a new pattern drawn, home. */
    @Test
    public void gestureResetBySms() throws Exception {
        CreateGestureActivity create = (CreateGestureActivity) startNext(awaitStarted(typeAndLogin("13800000001", "123456")));
        create.onPattern("0148");
        create.onPattern("0148");
        // Started only for its side effect: the home writes MenDianID asynchronously, and the
        // reset screens compare the typed shop with it.
        startNext(awaitStarted(create)); // the home: it keeps the shop as MenDianID
        await(new Callable<Boolean>() {
            public Boolean call() {
                return "S001".equals(app.getSharedPreferences("mdj", 0).getString("MenDianID", ""));
            }
        });

        Intent next = awaitStarted(start(MainLogin.class, new Intent(app, MainLogin.class)));
        GestureLoginActivity unlock = (GestureLoginActivity) startNext(next);
        unlock.findViewById(R.id.gesture_forget).performClick();
        next = awaitStarted(unlock);
        assertEquals(FindGesturesActivity1.class.getName(), next.getComponent().getClassName());
        Activity find1 = startNext(next);
        // S002 is not the shop this device kept (S001), so Next must refuse and stay.
        type(find1, R.id.find_shop_id, "S002");
        type(find1, R.id.find_user_id, "13800000001");
        find1.findViewById(R.id.but_next_find1).performClick();
        assertTrue(ShadowToast.showedToast("门店号或者账号有误,请重新输入"));
        assertNull(shadowOf(find1).getNextStartedActivity());
        type(find1, R.id.find_shop_id, "S001");
        find1.findViewById(R.id.but_next_find1).performClick();
        next = awaitStarted(find1);
        assertEquals(FindGesturesActivity2.class.getName(), next.getComponent().getClassName());

        Activity find2 = startNext(next);
        find2.findViewById(R.id.but_send_sms).performClick();
        await(toasted("验证码发送成功"));
        assertTrue(callsOf("ShopApp.Service.SendSmsCode").get(0).contains("\"userName\":\"13800000001\""));
        // A wrong SMS code, refused by the server check.
        type(find2, R.id.find_sms, "000000");
        find2.findViewById(R.id.but_next_find2).performClick();
        await(toasted("验证码错误"));
        assertNull(shadowOf(find2).getNextStartedActivity());
        // A code the server check accepts, leading on to drawing a new pattern.
        type(find2, R.id.find_sms, "246810");
        find2.findViewById(R.id.but_next_find2).performClick();
        next = awaitStarted(find2);
        assertEquals(CreateGestureActivity.class.getName(), next.getComponent().getClassName());
        // Index 1 is the check of the accepted code; index 0 was the refused one.
        assertTrue(callsOf("ShopApp.Service.CheckValidateCode").get(1).contains("\"mobile\":\"13800000001\""));

        create = (CreateGestureActivity) startNext(next);
        create.onPattern("2587");
        create.onPattern("2587");
        assertEquals(MainActivity.class.getName(), awaitStarted(create).getComponent().getClassName());
        // The new pattern has replaced 0148 in the cache.
        assertEquals("2587", ACache.get(app).getAsString("GesturePassword"));
    }
}
