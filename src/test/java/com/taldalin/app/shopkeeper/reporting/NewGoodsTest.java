/*
 * Exercises the new-goods recommendation screen and its ranking screen under Robolectric: the
 * first load's ad and goods requests, the sort strip, each row's report button, the plus and minus
 * steppers, and the filter dialog. Several tests edit the screen's own lists through
 * ReflectionHelpers to set a product state, then act on row 0 and read back what that row shows.
 * countAfterReportAndRebind holds the steps three tests share for three lists: report 2, rebind
 * with notifyDataSetChanged, and read the count view. Each of those tests zeroes the count first
 * and expects 11, so the shown number must come from the report's reply; adding the typed 2 to 0
 * would give 2.
 */
package com.taldalin.app.shopkeeper.reporting;

import android.view.View;
import android.widget.TextView;

import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.newgoods.domain.LocalAndAreaBean;
import com.taldalin.app.shopkeeper.activity.newgoods.domain.XinPinLeiBieBean;
import com.taldalin.app.shopkeeper.activity.newgoods.domain.XinPinTuiJIanBean;
import com.taldalin.app.shopkeeper.activity.newgoods.ui.NewGoods2ReportActivity;
import com.taldalin.app.shopkeeper.activity.newgoods.ui.NewGoodsSortActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static com.taldalin.app.shopkeeper.reporting.Reporting.*;
import static org.junit.Assert.*;

/** New goods recommendation ("新品推荐"): ad banner, sort counts, new goods, report. */
@RunWith(RobolectricTestRunner.class)
public class NewGoodsTest {
    /**
     * Runs once for the class, before session() runs for each test.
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
    public void bannerSortsGoodsAndReport() {
        NewGoods2ReportActivity a = open(NewGoods2ReportActivity.class, null);
        assertTrue(last("ShopApp.Service.Advertisement").contains("adtype"));
        // The goods request must carry shop code S001 with a space after the colon, so any change
        // in that JSON spacing breaks the check.
        assertTrue(last("HDStoreApp.Service.XinPinProduct").contains("\"shopCode\": \"S001\""));
        View sorts = a.findViewById(R.id.newgoods_rv);
        // Texts of a row come back joined, each followed by '|'; the first sort entry shows its
        // name and count together.
        assertEquals("SortName1(11)|", texts(row(sorts, 0)));
        // The sort strip must sit directly inside the type layout, not inside a wrapper.
        assertSame(a.findViewById(R.id.newgoods_ll_type), sorts.getParent());
        View list = a.findViewById(R.id.lv_newgoods);
        assertTrue(texts(row(list, 1)).contains("ProductName2"));
        View line = row(list, 0);
        assertTrue(texts(line).contains("ProductName1"));

        type(line, R.id.value_item_daily_specials_baohuo, "0");
        click(line, R.id.btn_item_daily_specials_baohuo);
        assertEquals("报货数量不能为0", toast());
        // A zero count must send no report at all, not only raise the toast.
        assertTrue(calls("ShopApp.Service.SendBaoHuo").isEmpty());
        type(line, R.id.value_item_daily_specials_baohuo, "2");
        click(line, R.id.btn_item_daily_specials_baohuo);
        // A report of 2 must name PRO101 and be followed by a cart-count query for the same
        // product.
        assertTrue(last("ShopApp.Service.SendBaoHuo").contains("PRO101"));
        assertTrue(last("HDStoreApp.Service.BatchQuery_ShopCartNumber").contains("PRO101"));
    }

    @Test
    public void plusAndMinusStepByOneWhenTheProductHasNoPickingUnit() {
        NewGoods2ReportActivity a = open(NewGoods2ReportActivity.class, null);
        // The test edits mList in place and relies on row 0 being drawn from it.
        List<XinPinTuiJIanBean.DataBean.ResultBean.MainBean> goods = ReflectionHelpers.getField(a, "mList");
        // With zero picking units each tap moves the count by 1: two pluses give 2, then one minus
        // gives 1.
        goods.get(0).setPickingUnits(0);
        View line = row(a.findViewById(R.id.lv_newgoods), 0);
        TextView value = (TextView) line.findViewById(R.id.value_item_daily_specials_baohuo);
        click(line, R.id.jia_item_daily_specials_baohuo);
        click(line, R.id.jia_item_daily_specials_baohuo);
        assertEquals("2", value.getText().toString());
        click(line, R.id.jian_item_daily_specials_baohuo);
        assertEquals("1", value.getText().toString());
    }

    /** The count that a report's reply gives is the product's: a later rebind of its row (a scroll back) still shows it. */
    @Test
    public void reportedCountStaysAfterTheRowIsBoundAgain() {
        NewGoods2ReportActivity a = open(NewGoods2ReportActivity.class, null);
        List<XinPinTuiJIanBean.DataBean.ResultBean.MainBean> goods = ReflectionHelpers.getField(a, "mList");
        // Starting from 0 means the expected 11 can only come from the reply, since 0 + 2 would be
        // 2.
        goods.get(0).setBaoHuoNum(0);
        assertEquals("11", countAfterReportAndRebind((android.widget.ListView) a.findViewById(R.id.lv_newgoods)));
    }

    /** In the category list (按分类展示, then search) too, a report's reply count is the product's and a rebind still shows it. */
    @Test
    public void categoryListKeepsTheReportedCountAfterARebind() {
        NewGoods2ReportActivity a = open(NewGoods2ReportActivity.class, null);
        // Choosing the category view and searching switches the list to rows from mLeiBieList,
        // which the test then edits.
        click(a.getWindow().getDecorView(), R.id.activitynewgoods_type1);
        click(a.getWindow().getDecorView(), R.id.activitynewgoods_btn_search);
        List<XinPinLeiBieBean.DataBean.RowsBean> goods = ReflectionHelpers.getField(a, "mLeiBieList");
        goods.get(0).setBaoHuoNum(0);
        assertEquals("11", countAfterReportAndRebind((android.widget.ListView) a.findViewById(R.id.lv_newgoods)));
    }

    /** In 本店新品排行 (the filter's row 3 opens it with sort local) too, a report's reply count is the product's and a rebind still shows it. */
    @Test
    public void rankingKeepsTheReportedCountAfterARebind() {
        android.content.Intent i = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewGoodsSortActivity.class);
        NewGoodsSortActivity a = open(NewGoodsSortActivity.class, i.putExtra("sort", "local"));
        android.widget.ListView list = (android.widget.ListView) a.findViewById(R.id.package_baohuo_back_lv);
        // On this screen the goods sit in the adapter's mData field, not in a field of the
        // activity.
        List<LocalAndAreaBean.DataBean.ResultBean.MainBean> goods = ReflectionHelpers.getField(list.getAdapter(), "mData");
        goods.get(0).setBaoHuoNum(0);
        assertEquals("11", countAfterReportAndRebind(list));
    }

    /** Reports 2 of row 0, binds the rows again (a scroll back) and gives row 0's shown count, "" when hidden. */
    private static String countAfterReportAndRebind(android.widget.ListView list) {
        View line = row(list, 0);
        type(line, R.id.value_item_daily_specials_baohuo, "2");
        click(line, R.id.btn_item_daily_specials_baohuo);
        ((android.widget.BaseAdapter) list.getAdapter()).notifyDataSetChanged();
        // Row 0 is fetched again after the rebind, since the earlier view may still hold the text
        // from before.
        View again = row(list, 0);
        // A hidden count panel gives "" so the caller's check fails with an empty value rather
        // than reading a stale number.
        boolean shown = again.findViewById(R.id.ll_BaoHuoNum_item_daily_specials_baohuo).getVisibility() == View.VISIBLE;
        return shown ? ((TextView) again.findViewById(R.id.tv_OldNumber_item_daily_specials_baohuo)).getText().toString() : "";
    }

    /** Reopening the filter with 促销商品 chosen and confirming keeps that sort instead of the first row's. */
    @Test
    public void confirmWithoutATapKeepsTheChosenFilterRow() {
        NewGoods2ReportActivity a = open(NewGoods2ReportActivity.class, null);
        click(a.getWindow().getDecorView(), R.id.activitynewgoods_choose);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListView rows = (android.widget.ListView) d.findViewById(R.id.lv_select);
        // Picks filter row 2 by item click, passing the row view, its position and id 2.
        rows.performItemClick(row(rows, 2), 2, 2);
        click(d.getWindow().getDecorView(), R.id.btn_select);
        assertTrue(last("HDStoreApp.Service.XinPinProduct").contains("\"sortname\": \"PromosMode\""));
        // The request count is saved so the next confirm can be shown to send exactly one more
        // request.
        int sent = calls("HDStoreApp.Service.XinPinProduct").size();
        click(a.getWindow().getDecorView(), R.id.activitynewgoods_choose);
        // Confirms the reopened dialog without tapping any row, the case the Javadoc names.
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btn_select);
        assertEquals(sent + 1, calls("HDStoreApp.Service.XinPinProduct").size());
        assertTrue(last("HDStoreApp.Service.XinPinProduct").contains("\"sortname\": \"PromosMode\""));
    }
}
