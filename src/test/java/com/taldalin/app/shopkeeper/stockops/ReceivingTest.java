/*
 * Tests the goods receiving check as a signed-in store manager. The delivery list loads
 * asynchronously, and the first delivery's confirm button starts the detail screen for a result.
 * That screen is built from the captured intent. A scanned code is resolved through
 * GetProductByInputCode, and a quantity dialog rejects amounts above the delivered count. The
 * submit goes through only once every line is ticked, then posts ReceiptGoodsEdit, returns
 * RESULT_OK and finishes. A second test checks that the list's first request asks for page 1.
 */
package com.taldalin.app.shopkeeper.stockops;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.DianHuoActivity;
import com.taldalin.app.shopkeeper.activity.DianHuoDetailActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The goods receiving check from the 点货 tile: deliveries, received quantity per line, scan by code, submit. */
@RunWith(RobolectricTestRunner.class)
public class ReceivingTest {

    @BeforeClass
    public static void server() {
        Ops.server();
    }

    @Before
    public void session() {
        Ops.signIn("店长");
    }

    /**
     * Setting the text alone does nothing. Dispatching Enter triggers the dialog's handling.
     * Idling the main looper then runs the posted work, such as the toast, the dismissal and the
     * row refresh, before the caller asserts.
     */
    private static void enter(EditText field, String text) {
        field.setText(text);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void receivingCheck() {
        DianHuoActivity list = Robolectric.buildActivity(DianHuoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DianHuoActivity.class)).setup().get();
        final ListView deliveries = (ListView) list.findViewById(R.id.listView);
        // Deliveries arrive asynchronously, so the test polls until both rows are laid out.
        Ops.waitFor("deliveries", () -> deliveries.getChildCount() == 2);
        String shown = Ops.texts(deliveries);
        assertTrue(shown, shown.contains("单号:DH20240506001") && shown.contains("仅保存") && shown.contains("单号:DH20240505002") && shown.contains("已提交"));
        Ops.tap(deliveries.getChildAt(0).findViewById(R.id.rv_item_btn_confirm));
        // The detail screen is started for a result, and Robolectric does not launch it. The test
        // builds it itself from the captured intent, keyed by the num extra.
        Intent opened = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals("DH20240506001", opened.getStringExtra("num"));
        DianHuoDetailActivity check = Robolectric.buildActivity(DianHuoDetailActivity.class, opened).setup().get();
        RecyclerView lines = (RecyclerView) check.findViewById(R.id.RecyclerView);
        Ops.rows(lines, 2);
        assertTrue(Ops.texts(Ops.row(lines, 1)).contains("商品代码: 100002"));
        // Before any edit the second line shows 10 received, which is the limit the quantity
        // dialog enforces below.
        assertEquals("10", ((TextView) Ops.row(lines, 1).findViewById(R.id.rv_detail_item_tv_product_shishou)).getText().toString());

        // scan (or type) a code: the server resolves it to a product code, whose line asks for the quantity
        int mark = Ops.mark();
        ((EditText) check.findViewById(R.id.ProductCode)).setText("6901234567891");
        Ops.tap(check.findViewById(R.id.query));
        assertEquals("{\"companycode\":\"C001\",\"inputcode\":\"6901234567891\"}", Ops.request(mark, "SmartStoreMP.Service.GetProductByInputCode"));
        // The poll requires a showing dialog that has the quantity field, so an unrelated earlier
        // dialog cannot satisfy it.
        Ops.waitFor("quantity dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.frealqty) != null);
        Dialog quantity = ShadowDialog.getLatestDialog();
        // The dialog header shows the code as scanned, not the resolved product code.
        assertEquals("商品代码: 6901234567891", ((TextView) quantity.findViewById(R.id.productcode)).getText().toString());
        enter((EditText) quantity.findViewById(R.id.frealqty), "12");
        // Twelve exceeds the delivered 10, so it is refused and the dialog stays open. Nine is
        // accepted, closes the dialog and updates the line.
        assertEquals("收货数量不能大于来货数量", ShadowToast.getTextOfLatestToast());
        enter((EditText) quantity.findViewById(R.id.frealqty), "9");
        assertTrue(!quantity.isShowing());
        assertEquals("9", ((TextView) Ops.row(lines, 1).findViewById(R.id.rv_detail_item_tv_product_shishou)).getText().toString());

        Ops.tap(check.findViewById(R.id.submit));
        // Even after the confirm dialog's positive button, the submit is refused while any line is
        // unticked.
        Ops.tap(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("还有商品未勾选审核，请全部勾选之后再确认提交！", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 2; i++) {
            CheckBox cb = (CheckBox) Ops.row(lines, i).findViewById(R.id.cb);
            // Only unticked boxes are tapped, because tapping a ticked box would untick it.
            if (!cb.isChecked()) {
                Ops.tap(cb);
            }
        }
        mark = Ops.mark();
        Ops.tap(check.findViewById(R.id.submit));
        Ops.tap(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        String biz = Ops.request(mark, "SmartStoreMP.Service.ReceiptGoodsEdit");
        // The body ends with an unquoted state:1, so it is not parsed as JSON. It is matched by
        // prefix, substring and suffix.
        assertTrue(biz, biz.startsWith("{\"head\":[{\"fstorecode\":\"S001\",\"num\":\"DH20240506001\",\"fsrcorg\":\"01\"}],\"details\":[")
                && biz.contains("{\"num\":\"DH20240506001\",\"frealqty\":\"9\",\"farticle\":\"5002\"") && biz.endsWith("],state:1}"));
        Ops.toasts("收货确认成功");
        // A confirmed receipt sets RESULT_OK and finishes the detail screen.
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        assertTrue(check.isFinishing());
    }

    @Test
    public void deliveriesStartAtPageOne() {
        // The mark is taken before the build, so the request read is the list's first load, whose
        // text must contain page:1.
        int mark = Ops.mark();
        Robolectric.buildActivity(DianHuoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DianHuoActivity.class)).setup();
        String biz = Ops.request(mark, "SmartStoreMP.Service.ReceiptGoodsGetList");
        assertTrue(biz, biz.contains("page:1,"));
    }
}
