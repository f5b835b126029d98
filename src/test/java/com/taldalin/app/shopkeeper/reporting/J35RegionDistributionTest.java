package com.taldalin.app.shopkeeper.reporting;

import android.view.View;

import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.QuYuZhiPeiActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.taldalin.app.shopkeeper.reporting.Reporting.*;
import static org.junit.Assert.*;

/** J35 region direct distribution ("区域直配"): categories, vendor goods with stock, add to the cart. */
@RunWith(RobolectricTestRunner.class)
public class J35RegionDistributionTest {
    @BeforeClass
    public static void server() {
        Reporting.server();
    }

    @Before
    public void signedIn() {
        session();
    }

    @Test
    public void goodsAndCart() {
        QuYuZhiPeiActivity a = open(QuYuZhiPeiActivity.class, null);
        assertTrue(last("HDStoreApp.Service.StoreAllocationShoppingGoodsList").contains("\"StoreCode\":\"S001\""));
        assertEquals("全部(11)|", texts(row(a.findViewById(R.id.ListView_class), 0)));
        View list = a.findViewById(R.id.RecyclerView);
        View line = row(list, 0);
        String shown = texts(line);
        assertTrue(shown, shown.contains("GoodsName1 (GOO101)") && shown.contains("VendorName1") && shown.contains("30.0"));

        click(line, R.id.btn_addCart);
        assertTrue(last("HDStoreApp.Service.StoreAllocationGetAreaVendor").length() > 0);
        assertEquals("GoodsName1 添加购物车成功!", toast());
    }
}
