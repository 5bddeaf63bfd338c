// Stand-in for the repackaged AndroidVideoCache's cache listener: told how much of a video is in its cache file.
package com.ja.adx.qiming.danikula.videocache;

import java.io.File;

public interface CacheListener {

    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
