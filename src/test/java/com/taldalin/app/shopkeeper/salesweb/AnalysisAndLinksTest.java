/*
 * Starts from the home screen through SalesWebBase, taps tiles by label and follows each started
 * intent into its screen, using waitFor to poll for background loads instead of sleeping. The
 * first test checks the business table's day rows and its 合计 row, the totals line, that the first
 * request uses the start-date field, and that a search sends the typed range with the shop code;
 * it then checks the fresh-food table and its totals. The second test checks which web screen each
 * link tile starts and the URL it loads once the shop and phone placeholders are filled. It also
 * checks that the mini-program tile starts no screen but still logs the tap.
 */
package com.taldalin.app.shopkeeper.salesweb;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.MainActivity;
import com.taldalin.app.shopkeeper.activity.NoCancelWebActivity;
import com.taldalin.app.shopkeeper.activity.WebViewActivity;
import com.taldalin.app.shopkeeper.activity.huadongapp.BusinessAnalysisMainActivity;
import com.taldalin.app.shopkeeper.activity.huadongapp.SalesAnalysisMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Business and fresh-food sales analysis, and contract signing, menu links, mini-program link. */
@RunWith(RobolectricTestRunner.class)
public class AnalysisAndLinksTest extends SalesWebBase {

    /** 经营分析 and 鲜食销售分析: the days of the range, the totals line and (business) the 合计 row. */
    @Test
    public void businessAndFreshFoodAnalysis() {
        // The same home controller is reused, so later tiles are tapped on the same MainActivity.
        ActivityController<MainActivity> home = openHome();
        tapTile(home.get(), "经营分析");
        Intent started = nextStarted();
        assertEquals(BusinessAnalysisMainActivity.class.getName(), started.getComponent().getClassName());
        final Activity business = open(started).get();
        final View businessTable = business.findViewById(R.id.business_analysis_smarttable);
        // The table must reach three rows: two days plus the 合计 row.
        waitFor("the business table", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tableCells(businessTable).length == 3;
            }
        });
        String[][] rows = tableCells(businessTable);
        assertEquals("2024-05-01", rows[0][0]);
        // Day cells show two decimals ("250.00"), while the 合计 row and the totals line print plain
        // doubles ("520.0").
        assertEquals("250.00", rows[0][1]);
        assertEquals("合计", rows[2][0]);
        assertEquals("520.0", rows[2][1]);
        assertEquals("46.0", rows[2][2]);
        assertEquals("销售合计: 520.0    报废合计: 46.0", ((TextView) business.findViewById(R.id.business_analysis_total)).getText().toString());
        // Whatever start date the field shows when the screen opens must be the stTime of the
        // first request; the escaped quotes show that the JSON sits as a string inside the request
        // body.
        String today = ((TextView) business.findViewById(R.id.business_analysis_startdate)).getText().toString();
        assertTrue(requests("HDStoreApp.Service.GetFreshFoodPlan").get(0).contains("\\\"stTime\\\":\\\"" + today + "\\\""));
        // a new range is searched with the dates in the fields
        ((TextView) business.findViewById(R.id.business_analysis_startdate)).setText("2024-05-01");
        ((TextView) business.findViewById(R.id.business_analysis_enddate)).setText("2024-05-02");
        business.findViewById(R.id.business_analysis_search).performClick();
        // The wait is on a second recorded request, because the search reuses the same service
        // method.
        waitFor("the search", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return requests("HDStoreApp.Service.GetFreshFoodPlan").size() == 2;
            }
        });
        // The second request carries the typed start and end dates in that order, followed by the
        // shop code.
        assertTrue(requests("HDStoreApp.Service.GetFreshFoodPlan").get(1).contains("\\\"stTime\\\":\\\"2024-05-01\\\",\\\"endTime\\\":\\\"2024-05-02\\\",\\\"ShopCode\\\":\\\"S001\\\""));

        tapTile(home.get(), "鲜食销售分析");
        started = nextStarted();
        assertEquals(SalesAnalysisMainActivity.class.getName(), started.getComponent().getClassName());
        final Activity fresh = open(started).get();
        final View freshTable = fresh.findViewById(R.id.sales_analysis_smarttable);
        // The fresh-food table settles at two rows, with no 合计 row unlike the business table.
        waitFor("the fresh-food table", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tableCells(freshTable).length == 2;
            }
        });
        // 日期, 销售额, 报废额, 盒饭 ...
        assertEquals("2024-05-02", tableCells(freshTable)[1][0]);
        // Column 3 is the fourth column in the header order given above.
        assertEquals("90.00", tableCells(freshTable)[1][3]);
        // Both analysis screens show the same totals line for the same data.
        assertEquals("销售合计: 520.0    报废合计: 46.0", ((TextView) fresh.findViewById(R.id.sales_analysis_total)).getText().toString());
    }

    /** 合同签署 opens NoCancelWebActivity, another link WebViewActivity (shop and phone put in), a mini-program link nothing. */
    @Test
    public void contractOtherLinkAndMiniProgram() {
        ActivityController<MainActivity> home = openHome();
        tapTile(home.get(), "合同签署");
        Intent started = nextStarted();
        assertEquals(NoCancelWebActivity.class.getName(), started.getComponent().getClassName());
        // URLs are compared against the server.root system property, so the checks follow
        // whichever server the run is pointed at.
        String root = System.getProperty("server.root");
        // The intent still holds the ShopId and usermobile placeholders, and the opened page
        // replaces them with the session's shop code and phone.
        assertEquals(root + "h5/contract.html?shop=ShopId&phone=usermobile", started.getStringExtra("url"));
        NoCancelWebActivity contract = SalesWebBase.<NoCancelWebActivity>open(started).get();
        WebView contractPage = (WebView) contract.findViewById(R.id.webView);
        assertEquals(root + "h5/contract.html?shop=S001&phone=13800000001", shadowOf(contractPage).getLastLoadedUrl());

        idle();
        tapTile(home.get(), "门店报表");
        started = nextStarted();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        WebViewActivity report = SalesWebBase.<WebViewActivity>open(started).get();
        // The report link gets only the shop filled in.
        assertEquals(root + "h5/report.html?shop=S001", shadowOf(report.mWebView).getLastLoadedUrl());

        idle();
        tapTile(home.get(), "会员小程序");
        // the WeChat stand-in opens nothing, and the app starts no screen of its own
        assertNull(nextStarted());
        // the tap itself is logged as every tile tap is
        waitFor("the tap's log", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return requests("ShopApp.Service.AddUserOpLogV2").toString().contains("会员小程序");
            }
        });
    }
}
