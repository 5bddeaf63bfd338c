/*
 * Checks WxMiniProgramLauncher first with no WeChat package, where the install check and a launch
 * both fail. It then fakes an installed package with the signature the open SDK expects, plus a
 * content provider. Launches must then succeed and reach the provider, and the report log must
 * hold exactly one line.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import com.ja.adx.qiming.QiMingADXSDK;
import com.ja.adx.qiming.biz.entity.AdInfo;
import com.ja.adx.qiming.config.InitConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WxMiniProgramLauncherTest {

    /** WeChat's side of a launch request. */
    public static class WeChatProvider extends ContentProvider {
        /**
         * Static so the test can read what the provider instance Robolectric creates has received.
         */
        static final List<String> requests = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Records the last path segment and the selection arguments of each query; returning
            // null is enough because the test only counts and inspects the requests.
            requests.add(uri.getLastPathSegment() + " " + Arrays.toString(args));
            return null;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void reportsWeChatMissingAndLaunchesWhenPresent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File server = new File(app.getFilesDir(), "adserver");
        server.mkdirs();
        // Puts a wxAppId into the SDK config file before init, so it is there when init runs.
        Files.write(new File(server, "qiming.json").toPath(), "{\"wxAppId\":\"wx-demo\"}".getBytes());
        QiMingADXSDK.getInstance().init(app, new InitConfig.Builder().appId("app-1").build(), null);
        shadowOf(Looper.getMainLooper()).idle();
        // The ad's URL is expected to show up JSON-escaped in reports.log, with each slash written
        // as backslash-slash.
        AdStore.getInstance().putAd("ad-wx", new AdInfo(new ArrayList<>(List.of("https://t.test/wx")), "wx"));
        WxMiniProgramLauncher launcher = WxMiniProgramLauncher.getInstance();

        assertFalse(launcher.isWxInstalled());
        assertFalse(launcher.launchMiniProgram("gh_demo", "pages/index", null, "ad-wx"));

        // The expected signature is read by reflection from the open SDK's own class, so the fake
        // package carries whatever value that library checks against.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(app.getPackageManager()).installPackage(weChat);
        // Registers the fake provider under the authority the launcher queries, so launch requests
        // land in requests.
        Robolectric.setupContentProvider(WeChatProvider.class, "com.tencent.mm.sdk.comm.provider");

        assertTrue(launcher.isWxInstalled());
        assertTrue(launcher.launchMiniProgram("gh_demo", "pages/index", null, "ad-wx"));
        // A null path is accepted as well; two successful launches make exactly two provider
        // requests but only one report line.
        assertTrue(launcher.launchMiniProgram("gh_demo", null, null, "ad-wx"));
        assertEquals(2, WeChatProvider.requests.size());
        assertTrue(WeChatProvider.requests.get(0), WeChatProvider.requests.get(0).contains("gh_demo"));
        List<String> reports = Files.readAllLines(new File(server, "reports.log").toPath());
        assertEquals(1, reports.size());
        assertTrue(reports.get(0).contains("https:\\/\\/t.test\\/wx"));
    }
}
