// Stand-in for PictureSelector's selection model: the options of one pick, then the pick itself.
package com.luck.picture.lib.basic;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;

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

    public PictureSelectionModel setImageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel setSelectorUIStyle(PictureSelectorStyle style) {
        this.style = style;
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
    }
}
