// Stand-in for PictureSelector's selection model: the options of one pick, then the pick itself.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class PictureSelectionModel {
    private final FragmentActivity activity;
    private final boolean camera;
    private ImageEngine imageEngine;
    private int maxSelectNum = 1;
    private PictureSelectorStyle style;

    PictureSelectionModel(FragmentActivity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    /**
     * Kept but never read in this stub, which shows no thumbnails; the real library loads its
     * picker's images through this engine.
     */
    public PictureSelectionModel setImageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * Kept but never read: the pick runs in Android's own picker or camera, not the real library's
     * in-app screens that this style colours.
     */
    public PictureSelectionModel setSelectorUIStyle(PictureSelectorStyle style) {
        this.style = style;
        return this;
    }

    /**
     * Opens the system picker (images, up to maxSelectNum) or the camera (into a file of the app's),
     * and hands back each picked image as a file of the app's with its real path; back out: onCancel.
     */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        File dir = new File(activity.getCacheDir(), "picture_selector");
        dir.mkdirs();
        File photo = new File(dir, System.currentTimeMillis() + ".jpg");
        Intent intent;
        if (camera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".pictureProvider", photo))
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        }
        AtomicReference<ActivityResultLauncher<Intent>> launcher = new AtomicReference<>();
        launcher.set(activity.getActivityResultRegistry().register("picture_selector_" + photo.getName(),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher.get().unregister();
                    ArrayList<LocalMedia> media = new ArrayList<>();
                    if (result.getResultCode() == Activity.RESULT_OK && camera && photo.length() > 0) {
                        media.add(new LocalMedia(photo.getAbsolutePath()));
                    } else if (result.getResultCode() == Activity.RESULT_OK && !camera && result.getData() != null) {
                        List<Uri> uris = new ArrayList<>();
                        ClipData clip = result.getData().getClipData();
                        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                            uris.add(clip.getItemAt(i).getUri());
                        }
                        if (clip == null && result.getData().getData() != null) {
                            uris.add(result.getData().getData());
                        }
                        // The system picker takes no limit, so extra picks are dropped here after
                        // the fact; the real library stops the user at maxSelectNum in its own
                        // screen.
                        for (int i = 0; i < uris.size() && i < maxSelectNum; i++) {
                            File copy = new File(dir, "pick_" + photo.getName().replace(".jpg", "_" + i));
                            if (copy(uris.get(i), copy)) {
                                media.add(new LocalMedia(copy.getAbsolutePath()));
                            }
                        }
                    }
                    if (media.isEmpty()) {
                        listener.onCancel();
                    } else {
                        listener.onResult(media);
                    }
                }));
        launcher.get().launch(intent);
    }

    /** A content (or file) uri's bytes into a file of the app's, whose path any reader can open. */
    private boolean copy(Uri uri, File to) {
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException | SecurityException e) {
            return false;
        }
    }
}
