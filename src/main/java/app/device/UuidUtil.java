/*
 * Returns the first len hex characters of a random UUID with its dashes removed.
 */
package app.device;

import java.util.UUID;

/**
 * Randomly generate strings
 */
public abstract class UuidUtil {

    public static String getRandomString(int len) {
        String randomStr = UUID.randomUUID().toString().replace("-", "");
        // Length is clamped to 0..32, so -3 gives an empty string and 40 gives all 32.
        if (len < 0) {
            len = 0;
        } else if (len > randomStr.length()) {
            len = randomStr.length();
        }
        return randomStr.substring(0, len);
    }
}
