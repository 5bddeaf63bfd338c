package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.ja.adx.qiming.QiMingADXSDK;
import com.ja.adx.qiming.config.InitConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceFactsTest {

    @Test
    public void deviceFactsAnswerFromTheDevice() {
        Application app = RuntimeEnvironment.getApplication();
        QiMingADXSDK.getInstance().init(app, new InitConfig.Builder().appId("app-1").build(), null);
        shadowOf(Looper.getMainLooper()).idle();

        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", DeviceInfo.getAndroidId(app));
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperator("46001");
        assertEquals(3, DeviceInfo.getMobileOperatorType());

        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 10, 10);
        assertEquals(1000L * ShadowStatFs.BLOCK_SIZE, StorageInfo.getTotalStorageSize());
        assertEquals(TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT), TimeZoneNames.getTimeZoneName());

        assertEquals(8, UuidUtil.getRandomString(8).length());
        assertEquals(32, UuidUtil.getRandomString(40).length());
        assertTrue(UuidUtil.getRandomString(32).matches("[0-9a-f]{32}"));

        SdkIdStore.saveId(app, "qid-42");
        SdkIdStore.saveId(app, "");
        assertEquals("qid-42", SdkIdStore.getId(app));
    }
}
