/*
 * Shows a full-screen carousel of locally cached ads, then moves on to the login screen. initView
 * reads ad records from the database and keeps those whose image file exists and whose end time
 * has not passed. It builds one page per kept ad and adds up their display seconds into a
 * countdown. The shared handler runs two timers: messages 0 and 1 step through the pages, each
 * waiting its own keepSecond, and message 2 updates the skip button once per second. The last
 * page, back, skip or an ad with a link all leave this screen, and a background thread purges
 * expired ads.
 */
package com.taldalin.app.shopkeeper.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.sdk.webview.config.GlobalConfig;
import com.taldalin.app.shopkeeper.adapter.WelcomeViewPagerAdapter;
import com.taldalin.app.shopkeeper.bean.Guanggao.ResultBean;
import com.taldalin.app.shopkeeper.utils.BitmapUtil;
import com.taldalin.app.shopkeeper.utils.DisplayUtil;
import com.taldalin.app.shopkeeper.utils.WelcomeUtil;
import com.taldalin.db.SqliteDAO;
import com.sylanix.takeout.merchant.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎界面
 */
public class WelcomeActivity extends BaseActivity implements WelcomeViewPagerAdapter.OnItemClickListener {

    private List<ResultBean> data = new ArrayList<>();//所有图片
    private List<ResultBean> newdata = new ArrayList<>();//所有没过期的广告图片
    /**
     * Pages are added only together with newdata entries, so page index and newdata index always
     * match; the handler and onItemClick rely on this.
     */
    List<View> viewList = new ArrayList<>();
    private WelcomeViewPagerAdapter adapter;

    /**
     * Index of the page on screen; message 1 advances it.
     */
    int currentItem = 0;
    int count = 0;
    /**
     * Seconds left on the skip countdown: the sum of keepSecond over the kept ads, lowered by one
     * on each message 2.
     */
    int time = 0;
    private int realScreenRelatedInformation_heigth;
    private int realScreenRelatedInformation_width;
    @Bind(R.id.tiaoguo)
    Button tiaoguo;
    /**
     * Message code the handler treats as a countdown tick.
     */
    private int UPDATE_TEAY_TIME = 2;

    @Bind(R.id.activity_welcome)
    RelativeLayout activityWelcome;
    @Bind(R.id.vp)
    ViewPager vp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screen size is read here so images can be scaled to it; a zero from either call switches
        // decoding to a 1080x1920 default.
        realScreenRelatedInformation_heigth = DisplayUtil.getRealScreenRelatedInformation_heigth(WelcomeActivity.this);
        realScreenRelatedInformation_width = DisplayUtil.getRealScreenRelatedInformation_width(WelcomeActivity.this);
        // Window features must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome);
        // Binding must follow setContentView so the ids resolve to views in this layout.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        SqliteDAO dao = new SqliteDAO(this);
        data.addAll(dao.findWelcomell());
        adapter = new WelcomeViewPagerAdapter(viewList);
        vp.setAdapter(adapter);

        for (int i = 0; i < data.size(); i++) {
            adapter.setOnItemClickListener(this);
            File f = new File(data.get(i).getImgUrl());
            // An ad whose file is missing or whose end time has passed gets no page and does not
            // count toward the countdown.
            if (!f.exists() || isDeadline(data.get(i))) {
                continue;
            }
            count++;
            newdata.add(data.get(i));
            View pageView = LayoutInflater.from(WelcomeActivity.this).inflate(R.layout.img, null);
            ImageView view = (ImageView) pageView.findViewById(R.id.img);
            Log.d("display", "realScreenRelatedInformation_heigth: " + realScreenRelatedInformation_heigth + "" + "\nrealScreenRelatedInformation_width" + realScreenRelatedInformation_width);
            Log.d("display111", "url: " + data.get(i).getImgUrl());
            if (realScreenRelatedInformation_heigth != 0 && realScreenRelatedInformation_width != 0) {
                view.setImageBitmap(BitmapUtil.getSmallBitmap(data.get(i).getImgUrl(), realScreenRelatedInformation_width, realScreenRelatedInformation_heigth));
            } else {
                view.setImageBitmap(BitmapUtil.getSmallBitmap(data.get(i).getImgUrl(), 1080, 1920));
            }
            viewList.add(pageView); // 添加图片控件
        }
        // For two kept ads of 3 and 5 seconds, time becomes 8 and the first tick shows 跳过8.
        if (newdata.size() != 0) {
            for (int i = 0; i < newdata.size(); i++) {
                time += newdata.get(i).getKeepSecond();
            }
            handler.sendEmptyMessage(UPDATE_TEAY_TIME);
        }
        // With no displayable ads the carousel is skipped and the login screen opens at once.
        if (newdata.size() == 0) {
            Intent intent = new Intent(WelcomeActivity.this, MainLogin.class);
            startActivity(intent);
            finish();
        }
        adapter.notifyDataSetChanged();

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            boolean isAutoPlay = false;

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }
        });

        // 后台删除已过期广告的缓存图片和记录
        new Thread(new Runnable() {
            @Override
            public void run() {

                // This walks data, not newdata, so expired records are removed even though they
                // were never shown; records skipped only because their file is missing are left in
                // place.
                for (ResultBean adver : data) {
                    if (isDeadline(adver)) {
                        WelcomeUtil.deleteCachedAdverImg(GlobalConfig.context, adver);
                        dao.delWelcomeById(adver);
                    }
                }
            }
        }).start();


    }


    /**
     * Message 0 shows currentItem and schedules message 1; message 1 advances or leaves; message 2
     * is the countdown tick.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:// 初始化
                    vp.setCurrentItem(currentItem);
                    // Delay is keepSecond in milliseconds; for example, 5 seconds gives 5000.
                    handler.sendEmptyMessageDelayed(1, (newdata.get(currentItem).getKeepSecond() * 1000));
                    break;
                case 1:
                    // The last page ends the carousel instead of advancing, so each ad is shown
                    // once.
                    if (currentItem != adapter.getCount() - 1) {
                        currentItem = ((currentItem + 1) % newdata.size());
                        vp.setCurrentItem(currentItem);
                        handler.sendEmptyMessageDelayed(1, (newdata.get(currentItem).getKeepSecond() * 1000));
                    } else {
                        Intent intent = new Intent(WelcomeActivity.this, MainLogin.class);
                        startActivity(intent);
                        finish();
                    }
                    break;
                case 2:
                    // Text is set before decrementing, so a start of 8 shows 8 down to 1 at
                    // one-second steps and stops once time reaches 0.
                    if (time > 0) {
                        tiaoguo.setText("跳过" + time);
                        handler.sendEmptyMessageDelayed(UPDATE_TEAY_TIME, 1000);
                        time--;
                    }

                    break;
            }
        }

    };

    @Override
    protected void onStop() {
        super.onStop();
        // Only page advancing is paused; the countdown keeps ticking, and onResume restarts the
        // current page's full delay through message 0.
        handler.removeMessages(1);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Message 0 reads newdata at currentItem, which would fail on an empty list.
        if (newdata.size() != 0) {
            handler.sendEmptyMessageDelayed(0, 0);
        }

    }

    //加载绝对路径图片
    public Bitmap getDiskBitmap(String pathString) {
        // Returns null when the file does not exist or decoding throws.
        Bitmap bitmap = null;
        try {
            File file = new File(pathString);
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(pathString);
            }
        } catch (Exception e) {
        }

        return bitmap;
    }

    //加载本地SD卡中图片，吧手机路径作为参数传进来，会返回bitmap
    public static Bitmap getLoacalBitmap(String url) {
        // Returns null if the file cannot be opened; the stream is closed in finally either way.
        FileInputStream fis = null;
        Bitmap bitmap = null;
        try {
            fis = new FileInputStream(url);
            bitmap = BitmapFactory.decodeStream(fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }


    //过滤过期广告
    private boolean isDeadline(ResultBean adver) {
        // If the end time cannot be turned into milliseconds, deadLine stays 0 and the ad counts
        // as expired.
        long deadLine = 0;

        try {
            deadLine = Long.parseLong(dateToStamp(adver.getEndTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        long currentLine = WelcomeUtil.getCurrentDateMil();

        // Strictly greater, so an ad is still valid at the exact moment its end time is reached.
        return currentLine > deadLine;
    }

    /**
     * Parses a yyyy/MM/dd HH:mm:ss string into epoch milliseconds as text, or returns null on a
     * ParseException.
     */
    public static String dateToStamp(String s) {
        String res = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        try {
            long ts = format.parse(s).getTime();
            res = String.valueOf(ts);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return res;
    }

    @Override
    public void onBackPressed() {
        // Back leads to the login screen rather than closing the app.
        Intent intent = new Intent(WelcomeActivity.this, MainLogin.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.tiaoguo)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tiaoguo:
                Intent intent = new Intent(WelcomeActivity.this, MainLogin.class);
                startActivity(intent);
                // Pending page advances are cancelled so the handler does not open the login
                // screen a second time.
                handler.removeMessages(1);
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only ads with a non-empty link respond to taps, opening the web view with the link under
        // the extra key "welcome".
        if (!"".equals(newdata.get(position).getLinkUrl()) && newdata.get(position).getLinkUrl() != null) {
            Intent intent = new Intent(WelcomeActivity.this, WebViewActivity.class);
            intent.putExtra("welcome", newdata.get(position).getLinkUrl());
            startActivity(intent);
            handler.removeMessages(1);
            finish();
        }
    }
}
