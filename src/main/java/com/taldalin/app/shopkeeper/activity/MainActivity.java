package com.taldalin.app.shopkeeper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.taldalin.app.shopkeeper.bean.Guanggao;
import com.taldalin.app.shopkeeper.fragment.IndexFragment;
import com.taldalin.app.shopkeeper.fragment.InformationFragment;
import com.taldalin.app.shopkeeper.fragment.MeFragment;
import com.taldalin.app.shopkeeper.fragment.StockFragment;
import com.taldalin.app.shopkeeper.fragment.StudyFragment;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;
import com.taldalin.app.shopkeeper.utils.SpUtils;
import com.taldalin.app.shopkeeper.utils.WelcomeUtil;
import com.taldalin.app.shopkeeper.widget.NoScrollViewPager;
import com.sylanix.takeout.merchant.R;
import com.raldavik.shandiangou.lib.entrance.Entrance;
import com.raldavik.shandiangou.lib.entrance.InitListenner;
import com.obveria.o2omerchant.application.O2oApplication;
import com.taldalin.db.SqliteDAO;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The shopkeeper's home: five tabs (首页 IndexFragment, 盘点 StockFragment, 头条
 * InformationFragment, 学习 StudyFragment, 我的 MeFragment) in a pager inside R.id.frameLayout,
 * where screens such as the headline list are also laid over the current tab, and a side drawer
 * (mDrawerLayout / mLeftLayout) with the current shop, shop switching and the server line
 * (mNet_state). The fragments and the other screens reach it through getInstance() for the
 * session values (store code, company code, job name, phone), the web bridge and the takeout
 * status. Returning to it from the background asks for the gesture lock (BaseGestureLoginActivity).
 */
public class MainActivity extends BaseGestureLoginActivity {

    private static final String TAG = "MainActivity";
    private static final int MSG_SET_ALIAS_AND_TAGS = 1001;
    /**
     * JPush asks to try again later (6002, time-out); the same alias and tags are sent again after
     * this delay.
     */
    private static final long RETRY_DELAY = 1000 * 60;

    private static MainActivity instance;

    public DrawerLayout mDrawerLayout;
    public LinearLayout mLeftLayout;
    public TextView mNet_state;
    private TextView mLeftShopName;
    private NoScrollViewPager mViewPager;
    private RadioGroup mTabGroup;

    public IndexFragment indexFragment;
    public StockFragment stockFragment;
    public InformationFragment informationFragment;
    public StudyFragment studyFragment;
    public MeFragment meFragment;

    /**
     * Status of the SDG takeout library for this shop (Entrance.STATUS_*): 1 a shop is bound, 0
     * unknown, -1 none.
     */
    private int callBackNum = Entrance.STATUS_UNKNOW;
    /**
     * Meituan and Ele.me takeout status handed to the takeout page; 2 is the value that page takes
     * when nothing is known.
     */
    private int mtopenedStatus = 2;
    private int elmopenedStatus = 2;

    /**
     * The last created home screen (kept after it is destroyed, like the legacy home), or null
     * before the first one is created.
     */
    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the fragments are created, because they read the session through it.
        instance = this;
        setContentView(R.layout.activity_shopkeeper_main);
        initView();
        initInfo();
        initSdg();
        getWelcomeAds();
        startService(new Intent(this, com.taldalin.app.activity.OrderService.class));
    }

    private void initView() {
        mDrawerLayout = (DrawerLayout) findViewById(R.id.main_drawer_layout);
        mLeftLayout = (LinearLayout) findViewById(R.id.main_left_layout);
        mNet_state = (TextView) findViewById(R.id.main_left_net_state);
        mLeftShopName = (TextView) findViewById(R.id.main_left_shop_name);
        mViewPager = (NoScrollViewPager) findViewById(R.id.main_viewpager);
        mTabGroup = (RadioGroup) findViewById(R.id.main_tab_group);
        // The home's web view, whose history, form data and cache the settings screen clears (logout, clear data).
        mWebView = new WebView(this);

        indexFragment = IndexFragment.getInstance();
        stockFragment = StockFragment.getInstance();
        informationFragment = InformationFragment.getInstance();
        studyFragment = StudyFragment.getInstance();
        meFragment = MeFragment.getInstance();
        final Fragment[] fragments = {indexFragment, stockFragment, informationFragment, studyFragment, meFragment};
        final int[] tabIds = {R.id.main_tab_index, R.id.main_tab_stock, R.id.main_tab_information,
                R.id.main_tab_study, R.id.main_tab_me};

        // All pages stay alive, so switching tabs does not reload them.
        mViewPager.setOffscreenPageLimit(fragments.length);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        mTabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < tabIds.length; i++) {
                    if (tabIds[i] == checkedId) {
                        // A headline list laid over the tabs is closed when another tab is chosen.
                        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        mViewPager.setCurrentItem(i);
                        break;
                    }
                }
            }
        });

        findViewById(R.id.main_left_switch_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawer(mLeftLayout);
                // The same switch as the shop selection screen offers, with its checks.
                mEdit.putBoolean("shoushi", false).commit();
                Intent intent = new Intent(MainActivity.this, SelectShopActivity.class);
                intent.putExtra("xuandian", "侧边栏选店进入");
                startActivity(intent);
            }
        });
        mNet_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawer(mLeftLayout);
                startActivity(new Intent(MainActivity.this, PingActivity.class));
            }
        });
    }

    /**
     * Reloads the session of the current shop from the "mdj" preferences (kept there by
     * ShopManager.setCurrentShop), for example after a shop switch.
     */
    public void initInfo() {
        mStoreCode = mSharedPreferences.getString("storeCode", "");
        mPhone = mSharedPreferences.getString("login_phone", "");
        mUserId = "APP_" + mPhone;
        mShopName = mSharedPreferences.getString("ShopName", "");
        mShopGid = mSharedPreferences.getInt("ShopGid", -1);
        mPandianJobName = mJobName = mSharedPreferences.getString("JobName", "");
        mJobName = "总部".equals(mJobName) ? "指导员" : mJobName;
        mCompanyCode = mSharedPreferences.getString("CompanyCode", "");

        mLeftShopName.setText(mStoreCode + " " + mShopName);
        mNet_state.setText("当前线路:" + SpUtils.getString(getApplicationContext(), "current_net", ""));
    }

    /**
     * Starts the SDG takeout library for the logged-in phone and shop. Its answer (is a shop bound
     * to this store?) is kept as callBackNum and, for the web pages, as "initStatus"; a shop switch
     * later calls Entrance.update with the same saved phone and shop.
     */
    private void initSdg() {
        String shopGid = String.valueOf(mShopGid);
        SpUtils.putString(getApplicationContext(), "myjandsdgphone", mPhone);
        SpUtils.putString(getApplicationContext(), "myjandsdgshopgid", shopGid);
        Entrance.getInstance()
                .setMobile(mPhone)
                .setExternalId(shopGid)
                .setAppkey("YOUR_SDG_APP_KEY")
                .setAppSecert("YOUR_SDG_APP_SECRET")
                .setInitListenner(new InitListenner<Object>() {
                    @Override
                    public void callback(int status, Object data) {
                        Log.d(TAG, "SDG init status: " + status + " " + data);
                        callBackNum = status;
                        SpUtils.putString(getApplicationContext(), "initStatus", String.valueOf(status));
                    }
                })
                .init(getApplicationContext());
    }

    /**
     * Fetches the welcome ads (ShopApp.Service.GetWelcomeAdvert), downloads each picture into the
     * app's files and keeps the list in the WELCOME table (delWelcomeAll, then AddWelcome), each ad's
     * ImgUrl being its local file, so that the next start shows them (StartActivity, WelcomeActivity).
     * An ad whose picture cannot be had is left out; a failed call keeps the ads already kept.
     */
    private void getWelcomeAds() {
        final SqliteDAO dao = new SqliteDAO(getApplicationContext());
        final File dir = getFilesDir();
        retrofitUtil.getHttpBean(new ProgressSubscriber<>(new SubscriberOnNextListener<Guanggao.ResultBean[]>() {
            @Override
            public void onNext(final Guanggao.ResultBean[] ads) {
                if (ads == null) {
                    return;
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        OkHttpClient client = new OkHttpClient();
                        List<Guanggao.ResultBean> kept = new ArrayList<>();
                        for (Guanggao.ResultBean ad : ads) {
                            File picture = new File(dir, "welcome_" + ad.getId() + ".png");
                            try {
                                Response response = client.newCall(new Request.Builder().url(ad.getImgUrl()).build()).execute();
                                if (!response.isSuccessful()) {
                                    response.close();
                                    continue;
                                }
                                FileOutputStream out = new FileOutputStream(picture);
                                try {
                                    out.write(response.body().bytes());
                                } finally {
                                    out.close();
                                }
                            } catch (Exception e) {
                                Log.d(TAG, "welcome ad picture: " + e);
                                continue;
                            }
                            kept.add(new Guanggao.ResultBean(ad.getId(), ad.getTitle(), picture.getPath(), ad.getLinkUrl(), ad.getBeginTime(),
                                    ad.getEndTime(), ad.getKeepSecond(), ad.getPlatform(), ad.getSort(), ad.getCreateTime()));
                        }
                        List<String> pictures = new ArrayList<>();
                        for (Guanggao.ResultBean ad : kept) {
                            pictures.add(ad.getImgUrl());
                        }
                        for (Guanggao.ResultBean old : dao.findWelcomell()) {
                            if (!pictures.contains(old.getImgUrl())) {
                                WelcomeUtil.deleteCachedAdverImg(getApplicationContext(), old);
                            }
                        }
                        dao.delWelcomeAll();
                        if (!kept.isEmpty()) {
                            dao.AddWelcome(kept);
                        }
                    }
                }).start();
            }

            @Override
            public void onError(String code, String message) {
                Log.d(TAG, "GetWelcomeAdvert: " + code + " " + message);
            }
        }, this, false), "ShopApp.Service.GetWelcomeAdvert", "{\"shopcode\":\"" + mStoreCode + "\",\"platform\":1}", Guanggao.ResultBean[].class);
    }

    /**
     * Binds this device to the shop for JPush: the alias (for example "shop_57") and the tags. The
     * outcome is saved (O2oApplicationSPF.saveIsAlias) and shown by the home tab's push icon.
     */
    public void setPushAliasAndTagsTask(String alias, Set<String> tags) {
        mPushHandler.sendMessage(mPushHandler.obtainMessage(MSG_SET_ALIAS_AND_TAGS, new AliasAndTags(alias, tags)));
    }

    private static class AliasAndTags {
        final String alias;
        final Set<String> tags;

        AliasAndTags(String alias, Set<String> tags) {
            this.alias = alias;
            this.tags = tags;
        }
    }

    private final Handler mPushHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_SET_ALIAS_AND_TAGS) {
                final AliasAndTags aliasAndTags = (AliasAndTags) msg.obj;
                JPushInterface.setAliasAndTags(getApplicationContext(), aliasAndTags.alias, aliasAndTags.tags,
                        new TagAliasCallback() {
                            @Override
                            public void gotResult(int code, String alias, Set<String> tags) {
                                Log.d(TAG, "setAliasAndTags: " + code + " " + alias + " " + tags);
                                if (code == 6002) {
                                    sendMessageDelayed(obtainMessage(MSG_SET_ALIAS_AND_TAGS, aliasAndTags), RETRY_DELAY);
                                    return;
                                }
                                boolean success = code == 0;
                                O2oApplication.getO2oApplicationSPF().saveIsAlias(success,
                                        success ? "Success" : "状态码:" + code);
                                if (indexFragment != null && indexFragment.getView() != null) {
                                    indexFragment.setJpushState(success);
                                }
                            }
                        });
            }
        }
    };

    public String getStoreCode() {
        return mStoreCode;
    }

    public String getCompanyCode() {
        return mCompanyCode;
    }

    public String getJobName() {
        return mJobName;
    }

    public String getPhone() {
        return mPhone;
    }

    public String getUserId_2() {
        return mUserId;
    }

    public int getCallBackNum() {
        return callBackNum;
    }

    public int getMtopenedStatus() {
        return mtopenedStatus;
    }

    public int getElmopenedStatus() {
        return elmopenedStatus;
    }

    @Override
    public void onBackPressed() {
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mLeftLayout)) {
            mDrawerLayout.closeDrawer(mLeftLayout);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        mPushHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
