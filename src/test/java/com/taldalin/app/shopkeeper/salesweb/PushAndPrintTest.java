package com.taldalin.app.shopkeeper.salesweb;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.melteno.shandiangou.push.tool.SDGPushTool;
import com.obveria.network.utils.FastJsonUtils;

import com.obveria.o2omerchant.push.PushMessageReceiver;
import com.raldavik.printer.PrintBean;
import com.raldavik.shandiangou.lib.bean.OrderInfo;
import com.raldavik.shandiangou.lib.print.OrderPrintDataMaker;
import com.sylanix.takeout.merchant.R;
import com.taldalin.app.activity.OrderDetailActitity;
import com.taldalin.app.activity.OrderService;
import com.taldalin.app.activity.PrinterSettingActivity;
import com.taldalin.app.entity.OrderEntity;
import com.taldalin.app.manager.MyPrintManager;
import com.taldalin.app.shopkeeper.activity.SettingInfoActivity;
import com.taldalin.app.shopkeeper.activity.ArticleDetailActivity;
import com.taldalin.app.shopkeeper.activity.TakeoutActivity;
import com.taldalin.app.shopkeeper.activity.WebViewActivity;
import com.taldalin.app.shopkeeper.activity.futureshop.FutureNoPayOrderDetailActivity;
import com.taldalin.app.shopkeeper.schedule.ScheduleActivity2;
import com.taldalin.app.shopkeeper.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.HashSet;
import java.util.List;

import cn.jpush.android.api.NotificationMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push (JPush messages, routing by module, the voice of OrderService; the SDG library's pulled push) and printing
 * (the printer settings and the legacy Gprinter print of a takeout order; the SDG library's Bluetooth receipt bytes).
 */
@RunWith(RobolectricTestRunner.class)
public class PushAndPrintTest extends SalesWebBase {

    private static final String PRINTER = "00:11:22:33:44:55";

    /** A paired printer. */
    @Before
    public void pairedPrinter() {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(PRINTER);
        shadowOf(device).setName("GP-58MB");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new HashSet<>(Collections.singletonList(device)));
    }

    /** Settings > 打印机设置 lists the paired printer and shows it unconnected; tapping it connects it. */
    /**
     * After a network check that found every line good (PingActivity sets "stateflag"), the home reloads in full: the
     * shop's takeout id (shop/info2) becomes the JPush alias, with the shop code and "0" as tags.
     */
    @Test
    public void homeSetsPushAliasAndTags() {
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(), "stateflag", true);
        openHome();
        waitFor("the alias", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MainActivity")) {
                    if (item.msg.equals("setAliasAndTags: 0 shop_57 [S001, 0]")) return true;
                }
                return false;
            }
        });
    }

    @Test
    public void printerSettingConnectsThePairedPrinter() {
        ActivityController<SettingInfoActivity> settings = Robolectric.buildActivity(SettingInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingInfoActivity.class)).setup();
        settings.get().findViewById(R.id.ll_set_printer).performClick();
        PrinterSettingActivity page = (PrinterSettingActivity) open(nextStarted()).get();
        idle();
        TextView status = (TextView) page.findViewById(R.id.printer_setting_status);
        assertEquals("未连接打印机", status.getText().toString());
        ListView devices = (ListView) page.findViewById(R.id.printer_setting_devices);
        assertEquals("GP-58MB\n" + PRINTER, devices.getAdapter().getItem(0));
        devices.performItemClick(null, 0, 0);
        assertEquals("正在连接打印机", status.getText().toString());
        idle();
        assertEquals("已连接打印机", status.getText().toString());
        assertEquals(PRINTER, MyPrintManager.getInstance().mac);
    }

    /** The legacy order detail's print icon, once the printer is connected, sends the order's bill to it as ESC/POS. */
    @Test
    public void legacyOrderDetailPrintsItsBill() throws Exception {
        connectPrinter();
        OrderDetailActitity detail = openOrderDetail();
        printFrom(detail);
        List<String> sent = requests("GpService.sendEscCommand");
        assertEquals(1, sent.size());
        byte[] bytes = android.util.Base64.decode(sent.get(0), android.util.Base64.DEFAULT);
        String text = new String(bytes, "GB2312");
        assertTrue(text.startsWith("\u001bM\u0001")); // FONT B first
        assertTrue(text, text.contains("示例门店一\n") && text.contains("农夫山泉 550ml x3\n") && text.contains("合计:26.00\n"));
        assertTrue(text.contains("\u001ba\u0001\u001dkI\u000b{BL24050601\n")); // centred CODE128 of the order no.
        assertTrue(text.endsWith("\u001bd\u0003"));
        assertEquals("打印机状态:打印机正常", ShadowToast.getTextOfLatestToast());
    }

    /** No printer saved: the offline dialog and nothing sent; a saved printer that is not open is opened and prints once it reports ready. */
    @Test
    public void legacyPrintWithoutAnOpenPrinter() throws Exception {
        OrderDetailActitity detail = openOrderDetail();
        printFrom(detail);
        assertEquals("打印机脱机,请到设置页面连接打印机", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(requests("GpService.sendEscCommand").isEmpty());

        MyPrintManager.getInstance().mac = PRINTER;
        printFrom(detail);
        assertEquals(1, requests("GpService.sendEscCommand").size());
    }

    /**
     * The SDG library's push: the app start binds SDGPushPullService, which pulls the messages of the shop the app
     * knows from the stand-in (sdgpush/pull) and notifies each; the notification opens the home screen with the
     * message's type and order.
     */
    @Test
    public void sdgPushNotifiesPulledMessages() {
        final Application app = RuntimeEnvironment.getApplication();
        SDGPushTool.getSharedPreferences(app).edit().putString("userPhoneNumber", "57001").commit(); // the shop of the last run
        waitFor("the pulled messages", new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size() == 2;
            }
        });
        assertTrue(requests("sdgpush/pull").get(0), requests("sdgpush/pull").get(0).contains("phone=57001&"));
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        Notification first = shown.get(0).extras.getString(Notification.EXTRA_TITLE).equals("新订单") ? shown.get(0) : shown.get(1);
        assertEquals("您有一笔新订单，请及时处理", first.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.jpush_icon, first.getSmallIcon().getResId());
        Intent opens = shadowOf(first.contentIntent).getSavedIntent();
        assertEquals(com.taldalin.app.shopkeeper.activity.MainActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("SELLER_SUBMIT_PUSH_URL", opens.getStringExtra("type"));
        assertEquals("9001", opens.getStringExtra("orderId"));
        assertTrue(opens.getBooleanExtra("is_from_push", false));
    }

    private void connectPrinter() {
        PrinterSettingActivity page = (PrinterSettingActivity) Robolectric.buildActivity(PrinterSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrinterSettingActivity.class)).setup().get();
        idle();
        ((ListView) page.findViewById(R.id.printer_setting_devices)).performItemClick(null, 0, 0);
        idle();
    }

    /** The detail of a 待配送 order, as the order lists open it with the server's order/detail. */
    private OrderDetailActitity openOrderDetail() {
        String bill = "示例门店一\n#1 美团\nprintBarCode/L24050601#\n农夫山泉 550ml x3\n德芙巧克力 43g x2\n合计:26.00";
        String json = "{\"order_id\":9001,\"order_status\":\"待配送\",\"order_no\":\"L24050601\",\"print_bills\":"
                + com.alibaba.fastjson.JSON.toJSONString(bill) + ",\"order_form\":\"美团\",\"order_total\":\"26.00\","
                + "\"order_time\":1714969001,\"receiver_name\":\"王女士\",\"order_address\":\"幸福路1号\",\"order_mobile\":\"13900009001\","
                + "\"deliver_info\":{\"deliver_form\":\"商家配送\",\"courier_name\":\"\",\"courier_mobile\":\"\",\"take_time\":\"\",\"deliver_time\":\"\"},"
                + "\"all_goods_count\":5,\"goods_list\":[{\"goods_pic_url\":\"\",\"goods_thumb_url\":\"\",\"goods_spec\":\"550ml\",\"goods_unit\":\"瓶\","
                + "\"erp_code\":\"E0\",\"goods_name\":\"农夫山泉 550ml\",\"goods_price\":\"2.00\",\"upc_code\":\"690\",\"goods_count\":\"3\"}],\"order_note\":\"\"}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActitity.class)
                .putExtra("OrderEntity", FastJsonUtils.parseObject(json, OrderEntity.class)).putExtra("listPosition", 0);
        OrderDetailActitity detail = Robolectric.buildActivity(OrderDetailActitity.class, intent).setup().get();
        idle();
        return detail;
    }

    /** The print icon, then 打 印 in its dialog. */
    private static void printFrom(OrderDetailActitity detail) {
        detail.findViewById(R.id.right_head_image).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("准备打印该订单.", ((TextView) ask.findViewById(R.id.text_info)).getText().toString());
        ask.findViewById(R.id.accept_order).performClick();
        idle();
    }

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
        // no module: the push_type still routes
        receiver.onNotifyMessageOpened(app, message("{\"push_type\":\"2\"}"));
        assertEquals(ScheduleActivity2.class.getName(), nextStarted().getComponent().getClassName());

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

    /** An order push carries no module: on arrival the new order is announced and its sound asked for. */
    @Test
    public void orderPushWithoutModuleIsAnnounced() {
        new PushMessageReceiver().onNotifyMessageArrived(RuntimeEnvironment.getApplication(),
                message("{\"order_id\":116231,\"tp_type\":\"MEITUAN\",\"tp_code\":\"美团\"}"));
        assertEquals("你有美团订单，请注意查看~~", ShadowToast.getTextOfLatestToast());
        assertEquals("", lastBroadcast("OrderService.ACTION_CONTROL").getStringExtra("voice"));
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
