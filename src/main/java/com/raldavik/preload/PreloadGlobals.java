/*
 * Keeps the application context in a static field that init sets.
 */
package com.raldavik.preload;

import android.content.Context;

public class PreloadGlobals {

	private static Context sAppContext;

	public static void init(Context appContext){
		PreloadGlobals.sAppContext = appContext.getApplicationContext();
	}
}
