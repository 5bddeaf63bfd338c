/*
 * Holds one bead pattern as plain fields, filled either by the full constructor or by a JSON
 * reader through the no-argument constructor. Only getters are exposed, so no value here changes
 * after construction.
 */
package com.raldador.xcpp.bean;

/**
 * One bead pattern: its size and, row by row, the palette index of each cell. Stored as JSON
 * (assets/pindou.json, MMKV savePindouInfoJson).
 */
public class PindouBean {
    private String uuid;
    private String name;
    private boolean isPreview;
    private int width;
    private int height;
    private Long time;
    /**
     * One palette index per cell, so a 3 by 2 pattern needs 6 entries. The constructor keeps the
     * array reference it is given, so a caller that later changes that array also changes what
     * getIndexes returns.
     */
    private int[] indexes;

    public PindouBean() {
    }

    public PindouBean(String uuid, String name, boolean isPreview, int width, int height, Long time, int[] indexes) {
        this.uuid = uuid;
        this.name = name;
        this.isPreview = isPreview;
        this.width = width;
        this.height = height;
        this.time = time;
        this.indexes = indexes;
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public boolean isPreview() {
        return isPreview;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Long getTime() {
        return time;
    }

    public int[] getIndexes() {
        return indexes;
    }
}
