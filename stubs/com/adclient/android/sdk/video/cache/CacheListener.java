// Stand-in for videocache's CacheListener (repackaged in the AdClient SDK): only the members this project touches.
package com.adclient.android.sdk.video.cache;

import java.io.File;

public interface CacheListener {
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
