/*
 * After SDK initialization, wraps an ad view through AdProxy and checks where the wrapper sits in
 * the layout and which per-view flags it reports.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.ja.adx.qiming.QiMingADXSDK;
import com.ja.adx.qiming.ad.base.BaseAdTouchView;
import com.ja.adx.qiming.biz.entity.AdDisplayInfo;
import com.ja.adx.qiming.config.InitConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdProxyTest {

    @Test
    public void wrapsAnAdViewThroughThePlugin() {
        Application app = RuntimeEnvironment.getApplication();
        QiMingADXSDK.getInstance().init(app, new InitConfig.Builder().appId("app-1").build(), null);
        // Idling the main looper runs anything the SDK's init posted there, so later calls see a
        // finished initialization.
        shadowOf(Looper.getMainLooper()).idle();
        AdProxy.getInstance().initAd(new AdDisplayInfo("ad-1", "t", "d", 640, 100, null, null, 1, null, 1));

        FrameLayout container = new FrameLayout(app);
        View adView = new View(app);
        container.addView(adView);
        // The returned BaseAdTouchView is expected to take the ad view's slot in its parent and
        // hold the ad view as its first child; the cast fails the test if another type comes back.
        BaseAdTouchView touchView = (BaseAdTouchView) AdProxy.getInstance()
                .registerAdListener("trace-1", "ad-1", "banner", adView, false, "banner");
        assertSame(touchView, container.getChildAt(0));
        assertSame(adView, touchView.getChildAt(0));
        // A freshly registered view reports refresh state 1 with click optimization on, and
        // resetClickOptimize turns that flag off.
        assertEquals(1, AdProxy.getInstance().getRefreshState(touchView));
        assertTrue(AdProxy.getInstance().isClickOptimized(touchView));
        AdProxy.getInstance().resetClickOptimize(touchView);
        assertFalse(AdProxy.getInstance().isClickOptimized(touchView));
    }
}
