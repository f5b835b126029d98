package com.raldavik.cornerstone.utils;

import android.content.Context;

/**
 * Static, context-taking front of the trace module's FileUtil, which does the file work: setData
 * and getData use the storage root (getDir), saveDataToSDOrMobile the app's files directory.
 */
public class FileUtil {

    private static com.raldavik.shandiangou.apptrace.util.FileUtil with(Context ctx) {
        com.raldavik.shandiangou.apptrace.util.FileUtil util =
                com.raldavik.shandiangou.apptrace.util.FileUtil.getInstance();
        util.init(ctx);
        return util;
    }

    public static void setData(Context ctx, String pathName, String filename, String data) {
        with(ctx).setData(pathName, filename, data);
    }

    public static String getData(Context ctx, String pathName, String filename) {
        return with(ctx).getData(pathName, filename);
    }

    public static boolean saveDataToSDOrMobile(Context ctx, String pathName, String filename, String buf) {
        return with(ctx).saveDataToSDOrMobile(pathName, filename, buf);
    }
}
