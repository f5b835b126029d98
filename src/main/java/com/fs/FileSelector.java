/*
 * Starts the file selector screen and, from inside that screen, collects chosen paths and returns
 * them. open copies the caller's Bundle into the launch Intent. confirmSelect copies those same
 * extras into the result together with the path list under RESULT, so a caller can match the
 * result to its request.
 */
package com.fs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * 文件选择：open 打开 FileSelectorActivity；选中的路径以 "FILE_SELECTOR_RESULT"（字符串列表）
 * 连同启动时的 extras（如 JS 桥的 "Identifier"）返回，结果码 RESULT_OK。
 */
public class FileSelector {
    public static final String RESULT = "FILE_SELECTOR_RESULT";

    private final Activity activity;
    private final ArrayList<String> selectedPaths = new ArrayList<>();

    public FileSelector(Activity activity) {
        this.activity = activity;
    }

    public static void open(Activity activity, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, FileSelectorActivity.class);
        // A null bundle launches without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public void add(String path) {
        // Duplicates are ignored and insertion order is kept; adding "a", "b", "a" yields [a, b].
        if (!selectedPaths.contains(path)) {
            selectedPaths.add(path);
        }
    }

    /**
     * 交回选中的文件并关闭选择页
     */
    public void confirmSelect() {
        Intent intent = new Intent();
        // This instance must be built with the selector Activity itself, because these are the
        // extras that open put there.
        Bundle extras = activity.getIntent().getExtras();
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putStringArrayListExtra(RESULT, selectedPaths);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
