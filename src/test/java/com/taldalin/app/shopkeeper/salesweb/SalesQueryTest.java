/*
 * Drives the sales query screen through Robolectric with the SalesWebBase helpers. One test logs
 * in as a listed user, taps the 销售查询 tile, waits for the day and month tables, then picks dates
 * and checks what the searches send. Another test keeps the default session user and checks that
 * no group of the home grid shows the tile. The third opens the screen directly and checks how
 * picked dates are formatted and how 清除 clears the day field. Requests are read from the lines the
 * test server logs, which session() clears before each test.
 */
package com.taldalin.app.shopkeeper.salesweb;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.MainActivity;
import com.taldalin.app.shopkeeper.activity.SaleQueryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The sales query that IndexFragment adds for the listed users. */
@RunWith(RobolectricTestRunner.class)
public class SalesQueryTest extends SalesWebBase {

    /** A listed user (1597) taps 销售查询: day and month tables from the stand-in, then a picked day and month are searched. */
    @Test
    public void daySalesAndMonthSalesWithPickedDates() {
        // Overrides the login_phone that session() saved, so the home screen treats this user as
        // listed and adds the tile.
        login("1597");
        ActivityController<MainActivity> home = openHome();
        tapTile(home.get(), "销售查询");
        Intent started = nextStarted();
        assertEquals(SaleQueryActivity.class.getName(), started.getComponent().getClassName());
        final SaleQueryActivity screen = SalesWebBase.<SaleQueryActivity>open(started).get();
        // Read by reflection, walking up the superclasses until a field of that name is found.
        final View dayTable = field(screen, "tableDay");
        final View monthTable = field(screen, "tableMonth");
        // Until the screen fills its tables, tableCells returns null and .length throws; waitFor
        // treats that RuntimeException as not ready yet and idles the looper again, for up to 10
        // s.
        waitFor("both tables", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tableCells(dayTable).length == 2 && tableCells(monthTable).length == 2;
            }
        });
        // columns: 日期, 星期, 总销售额, 销售额, 毛利额, 毛利率 ...; newest first as the stand-in sends
        String[][] days = tableCells(dayTable);
        // Column 0 is the date and column 2 is the total sales.
        assertEquals("20240502", days[0][0]);
        assertEquals("3150.00", days[0][2]);
        assertEquals("20240501", days[1][0]);
        assertEquals("202405", tableCells(monthTable)[0][0]);
        assertEquals("店号:S001", ((TextView) field(screen, "tvShopCodeDay")).getText().toString());
        // the first queries carry no date
        assertTrue(requests("HDStoreApp.Service.DaySalesQuery").get(0).contains("\"RiQi1\":\"\""));

        // day picker: 2024-05-01 becomes 20240501 and the search sends it
        TextView dayField = field(screen, "tvDayTime");
        // Clicking the field opens a DatePickerDialog, which becomes the latest dialog that
        // ShadowDialog reports.
        dayField.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so 4 is May and the day field shows 20240501.
        picker.updateDate(2024, 4, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("20240501", dayField.getText().toString());
        ((View) field(screen, "tvSearchDay")).performClick();
        // month picker: April 2024 becomes 202404
        TextView monthField = field(screen, "tvMonthTime");
        monthField.performClick();
        DatePickerDialog monthPicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        monthPicker.updateDate(2024, 3, 15);
        monthPicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("202404", monthField.getText().toString());
        ((View) field(screen, "tvSearchMonth")).performClick();
        // Each query was logged once when the screen opened, so a count of 2 means the search sent
        // a second one; index 1 below is that search.
        waitFor("the searches", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return requests("HDStoreApp.Service.MonthSalesQuery").size() == 2
                        && requests("HDStoreApp.Service.DaySalesQuery").size() == 2;
            }
        });
        assertTrue(requests("HDStoreApp.Service.DaySalesQuery").get(1).contains("\"RiQi1\":\"20240501\""));
        assertTrue(requests("HDStoreApp.Service.MonthSalesQuery").get(1).contains("\"YueFen\":\"202404\""));

        // the month tab shows page 1
        screen.findViewById(R.id.ll_month).performClick();
        // Page index 1 is the month page; index 0 is the day page.
        assertEquals(1, ((android.support.v4.view.ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
    }

    /** Users that are not listed get no 销售查询 tile. */
    @Test
    public void unlistedUserHasNoSalesQueryTile() {
        // No login here, so the phone that session() saved applies and the tile must be absent.
        ActivityController<MainActivity> home = openHome();
        android.support.v7.widget.RecyclerView groups = (android.support.v7.widget.RecyclerView) home.get().findViewById(R.id.index_net_sort);
        for (int i = 0; i < groups.getAdapter().getItemCount(); i++) {
            // The list lays out only the groups that fit, so each group is scrolled into view
            // before its texts are searched.
            groups.scrollToPosition(i);
            idle();
            assertNull(findText(groups, "销售查询"));
        }
    }

    /** The pickers pad month and day to two digits; 清除 empties the field so the search sends no date. */
    @Test
    public void pickedDatesArePaddedAndClearEmpties() {
        // Built directly rather than from the home tile, because only the date fields are tested.
        SaleQueryActivity screen = org.robolectric.Robolectric.buildActivity(SaleQueryActivity.class).setup().get();
        TextView dayField = field(screen, "tvDayTime");
        // Each case is year, zero-based month, day, expected text. For example, 2, 5 gives March
        // 5, so 20240305, and 8, 30 gives September 30, so 20240930.
        String[][] cases = {{"2024", "2", "5", "20240305"}, {"2024", "11", "12", "20241212"}, {"2024", "8", "30", "20240930"}};
        for (String[] c : cases) {
            dayField.performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(Integer.parseInt(c[0]), Integer.parseInt(c[1]), Integer.parseInt(c[2]));
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertEquals(c[3], dayField.getText().toString());
        }
        // The neutral button is 清除; it must leave the field empty.
        dayField.performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals("", dayField.getText().toString());
        TextView monthField = field(screen, "tvMonthTime");
        monthField.performClick();
        DatePickerDialog monthPicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 11 is December, so the month field shows 202312.
        monthPicker.updateDate(2023, 11, 1);
        monthPicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("202312", monthField.getText().toString());
    }
}
