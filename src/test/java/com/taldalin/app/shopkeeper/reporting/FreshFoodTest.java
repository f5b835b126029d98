package com.taldalin.app.shopkeeper.reporting;

import android.view.View;

import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.FreshFoodBaoHuoActivity;
import com.taldalin.app.shopkeeper.activity.FreshFoodDiscountActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.taldalin.app.shopkeeper.reporting.Reporting.*;
import static org.junit.Assert.*;

/** Fresh food report ("鲜食报货"): classes, goods, the over-large limit, report; discount sign-up. */
@RunWith(RobolectricTestRunner.class)
public class FreshFoodTest {
    @BeforeClass
    public static void server() {
        Reporting.server();
    }

    @Before
    public void signedIn() {
        session();
    }

    @Test
    public void goodsLimitReportAndDiscountSignUp() {
        FreshFoodBaoHuoActivity a = open(FreshFoodBaoHuoActivity.class, null);
        last("FreshDeli/GetFreshDeliClass");
        assertTrue(last("FreshDeli/SearchFreshDeliProduct").contains("\"PageSize\":36"));
        View list = a.findViewById(R.id.ListView);
        assertTrue(texts(row(list, 1)).contains("ProductName2"));
        View line = row(list, 0);
        assertTrue(texts(line).contains("ProductName1"));

        // 240 x 12.5 = 3000: over the amount a store may report here
        type(line, R.id.value_item_frozen_bread_baohuo, "240");
        click(line, R.id.btn_item_frozen_bread_baohuo);
        assertEquals("报货失败，请核对报货数量，如需超大量报货请到智能经营平台进行报货", toast());
        assertTrue(calls("ShopCart/BatchAddShopCart").isEmpty());
        type(line, R.id.value_item_frozen_bread_baohuo, "5");
        click(line, R.id.btn_item_frozen_bread_baohuo);
        assertTrue(last("ShopCart/BatchAddShopCart").contains("{\"GoodCode\":\"PRO101\",\"ReportNum\":5}"));

        FreshFoodDiscountActivity d = open(FreshFoodDiscountActivity.class, null);
        View promos = d.findViewById(R.id.rlv);
        assertTrue(texts(row(promos, 0).findViewById(R.id.ll_alive)).contains("PromosName1"));
        // OperateId 1 (the first) is signed up already; the second can sign up
        click(row(promos, 1), R.id.btn_apply);
        confirm();
        assertTrue(last("LengXian/AddPromosSignUp").contains("ORD102"));
    }

    /** A promotion whose poster has no address (the stand-in's ImgUrl is empty): the tap closes the opening dialog and says so. */
    @Test
    public void posterWithoutAddressClosesItsDialog() {
        FreshFoodDiscountActivity d = open(FreshFoodDiscountActivity.class, null);
        click(row(d.findViewById(R.id.rlv), 0), R.id.iv);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("图片打开失败", toast());
    }
}
