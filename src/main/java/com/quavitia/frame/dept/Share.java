/*
 * Shares a web link as plain text with one of two messaging apps, each chosen by package name.
 * Both public methods pass their package and a not-installed message to shareText, which joins
 * title, summary and URL line by line and sends an ACTION_SEND limited to that package. One shared
 * instance is kept, and each getShare call replaces its context.
 */
package com.quavitia.frame.dept;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.sina.weibo.sdk.auth.sso.SsoHandler;

/**
 * 分享：把网页链接（标题、摘要、地址）以文本交给微信或企业微信的分享界面。
 * 微博授权的回调经 getSsoHandler 转交，未发起授权时它为 null。
 */
public class Share {

    private static final String PACKAGE_WEIXIN = "com.tencent.mm";
    private static final String PACKAGE_WORK_WEIXIN = "com.tencent.wework";

    /**
     * Process-wide single instance; getShare overwrites mContext on every call, so a share uses
     * the context from the latest call.
     */
    private static Share instance;

    private Context mContext;
    private SsoHandler mSsoHandler;

    private Share() {
    }

    public static synchronized Share getShare(Context context) {
        if (instance == null) {
            instance = new Share();
        }
        instance.mContext = context;
        return instance;
    }

    public SsoHandler getSsoHandler() {
        return mSsoHandler;
    }

    /**
     * 分享网页到微信好友
     */
    public void shareToWeixinSessionWithUrl(String url, String title, String summary) {
        shareText(PACKAGE_WEIXIN, url, title, summary, "没有安装微信，请安装之后再使用该功能");
    }

    /**
     * 分享网页到企业微信
     */
    public void shareToWorkWXWithUrl(String url, String title, String summary) {
        shareText(PACKAGE_WORK_WEIXIN, url, title, summary, "没有安装企业微信，请安装之后再使用该功能");
    }

    private void shareText(String packageName, String url, String title, String summary, String notInstalled) {
        StringBuilder text = new StringBuilder();
        // A null or empty title or summary is skipped, so the text has no blank lines; a title
        // with a url gives "title\nurl".
        if (title != null && title.length() > 0) {
            text.append(title).append("\n");
        }
        if (summary != null && summary.length() > 0) {
            text.append(summary).append("\n");
        }
        text.append(url);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        // Limiting the Intent to one package skips the chooser; if that app is absent,
        // startActivity throws ActivityNotFoundException, which is caught below to show the
        // message.
        intent.setPackage(packageName);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity on Android.
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mContext, notInstalled, Toast.LENGTH_LONG).show();
        }
    }
}
