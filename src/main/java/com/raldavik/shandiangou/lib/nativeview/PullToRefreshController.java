/*
 * Links a pull-to-refresh frame to a WebView. On pull start, it calls a page-supplied JavaScript
 * function if one is set, or otherwise reloads the page. The isPullRefreshStarted flag records
 * that a refresh is in progress; pullRefreshFinish acts only while it is set. View work is posted
 * to the views' own queues, so these methods can be called from a non-UI thread.
 */
package com.raldavik.shandiangou.lib.nativeview;

import android.text.TextUtils;

import com.raldavik.shandiangou.lib.pulltorefresh.cube.views.ptr.PtrClassicFrameLayout;
import com.tencent.smtt.sdk.WebView;

public class PullToRefreshController {

    private WebView webView;
    private PtrClassicFrameLayout mPtrFrame;
    private String callback;
    /**
     * Set to true by pullRefreshStart and cleared only inside the posted runnable after
     * refreshComplete runs.
     */
    private Boolean isPullRefreshStarted = false;
    private Boolean enablePullRefresh = true;

    public PullToRefreshController(WebView webView,
                                   PtrClassicFrameLayout mPtrFrame) {
        this.webView = webView;
        this.mPtrFrame = mPtrFrame;
    }

    /**
     * The name of a JavaScript function in the page. It is inserted verbatim into the javascript:
     * URL, and null or empty means a plain reload.
     */
    public void setCallback(String callback) {

        this.callback = callback;
    }

    public Boolean getEnablePullRefresh() {
        return enablePullRefresh;
    }

    public void setEnablePullRefresh(final Boolean enablePullRefresh) {
        this.enablePullRefresh = enablePullRefresh;
        // The field changes at once, but the frame is enabled or disabled later on the UI thread.
        // Until then, getEnablePullRefresh can differ from the frame's actual state.
        this.mPtrFrame.post(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.setEnabled(enablePullRefresh);
            }
        });

    }

    public void setIsPullRefreshStarted(Boolean isPullRefreshStarted) {
        this.isPullRefreshStarted = isPullRefreshStarted;
    }

    public void pullRefreshStart() {
        setIsPullRefreshStarted(true);
        if (!TextUtils.isEmpty(this.callback)) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // For example, callback "onRefresh" loads "javascript:onRefresh('')", calling
                    // that function with one empty-string argument.
                    webView.loadUrl("javascript:" + callback + "('')");
                }
            });

        } else {
            this.webView.post(new Runnable() {

                @Override
                public void run() {
                    webView.reload();
                }

            });
        }
    }

    public void pullRefreshFinish() {
        // Without a recorded start nothing happens, so the frame's indicator is closed only for a
        // refresh this controller started.
        if (isPullRefreshStarted) {
            this.mPtrFrame.post(new Runnable() {
                @Override
                public void run() {
                    mPtrFrame.refreshComplete();
                    setIsPullRefreshStarted(false);
                }
            });

        }

    }

}
