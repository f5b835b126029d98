/*
 * Checks the future-shop order screens under Robolectric: the order list that opens from the
 * tile's intent, the switch to the unpaid tab, and the unpaid order's detail page. The server is
 * started once per class and each test logs in first. The helpers here read list rows by creating
 * and binding view holders straight from a RecyclerView's adapter, so row text can be checked
 * whether or not the row is laid out.
 */
package com.taldalin.app.shopkeeper.takeout;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.futureshop.FutureNoPayOrderDetailActivity;
import com.taldalin.app.shopkeeper.activity.futureshop.FutureShopMainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static com.taldalin.app.shopkeeper.takeout.Takeout.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Future-shop cloud-pickup orders (FutureShopMainActivity from the 未来店 tile, the unpaid-order detail). */
@RunWith(RobolectricTestRunner.class)
public class FutureShopTest {

    @BeforeClass
    public static void start() {
        server();
    }

    @Before
    public void login() {
        loggedIn();
    }

    /** The tile's intent lists the shop's orders; the 未支付 tab lists unpaid orders, and one opens its detail with its goods. */
    @Test
    public void unpaidOrderToItsDetail() {
        FutureShopMainActivity f = open(FutureShopMainActivity.class, intent(FutureShopMainActivity.class));
        // The store code is sent as an escaped object inside the request body.
        assertTrue(called("FutureShop.Service.OrderList", 0).contains("{\\\"StoreCode\\\":\\\"S001\\\"}"));
        final RecyclerView list = (RecyclerView) f.findViewById(R.id.future_shop_rlv);
        waitFor("orders", count(list, 2));
        assertTrue(row(list, 1).contains("订单号：FS24050602"));

        // The tab click must send the unpaid list request, which the next call reads.
        f.findViewById(R.id.future_shop_tab_nopay).performClick();
        called("FutureShop.Service.NoPayOrderList", 0);
        waitFor("unpaid orders", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The count stays at two across the switch, so the wait also checks row 0's amount
                // to know the unpaid list has replaced the first one.
                return list.getAdapter().getItemCount() == 2 && row(list, 0).contains("订单金额:18.5");
            }
        });
        RecyclerView.ViewHolder h = holder(list, 0);
        h.itemView.performClick();
        Intent next = shadowOf(f).getNextStartedActivity();
        // The row click starts the detail with the order ID as its ID extra.
        assertEquals("FS24050611", next.getStringExtra("ID"));

        // The detail is opened from that same intent, so it asks for the order it was given.
        final FutureNoPayOrderDetailActivity d = open(FutureNoPayOrderDetailActivity.class, next);
        String sent = called("FutureShop.Service.OrderDetailList", 0);
        assertTrue(sent, sent.contains("{\\\"OrderId\\\":\\\"FS24050611\\\"}"));
        waitFor("detail", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the goods count is shown, which is filled in once the detail answer
                // arrives.
                return "共2件商品".equals(text(d.getWindow().getDecorView(), R.id.tv_sales_num));
            }
        });
        assertEquals("订单编号:FS24050611", text(d.getWindow().getDecorView(), R.id.tv_orderNo));
        assertEquals("￥18.5", text(d.getWindow().getDecorView(), R.id.tv_sumPrice));
        assertEquals("尾号0041", text(d.getWindow().getDecorView(), R.id.tv_userName));
        assertEquals(2, ((RecyclerView) d.findViewById(R.id.rlv)).getAdapter().getItemCount());
    }

    /**
     * Returns a wait condition that holds once the list has an adapter with exactly n items; the
     * null check covers the time before the adapter is set.
     */
    static Callable<Boolean> count(final RecyclerView list, final int n) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() == n;
            }
        };
    }

    @SuppressWarnings("unchecked")
    static RecyclerView.ViewHolder holder(RecyclerView list, int i) {
        RecyclerView.Adapter a = list.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(new FrameLayout(list.getContext()), a.getItemViewType(i));
        a.bindViewHolder(h, i);
        return h;
    }

    /**
     * Gives all the text in row i's freshly bound view as one string.
     */
    static String row(RecyclerView list, int i) {
        View v = holder(list, i).itemView;
        return texts(v);
    }
}
