package com.raldavik.shandiangou.lib.activity;

import com.quavitia.frame.dept.scan.CaptureActivity;

/**
 * The workspace's scanner: the app's CaptureActivity, which hands the code it read back as the
 * "result" extra.
 */
public class TestAct extends CaptureActivity {
}
