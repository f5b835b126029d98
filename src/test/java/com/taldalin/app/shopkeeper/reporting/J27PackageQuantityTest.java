package com.taldalin.app.shopkeeper.reporting;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.PackageBaoHuoDetailActivity;
import com.taldalin.app.shopkeeper.activity.PackageBaoHuoRecordDetailActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.taldalin.app.shopkeeper.reporting.Reporting.*;
import static org.junit.Assert.*;

/** J27 package report: a quantity typed by hand (no plus or minus) is the one reported and shown. */
@RunWith(RobolectricTestRunner.class)
public class J27PackageQuantityTest {
    @BeforeClass
    public static void server() {
        Reporting.server();
    }

    @Before
    public void signedIn() {
        session();
    }

    private static Intent pkg(Class<? extends Activity> c) {
        return new Intent(RuntimeEnvironment.getApplication(), c).putExtra("PackageNo", "PAC101")
                .putExtra("PackageName", "PackageName1").putExtra("GoodsAmount", "100.0")
                .putExtra("PackageUnit", 6).putExtra("QiHao", "Issue1");
    }

    @Test
    public void recordDetailReportsTypedQuantity() {
        PackageBaoHuoRecordDetailActivity a = open(PackageBaoHuoRecordDetailActivity.class, pkg(PackageBaoHuoRecordDetailActivity.class));
        type(a.getWindow().getDecorView(), R.id.package_baohuo_detail_tv_edittext, "12");
        click(a.getWindow().getDecorView(), R.id.package_baohuo_detail_btn_report);
        String sent = last("ShopApp.Service.AddPackageShopCart");
        assertTrue(sent, sent.contains("\"number\":12,"));
    }

    @Test
    public void detailKeepsFeeAndShowsTypedQuantity() {
        PackageBaoHuoDetailActivity a = open(PackageBaoHuoDetailActivity.class, pkg(PackageBaoHuoDetailActivity.class));
        type(a.getWindow().getDecorView(), R.id.package_baohuo_detail_tv_edittext, "12");
        click(a.getWindow().getDecorView(), R.id.package_baohuo_detail_btn_report);
        assertTrue(last("ShopApp.Service.AddPackageShopCart").contains("\"number\":12,"));
        assertEquals("组合费用: 100.0", ((TextView) a.findViewById(R.id.package_baohuo_detail_tv_package_sum_price)).getText().toString());
        assertEquals("12", ((TextView) a.findViewById(R.id.package_baohuo_detail_tv_hava_report_number)).getText().toString());
    }
}
