/*
 * Drives AdWebActivity through Robolectric. It loads its EXTRA_URL on setup, and a pause and
 * resume do not reload it. Back presses walk the WebView history before finishing the activity.
 */
package com.ja.adx.qiming.biz.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdWebActivityTest {

    @Test
    public void loadsItsUrlOnceThenBackWalksHistoryAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdWebActivity.class)
                .putExtra(AdWebActivity.EXTRA_URL, "https://landing.test/a");
        ActivityController<AdWebActivity> controller = Robolectric.buildActivity(AdWebActivity.class, intent).setup();
        AdWebActivity activity = controller.get();
        // The shadow records the last loaded URL, and the history that canGoBack depends on is
        // built by hand with pushed entries below.
        ShadowWebView webView = shadowOf(activity.webView);
        assertEquals("https://landing.test/a", webView.getLastLoadedUrl());
        webView.pushEntryToHistory("https://landing.test/a");
        activity.webView.loadUrl("https://landing.test/b");
        webView.pushEntryToHistory("https://landing.test/b");
        // b stays the last loaded URL, which shows that resuming did not load the intent's URL
        // again.
        controller.pause().resume();
        assertEquals("https://landing.test/b", webView.getLastLoadedUrl());

        // With two history entries, back goes back one page instead of closing the activity.
        activity.onBackPressed();
        assertEquals(1, webView.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // After that single goBack only one entry is left, so the next back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
