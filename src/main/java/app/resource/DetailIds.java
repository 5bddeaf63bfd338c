/*
 * Names one R.layout value and ten R.id values as interface constants, which are implicitly public
 * static final.
 */
package app.resource;

import com.ja.adx.qiming.R;

public interface DetailIds {

    int detailLayout = R.layout.qiming_activity_detail;
    int parentContainer = R.id.qiming_library_ll_parent_container;
    int contentContainer = R.id.qiming_library_content;
    int jsonLoading = R.id.qiming_library_json_loading;
    int webViewLayout = R.id.qiming_library_layout_webView;
    int videoFullView = R.id.qiming_library_video_fullView;
    /**
     * titleId, backLayoutId and progressId have the same R.id values as the fields of the same
     * name in WebActivityIds, and titleId also matches TitleIds.titleId.
     */
    int titleId = R.id.qiming_library_title;
    int backLayoutId = R.id.qiming_library_backlayout;
    int titleLayout = R.id.qiming_library_rl_title;
    int progressId = R.id.qiming_library_pb_progress;
    int tipsTv = R.id.qiming_library_tv_tips;

}
