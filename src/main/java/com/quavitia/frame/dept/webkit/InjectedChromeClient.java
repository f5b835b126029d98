/*
 * Extends WebChromeClient to push a script from the app's assets into each loaded page and to pass
 * JavaScript prompt() calls to a JSBridge. The constructor reads assets/bridge.js once into
 * mJSBridgeString. onProgressChanged runs that string through a javascript: URL the first time
 * progress passes 25 and clears its flag when progress falls back to 25 or below, so each new load
 * is injected again. onJsPrompt hands every prompt message to the bridge, and an optional progress
 * bar mirrors load progress.
 */
package com.quavitia.frame.dept.webkit;

import android.content.Context;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.quavitia.frame.dept.widget.CustomWebProgressBar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 注入JS的ChromeClient
 */

public class InjectedChromeClient extends WebChromeClient {
    private CustomWebProgressBar progressBar;
    private Context context;
    private JSBridge bridge;
    private boolean isInjectedJS = false;//判断Bridge是否已经注入到页面

    private String mJSBridgeString = "";

    /**
     * context must be assigned before readJSBridge runs, because reading the asset goes through
     * context.getAssets().
     */
    public InjectedChromeClient(Context context,JSBridge jsBridge) {
        this.context = context;
        readJSBridge();//以后js路径改变则需要修改这里
        bridge = jsBridge;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // A new load starts again at low progress, which re-arms injection; for example 10 resets
        // the flag, 30 injects, and 60 skips.
        if(newProgress<=25){
            isInjectedJS = false;
        }
        // The empty-string check skips injection entirely when reading the asset failed or the
        // file held only comments.
        if (newProgress > 25 && !isInjectedJS && !mJSBridgeString.trim().equals("")) {
            view.loadUrl("javascript:" + mJSBridgeString);// 在这里执行你想调用的js函数就ok了
            isInjectedJS = true;
        }
        progressBarChanged(newProgress);
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (consoleMessage != null && !"".equals(consoleMessage.message())) {
            Log.println(Log.ASSERT, "onConsoleMessage", consoleMessage.message());
        }
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // The prompt is confirmed before the bridge runs so the page's prompt() call returns at
        // once; returning true marks it handled so no dialog appears.
        result.confirm();
        bridge.execute(view, message);
        return true;
    }

    /**
     * 读取js文件
     */
    public void readJSBridge() {
        InputStream inputStream = null;
        InputStreamReader streamReader = null;
        BufferedReader bufferedReader = null;
        try {
            inputStream = context.getAssets().open("bridge.js");
            streamReader = new InputStreamReader(inputStream, "utf-8");
            bufferedReader = new BufferedReader(streamReader);

            String line;
            StringBuilder builder = new StringBuilder();
            while ((line = bufferedReader.readLine()) != null) {
                //注释一定要在一行的首位，如果存在一行有俩个注释则会导致后面的代码直接被注掉
                if(!line.trim().startsWith("//"))
                builder.append(line.trim());
            }
            mJSBridgeString = builder.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
                if (streamReader != null) {
                    streamReader.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void setProgressBar(CustomWebProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * The bar is optional; until setProgressBar supplies one, progress updates are dropped.
     */
    private void progressBarChanged(int newProgress) {
        if (progressBar != null) {
            progressBar.setProgress(newProgress);
        }
    }

}
