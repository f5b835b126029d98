/*
 * A singleton router. init stores the Context that starts pages, and create returns a dynamic
 * proxy for an annotated interface. Each call on the proxy builds a Uri in buildUri and routes it
 * in open, which compares only the path, so scheme and host have no effect. The outcome goes to
 * the JumpCallback, and the call itself returns null.
 */
package com.raldavik.shandiangou.lib.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.raldavik.shandiangou.lib.activity.WorkspaceActivity;
import com.raldavik.shandiangou.lib.entrance.JumpCallback;
import com.raldavik.shandiangou.lib.toolkit.NewPageGenerator;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Page routing by annotated interfaces: create returns an implementation of the interface whose
 * methods, when called, build the uri from @RouterUri and the @RouterParam arguments and open
 * the page. Known paths: "/home" opens the order workspace, "/webview" the order detail page
 * (orderId). The JumpCallback is told whether a page was opened.
 */
public class Router {

    private static final String PATH_HOME = "/home";
    private static final String PATH_WEBVIEW = "/webview";

    /**
     * Set by init; until then open fails for every route.
     */
    private Context mContext;

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialisation makes that thread-safe.
     */
    private static class RouterHolder {
        private static final Router instance = new Router();
    }

    private Router() {
    }

    public static Router getInstance() {
        return RouterHolder.instance;
    }

    public void init(Context context) {
        mContext = context;
    }

    public <T> T create(Class<T> routerClazz, JumpCallback jumpCallback) {
        // A requestId of -1 means the page is started normally, never for a result.
        return create(routerClazz, -1, jumpCallback);
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> routerClazz, final int requestId, final JumpCallback jumpCallback) {
        return (T) Proxy.newProxyInstance(routerClazz.getClassLoader(), new Class<?>[]{routerClazz},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        // Methods declared by Object, such as toString or hashCode, run on the
                        // handler itself and are not routed.
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(this, args);
                        }
                        boolean success = open(buildUri(method, args), requestId);
                        if (jumpCallback != null) {
                            jumpCallback.result(success);
                        }
                        return null;
                    }
                });
    }

    private static Uri buildUri(Method method, Object[] args) {
        RouterUri routerUri = method.getAnnotation(RouterUri.class);
        // A missing @RouterUri or an empty value gives null, which open reports as a failure.
        if (routerUri == null || TextUtils.isEmpty(routerUri.routerUri())) {
            return null;
        }
        Uri.Builder builder = Uri.parse(routerUri.routerUri()).buildUpon();
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        // args is null for methods without parameters.
        for (int i = 0; args != null && i < args.length; i++) {
            for (Annotation annotation : parameterAnnotations[i]) {
                // Null arguments are left out; the others are added as String.valueOf under their
                // @RouterParam name. Example: @RouterParam("orderId") with 42L adds orderId=42.
                if (annotation instanceof RouterParam && args[i] != null) {
                    builder.appendQueryParameter(((RouterParam) annotation).value(), String.valueOf(args[i]));
                }
            }
        }
        return builder.build();
    }

    private boolean open(Uri uri, int requestId) {
        if (uri == null || mContext == null) {
            return false;
        }
        String path = uri.getPath();
        try {
            if (PATH_HOME.equals(path)) {
                Intent intent = new Intent(mContext, WorkspaceActivity.class);
                // A result is requested only for a non-negative requestId and an Activity context;
                // otherwise NEW_TASK is added and the page is started normally.
                if (requestId >= 0 && mContext instanceof Activity) {
                    ((Activity) mContext).startActivityForResult(intent, requestId);
                } else {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
                return true;
            } else if (PATH_WEBVIEW.equals(path)) {
                String orderId = uri.getQueryParameter("orderId");
                // A missing or empty orderId fails without opening any page.
                if (TextUtils.isEmpty(orderId)) {
                    return false;
                }
                NewPageGenerator.goToDetailActivity(mContext, Long.parseLong(orderId));
                return true;
            }
        } catch (RuntimeException e) {
            return false;
        }
        return false;
    }
}
