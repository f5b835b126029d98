/*
 * Builds one home-grid group holding twenty report tiles as JSON, parses it with Gson into the
 * app's bean, and lets NewSortIconAdapter render it in a RecyclerView added to the main activity's
 * window. Each tile is then tapped with a touch down and up, and the activity that the home screen
 * queued is compared with the expected class for that tile's name. Tile i is paired with TILES[i],
 * so the check relies on the adapter keeping list order.
 */
package com.taldalin.app.shopkeeper.reporting;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.MainActivity;
import com.taldalin.app.shopkeeper.adapter.NewSortIconAdapter;
import com.taldalin.app.shopkeeper.bean.AppIconSortBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.taldalin.app.shopkeeper.reporting.Reporting.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The home grid (NewSortIconAdapter) opens each goods-report screen by its tile name. */
@RunWith(RobolectricTestRunner.class)
public class ReportTilesTest {
    /**
     * Pairs of tile name and the simple class name it must open; 年货报货 and 月饼报货 both map to
     * YearGoodsBaoHuoActivity.
     */
    private static final String[][] TILES = {
            {"商品报货", "BaoHuoActivity"}, {"商品优化", "AdjustmentActivity"}, {"半月档报货", "PromotionBaoHuoActivity"},
            {"会员报货", "MemberBaoHuoActivity"}, {"折价区报货", "CutRateBaoHuoActivity"}, {"每日特价", "DailySpecialsBaoHuoActivity"},
            {"天天低价", "DailyLowPriceBaoHuoActivity"}, {"天天超低价", "DayDayLowPriceActivity"}, {"套餐报货", "PackageBaoHuoActivity"},
            {"天天套餐", "PackageDailyBaoHuoActivity"}, {"年货报货", "YearGoodsBaoHuoActivity"}, {"月饼报货", "YearGoodsBaoHuoActivity"},
            {"节假日报货", "HolidayBaoHuoActivity"}, {"冷藏面包报货", "FrozenBreadBaoHuoActivity"}, {"鲜食报货", "FreshFoodBaoHuoActivity"},
            {"新品推荐", "NewGoods2ReportActivity"}, {"团购抢购", "RushBuy_GroupBuyActivity"}, {"天天爆款", "DailyHotActivity"},
            {"报货检查", "ReportGoodsMainActivity"}, {"区域直配", "QuYuZhiPeiActivity"}};

    @BeforeClass
    public static void server() {
        Reporting.server();
    }

    @Before
    public void signedIn() {
        session();
    }

    @Test
    public void eachTileOpensItsScreen() {
        MainActivity home = open(MainActivity.class, null);
        StringBuilder apps = new StringBuilder("[{\"GroupName\":\"商品报货\",\"AppInfoList\":[");
        for (int i = 0; i < TILES.length; i++) {
            // Each entry gets an Id counting from 1 and an empty Link, so only AppName differs
            // between tiles.
            apps.append(i > 0 ? "," : "").append("{\"Id\":").append(i + 1).append(",\"AppName\":\"").append(TILES[i][0]).append("\",\"Link\":\"\"}");
        }
        apps.append("]}]");
        AppIconSortBean.ResultBean[] groups = new Gson().fromJson(apps.toString(), AppIconSortBean.ResultBean[].class);
        // The grid is added to the decor view so that it is attached to a window and can lay out
        // its rows.
        RecyclerView grid = new RecyclerView(home);
        grid.setLayoutManager(new LinearLayoutManager(home));
        grid.setAdapter(new NewSortIconAdapter(home, java.util.Arrays.asList(groups), 1));
        ((android.view.ViewGroup) home.getWindow().getDecorView()).addView(grid);
        // Row 0 is the single group, and its content view is the inner list of tiles.
        RecyclerView tiles = (RecyclerView) row(grid, 0).findViewById(R.id.content);
        for (int i = 0; i < TILES.length; i++) {
            View tile = row(tiles, i);
            tap(tiles, tile);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start its own tap caused.
            Intent next = shadowOf(home).getNextStartedActivity();
            assertNotNull(TILES[i][0], next);
            // The regex keeps only the text after the last dot, turning the short class name into
            // a simple name.
            assertEquals(TILES[i][0], TILES[i][1], next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            // Only the two YearGoods tiles pass this test, and since both open one class, the
            // title extra is what tells them apart.
            if (TILES[i][0].endsWith("货") && TILES[i][1].startsWith("YearGoods")) assertEquals(TILES[i][0], next.getStringExtra("title"));
        }
    }

    private static void tap(RecyclerView list, View child) {
        // Aims at the child's centre in the list's coordinates; the floor of 1 keeps y inside a
        // zero-height child, e.g. top 0 and height 0 give y = 1.
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + Math.max(1, child.getHeight() / 2f);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event shares the down time t and comes 50 ms later, which reads as a tap;
        // settle() then lets the click and any requests finish.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }
}
