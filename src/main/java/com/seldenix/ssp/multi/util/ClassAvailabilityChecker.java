package com.seldenix.ssp.multi.util;

import android.text.TextUtils;

/**
 * 类存在性检测工具
 */
public class ClassAvailabilityChecker {
    public final String className;

    public ClassAvailabilityChecker(String className) {
        this.className = className;
    }

    /**
     * Class.forName also initializes the class; an Exception, or a LinkageError (a missing
     * dependency, a failed static initializer), counts as absent.
     */
    public final boolean isClassPresent(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Exception | LinkageError e) {
            return false;
        }
    }
    public boolean isAvailable() {
        // Null or empty names skip the lookup.
        if (TextUtils.isEmpty(className)) {
            return false;
        }
        return isClassPresent(className);
    }
}
