/*
 * Turns price strings from bids into floats, either as given or reduced by a percentage discount,
 * returning 0 on empty input and reporting parse failures to LogReporter.
 */
package com.seldenix.ssp.multi.util2;

import android.text.TextUtils;

import com.seldenix.ssp.multi.bidreport.LogReporter;
import com.seldenix.ssp.multi.bidreport.SdkLog;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PriceUtils {

    public static float getDiscountedPrice(String source, String discount) {
        try {
            if (TextUtils.isEmpty(source)) {
                return 0;
            }
            BigDecimal sourcePrice = new BigDecimal(source.trim());
            // A null discount or text BigDecimal cannot parse throws here, which is reported and
            // yields 0.
            BigDecimal discountTo100 = new BigDecimal(discount.trim());
            // The discount is a percentage rounded half up at four places: "15" becomes 0.1500 and
            // "12.345" becomes 0.1235.
            BigDecimal discountBy1 = discountTo100.divide(new BigDecimal("100"), 4, RoundingMode.HALF_UP);
            // 乘法因子
            BigDecimal multiFactor = BigDecimal.ONE.subtract(discountBy1);
            // 优惠后的价格
            BigDecimal bidPrice = sourcePrice.multiply(multiFactor)
                    .setScale(2, RoundingMode.HALF_UP);//保留以RoundingMode,为保留两位;
            // With source "10.00" and discount "15" the factor is 0.85 and the price 8.50 at two
            // places.
            AdLog.logMessage("discountFactor:" + multiFactor + " bidPrice:" + bidPrice.floatValue());
            return bidPrice.floatValue();
        } catch (Exception e) {
            SdkLog errorLog = SdkLog.createErrorLog(e, "500", "getDiscountedPrice: ");
            LogReporter.getInstance().report(errorLog);
        }
        return 0;
    }

    public static float getPrice(String priceBidValue) {
        float price = 0;
        // Empty input returns 0 without a report; only unparseable text is reported.
        if (!TextUtils.isEmpty(priceBidValue)) {
            try {
                price = Float.parseFloat(priceBidValue);
            } catch (Exception e) {
                SdkLog errorLog = SdkLog.createErrorLog(e, "500", "getPrice: ");
                LogReporter.getInstance().report(errorLog);
            }
        }
        return price;
    }
}
