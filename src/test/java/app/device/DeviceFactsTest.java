/*
 * Sets device values through Android settings and Robolectric shadows, then checks that the
 * DeviceInfo, StorageInfo, TimeZoneNames, UuidUtil and SdkIdStore helpers return them.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Build;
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
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.util.ReflectionHelpers;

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
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        // The operator code set here is expected to map to type 3.
        telephony.setNetworkOperator("46001");
        assertEquals(3, DeviceInfo.getMobileOperatorType());
        telephony.setSubscriberId("460011234567890");
        // With the permission granted and API 25 in place, getImsi is expected to answer with the
        // network operator code, not with the subscriber id set just above.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1); // a device on API 25
        try {
            assertEquals("46001", DeviceInfo.getImsi(app));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }

        // Registers 1000 total blocks, so the expected size is 1000 times the shadow's block size.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 10, 10);
        assertEquals(1000L * ShadowStatFs.BLOCK_SIZE, StorageInfo.getTotalStorageSize());
        assertEquals(TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT), TimeZoneNames.getTimeZoneName());

        // A length of 8 comes back as asked, 40 is capped at 32, and a 32-character result is all
        // lowercase hex.
        assertEquals(8, UuidUtil.getRandomString(8).length());
        assertEquals(32, UuidUtil.getRandomString(40).length());
        assertTrue(UuidUtil.getRandomString(32).matches("[0-9a-f]{32}"));

        SdkIdStore.saveId(app, "qid-42");
        // Saving an empty id must leave the earlier one in place.
        SdkIdStore.saveId(app, "");
        assertEquals("qid-42", SdkIdStore.getId(app));
    }
}
