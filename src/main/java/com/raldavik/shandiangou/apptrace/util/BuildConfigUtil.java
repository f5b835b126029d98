/*
 * Resolves the app's build type and release time by reading static fields of its generated
 * BuildConfig class through reflection, and keeps one shared instance. init must be called first,
 * because the lookup reads the package name from the stored application context. The build type is
 * read once and cached in a field shared by getBuildType, the three isX checks and setBuildType,
 * so a value passed to setBuildType takes priority over BuildConfig.
 */
package com.raldavik.shandiangou.apptrace.util;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BuildConfigUtil {
    private Context mContext;
    /**
     * Cached BUILD_TYPE value; while the field lookup yields null it stays empty and is read again
     * on each call.
     */
    private String buildType;      //构建渠道

    private static class BuildConfigUtilHolder {
        private static BuildConfigUtil instance = new BuildConfigUtil();
    }

    private BuildConfigUtil() {
    }

    public static BuildConfigUtil getInstance() {
        return BuildConfigUtilHolder.instance;
    }

    /**
     * Keeps the application context so the singleton does not hold an Activity; returns this so
     * calls can be chained.
     */
    public BuildConfigUtil init(Context context) {
        mContext = context.getApplicationContext();
        return this;
    }

    // Reads a static field of the app's BuildConfig class; flavor suffixes are stripped from the package name
    private Object getBuildConfigValue(String name) {
        try {
            String pkgName = null;
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            // The method is looked up before the context is asked, but it is invoked only when the
            // context returns an empty package name.
            Method currentPackageName = activityThread.getMethod("currentPackageName");
            pkgName = mContext.getPackageName();
            if (TextUtils.isEmpty(pkgName)) {
                pkgName = (String) currentPackageName.invoke(null);
            }
            String[] segments = pkgName.split("\\.");
            String lastSegment = segments[segments.length - 1];
            if (lastSegment.equals("debug") || lastSegment.equals("daily") || lastSegment.equals("gray") || lastSegment.equals("onlineDev")) {
                StringBuilder sb = new StringBuilder();
                // Rebuilds the name without its last segment, e.g. "a.b.c.debug" splits into four
                // parts and yields "a.b.c"; the break at the second-to-last index stops a trailing
                // dot being added.
                for (int i = 0; i < segments.length - 1; i++) {
                    sb.append(segments[i]);
                    if (i == segments.length - 2) {
                        break;
                    }
                    sb.append(".");
                }
                pkgName = sb.toString();
            }
            Class<?> clz = Class.forName(pkgName + ".BuildConfig");
            Field field = clz.getField(name);
            // Passing null reads a static field; any listed reflection failure is printed and null
            // is returned.
            return field.get(null);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getBuildType() {
        // Only an empty cache triggers a read, so once the value is non-empty it is kept until
        // setBuildType replaces it.
        if (TextUtils.isEmpty(buildType)) {
            buildType = (String) getBuildConfigValue("BUILD_TYPE");
        }
        return buildType;
    }

    public void setBuildType(String buildType) {
        this.buildType = buildType;
    }

    public boolean isDaily() {
        if (TextUtils.isEmpty(buildType)) {
            buildType = (String) getBuildConfigValue("BUILD_TYPE");
        }
        return TextUtils.equals(buildType, "daily");
    }

    public boolean isGray() {
        if (TextUtils.isEmpty(buildType)) {
            buildType = (String) getBuildConfigValue("BUILD_TYPE");
        }
        return TextUtils.equals(buildType, "gray");
    }

    public boolean isOnline() {
        if (TextUtils.isEmpty(buildType)) {
            buildType = (String) getBuildConfigValue("BUILD_TYPE");
        }
        // Only "release" counts as online; other types such as "debug" return false.
        return TextUtils.equals(buildType, "release");
    }

    public String getReleaseTime() {
        // Not cached, so each call reflects again.
        return (String) getBuildConfigValue("releaseTime");
    }

}
