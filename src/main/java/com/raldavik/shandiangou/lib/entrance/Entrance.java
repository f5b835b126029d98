/*
 * Acts as the single entry point a host app uses to start this library. It is a singleton that is
 * configured through chained setters and then started with init, which sets up routing, user and
 * device data, image loading, tracing, the API client and web cache, and loads remote config on a
 * worker thread. init then resolves the current shop id from the preference cache or from the
 * app.shop.external.get request, and reports it to the InitListenner. The mobile, externalId,
 * appkey, appSecert and listener setters must run before init, because init reads their values
 * immediately. The remaining setters forward push options to SDGPushManager.
 */
package com.raldavik.shandiangou.lib.entrance;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.raldavik.config.ConfigController;
import com.raldavik.config.model.ConfigJsonInfo;
import com.raldavik.customnetwork.req.CommonRequest;
import com.raldavik.network.response.NetworkResponseListener;
import com.raldavik.network.response.RaldavikNetworkError;
import com.raldavik.sdgapi.api.SDGApi;
import com.raldavik.sdgapi.util.SDGApiUtil;
import com.raldavik.shandiangou.apptrace.AppTrace;
import com.raldavik.shandiangou.apptrace.util.SerializeUtil;
import com.raldavik.shandiangou.lib.R;
import com.raldavik.shandiangou.lib.bean.ApiResponse;
import com.raldavik.shandiangou.lib.bean.DeviceInfo;
import com.raldavik.shandiangou.lib.config.ConfigUtil;
import com.raldavik.shandiangou.lib.module.connection.Huskies;
import com.raldavik.shandiangou.apptrace.cache.db.util.DBUtil;
import com.raldavik.shandiangou.lib.network.Api.ApiCommonRequest;
import com.raldavik.shandiangou.lib.network.Api.ApiManager;
import com.raldavik.shandiangou.lib.provider.PreferenceProvider;
import com.raldavik.shandiangou.lib.router.Router;
import com.raldavik.shandiangou.lib.toolkit.NewPageGenerator;
import com.raldavik.shandiangou.lib.toolkit.SharedPerferenceHelper;
import com.raldavik.shandiangou.lib.utils.BuildConfigUtil;
import com.raldavik.shandiangou.lib.utils.ImageLoaderHelper;
import com.raldavik.shandiangou.lib.utils.SDGUtils;
import com.raldavik.shandiangou.lib.utils.UserConfig;
import com.raldavik.shandiangou.lib.utils.Utils;
import com.raldavik.webviewcachesdk.Globals;
import com.melteno.shandiangou.push.SDGPushManager;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;


public class Entrance {

    /**
     * Filled lazily by initJsSharedPreferences, so it stays null until init has run.
     */
    private SharedPreferences mJsSharedPreferences;
    private Context mContext;
    private String mobile;
    private String externalId;
    private InitListenner mInitListenner;
    /**
     * Set to true once a shop id is known, either from the cache or from the server; openUrl does
     * nothing while it is false.
     */
    private boolean initStatus;
    /**
     * Created in init with the caller's context; exit unregisters its broadcast receiver.
     */
    private Huskies watchDog;

    /**
     * The first argument of InitListenner.callback is one of these codes: 1 comes with a shop id,
     * 0 means offline or a failed request, and -1 means the server returned no shop id.
     */
    public static final int STATUS_HASSHOP = 1;//已绑定门店
    public static final int STATUS_UNKNOW = 0;//未知
    public static final int STATUS_HASNULL = -1;//未绑定门店
    private String appkey;
    private String appSecert;

    private Entrance() {

    }

    /**
     * Uses the holder idiom: the JVM creates the instance on first access to EntranceHolder, so
     * creation is thread-safe without locking.
     */
    public static Entrance getInstance() {
        return EntranceHolder.instance;
    }

    private static class EntranceHolder {
        static final Entrance instance = new Entrance();
    }

    /**
     * Creates the preferences only once and keeps the existing object on later calls. The return
     * value is always true.
     */
    private boolean initJsSharedPreferences() {
        if (mJsSharedPreferences == null) {

            // mContext is already the application context here, because init assigns it before
            // calling this method.
            final SharedPerferenceHelper spHelper = new SharedPerferenceHelper(mContext);
            mJsSharedPreferences = spHelper.getJsSharedPreferences();
        }
        return true;
    }

    public Entrance setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public Entrance setExternalId(String externalId) {
        this.externalId = externalId;
        return this;
    }

    public Entrance setAppkey(String appkey) {
        this.appkey = appkey;
        return this;
    }

    public Entrance setAppSecert(String appSecert) {
        this.appSecert = appSecert;
        return this;
    }

    public Entrance setInitListenner(InitListenner initListenner) {
        this.mInitListenner = initListenner;
        return this;
    }

    /**
     * The order of setup matters. mContext must be assigned first, because
     * initJsSharedPreferences, BuildConfigUtil and ApiManager read it. BuildConfigUtil must be
     * initialized before its build-type checks choose the API environment. Returns this so calls
     * can be chained.
     */
    public Entrance init(final Context context) {
        mContext = context.getApplicationContext();
        watchDog = new Huskies(context);
        //register jsssp
        initJsSharedPreferences();

        //路由初始化
        Router.getInstance().init(context);

        UserConfig.getInstance().init(context);
        DeviceInfo.getInstance().init(context);

        ImageLoader.getInstance().init(ImageLoaderHelper.getDefaultImageLoaderConfiguration(context));
        AppTrace.getInstance().init(context);
        BuildConfigUtil.getInstance().init(mContext);

        // appkey and appSecert are read here, so setAppkey and setAppSecert must be called before
        // init; otherwise null is passed.
        ApiManager.getInstance().init(mContext, appkey, appSecert).enableLog(true);

        // Chooses the API environment from the build type. Any type other than daily, gray or
        // online falls back to daily.
        if (BuildConfigUtil.getInstance().isDaily()) {
            ApiManager.getInstance().setEnv(SDGApiUtil.daily);
        } else if (BuildConfigUtil.getInstance().isGray()) {
            ApiManager.getInstance().setEnv(SDGApiUtil.gray);
        } else if (BuildConfigUtil.getInstance().isOnline()) {
            ApiManager.getInstance().setEnv(SDGApiUtil.online);
        } else {
            ApiManager.getInstance().setEnv(SDGApiUtil.daily);
        }

        Log.e("SDGEntrance", "buildType: " + SDGApi.getInstance().getEnv());

        //web cache sdk初始化
        Globals.init(context);

        //在子线程中应用配置并初始化db
        final Context ctx = context.getApplicationContext();
        // Config loading and database setup run on a bare thread. update below does not wait for
        // it, so the whitelists and https switch may not yet be applied when update runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ConfigJsonInfo configJsonInfo = ConfigController.getInstance(ctx).getConfig();
                ConfigUtil.setVariableDependOnConfig(ctx, configJsonInfo);
                DBUtil.getInstance(ctx);
            }
        }).start();

        // Uses the mobile and externalId stored by the setters; if they were not set before init,
        // null values are used.
        update(mobile, externalId);

        return this;
    }

    /**
     * Stores the mobile, then looks up a cached shop id for externalId. A cached value of 0 means
     * no id is known and triggers getShopId. Otherwise the cached id is reported at once: a cached
     * 42, for example, calls callback(STATUS_HASSHOP, 42), registers "42" with SDGPushManager and
     * makes 42 the current shop. Because the cached path calls back synchronously, the listener
     * must be set before init or update.
     */
    public void update(String mobile, final String externalId) {
        PreferenceProvider.instance(mContext).setMobile(mobile);

        final long shopId_cached;
        shopId_cached = PreferenceProvider.instance(mContext).querryShopId(externalId);
        if (shopId_cached == 0) {
            getShopId(mobile, externalId);
        } else {
            initStatus = true;
            if (mInitListenner != null) {
                mInitListenner.callback(STATUS_HASSHOP, shopId_cached);
            }
            SDGPushManager.getInstance().updateUserPhoneNumber("" + shopId_cached);
            PreferenceProvider.instance(mContext).setCurrentShopId(shopId_cached);
        }
    }

    /**
     * 初始化获取门店id
     */
    @SuppressWarnings("unchecked")
    private void getShopId(String mobile, final String externalId) {
        // Does nothing when init has not run, because mContext is only set there; in that case the
        // listener is never called.
        if (mContext != null) {
            // When offline, a toast is shown, the listener receives STATUS_UNKNOW with an empty
            // string, and no request is sent.
            if (!NetworkUtils.isConnectInternet(mContext)) {
                Utils.toast(mContext, "网络连接失败");
                if (mInitListenner != null) {
                    initStatus = false;
                    mInitListenner.callback(STATUS_UNKNOW, "");
                }
            } else {
                // Clears the current shop id before asking the server, so an earlier shop does not
                // stay current while the request is pending or after it fails.
                PreferenceProvider.instance(mContext).setCurrentShopId(0L);
                Map<String, Object> data = new HashMap<String, Object>();
                data.put("externalId", externalId);
                data.put("mobile", mobile);
                // The externalId and mobile map is turned into JSON text, which becomes the
                // request body.
                JSONObject body = new JSONObject(data);
                ApiCommonRequest apiCommonRequest = new ApiCommonRequest<ApiResponse>(body.toString(), new NetworkResponseListener<ApiResponse>() {
                    @Override
                    public void onResponse(ApiResponse apiResponse) {
                        // A missing response, a missing entry or a shop id of 0 each count as "no
                        // bound shop" and go to the STATUS_HASNULL branch.
                        if (apiResponse != null && apiResponse.getEntry() != null && apiResponse.getEntry().getShopId() != 0) {
                            long shopId = apiResponse.getEntry().getShopId();
                            if (mInitListenner != null) {
                                mInitListenner.callback(STATUS_HASSHOP, shopId);
                            }
                            SDGPushManager.getInstance().updateUserPhoneNumber("" + shopId);
                            PreferenceProvider.instance(mContext).setCurrentShopId(shopId);
                            // Caches the id under externalId, so the next update finds it and
                            // skips this request.
                            PreferenceProvider.instance(mContext).addShopId(externalId, shopId);
                            // A serialization failure here is only printed. By this point the shop
                            // id is already stored, and initStatus still becomes true.
                            try {
                                PreferenceProvider.instance(mContext).setShopInfo(SerializeUtil.serialize(apiResponse.getEntry()));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            initStatus = true;
                        } else {
                            if (mInitListenner != null) {
                                mInitListenner.callback(STATUS_HASNULL, "");
                            }
                            initStatus = false;
                        }
                    }

                    @Override
                    public void onErrorResponse(RaldavikNetworkError raldavikNetworkError) {
                        initStatus = false;
                        if (mInitListenner != null) {
                            mInitListenner.callback(STATUS_UNKNOW, "");
                        }
                    }
                }, ApiResponse.class);
                // Sets the API path, the POST method and the form content type before the request
                // is handed to ApiManager.
                apiCommonRequest.setPath("app.shop.external.get");
                apiCommonRequest.setPostType(true);
                apiCommonRequest.setContentType(CommonRequest.CONTENT_TYPE_X_FORM);

                ApiManager.getInstance().request(apiCommonRequest);

            }
        }
    }

    /**
     * 查询订单数量
     */
    public void getCount(SDGUtils.ResponseListener listener) {
        // Passes mContext to SDGUtils, so init must have run first.
        SDGUtils.queryOrderCount(mContext, listener);
    }


    /**
     * Returns whatever Router.create builds for routerClazz; the outcome of the jump arrives
     * through jumpCallback.
     */
    public <T> T openPage(@NonNull Class<T> routerClazz, JumpCallback jumpCallback) {
        return Router.getInstance().create(routerClazz, jumpCallback);
    }

    /**
     * Same as the two-argument form, but also passes requestId to Router.create.
     */
    public <T> T openPage(@NonNull Class<T> routerClazz, int requestId, JumpCallback jumpCallback) {
        return Router.getInstance().create(routerClazz, requestId, jumpCallback);
    }

    /**
     * Ignored until a shop id is known, either cached or fetched.
     */
    public void openUrl(String url) {
        if (initStatus) {
            NewPageGenerator.startNewPage(mContext, url, false);
        }
    }

    /**
     * Unregisters the Huskies receiver created in init; does nothing if init never ran.
     */
    public void exit() {
        if (watchDog != null) {
            watchDog.unregisterBroadcast();
        }
    }

    /**
     * Configures push with a fixed icon, user role 10, a class name and the haveorder sound. The
     * asyncStart call is triggered separately, by start().
     */
    public Entrance pushInit(Context c) {
        SDGPushManager.getInstance().init(c).setIcon(R.drawable.jpush_icon).setUserRoles(10)
                .setPackageName("com.taldalin.app.shopkeeper.activity.MainActivity")
                .addVoice("haveorder", R.raw.haveorder);
        return this;
    }

    public Entrance setUserPhoneNumber(String phone) {
        SDGPushManager.getInstance().setUserPhoneNumber(phone);
        return this;
    }

    public Entrance updateUserPhoneNumber(String phone) {
        SDGPushManager.getInstance().updateUserPhoneNumber(phone);
        return this;
    }

    public Entrance setIcon(int iconResId) {
        SDGPushManager.getInstance().setIcon(iconResId);
        return this;
    }

    public Entrance setDeviceId(String id) {
        SDGPushManager.getInstance().setDeviceId(id);
        return this;
    }

    public Entrance setAppVersion(String version) {
        SDGPushManager.getInstance().setAppVersion(version);
        return this;
    }

    public Entrance setPackageName(String packageName) {
        SDGPushManager.getInstance().setPackageName(packageName);
        return this;
    }

    public Entrance setUserRoles(int id) {
        SDGPushManager.getInstance().setUserRoles(id);
        return this;
    }

    public Entrance addVoice(String pushTagName, int ResId) {
        SDGPushManager.getInstance().addVoice(pushTagName, ResId);
        return this;
    }

    public Entrance setShowNotification(boolean showNotification) {
        SDGPushManager.getInstance().setShowNotification(showNotification);
        return this;
    }

    public Entrance setKeepPull(boolean keepPull) {
        SDGPushManager.getInstance().setKeepPull(keepPull);
        return this;
    }

    /**
     * Starts push asynchronously, after its options have been set through the setters above.
     */
    public Entrance start() {
        SDGPushManager.getInstance().asyncStart();
        return this;
    }

    /**
     * Clears the push user id by sending an empty number; the stored shop and preference data are
     * left unchanged.
     */
    public Entrance logout() {
        SDGPushManager.getInstance().updateUserPhoneNumber("");
        return this;
    }
}
