/*
 * Drives the crate borrow-and-return screen end to end against the test server. It checks the
 * listed bills, then walks the borrow-application dialog through its empty, out-of-range and valid
 * counts, confirms a logistics-approved bill with the count received, and switches to the
 * differences list. Before each action a mark is taken, and the request bodies sent after that
 * mark are then read back and checked.
 */
package com.taldalin.app.shopkeeper.stockops;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.BorrowReturnBoxActivity;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Crate borrow and return (借还筐 tile): bills, apply, confirm, differences. */
@RunWith(RobolectricTestRunner.class)
public class CratesTest {

    @BeforeClass
    public static void server() {
        Ops.server();
    }

    @Before
    public void session() {
        // Signs in as 店长 again before each test.
        Ops.signIn("店长");
    }

    @Test
    public void borrowApplyConfirmAndDifferences() {
        BorrowReturnBoxActivity a = Robolectric.buildActivity(BorrowReturnBoxActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BorrowReturnBoxActivity.class)).setup().get();
        ListView bills = (ListView) a.findViewById(R.id.listView);
        String shown = Ops.items(bills, 2);
        // The shown text is also the assertion message, so a failure prints what the list actually
        // held.
        assertTrue(shown, shown.contains("JK20240501001") && shown.contains("JK20240506001"));
        // Item 0 is the bill confirmed further down, and its return-date field is still hidden.
        assertFalse(Ops.itemView(bills, 0).findViewById(R.id.ApplyReturnDate).isShown());

        // apply to borrow: the dialog checks its fields, then the store's right to apply is asked before the bill is added
        int mark = Ops.mark();
        Ops.tap(a.findViewById(R.id.btn_borrowBox));
        // Opening the apply dialog first asks BoxsSurplusNum, so the test waits for that call
        // before it looks for the dialog.
        Ops.request(mark, "SmartStoreMP.Service.BoxsSurplusNum");
        Ops.waitFor("apply dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.reason) != null);
        Dialog apply = ShadowDialog.getLatestDialog();
        Ops.tap(apply.findViewById(R.id.submit));
        // With no count filled in, submit is stopped by a toast from the dialog itself.
        assertEquals("预借筐数不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.number)).setText("5");
        ((TextView) apply.findViewById(R.id.reason)).setText("节日备货");
        Ops.tap(apply.findViewById(R.id.ReachDate));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month index 4 arrives as month 05 in
        // RequireReachDate below.
        picker.updateDate(2024, 4, 8);
        Ops.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        Ops.tap(apply.findViewById(R.id.submit));
        // A count of 5 passes the empty check but falls outside the 15 to 50 range, so an alert
        // opens; it is dismissed before the count is changed.
        assertTrue(Ops.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("抱歉,仅限申请15-50个筐"));
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) apply.findViewById(R.id.number)).setText("20");
        mark = Ops.mark();
        Ops.tap(apply.findViewById(R.id.submit));
        // With 20 in range, BoxsIsAdd is asked first with only the store code. The body wraps JSON
        // as a string inside jsonRequest, which is why the quotes are doubly escaped.
        assertEquals("{\"jsonRequest\":\"{\\\"StoreCode\\\":\\\"S001\\\"}\"}", Ops.request(mark, "SmartStoreMP.Service.BoxsIsAdd"));
        String add = Ops.request(mark, "SmartStoreMP.Service.BoxsBillBorrowAdd");
        // ApplyBoxs is sent as the string "20", not as a number.
        assertTrue(add, add.contains("\\\"ApplyBoxs\\\":\\\"20\\\"") && add.contains("\\\"BorrowReason\\\":\\\"节日备货\\\"")
                && add.contains("\\\"RequireReachDate\\\":\\\"2024-05-08\\\"") && add.contains("\\\"CreateUser\\\":\\\"13800000001\\\""));
        // Success is reported in a dialog after BoxsBillBorrowAdd answers, so the test polls for
        // it.
        Ops.waitFor("success", () -> Ops.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("申请成功,等待物流审核"));

        // the logistics-confirmed bill (state 4) is confirmed by the store with the crates received
        Ops.tap(Ops.itemView(bills, 0).findViewById(R.id.ImageView));
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((EditText) confirm.findViewById(R.id.number)).setText("18");
        mark = Ops.mark();
        Ops.tap(confirm.findViewById(R.id.submit));
        String confirmed = Ops.request(mark, "SmartStoreMP.Service.ConfrimBorrowBoxsbyStore");
        // Unlike ApplyBoxs, count is sent as the bare number 18. The Id sent is JK-1, not the bill
        // number shown in the list.
        assertTrue(confirmed, confirmed.contains("\\\"Id\\\":\\\"JK-1\\\",\\\"count\\\":18,"));

        mark = Ops.mark();
        Ops.tap(a.findViewById(R.id.chaYi));
        Ops.request(mark, "SmartStoreMP.Service.BoxsBillDiffGet");
        shown = Ops.items(bills, 2);
        // The differences button reloads the same ListView from BoxsBillDiffGet, so its items now
        // read as kinds of difference.
        assertTrue(shown, shown.contains("借筐差异") && shown.contains("超时还筐"));
    }
}
