package com.raldador.xcpp.ui.tabmain.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.xcpp.AppStartTest;
import com.raldador.xcpp.R;
import com.raldador.xcpp.databinding.XcppLayoutConfirmBinding;
import com.raldador.xcpp.ui.tabmain.ConfirmDialog;
import com.raldador.xcpp.ui.tabmain.PatternView;
import com.raldador.xcpp.ui.tabmain.activity.PindouActivity;
import com.raldador.xcpp.ui.tabmain.activity.PindouActivityTest;
import com.raldador.xcpp.utils.Util;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class TabBar2FragmentTest {

    private static ConfirmDialog longPress(FragmentActivity app, RecyclerView list) {
        list.getChildAt(0).performLongClick();
        ShadowLooper.idleMainLooper();
        ConfirmDialog dialog = null;
        for (Fragment fragment : app.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ConfirmDialog) {
                dialog = (ConfirmDialog) fragment;
            }
        }
        assertEquals("确定删除？", dialog.getBinding().title.getText().toString());
        return dialog;
    }

    @Test
    public void savedPatternIsListedAndReopensWithItsCells() throws Exception {
        int[] cells = PindouActivityTest.savePattern("rose");
        FragmentActivity app = AppStartTest.launch();
        RecyclerView list = app.findViewById(R.id.recyclerView);
        ImageView thumbnail = list.getChildAt(0).findViewById(R.id.img);
        for (int i = 0; i < 50 && thumbnail.getDrawable() == null; i++) {
            Thread.sleep(100); // Glide decodes the file off the main thread
            ShadowLooper.idleMainLooper();
        }
        AppStartTest.show(app, "tab0_saved");
        assertNotNull(thumbnail.getDrawable());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("rose", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("29*29", ((TextView) list.getChildAt(0).findViewById(R.id.size)).getText().toString());
        String time = ((TextView) list.getChildAt(0).findViewById(R.id.time)).getText().toString();
        assertEquals(Util.getDateFromTimeMillis1(System.currentTimeMillis()).substring(0, 10), time.substring(0, 10));

        list.getChildAt(0).performClick();
        PindouActivity editor = PindouActivityTest.next(PindouActivity.class);
        assertArrayEquals(cells, ((PatternView) editor.findViewById(R.id.patternView)).getIndexes());
    }

    @Test
    public void longPressDeletesOnConfirmAndKeepsOnCancel() throws Exception {
        PindouActivityTest.savePattern("rose");
        FragmentActivity app = AppStartTest.launch();
        RecyclerView list = app.findViewById(R.id.recyclerView);

        longPress(app, list).getBinding().cancel.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getAdapter().getItemCount());

        longPress(app, list).getBinding().confirm.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("[]", MMKV.defaultMMKV().decodeString("savePindouInfoJson"));
    }
}
