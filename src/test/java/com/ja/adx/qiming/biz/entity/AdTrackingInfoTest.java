/*
 * Checks that setting a bid price fills every __ADS_BID_PRICE__ placeholder in click, complete and
 * general tracking URLs with the price, encrypted under the bid key and URL-encoded. URLs without
 * the placeholder are left alone, and RewardAdData serves its tracking list from the
 * AdTrackingInfo it was built with.
 */
package com.ja.adx.qiming.biz.entity;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import crypto.EncryptUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdTrackingInfoTest {

    private static List<String> urls(String... urls) {
        // List.of is immutable, so the varargs are copied into an ArrayList that can be changed.
        return new ArrayList<>(List.of(urls));
    }

    @Test
    public void trackingUrlsGetTheBidPriceFilled() throws Exception {
        AdTrackingInfo info = new AdTrackingInfo.Builder()
                .setClickUrls(urls("https://t.test/click?p=__ADS_BID_PRICE__", "https://t.test/plain"))
                .setCompleteUrls(urls("https://t.test/done?p=__ADS_BID_PRICE__"))
                .setTrackingUrls(urls("https://t.test/track?p=__ADS_BID_PRICE__&q=__ADS_BID_PRICE__"))
                .build();
        info.setBidPrice(350);
        // The expected value is built the same way: 350 as text, encrypted with the same key, then
        // URL-encoded as UTF-8.
        String price = URLEncoder.encode(EncryptUtils.encrypt("350", "YOUR_BID_PRICE_KEY"), "UTF-8");
        assertEquals(List.of("https://t.test/click?p=" + price, "https://t.test/plain"), info.getClickUrls());
        assertEquals(List.of("https://t.test/done?p=" + price), info.getCompleteUrls());

        RewardAdData ad = new RewardAdData.Builder().setUserId("user-7").setTrackingInfo(info).build();
        assertEquals("user-7", ad.getUserId());
        // Both placeholders in a single URL are replaced, not just the first.
        assertEquals(List.of("https://t.test/track?p=" + price + "&q=" + price), ad.getTrackingUrls());
    }
}
