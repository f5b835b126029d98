/*
 * Shows a schedule item's web page with a countdown badge and, once the page has loaded, reports
 * the task as done after that countdown. onCreate reads processing_time and task_id from the
 * launching Intent. initData starts a thread that lowers processing_time once a second and posts
 * to mHandler, which writes the seconds left into the badge. When loading finishes, a Timer waits
 * processing_time seconds, hides the badge and sends the task request with status 2; onPause
 * cancels it.
 */
package com.taldalin.app.shopkeeper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.taldalin.app.shopkeeper.action.ScheduleAction;
import com.taldalin.app.shopkeeper.entity.ShopInfo;
import com.taldalin.app.shopkeeper.manager.ShopManager;
import com.quavitia.frame.dept.network.VolleyHttpCallback;
import com.sylanix.takeout.merchant.R;
import com.obveria.network.utils.ToastUtils;
import com.obveria.o2omerchant.application.O2oApplication;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 日程详情
 */
public class ScheduleDetailActivity extends WebViewActivity {

    protected static final int timerCount = 1;
    private TextView badgeTextview;
    private Timer timer;
    private TimerTask task;
    private int task_id;
    /**
     * Seconds left; read from the Intent, then lowered by the countdown thread and read by both
     * mHandler and onLoadUrlFinished.
     */
    private int processing_time;
    /**
     * Created with no arguments while the activity is constructed, so it runs on the main thread's
     * looper and may touch views the countdown thread cannot.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    // Reads the shared field, not the message, so it shows the value the countdown
                    // thread last stored.
                    badgeTextview.setText("还有" + processing_time + "秒钟即可完成对应任务");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults to 0 when the extra is absent; then the loop sends nothing and the completion
        // timer fires at once.
        processing_time = getIntent().getIntExtra("processing_time", 0);
        initData();
        Log.d("processing_time", processing_time+"onCreate--");
        task_id = getIntent().getIntExtra("task_id", 0);
        badgeTextview = (TextView) findViewById(R.id.tv_badge);
    }

    private void initData() {

        // Only exactly 20 is shortened, to 10; every other value is kept.
        if (processing_time == 20) {
            processing_time = 10;
        }
        new Thread(){
            @Override
            public void run() {
                super.run();
                Log.d("processing_time", processing_time+"pre---");

                // Steps i from the start value down to 1 with a one-second sleep before each
                // message, so a start of 10 gives ten updates over about ten seconds.
                for (int i = processing_time; i > 0; i--) {
                    processing_time = i;
                    Log.d("processing_time", processing_time+"----" + i);
                    SystemClock.sleep(1000);
                    mHandler.obtainMessage(timerCount).sendToTarget();
                }
            }
        }.start();



    }

    @Override
    protected void onLoadUrlFinished() {
        super.onLoadUrlFinished();
        final ShopInfo shopInfo = ShopManager.getInstance().getCurrentShop();

        badgeTextview.setVisibility(View.VISIBLE);
        task = new TimerTask() {

            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so hiding the badge is handed to the
                // UI thread.
                O2oApplication.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                badgeTextview.setVisibility(View.GONE);
                                            }
                                        }
                                        );

                //更新任务成功接口
                ScheduleAction.getInstance().processTaskAction(ScheduleDetailActivity.this, task_id, 2, shopInfo.getUserId(),

                        new VolleyHttpCallback(ScheduleDetailActivity.this) {
                            @Override
                            public void onFailure(String e) {
                                ToastUtils.i(ScheduleDetailActivity.this, e);
                            }

                            @Override
                            public void onResponse(String response) {
                                ToastUtils.i(ScheduleDetailActivity.this, "任务完成");

                                Intent intent = new Intent("com.taldalin.app.shopkeeper.task_done");
                                sendBroadcast(intent);
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                            }
                        });
            }
        };
        timer = new Timer();
        // The delay is in milliseconds, so 10 remaining seconds becomes one run after 10000 ms.
        timer.schedule(task,processing_time * 1000);


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both stay null until onLoadUrlFinished runs, hence the checks.
        if (task != null) {
            task.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
}
