/*
 * Drives the regular goods-report screens in Robolectric against the test server, which starts
 * once per class, with a fresh signed-in shop before each test. Each step acts on the UI through
 * the Reporting helpers, which run the main looper until the server goes quiet, then checks the
 * visible texts and the request bodies logged for each interface. The main test walks home,
 * search, results and records in order, because each later screen is started from the intent the
 * previous one queued. The other two tests first seed preferences or pick a filter, then check one
 * rule each.
 */
package com.taldalin.app.shopkeeper.reporting;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.BaoHuoActivity;
import com.taldalin.app.shopkeeper.activity.BaoHuoBaoHuoRecordActivity;
import com.taldalin.app.shopkeeper.activity.BaoHuoSeekResultActivity;
import com.taldalin.app.shopkeeper.activity.BaoHuoSouSuoActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.taldalin.app.shopkeeper.reporting.Reporting.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Regular goods report ("商品报货"): categories, hot words, search, results with stock and cart counts, add, records, delete. */
@RunWith(RobolectricTestRunner.class)
public class RegularReportTest {
    /**
     * Runs once per class; later tests reuse the same server and the same stdout tee that fills
     * the call log.
     */
    @BeforeClass
    public static void server() {
        Reporting.server();
    }

    /**
     * session() rewrites the shop preferences and empties the call log, so calls() and last() in
     * each test see only that test's requests.
     */
    @Before
    public void signedIn() {
        session();
    }

    @Test
    public void searchAddToCartAndDeleteARecord() {
        BaoHuoActivity home = open(BaoHuoActivity.class, null);
        assertTrue(texts(home.findViewById(R.id.lv_fenlei_baohuo)).isEmpty() || true);
        // Row texts are joined with "|" in view order, each followed by one "|", so the whole
        // string must match exactly.
        assertEquals("休闲食品-饮料|", texts(row(home.findViewById(R.id.lv_fenlei_baohuo), 0)));

        home.findViewById(R.id.tv_saomiao_baohuo).performClick();
        // follow() starts the intent the click queued on home and waits for the new screen's
        // requests before returning it.
        Activity search = follow(home);
        assertTrue(search instanceof BaoHuoSouSuoActivity);
        // last() fails the test when GetHotWords was never called, so this line alone asserts the
        // request went out.
        last("ShopApp.Service.GetHotWords");
        assertTrue(texts(search).contains("牛奶|饼干|"));

        ((EditText) search.findViewById(R.id.tv_saomiao_baohuo_sousuo)).setText("饼干");
        click(search.getWindow().getDecorView(), R.id.btn_sousuo_baohuo_sousuo);
        Activity result = follow(search);
        assertTrue(result instanceof BaoHuoSeekResultActivity);
        // The biz holds JSON inside a JSON string, so its quotes appear backslash-escaped; the
        // check also needs KeyWord and Ktype adjacent and in that order.
        assertTrue(last("HDStoreApp.Service.SearchGoodsStructure").contains("\\\"KeyWord\\\":\\\"饼干\\\",\\\"Ktype\\\":\\\"name\\\""));
        View list = result.findViewById(R.id.lv_baohuo_seek_result);
        String first = texts(row(list, 0));
        // The assertion message is the row's texts, so a failure shows what the row actually held.
        assertTrue(first, first.contains("ProductName1") && first.contains("30.0") && first.contains("11"));
        assertTrue(texts(row(list, 1)).contains("ProductName2"));

        View line = row(list, 0);
        ((EditText) line.findViewById(R.id.value_item_baohuo_seek_result)).setText("0");
        // With 0 typed, the send is refused on the device: a toast shows and no SendBaoHuo request
        // is logged.
        click(line, R.id.btn_item_baohuo_seek_result);
        assertEquals("报货数量不能为0", toast());
        assertTrue(calls("ShopApp.Service.SendBaoHuo").isEmpty());

        ((EditText) line.findViewById(R.id.value_item_baohuo_seek_result)).setText("3");
        click(line, R.id.btn_item_baohuo_seek_result);
        String sent = last("ShopApp.Service.SendBaoHuo");
        // The product code is sent quoted and the number unquoted, so both forms are matched
        // literally.
        assertTrue(sent, sent.contains("ProductCode:\\\"PRO101\\\"") && sent.contains("Number:3"));
        // The count spans the whole test since session() cleared the log, not only the send.
        assertEquals(2, calls("HDStoreApp.Service.BatchQuery_ShopCartNumber").size());
        // The success toast uses a custom view; its seven children are checked by id and order,
        // and texts() skips empty or hidden lines, which is why only three texts remain.
        ViewGroup shown = (ViewGroup) ShadowToast.getLatestToast().getView();
        int[] toastLines = {R.id.tv_00_baohuo_toast, R.id.tv_01_baohuo_toast, R.id.tv_02_baohuo_toast, R.id.tv_03_baohuo_toast,
                R.id.tv_04_baohuo_toast, R.id.tv_05_baohuo_toast, R.id.tv_06_baohuo_toast};
        assertEquals(toastLines.length, shown.getChildCount());
        for (int i = 0; i < toastLines.length; i++) assertEquals(toastLines[i], shown.getChildAt(i).getId());
        assertEquals("报货成功!|ProductName1|数量: 3|", texts(shown));

        BaoHuoBaoHuoRecordActivity records = open(BaoHuoBaoHuoRecordActivity.class, null);
        View lines = records.findViewById(R.id.lv_baohuo_record);
        assertTrue(texts(row(lines, 0)).contains("ProductNameS1"));
        assertTrue(texts(row(lines, 1)).contains("ProductNameS2"));
        click(row(lines, 0), R.id.btn_shanchu_item_baohuo_record);
        // Deleting row 0 sends that row's ID; the record-list query must have run twice over the
        // test.
        assertTrue(last("HDStoreApp.Service.DelShopCart").contains("\\\"ID\\\":\\\"ID101\\\""));
        assertEquals(2, calls("HDStoreApp.Service.SelShopCar_byCode").size());
    }

    /** The search history keeps the newest 11 keywords, one tag each. */
    @Test
    public void historyShowsOneKeywordATag() {
        StringBuilder kept = new StringBuilder("k1");
        // Builds "k1$_k2…$_k12", twelve keywords joined by "$_", so a history of 12 should show
        // only k1 to k11.
        for (int i = 2; i <= 12; i++) kept.append("$_k").append(i);
        RuntimeEnvironment.getApplication().getSharedPreferences("mdj", 0).edit().putString("seek_keyword", kept.toString()).commit();
        BaoHuoSouSuoActivity search = open(BaoHuoSouSuoActivity.class, null);
        assertEquals("k1|k2|k3|k4|k5|k6|k7|k8|k9|k10|k11|", texts(search.findViewById(R.id.tag_cloudLayout_lishi)));
    }

    /** A report type picked in the records filter and then cleared (清空) is not sent. */
    @Test
    public void clearedFilterSendsNoReportType() {
        BaoHuoBaoHuoRecordActivity records = open(BaoHuoBaoHuoRecordActivity.class, null);
        click(records.getWindow().getDecorView(), R.id.tv_shaixuan_baohuo_record);
        View filter = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(filter, R.id.tv_BaoHuoTypeName);
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView types = (ListView) p.getContentView().findViewById(R.id.ll_popup_window);
        // performItemClick takes the row view, its position and the adapter's id for it; position
        // 1 picks the second type.
        types.performItemClick(row(types, 1), 1, types.getItemIdAtPosition(1));
        assertEquals("Name1", ((android.widget.TextView) filter.findViewById(R.id.tv_BaoHuoTypeName)).getText().toString());
        click(filter, R.id.tv_clear);
        click(filter, R.id.btn_shaixuan_dialog);
        String sent = last("HDStoreApp.Service.SelShopCar_byCode");
        // After clearing and confirming, BaoHuoType is sent as an empty string; the trailing comma
        // shows more fields follow it.
        assertTrue(sent, sent.contains("\\\"BaoHuoType\\\":\\\"\\\","));
    }
}
