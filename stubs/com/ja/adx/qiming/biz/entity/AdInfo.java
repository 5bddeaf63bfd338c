// Stand-in for the QiMing SDK's served ad record: its report URLs and report body, and whether they were reported.
package com.ja.adx.qiming.biz.entity;

import java.util.List;

public class AdInfo {

    private final List reportUrls;
    private final String reportData;
    private boolean reported;

    public AdInfo(List reportUrls, String reportData) {
        this.reportUrls = reportUrls;
        this.reportData = reportData;
    }

    public List getReportUrls() {
        return reportUrls;
    }

    public String getReportData() {
        return reportData;
    }

    public boolean isReported() {
        return reported;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }
}
