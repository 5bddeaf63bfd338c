/*
 * Names one R.layout value and three R.id values as interface constants.
 */
package app.resource;

import com.ja.adx.qiming.R;

public interface DownloadListIds {

    int downloadListLayout = R.layout.qiming_activity_download_list;
    int emptyLayout = R.id.qiming_ll_download_list_empty;
    int downloadRecyclerView = R.id.qiming_rv_download_list;
    /**
     * Has the same value as backLayoutId in DetailIds.
     */
    int backLayoutId = R.id.qiming_library_backlayout;

}
