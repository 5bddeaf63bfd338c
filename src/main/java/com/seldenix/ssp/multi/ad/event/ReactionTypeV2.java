/*
 * Four plain constants with no fields or methods; UNKNOW is last.
 */
package com.seldenix.ssp.multi.ad.event;

public enum ReactionTypeV2 {
    /**
     * 反应类型
     */
    H5,
    DOWNLOAD,
    DEEPLINK,
    UNKNOW
}
