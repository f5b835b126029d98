/*
 * Walks the stock tab's stocktaking screens under Robolectric: listing the open sheets, printing
 * one, counting and sending its lines, keeping counts in the local store, searching a line, the
 * role check and the records pages. One server is started for the whole class, and each test signs
 * in as 店长 before it runs. Every test opens the home screen and reaches a sheet through the sheets
 * and count helpers, which tap through and wait for two rows. Requests are checked by taking a
 * mark and then reading what a named service received after it, so each mark must come before the
 * tap it is meant to cover.
 */
package com.taldalin.app.shopkeeper.stockops;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.MainActivity;
import com.taldalin.app.shopkeeper.activity.PandianContentActivity;
import com.taldalin.app.shopkeeper.activity.PandianDetailActivity;
import com.taldalin.app.shopkeeper.activity.PandianJiluActivity;
import com.taldalin.app.shopkeeper.fragment.StockFragment;
import com.taldalin.db.SqliteDAO;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Weekly stocktaking from the home screen's 盘点 tab (StockFragment), counts kept in SQLite until sent. */
@RunWith(RobolectricTestRunner.class)
public class StocktakingTest {

    /**
     * Runs once before any test in the class, so every test talks to the same server.
     */
    @BeforeClass
    public static void server() {
        Ops.server();
    }

    @Before
    public void session() {
        // Each test starts signed in as 店长, one of the two roles allowed to count;
        // onlyOwnerAndManagerCount signs in again as 店员 on top of this.
        Ops.signIn("店长");
    }

    /** The stock tab's open sheets (sheets past their end day are left out). */
    private static RecyclerView sheets(MainActivity main) {
        Ops.tap(main.findViewById(R.id.main_tab_stock));
        // The fragment is looked up only after the tab tap, because the tap is what shows it; rows
        // then waits until the list holds the two sheets every test here relies on.
        RecyclerView rlv = (RecyclerView) StockFragment.getInstance().getView().findViewById(R.id.rlv);
        Ops.rows(rlv, 2);
        return rlv;
    }

    /**
     * Opens a sheet's counting screen from its row's 盘点 button, picks up the screen that was
     * started, and waits until its line list has its two lines.
     */
    private static PandianContentActivity count(MainActivity main, View row) {
        Ops.tap(row.findViewById(R.id.btn_pandian));
        PandianContentActivity sheet = Ops.next(main, PandianContentActivity.class);
        Ops.rows((RecyclerView) sheet.findViewById(R.id.rlv_pandian), 2);
        return sheet;
    }

    /**
     * Only sets the text of one line's count field, found by row index; nothing is stored or sent
     * until 差异 or 暂存 reads the fields.
     */
    private static void type(PandianContentActivity sheet, int row, String n) {
        ((EditText) Ops.row((RecyclerView) sheet.findViewById(R.id.rlv_pandian), row).findViewById(R.id.et_num)).setText(n);
    }

    @Test
    public void weeklyStocktaking() {
        MainActivity main = Ops.home();
        RecyclerView rlv = sheets(main);
        View first = Ops.row(rlv, 0);
        // The message argument prints the row's texts if the check fails; the first sheet must
        // still be waiting to be counted.
        assertTrue(Ops.texts(first), Ops.texts(first).contains("单号：PD20240506001") && Ops.texts(first).contains("待盘点"));
        assertTrue(Ops.texts(Ops.row(rlv, 1)).contains("单号：PD20240513001"));

        // The mark is taken just before the print tap, so the BillsPrint request read below is the
        // one that tap sent.
        int mark = Ops.mark();
        Ops.tap(Ops.row(rlv, 0).findViewById(R.id.btn_print));
        // The body wraps an escaped object in requestParams carrying company, shop, PT code, sheet
        // number and srcOrg.
        assertEquals("{requestParams:\"{CompanyCode:\\\"C001\\\",ShopCode:\\\"S001\\\",PTCode:\\\"10\\\",Num:\\\"PD20240506001\\\",srcOrg:\\\"szpt\\\"}\"}",
                Ops.request(mark, "MPosApp.Service.BillsPrint"));
        Ops.toasts("打印任务已发送");

        PandianContentActivity sheet = count(main, Ops.row(rlv, 0));
        assertEquals("单号：PD20240506001", ((TextView) sheet.findViewById(R.id.tv_danhao)).getText().toString());
        assertTrue(Ops.texts(Ops.row((RecyclerView) sheet.findViewById(R.id.rlv_pandian), 0)).contains("矿泉水(550ml)"));
        type(sheet, 0, "23");
        Ops.tap(sheet.findViewById(R.id.btn_chayi));
        assertEquals("还有商品未盘点", ShadowToast.getTextOfLatestToast());
        type(sheet, 1, "10");
        mark = Ops.mark();
        Ops.tap(sheet.findViewById(R.id.btn_chayi));
        // The save lists each line's ID with its typed count in list order, PDL-1 with 23 and
        // PDL-2 with 10, together with the sheet number and the signed-in user.
        String save = Ops.request(mark, "ShopApp.Service.AdjustINVDTLTakeSave");
        assertTrue(save, save.contains("\\\"Orderno\\\":\\\"PD20240506001\\\"") && save.contains("\\\"UserID\\\":\\\"app_a店长_13800000001\\\"")
                && save.contains("\\\"InvGoods\\\":[{\\\"ID\\\":\\\"PDL-1\\\",\\\"INV\\\":23},{\\\"ID\\\":\\\"PDL-2\\\",\\\"INV\\\":10}]"));
        // The same mark covers both calls: the save, then the effect call that ends the sheet,
        // after which the screen closes.
        assertTrue(Ops.request(mark, "ShopApp.Service.AdjustINVDTLTakeEffect").contains("OrderNo:\\\"PD20240506001\\\""));
        Ops.toasts("该盘点单已成功结束");
        assertTrue(sheet.isFinishing());
    }

    /**
     * Counts are kept offline: 暂存 stores every line of the sheet in SQLite and closes it; the same
     * sheet opens again from the store (no fetch); another sheet drops the stored one; 清空 empties
     * both. 暂存 with nothing counted is refused.
     */
    @Test
    public void countsKeptOffline() {
        MainActivity main = Ops.home();
        RecyclerView rlv = sheets(main);
        PandianContentActivity sheet = count(main, Ops.row(rlv, 0));
        Ops.tap(sheet.findViewById(R.id.btn_save));
        // 暂存 with no count typed only shows this toast and does not close the screen.
        assertEquals("暂存数据不能为空", ShadowToast.getTextOfLatestToast());
        type(sheet, 1, "7");
        Ops.tap(sheet.findViewById(R.id.btn_save));
        Ops.toasts("暂存成功");
        assertTrue(sheet.isFinishing());
        SqliteDAO dao = new SqliteDAO(main);
        assertEquals(2, dao.findPandianAll().size());
        assertEquals("PD20240506001", dao.findPandianAll().get(0).getOrderno().trim());

        int mark = Ops.mark();
        sheet = count(main, Ops.row(rlv, 0));
        Ops.toasts("恢复数据成功");
        // Reopening the same sheet fills it from the store, so no product request may appear after
        // the mark.
        assertTrue(Ops.since(mark, "ShopApp.Service.GetShopWeekCheckSheetProduct").isEmpty());
        assertEquals("7", ((EditText) Ops.row((RecyclerView) sheet.findViewById(R.id.rlv_pandian), 1).findViewById(R.id.et_num)).getText().toString());
        Ops.tap(sheet.findViewById(R.id.btn_clear));
        // 清空 empties both the store and the count fields on screen.
        assertEquals(0, dao.findPandianAll().size());
        assertEquals("", ((EditText) Ops.row((RecyclerView) sheet.findViewById(R.id.rlv_pandian), 1).findViewById(R.id.et_num)).getText().toString());

        type(sheet, 0, "5");
        Ops.tap(sheet.findViewById(R.id.btn_save));
        Ops.toasts("暂存成功");
        mark = Ops.mark();
        // Opening the other sheet fetches its own products and drops the stored lines of the first
        // sheet, leaving the store empty.
        count(main, Ops.row(rlv, 1));
        assertTrue(Ops.request(mark, "ShopApp.Service.GetShopWeekCheckSheetProduct").contains("OrderNo:\\\"PD20240513001\\\""));
        assertEquals(0, dao.findPandianAll().size());
    }

    /** 搜索 of a line below the rows on screen (a phone held sideways) puts the cursor in that line's count. */
    @Test
    @Config(qualifiers = "land")
    public void searchFocusesLineBelowScreen() {
        MainActivity main = Ops.home();
        PandianContentActivity sheet = count(main, Ops.row(sheets(main), 0));
        ((EditText) sheet.findViewById(R.id.et_saomiao_sousuo)).setText("6901234567891");
        Ops.tap(sheet.findViewById(R.id.btn_sousuo));
        RecyclerView lines = (RecyclerView) sheet.findViewById(R.id.rlv_pandian);
        // Focus is polled rather than asserted at once, because the target line lies below the
        // visible rows in landscape.
        Ops.waitFor("line 2 focused", () -> Ops.row(lines, 1).findViewById(R.id.et_num).isFocused());
    }

    /** The role rule of the stock tab: only 店主 and 店长 may count. */
    @Test
    public void onlyOwnerAndManagerCount() {
        Ops.signIn("店员");
        MainActivity main = Ops.home();
        int mark = Ops.mark();
        Ops.tap(main.findViewById(R.id.main_tab_stock));
        View tab = StockFragment.getInstance().getView();
        // For 店员, the shop text is replaced by this refusal, and the sheet list and the records
        // link are hidden.
        Ops.waitFor("role text", () -> "非门店员工不能进行盘点".equals(((TextView) tab.findViewById(R.id.tv_shop)).getText().toString()));
        assertEquals(View.GONE, tab.findViewById(R.id.swip).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.tv_search).getVisibility());
        // No sheet list request may be sent for a role that cannot count.
        assertTrue(Ops.since(mark, "ShopApp.Service.GetShopWeekCheckSheet").isEmpty());
    }

    /** The records of past sheets and the detail of a processed one. */
    @Test
    public void records() {
        MainActivity main = Ops.home();
        sheets(main);
        // tv_search is the entry to the records screen.
        Ops.tap(StockFragment.getInstance().getView().findViewById(R.id.tv_search));
        PandianJiluActivity records = Ops.next(main, PandianJiluActivity.class);
        RecyclerView list = (RecyclerView) records.findViewById(R.id.rlv_jilu);
        Ops.rows(list, 2);
        // The records come with the processed sheet first and the pending one second; the first is
        // opened.
        assertTrue(Ops.texts(Ops.row(list, 0)).contains("已处理") && Ops.texts(Ops.row(list, 1)).contains("待处理"));
        Ops.tap(Ops.row(list, 0));
        PandianDetailActivity detail = Ops.next(records, PandianDetailActivity.class);
        // The detail shows book count and value, then the gain or loss, here one unit short at
        // 1.2.
        Ops.shows(detail, "账面数：34    账面金额：73.8");
        Ops.shows(detail, "盈亏数：-1    盈亏金额：-1.2");
        Ops.shows(detail, "矿泉水");
    }
}
