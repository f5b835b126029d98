package com.taldalin.app.shopkeeper.takeout;

import android.content.Intent;

import com.kyleduo.switchbutton.SwitchButton;
import com.obveria.o2omerchant.application.O2oApplication;
import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.WaimaiActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;

import static com.taldalin.app.shopkeeper.takeout.Takeout.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The takeout open/close switch and its sound switch (WaimaiActivity, opened from the Me tab). */
@RunWith(RobolectricTestRunner.class)
public class TakeoutSwitchTest {

    @BeforeClass
    public static void start() {
        server();
    }

    @Before
    public void login() {
        loggedIn();
        // the legacy shop id that the home page's shop_info2 look-up stores for this store
        O2oApplication.getO2oApplicationSPF().saveShopId(57);
    }

    /** A closed shop shows 打烊中; switching it on and confirming sends shop/set_business_status 1 and shows 营业中. */
    @Test
    public void openTheShop() {
        final WaimaiActivity w = open(WaimaiActivity.class, intent(WaimaiActivity.class));
        assertTrue(called("o2o/shop/info", 0).contains("\"shop_id\":\"57\""));
        waitFor("shop status", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "打烊中".equals(text(w.getWindow().getDecorView(), R.id.shop_sell_info_text));
            }
        });
        SwitchButton open = (SwitchButton) w.findViewById(R.id.business_status_btn);
        assertFalse(open.isChecked());
        open.performClick(); // the tap turns the switch on and asks for confirmation
        assertTrue(open.isChecked());
        assertEquals("您的商店即将进入：营业中", text(dialog().getWindow().getDecorView(), R.id.into_business_status_text));
        dialog().findViewById(R.id.sure_label).performClick();
        String sent = called("o2o/shop/set_business_status", 0);
        assertTrue(sent, sent.contains("\"shop_id\":\"57\"") && sent.contains("\"business_status\":\"1\""));
        waitFor("营业中", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "营业中".equals(text(w.getWindow().getDecorView(), R.id.shop_sell_info_text));
            }
        });
        assertTrue(O2oApplication.getO2oApplicationSPF().readIsUpdate());
    }

    /** Cancelling the confirmation puts the switch back and sends nothing; the sound switch stores isMusic and tells the voice service. */
    @Test
    public void cancelAndSoundSwitch() {
        WaimaiActivity w = open(WaimaiActivity.class, intent(WaimaiActivity.class));
        called("o2o/shop/info", 0);
        SwitchButton open = (SwitchButton) w.findViewById(R.id.business_status_btn);
        open.performClick();
        dialog().findViewById(R.id.cancel_label).performClick();
        assertFalse(open.isChecked());
        idle();
        assertEquals(0, count("o2o/shop/set_business_status"));

        SwitchButton sound = (SwitchButton) w.findViewById(R.id.business_music);
        assertTrue(sound.isChecked()); // isMusic false: sound on
        sound.performClick();
        assertEquals("关闭提示音成功", toast());
        assertEquals("关", text(w.getWindow().getDecorView(), R.id.shop_sell_info_music));
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("mdj", 0).getBoolean("isMusic", false));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals("OrderService.ACTION_CONTROL", last.getAction());
        assertEquals(2, last.getIntExtra("command", -1));
    }
}
