/*
 * Welcome screen that loads the JS preferences and device info, then gives the Entrance singleton
 * a mobile number, app key, secret and external ID, and starts its initialisation. A chain of
 * string comparisons against fixed names picks which settings are used. When initialisation
 * reports success, it toasts the returned shop ID on the UI thread and queues a LauchTask on
 * TaskController. Any other status is toasted as a number.
 */
package com.raldavik.shandiangou.lib.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.raldavik.shandiangou.lib.R;
import com.raldavik.shandiangou.lib.bean.DeviceInfo;
import com.raldavik.shandiangou.lib.entrance.Entrance;
import com.raldavik.shandiangou.lib.entrance.InitListenner;
import com.raldavik.shandiangou.lib.module.task.LauchTask;
import com.raldavik.shandiangou.lib.toolkit.SharedPerferenceHelper;
import com.raldavik.taskmanager.TaskController;

public class LaunchActivity extends BaseActivity {


    protected SharedPreferences mJsSharedPreferences;


    /**
     * Loads the preferences only on the first call and always returns true.
     */
    private boolean initJsSharedPreferences() {
        if (null == mJsSharedPreferences) {
            SharedPerferenceHelper spHelper = new SharedPerferenceHelper(getApplicationContext());
            mJsSharedPreferences = spHelper.getJsSharedPreferences();
        }

        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.welcome_page);
        initJsSharedPreferences();
        DeviceInfo.getInstance().init(this);

        // Each condition compares the literal "release" with a fixed name, so those literals alone
        // decide which branch runs.
        if ("release".equals("daily") || "release".equals("debug")) {
            // Same success and failure handling as the third branch; only the mobile number and
            // the key, secret and external ID differ.
            Entrance.getInstance().setMobile("13800000000").setAppkey("YOUR_DAILY_APP_KEY")
                    .setAppSecert("YOUR_DAILY_APP_SECRET").setExternalId("YOUR_DAILY_EXTERNAL_ID")
                    .setInitListenner(new InitListenner<Object>() {
                        @Override
                        public void callback(final int code, final Object response) {
                            if (code == 1) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(LaunchActivity.this, "shopId: " + ((Long) response).longValue(), Toast.LENGTH_LONG).show();
                                    }
                                });
                                TaskController.getInstance().addToTaskQueue(new LauchTask(LaunchActivity.this));

                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(LaunchActivity.this, "status: " + code, Toast.LENGTH_LONG).show();
                                    }
                                });
                            }
                        }
                    })
                    .init(this);
        } else if ("release".equals("gray")) {
            Entrance.getInstance().setMobile("13800000001").setAppkey("YOUR_GRAY_APP_KEY")
                    .setAppSecert("YOUR_GRAY_APP_SECRET").setExternalId("YOUR_GRAY_EXTERNAL_ID")
                    .setInitListenner(new InitListenner<Object>() {
                        @Override
                        public void callback(final int code, final Object response) {
                            if (code == 1) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(LaunchActivity.this, "shopId: " + ((Long) response).longValue(), Toast.LENGTH_LONG).show();
                                    }
                                });
                                TaskController.getInstance().addToTaskQueue(new LauchTask(LaunchActivity.this));

                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(LaunchActivity.this, "status: " + code, Toast.LENGTH_LONG).show();
                                    }
                                });
                            }
                        }
                    })
                    .init(this);
        } else if ("release".equals("release") || "release".equals("onlineDev")) {
            // Here "release" is compared with itself, so the condition is true and this chain
            // configures Entrance and calls init with this activity.
            Entrance.getInstance().setMobile("13800000002").setAppkey("YOUR_RELEASE_APP_KEY")
                    .setAppSecert("YOUR_RELEASE_APP_SECRET").setExternalId("YOUR_RELEASE_EXTERNAL_ID")
                    .setInitListenner(new InitListenner<Object>() {
                        // Toasts are posted through runOnUiThread so they show on the main thread,
                        // whichever thread calls back.
                        @Override
                        public void callback(final int code, final Object response) {
                            // A code of 1 is success. The response is then cast to Long, so a
                            // response of any other type throws ClassCastException when the posted
                            // runnable runs.
                            if (code == 1) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(LaunchActivity.this, "shopId: " + ((Long) response).longValue(), Toast.LENGTH_LONG).show();
                                    }
                                });
                                // Queued directly from the callback's thread, without waiting for
                                // the toast.
                                TaskController.getInstance().addToTaskQueue(new LauchTask(LaunchActivity.this));

                            } else {
                                // Any code other than 1 only shows the numeric status, and no task
                                // is queued.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(LaunchActivity.this, "status: " + code, Toast.LENGTH_LONG).show();
                                    }
                                });
                            }
                        }
                    })
                    .init(this);
        }
    }

}
