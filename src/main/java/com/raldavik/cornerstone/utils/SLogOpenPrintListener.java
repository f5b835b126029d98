/*
 * Enables SLog output after a burst of rapid clicks.
 */
package com.raldavik.cornerstone.utils;

import android.view.View;

public class SLogOpenPrintListener implements View.OnClickListener {
    private long lastTime;
    private int clickNum;

    @Override
    public void onClick(View v) {
        SLog.d("nyb", "点到了");
        long thisTime = System.currentTimeMillis();
        // Clicks under 500 ms apart raise clickNum and a slower one resets it to 0. From a fresh
        // start, the ninth quick click is the first to call openPrint().
        if (this.clickNum > 6) {
            SLog.openPrint();
        } else {
            if (thisTime - this.lastTime < 500L) {
                ++this.clickNum;
            } else {
                this.clickNum = 0;
            }

            this.lastTime = thisTime;
        }

    }
}
