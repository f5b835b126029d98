package com.taldalin.base;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours the status bar of one activity. Nothing changes until the tint is enabled; on systems
 * older than Lollipop the bar keeps the system colour.
 */
public class StatusBarTintManager {

    private final Activity activity;
    private boolean enabled;

    public StatusBarTintManager(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Sets the bar to a colour resource, for example R.color.bar_color.
     */
    public void setStatusBarTintResource(int colorRes) {
        if (!enabled || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(colorRes));
    }

    /**
     * Keeps the screen's layout below the status bar.
     */
    public static void fitSystemWindows(Activity activity) {
        android.view.ViewGroup content = (android.view.ViewGroup) activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(true);
        }
    }
}
