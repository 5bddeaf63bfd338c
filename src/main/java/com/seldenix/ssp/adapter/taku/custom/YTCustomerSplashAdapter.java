/*
 * Adapts a third-party splash ad SDK to the mediation framework's CustomSplashAdapter, for both
 * plain loads and client-side bidding. A load reads the app and slot ids from the server config
 * and the shake and mute options from the local extras, initialises the SDK, then builds the
 * request on the UI thread. A loaded ad is kept in splashAd, which isAdReady checks. The ad is
 * reported as cached or as a bid with its eCPM, and its click, show and dismiss events are
 * forwarded. The isBidding flag picks which listener callLoadError reports failures to, and show
 * draws the ad through the SDK object made during the load.
 */
package com.seldenix.ssp.adapter.taku.custom;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.seldenix.ssp.adapter.taku.common.YTSDKManager;
import com.seldenix.ssp.adapter.taku.utils.YTThreadUtils;
import com.seldenix.ssp.multi.ad.api.SAAllianceAdParamsV2;
import com.seldenix.ssp.multi.ad.api.SAAllianceAdSdkV2;
import com.seldenix.ssp.multi.ad.api.SAAllianceAdV2;
import com.seldenix.ssp.multi.ad.api.splashv2.SASplashAdInteractionListenerV2;
import com.seldenix.ssp.multi.ad.api.splashv2.SASplashAdLoadListenerV2;
import com.seldenix.ssp.multi.ad.api.splashv2.SASplashAdV2;
import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;

import java.util.Map;

public class YTCustomerSplashAdapter extends CustomSplashAdapter {

    /**
     * Created on each load in startLoad; show draws through it and is a no-op while it is null.
     */
    private SAAllianceAdV2 saAllianceAd;
    private Context mContext;
    private String appID="";
    /**
     * Taken from slot_id, or from unit_id when slot_id is missing or empty; getNetworkPlacementId
     * returns it.
     */
    private String slotID="";
    /**
     * Set only by startBiddingRequest and never reset, so once set, every later success and
     * failure goes to the bidding listener.
     */
    private boolean isBidding=false;
    private boolean isEnableShake=true;
    private boolean isMute=true;
    /**
     * Non-null from a successful load until destory clears it; isAdReady depends on it.
     */
    private SASplashAdV2 splashAd;

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverServiceExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {
        Log.i("YTAdapter", "----开始加载开屏竞价广告----");
        // Must be set before loading so that errors raised during the load are routed to the
        // bidding listener.
        isBidding=true;
        loadCustomNetworkAd(context,serverServiceExtra, localExtra);
        // Returning true accepts the bid request; the outcome arrives later through
        // mBiddingListener.
        return true;
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverServiceExtra, Map<String, Object> localExtra) {
        // Local extras are optional, but a value under either key must be a non-null Boolean for
        // the unboxing cast to work.
        if(null != localExtra){
            if(localExtra.containsKey("ENABLE_SHAKE")){
                isEnableShake= (boolean) localExtra.get("ENABLE_SHAKE");
            }
            if(localExtra.containsKey("VIDEO_MUTE")){
                isMute= (boolean) localExtra.get("VIDEO_MUTE");
            }
        }
        // Without app_id nothing else is read and the load fails at once.
        if(serverServiceExtra.containsKey("app_id")){
            appID= (String) serverServiceExtra.get("app_id");
            if(serverServiceExtra.containsKey("slot_id")){
                slotID= (String) serverServiceExtra.get("slot_id");
            }
            // Example: {app_id: "a", slot_id: "", unit_id: "u"} leaves slotID as "u".
            if (slotID == null || slotID.isEmpty()) {
                if(serverServiceExtra.containsKey("unit_id")){
                    slotID= (String) serverServiceExtra.get("unit_id");
                }
            }
            //context判空
            if (context == null) {
                callLoadError(393217,"context is null,please check context");
                return;
            }
            //slotID判空
            if (slotID == null || slotID.isEmpty()) {
                callLoadError(393217,"广告位id为空，请检查聚合后台下发配置!");
                return;
            }
            // Kept so that show can build a wrapper FrameLayout.
            mContext=context;
            // 初始化SDK
            YTSDKManager.initYouTuiADN(context, appID, new YTSDKManager.YtAdInitCallBack() {
                @Override
                public void callBack(boolean isInitSuccess) {
                    Log.d("YTAdapter","YT init callBack:"+isInitSuccess);
                    // The SDK object needs an Activity, so an application context fails here,
                    // after init has already run.
                    if(context instanceof Activity){
                        startLoad((Activity) context);
                    }else{
                        callLoadError(393217,"context is null or context not instanceof Activity");
                    }


                }
            });
        }else{
            callLoadError(393217,"应用id或广告位id为空，请检查聚合后台下发配置!");
        }
    }

    /**
     *完成优推开屏广告的加载
     */
    private void startLoad(Activity activity){
        YTThreadUtils.runOnUIThread(() -> {
            SAAllianceAdParamsV2 adParams = new SAAllianceAdParamsV2();
            Log.i("YTAdapter", "----加载优推开屏广告, slotId = " + slotID + ", 摇一摇 = " + isEnableShake + ", 静音 = " + isMute + "----");
            adParams.setPosId(slotID);
            adParams.setEnableShake(isEnableShake);
            adParams.setMute(isMute);
            // The single mute flag sets both the general mute option and video muting.
            adParams.setVideoMuted(isMute);
            saAllianceAd = SAAllianceAdSdkV2.getSAAllianceAdManager().createSAAllianceAdV2(activity);
            if (saAllianceAd == null) {
                callLoadError(393218,"create SAAllianceAd fail");
                return;
            }
            YtCustomerBiddingNotice ytCustomerBiddingNotice = new YtCustomerBiddingNotice(saAllianceAd);
            int timeout=3000;

            // The fixed timeout of 3000 goes to the SDK unconverted; the SDK reports its expiry
            // through onTimeOut.
            saAllianceAd.loadSASplashAdV2(adParams, null,timeout, new SASplashAdLoadListenerV2() {
                @Override
                public void onSplashAdLoad(SASplashAdV2 saSplashAd) {
                    if (null == saSplashAd) {
                        callLoadError(393218,"load fail, saSplashAd is null");
                        return;
                    }
                    splashAd = saSplashAd;
                    //竞价逻辑
                    if (isBidding) {
                        double price=0d;
                        try {
                            //ECPM价格处理
                            price= Double.parseDouble(splashAd.getECPM());
                        }catch (Exception e){

                        }
                        // Example: an eCPM of "125.5" bids 125.5 in RMB cents, while "0", "" or
                        // "abc" fail the bid.
                        if(price<= 0 ){
                            callLoadError(0,"bid ecpm error!");
                            return;
                        }
                        // A fresh random token is issued for each successful bid result.
                        String biddingToken = java.util.UUID.randomUUID().toString();
                        if (mBiddingListener != null) {
                            // The notice object wraps the same SDK instance, so it can act on this
                            // ad's win or loss.
                            mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(price,biddingToken , ytCustomerBiddingNotice, ATAdConst.CURRENCY.RMB_CENT), null);
                        }
                    } else {
                        if (mLoadListener != null) {
                            mLoadListener.onAdCacheLoaded();
                        }
                    }
                    // Both the countdown ending and a skip are reported as a dismiss.
                    splashAd.setSplashAdInteractionListener(new SASplashAdInteractionListenerV2() {
                        @Override
                        public void onAdClick() {
                            Log.i("YTAdapter", "onAdClick");
                            if (mImpressionListener != null) {
                                mImpressionListener.onSplashAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow() {
                            Log.i("YTAdapter", "onAdShow");
                            if (mImpressionListener != null) {
                                mImpressionListener.onSplashAdShow();
                            }
                        }
                        @Override
                        public void onAdTimeOver() {
                            Log.i("YTAdapter", "onAdTimeOver");
                            if (mImpressionListener != null) mImpressionListener.onSplashAdDismiss();
                        }
                        @Override
                        public void onAdSkip() {
                            Log.i("YTAdapter", "onAdSkip");
                            if (mImpressionListener != null) mImpressionListener.onSplashAdDismiss();
                        }
                    });
                }

                @Override
                public void onTimeOut() {
                    // Timeouts and SDK errors go through callLoadError, so they reach whichever
                    // listener the current mode uses.
                    callLoadError(393218,"load time out");
                }
                @Override
                public void onError(int code, String msg) {
                    Log.e("YTAdapter", "onAdError, error code = " + code + ", error msg = " + msg);
                    callLoadError(code,msg);
                }
                @Override
                public void onResourceLoad() {

                }
            });
        });
    }



    /**
     * 显示开屏广告
     */
    @Override
    public void show(Activity activity, ViewGroup container) {
        // Does nothing if no load has created the SDK object, or if the container or saved context
        // is null.
        YTThreadUtils.runOnUIThreadByThreadPool(() -> {
            if(saAllianceAd==null||container==null||mContext==null){
                return;
            }
            // The container is cleared first so that the ad is the only child shown.
            container.removeAllViews();
            if(container instanceof FrameLayout){
                saAllianceAd.showSplashV2(container);
            }else{
                // A container that is not a FrameLayout gets a full-size FrameLayout child for the
                // SDK to draw into.
                FrameLayout wrapper=new FrameLayout(mContext);
                wrapper.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
                saAllianceAd.showSplashV2(wrapper);
                container.addView(wrapper);
            }
        });
    }

    /**
     * 销毁开屏广告对象
     */
    @Override
    public void destory() {
        // Runs on the UI thread; once splashAd is cleared, isAdReady returns false.
        YTThreadUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (splashAd != null) {
                    splashAd.destroy();
                    splashAd = null;
                }
            }
        });
    }

    @Override
    public boolean isAdReady() {
        return splashAd != null ;
    }

    @Override
    public String getNetworkPlacementId() {
        return slotID;
    }

    @Override
    public Map<String, Object> getNetworkInfoMap() {
        return super.getNetworkInfoMap();
    }

    @Override
    public String getNetworkSDKVersion() {
        return YTSDKManager.getYouTuiSdkVersion();
    }

    @Override
    public String getNetworkName() {
        return YTSDKManager.getYouTuiName();
    }

    /**
     * 汇总错误信息
     */
    private void callLoadError(int code,String message){
        // In bidding mode only the message is passed on; otherwise the code is sent to the load
        // listener as a string.
        if(isBidding){
            if (mBiddingListener != null) {
                mBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(message), null);
            }
        }else{
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError(code+"",message);
            }
        }

    }
}
