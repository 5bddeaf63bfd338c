// Stand-in for PictureSelector's TitleBarStyle: colours and icons of the picker's title bar.
package com.luck.picture.lib.style;

public class TitleBarStyle {
    private int titleBackgroundColor;
    private int titleTextColor;
    private int titleCancelTextColor;
    private int titleCancelTextSize;
    private int titleLeftBackResource;
    private int titleDrawableRightResource;

    public int getTitleBackgroundColor() {
        return titleBackgroundColor;
    }

    public void setTitleBackgroundColor(int titleBackgroundColor) {
        this.titleBackgroundColor = titleBackgroundColor;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    /**
     * From here down, setters have no getter in this stub, unlike the real class, so these values
     * can't be read back.
     */
    public void setTitleCancelTextColor(int titleCancelTextColor) {
        this.titleCancelTextColor = titleCancelTextColor;
    }

    public void setTitleCancelTextSize(int titleCancelTextSize) {
        this.titleCancelTextSize = titleCancelTextSize;
    }

    public void setTitleLeftBackResource(int titleLeftBackResource) {
        this.titleLeftBackResource = titleLeftBackResource;
    }

    public void setTitleDrawableRightResource(int titleDrawableRightResource) {
        this.titleDrawableRightResource = titleDrawableRightResource;
    }
}
