// Stand-in for the Fission ad SDK's native ad (express and self-render).
package com.zm.fissionsdk.api.interfaces;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zm.fissionsdk.api.FissionVideoOption;

import java.util.List;

public interface IFissionNative {
    int getECpm();

    void destroy();

    View getExpressView(Context context);

    void setVideoMute(boolean mute);

    void setNativeExpressListener(NativeExpressInteractionListener listener);

    View getVideoView(Context context, FissionVideoOption option);

    void setVideoListener(IFission.VideoListener listener);

    void setNativeInteractionListener(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                      List<View> directDownloadViews, View dislikeView,
                                      NativeExpressInteractionListener listener);

    int getMaterialType();

    int getAdLogo();

    int getInteractionType();

    int getMaterialHeight();

    int getMaterialWidth();

    String getAppName();

    String getFunctionDescUrl();

    String getDeveloperName();

    String getDesc();

    String getAppIcon();

    String getPermissionUrl();

    String getPrivacyUrl();

    String getTitle();

    String getAppVersion();

    List<String> getImageList();

    interface NativeExpressInteractionListener {
        void onShow();

        void onClose();

        void onShowFailed(int code, String msg);

        void onClick(View view);

        void onCreativeClick(View view);
    }
}
