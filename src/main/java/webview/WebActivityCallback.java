/*
 * Handles the WebChromeClient side of a landing page. Progress shows or hides a bar, and an HTML5
 * full-screen view stays in the supplied container until the page or back dismisses it. File
 * inputs start the system chooser and wait for the host to forward its result. The host must pass
 * results to handleActivityResult, route back through handleBackPressed and call release at the
 * end.
 */
package webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Browser side of the landing page: load progress, full-screen video in its container (back leaves
 * it) and the file chooser through the activity's result.
 */
public class WebActivityCallback extends WebChromeClient {

    private static final int FILE_CHOOSER_REQUEST = 0x7101;

    private Activity activity;
    private FrameLayout fullScreenContainer;
    private ProgressBar progressBar;
    private View customView;
    private CustomViewCallback customViewCallback;
    private ValueCallback<Uri[]> filePathCallback;

    public WebActivityCallback(Activity activity, FrameLayout fullScreenContainer, ProgressBar progressBar) {
        this.activity = activity;
        this.fullScreenContainer = fullScreenContainer;
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (progressBar != null) {
            progressBar.setProgress(newProgress);
            // The bar hides at 100 and shows again for any lower value.
            progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Without a container the full-screen view is refused at once by reporting it hidden, so
        // the page is not left waiting.
        if (fullScreenContainer == null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;
        fullScreenContainer.addView(view);
        fullScreenContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideCustomView() {
        if (customView == null) {
            return;
        }
        fullScreenContainer.removeView(customView);
        fullScreenContainer.setVisibility(View.GONE);
        customView = null;
        customViewCallback.onCustomViewHidden();
        customViewCallback = null;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
        if (activity == null) {
            return false;
        }
        // Only one chooser request is kept; an older pending one is answered with null first so
        // its page is not left waiting.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = callback;
        try {
            activity.startActivityForResult(params.createIntent(), FILE_CHOOSER_REQUEST);
            return true;
        } catch (Exception e) {
            // If no activity can take the chooser intent, the callback is dropped and false tells
            // WebView this client did not handle the request.
            filePathCallback = null;
            return false;
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent intent) {
        // The request code filters out the activity's other results; parseResult yields null for a
        // cancelled or failed result.
        if (requestCode == FILE_CHOOSER_REQUEST && filePathCallback != null) {
            filePathCallback.onReceiveValue(FileChooserParams.parseResult(resultCode, intent));
            filePathCallback = null;
        }
    }

    /** True when back only left the full-screen video. */
    public boolean handleBackPressed() {
        if (customView != null) {
            onHideCustomView();
            return true;
        }
        return false;
    }

    public void release() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
        // After release, progress updates, file-chooser requests and new full-screen views are all
        // turned away by their null checks.
        activity = null;
        fullScreenContainer = null;
        progressBar = null;
    }
}
