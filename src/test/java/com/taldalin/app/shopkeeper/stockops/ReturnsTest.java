/*
 * Tests the returns report as a signed-in store manager. The first tab lists two returns. A filter
 * dialog refuses an end day earlier than the begin day and then sends the order number and begin
 * day to RefundGoodsQueryList. Tapping a row opens the detail screen, which queries that order and
 * lists its product codes. The rejected tab has its own list and detail screen.
 */
package com.taldalin.app.shopkeeper.stockops;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.RefectDetailActivity;
import com.taldalin.app.shopkeeper.activity.ReturnDetailActivity;
import com.taldalin.app.shopkeeper.activity.ReturnReportActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Returns query (退货查询 tile) with filters and details, and the rejected returns tab. */
@RunWith(RobolectricTestRunner.class)
public class ReturnsTest {

    @BeforeClass
    public static void server() {
        Ops.server();
    }

    @Before
    public void session() {
        Ops.signIn("店长");
    }

    /**
     * Taps a date field in the filter dialog, then sets and confirms the DatePickerDialog it
     * opened. m0 is zero-based.
     */
    private static void pick(Dialog filter, int field, int y, int m0, int d) {
        Ops.tap(filter.findViewById(field));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(y, m0, d);
        Ops.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void returnsAndRejectedReturns() {
        ReturnReportActivity report = Robolectric.buildActivity(ReturnReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReturnReportActivity.class)).setup().get();
        final ListView returns = (ListView) report.findViewById(R.id.return_fragment_lv);
        String shown = Ops.items(returns, 2);
        assertTrue(shown, shown.contains("TH20240501001") && shown.contains("质量问题") && shown.contains("TH20240428002") && shown.contains("待审核"));

        // filter: an end day before the begin day is refused, then an order number and a begin day are sent
        Ops.tap(report.findViewById(R.id.return_search));
        Dialog filter = ShadowDialog.getLatestDialog();
        // The end day is set before the begin day, which is refused, so VerifyDateEnd stays empty
        // in the query sent below.
        pick(filter, R.id.tuihuo_baobiao_begin_time, 2024, 4, 2);
        pick(filter, R.id.tuihuo_baobiao_end_time, 2024, 4, 1);
        assertEquals("筛选截止日期不能小于开始日期!", ShadowToast.getTextOfLatestToast());
        ((EditText) filter.findViewById(R.id.tuihuo_baobiao_orderno)).setText("TH20240501001");
        int mark = Ops.mark();
        Ops.tap(filter.findViewById(R.id.tuihuo_baobiao_sure));
        String biz = Ops.request(mark, "ShopApp.Service.RefundGoodsQueryList");
        // The filter arrives as an escaped string nested inside the body, hence the escaped
        // quotes. Month index 4 is sent as 05.
        assertTrue(biz, biz.contains("StoreOrderNo:\\\"TH20240501001\\\",VerifyDateStart:\\\"2024-05-02\\\",VerifyDateEnd:\\\"\\\""));

        // Waits for the list to fill again after the filtered query before tapping a row.
        Ops.items(returns, 2);
        mark = Ops.mark();
        // Tapping a row both opens the detail screen and sends a detail query that carries the
        // row's order number.
        Ops.tapItem(returns, 0);
        ReturnDetailActivity detail = Ops.next(report, ReturnDetailActivity.class);
        assertTrue(Ops.request(mark, "ShopApp.Service.RefundGoodsQueryDetail").contains("TH20240501001"));
        Ops.shows(detail, "商品编码: 100001");
        Ops.shows(detail, "商品编码: 100002");

        // The rejected tab uses a separate ListView, which fills once the tab is selected.
        Ops.tap(report.findViewById(R.id.main_refect));
        final ListView rejected = (ListView) report.findViewById(R.id.return_refect_fragment_lv);
        shown = Ops.items(rejected, 2);
        assertTrue(shown, shown.contains("JT20240502001") && shown.contains("拒收"));
        Ops.tapItem(rejected, 0);
        RefectDetailActivity refect = Ops.next(report, RefectDetailActivity.class);
        Ops.shows(refect, "JT20240502001");
        Ops.shows(refect, "100004");
    }
}
