/*
 * Checks the seasonal pre-order screens under Robolectric, using the server that Reporting
 * prepares once and a session set up before each test. The catalogue is opened with a title extra.
 * A product row refuses a quantity above what remains, with a dialog, and a quantity that is not a
 * multiple of the picking quantity, with a toast; only then does a valid amount send the
 * pre-order. The records screen lists entries with their review status, and its delete sends the
 * record's ID. The second test counts the rows before and after a delete, so a reload cannot leave
 * a record listed twice.
 */
package com.taldalin.app.shopkeeper.reporting;

import android.content.Intent;
import android.view.View;

import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.YearGoodsBaoHuoActivity;
import com.taldalin.app.shopkeeper.activity.YearGoodsReportRecordActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.taldalin.app.shopkeeper.reporting.Reporting.*;
import static org.junit.Assert.*;

/** New-Year goods and mooncakes ("年货报货" / "月饼报货"): catalogue, remaining-quantity limit, pre-order, records with delete. */
@RunWith(RobolectricTestRunner.class)
public class SeasonalGoodsTest {
    @BeforeClass
    public static void server() {
        Reporting.server();
    }

    @Before
    public void signedIn() {
        session();
    }

    @Test
    public void catalogueLimitPreOrderAndRecords() {
        // The title extra selects the mooncake variant, and the screen shows that title.
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), YearGoodsBaoHuoActivity.class).putExtra("title", "月饼报货");
        YearGoodsBaoHuoActivity a = open(YearGoodsBaoHuoActivity.class, tile);
        assertTrue(texts(a).contains("月饼报货"));
        // Only the lookup of the sort/brand request matters; its body is not checked.
        last("HDStoreApp.Service.GetHolidayBHSortBrand");
        View list = a.findViewById(R.id.package_baohuo_record_lv);
        assertTrue(texts(row(list, 0)).contains("ProductName1"));
        assertTrue(texts(row(list, 1)).contains("ProductName2"));

        View line = row(list, 0);
        // remaining = surplus stock 10 + already reported 11 (from GetHolidayBHOrders)
        type(line, R.id.value_item_year_goods_baohuo, "100");
        // 100 is more than the 21 that remain, so the refusal comes as a dialog rather than a
        // toast, and the dialog's whole window text is searched.
        click(line, R.id.btn_item_year_goods_baohuo);
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        String said = texts(shown.getWindow().getDecorView());
        assertTrue(said, said.contains("剩余可报数量为 21 ,请修改报货数量."));
        // 3 is within the 21 remaining, but it is refused as not a multiple; since 4 passes below,
        // the picking quantity divides 4 but not 3.
        type(line, R.id.value_item_year_goods_baohuo, "3");
        click(line, R.id.btn_item_year_goods_baohuo);
        assertEquals("报货数量必须为配货数量的倍数", toast());
        // Neither refusal sent a pre-order.
        assertTrue(calls("HDStoreApp.Service.AddHolidayBHOrderPre").isEmpty());
        type(line, R.id.value_item_year_goods_baohuo, "4");
        click(line, R.id.btn_item_year_goods_baohuo);
        assertTrue(last("HDStoreApp.Service.AddHolidayBHOrderPre").contains("PRO101"));

        YearGoodsReportRecordActivity records = open(YearGoodsReportRecordActivity.class, null);
        View lines = records.findViewById(R.id.lv_moon_product_record);
        // The first record is still unreviewed, which is the state a delete is offered for here.
        assertTrue(texts(row(lines, 0)).contains("ProductName1|") && texts(row(lines, 0)).contains("未审核"));
        assertTrue(texts(row(lines, 1)).contains("ProductName2|"));
        // Deleting the first row sends that record's ID.
        click(row(lines, 0), R.id.btn_delete);
        assertTrue(last("HDStoreApp.Service.DelHolidayBHOrderPre").contains("ID101"));
    }

    /** A delete reloads the records once, so each record is still listed once. */
    @Test
    public void deleteListsEachRecordOnce() {
        YearGoodsReportRecordActivity records = open(YearGoodsReportRecordActivity.class, null);
        View lines = records.findViewById(R.id.lv_moon_product_record);
        // Two records are listed before the delete.
        assertEquals(2, rows(lines).size());
        click(row(lines, 0), R.id.btn_delete);
        last("HDStoreApp.Service.DelHolidayBHOrderPre");
        // Still two after the reload; a reload that appended rows instead of replacing them would
        // show four.
        assertEquals(2, rows(lines).size());
    }
}
