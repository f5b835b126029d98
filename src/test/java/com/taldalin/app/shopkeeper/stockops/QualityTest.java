/*
 * Covers the quality hub and the screens it opens. Registering expiring goods runs a barcode
 * lookup, a production date whose expiry comes from ProductUseValidCalc, a take-down offset in
 * days, and a PostChkupSignaData submit. The daily self-check walks day, week and month checkbox
 * dialogs and posts the ticked ids. The due-date test checks the guards on date entry, the
 * take-down picker, and the commodity list's taken-down and take-down states. Each test signs in
 * first, and the hub's isShow extra decides whether the product-quality row appears.
 */
package com.taldalin.app.shopkeeper.stockops;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.CommodityListActivity;
import com.taldalin.app.shopkeeper.activity.ExpirationDateManagerActivity;
import com.taldalin.app.shopkeeper.activity.ExpirationManagerActivity;
import com.taldalin.app.shopkeeper.activity.SelfTestActivity;

import org.json.JSONObject;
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

/** Quality and expiry management from the 商品质量管理 tile (hub with isShow true). */
@RunWith(RobolectricTestRunner.class)
public class QualityTest {

    @BeforeClass
    public static void server() {
        Ops.server();
    }

    @Before
    public void session() {
        Ops.signIn("店长");
    }

    /**
     * Builds the hub the way the tile does. isShow true shows the product-quality row, and false
     * hides it, as dailySelfCheck asserts.
     */
    private ExpirationDateManagerActivity hub(boolean isShow) {
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), ExpirationDateManagerActivity.class);
        tile.putExtra("isShow", isShow);
        return Robolectric.buildActivity(ExpirationDateManagerActivity.class, tile).setup().get();
    }

    /**
     * Assumes the id belongs to a TextView on that activity. Any other id fails with a cast or
     * null error.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Registers expiring goods: search, production date, take-down date, submit. */
    @Test
    public void registerExpiringGoods() {
        ExpirationDateManagerActivity hub = hub(true);
        assertEquals("商品质量管理", text(hub, R.id.tv_title));
        Ops.tap(hub.findViewById(R.id.ll_productquality));
        // The product-quality row only starts a web-page activity, so the test checks the url
        // extra on the captured intent instead of building that screen.
        Intent page = org.robolectric.Shadows.shadowOf(hub).getNextStartedActivity();
        assertEquals("https://portal.shop.example/shop/web.html#/web/productqualitylist", page.getStringExtra("url"));
        Ops.tap(hub.findViewById(R.id.ll_expiration_date_manager));
        ExpirationManagerActivity a = Ops.next(hub, ExpirationManagerActivity.class);

        // Submitting with an empty form is refused on the production date first.
        Ops.tap(a.findViewById(R.id.btn_submit));
        assertEquals("请选择生产日期", ShadowToast.getTextOfLatestToast());

        assertEquals(View.GONE, a.findViewById(R.id.tv_productName).getVisibility()); // no product lines before a lookup
        ((EditText) a.findViewById(R.id.et_product)).setText("6901234567892");
        int mark = Ops.mark();
        Ops.tap(a.findViewById(R.id.tv_search));
        // The lookup body carries the typed input together with the company and store codes from
        // the signed-in session.
        assertEquals("{\"InputVal\":\"6901234567892\",\"CompanyCode\":\"C001\",\"StoreCode\":\"S001\"}",
                Ops.request(mark, "HDStoreApp.Service.GetGOODSByCodeANDCompany"));
        // The lookup answers asynchronously, so the test polls until the product code is filled
        // before it reads the name.
        Ops.waitFor("goods", () -> text(a, R.id.tv_productCode).equals("100003"));
        assertEquals("鲜牛奶250ml", text(a, R.id.tv_productName));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_productName).getVisibility());

        // The month argument is zero-based, so 4 is the fifth month. Thirty days of shelf life
        // with the production day counted as day one puts expiry 29 days later, on the 30th.
        pickProductionDate(a, 2024, 4, 1);
        assertEquals("2024-05-30", text(a, R.id.tv_expiration_time).trim());
        // Three days before an expiry on the 30th gives a take-down day of the 27th.
        takeDownDaysBefore(a, "3");
        assertEquals("2024-05-27", text(a, R.id.tv_sold_out_time));

        mark = Ops.mark();
        Ops.tap(a.findViewById(R.id.btn_submit));
        String biz = Ops.request(mark, "HDStoreApp.Service.PostChkupSignaData");
        // The zero-based month 4 from the picker is sent as 05 in ProduceDate, and ValidPeriod is
        // sent as a bare number.
        assertTrue(biz, biz.contains("\"ProductCode\":\"100003\"") && biz.contains("\"ProduceDate\":\"2024-05-01\"")
                && biz.contains("\"ValidPeriod\":30") && biz.contains("\"UndercarriageDate\":\"2024-05-27\""));
        Ops.toasts("登记成功");
        // A successful registration clears the looked-up product, ready for the next entry.
        assertEquals("", text(a, R.id.tv_productCode));
    }

    /** Goods whose valid period the lookup leaves out: the submit still sends a JSON body, with ValidPeriod null. */
    @Test
    public void registerGoodsWithoutValidPeriod() throws Exception {
        ExpirationDateManagerActivity hub = hub(true);
        Ops.tap(hub.findViewById(R.id.ll_expiration_date_manager));
        ExpirationManagerActivity a = Ops.next(hub, ExpirationManagerActivity.class);
        ((EditText) a.findViewById(R.id.et_product)).setText("6901234567809");
        Ops.tap(a.findViewById(R.id.tv_search));
        Ops.waitFor("goods", () -> text(a, R.id.tv_productCode).equals("100009"));
        pickProductionDate(a, 2024, 4, 1);
        takeDownDaysBefore(a, "3");
        int mark = Ops.mark();
        Ops.tap(a.findViewById(R.id.btn_submit));
        // JSONObject.isNull is true both for a missing key and for a JSON null, so either form
        // passes. The body must still parse as JSON.
        assertTrue(new JSONObject(Ops.request(mark, "HDStoreApp.Service.PostChkupSignaData")).isNull("ValidPeriod"));
    }

    /** The daily self-check: day, week and month items in three dialogs, then the ids of the ticked ones are sent. */
    @Test
    public void dailySelfCheck() {
        // isShow false hides the product-quality row, while the self-test row stays reachable.
        ExpirationDateManagerActivity hub = hub(false);
        assertEquals(View.GONE, hub.findViewById(R.id.ll_productquality).getVisibility());
        Ops.tap(hub.findViewById(R.id.ll_selftest));
        SelfTestActivity a = Ops.next(hub, SelfTestActivity.class);
        // One mark covers the whole run, so the final PostDayCheck lookup still finds the submit
        // made after three dialogs.
        int mark = Ops.mark();
        Ops.tap(a.findViewById(R.id.btn_start_check));
        Ops.request(mark, "HDStoreApp.Service.GetDayCheckList");
        // Items appear only after GetDayCheckList answers. checkBox returns null until then, which
        // keeps the poll going.
        Ops.waitFor("day dialog", () -> checkBox(ShadowDialog.getLatestDialog()) != null);
        android.app.Dialog day = ShadowDialog.getLatestDialog();
        assertEquals("短保商品已检查到期日", checkBox(day).getText().toString());
        // Only the day item is ticked, and the week and month items are left unticked. That is why
        // ids holds the single value 101.
        Ops.tap(checkBox(day));
        Ops.tap(day.findViewById(R.id.btn_next));
        // Each btn_next replaces the latest dialog with the next stage, so the dialog is read
        // again after every tap.
        android.app.Dialog week = ShadowDialog.getLatestDialog();
        Ops.waitFor("week items", () -> checkBox(week) != null);
        assertEquals("冷藏柜温度在0-5℃", checkBox(week).getText().toString());
        Ops.tap(week.findViewById(R.id.btn_next));
        android.app.Dialog month = ShadowDialog.getLatestDialog();
        Ops.waitFor("month items", () -> checkBox(month) != null);
        assertEquals("用品已检查包装", checkBox(month).getText().toString());
        Ops.tap(month.findViewById(R.id.btn_next));
        assertEquals("{\"ids\":\"101\",\"ChkupMonthID\":\"202405\"}", Ops.request(mark, "HDStoreApp.Service.PostDayCheck"));
        Ops.toasts("提交成功");
    }

    /**
     * Returns null for a missing dialog, so the waitFor predicates can poll safely before any
     * dialog exists.
     */
    private static android.widget.CheckBox checkBox(android.app.Dialog d) {
        return d == null ? null : first(d.getWindow().getDecorView());
    }

    /**
     * Searches depth-first in child order and returns the first CheckBox found, so the assertions
     * read each dialog's first item. It returns null when the tree has none.
     */
    private static android.widget.CheckBox first(View v) {
        if (v instanceof android.widget.CheckBox) {
            return (android.widget.CheckBox) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.CheckBox c = first(((android.view.ViewGroup) v).getChildAt(i));
                if (c != null) {
                    return c;
                }
            }
        }
        return null;
    }

    /**
     * m0 is zero-based like DatePicker's month. Confirming the picker triggers
     * ProductUseValidCalc, and the helper waits for the expiry field to fill before it returns.
     */
    private void pickProductionDate(ExpirationManagerActivity a, int y, int m0, int d) {
        Ops.tap(a.findViewById(R.id.tv_start_time));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(y, m0, d);
        int mark = Ops.mark();
        Ops.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        Ops.request(mark, "ShopApp.Service.ProductUseValidCalc");
        Ops.waitFor("expiry", () -> text(a, R.id.tv_expiration_time).length() > 0);
    }

    /**
     * btn_jump must apply the day offset before tv_confirm writes the take-down field. Confirming
     * first would keep the picker's unadjusted day.
     */
    private void takeDownDaysBefore(ExpirationManagerActivity a, String days) {
        Ops.tap(a.findViewById(R.id.tv_sold_out_time));
        android.app.Dialog under = ShadowDialog.getLatestDialog();
        ((EditText) under.findViewById(R.id.et_day)).setText(days);
        Ops.tap(under.findViewById(R.id.btn_jump));
        Ops.tap(under.findViewById(R.id.tv_confirm));
    }

    /**
     * Due-date states: the expiry day and the take-down day (expiry minus N days, or with 还原 the
     * latest day the picker allows, the day before expiry, as the picker shows it); the list marks
     * goods already taken down and offers take-down for the others.
     */
    @Test
    public void dueDateStates() {
        // Opened directly with no extras, skipping the hub.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ExpirationManagerActivity.class);
        ExpirationManagerActivity a = Robolectric.buildActivity(ExpirationManagerActivity.class, open).setup().get();
        // The guards run in order: a production date needs a searched product, and a take-down
        // date needs a production date.
        Ops.tap(a.findViewById(R.id.tv_start_time));
        assertEquals("请先搜索商品", ShadowToast.getTextOfLatestToast());
        Ops.tap(a.findViewById(R.id.tv_sold_out_time));
        assertEquals("请先选择生产日期", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_product)).setText("100003");
        Ops.tap(a.findViewById(R.id.tv_search));
        Ops.waitFor("goods", () -> text(a, R.id.tv_productCode).equals("100003"));
        // Month index 1 is February. The year is a leap year, so February has 29 days, and the
        // 15th plus 29 days lands on the 15th of March.
        pickProductionDate(a, 2024, 1, 15);
        assertEquals("2024-03-15", text(a, R.id.tv_expiration_time).trim());
        // Fifteen days back from the 15th of March crosses into February and lands on its 29th.
        takeDownDaysBefore(a, "15");
        assertEquals("2024-02-29", text(a, R.id.tv_sold_out_time));
        Ops.tap(a.findViewById(R.id.tv_sold_out_time));
        android.app.Dialog under = ShadowDialog.getLatestDialog();
        Ops.tap(under.findViewById(R.id.btn_return));
        assertEquals(14, ((android.widget.DatePicker) under.findViewById(R.id.datepicker)).getDayOfMonth());
        // Confirming after 还原 writes that day back, replacing the earlier 15-days-before value.
        Ops.tap(under.findViewById(R.id.tv_confirm));
        assertEquals("2024-03-14", text(a, R.id.tv_sold_out_time));

        CommodityListActivity list = Robolectric.buildActivity(CommodityListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommodityListActivity.class)).setup().get();
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.rlv);
        // The list loads its own rows and does not depend on the form above.
        Ops.rows(rows, 2);
        View open0 = Ops.row(rows, 0);
        assertTrue(Ops.texts(open0), Ops.texts(open0).contains("到期日期:2024-05-30") && Ops.texts(open0).contains("剩余天数:24"));
        // A row that is not yet taken down shows the take-down action and hides the taken-down
        // mark. The second row shows the reverse, so the two views are exclusive.
        assertEquals(View.VISIBLE, open0.findViewById(R.id.tv_sold_out).getVisibility());
        assertEquals(View.GONE, open0.findViewById(R.id.tv_has_under).getVisibility());
        View down1 = Ops.row(rows, 1);
        assertEquals(View.VISIBLE, down1.findViewById(R.id.tv_has_under).getVisibility());
        assertEquals(View.GONE, down1.findViewById(R.id.tv_sold_out).getVisibility());
        Ops.tap(Ops.row(rows, 0).findViewById(R.id.tv_sold_out));
        int mark = Ops.mark();
        // Take-down asks for confirmation. The positive button sends Undercarriage with only the
        // row's ID.
        Ops.tap(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("{\"ID\":\"QC-1\"}", Ops.request(mark, "HDStoreApp.Service.Undercarriage"));
        Ops.toasts("下架成功");
    }
}
