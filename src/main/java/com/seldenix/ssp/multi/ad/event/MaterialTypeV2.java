/*
 * Four plain constants with no fields or methods; UNKNOW is last.
 */
package com.seldenix.ssp.multi.ad.event;

public enum MaterialTypeV2 {
    /**
     * 素材类型
     */
    VIDEO,
    SINGLE_IMG,
    GROUP_IMG,
    UNKNOW
}
