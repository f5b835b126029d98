/*
 * Tests the half-month promotion report screen and its reserve cart against the shared server and
 * session from Reporting. Goods are loaded for the first issue shown. Zero and empty quantities
 * are refused with different messages, and a valid one is added to the cart, after which the cart
 * count for that product is queried. The reserve test deletes an entry after confirming and checks
 * the cart is loaded again. Further tests cover the filter dialog's local stock sort, its
 * server-side monthly sales sort, and loading goods for the second issue tab through a Reporting
 * helper.
 */
package com.taldalin.app.shopkeeper.reporting;

import android.view.View;

import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.PromotionBaoHuoActivity;
import com.taldalin.app.shopkeeper.activity.PromotionReserveActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.taldalin.app.shopkeeper.reporting.Reporting.*;
import static org.junit.Assert.*;

/** Half-month promotion report ("半月档报货"): issues, goods of the first issue, add to cart, reserve cart with delete. */
@RunWith(RobolectricTestRunner.class)
public class HalfMonthPromotionTest {
    @BeforeClass
    public static void server() {
        Reporting.server();
    }

    @Before
    public void signedIn() {
        session();
    }

    @Test
    public void issueGoodsAddAndReserveDelete() {
        PromotionBaoHuoActivity a = open(PromotionBaoHuoActivity.class, null);
        assertTrue(texts(a).contains("2024-05上"));
        // The goods request names the issue shown first, nested as an escaped string inside the
        // body.
        assertTrue(last("ShopApp.Service.GetPromotionProduct").contains("QiHao:\\\"2024-05上\\\""));
        View list = a.findViewById(R.id.lv_promotion);
        assertTrue(texts(row(list, 0)).contains("ProductName1"));
        assertTrue(texts(row(list, 1)).contains("ProductName2"));

        View line = row(list, 0);
        type(line, R.id.edt_value_promotion, "0");
        click(line, R.id.btn_baohuo_promotion);
        assertEquals("报货数量不能为0", toast());
        type(line, R.id.edt_value_promotion, "");
        click(line, R.id.btn_baohuo_promotion);
        // Empty input has its own message, separate from zero, and neither sends a cart request.
        assertEquals("报货数量不能为空！", toast());
        assertTrue(calls("ShopApp.Service.AddPromotionCart").isEmpty());

        type(line, R.id.edt_value_promotion, "4");
        click(line, R.id.btn_baohuo_promotion);
        String sent = last("ShopApp.Service.AddPromotionCart");
        // For this first issue the cart body carries Isforecast as "0", along with the issue and
        // the product code.
        assertTrue(sent, sent.contains("QiHao:\\\"2024-05上\\\"") && sent.contains("PRO101") && sent.contains("Isforecast:\\\"0\\\""));
        // A successful add is followed by a cart-count query for the same product.
        assertTrue(last("HDStoreApp.Service.BatchQuery_ShopCartNumber").contains("PRO101"));

        PromotionReserveActivity reserve = open(PromotionReserveActivity.class, null);
        View lines = reserve.findViewById(R.id.lv_promotion_reserve);
        assertTrue(texts(row(lines, 0)).contains("ProductName1"));
        assertTrue(texts(row(lines, 1)).contains("ProductName2"));
        click(row(lines, 0), R.id.btn_shanchu_item_promotion_reserve_baohuo);
        // The delete is sent only after the confirmation dialog is accepted.
        confirm();
        assertTrue(last("ShopApp.Service.DelPromotionCart").contains("ID101"));
        // Two cart loads: the initial one and the reload after the delete.
        assertEquals(2, calls("ShopApp.Service.GetPromotionCart").size());
    }

    /** The filter dialog's inventory sort, tapped once (descending), lists the larger stock first. */
    @Test
    public void inventoryDescendingListsLargestStockFirst() {
        PromotionBaoHuoActivity a = open(PromotionBaoHuoActivity.class, null);
        click(a.getWindow().getDecorView(), R.id.tv_shaixuan_promotion);
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.ll_Inventory_Promotion);
        // One tap sorts by stock in descending order on the device, so the product with more
        // stock, ProductName2, moves to the top.
        assertTrue(texts(row(a.findViewById(R.id.lv_promotion), 0)).contains("ProductName2"));
    }

    /** The filter dialog's store-month-sales header asks the server to sort by that column. */
    @Test
    public void storeMonthSalesHeaderSortsByStoreMonthSales() {
        PromotionBaoHuoActivity a = open(PromotionBaoHuoActivity.class, null);
        click(a.getWindow().getDecorView(), R.id.tv_shaixuan_promotion);
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.ll_StoreMonthSales_Promotion);
        String sent = last("ShopApp.Service.GetPromotionProduct");
        // Unlike the stock sort, this header asks the server again, naming the column and DESC in
        // the request.
        assertTrue(sent, sent.contains("sortname:\\\"StoreMonthSales\\\",sortorder:\\\"DESC\\\""));
    }

    @Test
    public void secondIssueTabLoadsItsGoods() {
        PromotionBaoHuoActivity a = open(PromotionBaoHuoActivity.class, null);
        // The helper is given the second tab's label, the goods service, and the issue fragment
        // that the new request must contain.
        Reporting.secondIssueTabLoadsItsGoods(a, "(预)2024-05下", "ShopApp.Service.GetPromotionProduct", "QiHao:\\\"2024-05下\\\"");
    }
}
