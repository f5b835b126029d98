/*
 * Drives the daily low-price report screen and the extra-low-price screen under Robolectric, using
 * the server that Reporting starts once per class and the session it opens before each test. The
 * first test types quantities into a list row and checks the toast for an empty field and the save
 * request body. It then opens the extra-low screen and checks the requested issue, the totals line
 * and the package list. The second test checks that a product name holding a double quote reaches
 * the search request as one intact JSON string value.
 */
package com.taldalin.app.shopkeeper.reporting;

import android.view.View;

import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.DailyLowPriceBaoHuoActivity;
import com.taldalin.app.shopkeeper.activity.dayday.ui.DayDayLowPriceActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.taldalin.app.shopkeeper.reporting.Reporting.*;
import static org.junit.Assert.*;

/** Daily low price ("天天低价") and extra-low price ("天天超低价": single items and combinations with totals). */
@RunWith(RobolectricTestRunner.class)
public class DailyLowPriceTest {
    @BeforeClass
    public static void server() {
        Reporting.server();
    }

    @Before
    public void signedIn() {
        session();
    }

    @Test
    public void lowPriceReportAndExtraLowTotals() {
        DailyLowPriceBaoHuoActivity a = open(DailyLowPriceBaoHuoActivity.class, null);
        View list = a.findViewById(R.id.lv_daily_specials_baohuo);
        assertTrue(texts(row(list, 0)).contains("ProductNameS1"));
        View line = row(list, 1);
        assertTrue(texts(line).contains("ProductNameS2"));
        // An empty field gets the zero-quantity message here, not a separate empty-quantity one.
        type(line, R.id.value_item_daily_specials_baohuo, "");
        click(line, R.id.btn_item_daily_specials_baohuo);
        assertEquals("报货数量不能为0", toast());
        type(line, R.id.value_item_daily_specials_baohuo, "6");
        click(line, R.id.btn_item_daily_specials_baohuo);
        // The fragment fixes the key order, productCode before productNum, and requires the count
        // as a bare number (6), not a quoted string.
        assertTrue(last("ShopApp.Service.SelCheapGift_BySave_APPV2").contains("\"productCode\":\"PRO102\",\"productNum\":6"));

        DayDayLowPriceActivity extra = open(DayDayLowPriceActivity.class, null);
        assertTrue(last("HDStoreApp.Service.GetDailyDealsBHTotal").contains("\"Issue\":\"Issue1\""));
        String shown = texts(extra);
        // The expected text assumes texts joins adjacent labels with "|", so these four labels
        // must stay next to each other and in this order on the screen.
        assertTrue(shown, shown.contains("已报数量: 11|报货金额: 12.5|本档期建议报货量: 1|优惠金额: 12.5"));
        last("HDStoreApp.Service.PackageBHTotal");
        View packages = extra.findViewById(R.id.package_baohuo_back_lv);
        assertTrue(texts(row(packages, 0)).contains("PackageName1"));
        assertTrue(texts(row(packages, 1)).contains("PackageName2"));
    }

    @Test
    public void searchByNameWithQuote() throws Exception {
        DailyLowPriceBaoHuoActivity a = open(DailyLowPriceBaoHuoActivity.class, null);
        View screen = a.getWindow().getDecorView();
        type(screen, R.id.edt_saoMiao_daily_specials_baohuo, "12\"比萨");
        click(screen, R.id.btn_souSuo_daily_specials_baohuo);
        String biz = last("HDStoreApp.Service.GetDailyDealsProduct");
        // The body is parsed as JSON and ProductName is read back unchanged. An unescaped quote
        // would break the parse and throw, and the throws clause lets that exception fail the
        // test.
        assertEquals("12\"比萨", new org.json.JSONObject(biz).getString("ProductName"));
    }
}
