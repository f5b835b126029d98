/*
 * Process-wide singleton over one private SharedPreferences file that stores a single error
 * timestamp; the first getInstance call's Context creates it, and the Contexts of later calls are
 * ignored.
 */
package com.raldavik.network.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesStorage {
	private static PreferencesStorage instance;

	public static PreferencesStorage getInstance(Context ctx) {
		if (instance == null) {
			instance = new PreferencesStorage(ctx);
		}

		return instance;
	}

	private SharedPreferences sp;
	private SharedPreferences.Editor editor;

	private PreferencesStorage(Context ctx) {
		sp = ctx.getSharedPreferences(ctx.getPackageName().replace("", "_"),
				Context.MODE_PRIVATE);
		editor = sp.edit();
	}

	public void setErrorTime(long errorTime) {
		editor.putLong("errorTime", errorTime);
		editor.commit();
	}

	public long getErrorTime() {
		// Returns 0 when no error time has been stored yet.
		return sp.getLong("errorTime", 0);
	}

}
