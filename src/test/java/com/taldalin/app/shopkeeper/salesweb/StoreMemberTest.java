/*
 * Robolectric tests open the store member screens, either from the home tile or directly, and
 * check what they show and what they send. Each screen loads its data asynchronously, so every
 * test first waits on a condition through waitFor and only then reads the views. Figures on screen
 * are compared with fixed expected strings. The JSON bodies the app posted are read back through
 * requests(service name), which returns them in the order they were recorded. The two private
 * helpers at the end fill in the search fields and read a TextView's text.
 */
package com.taldalin.app.shopkeeper.salesweb;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.MainActivity;
import com.taldalin.app.shopkeeper.activity.VIPModuleActivity;
import com.taldalin.app.shopkeeper.activity.VIPModulePortraitActivity;
import com.taldalin.app.shopkeeper.activity.VIPModuleSalesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Store members (门店会员): the member portrait and the member sales. */
@RunWith(RobolectricTestRunner.class)
public class StoreMemberTest extends SalesWebBase {

    @Test
    public void memberPortraitAndMemberSalesFromTheTile() {
        ActivityController<MainActivity> home = openHome();
        tapTile(home.get(), "门店会员");
        // The next started intent must target VIPModuleActivity before it is opened, so a wrong
        // tile fails here rather than on a missing view.
        Intent started = nextStarted();
        assertEquals(VIPModuleActivity.class.getName(), started.getComponent().getClassName());
        VIPModuleActivity module = SalesWebBase.<VIPModuleActivity>open(started).get();

        module.findViewById(R.id.portrait_vip_module).performClick();
        // The portrait is built from the intent the module started on the click above, so the
        // click must come first or getNextStartedActivity has nothing to return.
        final Activity portrait = SalesWebBase.<VIPModulePortraitActivity>open(shadowOf(module).getNextStartedActivity()).get();
        waitFor("the member summary", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Two child rows mean the category ranking has been inflated; asserting earlier
                // would read an empty layout.
                return ((LinearLayout) portrait.findViewById(R.id.LinearLayout_vip_module_portrait)).getChildCount() == 2;
            }
        });
        assertEquals("44.0%", text(portrait, R.id.MaleRatio_vip_module_portrait));
        assertEquals("56.0%", text(portrait, R.id.FemaleRatio_vip_module_portrait));
        assertEquals("35.0%", text(portrait, R.id.After90Ratio_vip_module_portrait));
        View first = ((LinearLayout) portrait.findViewById(R.id.LinearLayout_vip_module_portrait)).getChildAt(0);
        assertEquals("TOP 1", ((TextView) first.findViewById(R.id.Ranking_vip_module_portrait)).getText().toString());
        assertEquals("乳制品", ((TextView) first.findViewById(R.id.SortName_vip_module_portrait)).getText().toString());
        // The first summary request is sent on opening with empty beginDate and endDate, since no
        // range has been chosen yet.
        assertEquals("{\"shopCode\":\"S001\",\"beginDate\":\"\",\"endDate\":\"\"}", requests("ShopApp.Service.GetShopMemberSummary").get(0));

        module.findViewById(R.id.sales_vip_module).performClick();
        final Activity sales = SalesWebBase.<VIPModuleSalesActivity>open(shadowOf(module).getNextStartedActivity()).get();
        waitFor("the member sales", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A non-empty day label is taken as the sign that the sales answer has been bound
                // to the views.
                return text(sales, R.id.SaleDay_vip_module_sales).length() > 0;
            }
        });
        // day rows in the order the code takes them: entry 2 (the average) first, then 0 and 1
        assertEquals("平均值", text(sales, R.id.SaleDay_vip_module_sales));
        assertEquals("930.0", text(sales, R.id.MemberSaleMoney0_vip_module_sales));
        assertEquals("31.0%", text(sales, R.id.MemberSaleRatio0_vip_module_sales));
        assertEquals("2024-05-01", text(sales, R.id.SaleDay1_vip_module_sales));
        assertEquals("2024-05-02", text(sales, R.id.SaleDay2_vip_module_sales));
        assertEquals("本月累计", text(sales, R.id.SaleMonth_vip_module_sales));
        assertEquals("27000.0", text(sales, R.id.MemberSaleMoney_vip_module_sales));
        assertEquals("上月", text(sales, R.id.SaleMonth_sy_vip_module_sales));
        assertEquals("环比增长", text(sales, R.id.SaleMonth_hbzz_vip_module_sales));
        // The sales request carries only the shop code, with no date range.
        assertEquals("{\"shopCode\":\"S001\"}", requests("ShopApp.Service.GetMemberSaleData").get(0));
        // the month tab shows the month panel
        sales.findViewById(R.id.ll_month_vip_module_sales).performClick();
        assertEquals(View.VISIBLE, sales.findViewById(R.id.ll_month_detail_vip_module_sales).getVisibility());
        assertEquals(View.GONE, sales.findViewById(R.id.ll_day_detail_vip_module_sales).getVisibility());
    }

    /** The portrait search checks the range: both dates given, at least one day, at most 30 days. */
    @Test
    public void portraitSearchRangeRules() {
        final Activity portrait = Robolectric.buildActivity(VIPModulePortraitActivity.class).setup().get();
        waitFor("the first summary", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waiting for the opening request pins the count at 1, so the later check proves
                // that the rejected searches sent nothing.
                return requests("ShopApp.Service.GetShopMemberSummary").size() == 1;
            }
        });
        // Each row is begin, end and the expected toast. For example, 05-10..05-01 is negative and
        // 05-10..05-10 is zero days, so both are under one day, while 04-01..05-10 spans 39 days,
        // which is over 30.
        String[][] cases = {
                {"", "2024-05-10", "开始日期或结束日期不能为空"},
                {"2024-05-10", "2024-05-01", "搜索时间范围不能小于一天"},
                {"2024-05-10", "2024-05-10", "搜索时间范围不能小于一天"},
                {"2024-04-01", "2024-05-10", "搜索时间范围最多不能超过30天"},
        };
        for (String[] c : cases) {
            search(portrait, c[0], c[1]);
            // The assertion message names the dates, so a failure shows which case broke.
            assertEquals(c[0] + ".." + c[1], c[2], ShadowToast.getTextOfLatestToast());
        }
        // None of the four rejected ranges reached the server.
        assertEquals(1, requests("ShopApp.Service.GetShopMemberSummary").size());
        // 05-01..05-10 is 9 days, which is inside 1..30, so this search is sent.
        search(portrait, "2024-05-01", "2024-05-10");
        waitFor("the searched summary", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return requests("ShopApp.Service.GetShopMemberSummary").size() == 2;
            }
        });
        // The second recorded body holds the dates typed into the fields.
        assertEquals("{\"shopCode\":\"S001\",\"beginDate\":\"2024-05-01\",\"endDate\":\"2024-05-10\"}",
                requests("ShopApp.Service.GetShopMemberSummary").get(1));
    }

    /**
     * The dates are written straight into the fields before the click, so the activity checks
     * exactly these strings.
     */
    private static void search(Activity portrait, String begin, String end) {
        ((TextView) portrait.findViewById(R.id.begTime_vip_module_portrait)).setText(begin);
        ((TextView) portrait.findViewById(R.id.endTime_vip_module_portrait)).setText(end);
        portrait.findViewById(R.id.search_vip_module_portrait).performClick();
    }

    /**
     * This throws ClassCastException if the id is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
