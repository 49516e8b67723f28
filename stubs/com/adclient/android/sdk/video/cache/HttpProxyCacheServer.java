// Stand-in for videocache's HttpProxyCacheServer (repackaged in the AdClient SDK): only the members this project calls.
package com.adclient.android.sdk.video.cache;

import android.content.Context;

/**
 * Caches nothing: the proxy URL is the given URL, nothing counts as cached and no listener is kept.
 */
public class HttpProxyCacheServer {

    public boolean isCached(String url) {
        return false;
    }

    /**
     * videocache itself returns a local proxy URL.
     */
    public String getProxyUrl(String url) {
        return url;
    }

    public void registerCacheListener(CacheListener listener, String url) {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder maxCacheFilesCount(int count) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }
}
