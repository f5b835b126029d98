/*
 * Schedules the app's move to the main screen while doing startup work. Building the task posts a
 * delayed message on the main looper; when it fires, an EnterMainTask is queued. Separately,
 * performTask saves device info, starts fetching the server time and queues a StatisticsTask. The
 * delay is counted from construction, not from when performTask runs, so the switch to the main
 * screen is not tied to that work finishing.
 */
package com.raldavik.shandiangou.lib.module.task;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.raldavik.customnetwork.ServerTimeUtil;
import com.raldavik.shandiangou.lib.bean.DeviceInfo;
import com.raldavik.shandiangou.lib.provider.UrlProvider;
import com.raldavik.shandiangou.lib.utils.Common;
import com.raldavik.taskmanager.Task;
import com.raldavik.taskmanager.TaskController;

public class LauchTask extends Task {

    private Activity activity;

    /**
     * Message code that the handler below turns into an EnterMainTask.
     */
    private static final int MSG_ENTER_MAIN = 100;
    private static final int DELAY_SHOW_PROMOTION = 3000;
    private static final int DELAY_SHOW_PROMOTION_3G = 4000;

    public LauchTask(Activity activity) {
        // mHandler is a field initializer, so it already exists when this constructor body sends
        // the delayed message. The wait is 4000 ms when Common.is3GActive reports true and 3000 ms
        // otherwise.
        this.activity = activity;
        // 延时进入主界面，3G网络下等待更久
        mHandler.sendEmptyMessageDelayed(MSG_ENTER_MAIN, Common.is3GActive(activity.getApplicationContext()) ? DELAY_SHOW_PROMOTION_3G : DELAY_SHOW_PROMOTION);
    }

    @Override
    public Object performTask() {
        // The application context is passed on, so the queued work does not hold the activity
        // itself.
        Context context = activity.getApplicationContext();
        // 记录设备信息
        DeviceInfo.getInstance().saveDeviceInfo();
        // 初始化服务器时间
        ServerTimeUtil.getServerTimeFromNetwork(context, UrlProvider.getServerTimeUrl());

        // Statistics work runs as its own queued task rather than inside this one.
        TaskController.getInstance().addToTaskQueue(new StatisticsTask(context));

        // The result is null; postTaskResult only hands it to the base class.
        return null;
    }

    @Override
    public void postTaskResult(Object taskResult) {
        super.postTaskResult(taskResult);
    }

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread whichever thread built this
     * task.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // One message is sent per constructed LauchTask, so each instance queues a single
                // EnterMainTask.
                case MSG_ENTER_MAIN: {
                    EnterMainTask task_promotion = new EnterMainTask(activity);
                    TaskController.getInstance().addToTaskQueue(task_promotion, true);
                }
                break;

                default:
                    break;
            }
        }
    };

}
