/*
 * Eagerly created shared reporter that finishes an SdkLog and hands its collected data to the MSDK
 * manager.
 */
package com.seldenix.ssp.multi.bidreport;

import com.seldenix.ssp.ad.utils.m.MSDKUtil;
import com.seldenix.ssp.multi.util2.AdLog;

public class LogReporter {
    public static LogReporter instance = new LogReporter();

    public static LogReporter getInstance() {
        return instance;
    }

    public void report(SdkLog log) {
        if (log == null) {
            return;
        }
        // Must run before getAllData is read, since the map stays empty until fillCommonData
        // populates it.
        log.fillCommonData();
        AdLog.logInfo("MSDKLog","push log: " + log);
        MSDKUtil.getMSDKManager().reportLog(log.getAllData());
    }
}
