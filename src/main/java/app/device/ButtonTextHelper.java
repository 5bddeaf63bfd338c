package app.device;

import android.content.Context;
import android.text.TextUtils;

import app.ads.AdManager;

/**
 * Static helper class for dynamic button text
 */
public abstract class ButtonTextHelper {
    
    /**
     * Retrieves the appropriate button text based on ad type and ID.
     *
     * @param context The application context.
     * @param adType  The type of advertisement.
     * @param adId    The unique ID of the advertisement (only used for adType 2).
     * @param descSlotType The description slot type.
     * @param defaultResId The default string resource ID to use if dynamic text is not found.
     * @return The button text to display.
     */
    public static String getButtonText(Context context, int adType, int adId, String descSlotType, int defaultResId) {
        // A null context returns this fixed text, and defaultResId is ignored.
        if (context == null) {
            return "点击查看";
        }
        
        String buttonText = null;
        
        // Types 1, 4 and 5 look text up by type, type 2 by ad id; any other type goes straight to
        // the default resource.
        if (adType == 1) {
            buttonText = AdManager.getInstance().getTextByType(String.valueOf(adType), descSlotType);
        } else if (adType == 2) {
            buttonText = AdManager.getInstance().getTextById(String.valueOf(adId), descSlotType);
        } else if (adType == 4 || adType == 5) {
            buttonText = AdManager.getInstance().getTextByType(String.valueOf(adType), descSlotType);
        }
        
        // A null or empty lookup result falls back to defaultResId.
        if (TextUtils.isEmpty(buttonText)) {
            buttonText = context.getString(defaultResId);
        }
        
        return buttonText;
    }
}
