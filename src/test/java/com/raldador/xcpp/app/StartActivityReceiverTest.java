/*
 * Launches the app, opens the tab behind bottomLayout3 and clicks four settings entries in turn.
 * Each click must start a SettingPageActivity whose title matches that entry. For the version
 * entry, the test also screenshots the page and checks its content text.
 */
package com.raldador.xcpp.app;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.raldador.xcpp.AppStartTest;
import com.raldador.xcpp.R;
import com.raldador.xcpp.ui.tabmain.activity.PindouActivityTest;
import com.raldador.xcpp.ui.tabmain.activity.SettingPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartActivityReceiverTest {

    @Test
    public void eachSettingsItemOpensItsPage() throws Exception {
        FragmentActivity app = AppStartTest.launch();
        app.findViewById(R.id.bottomLayout3).performClick();
        ShadowLooper.idleMainLooper();
        // items and titles are parallel arrays: index i of one pairs with index i of the other, so
        // reordering one without the other breaks the title check.
        int[] items = {R.id.userPolicyClickCommand, R.id.privacyPolicyClickCommand, R.id.versionNameClickCommand, R.id.feedBackClickCommand};
        String[] titles = {"用户协议", "隐私政策", "版本号", "意见反馈"};
        for (int i = 0; i < items.length; i++) {
            app.findViewById(items[i]).performClick();
            ShadowLooper.idleMainLooper();
            // next asserts that the started intent targets SettingPageActivity and builds the page
            // from that same intent, so the page reads the extras the click put on it.
            SettingPageActivity page = PindouActivityTest.next(SettingPageActivity.class);
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.title)).getText().toString());
            // Index 2 is versionNameClickCommand, the only entry whose page content is also
            // checked.
            if (i == 2) {
                AppStartTest.show(page, "setting_version");
                assertEquals("当前版本：1.0", ((TextView) page.findViewById(R.id.content)).getText().toString());
            }
        }
    }
}
