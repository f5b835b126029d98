package com.taldalin.app.shopkeeper.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.obveria.network.utils.SystemUtil;
import com.taldalin.app.entity.UpdateAppEntity;
import com.taldalin.app.shopkeeper.internet.APIFactory;
import com.taldalin.app.shopkeeper.internet.ProgressSubscriber;
import com.taldalin.app.shopkeeper.internet.SubscriberOnNextListener;

/**
 * App update check. The login screen calls it automatically (isAuto true, no dialog) and the
 * settings screen on request (isAuto false, with its "checking" dialog). It asks the server for the
 * latest version of this app (ShopApp.Service.GetAppVersion: UpdateAppEntity); a
 * newer one than the installed version is offered in a dialog whose 下载 opens its link. Otherwise
 * only a check on request says that the installed version is current, or that the call failed.
 */
public class UpdateManager {

    private static final String GET_APP_VERSION = "ShopApp.Service.GetAppVersion";

    private static UpdateManager instance;

    private UpdateManager() {
    }

    public static synchronized UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    public void checkUpdate(final Context context, final boolean isAuto, final ProgressDialog progressDialog) {
        SubscriberOnNextListener<UpdateAppEntity> listener = new SubscriberOnNextListener<UpdateAppEntity>() {
            @Override
            public void onNext(UpdateAppEntity latest) {
                dismiss(progressDialog);
                String version = latest == null || latest.getAndroid_ver() == null ? "" : latest.getAndroid_ver();
                String url = latest == null || latest.getAndroid_download() == null ? "" : latest.getAndroid_download();
                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    return;
                }
                if (url.length() > 0 && compareVersion(version, SystemUtil.getVersion(context)) > 0) {
                    showUpdateDialog(context, version, latest.getAndroid_note(), url);
                } else if (!isAuto) {
                    Toast.makeText(context, "当前已是最新版本 " + SystemUtil.getVersion(context), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String code, String message) {
                dismiss(progressDialog);
                if (!isAuto) {
                    Toast.makeText(context, "检查更新失败 " + message, Toast.LENGTH_SHORT).show();
                }
            }
        };
        String biz = "{\"appType\":\"android\",\"packageName\":\"" + context.getPackageName() + "\"}";
        APIFactory.getInstance().getHttpBean(new ProgressSubscriber<>(listener, context, false), GET_APP_VERSION, biz, UpdateAppEntity.class);
    }

    private void showUpdateDialog(final Context context, String version, String notes, final String url) {
        new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + version)
                .setMessage(notes)
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private static void dismiss(ProgressDialog progressDialog) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** Compares dotted versions part by part as numbers ("1.10" is newer than "1.9"); a part that is not a number counts as 0. */
    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = part(x, i) - part(y, i);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
