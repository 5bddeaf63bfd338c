package app.ads;

import com.ja.adx.qiming.biz.entity.AdInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The served ads of the process, by unique id.
 */
public class AdStore {

    private static final AdStore INSTANCE = new AdStore();
    private final Map<String, AdInfo> ads = new ConcurrentHashMap<>();

    public static AdStore getInstance() {
        return INSTANCE;
    }

    public void putAd(String uniqueId, AdInfo ad) {
        ads.put(uniqueId, ad);
    }

    /** Null for an unknown or null id. */
    public AdInfo getAd(String uniqueId) {
        return uniqueId == null ? null : ads.get(uniqueId);
    }
}
