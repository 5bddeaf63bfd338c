/*
 * Serializable holder for a configuration-level conf timeout, rtb timeout and rate, alongside a
 * list of ADNDetailInfo entries. Nothing here copies these values into the entries.
 */
package com.seldenix.ssp.multi.ad.bean;

import java.io.Serializable;
import java.util.List;

public class MultiADNConfigInfo implements Serializable {

    private int confTimeout;

    private int rtbTimeout;

    private String rate;

    /**
     * Stored as the very reference passed to setDetailList; a null list stays null.
     */
    private List<ADNDetailInfo> detailList;

    public void setDetailList(List<ADNDetailInfo> detailList) {
        this.detailList = detailList;
    }

    public List<ADNDetailInfo> getDetailList() {
        return detailList;
    }

    public void setConfTimeout(int confTimeout) {
        this.confTimeout = confTimeout;
    }

    public int getConfTimeout() {
        return confTimeout;
    }

    public void setRtbTimeout(int rtbTimeout) {
        this.rtbTimeout = rtbTimeout;
    }

    public int getRtbTimeout() {
        return rtbTimeout;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getRate() {
        return rate;
    }


}
