/*
 * Shows an ad landing page in the base web activity: start puts the URL into the intent, getWebUrl
 * reads it back, and each resume loads it with the loader and callback built here.
 */
package com.ja.adx.qiming.biz.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import webview.WebActivityCallback;
import webview.WebLoader;

/**
 * The SDK's landing page: shows the URL it is started with.
 */
public class AdWebActivity extends BaseWebActivity {

    public static final String EXTRA_URL = "url";

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, AdWebActivity.class).putExtra(EXTRA_URL, url);
        // A context that is not an activity has no task to join, so starting without
        // FLAG_ACTIVITY_NEW_TASK would throw.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected WebLoader createWebLoader() {
        return new WebLoader(loadingView, titleView);
    }

    @Override
    protected WebActivityCallback createWebCallback() {
        return new WebActivityCallback(this, fullScreenContainer, progressBar);
    }

    @Override
    public String getWebUrl() {
        return getIntent().getStringExtra(EXTRA_URL);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first.
        loadWebUrl();
    }

    /** A download (an app's APK) goes to the browser or download app. */
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        try {
            // With no app to open the URL, the thrown exception is caught, so the page stays open.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
