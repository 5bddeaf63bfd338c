/*
 * Bead-pattern editor screen built around a PatternView. initData picks the starting grid in this
 * order: a photo at imgUrl that decodes, then an indexes extra, then a blank square grid. The
 * strip and the picker dialog both go through clickColor, which sets the index the grid paints
 * with and updates the swatch and labels. initViewObservable connects the buttons to the grid's
 * undo, redo and flips. save writes a thumbnail PNG and inserts or replaces the pattern, keyed by
 * uuid, in the JSON list stored in MMKV.
 */
package com.raldador.xcpp.ui.tabmain.activity;

import android.app.AlertDialog;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldador.xcpp.BR;
import com.raldador.xcpp.EmptyViewModel;
import com.raldador.xcpp.R;
import com.raldador.xcpp.app.AbstractDialogFragment;
import com.raldador.xcpp.app.AppViewModelFactory;
import com.raldador.xcpp.app.BaseDialogFragmentKt;
import com.raldador.xcpp.bean.PindouBean;
import com.raldador.xcpp.databinding.XcppActivityPindouBinding;
import com.raldador.xcpp.databinding.XcppDiglogPindouChooseColorBinding;
import com.raldador.xcpp.ui.tabmain.core.BeadColor;
import com.raldador.xcpp.ui.tabmain.core.BeadPalette;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

import kotlin.Unit;
import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * The bead-pattern editor: a blank grid when started with no extras, the photo at imgUrl in the
 * palette's colours, or the pattern passed in the extras uuid, name, isPreview, width, height and
 * indexes (saved and recommended lists).
 */
public class PindouActivity extends BaseActivity<XcppActivityPindouBinding, EmptyViewModel> implements ClickColorListener {

    /** Cells a side of a new blank grid. */
    private static final int GRID_SIZE = 29;

    /**
     * This is null for a new pattern until its first save, then reused so that later saves replace
     * the same entry.
     */
    private String uuid;
    private String name;
    private boolean isPreview;
    /**
     * The palette index last picked, kept so the picker dialog can show it and the grid can paint
     * with it.
     */
    private int selectIndex = 0;
    private final Gson gson = new Gson();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.xcpp_activity_pindou;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public EmptyViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getApplication())).get(EmptyViewModel.class);
    }

    @Override
    public void initData() {
        int[] indexes = getIntent().getIntArrayExtra("indexes");
        String imgUrl = getIntent().getStringExtra("imgUrl");
        // decodeFile returns null for a missing or unreadable file, which makes the code fall
        // through to the other two sources.
        Bitmap photo = imgUrl == null ? null : BitmapFactory.decodeFile(imgUrl);
        if (photo != null) {
            // The longer side gets GRID_SIZE cells and the shorter side keeps the photo's ratio,
            // never below 1. A 400×300 photo gives width 29 and height round(29*300/400) =
            // round(21.75) = 22.
            int width = photo.getWidth() >= photo.getHeight() ? GRID_SIZE : Math.max(1, Math.round((float) GRID_SIZE * photo.getWidth() / photo.getHeight()));
            int height = photo.getHeight() >= photo.getWidth() ? GRID_SIZE : Math.max(1, Math.round((float) GRID_SIZE * photo.getHeight() / photo.getWidth()));
            // With filtering, each cell's colour comes from a smoothed sample of the photo rather
            // than from one raw pixel.
            Bitmap scaled = Bitmap.createScaledBitmap(photo, width, height, true);
            int[] cells = new int[width * height];
            for (int i = 0; i < cells.length; i++) {
                // Each downscaled pixel becomes the nearest palette colour, in PatternView's
                // row-by-row cell order.
                cells[i] = nearestColor(scaled.getPixel(i % width, i / width));
            }
            binding.patternView.setPattern(width, height, cells);
        } else if (indexes != null) {
            uuid = getIntent().getStringExtra("uuid");
            name = getIntent().getStringExtra("name");
            isPreview = getIntent().getBooleanExtra("isPreview", false);
            // The width and height extras have to describe the indexes array, with width*height
            // equal to its length.
            binding.patternView.setPattern(getIntent().getIntExtra("width", 0), getIntent().getIntExtra("height", 0), indexes);
            binding.title.setText(name);
        } else {
            // A new int array is all zeros, so every cell starts as palette index 0.
            binding.patternView.setPattern(GRID_SIZE, GRID_SIZE, new int[GRID_SIZE * GRID_SIZE]);
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(new PindouAdapter(this, this));
        // Selecting index 0 here fills in the swatch and labels before the user taps anything.
        clickColor(BeadPalette.colorAt(0));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.btBack.setOnClickListener(v -> finish());
        binding.last.setOnClickListener(v -> binding.patternView.undo());
        binding.next.setOnClickListener(v -> binding.patternView.redo());
        binding.horizontal.setOnClickListener(v -> binding.patternView.flipHorizontal());
        binding.vertical.setOnClickListener(v -> binding.patternView.flipVertical());
        binding.setText.setOnClickListener(v -> showChooseColorDialog());
        binding.save.setOnClickListener(v -> showSaveDialog());
    }

    @Override
    public void clickColor(BeadColor color) {
        // Colours are matched by reference, so color must be an object taken from BeadPalette. If
        // nothing matches, the previous selectIndex stays.
        for (int i = 0; i < BeadPalette.colors().length; i++) {
            if (BeadPalette.colorAt(i) == color) {
                selectIndex = i;
            }
        }
        binding.patternView.setSelectIndex(selectIndex);
        binding.selectColor.setImageTintList(ColorStateList.valueOf(color.argb));
        binding.colorText.setText(color.code);
        binding.colorMsg.setText(color.name);
    }

    /** The palette index of the colour closest to argb (by distance in RGB). */
    private static int nearestColor(int argb) {
        int nearest = 0;
        int best = Integer.MAX_VALUE;
        // This compares squared RGB distance, so no square root is needed, and the strict < keeps
        // the lowest index on a tie. A grey of 128 against #9E9E9E (158) scores 3*30² = 2700.
        for (int i = 0; i < BeadPalette.colors().length; i++) {
            int color = BeadPalette.colorAt(i).argb;
            int red = Color.red(color) - Color.red(argb);
            int green = Color.green(color) - Color.green(argb);
            int blue = Color.blue(color) - Color.blue(argb);
            int distance = red * red + green * green + blue * blue;
            if (distance < best) {
                best = distance;
                nearest = i;
            }
        }
        return nearest;
    }

    /** The whole palette, one a row; a pick becomes the chosen colour and closes the dialog. */
    private void showChooseColorDialog() {
        AbstractDialogFragment<XcppDiglogPindouChooseColorBinding> dialog = BaseDialogFragmentKt.dialog(XcppDiglogPindouChooseColorBinding::inflate);
        dialog.onBinding(dialogBinding -> {
            dialogBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The adapter receives the current index to mark, and a pick applies the colour before
            // closing the dialog.
            dialogBinding.recyclerView.setAdapter(new ColorAdapter(this, selectIndex, color -> {
                clickColor(color);
                dialog.dismiss();
            }));
            dialogBinding.cancel.setOnClickListener(v -> dialog.dismiss());
            return Unit.INSTANCE;
        }).show(getSupportFragmentManager());
    }

    private void showSaveDialog() {
        EditText input = new EditText(this);
        input.setText(name);
        input.setHint("图纸名称");
        new AlertDialog.Builder(this)
                .setTitle("保存图纸")
                .setView(input)
                .setPositiveButton("确认", (d, which) -> {
                    // Names that are empty or all whitespace are ignored without a message, and
                    // the trimmed name is the one saved.
                    if (!TextUtils.isEmpty(input.getText().toString().trim())) {
                        save(input.getText().toString().trim());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** Adds the pattern to savePindouInfoJson, or replaces the one with its uuid, and writes its thumbnail to the files dir under its name. */
    private void save(String name) {
        // The thumbnail file is named after the pattern, so saving under an existing name
        // overwrites that file. If writing fails, the method returns before any field or stored
        // list changes.
        try (FileOutputStream out = new FileOutputStream(new File(getFilesDir(), name))) {
            // createBitmap(10) draws 10 pixels a cell, so a 29×29 grid gives a 290×290 PNG.
            binding.patternView.createBitmap(10).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        this.name = name;
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
        }
        PindouBean bean = new PindouBean(uuid, name, isPreview, binding.patternView.getPatternWidth(),
                binding.patternView.getPatternHeight(), System.currentTimeMillis(), binding.patternView.getIndexes());
        // When the key has never been written, decodeString yields null and Gson gives back null,
        // which the check below turns into an empty list.
        ArrayList<PindouBean> list = gson.fromJson(MMKV.defaultMMKV().decodeString("savePindouInfoJson"),
                new TypeToken<ArrayList<PindouBean>>() {}.getType());
        if (list == null) {
            list = new ArrayList<>();
        }
        int at = list.size();
        // The scan keeps the last entry whose uuid matches. When none matches, at stays equal to
        // list.size() and the bean is appended.
        for (int i = 0; i < list.size(); i++) {
            if (uuid.equals(list.get(i).getUuid())) {
                at = i;
            }
        }
        if (at < list.size()) {
            list.set(at, bean);
        } else {
            list.add(bean);
        }
        // The whole list is serialised again and written back under the same key.
        MMKV.defaultMMKV().encode("savePindouInfoJson", gson.toJson(list));
        binding.title.setText(name);
        Toast.makeText(this, "已保存", Toast.LENGTH_SHORT).show();
    }
}
