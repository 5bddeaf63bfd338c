/*
 * Names four R.color values as interface constants: three numbered title colors and one download
 * info color.
 */
package app.resource;

import com.ja.adx.qiming.R;

/**
 * The title constants are numbered 1 to 3 to match their R.color entry names.
 */
public interface SplashColorIds {

    /**
     * splash color
     */
    /**
     * 第一套标题色
     */
    int splashTitleColor1 = R.color.qiming_splash_title_color1;
    /**
     * 第二套标题色
     */
    int splashTitleColor2 = R.color.qiming_splash_title_color2;
    /**
     * 第三套标题色
     */
    int splashTitleColor3 = R.color.qiming_splash_title_color3;
    /**
     * 下载信息色
     */
    int splashDownloadInfoColor = R.color.qiming_splash_download_info_color;

}
