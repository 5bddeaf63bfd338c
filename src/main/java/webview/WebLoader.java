package webview;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

/**
 * Page loading of the landing page: web links load in place, any other scheme (a deep link) goes
 * to the app that handles it; the loading view hides and the title follows the page.
 */
public class WebLoader extends WebViewClient {

    private View loadingView;
    private TextView titleView;

    public WebLoader(View loadingView, TextView titleView) {
        this.loadingView = loadingView;
        this.titleView = titleView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            return false;
        }
        try {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            // no app for this link: stay on the page
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (titleView != null && view.getTitle() != null) {
            titleView.setText(view.getTitle());
        }
    }

    public void release() {
        loadingView = null;
        titleView = null;
    }
}
