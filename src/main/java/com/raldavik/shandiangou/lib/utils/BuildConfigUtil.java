/*
 * Reports the app's build type by reading the BUILD_TYPE field of the app's generated BuildConfig
 * class through reflection. A holder class creates the one instance on first access. init stores
 * the application context, which then supplies the package name. The three is* checks share one
 * cached buildType string, loaded by the first check that finds it empty.
 */
package com.raldavik.shandiangou.lib.utils;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 版本配置工具类
 *
 */
public class BuildConfigUtil {

    /**
     * Set by init; while it is null, the package name comes from
     * ActivityThread.currentPackageName, called by reflection.
     */
    private Context mContext;

    private BuildConfigUtil() {

    }

    public static BuildConfigUtil getInstance() {
        return BuildConfigUtilHolder.instance;
    }

    /**
     * 对象的单例 类的单例实现方式 外部类不会调用 外部类实例化的时候 内部类实例还不会被创建
     */
    private static class BuildConfigUtilHolder {

        private static BuildConfigUtil instance = new BuildConfigUtil();
    }

    public BuildConfigUtil init(Context context){
        // Only the application context is kept, so an activity passed here is not held by the
        // singleton.
        mContext = context.getApplicationContext();
        return this;
    }

    /**
     * Cached BUILD_TYPE value. When the lookup returns null it stays empty, and the next check
     * reads it again.
     */
    private String buildType;

    /**
     * Returns the public static field fieldName of <package>.BuildConfig. Any of the caught
     * reflection failures prints its stack trace and returns null.
     */
    private Object getBuildConfigValue(String fieldName) {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method currentPackage = activityThread.getMethod("currentPackageName");
            String packageName;

            if (mContext == null){
                packageName = (String) currentPackage.invoke(null);
            } else {
                packageName = mContext.getPackageName();
            }
            // A last segment of debug, daily, gray or onlineDev is dropped, so com.a.b.debug
            // resolves to com.a.b.BuildConfig. The loop joins the remaining segments with dots.
            String[] segments = packageName.split("\\.");
            String lastSegment = segments[segments.length-1];
            if (lastSegment.equals("debug") || lastSegment.equals("daily")
                    || lastSegment.equals("gray") || lastSegment.equals("onlineDev")){
                //如果是其他格式的包名，剔除多余部分的
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < segments.length-1; i++) {
                    sb.append(segments[i]);
                    if ( i != segments.length - 2) sb.append(".");
                }
                packageName = sb.toString();
            }

            Class<?> mClass = Class.forName(packageName + ".BuildConfig");
            Field field = mClass.getField(fieldName);
            // The receiver is null because the field is read as a static field.
            return field.get(null);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } //自定义函数 通过反射得到指定类的实例化并得到属性
        catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean isDaily() {
        if (TextUtils.isEmpty(buildType)) {
            buildType = (String) getBuildConfigValue("BUILD_TYPE");
        }
        return TextUtils.equals(buildType, "daily");
    }

    public boolean isGray(){
        if (TextUtils.isEmpty(buildType)) {
            buildType = (String) getBuildConfigValue("BUILD_TYPE");
        }
        return TextUtils.equals(buildType, "gray");
    }

    public boolean isOnline(){
        if (TextUtils.isEmpty(buildType)) {
            buildType = (String) getBuildConfigValue("BUILD_TYPE");
        }
        // Both release and onlineDev builds count as online.
        return TextUtils.equals(buildType, "release") ||
                TextUtils.equals(buildType, "onlineDev");
    }

}
