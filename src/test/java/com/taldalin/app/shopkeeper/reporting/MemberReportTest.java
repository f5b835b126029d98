/*
 * Drives the member-report screens under Robolectric: the promotion goods list with its
 * add-to-cart button, the cart, and the records list with its delete button. Each test opens a
 * screen with open, works on list rows through the static Reporting helpers, and checks what the
 * rows show or the last request recorded for a named service. Reporting.server() runs once for the
 * class and session() before each test, so every test starts from the same setup. Other tests
 * cover the sort dialog, a product with an empty picture address, the second issue tab and a cart
 * search.
 */
package com.taldalin.app.shopkeeper.reporting;

import android.view.View;

import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.Member.MemberBaoHuoActivity;
import com.taldalin.app.shopkeeper.activity.Member.MemberReserveActivity;
import com.taldalin.app.shopkeeper.activity.MemberBaoHuoBaoHuoRecordActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.taldalin.app.shopkeeper.reporting.Reporting.*;
import static org.junit.Assert.*;

/** Member report ("会员报货"): member-promotion goods with stock, add to cart, cart and records with delete. */
@RunWith(RobolectricTestRunner.class)
public class MemberReportTest {
    /**
     * Runs once before any test in the class, ahead of the per-test session() below.
     */
    @BeforeClass
    public static void server() {
        Reporting.server();
    }

    /**
     * Runs before every test, so no test depends on the session state another left behind.
     */
    @Before
    public void signedIn() {
        session();
    }

    @Test
    public void memberGoodsAddCartAndRecords() {
        MemberBaoHuoActivity a = open(MemberBaoHuoActivity.class, null);
        // The list request must hold the member-report class and Issue1 side by side in this key
        // order, since the check is one unbroken substring.
        assertTrue(last("HDStoreApp.Service.GetSearchPromotionProduct").contains("\"CLS\":\"会员报货\",\"QiHao\":\"Issue1\""));
        View list = a.findViewById(R.id.lv_promotion);
        String first = texts(row(list, 0));
        // The row text is the failure message; row 0 must show the first product and a stock of
        // 30.0.
        assertTrue(first, first.contains("ProductName1") && first.contains("当前库存 30.0"));
        assertTrue(texts(row(list, 1)).contains("ProductName2"));

        View line = row(list, 0);
        // A count of 0 is refused with a toast instead of being added.
        type(line, R.id.edt_value_promotion, "0");
        click(line, R.id.btn_baohuo_promotion);
        assertEquals("报货数量不能为0", toast());
        type(line, R.id.edt_value_promotion, "2");
        click(line, R.id.btn_baohuo_promotion);
        // With 2 typed, the add-to-cart request must name product PRO101 and issue Issue1.
        String sent = last("ShopApp.Service.AddPromotionCart");
        assertTrue(sent, sent.contains("PRO101") && sent.contains("Issue1"));

        MemberReserveActivity cart = open(MemberReserveActivity.class, null);
        View lines = cart.findViewById(R.id.lv_promotion_reserve);
        assertTrue(texts(row(lines, 0)).contains("ProductName1"));
        assertTrue(texts(row(lines, 1)).contains("ProductName2"));

        MemberBaoHuoBaoHuoRecordActivity records = open(MemberBaoHuoBaoHuoRecordActivity.class, null);
        View rows = records.findViewById(R.id.lv_baohuo_record);
        assertTrue(texts(row(rows, 1)).contains("ProductNameS2"));
        // Deleting record row 0 must send its ID, ID101, to DelShopCart.
        click(row(rows, 0), R.id.btn_shanchu_item_baohuo_record);
        assertTrue(last("HDStoreApp.Service.DelShopCart").contains("ID101"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void productWithoutPictureDrawsItsRow() throws Exception {
        MemberBaoHuoActivity a = open(MemberBaoHuoActivity.class, null);
        // Reflection reaches the private mData list to blank the first product's picture address,
        // a state no tap can reach.
        java.lang.reflect.Field f = MemberBaoHuoActivity.class.getDeclaredField("mData");
        f.setAccessible(true);
        Object p = ((java.util.List<Object>) f.get(a)).get(0);
        java.lang.reflect.Field t = p.getClass().getDeclaredField("ThumbnailAddress");
        t.setAccessible(true);
        // An empty address, not null, is the case tested: the row must still bind and show the
        // product name.
        t.set(p, "");
        android.widget.ListView list = (android.widget.ListView) a.findViewById(R.id.lv_promotion);
        ((android.widget.BaseAdapter) list.getAdapter()).notifyDataSetChanged();
        assertTrue(texts(row(list, 0)).contains("ProductName1"));
    }

    @Test
    public void inventorySortFollowsTheChosenOrder() {
        MemberBaoHuoActivity a = open(MemberBaoHuoActivity.class, null);
        View list = a.findViewById(R.id.lv_promotion);
        assertTrue(texts(row(list, 0)).contains("当前库存 30.0"));
        // The filter label opens a dialog whose inventory entry puts the 40.0-stock product first.
        click(a.getWindow().getDecorView(), R.id.tv_shaixuan_promotion);
        // This dialog view is reused for the second toggle below, so the test holds only if the
        // filter shows the same dialog again.
        View dialog = ((android.app.Dialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getWindow().getDecorView();
        click(dialog, R.id.ll_Inventory_Promotion);
        assertTrue(texts(row(list, 0)).contains("当前库存 40.0"));
        click(a.getWindow().getDecorView(), R.id.tv_shaixuan_promotion);
        // A second tap on the same entry flips the order back, so the 30.0-stock product leads
        // again.
        click(dialog, R.id.ll_Inventory_Promotion);
        assertTrue(texts(row(list, 0)).contains("当前库存 30.0"));
    }

    /** The filter dialog's store-month-sales header asks the server to sort by that column. */
    @Test
    public void storeMonthSalesHeaderSortsByStoreMonthSales() {
        MemberBaoHuoActivity a = open(MemberBaoHuoActivity.class, null);
        click(a.getWindow().getDecorView(), R.id.tv_shaixuan_promotion);
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.ll_StoreMonthSales_Promotion);
        String sent = last("HDStoreApp.Service.GetSearchPromotionProduct");
        assertTrue(sent, sent.contains("\"SortName\":\"StoreMonthSales\",\"SortOrder\":\"DESC\""));
    }

    @Test
    public void secondIssueTabLoadsItsGoods() {
        MemberBaoHuoActivity a = open(MemberBaoHuoActivity.class, null);
        // Hands the shared check a tab key, the service to watch and the text that service's last
        // request must hold.
        Reporting.secondIssueTabLoadsItsGoods(a, "Isforecast2Issue2", "HDStoreApp.Service.GetSearchPromotionProduct", "\"QiHao\":\"Issue2\"");
    }

    @Test
    public void cartSearchByNameWithQuote() throws Exception {
        // The cart screen's search box and button are passed with the cart service and the request
        // field the shared check reads.
        Reporting.searchesByNameWithQuote(open(MemberReserveActivity.class, null), R.id.edt_saomiao_promotion_reserve,
                R.id.btn_sousuo_promotion_reserve, "ShopApp.Service.GetPromotionCart", "requestParams", "ProductNameS");
    }
}
