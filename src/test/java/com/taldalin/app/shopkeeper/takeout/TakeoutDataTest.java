/*
 * Exercises the takeout statistics page under Robolectric, checking both what the screens show and
 * the request bodies the test server logged. Each test logs in first, which clears the call
 * record, so called(name, 0) means any call made during that test. The dataPage helper switches
 * TakeoutActivity to the statistics tab and waits for the first platform's counts. The tests then
 * open the record, detail and missed-order screens from the intents those screens would receive.
 */
package com.taldalin.app.shopkeeper.takeout;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.TakeoutActivity;
import com.taldalin.app.shopkeeper.activity.TakeoutDataOrderActivity;
import com.taldalin.app.shopkeeper.activity.TakeoutDataOrderDetailActivity;
import com.taldalin.app.shopkeeper.activity.TakeoutLouJieOrderActivity;
import com.taldalin.app.shopkeeper.fragment.TakeoutDataFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

import static com.taldalin.app.shopkeeper.takeout.Takeout.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Takeout statistics (TakeoutActivity's 数据统计 page), the order records it opens and the missed orders. */
@RunWith(RobolectricTestRunner.class)
public class TakeoutDataTest {

    /**
     * Runs once per class; the shared helper installs the stdout capture of logged calls only on
     * its first call in the process.
     */
    @BeforeClass
    public static void start() {
        server();
    }

    /**
     * Runs before every test, so each one starts logged in, with permissions granted and an empty
     * call record.
     */
    @Before
    public void login() {
        loggedIn();
    }

    /** The 数据 tab shows today's summary and the first platform's counts; 查看订单 opens the records of the same day. */
    @Test
    public void statisticsOfTodayAndTheirOrders() {
        TakeoutActivity a = open(TakeoutActivity.class, intent(TakeoutActivity.class));
        final View page = dataPage(a);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // beginTime and endTime are both today's date as yyyy-MM-dd, so the summary covers one
        // day.
        assertEquals("{storeCode:\"S001\",beginTime:\"" + today + "\",endTime:\"" + today + "\"}", biz("MyjTakeout.Service.GetStoreOrderSummary"));
        assertEquals("28", text(page, R.id.OrderQty));
        assertEquals("936.5", text(page, R.id.TotalAmount));
        assertEquals("3", text(page, R.id.LostOrderQty));
        assertEquals("美团外卖", ((TabLayout) page.findViewById(R.id.TabLayout)).getTabAt(1).getText());
        // The platform summary made when the page loaded must already ask for platformId 1.
        assertTrue(biz("MyjTakeout.Service.GetStorePlatformOrderSummary").contains("platformId:1,"));
        assertEquals("21", text(page, R.id.ReceivedQty));
        assertEquals("4", text(page, R.id.UnreceivedQty));
        assertEquals("3", text(page, R.id.CanceledQty));

        // The click only records a started intent; the test reads its date and opens the record
        // screen from it.
        page.findViewById(R.id.LinearLayout_checkOrder).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(today, next.getStringExtra("beginDate"));
        final TakeoutDataOrderActivity orders = open(TakeoutDataOrderActivity.class, next);
        assertTrue(called("MyjTakeout.Service.GetStoreOrderRecords", 0).contains(today));
        final ListView list = (ListView) orders.findViewById(R.id.ListView);
        waitFor("order records", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() == 2;
            }
        });
        // Row 1 is built straight from the adapter and flattened to its texts: cancelled status,
        // first goods plus item count, and amount.
        String row = texts(list.getAdapter().getView(1, null, list));
        assertTrue(row, row.contains("顾客取消") && row.contains("可口可乐 330ml等2件") && row.contains("￥18.0"));
    }

    /** A second platform tab asks for its own counts; a record opens its detail; 漏接单 shows the missed-order amounts and list. */
    @Test
    public void platformTabsRecordDetailAndMissedOrders() {
        TakeoutActivity a = open(TakeoutActivity.class, intent(TakeoutActivity.class));
        View page = dataPage(a);
        // Counting before the tab is selected makes called wait for a new platform summary, not
        // the one made on load.
        int n = count("MyjTakeout.Service.GetStorePlatformOrderSummary");
        ((TabLayout) page.findViewById(R.id.TabLayout)).getTabAt(1).select();
        assertTrue(called("MyjTakeout.Service.GetStorePlatformOrderSummary", n).contains("platformId:2,"));

        // The detail screen is opened from a hand-built intent, so it does not depend on the
        // record list.
        Intent detail = intent(TakeoutDataOrderDetailActivity.class).putExtra("StatusDesc", "已完成").putExtra("OrderNo", "WM24050501");
        final TakeoutDataOrderDetailActivity d = open(TakeoutDataOrderDetailActivity.class, detail);
        assertTrue(called("MyjTakeout.Service.AppGetOrderInfo", 0).contains("WM24050501"));
        waitFor("order detail", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(d.getWindow().getDecorView()).contains("进口红酒礼盒");
            }
        });
        String shown = texts(d.getWindow().getDecorView());
        assertTrue(shown, shown.contains("已完成") && shown.contains("人民路66号") && shown.contains("农夫山泉 550ml"));
        assertFalse(d.findViewById(R.id.PickupTime).isShown());

        page.findViewById(R.id.LinearLayout_LouJieDan).performClick();
        Intent lost = shadowOf(a).getNextStartedActivity();
        assertEquals(TakeoutLouJieOrderActivity.class.getName(), lost.getComponent().getClassName());
        final TakeoutLouJieOrderActivity l = open(TakeoutLouJieOrderActivity.class, lost);
        final ListView list = (ListView) l.findViewById(R.id.ListView);
        waitFor("missed orders", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The null check keeps the condition from touching an adapter that has not been
                // set yet.
                return list.getAdapter() != null && list.getAdapter().getCount() == 2;
            }
        });
        assertEquals("56.0", text(l.getWindow().getDecorView(), R.id.TodayLostAmount));
        assertEquals("4321.0", text(l.getWindow().getDecorView(), R.id.TotalLostAmount));
        String row = texts(list.getAdapter().getView(0, null, list));
        assertTrue(row, row.contains("S002") && row.contains("23.5"));
    }

    /**
     * Clicks the parent of tab 2's custom view, then takes the page from the TakeoutDataFragment's
     * view. If there is no such fragment, p stays null, every poll throws, and waitFor fails after
     * 15 seconds. The wait ends only when the received count reads 21 and the check-orders link is
     * visible.
     */
    static View dataPage(TakeoutActivity a) {
        TabLayout tabs = (TabLayout) a.findViewById(R.id.main_indicator);
        ((View) tabs.getTabAt(2).getCustomView().getParent()).performClick();
        View page = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof TakeoutDataFragment) page = f.getView();
        }
        final View p = page;
        waitFor("statistics", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "21".equals(text(p, R.id.ReceivedQty)) && p.findViewById(R.id.LinearLayout_checkOrder).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("数据统计", text(a.getWindow().getDecorView(), R.id.mode_name_takeout));
        return p;
    }
}
