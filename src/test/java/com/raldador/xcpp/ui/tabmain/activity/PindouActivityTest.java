/*
 * Tests the pattern editor PindouActivity and provides static helpers that the tab tests reuse.
 * next turns the last start intent into a running activity, and openNew reaches the editor from
 * the launcher. tap turns grid cell coordinates into touch points, save drives the naming dialog,
 * and savePattern chains them into a one-cell saved pattern. The tests check PatternView's
 * row-major index array after painting, undo, redo and flips, and check what a save writes to MMKV
 * and the files dir.
 */
package com.raldador.xcpp.ui.tabmain.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.raldador.xcpp.AppStartTest;
import com.raldador.xcpp.R;
import com.raldador.xcpp.app.AbstractDialogFragment;
import com.raldador.xcpp.bean.PindouBean;
import com.raldador.xcpp.databinding.XcppDiglogPindouChooseColorBinding;
import com.raldador.xcpp.ui.tabmain.PatternView;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PindouActivityTest {

    /** The activity the last tap started, built as the system would. */
    public static <T extends Activity> T next(Class<T> type) {
        // getNextStartedActivity pops the oldest start recorded since it was last read; if nothing
        // was started it is null and the next line throws.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start, resume and visible so the views are laid out; the idle then
        // runs whatever the activity posted while starting.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Launcher, tab 0 view1: the editor on a blank grid. */
    public static PindouActivity openNew() throws Exception {
        // Under Robolectric the click only records the start intent; next builds the editor from
        // it.
        AppStartTest.launch().findViewById(R.id.view1).performClick();
        return next(PindouActivity.class);
    }

    public static void tap(PatternView grid, int x, int y) {
        // Assumes square cells fitted to the tighter side and centred; for a 1080x1200 view and a
        // 29x29 pattern, cell = min(37.24, 41.38) = 37.24.
        float cell = Math.min((float) grid.getWidth() / grid.getPatternWidth(), (float) grid.getHeight() / grid.getPatternHeight());
        // Half the leftover space plus the centre of cell x; in that example px for cell 0 is 0 +
        // 18.62, and py for row 0 is (1200 - 1080) / 2 + 18.62 = 78.62.
        float px = (grid.getWidth() - cell * grid.getPatternWidth()) / 2 + (x + 0.5f) * cell;
        float py = (grid.getHeight() - cell * grid.getPatternHeight()) / 2 + (y + 0.5f) * cell;
        // A down and an up at one point, which the tests expect to paint exactly one cell.
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, px, py, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, px, py, 0));
    }

    /** Taps save, types the name and confirms. */
    public static void save(PindouActivity editor, String name) {
        editor.findViewById(R.id.save).performClick();
        // The save click shows the latest AlertDialog; its shadow's custom view is the EditText
        // that takes the name.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        // The idle lets work queued by the confirm run before callers read storage or the title.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A new pattern with its first cell black, saved under name; its cells. */
    public static int[] savePattern(String name) throws Exception {
        PindouActivity editor = openNew();
        ((RecyclerView) editor.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.color2).performClick();
        PatternView grid = editor.findViewById(R.id.patternView);
        tap(grid, 0, 0);
        save(editor, name);
        // Read after the save, so these are the cells that were stored.
        return grid.getIndexes();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void paintsUndoesRedoesAndFlipsABlankGrid() throws Exception {
        PindouActivity editor = openNew();
        PatternView grid = editor.findViewById(R.id.patternView);
        // A new editor is 29 by 29 with every index 0.
        assertEquals(29, grid.getPatternWidth());
        assertArrayEquals(new int[29 * 29], grid.getIndexes());

        ((RecyclerView) editor.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.color2).performClick();
        assertEquals("A02", text(editor, R.id.colorText));
        assertEquals("黑色", text(editor, R.id.colorMsg));
        tap(grid, 0, 0);
        tap(grid, 1, 0);

        editor.findViewById(R.id.setText).performClick();
        ShadowLooper.idleMainLooper();
        // Keeps the last fragment, which is taken to be the colour dialog the setText click just
        // opened.
        AbstractDialogFragment<?> dialog = null;
        for (Fragment fragment : editor.getSupportFragmentManager().getFragments()) {
            dialog = (AbstractDialogFragment<?>) fragment;
        }
        RecyclerView colors = ((XcppDiglogPindouChooseColorBinding) dialog.getBinding()).recyclerView;
        // Measured and laid out by hand so the list binds its rows; without this, getChildAt(4)
        // has no row to return.
        colors.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        colors.layout(0, 0, 1080, 1920);
        // The fifth swatch is B01, which paints index 4.
        colors.getChildAt(4).findViewById(R.id.bgView).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals("B01", text(editor, R.id.colorText));
        tap(grid, 2, 0);
        AppStartTest.show(editor, "pindou_edit");

        // Row-major expectation: cells 0 and 1 hold index 1 from A02, cell 2 holds index 4 from
        // B01, and every other cell is 0.
        int[] painted = new int[29 * 29];
        painted[0] = 1;
        painted[1] = 1;
        painted[2] = 4;
        assertArrayEquals(painted, grid.getIndexes());
        // last undoes only the most recent tap, clearing cell 2; next restores it.
        editor.findViewById(R.id.last).performClick();
        assertEquals(0, grid.getIndexes()[2]);
        editor.findViewById(R.id.next).performClick();
        assertArrayEquals(painted, grid.getIndexes());

        // Horizontal then vertical flip maps (x, y) to (28 - x, 28 - y): cell (0,0) goes to 840 =
        // 29*29-1, (1,0) goes to 839 and (2,0) goes to 838.
        editor.findViewById(R.id.horizontal).performClick();
        editor.findViewById(R.id.vertical).performClick();
        int[] flipped = new int[29 * 29];
        flipped[29 * 29 - 1] = 1;
        flipped[29 * 29 - 2] = 1;
        flipped[29 * 29 - 3] = 4;
        assertArrayEquals(flipped, grid.getIndexes());

        editor.findViewById(R.id.btBack).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void saveStoresThePatternAndItsThumbnailAndReplacesItOnASecondSave() throws Exception {
        PindouActivity editor = openNew();
        PatternView grid = editor.findViewById(R.id.patternView);
        ((RecyclerView) editor.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.color2).performClick();
        tap(grid, 3, 3);
        save(editor, "tulip");
        // A second save under the same name with one more cell; the checks below expect it to
        // replace the first entry, not add another.
        tap(grid, 4, 4);
        save(editor, "tulip");

        // The saved list is a JSON array of PindouBean under key savePindouInfoJson in the default
        // MMKV.
        PindouBean[] saved = new Gson().fromJson(MMKV.defaultMMKV().decodeString("savePindouInfoJson"), PindouBean[].class);
        assertEquals(1, saved.length);
        assertEquals("tulip", saved[0].getName());
        assertEquals(29, saved[0].getHeight());
        assertArrayEquals(grid.getIndexes(), saved[0].getIndexes());
        assertTrue(saved[0].getTime() > 0);
        // The thumbnail is a file in filesDir named after the pattern.
        assertTrue(new File(editor.getFilesDir(), "tulip").length() > 0);
        assertEquals("tulip", text(editor, R.id.title));
    }
}
