/*
 * Wraps a context to open the preferences file named by SP_JS_PARAMS in multi-process mode, so
 * each call can reload changes written by another process of the app.
 */
package com.raldavik.shandiangou.lib.toolkit;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreference help class
 */
public class SharedPerferenceHelper {

    public static final String SP_JS_PARAMS = "SP_JS_PARAMS";

    protected Context mContext;

    public SharedPerferenceHelper(Context context){
        mContext = context;
    }

    public SharedPreferences getJsSharedPreferences(){
        return mContext.getSharedPreferences(SP_JS_PARAMS,Context.MODE_MULTI_PROCESS);
    }
}
