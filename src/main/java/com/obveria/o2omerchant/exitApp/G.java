/*
 * Writes a debug message to the Android log under a fixed tag, with dashes on both sides, and logs
 * the word null in place of a null message.
 */
package com.obveria.o2omerchant.exitApp;

import android.util.Log;

/**
 * 调试输出的帮助类;
 *
 */

public class G
{
    private static final String TAG = "devlog";

    /**
     * 在日志中显示调试信息
     */
    public static void i(Object msg)
    {
            String out = "";

            if (msg == null)
            {
                out = "null";
            }
            else 
            {
                out = msg.toString();
            }     


        Log.i(TAG, " ----- " + out + " ----- ");
    }

}
