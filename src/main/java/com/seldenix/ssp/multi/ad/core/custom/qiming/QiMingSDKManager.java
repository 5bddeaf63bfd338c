/*
 * Initializes the partner ADX SDK and reports the outcome through the callInitSuccess and
 * callInitFailed hooks of AdnPartnerBase. When the base class already reports the partner as
 * initialized, success is signalled at once. Otherwise the work is posted to the main thread.
 * There an InitConfig is built from the shared init params and handed to the SDK along with a
 * listener that maps finish and failure to those hooks. Device identifiers and location are
 * supplied through a CustomController that reads the same params object on demand.
 */
package com.seldenix.ssp.multi.ad.core.custom.qiming;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.seldenix.ssp.multi.ad.api.SAAllianceAdInitParamsV2;
import com.seldenix.ssp.multi.adapter3.AdnPartnerBase;
import com.seldenix.ssp.multi.adtype.AdPlatform;
import com.seldenix.ssp.multi.bidreport.LogReporter;
import com.seldenix.ssp.multi.bidreport.SdkLog;
import com.ja.adx.qiming.QiMingADXSDK;
import com.ja.adx.qiming.ad.error.Error;
import com.ja.adx.qiming.config.CustomController;
import com.ja.adx.qiming.config.InitConfig;
import com.ja.adx.qiming.config.LocationProvider;
import com.ja.adx.qiming.listener.InitListener;

public class QiMingSDKManager extends AdnPartnerBase {
    @Override
    public AdPlatform getPartner() {
        return AdPlatform.QI_MING;
    }

    /**
     * Reads the version directly from the SDK singleton.
     */
    public String getPartnerVer() {
        return QiMingADXSDK.getInstance().getSdkVersion();
    }

    @Override
    public void init(final Context context) {
        try {
            // Calls made after initialization skip the SDK and signal success again.
            if (this.isInit()) {
                this.callInitSuccess();
            } else {
                // SDK initialization runs on the main looper, and this method returns before it
                // does, so callers must wait for the init callbacks.
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        final SAAllianceAdInitParamsV2 paramsV2 = getParamsV2();
                        // Without init params, no SDK call is made and the init fails with -1.
                        if (paramsV2 != null) {
                            // The app id comes from getPartnerAppId, and the location, phone-state
                            // and wifi flags mirror the matching switches in the init params;
                            // multiprocess mode is always off.
                            InitConfig initConfig = new InitConfig.Builder()
                                    .appId(getPartnerAppId())
                                    .debug(paramsV2.isEnableDebugMode())
                                    .agreePrivacyStrategy(true)
                                    .isCanUseLocation(paramsV2.isEnableLocation())
                                    .isCanUsePhoneState(paramsV2.isEnableIMEI())
                                    .isCanUseWifiState(paramsV2.isEnableWifiState())
                                    .setMultiprocess(false)
                                    .setCustomController(new CustomController() {
                                        // Each getter in this controller reads paramsV2 at the
                                        // moment the SDK calls it, not when the config is built.
                                        @Override
                                        public String getDevImei() {
                                            return paramsV2.getCustomIMEI();
                                        }

                                        @Override
                                        public LocationProvider getLocation() {
                                            // A custom location is used only when at least two
                                            // values are present: index 0 is the latitude and
                                            // index 1 the longitude, both reported as WGS84.
                                            // Otherwise the base controller's default applies.
                                            if (paramsV2.getCustomLocation() != null && paramsV2.getCustomLocation().length >= 2) {
                                                return new LocationProvider() {

                                                    @Override
                                                    public double getLongitude() {
                                                        return paramsV2.getCustomLocation()[1];
                                                    }

                                                    @Override
                                                    public double getLatitude() {
                                                        return paramsV2.getCustomLocation()[0];
                                                    }

                                                    @Override
                                                    public CoordinateType getCoordinateType() {
                                                        return CoordinateType.WGS84;
                                                    }

                                                };
                                            }
                                            return super.getLocation();
                                        }

                                        @Override
                                        public String getDevOaid() {
                                            return paramsV2.getCustomOAID();
                                        }

                                        @Override
                                        public String getAndroidId() {
                                            return paramsV2.getCustomAndroidId();
                                        }

                                        @Override
                                        public String getMacAddress() {
                                            return paramsV2.getCustomMac();
                                        }

                                        @Override
                                        public String getDevVaid() {
                                            return super.getDevVaid();
                                        }

                                    })
                                    .build();
                            // Personalization is set on the SDK class before init is called.
                            QiMingADXSDK.setPersonalizedAds(paramsV2.isEnablePersonalized());
                            QiMingADXSDK.getInstance().init(context, initConfig, new InitListener() {
                                @Override
                                public void onInitFinished() {
                                    callInitSuccess();
                                }

                                @Override
                                public void onInitFailed(Error error) {
                                    // The error's full string form, not just its message, is
                                    // passed as the failure text.
                                    callInitFailed(error.getCode(), error.toString());
                                }

                            });
                        } else {
                            callInitFailed(-1, "initParams is null");
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Only exceptions thrown while checking state or posting reach here, because the
            // posted Runnable runs later. They are logged under "100", and no init callback is
            // made.
            SdkLog sdkLog = SdkLog.createErrorLog(e, "100", "QiMing Init");
            LogReporter.getInstance().report(sdkLog);
        }
    }

}
