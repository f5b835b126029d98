/*
 * Reads constants from the app's generated BuildConfig class by reflection and caches the build
 * type, so callers can test which variant is running. Callers get the singleton from getInstance
 * and must call init with a Context before any lookup, because getBuildConfigValue reads the
 * package name from the stored context. The build type is resolved on the first query unless
 * setBuildType supplied it. A failed lookup returns null and leaves the cache empty, so the next
 * query tries again.
 */
package com.melteno.shandiangou.push.tool;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BuildConfigUtil {

    /**
     * Holder idiom: the instance is created when this nested class is first loaded, which happens
     * on the first getInstance call.
     */
    private static class BuildConfigUtilHolder {
        private static BuildConfigUtil instance = new BuildConfigUtil();
    }

    private Context mCtx;
    private String buildType;

    private BuildConfigUtil() {
    }

    public static BuildConfigUtil getInstance() {
        return BuildConfigUtilHolder.instance;
    }

    public BuildConfigUtil init(Context ctx) {
        // Stores the application context rather than the one passed in, so the singleton does not
        // hold on to a shorter-lived context such as an activity.
        mCtx = ctx.getApplicationContext();
        return this;
    }


    /**
     * Returns the value of a public static field of <package>.BuildConfig. Each listed reflection
     * or index exception is printed and swallowed, and the method then returns null.
     */
    private Object getBuildConfigValue(String fieldName) {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method currentPackage = activityThread.getMethod("currentPackageName");
            String packageName = mCtx.getPackageName();
            if (TextUtils.isEmpty(packageName)){
                // 包名为空时通过 ActivityThread 获取当前包名
                packageName = (String) currentPackage.invoke(null, (Object[]) null);
            }

            // 去掉构建变体的包名后缀，得到 BuildConfig 所在的包
            String[] segments = packageName.split("\\.");
            // Example: "com.example.app.debug" splits into segments ending in "debug". That suffix
            // matches, so the loop joins every segment but the last into "com.example.app". Only
            // these four suffixes are stripped; any other package name is used as it is.
            String lastSegment = segments[segments.length - 1];
            if (lastSegment.equals("debug") || lastSegment.equals("daily") || lastSegment.equals("gray") || lastSegment.equals("onlineDev")) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < segments.length - 1; i++) {
                    sb.append(segments[i]);
                    // No dot is added after the last kept segment, which sits at index length - 2.
                    if (i != segments.length - 2) {
                        sb.append(".");
                    }
                }
                packageName = sb.toString();
            }
            // get(null) works because the BuildConfig field is static.
            return Class.forName(packageName + ".BuildConfig").getField(fieldName).get(null);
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
        // Because the check is for empty, a cached null or "" triggers a new reflective lookup on
        // every call.
        if (TextUtils.isEmpty(buildType)) {
            buildType = (String)getBuildConfigValue("BUILD_TYPE");
        }
        return buildType;
    }

    public void setBuildType(String buildType) {
        this.buildType = buildType;
    }
    
    public boolean isDaily() {
        if (TextUtils.isEmpty(buildType)) {
            buildType = (String)getBuildConfigValue("BUILD_TYPE");
        }
        // TextUtils.equals handles null, so a failed lookup makes this return false instead of
        // throwing.
        return TextUtils.equals(buildType, "daily");
    }
    
    public boolean isGray() {
        if (TextUtils.isEmpty(buildType)) {
            buildType = (String)getBuildConfigValue("BUILD_TYPE");
        }
        return TextUtils.equals(buildType, "gray");
    }
    
    public boolean isOnline() {
        if (TextUtils.isEmpty(buildType)) {
            buildType = (String)getBuildConfigValue("BUILD_TYPE");
        }
        // Only the "release" build type counts as online.
        return TextUtils.equals(buildType, "release");
    }

    /**
     * This value is not cached, so each call reflects again; it returns null if the field is
     * absent.
     */
    public String getReleaseTime() {
        return (String) getBuildConfigValue("releaseTime");
    }

}
