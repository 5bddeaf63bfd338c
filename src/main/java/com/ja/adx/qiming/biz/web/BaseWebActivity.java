/*
 * Base activity that hosts a WebView inside a detail layout. onCreate sets the layout, then
 * initView finds the views and creates the WebView, then the back button is wired, then initData
 * builds the subclass's callback and loader and hands them to WebViewHelper. Subclasses supply the
 * loader, the callback and the URL, and loadWebUrl loads that URL at most once per initData call.
 * Back presses and activity results reach the callback first. onDestroy tears down the full-screen
 * container, the WebView, the loader and the callback in that order.
 */
package com.ja.adx.qiming.biz.web;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.resource.DetailIds;

import app.device.ToastUtil;

import listener.ClickHandler;

import webview.WebActivityCallback;
import webview.WebLoader;
import webview.WebViewHelper;

/**
 * This is the base activity class for the web view.
 *
 */
public abstract class BaseWebActivity extends FragmentActivity implements DownloadListener {

    protected WebView webView;
    /**
     * Set by initData and cleared by the first loadWebUrl call that finds a WebView.
     */
    private boolean shouldLoadUrl;

    protected WebLoader webLoader;
    protected WebActivityCallback webCallback;

    protected LinearLayout toolbarLayout;
    protected FrameLayout contentContainer;

    protected RelativeLayout backButton;
    protected RelativeLayout actionLayout;
    protected TextView titleView;
    protected ProgressBar progressBar;

    /**The video full screen container*/
    protected FrameLayout fullScreenContainer;
    protected View loadingView;
    private TextView subtitleView;

    /**
     * Creates the WebLoader passed to the web view setup.
     */
    protected abstract WebLoader createWebLoader();

    /**
     * Creates the callback that handles activity results, back presses and release.
     */
    protected abstract WebActivityCallback createWebCallback();

    /**get the url which for loading.
     */
    public abstract String getWebUrl();

    /**load the url once. can override the method.*/
    protected void loadWebUrl() {
        if (!shouldLoadUrl) {
            return;
        }

        // With no WebView the flag stays set, so a later call can still load the URL.
        if (webView != null) {
            // The flag is cleared before loading, so later calls do nothing even if loadUrl
            // throws.
            shouldLoadUrl = false;
            try {
                webView.loadUrl(getWebUrl());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public void initData() {
        shouldLoadUrl = true;
        // Both objects are created before WebViewHelper.init, which receives them together with
        // the WebView and this activity.
        webCallback = createWebCallback();
        webLoader = createWebLoader();
        WebViewHelper.init(webView, webLoader, webCallback, this);
    }

    public void initView() {

        toolbarLayout = findViewById(DetailIds.parentContainer);
        contentContainer = findViewById(DetailIds.contentContainer);
        loadingView = findViewById(DetailIds.jsonLoading);

        ViewGroup parentView = findViewById(DetailIds.webViewLayout);
        fullScreenContainer = findViewById(DetailIds.videoFullView);

        try{
            // The WebView is built on the application context and sized to fill webViewLayout. If
            // construction throws, webView stays null.
            webView = new WebView(getApplicationContext());
            parentView.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }catch (Exception e){
            e.printStackTrace();
        }

        // When no WebView could be created, the activity shows a toast and finishes, and the
        // title, back, progress and tips views are not looked up.
        if (webView == null) {
            ToastUtil.showToast("设备暂不支持WebView");
            finish();
            return;
        }
        titleView = findViewById(DetailIds.titleId);
        backButton = findViewById(DetailIds.backLayoutId);
        actionLayout = findViewById(DetailIds.titleLayout);
        progressBar = findViewById(DetailIds.progressId);

        subtitleView = findViewById(DetailIds.tipsTv);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The callback sees the result before the framework's default handling.
        if (webCallback != null) {
            webCallback.handleActivityResult(requestCode, resultCode, intent);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {

        // A callback returning true consumes the press. Otherwise the WebView steps back through
        // its history, and only with no history left does the activity handle back normally.
        if (webCallback != null && webCallback.handleBackPressed()) {
            return;
        }

        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void setupBackButton(){
        ClickHandler clickHandler = new ClickHandler() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        };

        if(backButton != null){
            backButton.setOnClickListener(clickHandler);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById call looks inside it.
        setContentView(DetailIds.detailLayout);
        initView();
        setupBackButton();
        initData();
    }

    @Override
    protected void onDestroy() {

        // Full-screen video views are removed before the WebView is destroyed.
        if (fullScreenContainer != null) {
            fullScreenContainer.removeAllViews();
        }

        // release web view
        WebViewHelper.destroy(webView);
        // Fields are nulled after release, so the null checks in onBackPressed and
        // onActivityResult skip them afterwards.
        webView = null;

        if (webLoader != null) {
            webLoader.release();
            webLoader = null;
        }

        if (webCallback != null) {

            webCallback.release();
            webCallback = null;
        }
        super.onDestroy();
    }

    /**
     * Both arguments are string resource IDs passed to TextView.setText(int). Of the methods
     * shown, only this one makes the subtitle view visible.
     */
    protected void showTitleAndSubtitle(int title, int subtitle) {
        if (titleView != null) {
            titleView.setText(title);
        }

        if (subtitleView != null) {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(subtitle);
        }
    }
}
