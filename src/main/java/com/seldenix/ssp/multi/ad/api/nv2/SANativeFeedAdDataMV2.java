/*
 * Native feed ad contract for wrappers where the caller builds its own layout. It exposes material
 * text, image URLs and main image size, video URL and duration, app details and logo bitmaps. It
 * then lets the caller bind a video container, control playback and volume, and register views for
 * clicks. Interaction events reach the listener passed to registerInteractionView, and video
 * events reach the one passed to registerVideoListener.
 */
package com.seldenix.ssp.multi.ad.api.nv2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.seldenix.ssp.multi.ad.event.MaterialTypeV2;
import com.seldenix.ssp.multi.ad.event.ReactionTypeV2;

import java.util.ArrayList;
import java.util.List;

public interface SANativeFeedAdDataMV2 extends SABaseAdMV2 {

    /**
     * Playback events for the ad's own video, the one placed in a container by bindVideoView.
     */
    interface VideoListener {

        void onVideoReady();

        void onVideoStart();

        void onVideoError(int errorCode, String errorMsg);

        void onVideoPause();

        void onVideoEnd();
    }

    /**
     * Show, error and click events; this listener is passed to registerInteractionView, since the
     * interface has no separate setter for it.
     */
    interface InteractionListener {

        void onAdShow();

        void onAdError(int code, String msg);

        void onAdClick();
    }

    /**
     * Redeclared from SABaseAdMV2 with the same signature, so the contract for destroy does not
     * change.
     */
    @Override
    void destroy();

    String getMaterialDesc();

    /**
     * 获取广告行为类型
     */
    ReactionTypeV2 getReactionType();

    /**
     * Width of the main image, meant to be read with the height below to size the image view.
     */
    int getMaterialMainImageWidth();

    int getMaterialMainImageHeight();

    /**
     * 获取广告素材类型
     */
    MaterialTypeV2 getMaterialType();

    /**
     * 获取不带文本宣传语字样的Logo Bitmap
     *
     * @param context
     */
    Bitmap getLogoBitmapNoText(Context context);

    /**
     * 获取带文本宣传语字样的Logo Bitmap
     *
     * @param context
     */
    Bitmap getSALogoBitmap(Context context);

    /**
     * 获取主图
     */
    List<String> getMaterialImgUrl();

    /**
     * 获取视频URL
     */
    String getMaterialVideoUrl();

    /**
     * 获取视频长度
     */
    long getVideoDuration();

    /**
     * 获取广告Logo资源URL
     */
    String getAdLogoUrl();

    /**
     * 获取小图标资源URL
     */
    String getMaterialIconUrl();

    /**
     * 获取标题
     */
    String getMaterialTittle();

    /**
     * 获取apk名字
     */
    String getMaterialApkName();

    /**
     * 获取apk发行公司
     */
    String getMaterialAppPublisher();

    /**
     * 获取apk介绍
     */
    String getMaterialAppIntro();

    /**
     * 获取apk版本名
     */
    String getMaterialVersionName();

    /**
     * 获取apk权限信息的跳转URL
     */
    String getMaterialPermissionUrl();

    /**
     * 获取apk隐私政策的跳转URL
     */
    String getMaterialPrivacyUrl();

    /**
     * 绑定视频view
     *
     * @param context   上下文
     * @param container 视频播放容器
     */
    void bindVideoView(Context context, ViewGroup container);

    /**
     * 播放视频
     */
    void playVideo();

    /**
     * 停止播放视频
     */
    void stopVideo();

    /**
     * 重新播放视频
     */
    void replayVideo();

    /**
     * 暂停视频
     */
    void pauseVideo();


    /**
     * 设置视频播放音量(0.0~1.0)
     *
     * @param left
     * @param right
     */
    void setVideoVolume(float left, float right);

    /**
     * 响应父容器点击属性，用来判断点击面板区域
     *
     * @param clickable
     */
    void setAdContainerClickable(boolean clickable);

    /**
     * 绑定交互View
     *
     * @param act
     * @param container  广告交互父控件
     * @param clickViews 需要监听点击的view
     */
    void registerInteractionView(Activity act, View container, ArrayList<View> clickViews, InteractionListener interactionListener);

    /**
     * Video events have their own registration call, separate from bindVideoView and from the
     * interaction registration.
     */
    void registerVideoListener(VideoListener videoListener);

}
