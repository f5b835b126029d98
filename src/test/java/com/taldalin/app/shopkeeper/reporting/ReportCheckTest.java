/*
 * Checks the report-check area from its main screen: each of four entries queues an activity that
 * follow() starts and waits on, then the request that screen logged and its visible rows are
 * checked. The main screen stays open throughout, so each click's intent is taken from it in turn.
 * The second test swaps the shop keys in preferences before opening, so the routine entry goes on
 * to queue a web page, whose URL carries a timestamp that is compared with the clock.
 */
package com.taldalin.app.shopkeeper.reporting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.huadongapp.ReportGoodsAnlysicActivity;
import com.taldalin.app.shopkeeper.activity.huadongapp.ReportGoodsMainActivity;
import com.taldalin.app.shopkeeper.activity.huadongapp.ReportGoodsRecordNewActivity;
import com.taldalin.app.shopkeeper.activity.huadongapp.RoutineReportGoodsActivity;
import com.taldalin.app.shopkeeper.activity.huadongapp.SuggestReportGoddsActivity;
import com.taldalin.app.shopkeeper.activity.WebViewActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.taldalin.app.shopkeeper.reporting.Reporting.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Report check ("报货检查"): routine, suggested, analysis and records reached through ReportGoodsMainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ReportCheckTest {
    @BeforeClass
    public static void server() {
        Reporting.server();
    }

    @Before
    public void signedIn() {
        session();
    }

    @Test
    public void entriesSuggestionsAnalysisAndRecords() {
        ReportGoodsMainActivity main = open(ReportGoodsMainActivity.class, null);
        main.findViewById(R.id.report_goods_main_routine).performClick();
        Activity routine = follow(main);
        assertTrue(routine instanceof RoutineReportGoodsActivity);
        // Only checks that GetBHYS was called; last() fails otherwise.
        last("HDStoreApp.Service.GetBHYS");

        main.findViewById(R.id.report_goods_main_suggest).performClick();
        Activity suggest = follow(main);
        assertTrue(suggest instanceof SuggestReportGoddsActivity);
        // The proposal request must carry the session's shop code S001.
        assertTrue(last("HDStoreApp.Service.GetProposeProductList").contains("\\\"ShopCode\\\":\\\"S001\\\""));
        View proposals = suggest.findViewById(R.id.activity_suggestreportgoods_lv);
        // Each proposal row reads code, name and spec in that order.
        assertEquals("GDC101|Name1|SPEC1|", texts(row(proposals, 0)));
        assertEquals("GDC102|Name2|SPEC2|", texts(row(proposals, 1)));

        main.findViewById(R.id.report_goods_main_analysis).performClick();
        Activity analysis = follow(main);
        assertTrue(analysis instanceof ReportGoodsAnlysicActivity);
        assertTrue(texts(analysis).contains("合计: 1|金额: 12.5|"));

        main.findViewById(R.id.report_goods_main_record).performClick();
        Activity records = follow(main);
        assertTrue(records instanceof ReportGoodsRecordNewActivity);
        View lines = records.findViewById(R.id.activity_record_lv);
        assertTrue(texts(row(lines, 1)).contains("ProductNameS1|") && texts(row(lines, 1)).contains("未处理"));
        // Row 2 is not pending, so its delete is refused with a toast and no DelShopCart call; row
        // 1, marked 未处理, is then deleted and sends ID101.
        click(row(lines, 2), R.id.item_reportgoodsrecord_del);
        assertEquals("该商品不处于待处理状态,不可以删除", toast());
        assertTrue(calls("HDStoreApp.Service.DelShopCart").isEmpty());
        click(row(lines, 1), R.id.item_reportgoodsrecord_del);
        assertTrue(last("HDStoreApp.Service.DelShopCart").contains("ID101"));
    }

    /** Shop S002 (店主乙)'s report factors are still at their default: routine report opens the factor page, signed with the time of the call. */
    @Test
    public void weatherPageCarriesTheTimeOfTheCall() {
        // Only these keys are overwritten after session(); current_shop_info and the other keys
        // keep shop S001's values.
        RuntimeEnvironment.getApplication().getSharedPreferences("mdj", Context.MODE_PRIVATE).edit()
                .putString("storeCode", "S002").putInt("ShopGid", 1002).putString("UserId", "U002").putString("login_phone", "13800000002").commit();
        ReportGoodsMainActivity main = open(ReportGoodsMainActivity.class, null);
        main.findViewById(R.id.report_goods_main_routine).performClick();
        Activity routine = follow(main);
        // The routine screen queues the web page itself; its intent is read here but not started.
        Intent page = shadowOf(routine).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("url");
        // Takes the digits between "&timestamp=" and the next "&"; when the pattern does not
        // match, replaceAll returns the whole URL and parseLong throws.
        long stamp = Long.parseLong(url.replaceAll(".*&timestamp=(\\d+)&.*", "$1"));
        // The stamp is in seconds, so the clock is divided by 1000; it must lie within 600 s, ten
        // minutes, of now either way.
        assertTrue(url, Math.abs(System.currentTimeMillis() / 1000 - stamp) < 600);
    }
}
