// Stand-in for PictureSelector's PictureSelectorStyle: the picker's look, part by part.
package com.luck.picture.lib.style;

/**
 * This stub has setters only; the real class also has a getter for each part.
 */
public class PictureSelectorStyle {
    private SelectMainStyle selectMainStyle = new SelectMainStyle();
    private TitleBarStyle titleBarStyle = new TitleBarStyle();
    private BottomNavBarStyle bottomBarStyle = new BottomNavBarStyle();

    public void setSelectMainStyle(SelectMainStyle selectMainStyle) {
        this.selectMainStyle = selectMainStyle;
    }

    public void setTitleBarStyle(TitleBarStyle titleBarStyle) {
        this.titleBarStyle = titleBarStyle;
    }

    public void setBottomBarStyle(BottomNavBarStyle bottomBarStyle) {
        this.bottomBarStyle = bottomBarStyle;
    }
}
