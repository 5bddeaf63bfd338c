/*
 * Writes an SDK config with button texts keyed by type and by id. It then checks which text
 * ButtonTextHelper picks, including the default. It also checks a toast's text and the
 * notification-permission dialog's title, message and positive button.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.ja.adx.qiming.QiMingADXSDK;
import com.ja.adx.qiming.config.InitConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.resource.StringIds;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextHelpersTest {

    @Test
    public void helpersShowTheirText() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File server = new File(app.getFilesDir(), "adserver");
        server.mkdirs();
        // UTF-8 is named so the non-ASCII texts are written the same way whatever the platform's
        // default charset is.
        Files.write(new File(server, "qiming.json").toPath(),
                "{\"textByType\":{\"1\":{\"splash\":\"摇一摇领红包\"}},\"textById\":{\"77\":{\"feed\":\"立即下载\"}}}".getBytes("UTF-8"));
        QiMingADXSDK.getInstance().init(app, new InitConfig.Builder().appId("app-1").build(), null);
        shadowOf(Looper.getMainLooper()).idle();

        // Type 1 under splash hits textByType, and type 2 with id 77 under feed hits textById.
        // Type 4 under feed and type 3 under splash match no entry, so they fall back to the
        // passed default resource.
        assertEquals("摇一摇领红包", ButtonTextHelper.getButtonText(app, 1, 0, "splash", StringIds.appDetailText));
        assertEquals("立即下载", ButtonTextHelper.getButtonText(app, 2, 77, "feed", StringIds.appDetailText));
        assertEquals("应用详情", ButtonTextHelper.getButtonText(app, 4, 0, "feed", StringIds.appDetailText));
        assertEquals("应用详情", ButtonTextHelper.getButtonText(app, 3, 0, "splash", StringIds.appDetailText));

        ToastUtil.showToast("下载完成");
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast());

        // A real activity is set up because both the dialog and the permission request go through
        // it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NotificationPermissionDialog.showPermissionDialog(activity);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("开启通知", shadowOf(dialog).getTitle().toString());
        assertEquals("开启通知权限，随时查看下载进度", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The main looper is idled after the click so anything posted by it runs before the
        // permission check.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }
}
