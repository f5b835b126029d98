/*
 * Turns a compact yyyyMMddHHmmss timestamp into a relative "ago" label and can produce such a
 * timestamp for the current moment. Because both methods share that pattern, a value from
 * getCurrentTimeString can later be passed to getRefreshDate.
 */
package com.raldavik.shandiangou.lib.pulltorefresh.utils;

import android.content.Context;

import com.raldavik.shandiangou.lib.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
	private static final long ONE_DAY = 24 * 3600 * 1000;

	public static String getRefreshDate(Context context, String strDate) {
		Calendar c = Calendar.getInstance();
		Date curDate = c.getTime(); // 获取当前时间

		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		String s = null;
		Date countDate = null;
		try {
			countDate = format.parse(strDate);
		} catch (ParseException e) {
			// An unparsable string returns null, because s has not been set yet.
			return s;
		}

		Long timeDiff = curDate.getTime() - countDate.getTime();


		// Example: a 9,000,000 ms gap (2.5 hours) is over one hour, so 9,000,000 / 3,600,000 gives
		// "2" plus the hours text. A gap of exactly one day still counts as hours. A future date
		// gives a negative gap, which falls through to the just-now text.
		if (timeDiff > ONE_DAY) {
			s = context.getString(R.string.long_long_ago);
		} else if (timeDiff > 3600 * 1000) {
			s = (int) (timeDiff / (3600 * 1000)) + context.getString(R.string.hours_ago);
		} else if (timeDiff > 1000 * 60) {
			s = (int) (timeDiff / (1000 * 60)) + context.getString(R.string.minutes_ago);
		} else {
			s = context.getString(R.string.just_now);
		}

		return s;
	}
	
	public static String getCurrentTimeString( ){
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
	}

	
} // End of Class
