/*
 * Drives the rush-buy and group-buy screens and the daily-hits list under Robolectric, using the
 * server that Reporting.server sets up once for the class and a session started before each test.
 * Each test opens an activity through Reporting's helpers, then checks the requests recorded for
 * named service methods and the texts shown in list rows. On a product row, the quantity rules
 * refuse low, high and uneven amounts with a toast, and only a valid amount sends an order. The
 * remaining checks cover the group-buy preview tab, the order records, an overlong quantity and
 * the two-step sort dialog.
 */
package com.taldalin.app.shopkeeper.reporting;

import android.view.View;

import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.DailyHotActivity;
import com.taldalin.app.shopkeeper.activity.RushBuy_GroupBuyActivity;
import com.taldalin.app.shopkeeper.activity.RushBuy_GroupBuyRecordActivity;
import com.taldalin.app.shopkeeper.fragment.RBGB_GroupBuyFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.taldalin.app.shopkeeper.reporting.Reporting.*;
import static org.junit.Assert.*;

/** Group/rush buy ("团购抢购") and daily hits ("天天爆款"): time slots, countdown, progress, quantity limits, order, records. */
@RunWith(RobolectricTestRunner.class)
public class RushGroupBuyTest {
    /**
     * Runs once for the whole class, before any per-test set-up, so every test shares what
     * Reporting.server prepares.
     */
    @BeforeClass
    public static void server() {
        Reporting.server();
    }

    /**
     * Runs before each test, so each screen opens with a session already in place.
     */
    @Before
    public void signedIn() {
        session();
    }

    @Test
    public void slotsLimitsOrderAndRecords() {
        RushBuy_GroupBuyActivity a = open(RushBuy_GroupBuyActivity.class, null);
        // The first product request names the selected day and the 10:00 slot, which is the same
        // slot the first time row shows as in progress.
        assertTrue(last("HDStoreApp.Service.GetRushBuysProduct").contains("\"CurrSelDate\":\"2099-12-31\",\"CurrSelHour\":\"10:00\""));
        assertEquals("10:00|抢购中|", texts(row(a.findViewById(R.id.RecyclerView_Time), 0).findViewById(R.id.LinearLayout)));
        assertTrue(texts(a).contains("距离本场结束: "));
        // Only the lookup of a progress request matters here; its body is not checked.
        last("HDStoreApp.Service.GetRushBuysProgress");
        View list = a.findViewById(R.id.RecyclerView);
        assertTrue(texts(row(list, 1)).contains("NAME2"));
        View line = row(list, 0);
        assertTrue(texts(line).contains("NAME1"));

        // min 4, max 10, picking unit 2
        type(line, R.id.value, "2");
        // 2 is below the minimum of 4, so the minimum-quantity message is shown.
        click(line, R.id.btn_baoHuo);
        assertEquals("您好！此商品限最小报货量4，请修改您的报货数量再提交，谢谢！", toast());
        // 12 is above the maximum of 10, so the maximum-quantity message is shown.
        type(line, R.id.value, "12");
        click(line, R.id.btn_baoHuo);
        assertEquals("您好！此商品限最大报货量10，请修改您的报货数量再提交，谢谢！", toast());
        // 5 lies within 4..10, but 5 % 2 = 1, so the amount is refused for not being a whole
        // multiple of the picking unit.
        type(line, R.id.value, "5");
        click(line, R.id.btn_baoHuo);
        assertEquals("您好！商品报货数量必须为配货单位的整倍数，请修改您的报货数量再提交，谢谢！", toast());
        // None of the three refusals reached the server.
        assertTrue(calls("HDStoreApp.Service.AddGroupBuysOrder").isEmpty());
        // 6 passes all three checks (4 ≤ 6 ≤ 10 and 6 % 2 = 0), so the order request goes out and
        // carries the row's detail code.
        type(line, R.id.value, "6");
        click(line, R.id.btn_baoHuo);
        assertTrue(last("HDStoreApp.Service.AddGroupBuysOrder").contains("DET101"));

        // the group-buy tab's preview (预告) lists the coming goods without their report controls
        click(a.getWindow().getDecorView(), R.id.tv_GroupBuy);
        // The group-buy fragment is found by its type among the support fragments; if several
        // matched, the last one would be used.
        View group = null;
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof RBGB_GroupBuyFragment) group = f.getView();
        click(group, R.id.tv_advanceNotice);
        String preview = texts(row(group.findViewById(R.id.RecyclerView), 0));
        assertTrue(preview, preview.contains("NAME1") && !preview.contains("报货"));

        RushBuy_GroupBuyRecordActivity records = open(RushBuy_GroupBuyRecordActivity.class, null);
        last("HDStoreApp.Service.GetGroupBuysQiHaos");
        // The order query is scoped to the signed-in shop's code.
        assertTrue(last("HDStoreApp.Service.SelGroupBuysOrder").contains("\"shopcode\":\"S001\""));
        assertTrue(texts(row(records.findViewById(R.id.RecyclerView), 1)).contains("ProductNameS2"));

        DailyHotActivity hot = open(DailyHotActivity.class, null);
        assertTrue(texts(row(hot.findViewById(R.id.RecyclerView), 0)).contains("NAME1"));
    }

    /** A quantity too long for an int, typed by mistake, is refused with a message instead of crashing the tap. */
    @Test
    public void overlongQuantityIsRefused() {
        RushBuy_GroupBuyActivity a = open(RushBuy_GroupBuyActivity.class, null);
        View line = row(a.findViewById(R.id.RecyclerView), 0);
        // Eleven digits exceed Integer.MAX_VALUE (2147483647, ten digits), so the text cannot be
        // read as an int.
        type(line, R.id.value, "13800000001");
        click(line, R.id.btn_baoHuo);
        assertEquals("报货数量不正确", toast());
        // The plus button leaves the unreadable text exactly as typed instead of stepping it.
        click(line, R.id.jia);
        assertEquals("13800000001", ((android.widget.TextView) line.findViewById(R.id.value)).getText().toString());
        assertTrue(calls("HDStoreApp.Service.AddGroupBuysOrder").isEmpty());
    }

    /** After 默认排序, the 本店销量 row sorts by sales, descending, and says so. */
    @Test
    public void shopSalesRowSortsBySalesAfterTheDefaultRow() {
        RushBuy_GroupBuyActivity a = open(RushBuy_GroupBuyActivity.class, null);
        // The first pass picks row 0 (default order) and the second picks row 1 (shop sales), each
        // from a freshly opened sort dialog.
        for (int i = 0; i < 2; i++) {
            click(a.getWindow().getDecorView(), R.id.tv_sort);
            // The list is read from the latest dialog on each pass, because every tap on tv_sort
            // shows the dialog again.
            android.widget.ListView rows = (android.widget.ListView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ListView);
            rows.performItemClick(row(rows, i), i, i);
            settle();
        }
        assertEquals("按本店销量排序↓", ((android.widget.TextView) a.findViewById(R.id.tv_sort)).getText().toString());
        // The last product request asks for monthly sales in descending order, which matches the
        // arrow in the label.
        assertTrue(last("HDStoreApp.Service.GetRushBuysProduct").contains("\"sortname\":\"MonthlySales\",\"sortorder\":\"DESC\""));
    }
}
