/*
 * A task with no background work: performTask only returns true. When its result is posted, it
 * starts WorkspaceActivity from the held activity and then finishes that activity, so the calling
 * screen leaves the back stack.
 */
package com.raldavik.shandiangou.lib.module.task;

import android.app.Activity;
import android.content.Intent;

import com.raldavik.shandiangou.lib.activity.WorkspaceActivity;
import com.raldavik.taskmanager.Task;

public class EnterMainTask extends Task {

    private Activity activity;

    public EnterMainTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object performTask() {
        return true;
    }

    @Override
    public void postTaskResult(Object checkPass) {
        super.postTaskResult(checkPass);
        Intent i = new Intent(activity, WorkspaceActivity.class);
        activity.startActivity(i);
        activity.finish();
    }

}
