/*
 * Exercises the legacy takeout screens under Robolectric: the new-order list through to an order's
 * detail and acceptance, daily income through to one day's orders, and log-in. It also checks that
 * paging between order pages leaves the new-order page registered once, and that the new-order
 * page's redraw thread stops when the screen is destroyed. Before each test the shop id is set and
 * the static singleton fields of the fragments are cleared, so every test gets new fragment
 * instances. List adapters are unwrapped from any header wrapper, so positions count data rows
 * only.
 */
package com.taldalin.app.shopkeeper.takeout;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.obveria.o2omerchant.application.O2oApplication;
import com.sylanix.takeout.merchant.R;
import com.taldalin.app.activity.LoginActivity;
import com.taldalin.app.activity.MainActivity;
import com.taldalin.app.activity.MyjDailyIncomeActivity;
import com.taldalin.app.activity.OrderDetailActitity;
import com.taldalin.app.entity.OrderEntity;
import com.taldalin.fragment.MyjIncomeFragment;
import com.taldalin.fragment.NewOrderFragment;
import com.taldalin.fragment.OrderFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import static com.taldalin.app.shopkeeper.takeout.Takeout.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Legacy takeout orders and legacy takeout income (com.taldalin.app.activity.MainActivity and its two tabs). */
@RunWith(RobolectricTestRunner.class)
public class LegacyTakeoutTest {

    @BeforeClass
    public static void start() {
        server();
    }

    @Before
    public void login() {
        loggedIn();
        // Shop id 57 is the value the order and income requests are later expected to carry.
        O2oApplication.getO2oApplicationSPF().saveShopId(57);
        // the framework clock starts near 0 in Robolectric; the order list asks for orders up to "now" in seconds
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // stored by the home page's shop_info2 look-up
        // the pages are process-wide singletons; each test is a fresh start of the app
        ReflectionHelpers.setStaticField(OrderFragment.class, "instance", null);
        // Every fragment reached from the takeout screen is cleared this way, not only the one a
        // test checks.
        ReflectionHelpers.setStaticField(NewOrderFragment.class, "instance", null);
        ReflectionHelpers.setStaticField(MyjIncomeFragment.class, "mMyjIncomeFragment", null);
        ReflectionHelpers.setStaticField(com.taldalin.fragment.OrderTransferFragment.class, "instance", null);
        ReflectionHelpers.setStaticField(com.taldalin.fragment.OrderDistributionFragment.class, "instance", null);
        ReflectionHelpers.setStaticField(com.taldalin.fragment.SevenDaysOrderFragment.class, "instance", null);
    }

    /** The new-order page lists the 新订单 orders of order/list; one opens its detail, whose 接单 sends order/accept. */
    @Test
    public void newOrderToDetailAndAccept() {
        MainActivity m = open(MainActivity.class, intent(MainActivity.class));
        // Opening the screen sends the order list request with the saved shop id.
        assertTrue(called("o2o/order/list", 0).contains("\"shop_id\":\"57\""));
        // The list view is a private field read by reflection; its adapter is unwrapped so row 0
        // is the first order.
        final ListAdapter orders = adapter((ListView) ReflectionHelpers.getField(NewOrderFragment.getInstance(), "orderListView"));
        waitFor("new orders", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return orders.getCount() == 2;
            }
        });
        // getView with no recycled view and no parent builds a new row just to read its text.
        String row = texts(orders.getView(0, null, null));
        assertTrue(row, row.contains("件数：5") && row.contains("金额：26.00") && row.contains("新订单"));

        // The item click is called on the fragment directly, with the order at position 0.
        NewOrderFragment.getInstance().onItemClick((OrderEntity) orders.getItem(0), 0);
        assertTrue(called("o2o/order/detail", 0).contains("\"order_id\":\"9001\""));
        final MainActivity host = m;
        // The detail is started only after the detail request is answered, so the test waits for a
        // started activity before taking it.
        waitFor("detail opened", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(host).peekNextStartedActivity() != null;
            }
        });
        Intent next = shadowOf(m).getNextStartedActivity();
        assertEquals(OrderDetailActitity.class.getName(), next.getComponent().getClassName());
        OrderDetailActitity d = open(OrderDetailActitity.class, next);
        String shown = texts(d.getWindow().getDecorView());
        assertTrue(shown, shown.contains("农夫山泉 550ml") && shown.contains("德芙巧克力 43g"));
        d.findViewById(R.id.accept_button).performClick();
        // Accepting needs the confirm button in the dialog that 接单 opens.
        dialog().findViewById(R.id.accept_order).performClick();
        assertTrue(called("o2o/order/accept", 0).contains("\"order_id\":\"9001\""));
        final OrderDetailActitity detail = d;
        // After accepting, the detail screen closes itself.
        waitFor("detail closed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return detail.isFinishing();
            }
        });
    }

    /** The 收入 tab lists daily income; a day opens its orders with the day's totals. */
    @Test
    public void dailyIncomeToTheDaysOrders() {
        MainActivity m = open(MainActivity.class, intent(MainActivity.class));
        // Page 1 of the indicator pager is the 收入 tab; idle lets the page's load run.
        m.getIndicatorViewPager().setCurrentItem(1, false);
        idle();
        assertTrue(called("o2o/finance/daily_income", 0).contains("\"shop_id\":\"57\""));
        final ListAdapter days = adapter((ListView) ReflectionHelpers.getField(MyjIncomeFragment.getInstance(), "incomeListView"));
        waitFor("income days", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return days.getCount() == 2;
            }
        });
        View day = days.getView(0, null, null);
        // The day's row shows its total, 236.50.
        assertTrue(texts(day), texts(day).contains("236.50"));

        // The day page is opened directly with the date extra, the same day the first income row
        // shows.
        final MyjDailyIncomeActivity d = open(MyjDailyIncomeActivity.class, intent(MyjDailyIncomeActivity.class).putExtra("date", "2024-05-05"));
        assertTrue(called("o2o/finance/daily_view", 0).contains("2024-05-05"));
        waitFor("day totals", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The wait is on the same total as the income row, which shows up once the
                // daily_view answer is drawn.
                return texts(d.getWindow().getDecorView()).contains("236.50元");
            }
        });
        String shown = texts(d.getWindow().getDecorView());
        // The page also shows two more amounts, 250.00元 and 18.50元, once its totals are drawn.
        assertTrue(shown, shown.contains("250.00元") && shown.contains("18.50元"));
    }

    /** Paging away from the new orders and back leaves the page registered with the order list once. */
    @Test
    public void newOrderPageRegistersOnceWhenShownAgain() {
        open(MainActivity.class, intent(MainActivity.class));
        // Switches the order pager to page 1 and back to page 0, letting the looper run after each
        // switch.
        android.support.v4.view.ViewPager pager = ReflectionHelpers.getField(OrderFragment.getInstance(), "viewPager");
        pager.setCurrentItem(1, false);
        idle();
        pager.setCurrentItem(0, false);
        idle();
        java.util.List<?> listeners = ReflectionHelpers.getField(OrderFragment.getInstance(), "listListeners");
        // frequency counts identical entries, so a second registration of the same fragment would
        // give 2.
        assertEquals(1, java.util.Collections.frequency(listeners, NewOrderFragment.getInstance()));
    }

    /** A log-in that registers the push alias opens the main screen once, not again when the alias is answered. */
    @Test
    public void loginOpensTheMainScreenOnce() {
        final LoginActivity l = open(LoginActivity.class, intent(LoginActivity.class));
        ((EditText) l.findViewById(R.id.login_username)).setText("13800000001");
        ((EditText) l.findViewById(R.id.login_password)).setText("123456");
        // Tapping log-in with the typed phone and password must end the log-in screen.
        l.findViewById(R.id.login_button).performClick();
        waitFor("login", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return l.isFinishing();
            }
        });
        idle();
        int mains = 0;
        // Drains every activity start the log-in screen made and counts those of MainActivity,
        // which must be exactly one.
        for (Intent next; (next = shadowOf(l).getNextStartedActivity()) != null; ) {
            if (MainActivity.class.getName().equals(next.getComponent().getClassName())) mains++;
        }
        assertEquals(1, mains);
    }

    /** Closing the takeout screen ends the new-order page's once-a-second redraw; opening it again starts it again. */
    @Test
    public void newOrderRedrawEndsWithTheScreenAndStartsAgain() throws InterruptedException {
        // Threads left over from earlier tests are recorded first and then removed from the
        // counts.
        Set<Thread> before = redraws();
        org.robolectric.android.controller.ActivityController<MainActivity> c =
                Robolectric.buildActivity(MainActivity.class, intent(MainActivity.class)).setup();
        idle();
        Set<Thread> first = redraws();
        first.removeAll(before);
        assertEquals(1, first.size());
        // Pausing, stopping and destroying the screen must end its redraw thread within the
        // three-second join.
        c.pause().stop().destroy();
        Thread redraw = first.iterator().next();
        redraw.join(3000);
        assertFalse(redraw.isAlive());

        // Opening the screen again must start exactly one new redraw thread.
        open(MainActivity.class, intent(MainActivity.class));
        Set<Thread> again = redraws();
        again.removeAll(before);
        assertEquals(1, again.size());
    }

    /** The live redraw threads (NewOrderFragment.ShopThread) of all the tests so far. */
    static Set<Thread> redraws() {
        // Matches threads by their class name, so the nested thread class is not referenced; only
        // threads still alive are listed.
        Set<Thread> threads = new HashSet<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getClass().getName().endsWith("NewOrderFragment$ShopThread")) threads.add(t);
        }
        return threads;
    }

    static ListAdapter adapter(ListView list) {
        // A list with headers or footers wraps its adapter, and the wrapped one is returned so its
        // positions are the data rows.
        ListAdapter a = list.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }
}
