package com.taldalin.app.shopkeeper.takeout;

import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.TakeoutActivity;
import com.taldalin.app.shopkeeper.activity.TakeoutOrderDetailActivity;
import com.taldalin.app.shopkeeper.bean.StoreOrders;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static com.taldalin.app.shopkeeper.takeout.Takeout.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J9: the order detail's delivery-mode chooser, for an order to accept that offers two modes. */
@RunWith(RobolectricTestRunner.class)
public class TakeoutDeliveryModeTest {

    @BeforeClass
    public static void start() {
        server();
    }

    @Before
    public void login() {
        loggedIn();
    }

    /** 确认 before a mode is tapped sends no accept; after tapping 达达配送 it sends that mode. */
    @Test
    public void detailAcceptsOnlyWithAChosenMode() {
        TakeoutActivity a = open(TakeoutActivity.class, intent(TakeoutActivity.class));
        ListView list = TakeoutOrdersTest.list(a);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        Intent next = shadowOf(a).getNextStartedActivityForResult().intent;
        StoreOrders.ResultBean.DataBean order = (StoreOrders.ResultBean.DataBean) next.getSerializableExtra("OrderDetails");
        assertEquals("WM24050602", order.getOrderNo());
        order.setStatus(3); // waiting to be accepted
        TakeoutOrderDetailActivity d = open(TakeoutOrderDetailActivity.class, next.putExtra("OrderDetails", order));

        d.findViewById(R.id.Bottom_lv).performClick();
        PopupWindow popup = ReflectionHelpers.getField(d, "mPopupWindow");
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.tv_bottom).performClick();
        waitToast("请选择配送方式");
        assertEquals(0, count("MyjTakeout.Service.ReceiveOrder"));

        ListView modes = (ListView) popup.getContentView().findViewById(R.id.ll_popup_window);
        modes.getAdapter().getView(1, null, modes).performClick();
        popup.getContentView().findViewById(R.id.tv_bottom).performClick();
        assertTrue(called("MyjTakeout.Service.ReceiveOrder", 0).contains("orderNo:\"WM24050602\",deliveryId:2"));
    }
}
