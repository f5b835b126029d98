package com.taldalin.app.shopkeeper.manager;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.obveria.network.utils.SystemUtil;

/**
 * App update check. The login screen calls it automatically (isAuto true, no dialog) and the
 * settings screen on request (isAuto false, with its "checking" dialog). The app has no update
 * source, so there is never a newer version: the dialog is closed and a check on request says
 * that the installed version is current.
 */
public class UpdateManager {

    private static UpdateManager instance;

    private UpdateManager() {
    }

    public static synchronized UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    public void checkUpdate(Context context, boolean isAuto, ProgressDialog progressDialog) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (!isAuto) {
            Toast.makeText(context, "当前已是最新版本 " + SystemUtil.getVersion(context), Toast.LENGTH_SHORT).show();
        }
    }
}
