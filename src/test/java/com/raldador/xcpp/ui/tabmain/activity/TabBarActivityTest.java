/*
 * Captures the default uncaught-exception handler that the app installs at launch, then feeds it
 * two main-thread crashes. The first must restart TabBarActivity in a fresh task and kill the
 * process. The second, coming right after, must start nothing.
 */
package com.raldador.xcpp.ui.tabmain.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import com.raldador.xcpp.AppStartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TabBarActivityTest {

    @Test
    public void aCrashOnTheMainThreadRestartsTheAppButNotTwiceWithinTheMinimumTime() throws Exception {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(null); // the JVM's handler is shared with other tests
        AppStartTest.launch();
        // Read straight after launch, so it is the app's handler; the previous handler is restored
        // before any assert can fail.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(before);
        // what the runtime does with an exception nothing on the main thread catches
        handler.uncaughtException(Looper.getMainLooper().getThread(), new IllegalStateException("crash"));
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TabBarActivity.class.getName(), restart.getComponent().getClassName());
        // NEW_TASK with CLEAR_TASK makes the restart replace the whole task rather than stack on
        // it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // Clearing the kill record resets process state before the second crash, whose only check
        // is that no activity starts.
        ShadowProcess.clearKilledProcesses();
        handler.uncaughtException(Looper.getMainLooper().getThread(), new IllegalStateException("crash again"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
