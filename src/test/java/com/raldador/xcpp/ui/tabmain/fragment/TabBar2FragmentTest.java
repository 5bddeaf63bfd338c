/*
 * Tests the launcher tab's entry views and the saved-pattern list. The photo tests write a
 * two-colour PNG, hand it back as the picker or camera result, and check that the editor maps each
 * half to its nearest palette index. The permission test denies the request and checks the dialog
 * text and that no second request follows. The list tests save a pattern through
 * PindouActivityTest.savePattern, then check its row, reopening and deletion through
 * ConfirmDialog. Screen qualifiers fix the layout size.
 */
package com.raldador.xcpp.ui.tabmain.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.xcpp.AppStartTest;
import com.raldador.xcpp.R;
import com.raldador.xcpp.databinding.XcppLayoutConfirmBinding;
import com.raldador.xcpp.ui.tabmain.ConfirmDialog;
import com.raldador.xcpp.ui.tabmain.PermissionDialog;
import com.raldador.xcpp.ui.tabmain.TestActivity;
import com.raldador.xcpp.ui.tabmain.PatternView;
import com.raldador.xcpp.ui.tabmain.activity.PindouActivity;
import com.raldador.xcpp.ui.tabmain.activity.PindouActivityTest;
import com.raldador.xcpp.utils.Util;
import com.tencent.mmkv.MMKV;

import com.google.gson.Gson;
import com.raldador.xcpp.bean.PindouBean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class TabBar2FragmentTest {

    /**
     * Finds the last ConfirmDialog among the fragments and checks its title, so every caller also
     * confirms it got the delete prompt; if none opened, dialog stays null and the assert throws.
     */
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

    /** A photo whose left half is near 大红 (B01) and right half near 蓝色 (E01). */
    private static void writeTwoHalves(OutputStream out) throws Exception {
        // 40x20 pixels, split into two 20-pixel halves.
        Bitmap photo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        // drawColor fills only the clip; a new Canvas is needed for the right half because
        // clipRect can only narrow the clip.
        canvas.clipRect(0, 0, 20, 20);
        canvas.drawColor(Color.parseColor("#E0302F"));
        canvas = new Canvas(photo);
        canvas.clipRect(20, 0, 40, 20);
        canvas.drawColor(Color.parseColor("#2080E0"));
        // PNG is lossless, so the two colours reach the app unchanged.
        photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    /** The editor the picked photo opened: each half in its nearest palette colour. */
    private static void assertTwoHalves(String screen) throws Exception {
        PindouActivity editor = PindouActivityTest.next(PindouActivity.class);
        AppStartTest.show(editor, screen);
        PatternView grid = editor.findViewById(R.id.patternView);
        assertEquals(29, grid.getPatternWidth());
        // Width 40 scaled to 29 cells gives 20 * 29 / 40 = 14.5 rows, which the app shows as 15.
        assertEquals(15, grid.getPatternHeight());
        int[] cells = grid.getIndexes();
        for (int i = 0; i < cells.length; i++) {
            // The 20-pixel boundary falls at 14.5 cells, inside column 14, so that column is
            // skipped; columns 0 to 13 must be index 4 (B01) and 15 to 28 index 16 (E01).
            if (i % 29 != 14) {
                assertEquals(i % 29 < 14 ? 4 : 16, cells[i]);
            }
        }
    }

    /**
     * Returns the last PermissionDialog among the fragments, or null if none is shown.
     */
    private static PermissionDialog permissionDialog(FragmentActivity app) {
        PermissionDialog dialog = null;
        for (Fragment fragment : app.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PermissionDialog) {
                dialog = (PermissionDialog) fragment;
            }
        }
        return dialog;
    }

    @Test
    public void albumPickOpensThePhotoInPaletteColours() throws Exception {
        // Granted up front so the click goes straight to the picker with no permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        FragmentActivity app = AppStartTest.launch();
        app.findViewById(R.id.view4).performClick();
        ShadowLooper.idleMainLooper();
        Intent pick = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        File png = new File(app.getExternalCacheDir(), "halves.png");
        writeTwoHalves(new FileOutputStream(png));
        // Delivers the file URI as the pick intent's result, as a gallery app would.
        shadowOf(app).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        ShadowLooper.idleMainLooper();
        assertTwoHalves("pindou_photo");
    }

    @Test
    public void cameraPhotoOpensInPaletteColours() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity app = AppStartTest.launch();
        app.findViewById(R.id.view3).performClick();
        ShadowLooper.idleMainLooper();
        Intent capture = shadowOf(app).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());

        // The camera writes to the EXTRA_OUTPUT URI the app supplied; the result carries no data
        // because the image is already at that URI.
        writeTwoHalves(app.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
        shadowOf(app).receiveResult(capture, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        assertTwoHalves("pindou_camera");
    }

    @Test
    public void refusedPermissionExplainsAndAsksNoMore() throws Exception {
        // No permission is granted here, so the click requests it and shows the explanation
        // dialog.
        FragmentActivity app = AppStartTest.launch();
        app.findViewById(R.id.view4).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest asked = shadowOf(app).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, asked.requestedPermissions[0]);
        assertEquals("以便选择图片生成拼豆图纸", permissionDialog(app).getBinding().content.getText().toString());

        // Delivers a denial by hand, as the system would after the user refuses.
        app.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        assertEquals("需要打开权限才能继续哦~", permissionDialog(app).getBinding().content.getText().toString());
        // assertSame shows no new request was made after the denial; only the dialog text changed.
        assertSame(asked, shadowOf(app).getLastRequestedPermission());
        // The one recorded start is the original permission request; the null after it shows
        // nothing else was launched.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void view2OpensTestActivity() throws Exception {
        AppStartTest.launch().findViewById(R.id.view2).performClick();
        TestActivity test = PindouActivityTest.next(TestActivity.class);
        AppStartTest.show(test, "test_activity");
        ViewGroup content = test.findViewById(android.R.id.content);
        assertEquals("测试", ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void savedPatternIsListedAndReopensWithItsCells() throws Exception {
        // Saves through the editor in an earlier launch; the new launch must read the pattern back
        // from storage.
        int[] cells = PindouActivityTest.savePattern("rose");
        FragmentActivity app = AppStartTest.launch();
        RecyclerView list = app.findViewById(R.id.recyclerView);
        ImageView thumbnail = list.getChildAt(0).findViewById(R.id.img);
        // Polls at most 50 times 100 ms, 5 s in all, so a slow decode fails the assert rather than
        // hanging.
        for (int i = 0; i < 50 && thumbnail.getDrawable() == null; i++) {
            Thread.sleep(100); // Glide decodes the file off the main thread
            ShadowLooper.idleMainLooper();
        }
        AppStartTest.show(app, "tab0_saved");
        assertNotNull(thumbnail.getDrawable());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("rose", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        // The size text is width*height of the 29 by 29 pattern.
        assertEquals("29*29", ((TextView) list.getChildAt(0).findViewById(R.id.size)).getText().toString());
        String time = ((TextView) list.getChildAt(0).findViewById(R.id.time)).getText().toString();
        long saved = new Gson().fromJson(MMKV.defaultMMKV().decodeString("savePindouInfoJson"), PindouBean[].class)[0].getTime();
        // The row's time must be the stored save time formatted by Util.getDateFromTimeMillis.
        assertEquals(Util.getDateFromTimeMillis(saved), time);

        list.getChildAt(0).performClick();
        PindouActivity editor = PindouActivityTest.next(PindouActivity.class);
        // Reopening from the list must give back exactly the saved cells.
        assertArrayEquals(cells, ((PatternView) editor.findViewById(R.id.patternView)).getIndexes());
    }

    @Test
    public void longPressDeletesOnConfirmAndKeepsOnCancel() throws Exception {
        PindouActivityTest.savePattern("rose");
        FragmentActivity app = AppStartTest.launch();
        RecyclerView list = app.findViewById(R.id.recyclerView);

        // Cancel must leave the row and its stored entry; a fresh long press is then needed for
        // the confirm path.
        longPress(app, list).getBinding().cancel.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getAdapter().getItemCount());

        longPress(app, list).getBinding().confirm.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, list.getAdapter().getItemCount());
        // After deleting the only entry, storage holds an empty JSON array, not a missing key.
        assertEquals("[]", MMKV.defaultMMKV().decodeString("savePindouInfoJson"));
    }
}
