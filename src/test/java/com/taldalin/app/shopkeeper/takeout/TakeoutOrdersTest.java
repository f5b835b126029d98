/*
 * Exercises the self-run order center of TakeoutActivity, its order cards, the delivery-mode
 * chooser, and the order detail and swap-goods screens. The list helper waits until six orders and
 * the status counts have loaded. Cards are built by calling the adapter's getView, and their
 * buttons are clicked directly. Each action is checked by the request body the test server logged,
 * with called(name, 0) waiting for the first such call since login. Dialogs and popups are driven
 * through the shared helpers and by reading the adapter's or activity's mPopupWindow field.
 */
package com.taldalin.app.shopkeeper.takeout;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.TakeoutActivity;
import com.taldalin.app.shopkeeper.activity.TakeoutOrderDetailActivity;
import com.taldalin.app.shopkeeper.activity.TakeoutOrderDetailChangeGoodsActivity;
import com.taldalin.app.shopkeeper.bean.StoreOrders;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

import static com.taldalin.app.shopkeeper.takeout.Takeout.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Self-run takeout orders (TakeoutActivity's 订单中心 page, its order cards and the order detail). */
@RunWith(RobolectricTestRunner.class)
public class TakeoutOrdersTest {

    @BeforeClass
    public static void start() {
        // Starts the server once for the class; the call capture is installed only on the first
        // start in the process.
        server();
    }

    @Before
    public void login() {
        // Logs in before each test; the cleared call record is what makes called(name, 0) mean
        // "first call in this test".
        loggedIn();
    }

    /** The 自营外卖 tile's intent: the order page lists the stand-in's orders; 接单 on the first sends ReceiveOrder. */
    @Test
    public void acceptAnOrderFromTheOrderCenter() {
        TakeoutActivity a = open(TakeoutActivity.class, intent(TakeoutActivity.class));
        final ListView list = list(a);
        // The initial tab asks for query status 1, and the pending count shows 3.
        assertTrue(biz("MyjTakeout.Service.StoreOrders").contains("StoreQueryStatus:1"));
        assertEquals("3", text(a.getWindow().getDecorView(), R.id.PendingCnt));
        View card = list.getAdapter().getView(0, null, list);
        assertEquals("待接单", text(card, R.id.StatusDesc));
        assertEquals("订单号: WM24050601", text(card, R.id.OrderNo));
        // The order summary combines item count and paid amount into one text: 3 items, 36.5 paid.
        assertEquals("总计3件,已付36.5元", text(card, R.id.OrderAmount));

        int lists = count("MyjTakeout.Service.StoreOrders");
        // Clicking 接单 on card 0 opens a confirm dialog; positive checks its message and presses
        // OK.
        card.findViewById(R.id.Bottom_lv).performClick();
        positive("你确定要接该外卖订单吗?");
        String sent = called("MyjTakeout.Service.ReceiveOrder", 0);
        // Card 0 is accepted with deliveryId 1 and channel "1"; only the start of the body is
        // compared.
        assertTrue(sent, sent.startsWith("{storeCode:\"S001\",orderNo:\"WM24050601\",deliveryId:1,ReceiveChannel:\"1\""));
        waitToast("接单成功");
        // Waiting past the count taken before the click proves the list was requested again after
        // the success toast.
        called("MyjTakeout.Service.StoreOrders", lists); // the list reloads after a successful accept
    }

    /** The back key on the order page leaves the takeout screen. */
    @Test
    public void backKeyOnTheOrderPageLeaves() {
        TakeoutActivity a = open(TakeoutActivity.class, intent(TakeoutActivity.class));
        a.onBackPressed();
        // One back press on the order page must finish the activity.
        assertTrue(a.isFinishing());
    }

    /** Status tabs, card branches (grab with a mode choice, refund agree/refuse, ship, arrive, pick-up) and pick-up by code. */
    @Test
    public void statusTabsAndCardActions() {
        TakeoutActivity a = open(TakeoutActivity.class, intent(TakeoutActivity.class));
        ListView list = list(a);
        View root = a.getWindow().getDecorView();
        assertEquals("2", text(root, R.id.DeliveringCnt));
        assertEquals("1", text(root, R.id.PickUpingCnt));

        // card texts and buttons by status and delivery type
        View grab = list.getAdapter().getView(1, null, list);
        assertEquals("待接单", text(grab, R.id.StatusDesc));
        View refund = list.getAdapter().getView(2, null, list);
        assertEquals("退货处理", text(refund, R.id.StatusDesc));
        assertEquals(View.VISIBLE, refund.findViewById(R.id.Bottom_hong).getVisibility());
        View ship = list.getAdapter().getView(3, null, list);
        assertEquals("待发货", text(ship, R.id.StatusDesc));
        assertEquals("确认发货", text(ship, R.id.Bottom_lan));
        View arrive = list.getAdapter().getView(4, null, list);
        assertEquals("确认送达", text(arrive, R.id.Bottom_lan));
        View pickup = list.getAdapter().getView(5, null, list);
        assertEquals("待自提", text(pickup, R.id.StatusDesc));
        // Pick-up cards hide the blue action button and show the pick-up number instead.
        assertEquals(View.GONE, pickup.findViewById(R.id.Bottom_lan).getVisibility());
        assertEquals("取货号: 886512", text(pickup, R.id.PickUpNo));

        // status 14 with two delivery modes: the chooser popup, then StoreGrabOrder with the chosen mode
        grab.findViewById(R.id.Bottom_lv).performClick();
        // The chooser popup is held in the adapter's private mPopupWindow field, so it is read by
        // reflection.
        PopupWindow popup = ReflectionHelpers.getField(list.getAdapter(), "mPopupWindow");
        assertTrue(popup.isShowing());
        ListView modes = (ListView) popup.getContentView().findViewById(R.id.ll_popup_window);
        assertEquals(2, modes.getAdapter().getCount());
        View mode = modes.getAdapter().getView(1, null, modes);
        // A mode row must not contain order-card views, which shows the popup list uses its own
        // row layout.
        assertNull(mode.findViewById(R.id.OrderNo)); // a mode row holds its name and mark, not an order card's views
        mode.performClick();
        assertEquals("确认", text(popup.getContentView(), R.id.tv_bottom));
        popup.getContentView().findViewById(R.id.tv_bottom).performClick();
        // After mode row 1 is tapped, the grab is sent with deliveryId 2 for WM24050602.
        assertTrue(called("MyjTakeout.Service.StoreGrabOrder", 0).contains("orderNo:\"WM24050602\",deliveryId:2"));
        waitToast("抢单成功");

        // refund: 拒绝 sends RefuseToRefund with the order number only, 确认 sends AgreeToRefund
        refund.findViewById(R.id.Bottom_hong).performClick();
        // The refund dialog's message joins the reason and the amount with CRLF. Its negative
        // button refuses, sending only the order number.
        button(DialogInterface.BUTTON_NEGATIVE, "你同意该外卖订单退货处理吗？\r\n申请理由:商品破损\r\n退款金额:18.5元");
        assertEquals("{orderNo:\"WM24050603\"}", called("MyjTakeout.Service.RefuseToRefund", 0));
        waitToast("已拒绝退款");
        refund.findViewById(R.id.Bottom_hong).performClick();
        // A null message skips the text check on the second refund dialog, whose positive button
        // agrees to the refund.
        button(DialogInterface.BUTTON_POSITIVE, null);
        assertEquals("{storeCode:\"S001\",orderNo:\"WM24050603\"}", called("MyjTakeout.Service.AgreeToRefund", 0));

        // status 5 ships (DeliverGoods), status 6 confirms arrival (ReceivedGoods)
        ship.findViewById(R.id.Bottom_lan).performClick();
        positive("商品已制作完成,是否配送该外卖订单?");
        assertTrue(called("MyjTakeout.Service.DeliverGoods", 0).contains("WM24050604"));
        arrive.findViewById(R.id.Bottom_lan).performClick();
        positive("订单是否已送达指定地点");
        assertTrue(called("MyjTakeout.Service.ReceivedGoods", 0).contains("WM24050605"));
        waitToast("已确认送达");

        // tabs: 待发货 asks for status 2; 待核销 shows the pick-up box, whose code goes to PickUpOrderByPickUpNo
        int n = count("MyjTakeout.Service.StoreOrders");
        root.findViewById(R.id.daiFaHuo_takeout_order).performClick();
        assertTrue(called("MyjTakeout.Service.StoreOrders", n).contains("StoreQueryStatus:2"));
        // The verification box stays hidden on the 待发货 tab and appears only on 待核销.
        assertEquals(View.GONE, root.findViewById(R.id.VerificationLinearLayout).getVisibility());
        n = count("MyjTakeout.Service.StoreOrders");
        root.findViewById(R.id.daiHeXiao_takeout_order).performClick();
        assertTrue(called("MyjTakeout.Service.StoreOrders", n).contains("StoreQueryStatus:5"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.VerificationLinearLayout).getVisibility());
        // With the code field empty, the click must log no pick-up request; idle runs any posted
        // work first.
        root.findViewById(R.id.btn_verification).performClick(); // empty code: nothing is sent
        idle();
        assertEquals(0, count("MyjTakeout.Service.PickUpOrderByPickUpNo"));
        ((EditText) root.findViewById(R.id.edt_verification)).setText(" 886512 ");
        root.findViewById(R.id.btn_verification).performClick();
        // Unlike the other bodies, this one quotes its keys as standard JSON.
        assertEquals("{\"storeCode\":\"S001\",\"pickUpNo\":\"886512\"}", called("MyjTakeout.Service.PickUpOrderByPickUpNo", 0));
        waitFor("核销成功 dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The success dialog's message includes its leading spaces and must match them
                // exactly.
                return "        核销成功".equals(message(dialog()));
            }
        });
    }

    /** The detail page (started as the list starts it) shows the order's lines; its cancel and swap-goods paths. */
    @Test
    public void orderDetailCancelAndSwapGoods() {
        TakeoutActivity a = open(TakeoutActivity.class, intent(TakeoutActivity.class));
        ListView list = list(a);
        // Clicking item 3 starts the detail for a result, passing the order bean as the
        // serializable OrderDetails extra.
        list.performItemClick(list.getAdapter().getView(3, null, list), 3, 0);
        Intent next = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(TakeoutOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        StoreOrders.ResultBean.DataBean order = (StoreOrders.ResultBean.DataBean) next.getSerializableExtra("OrderDetails");
        assertEquals("WM24050604", order.getOrderNo());

        final TakeoutOrderDetailActivity d = open(TakeoutOrderDetailActivity.class, next);
        assertTrue(called("MyjTakeout.Service.OrderDetails", 0).contains("WM24050604"));
        waitFor("detail shown", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The ScrollView becomes visible only after the detail answer arrives, so the test
                // polls on it before reading any lines.
                return d.findViewById(R.id.ScrollView).getVisibility() == View.VISIBLE;
            }
        });
        View lines = d.findViewById(R.id.LinearLayout_takeout_order_detail);
        String shown = texts(lines);
        assertTrue(shown, shown.contains("农夫山泉 550ml") && shown.contains("康师傅红烧牛肉面") && shown.contains("可口可乐 330ml"));
        // goodsAmount shows the total of the detail's goods lines, 20.5.
        assertEquals("20.5", text(d.getWindow().getDecorView(), R.id.goodsAmount));
        assertEquals("确认发货", text(d.getWindow().getDecorView(), R.id.Bottom_lan));

        // 取消订单 with a chosen reason
        d.findViewById(R.id.Bottom_).performClick();
        Dialog reasons = dialog();
        // Cancel opens a support AlertDialog listing reasons; clicking item 0 sends the cancel
        // with that reason.
        ListView items = ((AlertDialog) reasons).getListView();
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        String cancel = called("MyjTakeout.Service.StoreCancelOrder", 0);
        assertTrue(cancel, cancel.contains("WM24050604"));
        waitToast("订单已取消");

        // 换货 on the first line opens the swap screen for that order and goods
        View swap = ((android.view.ViewGroup) lines).getChildAt(0).findViewById(R.id.btn_changeGoods);
        swap.performClick();
        Intent change = shadowOf(d).getNextStartedActivityForResult().intent;
        assertEquals("WM24050604", change.getStringExtra("OrderNo"));
        // The swap screen receives the order number and goods 101 as extras.
        assertEquals(101, change.getIntExtra("GoodsId", 0));
        final TakeoutOrderDetailChangeGoodsActivity c = open(TakeoutOrderDetailChangeGoodsActivity.class, change);
        assertTrue(called("MyjTakeout.Service.GetDefaultExchangeGoodsList", 0).contains("WM24050604"));
        waitFor("goods to swap", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "农夫山泉 550ml".equals(text(c.getWindow().getDecorView(), R.id.tv_GoodsName));
            }
        });
        // confirming with no replacement chosen is refused with the screen's own message
        c.findViewById(R.id.btn_submit).performClick();
        waitToast("请选择换货商品!");
        // With no replacement chosen, a toast is shown and the swap request is never sent.
        assertEquals(0, count("MyjTakeout.Service.StartExchangeGoods"));
    }

    /**
     * Waits for six orders, then for a non-empty pending count, because the counts arrive
     * separately from the list. The count view is found through the list's root view.
     */
    static ListView list(TakeoutActivity a) {
        final ListView list = (ListView) a.findViewById(R.id.listView_takeout_order);
        waitFor("orders listed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == 6;
            }
        });
        waitFor("status counts", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((android.widget.TextView) list.getRootView().findViewById(R.id.PendingCnt)).length() > 0;
            }
        });
        return list;
    }

    /**
     * Returns null when no dialog has been shown or the dialog has no standard message view.
     */
    static String message(Dialog d) {
        if (d == null) return null;
        android.widget.TextView m = (android.widget.TextView) d.findViewById(android.R.id.message);
        return m == null ? null : m.getText().toString();
    }

    static void positive(String message) {
        button(DialogInterface.BUTTON_POSITIVE, message);
    }

    /**
     * Casts to the support AlertDialog, so it is for dialogs of that type only. A null message
     * skips the text check, and the click is followed by idle so its work runs.
     */
    static void button(int which, String message) {
        AlertDialog d = (AlertDialog) dialog();
        assertNotNull(d);
        if (message != null) assertEquals(message, message(d));
        d.getButton(which).performClick();
        idle();
    }

    /** 确认 before a mode is tapped sends no accept; after tapping 达达配送 it sends that mode. */
    @Test
    public void detailAcceptsOnlyWithAChosenMode() {
        TakeoutActivity a = open(TakeoutActivity.class, intent(TakeoutActivity.class));
        ListView list = list(a);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        Intent next = shadowOf(a).getNextStartedActivityForResult().intent;
        StoreOrders.ResultBean.DataBean order = (StoreOrders.ResultBean.DataBean) next.getSerializableExtra("OrderDetails");
        assertEquals("WM24050602", order.getOrderNo());
        // The bean is changed to status 3 and put back into the intent, so the detail screen opens
        // in its accept state.
        order.setStatus(3); // waiting to be accepted
        TakeoutOrderDetailActivity d = open(TakeoutOrderDetailActivity.class, next.putExtra("OrderDetails", order));

        d.findViewById(R.id.Bottom_lv).performClick();
        // This time the chooser is the activity's own mPopupWindow field, not the adapter's.
        PopupWindow popup = ReflectionHelpers.getField(d, "mPopupWindow");
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.tv_bottom).performClick();
        waitToast("请选择配送方式");
        // Confirming before any mode is tapped shows a toast and sends no accept.
        assertEquals(0, count("MyjTakeout.Service.ReceiveOrder"));

        ListView modes = (ListView) popup.getContentView().findViewById(R.id.ll_popup_window);
        // Tapping mode row 1 and then confirming sends deliveryId 2.
        modes.getAdapter().getView(1, null, modes).performClick();
        popup.getContentView().findViewById(R.id.tv_bottom).performClick();
        assertTrue(called("MyjTakeout.Service.ReceiveOrder", 0).contains("orderNo:\"WM24050602\",deliveryId:2"));
    }

    /** A delivery order's card reused for the pick-up order shows its mobile and pick-up number again. */
    @Test
    public void reusedCardShowsThePickUpFields() {
        TakeoutActivity a = open(TakeoutActivity.class, intent(TakeoutActivity.class));
        ListView list = list(a);
        View card = list.getAdapter().getView(0, null, list);
        assertEquals(View.GONE, card.findViewById(R.id.PickUpNo).getVisibility());
        // Passing card 0's view back as convertView reuses it for the pick-up order at position 5.
        // Fields hidden for the delivery order must be shown again.
        card = list.getAdapter().getView(5, card, list);
        assertEquals(View.VISIBLE, card.findViewById(R.id.PickUpNo).getVisibility());
        assertEquals("取货号: 886512", text(card, R.id.PickUpNo));
        assertEquals(View.VISIBLE, card.findViewById(R.id.tv_CneeMobile).getVisibility());
    }

    /** Confirming the mode chooser before a mode is tapped sends no grab with a made-up mode id. */
    @Test
    public void chooserConfirmWithoutAModeSendsNothing() {
        TakeoutActivity a = open(TakeoutActivity.class, intent(TakeoutActivity.class));
        ListView list = list(a);
        list.getAdapter().getView(1, null, list).findViewById(R.id.Bottom_lv).performClick();
        PopupWindow popup = ReflectionHelpers.getField(list.getAdapter(), "mPopupWindow");
        assertTrue(popup.isShowing());
        // Confirming right after the popup opens, with no mode tapped, must show the toast and log
        // no grab.
        popup.getContentView().findViewById(R.id.tv_bottom).performClick();
        idle();
        assertEquals("请选择配送方式", toast());
        assertEquals(0, count("MyjTakeout.Service.StoreGrabOrder"));
    }
}
