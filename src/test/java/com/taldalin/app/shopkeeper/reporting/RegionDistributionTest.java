/*
 * Drives the region distribution screen under Robolectric: a bottom bar of five pages held as
 * support fragments, covering goods, cart, receipt code, return forms and records. tab taps a bar
 * entry and settles, page finds a fragment's view by class, pick taps an entry in the latest
 * popup, and head and searchAndPullUp hold steps that tests share. Tests check exact request
 * bodies sent to the StoreAllocation services and the print service, list rows as '|'-joined
 * texts, toasts, dialogs and started activities. One test builds its own controller to pause, stop
 * and destroy the screen while two pages still load. Another hands a finished form's result back
 * to the screen and checks the return list reloads.
 */
package com.taldalin.app.shopkeeper.reporting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.QuYuZhiPeiActivity;
import com.taldalin.app.shopkeeper.activity.QuYuZhiPeiApplyRefundDetailActivity;
import com.taldalin.app.shopkeeper.fragment.QuYuZhiPeiApplyRefundFragment;
import com.taldalin.app.shopkeeper.fragment.QuYuZhiPeiBaoHuoFragment;
import com.taldalin.app.shopkeeper.fragment.QuYuZhiPeiCartFragment;
import com.taldalin.app.shopkeeper.fragment.QuYuZhiPeiQRCodeFragment;
import com.taldalin.app.shopkeeper.fragment.QuYuZhiPeiRecordFragment;
import com.taldalin.app.shopkeeper.widget.QuYuZhiPeiApplyRefundFragmentQRCodeDialog;
import com.taldalin.app.shopkeeper.widget.QuYuZhiPeiRecordFragmentDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.taldalin.app.shopkeeper.reporting.Reporting.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Region direct distribution ("区域直配"): categories, vendor goods with stock, add to the cart; the receipt code;
 * the return forms (list, print, delete, detail, a new form); the records with search and filter.
 */
@RunWith(RobolectricTestRunner.class)
public class RegionDistributionTest {
    /**
     * Prefix of the StoreAllocation service names; tests append ConfirmNum, RefuseOrder, OrderList
     * and so on.
     */
    private static final String SA = "HDStoreApp.Service.StoreAllocation";
    /**
     * The print service that both the return list and the return detail screen call.
     */
    private static final String PRINT = "MPosApp.Service.BillsPrint";

    @BeforeClass
    public static void server() {
        Reporting.server();
    }

    @Before
    public void signedIn() {
        session();
    }

    @Test
    public void goodsAndCart() {
        QuYuZhiPeiActivity a = open(QuYuZhiPeiActivity.class, null);
        assertTrue(last("HDStoreApp.Service.StoreAllocationShoppingGoodsList").contains("\"StoreCode\":\"S001\""));
        // The category list's first row is 全部, showing the total count 11.
        assertEquals("全部(11)|", texts(row(a.findViewById(R.id.ListView_class), 0)));
        View list = a.findViewById(R.id.RecyclerView);
        View line = row(list, 0);
        String shown = texts(line);
        // The row text is the failure message; the row must show name with code, vendor and the
        // 30.0 stock.
        assertTrue(shown, shown.contains("GoodsName1 (GOO101)") && shown.contains("VendorName1") && shown.contains("30.0"));

        click(line, R.id.btn_addCart);
        // Adding to the cart first sends a vendor request; only that the request is non-empty is
        // checked.
        assertTrue(last("HDStoreApp.Service.StoreAllocationGetAreaVendor").length() > 0);
        assertEquals("GoodsName1 添加购物车成功!", toast());
    }

    /** The same goods added twice make one cart line of 2, and the vendor's sum is 2 × its price. */
    @Test
    public void sameGoodsTwiceInCart() {
        QuYuZhiPeiActivity a = open(QuYuZhiPeiActivity.class, null);
        View line = row(a.findViewById(R.id.RecyclerView), 0);
        click(line, R.id.btn_addCart);
        click(line, R.id.btn_addCart);
        // Switches to the cart tab; 21.0 in the first vendor row means a goods price of 10.5 added
        // twice.
        tab(a, 1);
        String cart = texts(row(page(a, QuYuZhiPeiCartFragment.class).findViewById(R.id.RecyclerView), 0));
        assertTrue(cart, cart.contains("合计金额:21.0"));
    }

    /** The 报货 page's view made again (detached and attached, as a pager does): one 全部 row with its count, each category once, and 全部 chosen. */
    @Test
    public void goodsPageMadeAgainListsCategoriesOnce() {
        QuYuZhiPeiActivity a = open(QuYuZhiPeiActivity.class, null);
        ListView classes = (ListView) a.findViewById(R.id.ListView_class);
        // Category row 1 is chosen first, so the rebuilt page must reset the choice to 全部.
        classes.performItemClick(row(classes, 1), 1, 1);
        settle();
        Fragment f = null;
        // The loop keeps the last goods fragment it finds in the manager's list.
        for (Fragment g : a.getSupportFragmentManager().getFragments()) if (g instanceof QuYuZhiPeiBaoHuoFragment) f = g;
        // Detaching then attaching with commitNow destroys and recreates the fragment's view at
        // once, as a pager does.
        a.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
        a.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
        settle();
        // The list is looked up again in the new view; the old reference belongs to the destroyed
        // one.
        classes = (ListView) f.getView().findViewById(R.id.ListView_class);
        // Three rows prove the categories were not appended again, and the empty BigSortCode shows
        // 全部 was chosen again.
        assertEquals(3, rows(classes).size());
        assertEquals("全部(11)|Name1(11)|Name2(12)|", texts(classes));
        assertTrue(last("HDStoreApp.Service.StoreAllocationShoppingGoodsList").contains("\"BigSortCode\":\"\""));
    }

    /** Leaving the screen while the 收货码 and 申请退货 pages still load: their late answers must not crash the app. */
    @Test
    public void leavingWhilePagesLoad() {
        // Built by hand rather than through open so the test holds the controller that drives
        // pause, stop and destroy.
        ActivityController<QuYuZhiPeiActivity> ctl = Robolectric.buildActivity(QuYuZhiPeiActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuYuZhiPeiActivity.class)).setup();
        settle();
        ViewGroup tabs = (ViewGroup) ctl.get().findViewById(R.id.LinearLayout);
        // Taps tabs 2 and 3 without settling, so their requests are still unanswered when the
        // activity is destroyed.
        tabs.getChildAt(2).performClick();
        tabs.getChildAt(3).performClick();
        ctl.pause().stop().destroy();
        settle();
        // Each page asked exactly once; the late replies delivered by settle() must raise no
        // exception.
        assertEquals(1, calls(SA + "ConfirmNum").size());
        assertEquals(1, calls(SA + "RefuseOrder").size());
    }

    /** The 收货码 tab shows the shop's receipt code as text and QR image; 刷新 asks again. */
    @Test
    public void receiptCode() {
        QuYuZhiPeiActivity a = open(QuYuZhiPeiActivity.class, null);
        tab(a, 2);
        // The receipt-code request body holds only the company and store codes, in this exact
        // order.
        assertEquals("{\"CompanyCode\":\"C001\",\"StoreCode\":\"S001\"}", last(SA + "ConfirmNum"));
        View page = page(a, QuYuZhiPeiQRCodeFragment.class);
        assertEquals("583046", ((TextView) page.findViewById(R.id.TextView)).getText().toString());
        assertNotNull(((ImageView) page.findViewById(R.id.ImageView)).getDrawable());

        click(a.getWindow().getDecorView(), R.id.tv_refresh);
        // 刷新 sends a second ConfirmNum request, two in all.
        assertEquals(2, calls(SA + "ConfirmNum").size());
    }

    /** The 申请退货 tab lists the shop's return forms; a form prints, shows its QR code, deletes and opens. */
    @Test
    public void returnFormsListAndDetail() {
        QuYuZhiPeiActivity a = open(QuYuZhiPeiActivity.class, null);
        tab(a, 3);
        String biz = last(SA + "RefuseOrder");
        // The first list request asks page 1 at 20 per page with empty order number and creation
        // filters.
        assertTrue(biz, biz.contains("\"StoreCode\":\"S001\",\"OrderNo\":\"\",\"CreateAt\":\"\"") && biz.contains("\"Page\":1,\"PageSize\":20"));
        View list = page(a, QuYuZhiPeiApplyRefundFragment.class).findViewById(R.id.RecyclerView);
        View form = row(list, 0);
        // Only the unreviewed form in row 0 shows 删除; the reviewed form in row 1 lacks it.
        assertEquals("TH20240501001|未审核|华东配送中心|2|12|102.0|2024-05-01 09:30:00|二维码|打印|删除|", texts(form));
        assertEquals("TH20240428002|已审核|华南配送中心|1|5|45.5|2024-04-28 15:10:00|二维码|打印|", texts(row(list, 1)));

        click(form, R.id.btn_input);
        // The print body is escaped JSON inside a string, so its quotes appear as backslash-quote;
        // it names the form by ID RF-REGION-0001, not by order number.
        assertTrue(last(PRINT), last(PRINT).contains("ShopCode:\\\"S001\\\",PTCode:\\\"2\\\",Num:\\\"RF-REGION-0001\\\""));
        assertEquals("退货单已发送到打印机", toast());

        click(form, R.id.btn_qrCode);
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(qr instanceof QuYuZhiPeiApplyRefundFragmentQRCodeDialog && qr.isShowing());
        assertNotNull(((ImageView) qr.findViewById(R.id.img_qrCode)).getDrawable());
        // The QR dialog is closed before the delete step.
        qr.dismiss();

        click(form, R.id.btn_delete);
        // Deleting sends the form ID and reloads the list, so RefuseOrder goes from 1 call to 2.
        assertEquals("{\"CompanyCode\":\"C001\",\"StoreCode\":\"S001\",\"ID\":\"RF-REGION-0001\"}", last(SA + "DeleteRefuseOrder"));
        assertEquals("保存成功!", toast());
        assertEquals(2, calls(SA + "RefuseOrder").size());

        // Tapping the row body opens the form detail, which asks for that order's lines.
        click(row(list, 0), R.id.LinearLayout);
        Activity detail = follow(a);
        assertTrue(last(SA + "RefuseOrderDetail").contains("\"OrderNo\":\"TH20240501001\""));
        assertEquals("配货退货单-详情|TH20240501001|华东配送中心|2024-05-01 09:30:00|未审核|打印|", head(detail));
        View lines = detail.findViewById(R.id.RecyclerView);
        // A detail line shows code, name, price, stock, the minus button, amount, the plus button,
        // total, reason and 删除.
        assertEquals("GOO101|鲜牛奶  1L|8.5|6.0|-|6|+|51.0|临期|删除|", texts(row(lines, 0)));
        assertEquals(2, rows(lines).size());
        // Printing from the detail sends the same form ID as printing from the list.
        click(detail.getWindow().getDecorView(), R.id.btn_input);
        assertTrue(last(PRINT).contains("Num:\\\"RF-REGION-0001\\\""));
    }

    /** 新增 makes a return form: pick the vendor, enter goods, set amount and reason, submit; the list reloads. */
    @Test
    public void newReturnForm() {
        QuYuZhiPeiActivity a = open(QuYuZhiPeiActivity.class, null);
        tab(a, 3);
        View page = page(a, QuYuZhiPeiApplyRefundFragment.class);
        click(page, R.id.btn_add);
        // The started intent is kept before follow(a), so the form's result can be handed back to
        // a at the end.
        Intent add = shadowOf(a).peekNextStartedActivity();
        Activity form = follow(a);
        // Opening a new form asks for the area vendors with an empty VendorGid.
        assertEquals("{\"CompanyCode\":\"C001\",\"VendorGid\":\"\"}", last(SA + "GetAreaVendor"));
        View root = form.getWindow().getDecorView();
        assertEquals("配货退货单-新增", ((TextView) form.findViewById(R.id.tv_moduleName)).getText().toString());

        // Opens the vendor drop-down and picks entry 0.
        click(root, R.id.tv_wuLiu_add);
        pick(0);
        assertEquals("华东配送中心", ((TextView) form.findViewById(R.id.tv_wuLiu_add)).getText().toString());
        type(root, R.id.edt_number, "GOO201");
        click(root, R.id.btn_enter);
        // The check whether the goods can be returned carries V201, the code of the vendor just
        // chosen.
        assertEquals("{\"CompanyCode\":\"C001\",\"StoreCode\":\"S001\",\"VendorCode\":\"V201\",\"ProductCode\":\"GOO201\"}",
                last(SA + "IsGoodsCanRefuse"));
        assertTrue(last(SA + "ShoppingGoodsDetail").contains("\"ProductCode\":\"GOO201\""));
        View line = row(form.findViewById(R.id.RecyclerView), 0);
        // After one plus tap the line shows amount 4 and total 50.0, which is 4 × 12.5.
        click(line, R.id.jia);
        assertEquals("GOO201|冷鲜鸡腿  500g|12.5|4.0|-|4|+|50.0|删除|", texts(line));

        // the code refuses a line without a reason
        click(root, R.id.btn_save);
        // confirm() answers the save dialog before the missing-reason check runs.
        confirm();
        assertEquals("冷鲜鸡腿 未填写退货原因，请重新填写。", toast());
        assertTrue(calls(SA + "SaveRefuseOrder").isEmpty());

        type(line, R.id.edt_Reason, "包装破损");
        click(root, R.id.btn_save);
        confirm();
        // VendorGid goes as the number 2001 while Amount, Price and TradePrice go as strings;
        // TradePrice carries the line total 50.0.
        assertEquals("{\"OrderNo\":\"\",\"VendorGid\":2001,\"VendorCode\":\"V201\",\"CompanyCode\":\"C001\",\"StoreCode\":\"S001\","
                + "\"Detail\":[{\"Amount\":\"4\",\"Price\":\"12.5\",\"ProductCode\":\"GOO201\",\"Reason\":\"包装破损\",\"TradePrice\":\"50.0\"}]}",
                last(SA + "SaveRefuseOrder"));
        assertEquals("保存成功!", toast());
        // Saving finishes the form with RESULT_OK, the signal that a new form exists.
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // The result must be delivered by hand in this test; receiving it makes the list reload,
        // so RefuseOrder reaches 2 calls.
        shadowOf(a).receiveResult(add, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        settle();
        assertEquals(2, calls(SA + "RefuseOrder").size());
    }

    /** The 记录查询 tab lists the shop's region orders; search by goods code and filter by vendor and status. */
    @Test
    public void records() {
        QuYuZhiPeiActivity a = open(QuYuZhiPeiActivity.class, null);
        tab(a, 4);
        String biz = last(SA + "OrderList");
        // The first records request has an empty keyword and status and asks page 1 at 20 per
        // page.
        assertTrue(biz, biz.contains("\"StoreCode\":\"S001\",\"KeyWord\":\"\"") && biz.contains("\"Status\":\"\"") && biz.contains("\"Page\":1,\"PageSize\":20"));
        View page = page(a, QuYuZhiPeiRecordFragment.class);
        View list = page.findViewById(R.id.RecyclerView);
        assertEquals("鲜牛奶(GOO101) 1L|华东配送中心|6|8.5|12|2024-05-01 09:30:00|已处理|2024-05-02 10:00:00|配送员乙|", texts(row(list, 0)));
        assertEquals("全麦面包(GOO102) 400g|华南配送中心|2|6.0|4|2024-05-02 18:45:00|取消配送(缺货)|2024-05-03 08:00:00|配送员丙|", texts(row(list, 1)));

        type(page, R.id.edt_saoMiao, "GOO102");
        click(page, R.id.btn_souSuo);
        // A goods-code search sends the keyword, leaves one row and then clears the search box.
        assertTrue(last(SA + "OrderList").contains("\"KeyWord\":\"GOO102\""));
        assertEquals(1, rows(list).size());
        assertEquals("", ((TextView) page.findViewById(R.id.edt_saoMiao)).getText().toString());

        click(a.getWindow().getDecorView(), R.id.tv_filter);
        Dialog filter = ShadowDialog.getLatestDialog();
        assertTrue(filter instanceof QuYuZhiPeiRecordFragmentDialog && filter.isShowing());
        View f = filter.getWindow().getDecorView();
        click(f, R.id.tv_Vendor);
        // Vendor entry 1 and status entry 0 turn into VendorGid 2002 and Status 1 in the request
        // below.
        pick(1);
        click(f, R.id.tv_Status);
        pick(0);
        assertEquals("华南配送中心", ((TextView) f.findViewById(R.id.tv_Vendor)).getText().toString());
        click(f, R.id.btn_submit);
        biz = last(SA + "OrderList");
        assertTrue(biz, biz.contains("\"KeyWord\":\"\",\"CreateStart\":\"\",\"CreateEnd\":\"\",\"OperateStart\":\"\",\"OperateEnd\":\"\","
                + "\"VendorGid\":\"2002\",\"Status\":\"1\",\"Operator\":\"\""));
        // Submitting closes the filter dialog, and the filtered list shows two rows.
        assertFalse(filter.isShowing());
        assertEquals(2, rows(list).size());
    }

    /** A search that fills a page, then a pull for more: page 2 asks with the same keyword, so the list stays the search's. */
    @Test
    public void recordsSearchLoadsMoreOfTheSearch() throws Exception {
        QuYuZhiPeiActivity a = open(QuYuZhiPeiActivity.class, null);
        tab(a, 4);
        View page = page(a, QuYuZhiPeiRecordFragment.class);
        View list = searchAndPullUp(page);
        String biz = last(SA + "OrderList");
        // Page 2 keeps the keyword GOO101, and 40 rows mean the second page was appended to the
        // first 20.
        assertTrue(biz, biz.contains("\"KeyWord\":\"GOO101\"") && biz.contains("\"Page\":2,"));
        assertEquals(40, rows(list).size());
    }

    /** The 报货 goods: a search that fills a page, then a pull for more asks page 2 with the same keyword. */
    @Test
    public void goodsSearchLoadsMoreOfTheSearch() throws Exception {
        QuYuZhiPeiActivity a = open(QuYuZhiPeiActivity.class, null);
        View page = page(a, QuYuZhiPeiBaoHuoFragment.class);
        View list = searchAndPullUp(page);
        String biz = last("HDStoreApp.Service.StoreAllocationShoppingGoodsList");
        // The goods list sends Page as the string "2", while the records list sends it as a
        // number.
        assertTrue(biz, biz.contains("\"Page\":\"2\"") && biz.contains("\"KeyWord\":\"GOO101\""));
        assertEquals(40, rows(list).size());
    }

    /** Searches GOO101 on a page (a full page of 20 rows comes back), then pulls the list up for more; returns the list. */
    private static View searchAndPullUp(View page) throws Exception {
        type(page, R.id.edt_saoMiao, "GOO101");
        click(page, R.id.btn_souSuo);
        View list = page.findViewById(R.id.RecyclerView);
        // A full page of 20 rows is the state in which the pull is checked to ask for page 2.
        assertEquals(20, rows(list).size());
        TwinklingRefreshLayout layout = (TwinklingRefreshLayout) page.findViewById(R.id.refreshLayout);
        pull(layout).onLoadMore(layout);
        settle();
        return list;
    }

    /** Taps tab i of the bottom bar (报货, 购物车, 收货码, 申请退货, 记录查询). */
    private static void tab(QuYuZhiPeiActivity a, int i) {
        ((ViewGroup) a.findViewById(R.id.LinearLayout)).getChildAt(i).performClick();
        // settle() runs after every tap, so callers can check the page's requests and rows right
        // away.
        settle();
    }

    private static View page(QuYuZhiPeiActivity a, Class<? extends Fragment> c) {
        // Returns the view of the first fragment of that class; a missing page fails the test with
        // its class name.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no page " + c.getSimpleName());
    }

    /** The form's head texts (title, number, vendor, date, status, print). */
    private static String head(Activity detail) {
        // Joins the title's text with the texts of the LinearLayout_edit group, in that order.
        return texts(detail.findViewById(R.id.tv_moduleName)) + texts(detail.findViewById(R.id.LinearLayout_edit));
    }

    /** Taps entry i of the drop-down list shown last. */
    private static void pick(int i) {
        // The latest popup comes from the application's shadow and must be showing before an entry
        // is tapped.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p.isShowing());
        ListView list = (ListView) p.getContentView().findViewById(R.id.ll_popup_window);
        // The id is taken from the list itself, so item-click listeners get the real id for
        // position i.
        list.performItemClick(row(list, i), i, list.getItemIdAtPosition(i));
        settle();
    }
}
