package com.taldalin.app.shopkeeper.reporting;

import android.app.Activity;
import android.content.Intent;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.BaoHuoBaoHuoRecordActivity;
import com.taldalin.app.shopkeeper.activity.BaoHuoSeekResultActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.taldalin.app.shopkeeper.reporting.Reporting.*;
import static org.junit.Assert.*;

/** Rules the report jobs rest on: paging loads more only after a full page. */
@RunWith(RobolectricTestRunner.class)
public class ReportRulesTest {
    @BeforeClass
    public static void server() {
        Reporting.server();
    }

    @Before
    public void signedIn() {
        session();
    }

    /** Pulls the list up as the user does at its end (the refresh layout hands the pull to the screen's listener). */
    private static void pullUp(Activity a, int layoutId) throws Exception {
        TwinklingRefreshLayout layout = (TwinklingRefreshLayout) a.findViewById(layoutId);
        pull(layout).onLoadMore(layout);
        settle();
    }

    @Test
    public void loadMoreOnlyAfterAFullPage() throws Exception {
        // search results: 20 rows is a full page, so a pull asks for page 2 and appends it
        Intent search = new Intent(RuntimeEnvironment.getApplication(), BaoHuoSeekResultActivity.class)
                .putExtra("seek_keyword", "饼干").putExtra("title", "搜索结果");
        BaoHuoSeekResultActivity result = open(BaoHuoSeekResultActivity.class, search);
        assertEquals(20, rows(result.findViewById(R.id.lv_baohuo_seek_result)).size());
        pullUp(result, R.id.refreshLayout_baohuo_seek_result);
        assertEquals(2, calls("HDStoreApp.Service.SearchGoodsStructure").size());
        assertTrue(last("HDStoreApp.Service.SearchGoodsStructure").contains("\\\"Page\\\":2,\\\"PageSize\\\":20"));
        assertEquals(40, result.findViewById(R.id.lv_baohuo_seek_result) instanceof android.widget.ListView
                ? ((android.widget.ListView) result.findViewById(R.id.lv_baohuo_seek_result)).getAdapter().getCount() : -1);

        // records: 2 rows is a short page, so a pull sends nothing and says so
        BaoHuoBaoHuoRecordActivity records = open(BaoHuoBaoHuoRecordActivity.class, null);
        int before = calls("HDStoreApp.Service.SelShopCar_byCode").size();
        pullUp(records, R.id.refreshLayout_baohuo_record);
        assertEquals("没有更多数据了", toast());
        assertEquals(before, calls("HDStoreApp.Service.SelShopCar_byCode").size());
    }
}
