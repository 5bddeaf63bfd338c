/*
 * Checks that once the SDK is initialised, package added and removed broadcasts sent through the
 * application move the matching PackageTask in TaskManager's map between the downloaded and
 * installed states, and leave a task that does not match unchanged.
 */
package com.ja.adx.qiming.biz.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.ja.adx.qiming.QiMingADXSDK;
import com.ja.adx.qiming.config.InitConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import manager.TaskManager;
import task.PackageTask;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PackageInstallReceiverTest {

    @Test
    public void installBroadcastReachesTheMatchingTask() {
        Application app = RuntimeEnvironment.getApplication();
        QiMingADXSDK.getInstance().init(app, new InitConfig.Builder().appId("app-1").build(), null);
        // Idling runs whatever init posted to the main thread before any broadcast is sent.
        shadowOf(Looper.getMainLooper()).idle();
        PackageTask game = new PackageTask("com.example.game", "com.example.game.full", PackageTask.STATUS_DOWNLOADED);
        // The added broadcast names neither of this task's packages, so it must stay DOWNLOADED.
        PackageTask other = new PackageTask("com.example.other", null, PackageTask.STATUS_DOWNLOADED);
        TaskManager.getInstance().getTaskMap().put("https://dl.test/game.apk", game);
        TaskManager.getInstance().getTaskMap().put("https://dl.test/other.apk", other);

        // The package: URI carries the name as its scheme-specific part; here it matches the game
        // task's second name, not its first.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game.full")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PackageTask.STATUS_INSTALLED, game.getStatus());
        assertEquals(PackageTask.STATUS_DOWNLOADED, other.getStatus());

        // Removal names the game task's first package name and takes it back to DOWNLOADED.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.game")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PackageTask.STATUS_DOWNLOADED, game.getStatus());
    }
}
