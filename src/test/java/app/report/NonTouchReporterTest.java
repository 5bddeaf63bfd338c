/*
 * Checks that static report calls feed a NonTouchReporter created beforehand, with shake values
 * kept in hundredths and sway values as whole numbers, and that release stops later reports from
 * reaching it.
 */
package app.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NonTouchReporterTest {

    @Test
    public void shakeSwayAndSlideReportsReachTheReporterUntilReleased() {
        NonTouchReporter reporter = new NonTouchReporter();
        // Shake axes are stored as hundredths with the fraction dropped, so 1.237 gives 123 rather
        // than 124.
        NonTouchReporter.reportShake(1.237f, -0.5f, 9.81f);
        // Sway axes lose their fraction, so 2.9 gives 2, and a start 1500 ms in the past makes the
        // duration at least 1500.
        NonTouchReporter.reportSway(2.9f, 3f, -4f, System.currentTimeMillis() - 1500);
        NonTouchReporter.reportSlide(240);

        assertEquals(123, reporter.getShakeX());
        assertEquals(-50, reporter.getShakeY());
        assertEquals(981, reporter.getShakeZ());
        assertEquals(2, reporter.getSwayX());
        assertEquals(3, reporter.getSwayY());
        assertEquals(-4, reporter.getSwayZ());
        assertTrue(reporter.getSwayDuration() >= 1500);
        assertEquals(240, reporter.getSlideValue());
        assertTrue(reporter.getSlideTimestamp() > 0);

        // After release the slide of 10 no longer reaches this instance.
        reporter.release();
        NonTouchReporter.reportSlide(10);
        assertEquals(240, reporter.getSlideValue());
    }
}
