/*
 * Holds an ad's tracking URL lists by event kind, such as impression, click, video progress and
 * close, together with a bid price. Almost every getter passes its list through replaceBidPrice.
 * That method rewrites the list in place, putting an encrypted, URL-encoded price where the
 * placeholder appears, and returns the same list. Because the lists come from the Builder by
 * reference, the caller's original list objects are the ones changed. Calling setBidPrice before
 * the first getter matters: once a placeholder is replaced it is gone, so a later price change
 * does not reach entries already rewritten.
 */
package com.ja.adx.qiming.biz.entity;

import java.net.URLEncoder;
import java.util.List;

/**
 * 广告追踪信息
 */
public class AdTrackingInfo {

    private List impressionUrls;
    private List clickUrls;
    private List trackingUrls;
    private List deeplinkUrls;
    private List exposeUrls;
    private List downloadUrls;
    private List installUrls;
    private List startUrls;
    private List completeUrls;
    private List skipUrls;
    private List pauseUrls;
    private List resumeUrls;
    private List rawUrls;

    /**
     * reportUrlsAll and reportUrls are separate lists. getReportUrls reads reportUrlsAll, while
     * getReportUrlList reads reportUrls.
     */
    private List reportUrlsAll;
    private List reportUrls;
    private List splashUrls;
    private List endUrls;

    private List adUrls;
    private List watchUrls;

    private List errorUrls;

    private List showUrls;
    private List playUrls;
    private List adBreakUrls;
    private List endCardUrls;
    private List volumeUrls;
    private List closeUrls;
    private List muteUrls;
    private List unmuteUrls;

    private List bannerUrls;
    private List extraUrls;

    /**
     * Defaults to 0, which is not negative. Replacement therefore runs with a price of 0 even if
     * setBidPrice is never called. A negative value turns replacement off.
     */
    private int bidPrice;

    public List getReportUrls() {
        // Returns reportUrlsAll, not the reportUrls field. reportUrls is served by
        // getReportUrlList.
        return replaceBidPrice(reportUrlsAll);
    }

    public List getImpressionUrls() {
        return replaceBidPrice(impressionUrls);
    }

    public List getClickUrls() {
        return replaceBidPrice(clickUrls);
    }

    public List getDeeplinkUrls() {
        return replaceBidPrice(deeplinkUrls);
    }

    public List getExposeUrls() {
        return replaceBidPrice(exposeUrls);
    }

    public List getStartUrls() {
        return replaceBidPrice(startUrls);
    }

    public List getDownloadUrls() {
        return replaceBidPrice(downloadUrls);
    }

    public List getInstallUrls() {
        return replaceBidPrice(installUrls);
    }

    public List getCompleteUrls() {
        return replaceBidPrice(completeUrls);
    }

    public List getSkipUrls() {
        return replaceBidPrice(skipUrls);
    }

    public List getPauseUrls() {
        return replaceBidPrice(pauseUrls);
    }

    public List getResumeUrls() {
        return replaceBidPrice(resumeUrls);
    }

    public List getTrackingUrls() {
        return replaceBidPrice(trackingUrls);
    }

    public List getRawUrls() {
        // The only getter that skips replaceBidPrice, so raw URLs keep any placeholder as given.
        return rawUrls;
    }

    public List getReportUrlList() {
        return replaceBidPrice(reportUrls);
    }

    public List getSplashUrls() {
        return replaceBidPrice(splashUrls);
    }

    public List getEndUrls() {
        return replaceBidPrice(endUrls);
    }

    public List getAdUrls() {
        return replaceBidPrice(adUrls);
    }

    public List getErrorUrls() {
        return replaceBidPrice(errorUrls);
    }

    public List getShowUrls() {
        return replaceBidPrice(showUrls);
    }

    public List getPlayUrls() {
        return replaceBidPrice(playUrls);
    }

    public List getAdBreakUrls() {
        return replaceBidPrice(adBreakUrls);
    }

    public List getEndCardUrls() {
        return replaceBidPrice(endCardUrls);
    }

    public List getVolumeUrls() {
        return replaceBidPrice(volumeUrls);
    }

    public List getCloseUrls() {
        return replaceBidPrice(closeUrls);
    }

    public List getMuteUrls() {
        return replaceBidPrice(muteUrls);
    }

    public List getUnmuteUrls() {
        return replaceBidPrice(unmuteUrls);
    }

    /**
     * Affects only entries still holding the placeholder when a getter next runs.
     */
    public void setBidPrice(int bidPrice) {
        this.bidPrice = bidPrice;
    }

    /**
     * 将链接中的 __ADS_BID_PRICE__ 替换为加密后的出价
     */
    public List replaceBidPrice(List urlList) {

        try {
            if (bidPrice >= 0) {
                if (urlList != null && urlList.size() > 0) {
                    for (int i = 0; i < urlList.size(); i++) {
                        // A null entry is skipped. Any other failure, such as a non-String entry,
                        // a list that cannot be modified or an encryption error, ends the loop and
                        // is printed; entries already replaced stay replaced.
                        String url = (String) urlList.get(i);
                        if (url != null && url.contains("__ADS_BID_PRICE__")) {
                            if (bidPrice >= 0) {
                                String key = "YOUR_BID_PRICE_KEY";
                                String encryptPrice = crypto.EncryptUtils.encrypt(String.valueOf(bidPrice), key);
                                // URL-encoding the encrypted text keeps any characters reserved in
                                // URLs from breaking the query string. replace() substitutes every
                                // occurrence of the placeholder in the entry.
                                url = url.replace("__ADS_BID_PRICE__", URLEncoder.encode(encryptPrice, "UTF-8"));
                                urlList.set(i, url);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Errors are only printed. The method still returns the list, possibly partly
            // rewritten.
            e.printStackTrace();
        }

        return urlList;
    }

    /**
     * Each setter stores the given list by reference into one AdTrackingInfo. build() returns that
     * same instance, so later setter calls still modify it.
     */
    public static class Builder {

        private AdTrackingInfo obj;

        public Builder() {
            obj = new AdTrackingInfo();
        }

        public Builder setCloseUrls(List closeUrls) {
            obj.closeUrls = closeUrls;
            return this;
        }

        public Builder setMuteUrls(List muteUrls) {
            obj.muteUrls = muteUrls;
            return this;
        }

        public Builder setUnmuteUrls(List unmuteUrls) {
            obj.unmuteUrls = unmuteUrls;
            return this;
        }

        public Builder setReportUrlsAll(List urls) {
            obj.reportUrlsAll = urls;
            return this;
        }

        public Builder setImpressionUrls(List urls) {
            obj.impressionUrls = urls;
            return this;
        }

        public Builder setClickUrls(List urls) {
            obj.clickUrls = urls;
            return this;
        }

        public Builder setDeeplinkUrls(List urls) {
            obj.deeplinkUrls = urls;
            return this;
        }

        public Builder setExposeUrls(List urls) {
            obj.exposeUrls = urls;
            return this;
        }

        public Builder setStartUrls(List urls) {
            obj.startUrls = urls;
            return this;
        }

        public Builder setDownloadUrls(List urls) {
            obj.downloadUrls = urls;
            return this;
        }

        public Builder setInstallUrls(List urls) {
            obj.installUrls = urls;
            return this;
        }

        public Builder setCompleteUrls(List urls) {
            obj.completeUrls = urls;
            return this;
        }

        public Builder setSkipUrls(List urls) {
            obj.skipUrls = urls;
            return this;
        }

        public Builder setPauseUrls(List urls) {
            obj.pauseUrls = urls;
            return this;
        }

        public Builder setResumeUrls(List urls) {
            obj.resumeUrls = urls;
            return this;
        }

        public Builder setTrackingUrls(List urls) {
            obj.trackingUrls = urls;
            return this;
        }

        public Builder setRawUrls(List urls) {
            obj.rawUrls = urls;
            return this;
        }

        public Builder setReportUrls(List reportUrls) {
            obj.reportUrls = reportUrls;
            return this;
        }

        public Builder setSplashUrls(List splashUrls) {
            obj.splashUrls = splashUrls;
            return this;
        }

        public Builder setEndUrls(List endUrls) {
            obj.endUrls = endUrls;
            return this;
        }

        public Builder setAdUrls(List adUrls) {
            obj.adUrls = adUrls;
            return this;
        }


        public Builder setWatchUrls(List watchUrls) {
            obj.watchUrls = watchUrls;
            return this;
        }

        public Builder setBannerUrls(List bannerUrls) {
            obj.bannerUrls = bannerUrls;
            return this;
        }

        public Builder setErrorUrls(List errorUrls) {
            obj.errorUrls = errorUrls;
            return this;
        }

        public Builder setShowUrls(List showUrls) {
            obj.showUrls = showUrls;
            return this;
        }

        public Builder setPlayUrls(List playUrls) {
            obj.playUrls = playUrls;
            return this;
        }

        public Builder setAdBreakUrls(List adBreakUrls) {
            obj.adBreakUrls = adBreakUrls;
            return this;
        }

        public Builder setEndCardUrls(List endCardUrls) {
            obj.endCardUrls = endCardUrls;
            return this;
        }

        public Builder setVolumeUrls(List volumeUrls) {
            obj.volumeUrls = volumeUrls;
            return this;
        }

        public Builder setExtraUrls(List extraUrls) {
            obj.extraUrls = extraUrls;
            return this;
        }

        /**
         * No price is set here. setBidPrice must be called on the built object for a non-zero
         * price to be used.
         */
        public AdTrackingInfo build() {
            return obj;
        }
    }

}
