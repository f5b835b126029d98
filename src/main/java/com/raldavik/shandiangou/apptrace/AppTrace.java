/*
 * Collects tracking data in one process-wide AppTrace and forwards it over a Messenger to a
 * Service found by the action string inside this app's own package. init(context, builder) fills a
 * DataPackBuilder and builds a DataPackImpl from version, device, network, area and user data. It
 * puts that pack into a shared Bundle, then binds and starts the service with the Bundle as intent
 * extras. After onServiceConnected supplies the Messenger, insert, upload, updateDataPack and exit
 * send the MSG_* codes, and each first checks suspend and mContext. The builder caches each info
 * object in SharedPreferences as a serialized string, so empty fields fall back to the last cached
 * value.
 */
package com.raldavik.shandiangou.apptrace;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.raldavik.shandiangou.apptrace.bean.DataPack;
import com.raldavik.shandiangou.apptrace.bean.DataPackImpl;
import com.raldavik.shandiangou.apptrace.bean.info.AreaInfo;
import com.raldavik.shandiangou.apptrace.bean.info.DevInfo;
import com.raldavik.shandiangou.apptrace.bean.info.UserInfo;
import com.raldavik.shandiangou.apptrace.util.BuildConfigUtil;
import com.raldavik.shandiangou.apptrace.util.LogUtil;
import com.raldavik.shandiangou.apptrace.util.NetworkUtil;
import com.raldavik.shandiangou.apptrace.util.SerializeUtil;

import java.io.IOException;

/**
 * 埋点入口类；初始化数据包等；启动服务，发送数据
 */
public class AppTrace {
    /*************************静态常量*****************************/
    //bundle key
    public static final String KEY_SERIALISE = "data_pack";  //DataPackImpl
    /**
     * The tag keys share mBundle with the data_pack entry, so every insert message also carries
     * the current pack.
     */
    public static final String KEY_TAGKEY = "tag_key";
    public static final String KEY_TAGVALUE = "tag_value";
    //msg的what
    public static final int MSG_INSERT = 0x00;
    /**
     * The what values: MSG_INSERT from insert and MSG_UPDATE from updateDataPack carry mBundle,
     * MSG_UPLOAD from upload carries no data, and MSG_STOP is sent by exit.
     */
    public static final int MSG_UPLOAD = 0x01;
    public static final int MSG_UPDATE = 0x02;
    public static final int MSG_STOP = 0x03;
    //服务的action
    private static final String ACTION_SERVICE = "com.raldavik.shandiangou.apptrace";


    /**************************成员变量****************************/
    private Context mContext;  //外部传入的context
    /**
     * Volatile because onServiceConnected writes it on the main thread, while insert and
     * updateDataPack may read it on other threads.
     */
    private volatile Messenger mMessenger;  //数据传输类
    private ServiceConnection mServiceConnection;  //服务连接类
    private DataPackBuilder mDataPackBuilder;  //数据包构建类
    private DataPack mDataPack;   //数据包
    /**
     * Set true only in onServiceConnected and false in onServiceDisconnected and exit; insert,
     * upload and exit send messages only while it is true.
     */
    private volatile boolean isConn;  //是否连接成功
    /**
     * Holds the result of bindService; while true, startService does not bind again.
     */
    private volatile boolean isBind;  //是否绑定成功
    /**
     * One Bundle reused for every message, so data_pack stays in it and each insert overwrites the
     * previous tag key and value.
     */
    private Bundle mBundle = new Bundle();  //存放数据的bundle
    private String buildType;  //构建类型
    /**
     * True after init(Context) alone, which turns insert, upload, updateDataPack and exit into
     * no-ops until init(context, builder) clears it.
     */
    private boolean suspend = false;  //是否挂起
    /**
     * Makes repeat calls to init(context, builder) return without rebuilding or rebinding; exit
     * resets it.
     */
    private boolean isInited = false;  //是否已初始化


    /*****************************init********************************/

    /**
     * 获取AppTrace实例
     */
    public static AppTrace getInstance() {
        // The holder class is initialised on first use, and the JVM runs that class initialisation
        // once, so every call returns the same instance.
        return AppTraceHolder.instance;
    }

    /**
     * 优先级
     */
    private enum Priority {
        /**
         * Only HIGH is used, and build stores its ordinal, 0, as the pack priority.
         */
        HIGH, MIDDLE, LOW
    }

    /**
     * AppTrace的懒汉式实例类
     */
    private static class AppTraceHolder {
        private static AppTrace instance = new AppTrace();
    }

    /**
     * Null until init(context, builder) or updateDataPack receives a non-null builder.
     */
    public DataPackBuilder getDataPackBuilder() {
        return mDataPackBuilder;
    }

    /**
     * 构造DataPack中的数据字段
     */
    public static class DataPackBuilder {
        /*************缓存*******************/
        private static final String SP_CACHE = "cache";
        //K
        private static final String KEY_DEVINFO = "dev_info";
        /**
         * Each key stores one serialized info object in the "cache" preferences file, so values
         * outlive the process.
         */
        private static final String KEY_AREAINFO = "area_info";
        private static final String KEY_USERINFO = "user_info";

        /*************字段*******************/
        //Context相关
        private Context mContext;
        /**
         * Set by init; build and the cache helpers use mContext and these preferences, so init
         * must run before build.
         */
        private SharedPreferences mSharedPreferences;
        private SharedPreferences.Editor mEditor;

        //数据包构造字段
        // AreaInfo
        private double lat = 0.0;  //纬度
        /**
         * The area fields default to 0.0 or "" and reach the pack only when getArea builds a fresh
         * AreaInfo.
         */
        private double lng = 0.0;  //经度
        private String city = "";  //城市
        private String landmarkId = "";  //地标
        private String shopIds = "";  //商铺id
        // UserInfo
        private String phone = "";   //手机号
        // DevInfo
        private String udid = "";
        private String ua = "";

        //初始化方法
        void init(Context context) {
            mContext = context;
            // MODE_PRIVATE keeps the cache file readable by this app only.
            mSharedPreferences = mContext.getSharedPreferences(SP_CACHE, Context.MODE_PRIVATE);
            mEditor = mSharedPreferences.edit();
        }

        /*******************get********************/
        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public String getCity() {
            return city;
        }

        public String getLandmarkId() {
            return landmarkId;
        }

        public String getShopIds() {
            return shopIds;
        }

        public String getPhone() {
            return phone;
        }

        public String getUdid() {
            return udid;
        }

        public String getUa() {
            return ua;
        }

        /*******************set********************/
        public DataPackBuilder setLat(double lat) {
            this.lat = lat;
            return this;
        }

        public DataPackBuilder setLng(double lng) {
            this.lng = lng;
            return this;
        }

        public DataPackBuilder setCity(String city) {
            this.city = city;
            return this;
        }

        public DataPackBuilder setLandmarkId(String landmarkId) {
            this.landmarkId = landmarkId;
            return this;
        }

        public DataPackBuilder setShopIds(String shopIds) {
            this.shopIds = shopIds;
            return this;
        }

        public DataPackBuilder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public DataPackBuilder setUdid(String udid) {
            this.udid = udid;
            return this;
        }

        public DataPackBuilder setUa(String ua) {
            this.ua = ua;
            return this;
        }

        /*********************数据源 封装到DataPack********************/

        /**
         * 构造DataPackImpl
         */
        DataPackImpl build() {
            LogUtil.d("AppTrace | Datapack build invoked. ");
            // NetworkUtil is given the builder's context here, before getNetWork reads the current
            // network.
            NetworkUtil.getInstance().init(mContext);

            DataPackImpl dataBean = new DataPackImpl();
            // The pack id is left null.
            dataBean.setId(null);
            dataBean.setVer(getVersionName());
            dataBean.setDev(getDev());
            dataBean.setOs("Android");  //android常量
            dataBean.setNet(NetworkUtil.getInstance().getNetWork());
            dataBean.setArea(getArea());
            dataBean.setUser(getUser());
            // Priority.HIGH.ordinal() is 0, so every pack built here has priority 0.
            dataBean.setPriority(Priority.HIGH.ordinal());

            return dataBean;
        }

        /**
         * 获取版本号
         */
        String getVersionName() {
            String packageName = mContext.getPackageName();
            // Stays null if the package is not found, so the pack's version is then null.
            String versionName = null;
            try {
                PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(packageName, 0);
                versionName = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
            }
            return versionName;
        }

        /**
         * 获取DevInfo
         * 是否有新值
         * 是：new-->save-->send
         * 否：读取缓存-->send
         */
        private String getDev() {
            DevInfo devInfo = null;
            // A fresh DevInfo needs both ua and udid; for example, with ua set but udid empty, the
            // cached DevInfo is used instead and ua is ignored.
            if (!TextUtils.isEmpty(ua) && !TextUtils.isEmpty(udid)) {     //新值
                devInfo = getDevInfo();

            } else {   //旧值
                String dev = mSharedPreferences.getString(KEY_DEVINFO, null);
                if (!TextUtils.isEmpty(dev)) {
                    try {
                        // On a deserialize failure a new DevInfo is built and cached below.
                        devInfo = (DevInfo) SerializeUtil.deSerialize(dev);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                    // A cached string that cannot be read back is replaced by a fresh DevInfo,
                    // which is also written to the cache.
                    if (devInfo == null) {
                        devInfo = getDevInfo();
                    }

                } else {
                    devInfo = getDevInfo();
                }
            }

            // The pack holds the info as a fastjson string, not as an object.
            return JSON.toJSONString(devInfo);
        }

        /**
         * 创建DevInfo
         */
        private DevInfo getDevInfo() {
            // Model and release come from the running device, and ua and udid come from the
            // builder fields.
            DevInfo devInfo = new DevInfo();
            devInfo.setModel(Build.MODEL);
            devInfo.setRelease(Build.VERSION.RELEASE);
            devInfo.setUA(ua);
            devInfo.setUdid(udid);

            try {
                String area = SerializeUtil.serialize(devInfo);
                // commit writes synchronously, so the cache is updated before build returns; if
                // serialization throws, the old cached value stays.
                mEditor.putString(KEY_DEVINFO, area).commit();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return devInfo;
        }

        /**
         * 获取AreaInfo
         */
        private String getArea() {
            AreaInfo areaInfo = null;
            // Only shopIds decides: with setCity("x") but empty shopIds, the cached AreaInfo is
            // used and the new city is not sent.
            if (TextUtils.isEmpty(shopIds)) {   //旧值
                String area = mSharedPreferences.getString(KEY_AREAINFO, null);
                if (!TextUtils.isEmpty(area)) {
                    try {
                        areaInfo = (AreaInfo) SerializeUtil.deSerialize(area);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }

                } else {
                    // Nothing cached yet, so the current fields are used even if they are all
                    // defaults, and they are cached.
                    areaInfo = getAreaInfo();
                }

            } else {    //新值
                areaInfo = getAreaInfo();
            }

            return JSON.toJSONString(areaInfo);
        }

        private AreaInfo getAreaInfo() {
            AreaInfo areaInfo = new AreaInfo();
            areaInfo.setCity(city);
            areaInfo.setLandmarkId(landmarkId);
            areaInfo.setLat(lat);
            areaInfo.setLng(lng);
            areaInfo.setShopIds(shopIds);

            try {
                String area = SerializeUtil.serialize(areaInfo);
                mEditor.putString(KEY_AREAINFO, area).commit();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return areaInfo;
        }

        /**
         * 获取UserInfo
         */
        private String getUser() {
            UserInfo userInfo = null;
            // Only phone decides whether a fresh UserInfo is built; if it is empty, the cached one
            // is used when present.
            if (TextUtils.isEmpty(phone)) {   //旧值
                String user = mSharedPreferences.getString(KEY_USERINFO, null);
                if (!TextUtils.isEmpty(user)) {
                    try {
                        userInfo = (UserInfo) SerializeUtil.deSerialize(user);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }

                } else {
                    // With no phone and no cache, a UserInfo with an empty phone is created and
                    // cached.
                    userInfo = getUserInfo();
                }

            } else {   //新值
                userInfo = getUserInfo();
            }

            return JSON.toJSONString(userInfo);
        }

        private UserInfo getUserInfo() {
            UserInfo userInfo = new UserInfo();
            userInfo.setPhone(phone);

            try {
                String user = SerializeUtil.serialize(userInfo);
                // Each fresh UserInfo replaces the cached one, so a later empty phone falls back
                // to this value.
                mEditor.putString(KEY_USERINFO, user).commit();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return userInfo;
        }
    }


    /**
     * 构造函数
     */
    private AppTrace() {
    }

    /**
     * Only stores the context and suspends tracking: no builder, no data pack and no service
     * binding.
     */
    public AppTrace init(Context context) {
        mContext = context;
        suspend = true;
        return this;
    }

    /**
     * 初始化 (context为空时直接抛出异常)
     * 1.初始化构造类
     * 2.初始化DataPack
     * 3.启动服务
     */
    public AppTrace init(Context context, DataPackBuilder dataPackBuilder) throws AppTraceNotInited {
        // Runs only on the first call or after exit; otherwise the same instance returns
        // unchanged.
        if (!isInited) {
            if (context == null) {
                // A null context throws here in every build type, unlike the later checks, which
                // only log in release.
                throw new AppTraceNotInited("未初始化，找赵博士");
            }
            suspend = false;
            mContext = context;

            // The build type is read before any logging so that LogUtil knows it.
            buildType = BuildConfigUtil.getInstance().init(context).getBuildType();   //构建类型
            LogUtil.setBuildType(buildType);
            LogUtil.d("AppTrace | Init invoked. ");
            LogUtil.d("AppTrace | BuildType: " + buildType);

            //初始化builder
            if (dataPackBuilder != null) {
                // The builder's init must come before build, because build reads the context and
                // the preferences.
                dataPackBuilder.init(context);
                mDataPackBuilder = dataPackBuilder;
                mDataPack = dataPackBuilder.build();
            }

            // Also runs when dataPackBuilder is null; mDataPack is then whatever it held before,
            // null on a first init.
            startService();

            isInited = true;
        }

        return this;
    }

    /**
     * 启动服务
     */
    private void startService() throws AppTraceNotInited {
        LogUtil.d("AppTrace | Start service invoked. ");
        // In the methods here, a missing context throws in any build type except "release", where
        // it is only logged.
        if (mContext == null) {
            if (!TextUtils.equals(buildType, "release")) {
                throw new AppTraceNotInited("未初始化，找赵博士");

            } else {
                LogUtil.d("AppTrace | AppTrace is not inited. ");
            }

        } else if (isBind) {
            // Guards against a second binding and a second ServiceConnection.
            LogUtil.d("AppTrace | Service already bound. ");

        } else {
            //创建serviceConnection
            mServiceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    // The binder becomes the Messenger that insert, upload, updateDataPack and
                    // exit send through.
                    mMessenger = new Messenger(service);
                    isConn = true;

                    LogUtil.d("AppTrace | ServiceConnected: " + name.flattenToString());
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    // mMessenger is kept, so updateDataPack can still send; insert and upload go
                    // back to startService, which only logs while isBind is true.
                    isConn = false;

                    LogUtil.d("AppTrace | ServiceDisconnected. ");
                }
            };

            //构造bundle(data_pack)
            mBundle.putSerializable(KEY_SERIALISE, mDataPack);

            //启动服务和绑定服务
            Intent intent = new Intent();
            intent.setAction(ACTION_SERVICE);
            // Setting the package makes the intent explicit to this app, which Android requires
            // for binding services from version 5.0.
            intent.setPackage(mContext.getPackageName());
            intent.putExtras(mBundle);

            // Binding through the application context ties the binding to the app rather than the
            // caller; exit unbinds through the same context.
            isBind = mContext.getApplicationContext()
                    .bindService(intent, mServiceConnection,
                            Context.BIND_AUTO_CREATE);
            if (isBind) {
                LogUtil.d("AppTrace | Bind service success. ");

                // The service is started as well as bound; started services keep running until
                // they are stopped.
                mContext.startService(intent);

            } else {
                LogUtil.d("AppTrace | Bind service failed. ");
            }
        }
    }


    /**
     * 插入tag (线程安全)
     * 用于构造DataPack.tag中的数据字段
     * 1.将KEY_TAGKEY、KEY_TAGVALUE放入bundle
     * 2.将bundle放入message
     * 3.发送message
     */
    synchronized void insert(String tagKey, String tagValue) throws AppTraceNotInited {
        LogUtil.d("AppTrace | Insert invoked. ");
        // While suspended, the call does nothing.
        if (!suspend) {

            if (mContext == null) {
                if (!TextUtils.equals(buildType, "release")) {
                    throw new AppTraceNotInited("未初始化，找赵博士");
                } else {
                    LogUtil.d("AppTrace | AppTrace is not inited. ");
                }

            } else {
                LogUtil.d("AppTrace | TagKey: " + tagKey + ", TagValue: " + tagValue);

                // When not connected, this call only retries the connection, and the tag is not
                // sent or queued.
                if (!isConn) {
                    LogUtil.d("AppTrace | Service disconnected. ");
                    startService();

                } else {
                    mBundle.putString(KEY_TAGKEY, tagKey);   //tagKey
                    mBundle.putString(KEY_TAGVALUE, tagValue);   //tagValue
                    try {
                        // Message.obtain takes a message from the shared pool instead of
                        // allocating one.
                        Message msg = Message.obtain(null, MSG_INSERT);
                        msg.setData(mBundle);
                        mMessenger.send(msg);

                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 立即上传
     */
    void upload() throws AppTraceNotInited {
        // Not synchronized, unlike insert; it needs only the Messenger and the connection flag.
        LogUtil.d("AppTrace | Upload invoked. ");
        if (!suspend) {

            if (mContext == null) {
                if (!TextUtils.equals(buildType, "release")) {
                    throw new AppTraceNotInited("未初始化，找赵博士");
                } else {
                    LogUtil.d("AppTrace | AppTrace is not inited. ");
                }

            } else {
                if (!isConn) {
                    startService();

                } else {
                    try {
                        // The upload request carries no data.
                        Message msg = Message.obtain(null, MSG_UPLOAD);
                        mMessenger.send(msg);

                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 更新dataPack  (未进行加锁)
     * 更新DataPack中除tag外的数据字段 (包括area、user等)
     * 1.构造新的dataPack
     * 2.将新的dataPack放入bundle
     * 3.将bundle放入message
     * 4.发送message
     */
    public synchronized void updateDataPack(DataPackBuilder dataPackBuilder) throws AppTraceNotInited {
        LogUtil.d("AppTrace | Update dataPack invoked. ");
        if (!suspend) {

            if (mContext == null) {
                if (!TextUtils.equals(buildType, "release")) {
                    throw new AppTraceNotInited("未初始化，找赵博士");
                } else {
                    LogUtil.d("AppTrace | AppTrace is not inited. ");
                }

            } else {
                // A null builder leaves the current pack and the service untouched.
                if (dataPackBuilder != null) {
                    dataPackBuilder.init(mContext);
                    mDataPackBuilder = dataPackBuilder;
                    mDataPack = dataPackBuilder.build();

                    // The Bundle gets the new pack even when no message is sent, so the next
                    // insert or bind carries it.
                    mBundle.putSerializable(KEY_SERIALISE, mDataPack);
                    // 服务尚未连接时，新数据包留在bundle中，下次启动服务时带上
                    if (mMessenger != null) {
                        try {
                            Message msg = Message.obtain(null, MSG_UPDATE);
                            msg.setData(mBundle);
                            mMessenger.send(msg);

                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * 退出
     * 发送退出消息给通信的Service，解除bindService
     */
    public void exit() throws AppTraceNotInited {
        LogUtil.d("AppTrace | Exit invoked. ");
        // While suspended, exit does nothing, and isInited stays as it is.
        if (!suspend) {

            if (mContext == null) {
                if (!TextUtils.equals(buildType, "release")) {
                    throw new AppTraceNotInited("未初始化，找赵博士");
                }

            } else {
                // The stop message is sent only when connected; a held binding is always
                // released, and isInited is reset below.
                if (isBind) {
                    if (isConn) {
                        try {
                            Message msg = Message.obtain(null, MSG_STOP);
                            mMessenger.send(msg);

                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }

                    // Unbinds the same connection object that startService bound.
                    mContext.getApplicationContext().unbindService(mServiceConnection);
                    isBind = false;
                    isConn = false;
                }

                // Clearing isInited lets a later init(context, builder) build the pack and bind
                // again.
                isInited = false;
            }
        }
    }

    /***********************************Exception**********************************/

    /**
     * 异常：未初始化
     */
    class AppTraceNotInited extends RuntimeException {
        /**
         * A RuntimeException, so callers need not catch it even though methods declare it in
         * throws clauses.
         */
        public AppTraceNotInited(String detailMessage) {
            super(detailMessage);
        }
    }
}
