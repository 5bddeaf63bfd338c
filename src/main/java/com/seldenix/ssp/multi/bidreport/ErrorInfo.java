/*
 * Holds an error code and message together with the platform that produced it.
 */
package com.seldenix.ssp.multi.bidreport;

import com.seldenix.ssp.multi.adtype.AdPlatform;

public class ErrorInfo {
    public AdPlatform platform;
    public int code;
    public String msg;

    public ErrorInfo(AdPlatform platform, int code, String msg){
        this.platform = platform;
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        // For SIG_MOB, code 3 and msg "x" this yields "id:100004[code:3 msg:x]"; platform must be
        // non-null here.
        return "id:" + platform.getSdkId() + "[code:" + code + " msg:" + msg + "]";
    }
}
