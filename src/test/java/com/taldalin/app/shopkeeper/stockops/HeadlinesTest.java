/*
 * Runs the headline feed and an article push through Robolectric against the server that Ops
 * starts, and checks both what the screens show and the request bodies that the app logged. Before
 * each action a test marks the call log, then reads back the matching call after it, so each
 * assertion sees only the calls that action caused. Before each test, the session from Ops.signIn
 * is written again, so the shop code S001 and the job name appear in the bodies checked below.
 */
package com.taldalin.app.shopkeeper.stockops;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.obveria.o2omerchant.push.PushMessageReceiver;
import com.sylanix.takeout.merchant.R;
import com.taldalin.app.shopkeeper.activity.ArticleDetailActivity;
import com.taldalin.app.shopkeeper.activity.MainActivity;
import com.taldalin.app.shopkeeper.fragment.InformationFragment;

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

/** The headline feed (头条 tile over the home screen), an article with its like, and the article push. */
@RunWith(RobolectricTestRunner.class)
public class HeadlinesTest {

    @BeforeClass
    public static void server() {
        // Ops.server also tees stdout into the call log, so it has to run before any request that
        // a test reads back.
        Ops.server();
    }

    @Before
    public void session() {
        // Each test starts signed in at shop S001 under the job 店长.
        Ops.signIn("店长");
    }

    @Test
    public void headlineFeedAndArticle() {
        MainActivity main = Ops.home();
        // The mark is the log's size at this point, so the reads below skip the calls the home
        // screen made while starting.
        int mark = Ops.mark();
        // what the 头条 tile does (NewSortIconAdapter): the native feed laid over the home screen
        InformationFragment feed = InformationFragment.newInstance(true);
        // commitAllowingStateLoss only queues the fragment, and executePendingTransactions then
        // runs it at once; without that step, feed.getView() on the next line would still be null.
        main.getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, feed).addToBackStack(null).commitAllowingStateLoss();
        main.getSupportFragmentManager().executePendingTransactions();
        ListView list = (ListView) feed.getView().findViewById(R.id.lv_notification);
        String shown = Ops.items(list, 2);
        assertTrue(shown, shown.contains("五月陈列指引") && shown.contains("防暑降温用品到货"));
        // The notice request has to carry the shop code that signIn stored.
        assertTrue(Ops.request(mark, "HDStoreApp.Service.GetHLNotice").contains("S001"));
        // The article type call is waited for as well, but its body is not checked.
        Ops.request(mark, "HDStoreApp.Service.GetArticleTypeList");

        // A fresh mark makes the detail request below the one that the tap on item 0 caused.
        mark = Ops.mark();
        Ops.tapItem(list, 0);
        String detail = Ops.request(mark, "HDStoreApp.Service.GetHLNoticeDtl");
        // The biz holds a JSON string nested inside the body, so its quotes arrive escaped as
        // backslash-quote.
        assertTrue(detail, detail.contains("\\\"ID\\\":\\\"HL-1\\\"") && detail.contains("\\\"UserID\\\":\\\"2\\\""));
        Ops.shows(main, "五月陈列指引");
        final TextView like = (TextView) main.findViewById(R.id.information_detail_appreciation);
        // Before the tap the label reads 点赞 8; after AddHLNoticeAppreciation it must read 已赞 9,
        // which is one more with the liked label.
        Ops.waitFor("likes", () -> "点赞 8".equals(like.getText().toString()));
        mark = Ops.mark();
        Ops.tap(like);
        Ops.request(mark, "HDStoreApp.Service.AddHLNoticeAppreciation");
        Ops.waitFor("liked", () -> "已赞 9".equals(like.getText().toString()));
    }

    @Test
    public void articlePushOpensTheArticle() {
        NotificationMessage push = new NotificationMessage();
        // push_content is a JSON string inside the JSON extras, which is why its quotes are
        // escaped twice; its ID 42 comes back at the end of the URL checked below.
        push.notificationExtras = "{\"module\":\"article\",\"push_type\":\"3\",\"push_content\":\"{\\\"ID\\\":42,\\\"ArtTitle\\\":\\\"五月陈列指引\\\",\\\"IsShare\\\":false}\"}";
        // The receiver is called directly, as the push library would call it when the notification
        // is opened; the activity starts from the application context, so the intent is read from
        // the application's shadow.
        new PushMessageReceiver().onNotifyMessageOpened(RuntimeEnvironment.getApplication(), push);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("五月陈列指引", opened.getStringExtra("webview_title"));
        // The started intent is given back to build the article screen, the way Android would
        // launch it.
        ArticleDetailActivity article = Robolectric.buildActivity(ArticleDetailActivity.class, opened).setup().get();
        WebView page = (WebView) Ops.first(article.getWindow().getDecorView(), WebView.class);
        assertEquals("https://shop.example/shop/web.html#/web/artinfodetail/42/0", shadowOf(page).getLastLoadedUrl());
    }
}
