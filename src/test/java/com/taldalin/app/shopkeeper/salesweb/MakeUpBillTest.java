/*
 * Walks the fee-compensation bills from their home tile. It covers the first page of the list, a
 * pull-up that finds nothing more, the help dialog, the filter dialog with its fee-type popup and
 * the filtered request, and a row's detail screen. Private fields such as the filter dialog and
 * its popup are read through SalesWebBase's field helper where no view exposes them, and waitFor
 * polls for each background load. pullUp feeds TwinklingRefreshLayout a raw down-move-up gesture,
 * so the layout's own load-more handling runs just as it would for a finger.
 */
package com.taldalin.app.shopkeeper.salesweb;

import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.MainActivity;
import com.taldalin.app.shopkeeper.activity.MakeUpBillActivity;
import com.taldalin.app.shopkeeper.activity.MakeUpBillDetailActivity;
import com.taldalin.app.shopkeeper.widget.MakeUpBillShaiXuanDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Fee compensation bills (费用补差), list with filter and paging, and detail. */
@RunWith(RobolectricTestRunner.class)
public class MakeUpBillTest extends SalesWebBase {

    @Test
    public void billListFilterAndDetail() {
        ActivityController<MainActivity> home = openHome();
        tapTile(home.get(), "费用补差");
        Intent started = nextStarted();
        assertEquals(MakeUpBillActivity.class.getName(), started.getComponent().getClassName());
        final MakeUpBillActivity bills = SalesWebBase.<MakeUpBillActivity>open(started).get();
        final ListView list = (ListView) bills.findViewById(R.id.lv_make_up_bill);
        waitFor("two bills", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both the two bills and mBuChaFeeType must be filled before continuing; the
                // fee-type popup is opened only after this wait.
                return list.getAdapter().getCount() == 2 && field(bills, "mBuChaFeeType") != null;
            }
        });
        // getView with a null convertView builds a fresh row straight from the adapter, without
        // needing the list to be laid out.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("2024-05-31", ((TextView) row.findViewById(R.id.VerifyTime_Y)).getText().toString());
        assertEquals("五月堆头陈列费", ((TextView) row.findViewById(R.id.FeeName)).getText().toString());
        assertEquals("180.00", ((TextView) row.findViewById(R.id.FeeTotal)).getText().toString());
        assertEquals("S001", ((TextView) bills.findViewById(R.id.tv_menDian_make_up_bill)).getText().toString());
        // The first request has no status filter (Status:null), and its keys are unquoted inside
        // an escaped string.
        assertTrue(requests("ShopApp.Service.GetMakeupBill").get(0).contains("ShopCode:\\\"S001\\\",Status:null"));

        // pulling up for more with two rows: the code's own end-of-list message, no request
        TwinklingRefreshLayout refresh = (TwinklingRefreshLayout) bills.findViewById(R.id.refreshLayout_make_up_bill);
        // Two rows are fewer than a page of 20 (the PageSize seen below), so the load-more ends
        // with the end-of-list toast and no second request.
        pullUp(refresh);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(1, requests("ShopApp.Service.GetMakeupBill").size());

        // 温馨提示 opens the help dialog with its text; its close button closes it
        bills.findViewById(R.id.tv_hint_make_up_bill).performClick();
        android.app.Dialog hint = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Only the start of the help text is checked.
        assertTrue(((TextView) hint.findViewById(R.id.textView_hint)).getText().toString().startsWith("1、此模块包含陈列费用"));
        hint.findViewById(R.id.imageView_close).performClick();
        // The close button dismisses the dialog.
        assertTrue(!hint.isShowing());

        // the filter: status ticked, a fee name and the fee type 促销补差 (index 2 after the empty entry)
        bills.findViewById(R.id.iv_search_make_up_bill).performClick();
        MakeUpBillShaiXuanDialog filter = field(bills, "mShaiXuanDialog");
        assertTrue(filter.isShowing());
        // Ticking the status box is what turns Status:null into Status:1 in the filtered request.
        filter.findViewById(R.id.iv_choose_make_up_bill).performClick();
        ((TextView) filter.findViewById(R.id.edt_FeeName_make_up_bill)).setText("促销");
        ((TextView) filter.findViewById(R.id.tv_BeginTime_make_up_bill)).setText("2024-04-01");
        filter.findViewById(R.id.tv_FeeType_make_up_bill).performClick();
        android.widget.PopupWindow types = field(filter, "mFeeTypePopupWindow");
        ListView typeList = (ListView) types.getContentView().findViewById(R.id.ll_popup_window);
        // Three entries: the empty entry first, then two fee types.
        assertEquals(3, typeList.getAdapter().getCount());
        // Index 2 is picked; the field shows the type's code and name together, while the request
        // carries only the name.
        typeList.performItemClick(null, 2, 0);
        assertEquals("CX促销补差", ((TextView) filter.findViewById(R.id.tv_FeeType_make_up_bill)).getText().toString());
        // Confirming sends the second GetMakeupBill request.
        filter.findViewById(R.id.btn_enter_make_up_bill).performClick();
        waitFor("the filtered list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return requests("ShopApp.Service.GetMakeupBill").size() == 2;
            }
        });
        String biz = requests("ShopApp.Service.GetMakeupBill").get(1);
        assertTrue(biz, biz.contains("Status:1,FeeName:\\\"促销\\\",FeeType:\\\"促销补差\\\""));
        // The begin date gets " 00:00:00" appended, and the untouched end date is sent as an empty
        // string.
        assertTrue(biz, biz.contains("BeginTime:\\\"2024-04-01 00:00:00\\\",EndTime:\\\"\\\""));
        // A filtered search starts again from page 1, with 20 rows per page.
        assertTrue(biz, biz.contains("PageIndex:1,PageSize:20"));

        // a row opens its detail with the bill number
        shadowOf(list).performItemClick(0);
        // The detail screen is started with the tapped bill's number as the BillNO extra.
        Intent detailIntent = shadowOf(bills).getNextStartedActivity();
        assertEquals("BC2405001", detailIntent.getStringExtra("BillNO"));
        final MakeUpBillDetailActivity detail = SalesWebBase.<MakeUpBillDetailActivity>open(detailIntent).get();
        waitFor("the detail", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The detail is ready once its goods list holds two lines.
                return ((ListView) detail.findViewById(R.id.listView_make_up_bill_detail)).getAdapter().getCount() == 2;
            }
        });
        assertEquals("五月堆头陈列费", text(detail, R.id.tv_FeeName_make_up_bill_detail));
        assertEquals("DT堆头费用", text(detail, R.id.tv_FeeType_make_up_bill_detail));
        // Detail totals print as plain doubles ("180.0"), unlike the list's "180.00".
        assertEquals("2.0", text(detail, R.id.tv_GoodsTotal_make_up_bill_detail));
        assertEquals("180.0", text(detail, R.id.tv_PriceTotal_make_up_bill_detail));
        TextView status = (TextView) detail.findViewById(R.id.tv_RefundStatus_make_up_bill_detail);
        assertEquals("未处理", status.getText().toString());
        // The unprocessed status is drawn in #e20001.
        assertEquals(Color.parseColor("#e20001"), status.getCurrentTextColor());
        assertTrue(requests("ShopApp.Service.GetMakeupDetailBill").get(0).contains("BillNO:\\\"BC2405001\\\""));
    }

    /**
     * Reads a view's text; it throws if the id is missing or the view is not a TextView.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A finger dragging the list up and letting go. */
    static void pullUp(TwinklingRefreshLayout refresh) {
        // The gesture goes down at y=2000, moves to y=0 50 ms later and lifts at 100 ms, all at
        // x=10: a 2000-pixel upward drag that reaches the layout's load-more handling.
        long t = SystemClock.uptimeMillis();
        refresh.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 2000, 0));
        refresh.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 0, 0));
        refresh.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 0, 0));
        // idle runs whatever work the release posted before the caller checks the toast and
        // requests.
        idle();
    }
}
