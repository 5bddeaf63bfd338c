/*
 * Names one R.layout value and two R.id values as interface constants.
 */
package app.resource;

import com.ja.adx.qiming.R;

public interface PermissionsIds {

    int permissionsLayout = R.layout.qiming_activity_app_permissions;
    int appPermissionsId = R.id.qiming_app_permissions;
    /**
     * Has the same value as backLayoutId in DetailIds, WebActivityIds and DownloadListIds.
     */
    int backLayoutId = R.id.qiming_library_backlayout;

}
