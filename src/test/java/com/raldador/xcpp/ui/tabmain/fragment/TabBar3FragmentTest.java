/*
 * Switches to the second tab and checks that its list has one row per entry in the bundled asset
 * pindou.json. It waits for a row's image to load, then opens row 1. The editor must load that
 * entry's width and indexes.
 */
package com.raldador.xcpp.ui.tabmain.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.raldador.xcpp.AppStartTest;
import com.raldador.xcpp.R;
import com.raldador.xcpp.bean.PindouBean;
import com.raldador.xcpp.ui.tabmain.PatternView;
import com.raldador.xcpp.ui.tabmain.activity.PindouActivity;
import com.raldador.xcpp.ui.tabmain.activity.PindouActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStreamReader;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TabBar3FragmentTest {

    @Test
    public void listsTheRecommendedPatternsAndOpensOne() throws Exception {
        FragmentActivity app = AppStartTest.launch();
        // Expected data comes from the same asset the list is built from, so the test follows the
        // asset's contents.
        PindouBean[] bundled = new Gson().fromJson(new InputStreamReader(app.getAssets().open("pindou.json")), PindouBean[].class);
        app.findViewById(R.id.bottomLayout2).performClick();
        ShadowLooper.idleMainLooper();
        // Searches inside the fragment tagged "1", since the first tab's list uses the same
        // recyclerView id and may also be attached.
        RecyclerView list = app.getSupportFragmentManager().findFragmentByTag("1").getView().findViewById(R.id.recyclerView);
        assertEquals(bundled.length, list.getAdapter().getItemCount());
        ImageView placeholder = list.getChildAt(1).findViewById(R.id.img);
        // Polls at most 50 times 100 ms; if the image never arrives, the assert below fails
        // instead of the loop hanging.
        for (int i = 0; i < 50 && placeholder.getDrawable() == null; i++) {
            Thread.sleep(100); // Glide decodes the drawable off the main thread
            ShadowLooper.idleMainLooper();
        }
        AppStartTest.show(app, "tab1_recommended");
        assertNotNull(placeholder.getDrawable());

        list.getChildAt(1).performClick();
        // Row 1 pairs with bundled[1], so the editor must open the entry at the clicked position.
        PindouActivity editor = PindouActivityTest.next(PindouActivity.class);
        PatternView grid = editor.findViewById(R.id.patternView);
        assertEquals(bundled[1].getWidth(), grid.getPatternWidth());
        assertArrayEquals(bundled[1].getIndexes(), grid.getIndexes());
    }
}
