/*
 * Covers package reporting under Robolectric: the package list with its report button and detail
 * link, the detail screens opened from an intent that pkg builds, the record list, and the daily
 * package list with its filter, pull-to-refresh and load-more. Tests check the rows shown, the
 * last request sent to a service and the toast texts for refused or failed actions. One test
 * checks that a typed count stays with its package when a row view is reused. The last test writes
 * storeCode S003 to the mdj preferences before the screen opens; its refresh then ends with a
 * no-package toast while the shown rows stay.
 */
package com.taldalin.app.shopkeeper.reporting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.PackageBaoHuoActivity;
import com.taldalin.app.shopkeeper.activity.PackageBaoHuoDetailActivity;
import com.taldalin.app.shopkeeper.activity.PackageBaoHuoDetailHavePromtionActivity;
import com.taldalin.app.shopkeeper.activity.PackageBaoHuoRecordActivity;
import com.taldalin.app.shopkeeper.activity.PackageBaoHuoRecordDetailActivity;
import com.taldalin.app.shopkeeper.activity.PackageDailyBaoHuoActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.taldalin.app.shopkeeper.reporting.Reporting.*;
import static org.junit.Assert.*;

/** Package report ("套餐报货") and daily package ("天天套餐"): packages, report, detail with goods, records. */
@RunWith(RobolectricTestRunner.class)
public class PackageReportTest {
    /**
     * Runs once for the class; session() then runs before each test.
     */
    @BeforeClass
    public static void server() {
        Reporting.server();
    }

    @Before
    public void signedIn() {
        session();
    }

    @Test
    public void packagesReportDetailAndRecords() {
        PackageBaoHuoActivity a = open(PackageBaoHuoActivity.class, null);
        View list = a.findViewById(R.id.package_baohuo_back_lv);
        assertTrue(texts(row(list, 1)).contains("PackageName2"));
        View line = row(list, 0);
        assertTrue(texts(line).contains("PackageName1"));
        // A typed 0 is refused with a toast instead of being reported.
        type(line, R.id.item_package_baohuo_edittext, "0");
        click(line, R.id.item_package_baohuo_btn_report);
        assertEquals("报货数量不能为0", toast());
        type(line, R.id.item_package_baohuo_edittext, "2");
        click(line, R.id.item_package_baohuo_btn_report);
        // A report of 2 on row 0 must send package PAC101 to the package cart.
        assertTrue(last("ShopApp.Service.AddPackageShopCart").contains("PAC101"));

        // Tapping the row body starts the detail screen, and follow(a) yields the activity that
        // tap started.
        click(row(list, 0), R.id.item_ll_package_baohuo);
        Activity detail = follow(a);
        assertTrue(detail instanceof PackageBaoHuoDetailActivity);
        assertTrue(last("ShopApp.Service.SearchPackageProd").contains("PAC101"));
        View goods = detail.findViewById(R.id.package_baohuo_detail_lv);
        // At least 2 goods rows, so the check holds however many goods the detail list gets past
        // two.
        assertTrue(rows(goods).size() >= 2);

        PackageBaoHuoRecordActivity records = open(PackageBaoHuoRecordActivity.class, null);
        last("ShopApp.Service.SelPackageCart_ByCode_Extra");
        assertTrue(rows(records.findViewById(R.id.package_baohuo_record_lv)).size() >= 2);

        // The daily package screen reuses the package list's view id, and its first row shows the
        // first package.
        PackageDailyBaoHuoActivity daily = open(PackageDailyBaoHuoActivity.class, null);
        assertTrue(texts(row(daily.findViewById(R.id.package_baohuo_back_lv), 0)).contains("PackageName1"));
    }

    @Test
    public void typedCountStaysOnItsPackageOnly() {
        PackageBaoHuoActivity a = open(PackageBaoHuoActivity.class, null);
        ListView list = (ListView) a.findViewById(R.id.package_baohuo_back_lv);
        // Types 2 on row 0 without reporting, then rebinds, to show the typed text is kept for
        // that package.
        type(row(list, 0), R.id.item_package_baohuo_edittext, "2");
        ((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
        View line = row(list, 0);
        assertEquals("2", ((TextView) line.findViewById(R.id.item_package_baohuo_edittext)).getText().toString());
        // Passing row 0's view as convertView for position 1 mimics a scroll that recycles it;
        // package 2 must show its own name and an empty count, so the typed 2 did not carry over.
        View reused = list.getAdapter().getView(1, line, list);
        assertTrue(texts(reused).contains("PackageName2"));
        assertEquals("", ((TextView) reused.findViewById(R.id.item_package_baohuo_edittext)).getText().toString());
    }

    private static Intent pkg(Class<? extends Activity> c) {
        // The extras describe PAC101 with a fee of 100.0 and issue Issue1; PackageUnit alone goes
        // in as an int, the rest as strings.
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
        // The trailing comma pins number as the bare integer 12, ruling out 120 or a quoted value.
        assertTrue(sent, sent.contains("\"number\":12,"));
    }

    @Test
    public void detailKeepsFeeAndShowsTypedQuantity() {
        PackageBaoHuoDetailActivity a = open(PackageBaoHuoDetailActivity.class, pkg(PackageBaoHuoDetailActivity.class));
        type(a.getWindow().getDecorView(), R.id.package_baohuo_detail_tv_edittext, "12");
        click(a.getWindow().getDecorView(), R.id.package_baohuo_detail_btn_report);
        assertTrue(last("ShopApp.Service.AddPackageShopCart").contains("\"number\":12,"));
        // After the report the fee label still shows 100.0 from the intent, and the reported-count
        // label shows 12.
        assertEquals("组合费用: 100.0", ((TextView) a.findViewById(R.id.package_baohuo_detail_tv_package_sum_price)).getText().toString());
        assertEquals("12", ((TextView) a.findViewById(R.id.package_baohuo_detail_tv_hava_report_number)).getText().toString());
    }

    @Test
    public void failedFilterEmptiesShownGoods() {
        // Opens the promotion detail for packageid CAR101, whose goods list starts with two rows.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PackageBaoHuoDetailHavePromtionActivity.class).putExtra("packageid", "CAR101");
        PackageBaoHuoDetailHavePromtionActivity a = open(PackageBaoHuoDetailHavePromtionActivity.class, i);
        View goods = a.findViewById(R.id.package_baohuo_have_promtion_detail_lv);
        assertEquals(2, rows(goods).size());
        click(a.getWindow().getDecorView(), R.id.package_baohuo_have_promtion_detail_tv_shaixuan);
        // A name the filter cannot match brings an error toast, and the list must drop to zero
        // rows rather than keep the earlier two.
        type(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.et_name, "无此商品");
        confirm();
        assertEquals("1,  未找到该商品", toast());
        assertEquals(0, rows(goods).size());
    }

    @Test
    public void failedRefreshKeepsTheShownPackagesForLoadMore() throws Exception {
        // commit() writes synchronously, so the store code is stored before the activity opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("mdj", Context.MODE_PRIVATE).edit().putString("storeCode", "S003").commit();
        PackageDailyBaoHuoActivity daily = open(PackageDailyBaoHuoActivity.class, null);
        click(daily.getWindow().getDecorView(), R.id.package_baohuo_back_tv_shaixuan);
        type(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.style_package_dialog_goods_name, "PackageName1");
        confirm();
        View list = daily.findViewById(R.id.package_baohuo_back_lv);
        assertEquals(2, rows(list).size());
        TwinklingRefreshLayout layout = (TwinklingRefreshLayout) daily.findViewById(R.id.package_baohuo_back_refresh);
        // pull(layout) supplies the layout's refresh listener, called directly as a pull down
        // would call it.
        pull(layout).onRefresh(layout);
        settle();
        assertEquals("1  暂无套餐", toast());
        // The request count after the failed refresh is the baseline the load-more step is
        // measured against.
        int asked = calls("ShopApp.Service.APP_GetPackageByShop").size();
        // 2 packages is a short page, so a pull up asks for nothing more
        pull(layout).onLoadMore(layout);
        settle();
        // No new request goes out and the two rows stay, so the failed refresh did not clear the
        // list either.
        assertEquals(asked, calls("ShopApp.Service.APP_GetPackageByShop").size());
        assertEquals(2, rows(list).size());
    }
}
