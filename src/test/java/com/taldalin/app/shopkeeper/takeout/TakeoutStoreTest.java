/*
 * Robolectric tests of the takeout store settings page and the delivery-range map screen. Each
 * test opens TakeoutActivity and reaches the store page through storePage, which in turn uses
 * fragment to find the page's fragment. The tests then drive widgets and dialogs and check the
 * request bodies that called returns. The statically imported server() runs once per class, and
 * loggedIn() runs before every test.
 */
package com.taldalin.app.shopkeeper.takeout;

import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.kyleduo.switchbutton.SwitchButton;
import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.TakeoutActivity;
import com.taldalin.app.shopkeeper.activity.TakeoutStoreMapSettingActivity;
import com.taldalin.app.shopkeeper.bean.GetStorePlatforms;
import com.taldalin.app.shopkeeper.fragment.TakeoutStoreFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.Callable;

import static com.taldalin.app.shopkeeper.takeout.Takeout.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Takeout store and platform settings (TakeoutActivity's 门店配置 page) and the delivery-range map screen. */
@RunWith(RobolectricTestRunner.class)
public class TakeoutStoreTest {

    @BeforeClass
    public static void start() {
        server();
    }

    @Before
    public void login() {
        // Runs before each test method, after the class-level start.
        loggedIn();
    }

    /** The 门店 tab shows one tab per platform; opening the closed 美团外卖 and saving sends SetStorePlatformInfo. */
    @Test
    public void openAPlatformAndSave() {
        TakeoutActivity a = open(TakeoutActivity.class, intent(TakeoutActivity.class));
        // storePage returns only once both platform tabs exist, so the tab and field assertions
        // below read loaded data.
        View page = storePage(a);
        TabLayout platforms = (TabLayout) page.findViewById(R.id.TabLayout);
        assertEquals("自营外卖", platforms.getTabAt(0).getText());
        assertEquals("美团外卖", platforms.getTabAt(1).getText());
        assertEquals("08:00", text(page, R.id.BusinessBegin));
        assertTrue(((SwitchButton) page.findViewById(R.id.BusinessStatus)).isChecked());

        // Selecting the second tab refills the form with that platform's values: switch off, 09:00
        // begin time, and the time row disabled while the platform is closed.
        platforms.getTabAt(1).select();
        SwitchButton open = (SwitchButton) page.findViewById(R.id.BusinessStatus);
        assertFalse(open.isChecked());
        assertEquals("09:00", text(page, R.id.BusinessBegin));
        assertFalse(page.findViewById(R.id.ll_beginTime_takeout_store).isEnabled());
        open.setChecked(true);
        // Taking the count before the save gives called(..., n) on the last line the index of the
        // first GetStorePlatforms call made after the save, which is the reload.
        int n = count("MyjTakeout.Service.GetStorePlatforms");
        page.findViewById(R.id.save_takeout_store).performClick();
        String sent = called("MyjTakeout.Service.SetStorePlatformInfo", 0);
        // startsWith pins the order of the leading fields, and the body is passed as the failure
        // message so a mismatch shows what was sent.
        assertTrue(sent, sent.startsWith("{\"StoreId\":3001,\"PlatformId\":2,\"BusinessBegin\":\"09:00\",\"BusinessEnd\":\"21:00\",\"BusinessStatus\":1,\"MinAmount\":15.0,\"DeliveryPrice\":4.0,\"DeliveryScopeMode\":1,"));
        waitToast("保存成功");
        called("MyjTakeout.Service.GetStorePlatforms", n); // the platforms reload after a save
    }

    /** Minimum amount and delivery fee dialogs (empty input counts as 0, one decimal kept), closing a platform; the map screen. */
    @Test
    public void amountsClosingAndTheMapScreen() {
        TakeoutActivity a = open(TakeoutActivity.class, intent(TakeoutActivity.class));
        View page = storePage(a);
        page.findViewById(R.id.ll_qiSongJia_takeout_store).performClick();
        // Confirming an empty minimum-amount dialog stores "0".
        press(DialogInterface.BUTTON_POSITIVE); // nothing typed
        assertEquals("0", text(page, R.id.MinAmount));
        page.findViewById(R.id.ll_peiSongFei_takeout_store).performClick();
        EditText fee = (EditText) dialog().findViewById(R.id.editText_takeout_store);
        fee.setText("6.75");
        // The extra digit is cut, not rounded: typing 6.75 leaves 6.7, not 6.8.
        assertEquals("6.7", fee.getText().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        ((SwitchButton) page.findViewById(R.id.BusinessStatus)).setChecked(false);
        // With the switch off the end-time row is disabled as well as the begin-time row.
        assertFalse(page.findViewById(R.id.ll_endTime_takeout_store).isEnabled());
        page.findViewById(R.id.save_takeout_store).performClick();
        String sent = called("MyjTakeout.Service.SetStorePlatformInfo", 0);
        // No tab was selected, so the first platform (PlatformId 1) is saved, with MinAmount 0
        // from the empty dialog and DeliveryPrice 6.7 from the fee dialog.
        assertTrue(sent, sent.contains("\"PlatformId\":1,") && sent.contains("\"BusinessStatus\":0,\"MinAmount\":0,\"DeliveryPrice\":6.7,"));

        // the delivery-range map (orphan screen) draws a platform's area on the map stand-in
        List<GetStorePlatforms.ResultBean> all = ReflectionHelpers.getField(fragment(a), "mPlatform");
        TakeoutStoreMapSettingActivity map = open(TakeoutStoreMapSettingActivity.class,
                intent(TakeoutStoreMapSettingActivity.class).putExtra("Platform", all.get(1)));
        BaiduMap baidu = ((MapView) map.findViewById(R.id.mapView)).getMap();
        // The map's private overlays list is read by reflection to count what the screen drew.
        List<?> overlays = ReflectionHelpers.getField(baidu, "overlays");
        assertEquals(5, overlays.size()); // the store, three area points and the area itself
        assertEquals(30.28, baidu.getMapStatus().target.latitude, 1e-9);
    }

    /** A lone decimal point in the minimum amount or delivery fee dialog counts as 0, as empty input does. */
    @Test
    public void aLoneDecimalPointCountsAsZero() {
        TakeoutActivity a = open(TakeoutActivity.class, intent(TakeoutActivity.class));
        View page = storePage(a);
        page.findViewById(R.id.ll_qiSongJia_takeout_store).performClick();
        ((EditText) dialog().findViewById(R.id.editText_takeout_store)).setText(".");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("0", text(page, R.id.MinAmount));
        page.findViewById(R.id.ll_peiSongFei_takeout_store).performClick();
        ((EditText) dialog().findViewById(R.id.editText_takeout_store)).setText(".");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("0", text(page, R.id.DeliveryPrice));
    }

    /**
     * Returns the first TakeoutStoreFragment attached to the activity; the AssertionError fails
     * the test if the page was never added.
     */
    static Fragment fragment(TakeoutActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof TakeoutStoreFragment) return f;
        }
        throw new AssertionError("no store page");
    }

    static View storePage(TakeoutActivity a) {
        TabLayout tabs = (TabLayout) a.findViewById(R.id.main_indicator);
        ((View) tabs.getTabAt(3).getCustomView().getParent()).performClick();
        final View page = fragment(a).getView();
        // Polls until the platform TabLayout has both tabs and the form's LinearLayout is visible;
        // "platforms" names the wait.
        waitFor("platforms", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TabLayout) page.findViewById(R.id.TabLayout)).getTabCount() == 2
                        && page.findViewById(R.id.LinearLayout).getVisibility() == View.VISIBLE;
            }
        });
        // The header text confirms the activity switched to the store-settings mode.
        assertEquals("门店配置", text(a.getWindow().getDecorView(), R.id.mode_name_takeout));
        return page;
    }
}
