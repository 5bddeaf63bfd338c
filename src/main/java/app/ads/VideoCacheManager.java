/*
 * Wraps one HttpProxyCacheServer so video URLs can be swapped for locally cached proxy URLs. The
 * server is built once, in the singleton's constructor; if the SDK context is missing then or the
 * build throws, it stays null for the life of the instance and every method falls back to the
 * plain URL, false, or doing nothing.
 */
package app.ads;

import android.text.TextUtils;

import com.ja.adx.qiming.QiMingADXSDK;
import com.ja.adx.qiming.danikula.videocache.CacheListener;
import com.ja.adx.qiming.danikula.videocache.HttpProxyCacheServer;

public class VideoCacheManager {
    private static VideoCacheManager instance;
    private HttpProxyCacheServer proxyServer;

    private VideoCacheManager() {
        if (proxyServer == null && QiMingADXSDK.getInstance().getContext() != null) {
            try {
                // Caps the cache at 512 MiB, that is 536,870,912 bytes.
                proxyServer = new HttpProxyCacheServer.Builder(QiMingADXSDK.getInstance().getContext().getApplicationContext())
                        .maxCacheSize(512 * 1024 * 1024L)
                        .build();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    public static VideoCacheManager getInstance() {
        if (instance == null) {
            synchronized (VideoCacheManager.class) {
                if (instance == null) {
                    instance = new VideoCacheManager();
                }
            }
        }
        return instance;
    }

    public String getProxyUrl(String originalUrl, CacheListener listener) {
        if (proxyServer == null || TextUtils.isEmpty(originalUrl))return originalUrl;
        try {
            // The listener is registered for originalUrl before the proxy URL is requested; any
            // exception returns originalUrl, so the caller still gets a usable address.
            if (null != listener){
                proxyServer.registerCacheListener(listener,originalUrl);
            }
            return proxyServer.getProxyUrl(originalUrl);
        } catch (Exception e) {
            e.printStackTrace();
            return originalUrl;
        }
    }

    public boolean isCached(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        return proxyServer != null && proxyServer.isCached(url);
    }


    public void unregisterListener(CacheListener cacheListener){
        if (proxyServer == null || cacheListener == null){
            return;
        }
        try {
            proxyServer.unregisterCacheListener(cacheListener);
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
