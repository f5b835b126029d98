/*
 * Tests the holiday report screen and the record screen opened from it, against the shared server
 * and session from Reporting. The goods list shows each row's suggested quantity. Tapping the
 * record link starts the record activity, which is then followed. On the record screen a quantity
 * change must be a multiple of the picking unit before it is sent, and a delete sends the record
 * id.
 */
package com.taldalin.app.shopkeeper.reporting;

import android.app.Activity;
import android.view.View;

import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.HolidayBaoHuoActivity;
import com.taldalin.app.shopkeeper.activity.HolidayRecordActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.taldalin.app.shopkeeper.reporting.Reporting.*;
import static org.junit.Assert.*;

/** Holiday report ("节假日报货"): campaign goods, records, change a quantity, delete a record. */
@RunWith(RobolectricTestRunner.class)
public class HolidayReportTest {
    @BeforeClass
    public static void server() {
        Reporting.server();
    }

    @Before
    public void signedIn() {
        session();
    }

    @Test
    public void goodsRecordsChangeAndDelete() {
        HolidayBaoHuoActivity a = open(HolidayBaoHuoActivity.class, null);
        last("HDStoreApp.Service.GetHolidayBHMain_ByStore");
        View list = a.findViewById(R.id.lv_holidays_baohuo);
        // The first row shows its suggested quantity as "建议量: 11".
        assertTrue(texts(row(list, 0)).contains("建议量: 11"));
        assertTrue(texts(row(list, 1)).contains("ProductName2"));

        a.findViewById(R.id.tv_holidays_record).performClick();
        // The record screen is reached through a real click, and follow returns the activity that
        // click started.
        Activity records = follow(a);
        assertTrue(records instanceof HolidayRecordActivity);
        View lines = records.findViewById(R.id.lv_holiday_record);
        assertTrue(texts(row(lines, 0)).contains("ProductName"));
        View second = row(lines, 1);
        type(second, R.id.value_item_holiday_record, "3");
        click(second, R.id.btn_xiugai_item_holiday_record);
        // As in the report flow, 3 is refused and 4 is accepted, so the second record's unit
        // divides 4 but not 3.
        assertEquals("报货数量必须为配货数量的倍数", toast());
        type(second, R.id.value_item_holiday_record, "4");
        click(second, R.id.btn_xiugai_item_holiday_record);
        // A changed quantity is sent through the same add-order service that reporting uses,
        // carrying the product code.
        assertTrue(last("HDStoreApp.Service.AddHolidayBHOrder").contains("PRO102"));

        click(row(lines, 0), R.id.btn_shanchu_item_holiday_record);
        // The delete sends the record id ID101, not the product code.
        assertTrue(last("HDStoreApp.Service.DelHolidayBHOrder").contains("ID101"));
    }
}
