/*
 * Static setup and teardown for landing-page WebViews. init turns on JavaScript, DOM storage and
 * wide-viewport overview layout and attaches the client, chrome client and download listener.
 * destroy stops loading, detaches the view and frees it.
 */
package webview;

import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

public abstract class WebViewHelper {

    /** Settings of a landing page, and its loader, browser callback and download handler. */
    public static void init(WebView webView, WebLoader webLoader, WebActivityCallback callback, DownloadListener downloadListener) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(webLoader);
        webView.setWebChromeClient(callback);
        webView.setDownloadListener(downloadListener);
    }

    /** Stops and frees a web view; null is ignored. */
    public static void destroy(WebView webView) {
        if (webView == null) {
            return;
        }
        webView.stopLoading();
        // The view is taken out of its parent before destroy, because WebView.destroy is meant for
        // a view no longer attached to a window.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.setWebChromeClient(null);
        webView.destroy();
    }
}
