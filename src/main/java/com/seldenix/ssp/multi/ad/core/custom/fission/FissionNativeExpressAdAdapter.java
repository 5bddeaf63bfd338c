/*
 * Adapts a Fission SDK template-rendered native feed ad to the BaseExpressFeedAdapter contract.
 * loadAd builds a one-ad slot from the adapter's partner position id, keeps the first returned ad
 * in nativeAd and reports the outcome to loadListener; isReady, getEcpm and getAdView all read
 * that ad. setInteractionListener hooks the SDK's show, close, show-failure and click events only
 * once an ad is loaded, so it must follow a successful load. render checks that an express view
 * can be built before it reports success, and the mute flag taken from the scene at load time is
 * applied again when the ad is shown.
 */
package com.seldenix.ssp.multi.ad.core.custom.fission;

import android.content.Context;
import android.view.View;

import com.seldenix.ssp.multi.ad.api.nv2.SAExpressFeedAdMV2;
import com.seldenix.ssp.multi.ad.api.nv2.SASceneMV2;
import com.seldenix.ssp.multi.ad.event.AdnTypeEnumV2;
import com.seldenix.ssp.multi.ad.event.CurrencyEnumV2;
import com.seldenix.ssp.multi.ad.event.LoseReasonEnumV2;
import com.seldenix.ssp.multi.adapter3.BaseExpressFeedAdapter;
import com.seldenix.ssp.multi.adtype.AdPlatform;
import com.seldenix.ssp.multi.util2.AdLog;
import com.seldenix.ssp.multi.util2.ContextHolder;
import com.zm.fissionsdk.api.FissionSdk;
import com.zm.fissionsdk.api.FissionSlot;
import com.zm.fissionsdk.api.interfaces.IFissionLoadManager;
import com.zm.fissionsdk.api.interfaces.IFissionNative;

import java.util.HashMap;
import java.util.List;

/** 信息流模板渲染广告 */
public class FissionNativeExpressAdAdapter extends BaseExpressFeedAdapter {

  /**
   * The single ad kept from the last successful load. It stays null until onLoad delivers a
   * non-empty list, and the reading methods return null, false or an empty string while it is
   * null.
   */
  public IFissionNative nativeAd;
  public LoadListener loadListener;
  public SAExpressFeedAdMV2.InteractionListener interactionListener;
  /**
   * Copied from the scene in loadAd and pushed to the ad again in onShow, so the mute choice made
   * at load time is enforced once more when the SDK starts showing.
   */
  public boolean videoMuted = true;
  /**
   * Context used for the slot and for building the express view; loadAd replaces a null argument
   * with the ContextHolder context.
   */
  public Context context;

  @Override
  public void destroy() {
    if (nativeAd != null) {
      nativeAd.destroy();
    }
  }

  @Override
  public View getAdView() {
    if (context != null && nativeAd != null) {
      return nativeAd.getExpressView(context);
    }
    return null;
  }

  @Override
  public String getEcpm() {
    if (nativeAd != null) {
      return String.valueOf(nativeAd.getECpm());
    }
    return "";
  }

  @Override
  public AdPlatform getPartner() {
    return AdPlatform.FISSION;
  }

  @Override
  public boolean isReady() {
    return nativeAd != null;
  }

  @Override
  public void loadAd(Context context, SASceneMV2 scene) {
    // Without a load listener nothing is requested, so setLoadListener has to be called before
    // loadAd.
    if (loadListener == null) {
      return;
    }
    this.context = context;
    if (context == null) {
      this.context = ContextHolder.getInstance().getContext();
    }
    videoMuted = scene.isVideoMuted();
    // One ad is requested for the partner position id from getAdnInfo, using the empty string from
    // getRequestId as the request id.
    FissionSlot.Builder builder =
        new FissionSlot.Builder()
            .setContext(this.context)
            .setRequestId(getRequestId())
            .setSlotType(1)
            .setSlotId(getAdnInfo().getPartnerPosId())
            .setExpressType(1)
            .setCount(1);

    IFissionLoadManager loadManager = FissionSdk.getLoadManager();
    loadManager.loadNative(
        builder.build(),
        new IFissionLoadManager.NativeLoadListener() {
          @Override
          public void onError(int code, String msg) {
            AdLog.logDebug("MYTDemo", "Fission Feed onError code:" + code + " msg:" + msg);
            if (loadListener != null) {
              loadListener.onLoadFailure(code, msg);
            }
          }

          @Override
          public void onLoad(List<IFissionNative> list) {
            if (loadListener != null) {
              if (list == null || list.isEmpty()) {
                // A null or empty list is turned into a failure with code -1, so an empty result
                // is never reported as a success with no ad.
                loadListener.onLoadFailure(-1, "Fission Native ad list is null");
              } else {
                AdLog.logDebug("MYTDemo", "Fission Feed onLoad list size:" + list.size());
                // Only the first ad is kept; any further ads in the list are ignored.
                nativeAd = list.get(0);
                nativeAd.setVideoMute(scene.isVideoMuted());
                loadListener.onLoadSuccess();
              }
            }
          }
        });
  }

  @Override
  public void render() {
    // Nothing happens without an interaction listener, because the render outcome has nowhere to
    // go.
    if (interactionListener != null) {
      if (context == null) {
        interactionListener.onAdRenderFailure(-1, "context is null");
        return;
      }
      // This only checks that an express view can be built; with no loaded ad there is none.
      // A later getAdView asks the SDK for the view again.
      View adView = getAdView();
      if (adView != null) {
        interactionListener.onAdRenderSuccess();
      } else {
        interactionListener.onAdRenderFailure(-1, "Native ad view is null");
      }
    }
  }

  @Override
  public void setInteractionListener(SAExpressFeedAdMV2.InteractionListener listener) {
    interactionListener = listener;
    // The SDK listener is attached only if an ad is already loaded. If this is called earlier, the
    // listener is just stored and no SDK events reach it until this is called again.
    if (nativeAd != null) {
      nativeAd.setNativeExpressListener(
          new IFissionNative.NativeExpressInteractionListener() {
            @Override
            public void onShow() {
              AdLog.logDebug("MYTDemo", "Fission Feed onShow");
              // The stored mute flag is applied again at show time, on top of the value set in
              // onLoad.
              nativeAd.setVideoMute(videoMuted);
              if (interactionListener != null) {
                interactionListener.onAdShow();
              }
            }

            @Override
            public void onClose() {
              AdLog.logDebug("MYTDemo", "Fission Feed onClose");
              if (interactionListener != null) {
                interactionListener.onAdClose();
              }
            }

            @Override
            public void onShowFailed(int code, String msg) {
              AdLog.logDebug("MYTDemo", "Fission Feed onShowFailed code:" + code + " msg:" + msg);
              if (interactionListener != null) {
                interactionListener.onAdShowFailure(code, msg);
              }
            }

            @Override
            public void onClick(View view) {
              AdLog.logDebug("MYTDemo", "Fission Feed onClick");
              if (interactionListener != null) {
                interactionListener.onAdClick();
              }
            }

            // Creative clicks and plain clicks both report onAdClick, so the host cannot tell them
            // apart.
            @Override
            public void onCreativeClick(View view) {
              AdLog.logDebug("MYTDemo", "Fission Feed onCreativeClick");
              if (interactionListener != null) {
                interactionListener.onAdClick();
              }
            }
          });
    }
  }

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

  public String getRequestId() {
    return "";
  }
}
