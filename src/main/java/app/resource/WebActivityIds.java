/*
 * Names one R.layout value and four R.id values as interface constants.
 */
package app.resource;

import com.ja.adx.qiming.R;

public interface WebActivityIds {

    int webActivityLayout = R.layout.qiming_activity_normal_web;
    int webViewId = R.id.qiming_webView;
    /**
     * progressId, titleId and backLayoutId match the fields of the same name in DetailIds.
     */
    int progressId = R.id.qiming_library_pb_progress;
    int titleId = R.id.qiming_library_title;
    int backLayoutId = R.id.qiming_library_backlayout;

}
