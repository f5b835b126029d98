/*
 * Tests goods optimisation: looking a product up by barcode on the adjustment screen, submitting a
 * one-key adjustment, and deleting price-change records. Which fields are filled decides the
 * OpMode sent: price only gives 2, limits only 3, stock only 4, stock with price 9. Limit rules
 * are checked before any request is sent. After a successful submit the filled fields are empty
 * again, which the second test relies on: each case fills only what it needs and inherits no older
 * values.
 */
package com.taldalin.app.shopkeeper.reporting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.AdjustmentActivity;
import com.taldalin.app.shopkeeper.activity.BaoHuoAdjustPriceActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.taldalin.app.shopkeeper.reporting.Reporting.*;
import static org.junit.Assert.*;

/** Goods optimisation ("商品优化"): look a product up, one-key adjust, price-change records with delete. */
@RunWith(RobolectricTestRunner.class)
public class GoodsOptimisationTest {
    @BeforeClass
    public static void server() {
        Reporting.server();
    }

    @Before
    public void signedIn() {
        session();
    }

    @Test
    public void lookUpAdjustPriceAndDeleteARecord() {
        AdjustmentActivity a = open(AdjustmentActivity.class, null);
        // Before a lookup the submit button is not on the screen; it appears only once a product
        // has been found.
        assertFalse(texts(a).contains("提交"));
        ((EditText) a.findViewById(R.id.edt_saomiao_promotion)).setText("BAR101");
        click(a.getWindow().getDecorView(), R.id.btn_adjust_promotion);
        assertTrue(texts(a).contains("提交"));
        // The barcode goes inside a non-strict object literal, with an unquoted key and a quoted
        // value.
        assertTrue(last("ShopApp.Service.GetAdjustProduct").contains("barcode:\"BAR101\""));
        assertEquals("ProductName1", ((TextView) a.findViewById(R.id.adjustment_tv_shopname)).getText().toString());

        ((EditText) a.findViewById(R.id.tzsx_value_adjust_detail)).setText("1");
        click(a.getWindow().getDecorView(), R.id.btn_tijiao_adjust_detali);
        // An upper limit of 1 is below the lower limit in effect, so the submit is refused and no
        // adjust request goes out.
        assertEquals("上限数量不能小于下限数量", toast());
        assertTrue(calls("ShopApp.Service.OneKeyAdjust").isEmpty());

        ((EditText) a.findViewById(R.id.tzsx_value_adjust_detail)).setText("");
        ((EditText) a.findViewById(R.id.tzjg_value_adjust_detail)).setText("9.9");
        click(a.getWindow().getDecorView(), R.id.btn_tijiao_adjust_detali);
        String sent = last("ShopApp.Service.OneKeyAdjust");
        // With only a price filled the mode is 2. The product code sits inside an escaped string,
        // so the inner quotes show up here as backslash-quote.
        assertTrue(sent, sent.contains("ProductCode:\\\"PRO101\\\"") && sent.contains("NewPrice:9.9") && sent.contains("OpMode:2}"));
        // The price field is emptied after a successful submit.
        assertEquals("", ((TextView) a.findViewById(R.id.tzjg_value_adjust_detail)).getText().toString());

        BaoHuoAdjustPriceActivity records = open(BaoHuoAdjustPriceActivity.class, null);
        View list = records.findViewById(R.id.lv_baohuo_adjust_price);
        assertTrue(texts(row(list, 0)).contains("ProductNameS1"));
        assertTrue(texts(row(list, 1)).contains("ProductNameS2"));
        click(row(list, 0), R.id.btn_shanchu_item_baohuo_adjust_price);
        assertTrue(last("ShopApp.Service.DelAdjustPriceRecord").contains("ID101"));
    }

    /** The upper/lower-limit rules and the adjust mode the code derives from the filled fields. */
    @Test
    public void limitRulesAndAdjustModes() {
        AdjustmentActivity a = open(AdjustmentActivity.class, null);
        ((EditText) a.findViewById(R.id.edt_saomiao_promotion)).setText("BAR101");
        click(a.getWindow().getDecorView(), R.id.btn_adjust_promotion);
        // upper minus lower (2) must be a multiple of the picking unit (2)
        ((EditText) a.findViewById(R.id.tzsx_value_adjust_detail)).setText("5");
        click(a.getWindow().getDecorView(), R.id.btn_tijiao_adjust_detali);
        assertEquals("上限数量输入有误,请重新输入", toast());
        assertTrue(calls("ShopApp.Service.OneKeyAdjust").isEmpty());
        // limits only: mode 3, the empty lower limit goes as null
        ((EditText) a.findViewById(R.id.tzsx_value_adjust_detail)).setText("8");
        click(a.getWindow().getDecorView(), R.id.btn_tijiao_adjust_detali);
        // The limits are sent as bare values, and the unfilled lower limit as a literal null.
        assertTrue(last("ShopApp.Service.OneKeyAdjust").contains("InvHiQty:8,InvLowQty:null,NewPrice:"));
        // The adjust object ends the request as a string value in an outer JSON object, hence the
        // closing "}\"}".
        assertTrue(last("ShopApp.Service.OneKeyAdjust").endsWith("OpMode:3}\"}"));
        // stock only: mode 4; stock and price: mode 9
        ((EditText) a.findViewById(R.id.tzkc_value_adjust_detail)).setText("7");
        click(a.getWindow().getDecorView(), R.id.btn_tijiao_adjust_detali);
        assertTrue(last("ShopApp.Service.OneKeyAdjust").contains("InvsQty:7,OpMode:4}"));
        ((EditText) a.findViewById(R.id.tzkc_value_adjust_detail)).setText("7");
        ((EditText) a.findViewById(R.id.tzjg_value_adjust_detail)).setText("3.5");
        click(a.getWindow().getDecorView(), R.id.btn_tijiao_adjust_detali);
        assertTrue(last("ShopApp.Service.OneKeyAdjust").contains("NewPrice:3.5,InvsQty:7,OpMode:9}"));
        // nothing filled: nothing is sent
        click(a.getWindow().getDecorView(), R.id.btn_tijiao_adjust_detali);
        // Three requests went out, for modes 3, 4 and 9. The refused upper limit of 5 and this
        // empty submit sent nothing.
        assertEquals(3, calls("ShopApp.Service.OneKeyAdjust").size());
    }
}
