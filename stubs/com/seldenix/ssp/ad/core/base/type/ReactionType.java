// Stand-in for the YouTui base SDK's landing-page types (compared by ordinal).
package com.seldenix.ssp.ad.core.base.type;

public enum ReactionType {
    DOWNLOAD, H5, DEEPLINK
}
