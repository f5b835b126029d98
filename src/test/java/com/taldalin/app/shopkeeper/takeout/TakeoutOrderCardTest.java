package com.taldalin.app.shopkeeper.takeout;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.TakeoutActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static com.taldalin.app.shopkeeper.takeout.Takeout.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J9: an order card that the list reuses for another order shows that order's own fields. */
@RunWith(RobolectricTestRunner.class)
public class TakeoutOrderCardTest {

    @BeforeClass
    public static void start() {
        server();
    }

    @Before
    public void login() {
        loggedIn();
    }

    /** A delivery order's card reused for the pick-up order shows its mobile and pick-up number again. */
    @Test
    public void reusedCardShowsThePickUpFields() {
        TakeoutActivity a = open(TakeoutActivity.class, intent(TakeoutActivity.class));
        ListView list = TakeoutOrdersTest.list(a);
        View card = list.getAdapter().getView(0, null, list);
        assertEquals(View.GONE, card.findViewById(R.id.PickUpNo).getVisibility());
        card = list.getAdapter().getView(5, card, list);
        assertEquals(View.VISIBLE, card.findViewById(R.id.PickUpNo).getVisibility());
        assertEquals("取货号: 886512", text(card, R.id.PickUpNo));
        assertEquals(View.VISIBLE, card.findViewById(R.id.tv_CneeMobile).getVisibility());
    }

    /** Confirming the mode chooser before a mode is tapped sends no grab with a made-up mode id. */
    @Test
    public void chooserConfirmWithoutAModeSendsNothing() {
        TakeoutActivity a = open(TakeoutActivity.class, intent(TakeoutActivity.class));
        ListView list = TakeoutOrdersTest.list(a);
        list.getAdapter().getView(1, null, list).findViewById(R.id.Bottom_lv).performClick();
        PopupWindow popup = ReflectionHelpers.getField(list.getAdapter(), "mPopupWindow");
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.tv_bottom).performClick();
        idle();
        assertEquals("请选择配送方式", toast());
        assertEquals(0, count("MyjTakeout.Service.StoreGrabOrder"));
    }
}
