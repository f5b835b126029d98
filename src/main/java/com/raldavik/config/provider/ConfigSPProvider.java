/*
 * Persists one ConfigJsonInfo in the app's default SharedPreferences and rebuilds it on demand,
 * along with a separately kept MD5 string. Booleans are stored as booleans, string lists joined
 * with ';', and the extensions list, cache config and URL map as Java-serialized bytes encoded in
 * Base64. A 'flag' boolean committed together with a save marks that a config exists, and
 * getConfig returns null until it is set. All writes go through one shared Editor and are
 * committed synchronously on the calling thread.
 */
package com.raldavik.config.provider;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;

import com.raldavik.config.model.CacheConfigJsonInfo;
import com.raldavik.config.model.ConfigJsonInfo;
import com.raldavik.config.model.ExtensionJsonInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * SharedPreferences类
 */
public class ConfigSPProvider {

    /**
     * Key strings name entries on disk: renaming one leaves values saved under the old name
     * unread, and the field falls back to its default.
     */
    private static final String EXTENSIONS_KEY = "extensions";

    private static final String CACHE_ON_KEY = "cacheOn";

    private static final String CACHE_WHITE_LIST_KEY = "cacheWhitelist";

    private static final String CACHE_BLACK_LIST_KEY = "cacheBlacklist";

    private static final String INTERCEPT_WHITE_LIST_KEY = "interceptWhitelist";

    private static final String NETWORK_WHITE_LIST_KEY = "networkWhitelist";

    private static final String HTTPDNS_WHITE_LIST_KEY = "httpDNSWhiteList";

    private static final String CLOSE_X5_DEVICE = "close_x5_device";

    private static final String CACHE_CONFIG_KEY = "cacheConfig";

    private static final String HTTPS_ON_KEY = "httpsOn";

    private static final String RT_LOCATION_ON = "rtLocationOn";

    private static final String CONFIG_URL_KEY = "configUrl";

    /**
     * The MD5 lives outside the config keys: clearConfig leaves it in place and only
     * clearConfigMD5 removes it.
     */
    private static final String CONFIG_MD5_KEY = "configMD5";

    /**
     * Marker that a full config has been saved; getConfig returns null unless it is true.
     */
    private static final String CONFIG_SAVE_FLAG_KEY = "flag";

    @Deprecated
    private static final String HOME_URL_KEY = "homeUrl";
    @Deprecated
    private static final String HEADER_BG_COLOR_KEY = "headerBgColor";
    @Deprecated
    private static final String HEADER_TEXT_COLOR_KEY = "headerTextColor";
    @Deprecated
    private static final String PULLREFRESH_BG_COLOR_KEY = "pullRefreshBgColor";

    private static ConfigSPProvider mProvider = null;

    private SharedPreferences spDefault;

    private SharedPreferences.Editor defaultEditor;

    /**
     * Holds the context passed on the first getInstance call for as long as the singleton lives.
     */
    private Context ctx;

    /**
     * Synchronized so concurrent first calls build one instance; later calls return it and ignore
     * their own context argument.
     */
    public static synchronized ConfigSPProvider getInstance(Context context) {
        if (mProvider == null) {
            mProvider = new ConfigSPProvider(context);
        }
        return mProvider;
    }

    private ConfigSPProvider(Context context) {
        this.ctx = context;
        spDefault = PreferenceManager.getDefaultSharedPreferences(ctx);
        // One Editor is kept and reused by every write method; each stages its changes on it and
        // then commits, so those changes land in one synchronous write.
        defaultEditor = spDefault.edit();
    }

    /**
     * 本地保存config配置
     */
    public void saveConfig(ConfigJsonInfo configJsonInfo) {
        if (configJsonInfo != null) {
            if (configJsonInfo.getExtensions() != null) {
                // The cast requires an ArrayList; any other List type throws ClassCastException
                // here.
                String extensions = objectToBase64String((ArrayList<ExtensionJsonInfo>) configJsonInfo.getExtensions());
                // A null result means serialization failed with an IOException, so the stale entry
                // is removed rather than kept.
                if (extensions != null) {
                    defaultEditor.putString(EXTENSIONS_KEY, extensions);
                } else {
                    defaultEditor.remove(EXTENSIONS_KEY);
                }
            } else {
                defaultEditor.remove(EXTENSIONS_KEY);
            }

            // Booleans are always written, false included, so the read defaults in getConfig only
            // apply when a key is missing.
            defaultEditor.putBoolean(CACHE_ON_KEY, configJsonInfo.isCacheOn());

            if (configJsonInfo.getCacheWhitelist() != null) {
                String cacheWhiteList = listStringToString(configJsonInfo.getCacheWhitelist());
                // An empty list joins to null, so its key is removed and getConfig later reads it
                // back as null, not as an empty list.
                if (!TextUtils.isEmpty(cacheWhiteList)) {
                    defaultEditor.putString(CACHE_WHITE_LIST_KEY, cacheWhiteList);
                } else {
                    defaultEditor.remove(CACHE_WHITE_LIST_KEY);
                }
            } else {
                defaultEditor.remove(CACHE_WHITE_LIST_KEY);
            }

            if (configJsonInfo.getCacheBlacklist() != null) {
                String cacheBlackList = listStringToString(configJsonInfo.getCacheBlacklist());
                if (!TextUtils.isEmpty(cacheBlackList)) {
                    defaultEditor.putString(CACHE_BLACK_LIST_KEY, cacheBlackList);
                } else {
                    defaultEditor.remove(CACHE_BLACK_LIST_KEY);
                }
            } else {
                defaultEditor.remove(CACHE_BLACK_LIST_KEY);
            }

            if (configJsonInfo.getInterceptWhitelist() != null) {
                String interceptWhitelist = listStringToString(configJsonInfo.getInterceptWhitelist());
                if (!TextUtils.isEmpty(interceptWhitelist)) {
                    defaultEditor.putString(INTERCEPT_WHITE_LIST_KEY, interceptWhitelist);
                } else {
                    defaultEditor.remove(INTERCEPT_WHITE_LIST_KEY);
                }
            } else {
                defaultEditor.remove(INTERCEPT_WHITE_LIST_KEY);
            }

            if (configJsonInfo.getNetworkWhitelist() != null) {
                String networkWhitelist = listStringToString(configJsonInfo.getNetworkWhitelist());
                if (!TextUtils.isEmpty(networkWhitelist)) {
                    defaultEditor.putString(NETWORK_WHITE_LIST_KEY, networkWhitelist);
                } else {
                    defaultEditor.remove(NETWORK_WHITE_LIST_KEY);
                }
            } else {
                defaultEditor.remove(NETWORK_WHITE_LIST_KEY);
            }

            if (configJsonInfo.getHttpDNSWhitelist() != null) {
                String httpDNSWhitelist = listStringToString(configJsonInfo.getHttpDNSWhitelist());
                if (!TextUtils.isEmpty(httpDNSWhitelist)) {
                    defaultEditor.putString(HTTPDNS_WHITE_LIST_KEY, httpDNSWhitelist);
                } else {
                    defaultEditor.remove(HTTPDNS_WHITE_LIST_KEY);
                }
            } else {
                defaultEditor.remove(HTTPDNS_WHITE_LIST_KEY);
            }

            if (configJsonInfo.getClose_x5_device() != null) {
                String close_x5_device = listStringToString(configJsonInfo.getClose_x5_device());
                if (!TextUtils.isEmpty(close_x5_device)) {
                    defaultEditor.putString(CLOSE_X5_DEVICE, close_x5_device);
                } else {
                    defaultEditor.remove(CLOSE_X5_DEVICE);
                }
            } else {
                defaultEditor.remove(CLOSE_X5_DEVICE);
            }

            if (configJsonInfo.getCacheConfig() != null) {
                String cacheConfig = objectToBase64String(configJsonInfo.getCacheConfig());
                if (cacheConfig != null) {
                    defaultEditor.putString(CACHE_CONFIG_KEY, cacheConfig);
                } else {
                    defaultEditor.remove(CACHE_CONFIG_KEY);
                }
            } else {
                defaultEditor.remove(CACHE_CONFIG_KEY);
            }

            // Null or empty deprecated strings remove their keys; getConfig then reads them back
            // as empty strings.
            if (!TextUtils.isEmpty(configJsonInfo.getHomeUrl())) {
                defaultEditor.putString(HOME_URL_KEY, configJsonInfo.getHomeUrl());
            } else {
                defaultEditor.remove(HOME_URL_KEY);
            }

            if (!TextUtils.isEmpty(configJsonInfo.getHeaderBgColor())) {
                defaultEditor.putString(HEADER_BG_COLOR_KEY, configJsonInfo.getHeaderBgColor());
            } else {
                defaultEditor.remove(HEADER_BG_COLOR_KEY);
            }

            if (!TextUtils.isEmpty(configJsonInfo.getHeaderTextColor())) {
                defaultEditor.putString(HEADER_TEXT_COLOR_KEY, configJsonInfo.getHeaderTextColor());
            } else {
                defaultEditor.remove(HEADER_TEXT_COLOR_KEY);
            }

            if (!TextUtils.isEmpty(configJsonInfo.getPullRefreshBgColor())) {
                defaultEditor.putString(PULLREFRESH_BG_COLOR_KEY, configJsonInfo.getPullRefreshBgColor());
            } else {
                defaultEditor.remove(PULLREFRESH_BG_COLOR_KEY);
            }

            defaultEditor.putBoolean(HTTPS_ON_KEY, configJsonInfo.isHttpsOn());
            defaultEditor.putBoolean(RT_LOCATION_ON, configJsonInfo.isRtLocationOn());

            if (configJsonInfo.getConfigUrl() != null) {
                String configUrl = objectToBase64String(configJsonInfo.getConfigUrl());
                if (configUrl != null) {
                    defaultEditor.putString(CONFIG_URL_KEY, configUrl);
                } else {
                    defaultEditor.remove(CONFIG_URL_KEY);
                }
            } else {
                defaultEditor.remove(CONFIG_URL_KEY);
            }
            // The flag is staged with all values above and committed with them, so a config
            // becomes visible to getConfig only together with its values.
            defaultEditor.putBoolean(CONFIG_SAVE_FLAG_KEY, true);
            defaultEditor.commit();
        }
    }

    /**
     * 获取本地保存的Config配置
     */
    public ConfigJsonInfo getConfig() {
        ConfigJsonInfo configJsonInfo = null;
        // Without the flag nothing is read: a fresh install, clearConfig or clearConfigFlag all
        // make this return null.
        boolean isSaveConfig = spDefault.getBoolean(CONFIG_SAVE_FLAG_KEY, false);
        if (!isSaveConfig) {
            return configJsonInfo;
        }

        configJsonInfo = new ConfigJsonInfo();
        String extensions = spDefault.getString(EXTENSIONS_KEY, "");
        // An absent or unreadable entry makes base64StringToObject return null, so extensions
        // stays null.
        Object extensionsObject = base64StringToObject(extensions);
        if (extensionsObject != null) {
            configJsonInfo.setExtensions((List<ExtensionJsonInfo>) extensionsObject);
        }

        configJsonInfo.setCacheOn(spDefault.getBoolean(CACHE_ON_KEY, true));

        String cacheWhiteList = spDefault.getString(CACHE_WHITE_LIST_KEY, "");
        // For example a stored 'a.com;b.com' becomes a two-entry list, and a missing key becomes
        // null.
        configJsonInfo.setCacheWhitelist(stringToListString(cacheWhiteList));

        String cacheBlackList = spDefault.getString(CACHE_BLACK_LIST_KEY, "");
        configJsonInfo.setCacheBlacklist(stringToListString(cacheBlackList));

        String interceptWhitelist = spDefault.getString(INTERCEPT_WHITE_LIST_KEY, "");
        configJsonInfo.setInterceptWhitelist(stringToListString(interceptWhitelist));

        String networkWhitelist = spDefault.getString(NETWORK_WHITE_LIST_KEY, "");
        configJsonInfo.setNetworkWhitelist(stringToListString(networkWhitelist));

        String httpDNSWhitelist = spDefault.getString(HTTPDNS_WHITE_LIST_KEY, "");
        configJsonInfo.setHttpDNSWhitelist(stringToListString(httpDNSWhitelist));

        String close_x5_device = spDefault.getString(CLOSE_X5_DEVICE, "");
        configJsonInfo.setClose_x5_device(stringToListString(close_x5_device));

        String cacheConfig = spDefault.getString(CACHE_CONFIG_KEY, "");
        Object cacheConfigObject = base64StringToObject(cacheConfig);
        if (cacheConfigObject != null) {
            configJsonInfo.setCacheConfig((CacheConfigJsonInfo)cacheConfigObject);
        }

        configJsonInfo.setHomeUrl(spDefault.getString(HOME_URL_KEY, ""));

        configJsonInfo.setHeaderBgColor(spDefault.getString(HEADER_BG_COLOR_KEY, ""));

        configJsonInfo.setHeaderTextColor(spDefault.getString(HEADER_TEXT_COLOR_KEY, ""));

        configJsonInfo.setPullRefreshBgColor(spDefault.getString(PULLREFRESH_BG_COLOR_KEY, ""));

        configJsonInfo.setHttpsOn(spDefault.getBoolean(HTTPS_ON_KEY, true));

        configJsonInfo.setRtLocationOn(spDefault.getBoolean(RT_LOCATION_ON, false));

        String configUrl = spDefault.getString(CONFIG_URL_KEY, "");
        Object configUrlObject = base64StringToObject(configUrl);
        if (configUrlObject != null) {
            // If the stored object is not a HashMap this cast throws ClassCastException out of
            // getConfig, since nothing here catches it.
            configJsonInfo.setConfigUrl((HashMap<String, String>)configUrlObject);
        }

        return configJsonInfo;
    }

    /**
     * 保存config的md5
     */
    public void saveConfigMD5(String configMD5) {
        // Commits at once and independently of the config flag, so an MD5 can be present while no
        // config is saved.
        defaultEditor.putString(CONFIG_MD5_KEY, configMD5);
        defaultEditor.commit();
    }

    /**
     * 获取保存的Config的md5
     */
    public String getConfigMD5() {
        // Returns an empty string when no MD5 has been saved or after clearConfigMD5.
        return spDefault.getString(CONFIG_MD5_KEY, "");
    }

    /**
     * Joins entries with ';' and no trailing separator: ['a','b','c'] gives 'a;b;c', a single
     * entry gives itself, and null or an empty list gives null. A null entry is appended as the
     * text 'null'.
     */
    private String listStringToString(List<String> list) {
        String dest = null;
        if (list != null && list.size() > 0) {
            StringBuffer sb = new StringBuffer();
            // The loop stops one short so the last entry is appended after it without a separator.
            for (int i = 0; i < list.size() - 1; i++) {
                sb.append(list.get(i));
                sb.append(";");
            }
            sb.append(list.get(list.size() - 1));
            dest = sb.toString();
        }
        return dest;
    }

    /**
     * Null or empty input yields null, not an empty list. Otherwise the string is split on ';',
     * which drops trailing empty pieces: 'a;;b' gives ['a','','b'] but 'a;b;' gives only
     * ['a','b'].
     */
    private List<String> stringToListString(String str) {
        List<String> list = new ArrayList<String>();
        if (TextUtils.isEmpty(str)) {
            list = null;
        } else {
            String[] newStrs = str.split(";");
            if (newStrs != null && newStrs.length > 0) {
                for (int i = 0; i < newStrs.length; i++) {
                    list.add(newStrs[i]);
                }
            }
        }
        return list;
    }

    /**
     * Java-serializes the object and Base64-encodes the bytes with DEFAULT flags, whose line
     * breaks the matching decode accepts. Returns null on any IOException, such as
     * NotSerializableException when the object or something it holds is not Serializable.
     */
    private String objectToBase64String(Object object) {
        String encoded = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            byte[] bytes = baos.toByteArray();
            encoded = new String(Base64.encode(bytes, Base64.DEFAULT));
            baos.close();
            oos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return encoded;
    }

    /**
     * Reverses objectToBase64String and returns null on IOException or ClassNotFoundException, for
     * example bytes that are not a serialized object. Malformed Base64 makes Base64.decode throw
     * IllegalArgumentException, which is not caught here.
     */
    private Object base64StringToObject(String str) {
        Object object = null;
        try {
            byte[] bytes = Base64.decode(str.getBytes(), Base64.DEFAULT);
            ByteArrayInputStream  bais = new ByteArrayInputStream(bytes);
            ObjectInputStream ois = new ObjectInputStream(bais);
            object = ois.readObject();
            bais.close();
            ois.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Removes only the flag: stored values stay on disk, but getConfig returns null until the next
     * saveConfig rewrites every key and sets the flag again.
     */
    public void clearConfigFlag() {
        defaultEditor.remove(CONFIG_SAVE_FLAG_KEY);
        defaultEditor.commit();
    }

    /**
     * Removes the flag and every config key, but not the MD5, so getConfigMD5 still returns the
     * last saved value.
     */
    public void clearConfig() {
        defaultEditor.remove(CONFIG_SAVE_FLAG_KEY);
        defaultEditor.remove(EXTENSIONS_KEY);
        defaultEditor.remove(CACHE_ON_KEY);
        defaultEditor.remove(CACHE_WHITE_LIST_KEY);
        defaultEditor.remove(CACHE_BLACK_LIST_KEY);
        defaultEditor.remove(INTERCEPT_WHITE_LIST_KEY);
        defaultEditor.remove(NETWORK_WHITE_LIST_KEY);
        defaultEditor.remove(HTTPDNS_WHITE_LIST_KEY);
        defaultEditor.remove(CLOSE_X5_DEVICE);
        defaultEditor.remove(CACHE_CONFIG_KEY);
        defaultEditor.remove(HOME_URL_KEY);
        defaultEditor.remove(HEADER_BG_COLOR_KEY);
        defaultEditor.remove(HEADER_TEXT_COLOR_KEY);
        defaultEditor.remove(PULLREFRESH_BG_COLOR_KEY);
        defaultEditor.remove(HTTPS_ON_KEY);
        defaultEditor.remove(RT_LOCATION_ON);
        defaultEditor.remove(CONFIG_URL_KEY);
        defaultEditor.commit();
    }

    /**
     * Only the MD5 key is removed; saved config values and the flag are untouched.
     */
    public void clearConfigMD5() {
        defaultEditor.remove(CONFIG_MD5_KEY);
        defaultEditor.commit();
    }
}
