/*
 * Serializable holder for the settings of one partner entry: the media app and position IDs, the
 * partner, partner app and partner position IDs, the position type, a rate held as a string, a
 * request ID, an account, extra info and two timeouts. Fields are filled either one by one through
 * setters after the no-argument constructor, or mostly in one go by the six-argument constructor.
 * It has no logic beyond storing and returning these values.
 */
package com.seldenix.ssp.multi.ad.bean;

import java.io.Serializable;

public class ADNDetailInfo implements Serializable {

    private String account;
    private int confTimeout;
    private String extInfo;
    private String mediaAppId;
    private String partnerId;
    private String partnerAppId;
    private String requestId;

    private String mediaPosId;

    private String partnerPosId;

    private int posType;

    private String rate;

    public int getRtbTimeout() {
        return rtbTimeout;
    }

    private int rtbTimeout;

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getRate() {
        return rate;
    }

    public void setPosType(int posType) {
        this.posType = posType;
    }

    public int getPosType() {
        return posType;
    }

    public void setPartnerPosId(String partnerPosId) {
        this.partnerPosId = partnerPosId;
    }

    public String getPartnerPosId() {
        return partnerPosId;
    }

    public void setPartnerAppId(String partnerAppId) {
        this.partnerAppId = partnerAppId;
    }

    public String getPartnerAppId() {
        return partnerAppId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setMediaPosId(String mediaPosId) {
        this.mediaPosId = mediaPosId;
    }

    public String getMediaPosId() {
        return mediaPosId;
    }

    public void setMediaAppId(String mediaAppId) {
        this.mediaAppId = mediaAppId;
    }

    public String getMediaAppId() {
        return mediaAppId;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setConfTimeout(int confTimeout) {
        this.confTimeout = confTimeout;
    }

    public int getConfTimeout() {
        return confTimeout;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    public void setRtbTimeout(int rtbTimeout) {
        this.rtbTimeout = rtbTimeout;
    }

    /**
     * Maps adnId to partnerId and adnPosId to partnerPosId, copies mediaAppId into both mediaAppId
     * and partnerAppId, and starts rate at "0". Account, extInfo and requestId stay null and
     * confTimeout stays 0 until their setters are called.
     */
    public ADNDetailInfo(String mediaAppId
            , String mediaPosId
            , String adnId
            , String adnPosId
            , int posType
            , int rtbTimeout) {
        this.mediaAppId = mediaAppId;
        this.mediaPosId = mediaPosId;
        this.partnerId = adnId;
        this.partnerAppId = mediaAppId;
        this.partnerPosId = adnPosId;
        this.posType = posType;
        this.rate = "0";
        this.rtbTimeout = rtbTimeout;
    }

    /**
     * Leaves every string null and every int 0, for callers that fill the fields through setters.
     */
    public ADNDetailInfo() {
    }

    public String getRequestId() {
        return requestId;
    }
}
