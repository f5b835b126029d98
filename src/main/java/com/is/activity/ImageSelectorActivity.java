/*
 * Maps the integer mode onto SelectMode and forwards to ImageSelectorActivity2.start with request
 * code 66. Any mode other than MODE_MULTIPLE, not only MODE_SINGLE, starts single-select mode.
 */
package com.is.activity;

import android.app.Activity;

import com.is.model.SelectMode;

/**
 * 旧版选图入口，打开的是 ImageSelectorActivity2。mode 为 MODE_MULTIPLE (1) 或 MODE_SINGLE (2)；
 * 结果在 onActivityResult(REQUEST_IMAGE) 的 "outputList" 中。
 */
public class ImageSelectorActivity {
    public static final int REQUEST_IMAGE = 66;
    public static final int MODE_MULTIPLE = 1;
    public static final int MODE_SINGLE = 2;

    public static void start(Activity activity, int maxSelectNum, int mode, boolean isShow, boolean enablePreview, boolean enableCrop) {
        ImageSelectorActivity2.start(activity, maxSelectNum, mode == MODE_MULTIPLE ? SelectMode.MULTIPLE : SelectMode.SINGLE,
                isShow, enablePreview, enableCrop, REQUEST_IMAGE);
    }
}
