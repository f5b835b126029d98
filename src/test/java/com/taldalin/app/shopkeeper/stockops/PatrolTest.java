/*
 * Drives the patrol-visit evaluation screens under Robolectric as a signed-in store manager. The
 * main list makes one PatrolCheckMain call and shows one unevaluated and one evaluated visit.
 * Tapping the first visit's report button opens the detail screen, which requests the detail and
 * checking data for visit XD-1. The comment button is refused until a satisfaction level is picked
 * from a popup. After that, one CommentPull body carries the visit, user, shop, company, score and
 * escaped remark, and the screen closes.
 */
package com.taldalin.app.shopkeeper.stockops;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.PatrolShopDetailCheckActivity;
import com.taldalin.app.shopkeeper.activity.PatrolShopMainCheckActvitiy;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Patrol-shop evaluation (经营指导评价 tile): not-yet and done visits, score items, the store's comment. */
@RunWith(RobolectricTestRunner.class)
public class PatrolTest {

    @BeforeClass
    public static void server() {
        Ops.server();
    }

    @Before
    public void session() {
        Ops.signIn("店长");
    }

    @Test
    public void evaluateAPatrolVisit() {
        // The mark is taken before the activity is built, so the count below covers only this
        // screen's own load. Exactly one main-list call is expected, which would catch a duplicate
        // fetch.
        int mark = Ops.mark();
        PatrolShopMainCheckActvitiy main = Robolectric.buildActivity(PatrolShopMainCheckActvitiy.class,
                new Intent(RuntimeEnvironment.getApplication(), PatrolShopMainCheckActvitiy.class)).setup().get();
        ListView visits = (ListView) main.findViewById(R.id.activity_checkmain_lv);
        String shown = Ops.items(visits, 2);
        assertEquals(1, Ops.since(mark, "SmartStoreMP.Service.PatrolCheckMain").size());
        // The shown text is passed as the assertion message, so a failure prints what the list
        // actually rendered.
        assertTrue(shown, shown.contains("督导甲") && shown.contains("未评价") && shown.contains("督导乙") && shown.contains("已评价"));

        mark = Ops.mark();
        Ops.tap(Ops.itemView(visits, 0).findViewById(R.id.item_patrolcheckamin_tv_report));
        PatrolShopDetailCheckActivity detail = Ops.next(main, PatrolShopDetailCheckActivity.class);
        // The detail screen is keyed by the id of the tapped visit, here XD-1.
        assertTrue(Ops.request(mark, "SmartStoreMP.Service.ShopCheckingDetail").contains("XD-1"));
        Ops.request(mark, "SmartStoreMP.Service.ShopChecking");
        Ops.shows(detail, "商品陈列");

        // Tapping submit before any level is chosen must only toast. It must not post a comment.
        Ops.tap(detail.findViewById(R.id.comment_btn));
        Ops.toasts("请先进行满意度选择");
        Ops.tap(detail.findViewById(R.id.comment_selector));
        PopupWindow choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView levels = (ListView) choices.getContentView().findViewById(R.id.ll_popup_window);
        // Picking the first popup entry shows up as Score 2 in the body asserted below.
        Ops.tapItem(levels, 0);
        ((EditText) detail.findViewById(R.id.comment)).setText("指导很\"到位\"");
        mark = Ops.mark();
        Ops.tap(detail.findViewById(R.id.comment_btn));
        String biz = Ops.request(mark, "SmartStoreMP.Service.CommentPull");
        // The remark's inner quotes arrive backslash-escaped, so the body stays valid JSON.
        // ParentID comes first and Remark last, which is why startsWith and endsWith can pin the
        // ends.
        assertTrue(biz, biz.startsWith("{\"ParentID\":\"XD-1\"") && biz.contains("\"UserID\":\"APP_店长\"")
                && biz.endsWith("\"ShopCode\":\"S001\",\"CompanyCode\":\"C001\",\"Score\":2,\"Remark\":\"指导很\\\"到位\\\"\"}"));
        Ops.toasts("提交评价成功");
        // A successful submit both toasts and finishes the detail screen.
        assertTrue(detail.isFinishing());
    }
}
