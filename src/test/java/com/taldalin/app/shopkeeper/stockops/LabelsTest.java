/*
 * Walks the label application screen against the server: first the two local refusals, then a
 * search that adds a product tag, deleting a line through its confirm dialog, submitting, and
 * opening the records and one record's detail. A log mark is taken before each step, so each
 * request body that is checked belongs to that step's own tap. The steps depend on their order,
 * because the delete and the submit work on order BQ20240506001, which the detail request carries
 * after the first add.
 */
package com.taldalin.app.shopkeeper.stockops;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.LabelApplicationActivity;
import com.taldalin.app.shopkeeper.activity.LabelApplyItemDetailActivity;
import com.taldalin.app.shopkeeper.activity.LabelApplyRecordActivity;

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

/** Label application (标签申请 tile): search goods, request labels, delete one, submit, records, detail. */
@RunWith(RobolectricTestRunner.class)
public class LabelsTest {

    @BeforeClass
    public static void server() {
        Ops.server();
    }

    @Before
    public void session() {
        Ops.signIn("店长");
    }

    @Test
    public void labelApplication() {
        LabelApplicationActivity a = Robolectric.buildActivity(LabelApplicationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LabelApplicationActivity.class)).setup().get();
        // With no lines yet, submitting is refused on the device with a toast.
        Ops.tap(a.findViewById(R.id.label_apply_tv_commite));
        assertEquals("尚未添加任意标签,不能提交", ShadowToast.getTextOfLatestToast());
        // An empty search box is likewise refused before any request is made.
        Ops.tap(a.findViewById(R.id.label_apply_iv_search));
        assertEquals("搜索不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.label_apply_edt_search)).setText("100001");
        int mark = Ops.mark();
        Ops.tap(a.findViewById(R.id.label_apply_iv_search));
        String add = Ops.request(mark, "ShopApp.Service.AddProductTag");
        // OrderNo is still empty on this add, and the detail request right after already carries
        // BQ20240506001, so the order number comes from the add's answer; UserID is APP_ followed
        // by the job name.
        assertTrue(add, add.startsWith("{ShopCode:\"S001\",OrderNo:\"\",ProductCode:\"100001\",UserID:\"APP_店长\""));
        assertTrue(Ops.request(mark, "ShopApp.Service.GetDTLProductTag").contains("Orderno:\\\"BQ20240506001\\\""));
        ListView labels = (ListView) a.findViewById(R.id.label_apply_lv);
        String shown = Ops.items(labels, 2);
        assertTrue(shown, shown.contains("矿泉水") && shown.contains("薯片"));
        // The counter is polled with waitFor, which runs the main looper until the view reads 1 or
        // gives up after 15 seconds.
        Ops.waitFor("count", () -> "1".equals(((TextView) a.findViewById(R.id.label_apply_tv_display_num)).getText().toString()));

        // delete one line (asks first)
        Ops.tap(Ops.itemView(labels, 1).findViewById(R.id.label_apply_item_iv_delete));
        mark = Ops.mark();
        Ops.tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(Ops.request(mark, "ShopApp.Service.DelProductTag").startsWith("{Id:\"BQD-2\",IsZD:0,UserId:\"APP_店长\""));
        Ops.toasts("删除成功");

        mark = Ops.mark();
        Ops.tap(a.findViewById(R.id.label_apply_tv_commite));
        // The submit body holds only the shop and the order number that the add produced, and
        // equals checks it whole.
        assertEquals("{ShopCode:\"S001\",Orderno:\"BQ20240506001\"}", Ops.request(mark, "ShopApp.Service.SaveProductTag"));
        Ops.toasts("提交成功");
        // Ops.next builds the activity that the submit started, and the test fails there if it is
        // not the records screen.
        LabelApplyRecordActivity records = Ops.next(a, LabelApplyRecordActivity.class);
        ListView list = (ListView) records.findViewById(R.id.label_apply_record_lv);
        shown = Ops.items(list, 2);
        assertTrue(shown, shown.contains("BQ20240506001") && shown.contains("BQ20240429001"));
        // Record 0 is the order just submitted, and its detail lists two lines, one of them
        // 6901234567890.
        Ops.tapItem(list, 0);
        LabelApplyItemDetailActivity detail = Ops.next(records, LabelApplyItemDetailActivity.class);
        ListView lines = (ListView) detail.findViewById(R.id.label_apply_lv);
        shown = Ops.items(lines, 2);
        assertTrue(shown, shown.contains("6901234567890"));
    }
}
