/*
 * Names one R.layout value and five R.id values as interface constants. They are implicitly public
 * static final, and any class that implements this interface can use them unqualified.
 */
package app.resource;

import com.ja.adx.qiming.R;

public interface AppInfoIds {

    int appInfoLayout = R.layout.qiming_interstitial_app_info;
    int appInfoContainer = R.id.qiming_interstitial_ll_app_info_container;
    int permissionsContainer = R.id.qiming_interstitial_ll_permissions_container;
    int appInfoTv = R.id.qiming_interstitial_tv_app_info;
    int appPermissionsTv = R.id.qiming_interstitial_tv_app_permissions;
    int appAgreementTv = R.id.qiming_interstitial_tv_app_agreement;

}
