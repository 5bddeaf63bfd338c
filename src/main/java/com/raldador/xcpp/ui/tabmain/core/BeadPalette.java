/*
 * Holds the fixed table of bead colours and resolves a cell's stored index to its BeadColor. The
 * value saved for each cell is an array position here, so the order of entries decides what every
 * stored pattern looks like.
 */
package com.raldador.xcpp.ui.tabmain.core;

import android.graphics.Color;

/**
 * The bead colours on offer. A pattern stores each cell as an index into this array, so entries
 * are only ever added at the end.
 */
public final class BeadPalette {
    /**
     * There are 24 entries, so valid indexes run from 0 to 23. Index 0 is the colour of a blank
     * grid and the first selection in the editor, and nearest-colour ties resolve to the lower
     * index.
     */
    private static final BeadColor[] COLORS = {
            new BeadColor(Color.parseColor("#FFFFFF"), "白色", "A01"),
            new BeadColor(Color.parseColor("#000000"), "黑色", "A02"),
            new BeadColor(Color.parseColor("#9E9E9E"), "灰色", "A03"),
            new BeadColor(Color.parseColor("#D6D6D6"), "浅灰", "A04"),
            new BeadColor(Color.parseColor("#E53935"), "大红", "B01"),
            new BeadColor(Color.parseColor("#8E1B1B"), "酒红", "B02"),
            new BeadColor(Color.parseColor("#F48FB1"), "粉红", "B03"),
            new BeadColor(Color.parseColor("#FF80AB"), "桃红", "B04"),
            new BeadColor(Color.parseColor("#FB8C00"), "橙色", "C01"),
            new BeadColor(Color.parseColor("#FFCC80"), "浅橙", "C02"),
            new BeadColor(Color.parseColor("#FDD835"), "黄色", "C03"),
            new BeadColor(Color.parseColor("#FFF59D"), "浅黄", "C04"),
            new BeadColor(Color.parseColor("#43A047"), "绿色", "D01"),
            new BeadColor(Color.parseColor("#1B5E20"), "深绿", "D02"),
            new BeadColor(Color.parseColor("#AED581"), "浅绿", "D03"),
            new BeadColor(Color.parseColor("#00897B"), "青色", "D04"),
            new BeadColor(Color.parseColor("#1E88E5"), "蓝色", "E01"),
            new BeadColor(Color.parseColor("#0D2F6E"), "深蓝", "E02"),
            new BeadColor(Color.parseColor("#81D4FA"), "天蓝", "E03"),
            new BeadColor(Color.parseColor("#8E24AA"), "紫色", "E04"),
            new BeadColor(Color.parseColor("#CE93D8"), "浅紫", "E05"),
            new BeadColor(Color.parseColor("#795548"), "棕色", "F01"),
            new BeadColor(Color.parseColor("#D7B899"), "米色", "F02"),
            new BeadColor(Color.parseColor("#FFE0C4"), "肤色", "F03"),
    };

    /**
     * The private constructor means the class is never instantiated; everything is static.
     */
    private BeadPalette() {
    }

    public static BeadColor[] colors() {
        // The array itself is returned, so a write into it changes the palette for every caller.
        return COLORS;
    }

    public static BeadColor colorAt(int index) {
        // An index outside 0..23 throws ArrayIndexOutOfBoundsException.
        return COLORS[index];
    }
}
