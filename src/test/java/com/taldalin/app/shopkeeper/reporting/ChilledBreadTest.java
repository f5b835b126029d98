package com.taldalin.app.shopkeeper.reporting;

import android.view.View;

import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.FrozenBreadBaoHuoActivity;
import com.taldalin.app.shopkeeper.activity.FrozenBreadDiscountActivity;
import com.taldalin.app.shopkeeper.activity.FrozenBreadRecordActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.taldalin.app.shopkeeper.reporting.Reporting.*;
import static org.junit.Assert.*;

/** Chilled bread report ("冷藏面包报货"): class tree, goods with stock, current exchange mode, report, records. */
@RunWith(RobolectricTestRunner.class)
public class ChilledBreadTest {
    @BeforeClass
    public static void server() {
        Reporting.server();
    }

    @Before
    public void signedIn() {
        session();
    }

    @Test
    public void goodsReportAndRecords() {
        FrozenBreadBaoHuoActivity a = open(FrozenBreadBaoHuoActivity.class, null);
        assertTrue(last("HDStoreApp.Service.GetLengXianClass").contains("冷藏品"));
        last("HDStoreApp.Service.GetLengXianShopCurMode");
        assertTrue(last("HDStoreApp.Service.SearchLengXianProduct").contains("\\\"PageSize\\\":10"));
        View list = a.findViewById(R.id.lv_frozen_bread_baohuo);
        assertTrue(texts(row(list, 1)).contains("ProductName1"));
        View line = row(list, 2);
        assertTrue(texts(line), texts(line).contains("ProductName2") && texts(line).contains("40.0"));

        type(line, R.id.value_item_frozen_bread_baohuo, "");
        click(line, R.id.btn_item_frozen_bread_baohuo);
        assertEquals("报货数量不能为空", toast());
        type(line, R.id.value_item_frozen_bread_baohuo, "3");
        click(line, R.id.btn_item_frozen_bread_baohuo);
        assertEquals("报货数量必须为配货数量的倍数", toast());
        assertTrue(calls("HDStoreApp.Service.BatchAddShopCart").isEmpty());
        type(line, R.id.value_item_frozen_bread_baohuo, "4");
        click(line, R.id.btn_item_frozen_bread_baohuo);
        assertTrue(last("HDStoreApp.Service.BatchAddShopCart").contains("PRO102"));

        // the record picker's first entry ("报货记录") opens the records with module 1017
        FrozenBreadRecordActivity records = open(FrozenBreadRecordActivity.class,
                new android.content.Intent(a, FrozenBreadRecordActivity.class).putExtra("module", "1017"));
        assertTrue(rows(records.findViewById(R.id.lv_frozen_bread_record)).size() >= 2);
    }

    @Test
    public void noHintAtTheLimit() {
        // the total row reports 22 of a suggested 20: 1.10 is within the limits, so no hint shows
        FrozenBreadBaoHuoActivity a = open(FrozenBreadBaoHuoActivity.class, null);
        assertEquals(View.GONE, a.findViewById(R.id.tv_hint).getVisibility());
    }

    /** A promotion whose poster has no address (the stand-in's ImgUrl is empty): the tap closes the opening dialog and says so. */
    @Test
    public void posterWithoutAddressClosesItsDialog() {
        FrozenBreadDiscountActivity d = open(FrozenBreadDiscountActivity.class, null);
        click(row(d.findViewById(R.id.rlv), 0), R.id.iv);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("图片打开失败", toast());
    }
}
