/*
 * Exercises the takeout goods page and the product search screen, checking rows on screen and the
 * bodies of goods requests in the server's call log. goodsPage switches TakeoutActivity to the
 * goods tab and waits for three goods, and each test starts from that state. Before every action
 * that leads to a reload, a test takes count of the goods request. It then passes that count to
 * called, so it waits for the new request and not an earlier one.
 */
package com.taldalin.app.shopkeeper.takeout;

import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.TakeoutActivity;
import com.taldalin.app.shopkeeper.activity.TakeoutProductSearchActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static com.taldalin.app.shopkeeper.takeout.Takeout.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Takeout goods (TakeoutActivity's 商品管理 page and TakeoutProductSearchActivity). */
@RunWith(RobolectricTestRunner.class)
public class TakeoutGoodsTest {

    @BeforeClass
    public static void start() {
        // Starts the server once per class; the output capture that records calls is installed
        // only once per process.
        server();
    }

    @Before
    public void login() {
        // Logs in before each test and clears the call record, so call counts start from zero.
        loggedIn();
    }

    /** Tapping the 商品 tab loads type, categories and goods; the auto-sync box of a goods sends SetAutoSyncStockFlag. */
    @Test
    public void goodsPageListsGoodsAndTogglesAutoSync() {
        TakeoutActivity a = open(TakeoutActivity.class, intent(TakeoutActivity.class));
        final ListView goods = goodsPage(a);
        assertEquals("商品管理", text(a.getWindow().getDecorView(), R.id.mode_name_takeout));
        assertEquals(View.VISIBLE, a.findViewById(R.id.search).getVisibility());
        // The category request must name category 11, and the first goods request must ask for
        // listed goods (status 1) of category 101.
        assertTrue(biz("MyjTakeout.Service.GetStoreGoodsCategories").contains("goodCategoryId:\"11\""));
        assertTrue(biz("MyjTakeout.Service.GetStoreCategoryGoods").contains("categoryId:101,status:1,"));
        assertEquals("酒水饮料", text(a.getWindow().getDecorView(), R.id.Group));
        // The child category label is shown with a leading dash.
        assertEquals("-饮用水", text(a.getWindow().getDecorView(), R.id.Child));
        // Row 1 is goods 5002: its stock shows one decimal and its stock change is in brackets
        // with a sign.
        View row = goods.getAdapter().getView(1, null, goods);
        assertEquals("怡宝纯净水 555ml", text(row, R.id.Name));
        assertEquals("库存数:30.0", text(row, R.id.Stocks));
        assertEquals("(+2.0)", text(row, R.id.ChangeStocks));

        int n = count("MyjTakeout.Service.GetStoreCategoryGoods");
        row.findViewById(R.id.CheckBox).performClick();
        // A threshold of 0 waits for this test's first auto-sync call, and the body sends autoSync
        // true for goods 5002.
        assertEquals("{storeCode:\"S001\",goodsId:5002,autoSync:true}", called("MyjTakeout.Service.SetAutoSyncStockFlag", 0));
        waitToast("自动同步库存成功");
        // Waits for a goods request beyond the count taken before the click, proving the list was
        // fetched again.
        called("MyjTakeout.Service.GetStoreCategoryGoods", n); // the page reloads its goods
    }

    /** Off-list tab, child category, status/stock/price edits (price keeps one decimal) and the search screen. */
    @Test
    public void goodsFiltersEditsAndSearch() {
        TakeoutActivity a = open(TakeoutActivity.class, intent(TakeoutActivity.class));
        final ListView goods = goodsPage(a);
        View root = a.getWindow().getDecorView();

        int n = count("MyjTakeout.Service.GetStoreCategoryGoods");
        root.findViewById(R.id.LinearLayout_2).performClick(); // 下架 goods
        assertTrue(called("MyjTakeout.Service.GetStoreCategoryGoods", n).contains("status:0,"));
        ExpandableListView tags = (ExpandableListView) root.findViewById(R.id.ListView_tag);
        n = count("MyjTakeout.Service.GetStoreCategoryGoods");
        // Group 0, child 1 is turned into a flat list position so performItemClick hits the second
        // child category, which must request category 102.
        tags.performItemClick(null, tags.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1)), 0);
        assertTrue(called("MyjTakeout.Service.GetStoreCategoryGoods", n).contains("categoryId:102,"));
        assertEquals("-碳酸饮料", text(root, R.id.Child));
        // The reloaded list must again hold three goods before row 0 is built.
        waitFor("goods reloaded", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return goods.getAdapter().getCount() == 3;
            }
        });

        View row = goods.getAdapter().getView(0, null, goods);
        row.findViewById(R.id.TextView1).performClick(); // a listed goods (status 1) is sent as status 1
        assertEquals("{storeCode:\"S001\",goodsId:5001,status:1}", called("MyjTakeout.Service.SetGoodsStatus", 0));
        waitToast("设置商品上下架成功");
        row.findViewById(R.id.TextView2).performClick();
        ((EditText) dialog().findViewById(R.id.editText_takeout_store)).setText("20");
        press(DialogInterface.BUTTON_POSITIVE);
        // The stock dialog's value goes out as a whole number: typing 20 sends stocks:20.
        assertEquals("{storeCode:\"S001\",goodsId:5001,stocks:20}", called("MyjTakeout.Service.SetStoreGoodsStocks", 0));
        row.findViewById(R.id.TextView3).performClick();
        EditText p = (EditText) dialog().findViewById(R.id.editText_takeout_store);
        p.setText("2.456");
        // The price field keeps one decimal by cutting off the rest, not rounding: 2.456 becomes
        // 2.4, where rounding would give 2.5.
        assertEquals("2.4", p.getText().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("{storeCode:\"S001\",goodsId:5001,price:2.4}", called("MyjTakeout.Service.SetStoreGoodsPrice", 0));
        waitToast("商品价格设置成功");

        // the search button opens the search screen, which lists what SearchGoods answers
        a.findViewById(R.id.search).performClick();
        // Only the started intent's target is checked; the search screen is then opened from a
        // fresh intent.
        assertEquals(TakeoutProductSearchActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        final TakeoutProductSearchActivity s = open(TakeoutProductSearchActivity.class, intent(TakeoutProductSearchActivity.class));
        ((EditText) s.findViewById(R.id.edt_product_code)).setText("水");
        s.findViewById(R.id.btn_search).performClick();
        // The keyword and page size of 10 are checked as a prefix; later fields of the body are
        // not compared.
        assertTrue(called("MyjTakeout.Service.SearchGoods", 0).startsWith("{storeCode:\"S001\",keyword:\"水\",pageSize:10"));
        final ListView found = (ListView) s.findViewById(R.id.ListView);
        waitFor("search results", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return found.getAdapter().getCount() == 2;
            }
        });
        assertEquals("上架", text(found.getAdapter().getView(0, null, found), R.id.TextView1));
    }

    /**
     * Clicks the parent of tab 1's custom view to reach the goods page. It then waits, up to
     * waitFor's 15-second limit, until the goods list has an adapter holding three goods.
     */
    static ListView goodsPage(TakeoutActivity a) {
        TabLayout tabs = (TabLayout) a.findViewById(R.id.main_indicator);
        ((View) tabs.getTabAt(1).getCustomView().getParent()).performClick();
        final ListView goods = (ListView) a.findViewById(R.id.ListView_product);
        waitFor("goods listed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return goods.getAdapter() != null && goods.getAdapter().getCount() == 3;
            }
        });
        return goods;
    }
}
