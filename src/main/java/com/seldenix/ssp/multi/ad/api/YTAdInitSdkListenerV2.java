/*
 * Callback contract that receives whether SDK initialization succeeded, along with a message.
 */
package com.seldenix.ssp.multi.ad.api;

public interface YTAdInitSdkListenerV2 {

    void initResult(boolean isSuccess, String msg);
}
