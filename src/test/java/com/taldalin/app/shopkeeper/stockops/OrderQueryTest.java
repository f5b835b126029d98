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
import com.taldalin.app.shopkeeper.activity.orderquery.OrderQueryActivity;
import com.taldalin.app.shopkeeper.activity.orderquery.OrderQueryDifferenceDetailActivity;
import com.taldalin.app.shopkeeper.activity.orderquery.OrderQueryEvaluteActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J38: distribution order query (订单查询 tile): tabs, receipt confirmation, evaluation with photos, differences. */
@RunWith(RobolectricTestRunner.class)
public class OrderQueryTest {

    @BeforeClass
    public static void server() {
        Ops.server();
    }

    @Before
    public void session() {
        Ops.signIn("店长");
    }

    private static OrderQueryActivity open() {
        return Robolectric.buildActivity(OrderQueryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderQueryActivity.class)).setup().get();
    }

    private static void rate(Activity a, int id, float stars) {
        RatingBar bar = (RatingBar) a.findViewById(id);
        bar.setRating(stars);
        bar.getOnRatingBarChangeListener().onRatingChanged(bar, stars, true);
    }

    @Test
    public void confirmReceiptAndEvaluateWithPhoto() throws Exception {
        OrderQueryActivity q = open();
        Ops.waitFor("badges", () -> "1".equals(((TextView) q.findViewById(R.id.orderquery_bg2_tv)).getText().toString()));
        assertEquals("2", ((TextView) q.findViewById(R.id.orderquery_bg3_tv)).getText().toString());
        RecyclerView all = (RecyclerView) q.findViewById(R.id.fragment_all_rv);
        Ops.rows(all, 3);
        assertTrue(Ops.texts(Ops.row(all, 0)).contains("PS20240506001"));

        Ops.tap(Ops.row(all, 0).findViewById(R.id.item_orderquery_receive_btn_sure));
        int mark = Ops.mark();
        Ops.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_sure));
        String sure = Ops.request(mark, "SmartStoreMP.Service.SubmitBillGoodsConfirm");
        assertTrue(sure, sure.contains("\\\"num\\\": \\\"PS20240506001\\\"") && sure.contains("\\\"fsrcorg\\\": 01,") && sure.contains("\\\"userId\\\": \\\"App_店长\\\""));
        Ops.toasts("确认收货成功");
        Ops.request(mark, "StoreOrder.Service.GetOrderSelectCountSum");

        Ops.tap(Ops.row(all, 1).findViewById(R.id.item_orderquery_evaluate_btn_evaluate));
        OrderQueryEvaluteActivity e = Ops.next(q, OrderQueryEvaluteActivity.class);
        Ops.tap(e.findViewById(R.id.btn_submit));
        assertEquals("请先对服务态度进行评分", ShadowToast.getTextOfLatestToast());

        // a photo through the image picker: the picker's output list is uploaded
        RecyclerView photos = (RecyclerView) e.findViewById(R.id.rlv);
        Ops.tap(Ops.row(photos, 0).findViewById(R.id.iv));
        ShadowActivity.IntentForResult picker = shadowOf(e).getNextStartedActivityForResult();
        assertEquals(ImageSelectorActivity2.class.getName(), picker.intent.getComponent().getClassName());
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        ArrayList<String> output = new ArrayList<>();
        output.add(photo.getPath());
        mark = Ops.mark();
        shadowOf(e).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(ImageSelectorActivity2.REQUEST_OUTPUT, output));
        Ops.request(mark, "UploadImage");
        Ops.toasts("上传完成,成功1张,失败0张!");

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
        int mark = Ops.mark();
        Ops.tap(q.findViewById(R.id.orderquery_difference));
        RecyclerView diffs = (RecyclerView) q.findViewById(R.id.fragment_difference_rv);
        Ops.rows(diffs, 2);
        assertTrue(Ops.request(mark, "StoreOrder.Service.GetDiff").contains("\"shopcode\""));
        assertTrue(Ops.texts(Ops.row(diffs, 0)).contains("PS20240504001"));

        mark = Ops.mark();
        Ops.tap(Ops.row(diffs, 0).findViewById(R.id.item_orderquery_difference_btn_print));
        assertTrue(Ops.request(mark, "SmartStoreMP.Service.PrintReturnOrder").contains("\\\"Num\\\":\\\"CY-1\\\""));
        Ops.toasts("打印任务已发送");
        mark = Ops.mark();
        Ops.tap(Ops.row(diffs, 0).findViewById(R.id.item_orderquery_difference1_btn_delete));
        Dialog ask = ShadowDialog.getLatestDialog();
        if (ask != null && ask.isShowing() && ask instanceof android.support.v7.app.AlertDialog) {
            Ops.tap(((android.support.v7.app.AlertDialog) ask).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        }
        assertTrue(Ops.request(mark, "SmartStoreMP.Service.GetSingDel").contains("CY-1"));
        Ops.toasts("删除成功");

        mark = Ops.mark();
        Ops.tap(Ops.row(diffs, 1));
        OrderQueryDifferenceDetailActivity detail = Ops.next(q, OrderQueryDifferenceDetailActivity.class);
        assertTrue(Ops.request(mark, "SmartStoreMP.Service.GetSingDtl").contains("\\\"ID\\\":\\\"CY-2\\\""));
        Ops.shows(detail, "矿泉水550ml");
    }
}
