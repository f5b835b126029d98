/*
 * Keeps the app's local state in one private SharedPreferences file: the login flag, the login
 * response text, a saved password and its flag, the employee number and the nav info JSON. It also
 * holds an in-memory access token and its expiry time, which BaseAction reads and writes. init
 * must run once with the Application before getInstance returns anything but null;
 * Application.onCreate does this. Nav info reaches registered NavUpdateListeners in two ways:
 * saveNavInfo stores a new value and sends it, and tryGetNavInfo replays the stored value, for
 * example right after a listener is added.
 */
package com.quavitia.frame.dept.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.quavitia.frame.dept.myj.NavAction;
import com.quavitia.frame.dept.network.VolleyHttpCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * APP DATA MANAGER
 * <p>保存登录状态、nav info 等本地数据，并通知 nav info 监听者
 */
public class AppManager {
    public static final String KEY_EMP_NO = "emp_no";

    public static final String KEY_IS_LOGIN = "isLogin";
    /**
     * 用户是否设置保存密码
     */
    public static final String KEY_HAS_PWD = "hasSavedPW";
    /**
     * 用户登录的base info, json data
     */
    public static final String KEY_BASE_INFO = "base_info";
    /**
     * nav info
     *
     * @see #saveNavInfo(String)
     * @see #getNavInfo()
     */
    public static final String KEY_NAV_INFO = "nav_info";
    /**
     * 保存的密码
     *
     * @see #savePW(String)
     * @see #getPW()
     */
    public static final String KEY_PWD = "password";

    /**
     * Set once by init under double-checked locking. It is volatile so that other threads see a
     * fully built instance.
     */
    private static volatile AppManager manager;
    private android.app.Application application;
    protected SharedPreferences preferences;

    /**
     * mytoken 过期时间
     */
    public long mTokenExpiresTime = 0;
    /**
     * mytoken
     */
    public String mToken = "";

    private AppManager(android.app.Application application) {
        this.preferences = application.getSharedPreferences("myj.dept.app.manager", Context.MODE_PRIVATE);
        this.application = application;
    }

    /**
     * Later calls return the first instance and ignore their argument, so the Application passed
     * first is the one kept.
     */
    public static AppManager init(android.app.Application application) {
        if (manager == null) {
            synchronized (AppManager.class) {
                if (manager == null)
                    manager = new AppManager(application);
            }
        }

        return manager;
    }

    /**
     * Returns null until init has run. Callers such as BaseAction.postAction dereference the
     * result directly, so init must come first.
     */
    public static AppManager getInstance() {
        return manager;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    /**
     * judge user has login, last time
     *
     * @return true means login, false = logout
     */
    public boolean isLogin() {
        return getBoolean(KEY_IS_LOGIN, false);
    }

    /**
     * 保存是否登录了，并且保存了用户登录时返回的json文本
     *
     * @param status
     * @param baseInfo
     * @see #KEY_IS_LOGIN
     * @see #KEY_BASE_INFO
     */
    public void saveLogin(boolean status, String baseInfo) {
        // Each put makes its own edit and apply, so the flag and the base info are two separate
        // writes rather than one commit.
        putBoolean(KEY_IS_LOGIN, status);
        putString(KEY_BASE_INFO, baseInfo);
    }

    /**
     * 保存 nav info 的 json，并通知监听者
     *
     * @param infoJson
     * @see #KEY_NAV_INFO
     */
    public void saveNavInfo(String infoJson) {
        putString(KEY_NAV_INFO, infoJson);
        // The value is stored before notifying, so a listener that calls getNavInfo already sees
        // it. Listeners run synchronously on the caller's thread, in the order they were
        // registered.
        if (listenerList != null && !listenerList.isEmpty()) {
            for (NavUpdateListener listener : listenerList) {
                listener.update(infoJson);
            }
        }
    }

    public String getNavInfo() {
        return getString(KEY_NAV_INFO, "");
    }

    /**
     * try to get persistence info, and notify listeners
     */
    private void tryGetNavInfo() {
        String infoJson = getNavInfo();
        // Unlike saveNavInfo, this sends nothing when the stored value is empty, so listeners
        // added before any nav info exists get no call.
        if (!TextUtils.isEmpty(infoJson) && listenerList != null && !listenerList.isEmpty()) {
            for (NavUpdateListener listener : listenerList) {
                listener.update(infoJson);
            }
        }
    }

    public String getBaseInfo() {
        return getString(KEY_BASE_INFO, "");
    }

    /**
     * 是否设置了保存密码
     *
     * @return true = 之前保存过密码， false = 未保存过密码
     * @see #KEY_HAS_PWD
     */
    public boolean hasSavedPW() {
        return getBoolean(KEY_HAS_PWD, false);
    }

    /**
     * 保存密码
     *
     * @param password
     * @see #KEY_PWD
     */
    public void savePW(String password) {
        putString(KEY_PWD, password);
    }

    /**
     * 仅在 {@link #hasSavedPW()} 为 true 时返回保存的密码，否则返回 ""
     *
     * @see #KEY_PWD
     */
    public String getPW() {
        // The password is returned only when the KEY_HAS_PWD flag is true. savePW does not set
        // that flag, so putBoolean(KEY_HAS_PWD, true) must also be called for getPW to return the
        // stored value.
        return hasSavedPW() ? getString(KEY_PWD, "") : "";
    }


    /**
     * @return 保存的工号, default ""
     */
    public String getEmpNo() {
        return getString(KEY_EMP_NO, "");
    }


    public void putBoolean(String key, boolean value) {
        // apply() updates the in-memory map at once and writes to disk in the background, so a get
        // made right after this already sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void checkUpdate() {

    }

    /**
     * 不允许外部调用
     */
    private void initNavInfo(Context context) {

        // On failure, the stored nav info is replayed to listeners. On success, resultText is
        // parsed as a JSON object and its Result field is stored and sent; optString turns a
        // missing field into an empty string. A parse error is only printed, and nothing is saved.
        NavAction.getInstance().getNavInfo(context, new VolleyHttpCallback(context) {
            @Override
            public void onFailure(String errorInfo) {
                tryGetNavInfo();
            }

            @Override
            public void onResponse(String resultText) {
                try {
                    saveNavInfo(new JSONObject(resultText).optString("Result"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * nav info 更新监听
     */
    private List<NavUpdateListener> listenerList;

    public interface NavUpdateListener {
        void update(String infoJson);
    }

    /**
     * 添加监听，并立即用已保存的 nav info 通知
     *
     * @param listener
     */
    public void addNavUpdateListener(NavUpdateListener listener) {
        // The list is created lazily and stays null until the first listener is added, which is
        // why the other methods check for null.
        if (listenerList == null) {
            listenerList = new ArrayList<>();
        }
        listenerList.add(listener);
        // Replays the stored value to every registered listener, not just the new one, so earlier
        // listeners receive a repeated call.
        tryGetNavInfo();
    }

    /**
     * 移除监听
     *
     * @param listener
     */
    public void removeNavUpdateListener(NavUpdateListener listener) {
        if (listenerList != null) {
            // remove drops only the first equal entry, so a listener that was added twice stays
            // registered once.
            listenerList.remove(listener);
        }
    }
}
