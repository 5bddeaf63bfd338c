// Stand-in for PictureSelector's SelectMainStyle: colours of the picker's main screen.
package com.luck.picture.lib.style;

public class SelectMainStyle {
    private boolean darkStatusBarBlack;
    private int selectTextColor;
    private int selectNormalTextColor;
    private int selectBackground;

    /**
     * This flag has no getter in this stub, unlike the real class, so it can't be read back.
     */
    public void setDarkStatusBarBlack(boolean darkStatusBarBlack) {
        this.darkStatusBarBlack = darkStatusBarBlack;
    }

    public int getSelectTextColor() {
        return selectTextColor;
    }

    public void setSelectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
    }

    public int getSelectNormalTextColor() {
        return selectNormalTextColor;
    }

    public void setSelectNormalTextColor(int selectNormalTextColor) {
        this.selectNormalTextColor = selectNormalTextColor;
    }

    public int getSelectBackground() {
        return selectBackground;
    }

    public void setSelectBackground(int selectBackground) {
        this.selectBackground = selectBackground;
    }
}
