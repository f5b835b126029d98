/*
 * Builds a horizontal row of three equal-width buttons bound to one HybridWebView. The back and
 * forward buttons are enabled from the web view's history by resetState, which also runs once at
 * construction. Clicks dispatch by comparing the clicked view with the stored buttons.
 */
package com.company.sdk.webview.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.company.sdk.webview.HybridWebView;

/**
 * Back, forward and refresh buttons for a HybridWebView.
 */
public class WebNaviBar extends AbstractNaviBar implements View.OnClickListener {

    private final HybridWebView webView;
    private final Button backButton;
    private final Button forwardButton;
    private final Button refreshButton;

    public WebNaviBar(Context context, HybridWebView webView) {
        super(context);
        this.webView = webView;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        backButton = addButton(context, "后退");
        forwardButton = addButton(context, "前进");
        refreshButton = addButton(context, "刷新");
        // Must come after the three buttons are created, because resetState dereferences them.
        resetState();
    }

    private Button addButton(Context context, String text) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(this);
        // Zero width with weight 1 for each button splits the row into equal thirds.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        addView(button, params);
        return button;
    }

    @Override
    public void resetState() {
        backButton.setEnabled(webView.canGoBack());
        forwardButton.setEnabled(webView.canGoForward());
    }

    @Override
    public void onClick(View v) {
        // Checks history again before navigating, because the enabled state is only as fresh as
        // the last resetState.
        if (v == backButton) {
            if (webView.canGoBack()) webView.goBack();
        } else if (v == forwardButton) {
            if (webView.canGoForward()) webView.goForward();
        } else if (v == refreshButton) {
            webView.reload();
        }
    }
}
