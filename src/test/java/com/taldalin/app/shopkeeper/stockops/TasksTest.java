/*
 * Covers two ways into the shop's tasks under Robolectric: the home to-do tile, with its message
 * list, marking a message read and searching, and a task notification that opens the task screen,
 * where a task is confirmed as done. The server is started once for the class, and each test signs
 * in as 店长 first. A mark is taken before each action, and the named service's request after that
 * mark is checked against the expected body.
 */
package com.taldalin.app.shopkeeper.stockops;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.obveria.o2omerchant.push.PushMessageReceiver;
import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.MainActivity;
import com.taldalin.app.shopkeeper.activity.WaitiingTaskActivity;
import com.taldalin.app.shopkeeper.fragment.IndexFragment;
import com.taldalin.app.shopkeeper.schedule.ScheduleActivity2;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.NotificationMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home to-do entry (messages: read, search) and the task push that opens the task list (mark done). */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {

    @BeforeClass
    public static void server() {
        Ops.server();
    }

    @Before
    public void session() {
        Ops.signIn("店长");
    }

    @Test
    public void toDoMessagesFromHome() {
        MainActivity main = Ops.home();
        // Tapping the schedule tile on the home fragment starts the to-do screen that next picks
        // up.
        Ops.tap(IndexFragment.getInstance().getView().findViewById(R.id.home_category_schedule_layout));
        int mark = Ops.mark();
        // The mark is taken before next, so the list request checked below is the first page that
        // the to-do screen sends itself.
        WaitiingTaskActivity todo = Ops.next(main, WaitiingTaskActivity.class);
        // The first page is page 1 of size 10 with empty search text; only the start of the body
        // is fixed.
        assertTrue(Ops.request(mark, "SmartStoreMP.Service.GetStoreMessageSend").startsWith("{CompanyCode:\"C001\",MsgContent:\"\",Page:\"1\",PageSize:\"10\",ShopCode:\"S001\""));
        RecyclerView list = (RecyclerView) todo.findViewById(R.id.rlv);
        Ops.rows(list, 2);
        assertTrue(Ops.texts(Ops.row(list, 0)).contains("运营通知"));

        mark = Ops.mark();
        Ops.tap(Ops.row(list, 0).findViewById(R.id.tv_looked));
        // Marking as read sends the message ID together with shop and company codes, and the row's
        // label then turns to 已阅.
        assertEquals("{\"ID\":\"MSG-1\",\"ShopCode\":\"S001\",\"CompanyCode\":\"C001\"}", Ops.request(mark, "SmartStoreMP.Service.SetStoreMsgRead"));
        Ops.waitFor("read", () -> "已阅".equals(((TextView) Ops.row(list, 0).findViewById(R.id.tv_looked)).getText().toString()));

        // the funds message opens the account page, which this session has not been given
        Ops.tap(Ops.row(list, 1).findViewById(R.id.tv_content));
        // This toast is the screen's answer when the message has no jump address.
        Ops.toasts("跳转地址为空，请稍候再试或重新登录");

        ((EditText) todo.findViewById(R.id.et_content)).setText("冷柜");
        mark = Ops.mark();
        Ops.tap(todo.findViewById(R.id.btn_search));
        // Search resends the same list service with the typed text as MsgContent.
        assertTrue(Ops.request(mark, "SmartStoreMP.Service.GetStoreMessageSend").contains("MsgContent:\"冷柜\""));
    }

    @Test
    public void taskPushOpensTasksAndMarksDone() {
        NotificationMessage push = new NotificationMessage();
        // The extras name the task module and push type 2; the receiver must turn them into a
        // start of ScheduleActivity2.
        push.notificationExtras = "{\"module\":\"task\",\"push_type\":\"2\"}";
        new PushMessageReceiver().onNotifyMessageOpened(RuntimeEnvironment.getApplication(), push);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ScheduleActivity2.class.getName(), opened.getComponent().getClassName());
        int mark = Ops.mark();
        // The task screen is built from the intent the receiver started, so it gets the same
        // extras.
        ScheduleActivity2 tasks = Robolectric.buildActivity(ScheduleActivity2.class, opened).setup().get();
        // The categories request is read here but its body is not checked.
        Ops.request(mark, "ShopApp.Service.GetGetTaskCategories");
        assertTrue(Ops.request(mark, "ShopApp.Service.GetStoreTasks").contains("S001"));
        Ops.shows(tasks, "清点冷柜");
        Ops.shows(tasks, "总部任务");

        // The button text comes from the string resource, so the match follows whatever text the
        // app itself shows.
        String confirm = tasks.getString(R.string.Confirm_done);
        Ops.waitFor("confirm button", () -> Ops.withText(tasks.getWindow().getDecorView(), confirm) != null);
        mark = Ops.mark();
        Ops.tap(Ops.withText(tasks.getWindow().getDecorView(), confirm));
        String done = Ops.request(mark, "ShopApp.Service.ProcessTask");
        // Confirming sends task 101 with status 2 and the signed-in processor.
        assertEquals("{\"taskId\":101,\"status\":2,\"processor\":\"U001\"}", done);
    }
}
