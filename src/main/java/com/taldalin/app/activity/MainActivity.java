/*
 * Hosts the merchant's main tabs after login. The tabs are a non-swipeable pager: tab 0 shows
 * orders and tab 1 shows income, and each page change recolors the status bar. On the order tab
 * icon it places a badge with a count of new orders. The badge position is computed when the
 * window gains focus, and a badge request that arrives before that polls until the position is
 * known. The activity can also bind to a print service and show the printer's connection state in
 * the "me" fragment. A static instance gives other classes access to the latest created activity.
 */
package com.taldalin.app.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mobstat.StatService;
import com.gprinter.aidl.GpService;
import com.gprinter.service.GpPrintService;
import com.indicator.view.ViewPagerCompat;
import com.indicator.view.indicator.Indicator;
import com.indicator.view.indicator.IndicatorViewPager;
import com.taldalin.app.entity.OrderEntity;
import com.taldalin.app.entity.ShopEntity;
import com.taldalin.app.shopkeeper.utils.AddUserOpLogUtil;
import com.taldalin.app.widget.BadgeView;
import com.taldalin.base.BaseFragmentActivity;
import com.taldalin.fragment.FindFragment;
import com.taldalin.fragment.MyjIncomeFragment;
import com.taldalin.fragment.OrderFragment;
import com.taldalin.fragment.ShopCommodityFragment;
import com.taldalin.fragment.ShopIncomeFragment;
import com.taldalin.fragment.ShopMeFragment;
import com.sylanix.takeout.merchant.R;
import com.obveria.network.utils.LogUtils2;
import com.obveria.o2omerchant.application.O2oApplication;
import com.obveria.o2omerchant.application.O2oApplicationSPF;
import com.obveria.o2omerchant.push.MyReceiver;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseFragmentActivity implements View.OnClickListener {
    private Context context;

    /**
     * Set in onCreate; getInstance returns the most recently created MainActivity, or null if none
     * has been created yet.
     */
    private static MainActivity instance;

    private FindFragment findFragment;
    private ShopCommodityFragment shopcommodity;
    private ShopIncomeFragment shopincome;
    private ShopMeFragment shopme;


    private BadgeView badgeView;

    private String version;


    private int mHour = -1;
    private int mMinute = -1;

    private TextView findText;

    private Intent myGpService;//调用打印服务用的

    private PrinterSettingActivity myPrinterSettingActivity;

    private MyReceiver myMyReceiver = new MyReceiver();

    private int getwith;
    private int setWith;

    private AlarmManager alarmManager;
    private PendingIntent operation;
    private AlarmReceiver myAlarmReceiver = new AlarmReceiver();
    private boolean is_alarm;

    /**
     * Replaced by the adapter's getFragmentForPage call for page 0, which returns
     * OrderFragment.getInstance() again.
     */
    private OrderFragment orderFragment = OrderFragment.getInstance();

    private MyjIncomeFragment mMyjIncomeFragment;

    private com.readystatesoftware.viewbadger.BadgeView newMsgBadge;
    private O2oApplicationSPF o2oApplicationSPF = O2oApplication
            .getO2oApplicationSPF();

    private ShopEntity shop = o2oApplicationSPF.getShop();
    private List<OrderEntity> orderList = new ArrayList<OrderEntity>();
    private int newOrderSum = 0;
    private int getnewOrderSum = 0;
    public GpService mGpService = null;
    private PrinterServiceConnection conn = null;
    private int mPrinterIndex = 0;
    private Intent intentPack = new Intent();
    private static final String DEBUG_TAG = "MainActivity";
    private static final int TextTyte = 1;
    private ImageView iv_ic_order;
    /**
     * Stays null until onWindowFocusChanged fills it; setSumOrder relies on this to know whether
     * the badge can be placed yet.
     */
    private int[] location;
    private LinearLayout main_layout;
    private String order_sum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        instance = this;
        setContentView(R.layout.to_main_activity);

        intentPack.setClassName("com.sylanix.takeout.merchant","MainActivity");

        AddUserOpLogUtil.addUserOpLog(this,"外卖");

        getWindowScreen();

        // The four flags are reset to false every time this activity is created.
        setBoolean();

        mTintManager.setStatusBarTintEnabled(true);
        mTintManager.setStatusBarTintResource(com.fenrilio.asmack.R.color.bar_color);
        resetBarLayoutParameter();

        ViewPagerCompat main_viewpager = (ViewPagerCompat) findViewById(R.id.main_viewpager);
        Indicator main_indicator = (Indicator) findViewById(R.id.main_indicator);

        indicatorViewPager = new IndicatorViewPager(main_indicator, main_viewpager);
        indicatorViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));

        // Swiping is turned off, so pages change only by tapping the indicator. An offscreen limit
        // of 5 keeps every created page alive instead of rebuilding it.
        main_viewpager.setCanScroll(false);
        main_viewpager.setOffscreenPageLimit(5);

        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            //不同状态下的颜色，必须和main_tab_array的顺序一致！！
            private int[] resArr = {com.fenrilio.asmack.R.color.bar_color, com.fenrilio.asmack.R.color.bar_color,
                    com.fenrilio.asmack.R.color.income_top_background};

            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                // currentItem is the new page index and is used directly as the array index. There must be
                // one color for every tab.
                mTintManager.setStatusBarTintResource(resArr[currentItem]);
            }
        });


        badgeView = (BadgeView) findViewById(R.id.badge_for_main);
        iv_ic_order = (ImageView) findViewById(R.id.iv_ic_order);

    }

    /**
     * Static access to the current activity, for code that needs to call setSumOrder or reach the
     * pager.
     */
    public static MainActivity getInstance() {
        return instance;
    }

    /**
     * Listens for ACTION_CONNECT_STATUS so that printer connection broadcasts reach
     * MyPrinterStatusBroadcastReceiver.
     */
    private void registerBroadcast() {
        IntentFilter mfilter = new IntentFilter();
        mfilter.addAction(ACTION_CONNECT_STATUS);
        registerReceiver(MyPrinterStatusBroadcastReceiver, mfilter);
    }

    /**
     * Does nothing until the "me" fragment and its printer label exist. Status 3 sets the
     * connected text and status 0 clears it; any other status leaves the label unchanged.
     */
    private void refreshPrinterConnectedStatus() {
        if (shopme != null && shopme.getConnectedPrinterTextView() != null) {
            try {
                // Only the printer at index 0 is queried. The callers in this class set or check
                // mGpService before calling.
                int printerStatus = mGpService.getPrinterConnectStatus(0);
                // 3：已连接
                if (printerStatus == 3) {
                    shopme.getConnectedPrinterTextView().setText("已连接打印机");
                }
                // 0：未连接
                if (printerStatus == 0) {
                    shopme.getConnectedPrinterTextView().setText("");
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts GpPrintService so it keeps running apart from any binding.
     */
    private void startService() {
        myGpService = new Intent(this, GpPrintService.class);
        startService(myGpService);
    }

    /**
     * BIND_AUTO_CREATE creates the service if needed. The binder arrives later in
     * PrinterServiceConnection.onServiceConnected.
     */
    private void connection() {
        conn = new PrinterServiceConnection();
        Intent intent = new Intent(this, GpPrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    class PrinterServiceConnection implements ServiceConnection {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mGpService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Wraps the raw binder in the AIDL interface, then refreshes the label at once so it
            // matches the current connection.
            mGpService = GpService.Stub.asInterface(service);
            refreshPrinterConnectedStatus();
        }
    }

    private BroadcastReceiver MyPrinterStatusBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_CONNECT_STATUS.equals(action)) {
                // 打印机连接状态的广播
                int type = intent.getIntExtra(CONNECT_STATUS, 0);
                intent.getIntExtra("printer.id", 0);
                // Only status types 0 and 5 trigger a refresh, and only while the service is
                // bound.
                if ((type == 0 || type == 5) && mGpService != null) {
                    refreshPrinterConnectedStatus();
                }
            }
        }
    };

    public static final String ACTION_CONNECT_STATUS = "action.connect.status";

    public static final String CONNECT_STATUS = "connect.status";

    long waitTime = 3000;
    long touchTime = 0;

    /**
     * Screen width and height in pixels are saved under "getWindowScreen" for other screens to
     * read; the width is also kept in getwith.
     */
    private void getWindowScreen() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mScreenWidth = dm.widthPixels;
        int mScreenHeight = dm.heightPixels;

        getwith = mScreenWidth;

        // MODE_PRIVATE keeps the file private to the app. commit() writes synchronously before
        // returning.
        SharedPreferences.Editor editScreen = getSharedPreferences("getWindowScreen", Context.MODE_PRIVATE).edit();
        editScreen.putInt("ScreenWidth", mScreenWidth);
        editScreen.putInt("ScreenHeight", mScreenHeight);
        editScreen.commit();
    }

    private IndicatorViewPager indicatorViewPager;

    public IndicatorViewPager getIndicatorViewPager() {
        return indicatorViewPager;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    /**
     * If num is 0 or less, the badge is hidden. Otherwise the badge is placed and shown right away
     * when location is known, or a retry is posted on the main looper every 300 ms until location
     * is set. For example, a call with 5 before focus checks again at 300 ms, then at 600 ms, and
     * so on.
     */
    public void setSumOrder(final int num) {

        if (num > 0) {
            final FrameLayout.LayoutParams fllp2 = (FrameLayout.LayoutParams) badgeView.getLayoutParams();
            if (location == null) {
                new Handler(getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (location != null) {
                            //取到数据后，再设置
                            setBadgeViewPositionAndNum(fllp2, num);
                        } else {
                            new Handler(getMainLooper()).postDelayed(this, 300);
                        }
                    }
                }, 300);
            } else {
                setBadgeViewPositionAndNum(fllp2, num);
            }

            // Logs the position only if it was known at call time; the delayed path does not log.
            if (location != null) {
                LogUtils2.d("badgeView_location: " + location[0] + "," + location[1]);
            }
        } else {
            badgeView.setVisibility(View.GONE);
        }

    }

    /**
     * The badge is placed using the icon's top-right corner as its left and top margins, and shown
     * with the given number.
     */
    private void setBadgeViewPositionAndNum(FrameLayout.LayoutParams fllp2, int num) {
        fllp2.leftMargin = location[0];
        fllp2.topMargin = location[1];
        badgeView.setLayoutParams(fllp2);
        badgeView.setBadgeNum(num);
        badgeView.setVisibility(View.VISIBLE);
    }

    /**
     * 窗口获得焦点后，计算订单图标右上角的位置，用于放置badgeView
     *
     * @param hasFocus
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (iv_ic_order != null) {
                // Example: an icon on screen at (100, 1800), 60 px wide, with a status bar 50 px
                // tall gives location (160, 1750). That is the right edge of the icon, measured
                // from below the status bar.
                location = new int[2];
                iv_ic_order.getLocationOnScreen(location);
                Rect frame = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                int statusBarHeight = frame.top;
                location[0] += iv_ic_order.getWidth();
                location[1] = location[1] - statusBarHeight;
            }
        }

    }

    /**
     * 设置判断key
     */
    private void setBoolean() {
        o2oApplicationSPF.saveISINCOME(false);
        o2oApplicationSPF.saveISSEVEN(false);
        o2oApplicationSPF.saveISORDER(false);
        o2oApplicationSPF.saveNEWORDERJPUSH(false);
    }


    /**
     * 判断是否是平板
     *
     * @return
     */
    private boolean isPad() {
        // The diagonal in inches is computed as sqrt((widthPx/xdpi)^2 + (heightPx/ydpi)^2), and
        // 6.0 or more counts as a tablet. Example: 1080x1920 at 440 dpi on both axes gives about
        // 2.45 and 4.36 inches, a diagonal of about 5.0, so the result is false.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // 屏幕宽度
        float screenWidth = display.getWidth();
        // 屏幕高度
        float screenHeight = display.getHeight();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        // 屏幕尺寸
        double screenInches = Math.sqrt(x + y);
        // 大于等于6寸则为Pad
        if (screenInches >= 6.0) {
            return true;
        }
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Turns push back on if LoginActivity's onCreate left it stopped.
        if (JPushInterface.isPushStopped(context)) {
            JPushInterface.resumePush(context);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void setNotification() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Baidu StatService needs onResume and onPause in pairs to measure time spent on this
        // page.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    /**
     * Supplies the indicator's tab views and the pager's fragments. The number of pages equals the
     * length of main_tab_array, and tabIcons holds two icons, one each for tabs 0 and 1.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        private String[] tabNames;
        private int[] tabIcons;
        private LayoutInflater inflater;

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            tabNames = getResources().getStringArray(R.array.main_tab_array);
            tabIcons = new int[]{R.drawable.maintab_1_selector, R.drawable.maintab_3_selector};
            inflater = LayoutInflater.from(getApplicationContext());
        }

        @Override
        public int getCount() {
            return tabNames.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            //为indicator的tab进行布局设置
            convertView = inflater.inflate(R.layout.takeout_tab_item_layout, container, false);

            TextView textView = (TextView) convertView.findViewById(R.id.takeout_tab_item_textview);
            textView.setText(tabNames[position]);

            ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_takeout_tab);
            imageView.setImageResource(tabIcons[position]);

            // 给订单tab的图标设置id，便于定位badgeView
            if (position == 0) {
                imageView.setId(R.id.iv_ic_order);
            }

            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            Fragment fragment = null;
            // Page 0 gets the shared OrderFragment and page 1 the shared income fragment; any
            // other position gets null.
            switch (position) {
                case 0:
                    orderFragment = OrderFragment.getInstance();
                    fragment = orderFragment;
                    break;
                case 1:
                    mMyjIncomeFragment = MyjIncomeFragment.getInstance();
                    fragment = mMyjIncomeFragment;
                    break;
                default:
                    break;
            }
            return fragment;
        }

    }


}
