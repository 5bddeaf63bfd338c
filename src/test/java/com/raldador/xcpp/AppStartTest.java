/*
 * Checks which tab fragment is on screen when the app starts and how the bottom bar restyles as
 * tabs change. launch resolves the launcher activity through the package manager, builds it with
 * that intent and idles the main looper. show lays the window out at 1080 by 1920, prints its
 * visible texts and saves a PNG, and shownTab finds the one visible fragment. Native graphics mode
 * makes drawing into the bitmap produce real pixels.
 */
package com.raldador.xcpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.raldador.xcpp.ui.tabmain.fragment.TabBar2Fragment;
import com.raldador.xcpp.ui.tabmain.fragment.TabBar3Fragment;
import com.raldador.xcpp.ui.tabmain.fragment.TabBar4Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The app as a user starts it: from the manifest's launcher activity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    /** Starts the launcher activity the way the system does; the README's start command runs {@link #start}. */
    public static FragmentActivity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // An app with no launcher activity makes get(0) throw; with several, the first one
        // resolved is used.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        String name = found.get(0).activityInfo.name;
        main.setClassName(RuntimeEnvironment.getApplication(), name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(type, main).setup().get();
        // setup runs create, start and resume, and idling then lets work they posted, such as
        // pending fragment commits, finish.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Prints the texts on screen and writes target/screens/NAME.png. */
    public static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The window is measured and laid out at exactly 1080 by 1920, so the text walk and the
        // drawing see sized views.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("[" + name + "] " + activity.getClass().getSimpleName() + ": " + texts);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        // PNG is lossless, so the quality of 100 has no effect, and the path is relative to the
        // working directory.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[" + name + "] screenshot: " + file.getAbsolutePath());
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A view that is invisible or gone is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Texts are joined with a bar separator in depth-first order, and empty TextViews add
            // nothing.
            texts.append(texts.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static Fragment shownTab(FragmentActivity activity) {
        Fragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                // A second visible fragment fails the test with this message, and no visible
                // fragment at all returns null.
                assertEquals("one tab at a time", null, shown);
                shown = fragment;
            }
        }
        return shown;
    }

    @Test
    public void start() throws Exception {
        FragmentActivity activity = launch();
        show(activity, "start");
        assertTrue(shownTab(activity) instanceof TabBar2Fragment);
    }

    @Test
    public void bottomBarSwitchesTabs() throws Exception {
        FragmentActivity activity = launch();
        TextView text1 = activity.findViewById(R.id.text1);
        TextView text2 = activity.findViewById(R.id.text2);
        View mineBg = activity.findViewById(R.id.mineBg);

        activity.findViewById(R.id.bottomLayout2).performClick();
        // Fragment transactions commit on the main looper, so it is idled before the shown tab is
        // checked.
        ShadowLooper.idleMainLooper();
        assertTrue(shownTab(activity) instanceof TabBar3Fragment);
        // The selected label turns opaque black and the first label opaque light grey.
        assertEquals(0xFF000000, text2.getCurrentTextColor());
        assertEquals(0xFFCCCCCC, text1.getCurrentTextColor());

        activity.findViewById(R.id.bottomLayout3).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shownTab(activity) instanceof TabBar4Fragment);
        // mineBg is visible on the TabBar4Fragment tab and gone again once the first layout brings
        // back TabBar2Fragment.
        assertEquals(View.VISIBLE, mineBg.getVisibility());

        activity.findViewById(R.id.bottomLayout1).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shownTab(activity) instanceof TabBar2Fragment);
        assertEquals(View.GONE, mineBg.getVisibility());
    }
}
