/*
 * Shows a long toast announcing a new order whenever the received broadcast's action equals
 * ACTION; any other broadcast is ignored.
 */
package com.taldalin.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class AlarmReceiver extends BroadcastReceiver {
	public static final String ACTION = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";

	@Override
	public void onReceive(Context context, Intent intent) {
		if (ACTION.equals(intent.getAction())) {
			Toast.makeText(context, "你有新的订单，请注意查看~~", Toast.LENGTH_LONG).show();
		}
	}

}
