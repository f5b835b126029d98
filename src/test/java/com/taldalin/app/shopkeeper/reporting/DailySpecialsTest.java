/*
 * Exercises the daily specials report screen, its record screens and its gift records against the
 * shared server and session from Reporting. The main test follows loading, validation and
 * reporting on one row, then the exact save body, a record delete and the gift list. One test
 * edits the activity's private product list by reflection so a row has no reported count and no
 * picture, redraws it, and opens its detail dialog. The last two tests check a quoted name search,
 * through a Reporting helper, and a one-day date filter on the supersize records.
 */
package com.taldalin.app.shopkeeper.reporting;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.DailySpecialsBaoHuoActivity;
import com.taldalin.app.shopkeeper.activity.DailySpecialsBaoHuoRecordActivity;
import com.taldalin.app.shopkeeper.activity.DailySpecialsGiftBaoHuoRecordActivity;
import com.taldalin.app.shopkeeper.activity.DailySpecialsSupersizeBaoHuoRecordActivity;
import com.taldalin.app.shopkeeper.bean.GetDailyDealsProductBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.taldalin.app.shopkeeper.reporting.Reporting.*;
import static org.junit.Assert.*;

/** Daily specials ("每日特价"): deals with stock and reported counts, report, records with delete, gift records. */
@RunWith(RobolectricTestRunner.class)
public class DailySpecialsTest {
    @BeforeClass
    public static void server() {
        Reporting.server();
    }

    @Before
    public void signedIn() {
        session();
    }

    @Test
    public void dealsReportRecordsAndGifts() {
        DailySpecialsBaoHuoActivity a = open(DailySpecialsBaoHuoActivity.class, null);
        last("ShopApp.Service.GetCheapPromotionProductTypeInfo_APP");
        // The record query names the loaded products' codes joined by commas, so it can only be
        // sent after the product list arrives; the two codes match the two rows checked below.
        assertTrue(last("HDStoreApp.Service.GetCheapOrderRecordInfo").contains("\"ProductList\":\"PRO101,PRO102\""));
        View list = a.findViewById(R.id.lv_daily_specials_baohuo);
        String first = texts(row(list, 0));
        // The first row must show both its name and the figure 30.
        assertTrue(first, first.contains("ProductNameS1") && first.contains("30"));
        assertTrue(texts(row(list, 1)).contains("ProductNameS2"));

        View line = row(list, 0);
        type(line, R.id.value_item_daily_specials_baohuo, "0");
        click(line, R.id.btn_item_daily_specials_baohuo);
        assertEquals("报货数量不能为0", toast());
        type(line, R.id.value_item_daily_specials_baohuo, "5");
        click(line, R.id.btn_item_daily_specials_baohuo);
        // Exact equality pins the whole body: the field order, the numeric productNum, and the
        // issue, shop code and user id taken from the session. Any added or reordered field fails
        // this line.
        assertEquals("{\"issue\":\"Issue1\",\"shopCode\":\"S001\",\"productCode\":\"PRO101\",\"productNum\":5,\"userId\":\"APP_13800000001\"}",
                last("ShopApp.Service.SelCheapGift_BySave_APPV2"));

        DailySpecialsBaoHuoRecordActivity records = open(DailySpecialsBaoHuoRecordActivity.class, null);
        View lines = records.findViewById(R.id.lv_daily_specials_baohuo_record);
        assertTrue(texts(row(lines, 0)).contains("PRO101"));
        assertTrue(texts(row(lines, 1)).contains("PRO102"));
        // Deleting the first record sends that record's id, ID101, not its product code.
        click(row(lines, 0), R.id.btn_delete);
        assertTrue(last("ShopApp.Service.SelShopIssueDel").contains("ID101"));

        DailySpecialsGiftBaoHuoRecordActivity gifts = open(DailySpecialsGiftBaoHuoRecordActivity.class, null);
        last("ShopApp.Service.SelCheapGift_ByShop_APP");
        String gift = texts(row(gifts.findViewById(R.id.ListView), 0));
        assertTrue(gift, gift.contains("ProductNames1") && gift.contains("PremiumsProductNamer1"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void productNeverReportedWithoutPictureDrawsAndOpensDetail() throws Exception {
        DailySpecialsBaoHuoActivity a = open(DailySpecialsBaoHuoActivity.class, null);
        // The field is read by its name, mData, so renaming it in the activity breaks this test at
        // runtime rather than at compile time.
        java.lang.reflect.Field f = DailySpecialsBaoHuoActivity.class.getDeclaredField("mData");
        f.setAccessible(true);
        GetDailyDealsProductBean.DataBean.RowsBean p = ((java.util.List<GetDailyDealsProductBean.DataBean.RowsBean>) f.get(a)).get(0);
        // A null count stands for a product that has never been reported; the row must still draw
        // with it.
        p.setNumber(null);
        p.setThumbnailAddress("");
        ListView list = (ListView) a.findViewById(R.id.lv_daily_specials_baohuo);
        ((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
        View line = row(list, 0);
        assertTrue(texts(line).contains("ProductNameS1"));
        click(line, R.id.detail_item_daily_specials_baohuo);
        TextView sum = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textView_BHmoenySum);
        // With no count, the detail dialog's amount falls back to zero and is shown with two
        // decimals.
        assertEquals("0.00", sum.getText().toString());
    }

    @Test
    public void recordsSearchByNameWithQuote() throws Exception {
        // The helper gets the screen, its search field and button, the search service, the key
        // requestParam that wraps the parameters, and the field productNameS that should carry the
        // quoted name.
        Reporting.searchesByNameWithQuote(open(DailySpecialsBaoHuoRecordActivity.class, null), R.id.tv_saomiao_daily_specials_baohuo_record,
                R.id.btn_daily_specials_baohuo_record, "ShopApp.Service.SelShopIssueCart_byCode_APP", "requestParam", "productNameS");
    }

    /** A one-day creation range in the supersize records filter asks for that day only. */
    @Test
    public void supersizeRecordsFilterOneDay() throws Exception {
        DailySpecialsSupersizeBaoHuoRecordActivity a = open(DailySpecialsSupersizeBaoHuoRecordActivity.class, null);
        click(a.getWindow().getDecorView(), R.id.tv_shaixuan_daily_specials_supersize_baohuo_record);
        View filter = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Both pickers are confirmed without changing the date, so begin and end land on the same
        // day; the next assertion checks this.
        click(filter, R.id.tv_CarateTimeBegin_dialog);
        confirm();
        click(filter, R.id.tv_CarateTimeEnd_dialog);
        confirm();
        String day = ((TextView) filter.findViewById(R.id.tv_CarateTimeBegin_dialog)).getText().toString();
        assertEquals(day, ((TextView) filter.findViewById(R.id.tv_CarateTimeEnd_dialog)).getText().toString());
        click(filter, R.id.btn_shaixuan_dialog);
        // The parameters travel as a JSON string inside the requestParam field, so the body is
        // parsed twice.
        org.json.JSONObject sent = new org.json.JSONObject(new org.json.JSONObject(last("ShopApp.Service.SelShopIssueCart_byCode_APP")).getString("requestParam"));
        // One picked day is widened to the range from its first millisecond to its last
        // (00:00:00.000 to 23:59:59.999).
        assertEquals(day + " 00:00:00.000", sent.getString("carateTimeBegin"));
        assertEquals(day + " 23:59:59.999", sent.getString("carateTimeEnd"));
    }
}
