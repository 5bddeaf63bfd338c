/*
 * Parses a colon-separated provider string into a provider name, ad source id and config id. Any
 * input that cannot be parsed leaves the defaults: "0" for the source id, "0001" for the config id
 * and null for the name.
 */
package com.ja.adx.qiming.biz.entity;

import android.text.TextUtils;

/**
 * 提供商配置
 */
public class ProviderConfig {
    private String providerName;
    private String adSourceId = "0";
    private String configId = "0001";

    /**
     * Needs at least three parts. For example, "abc:12:0003" sets all three fields and parts after
     * the third are ignored. "abc:12" keeps the defaults. split drops trailing empty strings, so
     * "abc:12:" yields two parts and also keeps the defaults.
     */
    public ProviderConfig(String providerConfigString) {
        if (TextUtils.isEmpty(providerConfigString)) return;
        if (!providerConfigString.contains(":")) return;

        String[] res = providerConfigString.split(":");
        if (res.length < 3) return;

        providerName = res[0];
        adSourceId = res[1];
        configId = res[2];
    }

    /**
     * 配置id
     */
    public String getConfigId()
    {
        return configId;
    }

    /**
     * 获取广告源
     */
    public String getAdSourceId()
    {
        return adSourceId;
    }
}
