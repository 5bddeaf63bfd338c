/*
 * Adapts a Fission SDK native ad to the self-render BaseNativeFeedAdapter contract, where the host
 * lays out the title, description, images, icon and logo itself. loadAd requests one ad and keeps
 * the first result in nativeAd. The material getters, bindVideoView, registerInteractionView and
 * registerVideoListener read that ad, and they return an empty value or do nothing while it is
 * null. registerInteractionView hands the host's root view and click views to the SDK and forwards
 * show, show-failure and click events, while bindVideoView puts the SDK's own video view into a
 * host container. App details are exposed only for ads whose interaction type is 4.
 */
package com.seldenix.ssp.multi.ad.core.custom.fission;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;

import com.seldenix.ssp.multi.ad.api.nv2.SANativeFeedAdDataMV2;
import com.seldenix.ssp.multi.ad.api.nv2.SASceneMV2;
import com.seldenix.ssp.multi.ad.event.AdnTypeEnumV2;
import com.seldenix.ssp.multi.ad.event.CurrencyEnumV2;
import com.seldenix.ssp.multi.ad.event.LoseReasonEnumV2;
import com.seldenix.ssp.multi.ad.event.MaterialTypeV2;
import com.seldenix.ssp.multi.ad.event.ReactionTypeV2;
import com.seldenix.ssp.multi.adapter3.BaseNativeFeedAdapter;
import com.seldenix.ssp.multi.adtype.AdPlatform;
import com.seldenix.ssp.multi.bidreport.LogReporter;
import com.seldenix.ssp.multi.bidreport.SdkLog;
import com.seldenix.ssp.multi.util2.AdLog;
import com.seldenix.ssp.multi.util2.ContextHolder;
import com.zm.fissionsdk.api.FissionSdk;
import com.zm.fissionsdk.api.FissionSlot;
import com.zm.fissionsdk.api.FissionVideoOption;
import com.zm.fissionsdk.api.interfaces.IFission;
import com.zm.fissionsdk.api.interfaces.IFissionLoadManager;
import com.zm.fissionsdk.api.interfaces.IFissionNative;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class FissionNativeSelfRenderAdAdapter extends BaseNativeFeedAdapter {

  /**
   * The first ad from the last successful load. It stays null if loading failed, returned nothing,
   * or had no load listener to report to.
   */
  public IFissionNative nativeAd;
  public LoadListener loadListener;
  public Context context;
  /**
   * Applied to the video option in bindVideoView and to the ad in registerInteractionView. loadAd
   * does not read the scene's mute setting, so this keeps its current value, which is true unless
   * it is changed.
   */
  public boolean videoMuted = true;
  /**
   * When true, registerInteractionView adds the root view to the click views, so a tap anywhere on
   * the ad container counts as a click.
   */
  public boolean adContainerClickable;

  @Override
  public void bindVideoView(Context context, ViewGroup videoContainer) {
    if (context != null && videoContainer != null) {
      // A video view is built only when the ad's material type is 7. It is set up with no end
      // card, progress bar or replay.
      if (nativeAd != null && nativeAd.getMaterialType() == 7) {
        FissionVideoOption option =
            new FissionVideoOption.Builder()
                .setAutoPlayPolicy(3)
                .setVideoMute(videoMuted)
                .setShowEndCard(false)
                .setShowVideoProgress(false)
                .setVideoReplay(false)
                .setScaleType(1)
                .setTheme(1)
                .build();
        // The view is built with the context stored by loadAd; the context parameter is only
        // checked for null.
        View videoView = nativeAd.getVideoView(this.context, option);
        try {
          // A view that already has a parent is detached first, because addView throws for a child
          // that already has a parent. Any exception here, including one from a null view, is
          // reported with code 301 instead of being thrown.
          if (videoView.getParent() != null) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
            videoContainer.addView(videoView);
          } else {
            videoContainer.addView(videoView);
          }
        } catch (Exception e) {
          SdkLog sdkLog = SdkLog.createErrorLog(e, "301", "Fission bindVideoView: ");
          LogReporter.getInstance().report(sdkLog);
        }
      }
    }
  }

  @Override
  public void destroy() {
    if (nativeAd != null) {
      nativeAd.destroy();
    }
  }

  @Override
  public String getAdLogoUrl() {
    return "";
  }

  @Override
  public String getEcpm() {
    if (nativeAd != null) {
      return String.valueOf(nativeAd.getECpm());
    }
    return "";
  }

  @Override
  public Bitmap getLogoBitmapNoText(Context context) {
    if (nativeAd != null && context != null) {
      try {
        // getAdLogo gives a resource id that is decoded from the given context's resources. A
        // decoding exception is reported and null is returned.
        return BitmapFactory.decodeResource(context.getResources(), nativeAd.getAdLogo());
      } catch (Exception e) {
        SdkLog sdkLog = SdkLog.createErrorLog(e, "301", "Fission getLogoNoText: ");
        LogReporter.getInstance().report(sdkLog);
      }
    }
    return null;
  }

  @Override
  public String getMaterialApkName() {
    // App details apply only to ads with interaction type 4, which getReactionType reports as
    // DOWNLOAD; all other ads get an empty string.
    if (nativeAd != null && nativeAd.getInteractionType() == 4) {
      return nativeAd.getAppName();
    }
    return "";
  }

  @Override
  public String getMaterialAppIntro() {
    if (nativeAd != null && nativeAd.getInteractionType() == 4) {
      // The app introduction is given as the SDK's function description URL, not as inline text.
      return nativeAd.getFunctionDescUrl();
    }
    return "";
  }

  @Override
  public String getMaterialAppPublisher() {
    if (nativeAd != null && nativeAd.getInteractionType() == 4) {
      return nativeAd.getDeveloperName();
    }
    return "";
  }

  @Override
  public String getMaterialDesc() {
    if (nativeAd != null) {
      return nativeAd.getDesc();
    }
    return "";
  }

  @Override
  public String getMaterialIconUrl() {
    if (nativeAd != null && nativeAd.getInteractionType() == 4) {
      return nativeAd.getAppIcon();
    }
    return "";
  }

  @Override
  public List<String> getMaterialImgUrl() {
    if (nativeAd != null) {
      // The SDK's image list is passed through as it is; with no ad an immutable empty list is
      // returned instead.
      return nativeAd.getImageList();
    }
    return Collections.emptyList();
  }

  @Override
  public int getMaterialMainImageHeight() {
    if (nativeAd != null) {
      return nativeAd.getMaterialHeight();
    }
    return 0;
  }

  @Override
  public int getMaterialMainImageWidth() {
    if (nativeAd != null) {
      return nativeAd.getMaterialWidth();
    }
    return 0;
  }

  @Override
  public String getMaterialPermissionUrl() {
    if (nativeAd != null && nativeAd.getInteractionType() == 4) {
      return nativeAd.getPermissionUrl();
    }
    return "";
  }

  @Override
  public String getMaterialPrivacyUrl() {
    if (nativeAd != null && nativeAd.getInteractionType() == 4) {
      return nativeAd.getPrivacyUrl();
    }
    return "";
  }

  @Override
  public String getMaterialTittle() {
    if (nativeAd != null) {
      return nativeAd.getTitle();
    }
    return "";
  }

  @Override
  public MaterialTypeV2 getMaterialType() {
    if (nativeAd != null) {
      int materialType = nativeAd.getMaterialType();
      // SDK material codes are folded into the framework's types: 1 and 2 give SINGLE_IMG, 3 gives
      // GROUP_IMG, and 4 and 7 give VIDEO. Any other code gives UNKNOW.
      switch (materialType) {
        case 1:
        case 2:
          return MaterialTypeV2.SINGLE_IMG;
        case 3:
          return MaterialTypeV2.GROUP_IMG;
        case 4:
        case 7:
          return MaterialTypeV2.VIDEO;
        default:
          return MaterialTypeV2.UNKNOW;
      }
    }
    return MaterialTypeV2.UNKNOW;
  }

  @Override
  public String getMaterialVersionName() {
    if (nativeAd != null && nativeAd.getInteractionType() == 4) {
      return nativeAd.getAppVersion();
    }
    return "";
  }

  @Override
  public AdPlatform getPartner() {
    return AdPlatform.FISSION;
  }

  @Override
  public ReactionTypeV2 getReactionType() {
    if (nativeAd != null) {
      int interactionType = nativeAd.getInteractionType();
      // Interaction code 3 maps to H5, 4 to DOWNLOAD and 1 to DEEPLINK; any other code, such as 2,
      // falls through to UNKNOW.
      switch (interactionType) {
        case 3:
          return ReactionTypeV2.H5;
        case 4:
          return ReactionTypeV2.DOWNLOAD;
        case 1:
          return ReactionTypeV2.DEEPLINK;
      }
    }
    return ReactionTypeV2.UNKNOW;
  }

  @Override
  public String getMaterialVideoUrl() {
    // The SDK plays the video in its own view (bindVideoView) and gives no URL.
    return "";
  }

  /**
   * No duration is read from the SDK, so callers always see 0.
   */
  @Override
  public long getVideoDuration() {
    return 0;
  }

  @Override
  public Bitmap getSALogoBitmap(Context context) {
    if (nativeAd != null) {
      try {
        // Unlike getLogoBitmapNoText, context is not checked first. A null context throws inside
        // the try, which ends in a reported error and a null result.
        return BitmapFactory.decodeResource(context.getResources(), nativeAd.getAdLogo());
      } catch (Exception e) {
        SdkLog sdkLog = SdkLog.createErrorLog(e, "301", "Fission getLogo: ");
        LogReporter.getInstance().report(sdkLog);
      }
    }
    return null;
  }

  @Override
  public boolean isReady() {
    return nativeAd != null;
  }

  @Override
  public void loadAd(Context context, SASceneMV2 scene) {
    // A null context falls back to the ContextHolder context, and bindVideoView later builds its
    // view with whichever one is stored here.
    this.context = context;
    if (context == null) {
      this.context = ContextHolder.getInstance().getContext();
    }

    // One ad is requested for the partner position id from getAdnInfo, using the empty string from
    // getRequestId as the request id.
    FissionSlot.Builder slotBuilder =
        new FissionSlot.Builder()
            .setContext(this.context)
            .setRequestId(getRequestId())
            .setSlotType(1)
            .setSlotId(getAdnInfo().getPartnerPosId())
            .setCount(1);
    IFissionLoadManager loadManager = FissionSdk.getLoadManager();
    loadManager.loadNative(
        slotBuilder.build(),
        new IFissionLoadManager.NativeLoadListener() {
          @Override
          public void onError(int code, String msg) {
            AdLog.logDebug(
                "MYTDemo", "Fission SelfRender onLoad onError code:" + code + " msg:" + msg);
            if (loadListener != null) {
              loadListener.onLoadFailure(code, msg);
            }
          }

          @Override
          public void onLoad(List<IFissionNative> list) {
            // If no load listener is set when the result arrives, the ad is dropped and nativeAd
            // keeps its earlier value.
            if (loadListener != null) {
              if (list == null || list.isEmpty()) {
                loadListener.onLoadFailure(-1, "Fission SelfRender ad list is null");
              } else {
                AdLog.logDebug(
                    "MYTDemo", "Fission SelfRender onLoad list size:" + list.size());
                nativeAd = list.get(0);
                loadListener.onLoadSuccess();
              }
            }
          }
        });
  }

  /**
   * Playback is left to the SDK's video view; the pause, play, replay, stop and volume calls all
   * do nothing.
   */
  @Override
  public void pauseVideo() {}

  @Override
  public void playVideo() {}

  @Override
  public void registerInteractionView(
      Activity activity,
      View rootView,
      ArrayList<View> clickViewList,
      SANativeFeedAdDataMV2.InteractionListener interactionListener) {
    try {
      if (nativeAd != null) {
        // The SDK needs a ViewGroup root. Any other root view leaves the ad unregistered, so no
        // show or click events are reported.
        if (!(rootView instanceof ViewGroup)) {
          return;
        }
        if (adContainerClickable) {
          // A click list passed in by the caller is changed in place; a null list is replaced by a
          // new one that holds only the root view.
          if (clickViewList == null) {
            clickViewList = new ArrayList<>();
          }
          clickViewList.add(rootView);
        }
        nativeAd.setNativeInteractionListener(
            (ViewGroup) rootView,
            clickViewList,
            null,
            null,
            null,
            new IFissionNative.NativeExpressInteractionListener() {
              @Override
              public void onShow() {
                AdLog.logDebug("MYTDemo", "Fission SelfRender :onShow");
                if (interactionListener != null) {
                  interactionListener.onAdShow();
                }
              }

              // Close and creative-click events are only logged and are not forwarded to the host
              // listener.
              @Override
              public void onClose() {
                AdLog.logDebug("MYTDemo", "Fission SelfRender :onClose");
              }

              // A show failure reaches the host as a general ad error carrying the SDK's code and
              // message.
              @Override
              public void onShowFailed(int code, String msg) {
                AdLog.logDebug(
                    "MYTDemo",
                    "Fission SelfRender :onShowFailed code:" + code + " msg:" + msg);
                if (interactionListener != null) {
                  interactionListener.onAdError(code, msg);
                }
              }

              @Override
              public void onClick(View view) {
                AdLog.logDebug("MYTDemo", "Fission SelfRender :onClick");
                if (interactionListener != null) {
                  interactionListener.onAdClick();
                }
              }

              @Override
              public void onCreativeClick(View view) {
                AdLog.logDebug("MYTDemo", "Fission SelfRender :onCreativeClick");
              }
            });
        // The mute flag is applied after the listener is registered. A failure anywhere in
        // registration is reported with code 600 rather than thrown.
        nativeAd.setVideoMute(videoMuted);
      }
    } catch (Exception e) {
      SdkLog sdkLog = SdkLog.createErrorLog(e, "600", "NativeAd Exception:");
      LogReporter.getInstance().report(sdkLog);
    }
  }

  @Override
  public void registerVideoListener(SANativeFeedAdDataMV2.VideoListener listener) {
    // Nothing is registered if no ad is loaded yet, so this has to follow a successful load.
    if (nativeAd != null && listener != null) {
      nativeAd.setVideoListener(
          new IFission.VideoListener() {
            @Override
            public void onVideoPlay() {
              // A first play and a resume after a pause both report onVideoStart, so the host sees
              // a resume as a new start.
              listener.onVideoStart();
            }

            @Override
            public void onVideoError(int code, String msg) {
              listener.onVideoError(code, msg);
            }

            @Override
            public void onVideoContinuePlay() {
              listener.onVideoStart();
            }

            @Override
            public void onVideoPause() {
              listener.onVideoPause();
            }

            @Override
            public void onVideoComplete() {
              listener.onVideoEnd();
            }
          });
    }
  }

  @Override
  public void replayVideo() {}

  @Override
  public void setAdContainerClickable(boolean clickable) {
    adContainerClickable = clickable;
  }

  @Override
  public void setVideoVolume(float l, float r) {}

  @Override
  public void setLoadListener(LoadListener loadListener) {
    this.loadListener = loadListener;
  }

  /**
   * Bidding results are not passed on to the Fission SDK; both notifications do nothing.
   */
  @Override
  public void notifyBiddingWin(
      float ecpm, CurrencyEnumV2 currency, AdnTypeEnumV2 adnId, HashMap<String, Object> extra) {}

  @Override
  public void notifyBiddingLose(
      float ecpm,
      CurrencyEnumV2 currency,
      AdnTypeEnumV2 secondAdnId,
      LoseReasonEnumV2 lossReason,
      HashMap<String, Object> extra) {}

  @Override
  public void stopVideo() {}

  /**
   * The empty string returned here becomes the request id of every slot that loadAd builds.
   */
  public String getRequestId() {
    return "";
  }
}
