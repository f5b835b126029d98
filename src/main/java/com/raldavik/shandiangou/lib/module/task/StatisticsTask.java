/*
 * A background task that calls DeviceInfo's user-agent and UDID getters, discarding their values,
 * then initializes AppTrace with the application context and returns the base Task result.
 */
package com.raldavik.shandiangou.lib.module.task;

import android.content.Context;

import com.raldavik.shandiangou.apptrace.AppTrace;
import com.raldavik.shandiangou.lib.bean.DeviceInfo;
import com.raldavik.taskmanager.Task;

public class StatisticsTask extends Task {
	private Context ctx;

	public StatisticsTask(Context ctx) {
		// Keeps only the application context, so an activity passed in is not held.
		this.ctx = ctx.getApplicationContext();
	}

	@Override
	public Object performTask() {
		DeviceInfo.getInstance().getUserAgent();
		DeviceInfo.getInstance().getUDID();
		AppTrace.getInstance().init(ctx);
		return super.performTask();
	}

	@Override
	public void postTaskResult(Object taskResult) {
		super.postTaskResult(taskResult);
	}

}
