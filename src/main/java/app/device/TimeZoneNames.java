package app.device;

import android.text.TextUtils;

import java.util.TimeZone;

/**
 * Time zone name utility class
 */
public abstract class TimeZoneNames {
    private static String timeZoneName;

    /**
     * Get time zone name
     * @return time zone name
     */
    public static String getTimeZoneName() {
        try {
            // Only the first non-empty name is cached, so later changes to the default zone are
            // not picked up.
            if (TextUtils.isEmpty(timeZoneName)) {
                timeZoneName = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
            }
            return timeZoneName;
        } catch (AssertionError ex) {
            return "";
        } catch (Exception ex) {
            return "";
        }
    }
}
