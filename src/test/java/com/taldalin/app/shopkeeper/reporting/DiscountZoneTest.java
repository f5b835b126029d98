/*
 * Tests the discount-zone report screen and its record screen against the shared server and
 * session from Reporting. The first test reports a quantity on the second goods row, where a
 * non-multiple is refused before any request and a multiple is sent. It then deletes a pending
 * record and checks the record list is requested again. The second test taps the stock sort in the
 * filter dialog twice and checks that the row order flips.
 */
package com.taldalin.app.shopkeeper.reporting;

import android.view.View;

import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.CutRateBaoHuoActivity;
import com.taldalin.app.shopkeeper.activity.CutRateRecordActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.taldalin.app.shopkeeper.reporting.Reporting.*;
import static org.junit.Assert.*;

/** Discount-zone report ("折价区报货"): goods, report in picking-unit multiples, records with delete, shelf spaces. */
@RunWith(RobolectricTestRunner.class)
public class DiscountZoneTest {
    @BeforeClass
    public static void server() {
        Reporting.server();
    }

    @Before
    public void signedIn() {
        session();
    }

    @Test
    public void reportAndDeleteARecord() {
        CutRateBaoHuoActivity a = open(CutRateBaoHuoActivity.class, null);
        last("ShopApp.Service.GetCutRateProductType");
        View list = a.findViewById(R.id.lv_cut_rate_baohuo);
        assertTrue(texts(row(list, 0)).contains("ProductName1"));
        View second = row(list, 1);
        assertTrue(texts(second).contains("ProductName2"));

        // The second row's picking unit divides 4 but not 3, so 3 is refused and 4 goes through.
        type(second, R.id.value_item_cut_rate_baohuo, "3");
        click(second, R.id.btn_item_cut_rate_baohuo);
        assertEquals("报货数量必须为配货数量的倍数", toast());
        // Validation runs before the network, so a refused quantity sends no report request at
        // all.
        assertTrue(calls("ShopApp.Service.CutRateBaoHuo").isEmpty());
        type(second, R.id.value_item_cut_rate_baohuo, "4");
        click(second, R.id.btn_item_cut_rate_baohuo);
        String sent = last("ShopApp.Service.CutRateBaoHuo");
        // The report body must carry both the product code and CR2405.
        assertTrue(sent, sent.contains("PRO102") && sent.contains("CR2405"));

        CutRateRecordActivity records = open(CutRateRecordActivity.class, null);
        last("ShopApp.Service.GetCutRateProductSpace");
        View lines = records.findViewById(R.id.lv_cut_rate_record);
        assertTrue(texts(row(lines, 0)).contains("待处理"));
        assertTrue(texts(row(lines, 1)).contains("ProductNameS2"));
        // The second record shows no delete control; only the pending first record offers one.
        assertFalse(texts(row(lines, 1)).contains("删除"));
        click(row(lines, 0), R.id.btn_del_item_cut_rate_record);
        // The delete body is a bare object literal with an unquoted key, compared exactly.
        assertEquals("{id:\"1\"}", last("ShopApp.Service.DeleteCutRateRecord"));
        // There are two record loads: one when the screen opens and one reload after the delete.
        assertEquals(2, calls("ShopApp.Service.GetCutRateRecord").size());
    }

    /** The stock sort of the filter dialog: its first tap puts the most stock first, its second the least. */
    @Test
    public void stockSortOrders() {
        CutRateBaoHuoActivity a = open(CutRateBaoHuoActivity.class, null);
        View list = a.findViewById(R.id.lv_cut_rate_baohuo);
        // The filter dialog is opened anew before each tap, because the tap on the sort row is
        // made inside the newest dialog.
        click(a.getWindow().getDecorView(), R.id.tv_shaiXuan_cut_rate_baohuo);
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.ll_StockNumber_cut_rate_baohuo);
        assertTrue(texts(row(list, 0)).contains("ProductName2")); // stock 12 before 11
        click(a.getWindow().getDecorView(), R.id.tv_shaiXuan_cut_rate_baohuo);
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.ll_StockNumber_cut_rate_baohuo);
        assertTrue(texts(row(list, 0)).contains("ProductName1")); // stock 11 before 12
    }
}
