/*
 * Tests the shelf-life calculator as a signed-in store manager. A production date is picked in a
 * date dialog, and 计算 sends the code, shop and date to ProductUseValidCalc. The screen shows the
 * product name, code, shelf life and last valid day, counting the production day as day one. Empty
 * inputs are refused with toasts, and the code is checked before the date. 重置 clears the form and
 * hides the result.
 */
package com.taldalin.app.shopkeeper.stockops;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.EndTimeActivity;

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

/** The shelf-life calculator (保质期计算 tile) against the stand-in's ProductUseValidCalc (鲜牛奶, 30 days). */
@RunWith(RobolectricTestRunner.class)
public class ShelfLifeTest {

    @BeforeClass
    public static void server() {
        Ops.server();
    }

    @Before
    public void session() {
        Ops.signIn("店长");
    }

    private EndTimeActivity open() {
        // the tile starts it with no extras (NewSortIconAdapter "保质期计算")
        return Robolectric.buildActivity(EndTimeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EndTimeActivity.class)).setup().get();
    }

    /** Picks the production date in the screen's date picker, then taps 计算 and waits for the answer. */
    private String calculate(EndTimeActivity a, int year, int month0, int day) {
        Ops.tap(a.findViewById(R.id.et_date));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month0, day);
        Ops.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        final TextView end = (TextView) a.findViewById(R.id.tv_endTime);
        // The earlier result is recorded so the wait ends only on a change. Otherwise a repeat
        // calculation would pass at once on the old text.
        final String before = end.getText().toString();
        int mark = Ops.mark();
        Ops.tap(a.findViewById(R.id.btn_jisuan));
        String biz = Ops.request(mark, "ShopApp.Service.ProductUseValidCalc");
        Ops.waitFor("result", () -> !end.getText().toString().equals(before));
        return biz;
    }

    @Test
    public void calculatorShowsTheLastValidDay() {
        EndTimeActivity a = open();
        ((EditText) a.findViewById(R.id.et_code)).setText("6901234567892");
        // With a code but no date, the refusal toasts without any request being sent.
        Ops.tap(a.findViewById(R.id.btn_jisuan));
        assertEquals("生产日期不能为空", ShadowToast.getTextOfLatestToast());

        String biz = calculate(a, 2024, 4, 1);
        // makeAt is sent without zero padding, and the zero-based month 4 becomes 5. The displayed
        // result is padded.
        assertEquals("{\"shopCode\":\"S001\",\"code\":\"6901234567892\",\"makeAt\":\"2024-5-1\"}", biz);
        String shown = Ops.texts(a);
        assertTrue(shown, shown.contains("鲜牛奶250ml") && shown.contains("商品代码 100003") && shown.contains("保质期(天) 30"));
        // The result text starts with a leading space, so comparisons include it.
        assertEquals(" 2024-05-30", ((TextView) a.findViewById(R.id.tv_endTime)).getText().toString());
    }

    /** The last valid day counts the production day as day one (shelf life 30 adds 29 days), across month, leap day and year ends. */
    @Test
    public void lastValidDayArithmetic() {
        EndTimeActivity a = open();
        ((EditText) a.findViewById(R.id.et_code)).setText("100003");
        // In a leap year the first of February plus 29 days reaches the first of March.
        calculate(a, 2024, 1, 1);
        assertEquals(" 2024-03-01", ((TextView) a.findViewById(R.id.tv_endTime)).getText().toString());
        // Without a leap day, the same 29 days run one day further, to the second of March.
        calculate(a, 2023, 1, 1);
        assertEquals(" 2023-03-02", ((TextView) a.findViewById(R.id.tv_endTime)).getText().toString());
        // Month index 11 is December. The 15th plus 29 days uses 16 days to reach the new year and
        // lands on the 13th of January.
        calculate(a, 2023, 11, 15);
        assertEquals(" 2024-01-13", ((TextView) a.findViewById(R.id.tv_endTime)).getText().toString());
        // 重置 empties the form and hides the result
        Ops.tap(a.findViewById(R.id.btn_reset));
        assertEquals("", ((TextView) a.findViewById(R.id.et_date)).getText().toString());
        assertEquals(android.view.View.GONE, a.findViewById(R.id.tv_endTime).getVisibility());
        Ops.tap(a.findViewById(R.id.btn_jisuan));
        // With both fields now empty, the code toast appears rather than the date one, so the code
        // is validated first.
        assertEquals("商品代码或条码不能为空", ShadowToast.getTextOfLatestToast());
    }
}
