/*
 * Bridges an Rx call to a SubscriberOnNextListener. Rx calls onStart before the call runs, and
 * that is where the dialog may be built. Results go straight to the listener. Both ends of the
 * stream, onCompleted and onError, close the dialog through dismissDialog before anything else
 * happens. The dialog field is the only state these callbacks share, and it is set back to null
 * once the dialog is closed.
 */
package com.taldalin.app.shopkeeper.internet;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.taldalin.app.shopkeeper.utils.APIException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Hands the parsed answer to a SubscriberOnNextListener, shows a progress dialog while the call
 * runs when asked (cancelling the dialog unsubscribes), and turns any failure into
 * onError(code, message): an APIException keeps its code and message, network failures give
 * code "-1".
 */
public class ProgressSubscriber<T> extends Subscriber<T> {

    private final SubscriberOnNextListener<T> listener;
    private final Context context;
    private final boolean showDialog;
    /**
     * Non-null only while a dialog built in onStart has not yet been dismissed.
     */
    private ProgressDialog dialog;

    public ProgressSubscriber(SubscriberOnNextListener<T> listener, Context context, boolean showDialog) {
        this.listener = listener;
        this.context = context;
        this.showDialog = showDialog;
    }

    @Override
    public void onStart() {
        // The dialog needs a live Activity window. With an application Context or a finishing
        // Activity, show() would fail, so the call then runs with no dialog at all.
        if (!showDialog || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        try {
            dialog = new ProgressDialog(context);
            dialog.setMessage("加载中...");
            dialog.setCancelable(true);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    // A cancel by back key or outside touch ends this subscription, so the running
                    // call's later results are no longer wanted by this subscriber.
                    if (!isUnsubscribed()) {
                        unsubscribe();
                    }
                }
            });
            dialog.show();
        } catch (RuntimeException e) {
            // the window is gone or this is not the main thread: go on without a dialog
            dialog = null;
        }
    }

    private void dismissDialog() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (RuntimeException ignored) {
            }
            // Cleared even when dismiss throws, so a later onCompleted or onError finds nothing to
            // close.
            dialog = null;
        }
    }

    @Override
    public void onNext(T t) {
        if (listener != null) {
            listener.onNext(t);
        }
    }

    @Override
    public void onCompleted() {
        dismissDialog();
    }

    @Override
    public void onError(Throwable e) {
        dismissDialog();
        if (listener == null) {
            return;
        }
        // An APIException carries the server's own code and message through unchanged. For
        // example, an HTTP 500 below becomes code "500" with the message "服务器错误 500".
        if (e instanceof APIException) {
            listener.onError(((APIException) e).getCode(), ((APIException) e).getMsg());
        } else if (e instanceof SocketTimeoutException) {
            listener.onError("-1", "网络连接超时，请检查您的网络状态");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            listener.onError("-1", "网络中断，请检查您的网络状态");
        } else if (e instanceof HttpException) {
            listener.onError(String.valueOf(((HttpException) e).code()), "服务器错误 " + ((HttpException) e).code());
        } else {
            // Any other failure gets code "-1". The message falls back to toString when getMessage
            // is null, so the listener is never handed a null message.
            listener.onError("-1", e.getMessage() != null ? e.getMessage() : e.toString());
        }
    }
}
