/*
 * Tests the voucher screen under Robolectric: badges and online orders when the screen opens,
 * marking a voucher as prepared, the once-a-day SMS reminder, and which template the reminder asks
 * for. Before each test the tests log in and clear the static singleton fields of the two
 * fragments, so each test gets fresh pages. voucherPage moves to the voucher tab and waits for its
 * two vouchers; the tests then read rows through unwrapped adapters and check the requests that
 * each tap sends.
 */
package com.taldalin.app.shopkeeper.takeout;

import android.content.DialogInterface;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.CouponActivity;
import com.taldalin.app.shopkeeper.fragment.OnlineOrderFragment;
import com.taldalin.app.shopkeeper.fragment.WaitSureFragment;
import com.taldalin.app.shopkeeper.utils.CouponBadgeView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

import static com.taldalin.app.shopkeeper.takeout.Takeout.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Online orders and vouchers (CouponActivity, from the 线上订单 / 保管商品 tiles). */
@RunWith(RobolectricTestRunner.class)
public class OnlineOrdersTest {

    @BeforeClass
    public static void start() {
        server();
    }

    @Before
    public void login() {
        loggedIn();
        // the pages are process-wide singletons; each test is a fresh start of the app
        ReflectionHelpers.setStaticField(OnlineOrderFragment.class, "instance", null);
        ReflectionHelpers.setStaticField(WaitSureFragment.class, "instance", null);
    }

    /** The tile's intent: badges from the order and ticket counts, the online orders listed; 备货 on a voucher sends its new prepare status. */
    @Test
    public void ordersBadgesAndPreparingAVoucher() {
        final CouponActivity c = open(CouponActivity.class, intent(CouponActivity.class));
        // Opening the screen asks for the ticket counts for shop S001, which feed both badges.
        assertTrue(called("ShopApp.Service.GetStoreTicketCount", 0).contains("S001"));
        waitFor("badges", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A badge counts only while visible; badge returns null otherwise, so a hidden
                // badge fails the wait.
                return "2".equals(badge(c, R.id.keep_goods_sum)) && "2".equals(badge(c, R.id.able_used_sum));
            }
        });
        // The online order list is a private field of the fragment, read by reflection.
        final ListAdapter orders = adapter((ListView) ReflectionHelpers.getField(OnlineOrderFragment.getInstance(), "listView"));
        waitFor("online orders", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return orders.getCount() == 2;
            }
        });
        String row = texts(orders.getView(1, null, null));
        // The second order row shows its number and the masked receiving phone.
        assertTrue(row, row.contains("订单号：XS24050602") && row.contains("收货电话：139****0022"));

        ListAdapter tickets = voucherPage(c);
        assertEquals(View.GONE, WaitSureFragment.getInstance().getView().findViewById(R.id.tv_load_error).getVisibility()); // the load-error note only when loading fails
        View second = tickets.getView(1, null, null);
        assertEquals("未备货", text(second, R.id.tv_ready));
        // Tapping the prepared check box on T1002 sends its ID with status 1.
        second.findViewById(R.id.ll_checkbox_ready).performClick();
        String sent = called("ShopApp.Service.UpdateTicketOrderPrepareStatus", 0);
        assertTrue(sent, sent.contains("T1002") && sent.contains("1"));
        waitToast("更改备货状态成功！");
        // The same row view turns to 已备货 after the success toast, without being built again.
        assertEquals("已备货", text(second, R.id.tv_ready));
    }

    /** The SMS reminder of a prepared voucher: the marketing text filled in, SendSms to the customer, and only once a day. */
    @Test
    public void smsReminderOnceADay() {
        CouponActivity c = open(CouponActivity.class, intent(CouponActivity.class));
        ListAdapter tickets = voucherPage(c);
        View first = tickets.getView(0, null, null);
        // The first voucher is already prepared, so its message icon offers a reminder.
        assertEquals("已备货", text(first, R.id.tv_ready));
        first.findViewById(R.id.iv_message).performClick();
        called("ShopApp.Service.GetMarketingWord", 0);
        final View message = dialog().findViewById(R.id.tv_message);
        waitFor("marketing text", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The reminder text is filled in after the marketing request answers, so the test
                // waits for any text.
                return text(message.getRootView(), R.id.tv_message).length() > 0;
            }
        });
        assertEquals("您于2024-05-06 10:00:00购买的农夫山泉兑换券(农夫山泉 550ml)已备好,请于2024-05-20 23:59:59前到S001店领取",
                text(message.getRootView(), R.id.tv_message));
        // The dialog's positive button sends the SMS to the customer's phone with the voucher
        // name.
        press(DialogInterface.BUTTON_POSITIVE);
        String sent = called("ShopApp.Service.SendSms", 0);
        assertTrue(sent, sent.contains("13900000031") && sent.contains("农夫山泉兑换券"));
        waitToast("核销提醒发送成功！");

        first.findViewById(R.id.iv_message).performClick(); // a second reminder the same day
        assertEquals("每张券一天只能发送一次提醒哦", toast());
        // The refused second tap sends no SMS, so exactly one SendSms request has been made.
        assertEquals(1, count("ShopApp.Service.SendSms"));
    }

    /** The reminder asks for the template of the tapped voucher's type, not of the row bound last. */
    @Test
    public void smsReminderAsksForTheTemplateOfItsVoucher() {
        CouponActivity c = open(CouponActivity.class, intent(CouponActivity.class));
        ListAdapter tickets = voucherPage(c);
        View first = tickets.getView(0, null, null); // T1001, type 1 (到店自提)
        tickets.getView(1, null, null); // T1002, type 4 (送货上门), bound after it
        first.findViewById(R.id.iv_message).performClick();
        String asked = called("ShopApp.Service.GetMarketingWord", 0);
        // The template id asked for must match T1001's type, even though T1002 was bound after it.
        assertTrue(asked, asked.contains("\"id\":3"));
    }

    static ListAdapter voucherPage(CouponActivity c) {
        // Page 1 of the screen's pager is the voucher list; idle lets it load before the adapter
        // is read.
        c.getIndicatorViewPager().setCurrentItem(1, false);
        idle();
        final ListAdapter tickets = adapter(WaitSureFragment.getInstance().pullToRefreshListView.getRefreshableView());
        waitFor("vouchers", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tickets.getCount() == 2;
            }
        });
        return tickets;
    }

    /**
     * Unwraps a header-wrapped adapter so position 0 is the first data row.
     */
    static ListAdapter adapter(ListView list) {
        ListAdapter a = list.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    static String badge(CouponActivity c, int id) {
        CouponBadgeView b = (CouponBadgeView) c.findViewById(id);
        // The count is the badge's private num field, read only while the badge is visible.
        return b.getVisibility() == View.VISIBLE ? (String) ReflectionHelpers.getField(b, "num") : null;
    }
}
