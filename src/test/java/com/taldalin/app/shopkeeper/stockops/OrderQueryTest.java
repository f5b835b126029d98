/*
 * Drives the distribution order screens against the server: confirming receipt, evaluating with an
 * uploaded photo, the differences tab with print, delete and detail, both kinds of electronic
 * receipt, the driver route on a Baidu map, and the difference form with its save and delete
 * paths. Each test opens OrderQueryActivity fresh, then reaches later screens by tapping and
 * building the started intent with Ops.next. Request bodies are checked by marking the call log
 * before a tap and reading that interface's latest biz after it. Some state with no view, such as
 * map overlays and the form's line list, is read or changed through ReflectionHelpers.
 */
package com.taldalin.app.shopkeeper.stockops;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.TextView;

import com.is.activity.ImageSelectorActivity2;
import com.sylanix.takeout.merchant.R;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.taldalin.app.shopkeeper.activity.orderquery.ElectronicReceipt_HXActivity;
import com.taldalin.app.shopkeeper.activity.orderquery.ElectronicReceipt_SJActivity;
import com.taldalin.app.shopkeeper.activity.orderquery.OrderQueryActivity;
import com.taldalin.app.shopkeeper.activity.orderquery.OrderQueryChangeDifferenceActivity;
import com.taldalin.app.shopkeeper.activity.orderquery.OrderQueryDetailActivity;
import com.taldalin.app.shopkeeper.activity.orderquery.OrderQueryDifferenceDetailActivity;
import com.taldalin.app.shopkeeper.activity.orderquery.OrderQueryEvaluteActivity;
import com.taldalin.app.shopkeeper.activity.orderquery.OrderQueryMapActivity;
import com.taldalin.app.shopkeeper.bean.OrderQueryDetailHeadBean;
import com.taldalin.app.shopkeeper.bean.OrderQueryDifferenceDetailBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Distribution order query (订单查询 tile): tabs, receipt confirmation, evaluation with photos, differences. */
@RunWith(RobolectricTestRunner.class)
public class OrderQueryTest {

    @BeforeClass
    public static void server() {
        // The server and its log tee are needed before any test opens a screen.
        Ops.server();
    }

    @Before
    public void session() {
        // The shop S001, company C001 and login phone 13800000001 from signIn reappear in the
        // bodies checked below.
        Ops.signIn("店长");
    }

    private static OrderQueryActivity open() {
        // setup runs the full lifecycle, so the screen's first list and count requests go out
        // here, and tests wait for rows before they touch them.
        return Robolectric.buildActivity(OrderQueryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderQueryActivity.class)).setup().get();
    }

    private static void rate(Activity a, int id, float stars) {
        RatingBar bar = (RatingBar) a.findViewById(id);
        bar.setRating(stars);
        // setRating called from code reports fromUser as false, so the listener is called again
        // with true, the way a user's drag reports it; a screen that only records user changes
        // then still keeps the stars.
        bar.getOnRatingBarChangeListener().onRatingChanged(bar, stars, true);
    }

    /** Waits until the view shows this text. */
    private static void reads(final Activity a, final int id, final String text) {
        // The view is looked up again on each poll, and only an exact match of the whole text
        // passes.
        Ops.waitFor(text, () -> text.equals(((TextView) a.findViewById(id)).getText().toString()));
    }

    /** The order's detail screen, from the detail button of row i of the list. */
    private static OrderQueryDetailActivity detail(OrderQueryActivity q, RecyclerView all, int i) {
        // Ops.row scrolls the row into view first, because the detail button exists only on a
        // bound row.
        Ops.tap(Ops.row(all, i).findViewById(R.id.item_orderquery_receive_btn_detail));
        return Ops.next(q, OrderQueryDetailActivity.class);
    }

    @Test
    public void confirmReceiptAndEvaluateWithPhoto() throws Exception {
        OrderQueryActivity q = open();
        // The badges are filled from the count answer, so the test waits on badge 2 and then reads
        // badge 3 without waiting.
        Ops.waitFor("badges", () -> "1".equals(((TextView) q.findViewById(R.id.orderquery_bg2_tv)).getText().toString()));
        assertEquals("2", ((TextView) q.findViewById(R.id.orderquery_bg3_tv)).getText().toString());
        RecyclerView all = (RecyclerView) q.findViewById(R.id.fragment_all_rv);
        // The unfiltered list holds three orders, and row 0, PS20240506001, is the one confirmed
        // below.
        Ops.rows(all, 3);
        assertTrue(Ops.texts(Ops.row(all, 0)).contains("PS20240506001"));

        Ops.tap(Ops.row(all, 0).findViewById(R.id.item_orderquery_receive_btn_sure));
        // The mark is taken once the dialog is open, so only its sure button can cause the confirm
        // request.
        int mark = Ops.mark();
        Ops.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_sure));
        String sure = Ops.request(mark, "SmartStoreMP.Service.SubmitBillGoodsConfirm");
        // This biz is JSON text with a space after each colon, nested and therefore escaped;
        // fsrcorg appears as 01 without quotes, and the user is App_ followed by the job name.
        assertTrue(sure, sure.contains("\\\"num\\\": \\\"PS20240506001\\\"") && sure.contains("\\\"fsrcorg\\\": 01,") && sure.contains("\\\"userId\\\": \\\"App_店长\\\""));
        Ops.toasts("确认收货成功");
        // After a confirm, the count call goes out again.
        Ops.request(mark, "StoreOrder.Service.GetOrderSelectCountSum");

        // Row 1 is the order that gets evaluated, PS20240505001, as the body checked at the end
        // shows.
        Ops.tap(Ops.row(all, 1).findViewById(R.id.item_orderquery_evaluate_btn_evaluate));
        OrderQueryEvaluteActivity e = Ops.next(q, OrderQueryEvaluteActivity.class);
        Ops.tap(e.findViewById(R.id.btn_submit));
        // Submitting without a service attitude rating is refused with this toast.
        assertEquals("请先对服务态度进行评分", ShadowToast.getTextOfLatestToast());

        // a photo through the image picker: the picker's output list is uploaded
        RecyclerView photos = (RecyclerView) e.findViewById(R.id.rlv);
        // Tapping photo slot 0 starts the image picker for a result rather than a plain start.
        Ops.tap(Ops.row(photos, 0).findViewById(R.id.iv));
        ShadowActivity.IntentForResult picker = shadowOf(e).getNextStartedActivityForResult();
        assertEquals(ImageSelectorActivity2.class.getName(), picker.intent.getComponent().getClassName());
        // A real file on disk is used, because the upload reads the path that the picker returns.
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        ArrayList<String> output = new ArrayList<>();
        output.add(photo.getPath());
        mark = Ops.mark();
        // The result goes back with the same intent the screen started, so its request code
        // matches; the list under REQUEST_OUTPUT holds the single path, and the screen uploads it.
        shadowOf(e).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(ImageSelectorActivity2.REQUEST_OUTPUT, output));
        Ops.request(mark, "UploadImage");
        // One photo sent gives one success and zero failures in the toast.
        Ops.toasts("上传完成,成功1张,失败0张!");

        // The ratings 5, 4 and 5 become FWEvaluationStar, PSQualityStar and PSSXStar in the body
        // below, in that order.
        rate(e, R.id.rb_attitude, 5);
        rate(e, R.id.rb_quality, 4);
        rate(e, R.id.rb_aging, 5);
        Ops.tap(e.findViewById(R.id.cb_good_service_attitude));
        Ops.tap(e.findViewById(R.id.cb_product_good));
        Ops.tap(e.findViewById(R.id.cb_arrive_time_right));
        mark = Ops.mark();
        Ops.tap(e.findViewById(R.id.btn_submit));
        String evaluation = Ops.request(mark, "StoreOrder.Service.OrderSelectEvluation");
        assertTrue(evaluation, evaluation.startsWith("{\"num\":\"PS20240505001\",\"companycode\":\"C001\",\"shopcode\":\"S001\",\"FWEvaluationStar\":\"5\",\"PSQualityStar\":\"4\",\"PSSXStar\":\"5\"")
                && evaluation.contains("\"PicUrl\":\"http://127.0.0.1:") && evaluation.contains("/img/upload.jpg\""));
        Ops.toasts("评价成功");
    }

    @Test
    public void distributionDifferences() {
        OrderQueryActivity q = open();
        // Marking before the tab tap makes GetDiff below the tab's own load.
        int mark = Ops.mark();
        Ops.tap(q.findViewById(R.id.orderquery_difference));
        RecyclerView diffs = (RecyclerView) q.findViewById(R.id.fragment_difference_rv);
        Ops.rows(diffs, 2);
        assertTrue(Ops.request(mark, "StoreOrder.Service.GetDiff").contains("\"shopcode\""));
        assertTrue(Ops.texts(Ops.row(diffs, 0)).contains("PS20240504001"));

        mark = Ops.mark();
        Ops.tap(Ops.row(diffs, 0).findViewById(R.id.item_orderquery_difference_btn_print));
        // Print sends the Num of row 0, CY-1.
        assertTrue(Ops.request(mark, "SmartStoreMP.Service.PrintReturnOrder").contains("\\\"Num\\\":\\\"CY-1\\\""));
        Ops.toasts("打印任务已发送");
        mark = Ops.mark();
        Ops.tap(Ops.row(diffs, 0).findViewById(R.id.item_orderquery_difference1_btn_delete));
        Dialog ask = ShadowDialog.getLatestDialog();
        // The delete may ask first: if a support AlertDialog is showing, its positive button is
        // tapped. Because the mark comes before the delete tap, the request is found on either
        // path.
        if (ask != null && ask.isShowing() && ask instanceof android.support.v7.app.AlertDialog) {
            Ops.tap(((android.support.v7.app.AlertDialog) ask).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        }
        assertTrue(Ops.request(mark, "SmartStoreMP.Service.GetSingDel").contains("CY-1"));
        Ops.toasts("删除成功");

        mark = Ops.mark();
        // Row 1 opens the read-only detail screen, while row 0 in changeForm opens the change form
        // instead.
        Ops.tap(Ops.row(diffs, 1));
        OrderQueryDifferenceDetailActivity detail = Ops.next(q, OrderQueryDifferenceDetailActivity.class);
        // The detail request names CY-2, the difference of row 1.
        assertTrue(Ops.request(mark, "SmartStoreMP.Service.GetSingDtl").contains("\\\"ID\\\":\\\"CY-2\\\""));
        Ops.shows(detail, "矿泉水550ml");
    }

    @Test
    public void electronicReceiptsOfTheTwoLogisticsCompanies() {
        OrderQueryActivity q = open();
        RecyclerView all = (RecyclerView) q.findViewById(R.id.fragment_all_rv);
        // Row 0 of the unfiltered list belongs to a warehouse of neither company, so its check
        // button starts nothing.
        Ops.rows(all, 3);
        // a warehouse of neither company has no e-receipt
        OrderQueryDetailActivity other = detail(q, all, 0);
        Ops.tap(other.findViewById(R.id.orderquerydetail_btn_check));
        assertNull(shadowOf(other).getNextStartedActivity());

        ((TextView) q.findViewById(R.id.orderquery_edt_wmsnum)).setText("PS20240507");
        Ops.tap(q.findViewById(R.id.orderquery_btn_search));
        // The search is by number prefix; waiting for row 0 to change first makes sure the count
        // of two read next belongs to the searched list and not the old one of three.
        Ops.waitFor("search", () -> Ops.texts(Ops.row(all, 0)).contains("PS20240507001"));
        Ops.rows(all, 2);

        int mark = Ops.mark();
        // Order PS20240507001 opens the SJ receipt and PS20240507002 opens the HX one, so the
        // receipt screen follows the order rather than the button.
        OrderQueryDetailActivity d = detail(q, all, 0);
        Ops.tap(d.findViewById(R.id.orderquerydetail_btn_check));
        ElectronicReceipt_SJActivity sj = Ops.next(d, ElectronicReceipt_SJActivity.class);
        // startsWith is used because this body carries more fields after shopcode, whereas the HX
        // request at the second check is compared whole.
        assertTrue(Ops.request(mark, "StoreOrder.Service.GetReceipt").startsWith("{\"num\":\"PS20240507001\",\"companycode\":\"C001\",\"shopcode\":\"S001\""));
        reads(sj, R.id.sj_receive_bottom_goods4, "1238.2500"); // store total 1250.5 with -12.25 discount
        reads(sj, R.id.sj_receive_bottom_tip, "MZ-1,MZ-2");
        assertEquals("2024-05-07 06:15:30", ((TextView) sj.findViewById(R.id.sj_time)).getText().toString());
        // The field shows two counts and their sum as one text.
        assertEquals("3+2=5", ((TextView) sj.findViewById(R.id.sj_receive_type3)).getText().toString());
        assertEquals("司机甲", ((TextView) sj.findViewById(R.id.sj_deirver)).getText().toString());
        assertEquals("装车员乙", ((TextView) sj.findViewById(R.id.sj_inputpeoper)).getText().toString());
        assertEquals("彩票总数 0扎", ((TextView) sj.findViewById(R.id.sj_goods3)).getText().toString());
        assertEquals("示例门店一", ((TextView) sj.findViewById(R.id.sj_receive1)).getText().toString());
        assertEquals("QY-1", ((TextView) sj.findViewById(R.id.sj_tip3)).getText().toString());
        assertEquals("T3-1", ((TextView) sj.findViewById(R.id.sj_tip5)).getText().toString());
        assertEquals("T5-1", ((TextView) sj.findViewById(R.id.sj_tip2)).getText().toString());

        mark = Ops.mark();
        d = detail(q, all, 1);
        Ops.tap(d.findViewById(R.id.orderquerydetail_btn_check));
        ElectronicReceipt_HXActivity hx = Ops.next(d, ElectronicReceipt_HXActivity.class);
        // For this order, the receipt request holds only the order, company and shop.
        assertEquals("{\"num\":\"PS20240507002\",\"companycode\":\"C001\",\"shopcode\":\"S001\"}", Ops.request(mark, "StoreOrder.Service.GetReceipt"));
        // The HX total shows one decimal (560.0), while the SJ total above shows four.
        reads(hx, R.id.hx_sum_money2, "560.0");
        reads(hx, R.id.hx_caitian_tip, "CT-1,CT-2");
        // The contact line joins a name and the login phone with a space.
        reads(hx, R.id.hx_phone1, "Manager1 13800000001");
        assertEquals("S001", ((TextView) hx.findViewById(R.id.hx_shopcode1)).getText().toString());
        assertEquals("线路5", ((TextView) hx.findViewById(R.id.hx_shopcode2)).getText().toString());
        assertEquals("司机丙", ((TextView) hx.findViewById(R.id.hx_driver_name)).getText().toString());
        assertEquals("MZ-9", ((TextView) hx.findViewById(R.id.hx_myj_tip)).getText().toString());
        assertEquals("QY-9", ((TextView) hx.findViewById(R.id.hx_discount_area)).getText().toString());
    }

    /** A 时捷 receipt without discount numbers: its first discount number stays empty, it does not show the stock-in code. */
    @Test
    public void electronicReceiptWithoutDiscountNumbers() {
        OrderQueryActivity q = open();
        RecyclerView all = (RecyclerView) q.findViewById(R.id.fragment_all_rv);
        Ops.rows(all, 3);
        ((TextView) q.findViewById(R.id.orderquery_edt_wmsnum)).setText("PS20240509");
        Ops.tap(q.findViewById(R.id.orderquery_btn_search));
        // The prefix PS20240509 matches one order, whose receipt has no discount numbers.
        Ops.rows(all, 1);
        OrderQueryDetailActivity d = detail(q, all, 0);
        Ops.tap(d.findViewById(R.id.orderquerydetail_btn_check));
        ElectronicReceipt_SJActivity sj = Ops.next(d, ElectronicReceipt_SJActivity.class);
        reads(sj, R.id.sj_receive_tip, "RK-SJ-009");
        // With no discount numbers, the first discount field is left as an empty text instead of
        // being filled.
        assertEquals("", ((TextView) sj.findViewById(R.id.sj_tip1)).getText().toString());
    }

    /** The route screen with the extras it reads: the order, its warehouse, its state and its head. */
    private static OrderQueryMapActivity route(String num) {
        OrderQueryDetailHeadBean.DataBean.ResultBean head = new OrderQueryDetailHeadBean.DataBean.ResultBean();
        head.setNum(num);
        head.setProductSortCount("2");
        head.setProductSumCount("30");
        // Fchests 3.0 and Fqtystr 30.50 are shown as 3 and 30.5, which driverRouteOnTheMap checks.
        head.setFchests("3.0");
        head.setFqtystr("30.50");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderQueryMapActivity.class)
                .putExtra("num", num).putExtra("wmsnum", "01").putExtra("stat", 0).putExtra("head", head);
        return Robolectric.buildActivity(OrderQueryMapActivity.class, intent).setup().get();
    }

    @Test
    public void driverRouteOnTheMap() {
        int mark = Ops.mark();
        OrderQueryMapActivity m = route("PS20240508001");
        // The route request carries the order, the company, the shop and CW 01 from the wmsnum
        // extra.
        assertTrue(Ops.request(mark, "StoreOrder.Service.GetDriverLuShu").contains("\"num\":\"PS20240508001\",\"companycode\":\"C001\",\"shopcode\":\"S001\",\"CW\":\"01\""));
        final BaiduMap map = ((MapView) m.findViewById(R.id.map)).getMap();
        // overlays is a private list of the map; its reference is read once and then polled by
        // size until the driver marker appears.
        final List<?> overlays = ReflectionHelpers.getField(map, "overlays");
        Ops.waitFor("driver marker", () -> overlays.size() == 1);
        // the driver is at the last point before the shop, and the map looks there
        LatLng driver = ReflectionHelpers.getField(overlays.get(0), "position");
        // The marker and the map target share latitude 31.2380, and the map zooms to 18.
        assertEquals(31.2380, driver.latitude, 1e-9);
        assertEquals(121.4790, driver.longitude, 1e-9);
        assertEquals(31.2380, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(18f, map.getMapStatus().zoom, 0f);
        assertEquals("3", ((TextView) m.findViewById(R.id.orderquerydetail_num2)).getText().toString());
        assertEquals("30.5", ((TextView) m.findViewById(R.id.orderquerydetail_num4)).getText().toString());
        assertEquals(View.VISIBLE, m.findViewById(R.id.btn_confirm).getVisibility());

        // two points: start and shop, no driver marker, the map looks at the shop
        final BaiduMap two = ((MapView) route("PS20240506001").findViewById(R.id.map)).getMap();
        Ops.waitFor("map at the shop", () -> two.getMapStatus().target != null);
        // With only start and shop, the target is the shop at latitude 31.2400, and no overlay is
        // added.
        assertEquals(31.2400, two.getMapStatus().target.latitude, 1e-9);
        assertTrue(((List<?>) ReflectionHelpers.getField(two, "overlays")).isEmpty());

        // one point is not a route
        route("PS20240508002");
        // A route of a single point is refused with this toast.
        Ops.toasts("返回的坐标信息有误");
    }

    /** The difference form of row 0 (state 0, CY-1), opened from the differences tab. */
    private static OrderQueryChangeDifferenceActivity changeForm(RecyclerView[] lines) {
        // The lines array carries the form's list back to the caller next to the returned
        // activity.
        OrderQueryActivity q = open();
        Ops.tap(q.findViewById(R.id.orderquery_difference));
        RecyclerView diffs = (RecyclerView) q.findViewById(R.id.fragment_difference_rv);
        Ops.rows(diffs, 2);
        Ops.tap(Ops.row(diffs, 0));
        OrderQueryChangeDifferenceActivity c = Ops.next(q, OrderQueryChangeDifferenceActivity.class);
        lines[0] = (RecyclerView) c.findViewById(R.id.rlv);
        // The form loads the two lines CYD-1 and CYD-2 of difference CY-1.
        Ops.rows(lines[0], 2);
        return c;
    }

    @Test
    public void changeADifferenceLineAndSave() {
        RecyclerView[] lines = new RecyclerView[1];
        OrderQueryChangeDifferenceActivity c = changeForm(lines);
        Ops.shows(c, "单号:CY20240504001");
        View line = Ops.row(lines[0], 0);
        ((TextView) line.findViewById(R.id.et_number)).setText("5");
        assertEquals("总额:6.0", ((TextView) line.findViewById(R.id.tv_sumPrice)).getText().toString());
        Ops.tap(line.findViewById(R.id.tv_remark));
        // Item 8 of the remark dialog is the ninth reason, 错货, which the check below expects.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(8);
        assertEquals("错货", ((TextView) Ops.row(lines[0], 0).findViewById(R.id.tv_remark)).getText().toString());

        int mark = Ops.mark();
        Ops.tap(c.findViewById(R.id.tv_save));
        // Newlines are removed because the body is built over several lines; AddUser is the login
        // phone from signIn.
        String saved = Ops.request(mark, "StoreOrder.Service.SaveSing").replace("\n", "");
        assertTrue(saved, saved.startsWith("{\"ID\": \"CY-1\",\"StoreCode\": \"S001\",\"State\": \"0\",\"DistributionNo\": \"CY20240504001\",\"LogisticsMode\": \"常温仓\",\"AddUser\": \"13800000001\","));
        assertTrue(saved, saved.contains("\"FrcNum\": \"PS20240504001\",\"SingProductModels\": [{\"ID\": \"CYD-1\",\"DistributionID\": \"PS20240504001\",\"ProductCode\": \"100001\","));
        // Line CYD-1 carries the quantity entered above, its price and the chosen remark.
        assertTrue(saved, saved.contains("\"DifferencesNum\": 5,\"Price\": 1.2,\"ReceiptQty\": 18,\"Remark\": \"错货\"},{\"ID\": \"CYD-2\","));
        Ops.toasts("保存成功");
        // A successful save closes the form.
        assertTrue(c.isFinishing());
    }

    @Test
    public void differenceFormChecksQuantityAndDeletesLines() {
        RecyclerView[] lines = new RecyclerView[1];
        OrderQueryChangeDifferenceActivity c = changeForm(lines);
        // a product looked up by code is added as a line of quantity 1 at its warehouse price
        ((TextView) c.findViewById(R.id.et_code)).setText("_CO101");
        Ops.tap(c.findViewById(R.id.tv_add));
        Ops.rows(lines[0], 3);
        assertTrue(Ops.texts(Ops.row(lines[0], 2)), Ops.texts(Ops.row(lines[0], 2)).contains("2.5"));
        // The added line is deleted before the mark is taken, so no call it might make is read
        // below.
        Ops.tap(Ops.row(lines[0], 2).findViewById(R.id.tv_delete));
        Ops.rows(lines[0], 2);
        ((TextView) Ops.row(lines[0], 1).findViewById(R.id.et_number)).setText("");
        int mark = Ops.mark();
        Ops.tap(c.findViewById(R.id.tv_save));
        // An empty quantity blocks the save with a toast, and since() reads the log once without
        // waiting, so any SaveSing already sent would fail the check.
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        assertTrue(Ops.since(mark, "StoreOrder.Service.SaveSing").isEmpty());

        // a saved line goes on the server; the last one voids the whole form
        Ops.tap(Ops.row(lines[0], 1).findViewById(R.id.tv_delete));
        // This read reuses the mark from before the refused save; because nothing was sent then,
        // the first GetSingDel is this line delete, tagged del_dateil for CYD-2.
        String line = Ops.request(mark, "SmartStoreMP.Service.GetSingDel");
        assertTrue(line, line.contains("\\\"ID\\\":\\\"CYD-2\\\"") && line.contains("del_dateil"));
        Ops.toasts("已删除此行");
        Ops.rows(lines[0], 1);
        // The form stays open while at least one line remains.
        assertFalse(c.isFinishing());

        mark = Ops.mark();
        Ops.tap(Ops.row(lines[0], 0).findViewById(R.id.tv_delete));
        // Deleting the last line asks first, and its positive button sends del_All for the whole
        // difference CY-1.
        Ops.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        String form = Ops.request(mark, "SmartStoreMP.Service.GetSingDel");
        assertTrue(form, form.contains("\\\"ID\\\":\\\"CY-1\\\"") && form.contains("del_All"));
        // Closing follows the server's answer, so finishing is waited for.
        Ops.waitFor("form closed", c::isFinishing);
    }

    @Test
    public void aLineWhoseNameHasAQuoteIsSavedAsAJsonString() {
        RecyclerView[] lines = new RecyclerView[1];
        OrderQueryChangeDifferenceActivity c = changeForm(lines);
        List<OrderQueryDifferenceDetailBean.ResultBean> data = ReflectionHelpers.getField(c, "data");
        data.get(0).setProductName("12\"蛋糕");
        int mark = Ops.mark();
        Ops.tap(c.findViewById(R.id.tv_save));
        String saved = Ops.request(mark, "StoreOrder.Service.SaveSing");
        // The quote in the name has to reach the body escaped as backslash-quote inside the JSON
        // string.
        assertTrue(saved, saved.contains("\"ProductName\": \"12\\\"蛋糕\","));
    }
}
