package com.taldalin.app.shopkeeper.salesweb;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.obveria.o2omerchant.push.PushMessageReceiver;
import com.raldavik.printer.PrintBean;
import com.raldavik.shandiangou.lib.bean.OrderInfo;
import com.raldavik.shandiangou.lib.print.OrderPrintDataMaker;
import com.sylanix.takeout.merchant.R;
import com.taldalin.app.activity.OrderService;
import com.taldalin.app.shopkeeper.activity.ArticleDetailActivity;
import com.taldalin.app.shopkeeper.activity.TakeoutActivity;
import com.taldalin.app.shopkeeper.activity.WebViewActivity;
import com.taldalin.app.shopkeeper.activity.futureshop.FutureNoPayOrderDetailActivity;
import com.taldalin.app.shopkeeper.schedule.ScheduleActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.nio.charset.Charset;
import java.util.List;

import cn.jpush.android.api.NotificationMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J54 (JPush messages, routing by module, the voice of OrderService) and J55 (the Bluetooth receipt bytes). */
@RunWith(RobolectricTestRunner.class)
public class PushAndPrintTest extends SalesWebBase {

    /** A takeout notification arrives: MyReceiver (registered by OrderService) asks OrderService for the voice, which plays it. */
    @Test
    public void takeoutNotificationPlaysItsVoice() {
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                return new ShadowMediaPlayer.MediaInfo(600000, 0);
            }
        });
        // the home screen starts the voice service
        Robolectric.buildActivity(com.taldalin.app.shopkeeper.activity.MainActivity.class).setup();
        Intent start;
        do {
            start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (start != null && !OrderService.class.getName().equals(start.getComponent().getClassName()));
        assertEquals(OrderService.class.getName(), start.getComponent().getClassName());
        OrderService service = Robolectric.buildService(OrderService.class, start).create().get();
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        push.putExtra("cn.jpush.android.NOTIFICATION_ID", 7);
        push.putExtra("cn.jpush.android.EXTRA", "{\"module\":\"takeout\",\"voice\":\"receive\"}");
        service.sendBroadcast(push);
        idle();
        List<Integer> plays = field(service, "plays");
        assertEquals("[" + R.raw.receive + "]", plays.toString());
        assertTrue(((android.media.MediaPlayer) field(service, "player")).isPlaying());
        // an unknown voice plays nothing more
        Intent other = new Intent("OrderService.ACTION_CONTROL").putExtra("command", 0).putExtra("voice", "nothing");
        service.sendBroadcast(other);
        idle();
        assertEquals(1, plays.size());
    }

    /** PushMessageReceiver opens the screen of each module when the notification is tapped, and asks for the voice when one arrives. */
    @Test
    public void pushRoutingByModule() {
        Application app = RuntimeEnvironment.getApplication();
        PushMessageReceiver receiver = new PushMessageReceiver();
        String[][] opened = {
                {"{\"module\":\"takeout\"}", TakeoutActivity.class.getName()},
                {"{\"module\":\"third_takeout\",\"h5Url\":\"https://takeout.example/o/1\"}", WebViewActivity.class.getName()},
                {"{\"module\":\"CloudPickOrder\",\"Id\":\"ORD101\"}", FutureNoPayOrderDetailActivity.class.getName()},
                {"{\"module\":\"other\",\"push_type\":\"2\"}", ScheduleActivity2.class.getName()},
                {"{\"module\":\"other\",\"push_type\":\"3\",\"push_content\":\"{\\\"ID\\\":42,\\\"ArtTitle\\\":\\\"新品上架\\\",\\\"IsShare\\\":true}\"}",
                        ArticleDetailActivity.class.getName()},
        };
        Intent last = null;
        for (String[] c : opened) {
            receiver.onNotifyMessageOpened(app, message(c[0]));
            last = nextStarted();
            assertEquals(c[0], c[1], last.getComponent().getClassName());
            if (c[1].equals(WebViewActivity.class.getName())) {
                assertEquals("https://takeout.example/o/1", last.getStringExtra("url"));
            }
            if (c[1].equals(FutureNoPayOrderDetailActivity.class.getName())) {
                assertEquals("ORD101", last.getStringExtra("ID"));
            }
        }
        assertEquals("https://shop.example/shop/web.html#/web/artinfodetail/42/0", last.getStringExtra("url"));
        assertTrue(last.getBooleanExtra("IsShare", false));
        // no module: nothing opens
        receiver.onNotifyMessageOpened(app, message("{\"push_type\":\"2\"}"));
        assertNull(nextStarted());

        // arrivals: takeout and CloudPickOrder ask OrderService to play their voice; takeout only while the takeout sound is on
        receiver.onNotifyMessageArrived(app, message("{\"module\":\"CloudPickOrder\",\"voice\":\"notPay\"}"));
        Intent control = lastBroadcast("OrderService.ACTION_CONTROL");
        assertEquals("notPay", control.getStringExtra("voice"));
        assertEquals(0, control.getIntExtra("command", -1));
        int before = shadowOf(app).getBroadcastIntents().size();
        app.getSharedPreferences("mdj", Context.MODE_PRIVATE).edit().putBoolean("IsWaimaiMusic", false).commit();
        receiver.onNotifyMessageArrived(app, message("{\"module\":\"takeout\",\"voice\":\"receive\"}"));
        assertEquals(before, shadowOf(app).getBroadcastIntents().size());
    }

    /** The SDG order receipt: shop, sequence, buyer, items with amount and price, total; 58 mm and 80 mm lines. */
    @Test
    public void orderReceiptFor58And80mm() {
        String order = "{\"shopName\":\"示例门店一\",\"dailySequence\":12,\"buyerNick\":\"\",\"mobile\":\"13800000009\","
                + "\"community\":\"示例小区\",\"addressSnapshot\":\"3栋101\",\"comment\":\"少放冰\",\"buyAmount\":3,\"cityCode\":330100,"
                + "\"sellerMobile\":\"13800000001\",\"subOrders\":[{\"itemName\":\"可乐330ml\",\"property\":\"冰\",\"buyAmount\":2,"
                + "\"totalPrice\":700,\"bingPin\":true},{\"itemName\":\"面包\",\"property\":\"\",\"buyAmount\":1,\"totalPrice\":350}]}";
        String[] receipts = new String[2];
        int[] types = {58, 80};
        for (int k = 0; k < 2; k++) {
            PrintBean bean = new PrintBean();
            bean.type = types[k];
            bean.data = new com.google.gson.Gson().fromJson(order, OrderInfo.class);
            List<byte[]> data = new OrderPrintDataMaker(RuntimeEnvironment.getApplication(), "").getPrintData(bean);
            assertEquals(1, data.size());
            receipts[k] = new String(data.get(0), Charset.forName("GBK"));
        }
        for (String r : receipts) {
            assertTrue(r.contains("示例门店一"));
            assertTrue(r.contains("# 12"));
            assertTrue(r, r.contains("匿名"));
            assertTrue(r.contains("示例小区 3栋101"));
            assertTrue(r.contains("备注:少放冰"));
            assertTrue(r.contains("[冰品]可乐330ml"));
            assertTrue(r.contains("x2"));
            assertTrue(r.contains("7.00") || r.contains("7.0"));
            assertTrue(r.contains("x3"));
        }
        assertEquals(32, line(receipts[0]).length());
        assertEquals(48, line(receipts[1]).length());
        // nothing to print for a bean without an order
        assertTrue(new OrderPrintDataMaker(RuntimeEnvironment.getApplication(), "").getPrintData(new PrintBean()).isEmpty());
    }

    private static String line(String receipt) {
        for (String l : receipt.split("\n")) {
            String t = l.replaceAll("[\\x00-\\x1f]", "");
            if (t.matches("-+")) {
                return t;
            }
        }
        return "";
    }

    private static Intent lastBroadcast(String action) {
        List<Intent> all = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (action.equals(all.get(i).getAction())) {
                return all.get(i);
            }
        }
        throw new AssertionError("no broadcast " + action);
    }

    private static NotificationMessage message(String extras) {
        NotificationMessage m = new NotificationMessage();
        m.notificationExtras = extras;
        return m;
    }
}
