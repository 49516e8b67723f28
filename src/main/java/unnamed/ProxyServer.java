/*
 * Wraps one process-wide HttpProxyCacheServer that caches at most 10 files. getProxyUrl returns
 * paths of existing local files unchanged and rewrites other URLs to the server's proxy URL. For
 * URLs not yet cached, it registers a cache listener first.
 */
package unnamed;

import android.content.Context;

import com.adclient.android.sdk.video.cache.CacheListener;
import com.adclient.android.sdk.video.cache.HttpProxyCacheServer;

import java.io.File;

class ProxyServer
{

    private static ProxyServer instance;
    private HttpProxyCacheServer server;

    /**
     * The instance is created lazily on the first call. Only the application context is kept, so
     * the Context passed in is not held.
     */
    public static ProxyServer getInstance(Context context)
    {
        if(instance == null)
            instance = new ProxyServer(context.getApplicationContext());
        return instance;
    }

    private ProxyServer(Context context)
    {
        server = new HttpProxyCacheServer.Builder(context).maxCacheFilesCount(10).build();
    }

    String getProxyUrl(String url)
    {
        if(isLocalFile(url))
            return url;
        if(!server.isCached(url))
            registerListener(url);
        return server.getProxyUrl(url);
    }

    private void registerListener(String url)
    {
        server.registerCacheListener(new CacheListener() {

            @Override
            public void onCacheAvailable(File file, String s1, int i)
            {
            }

        }
, url);
    }

    private boolean isLocalFile(String url)
    {
        // An http(s) URL is not an existing file path, so it fails this test and goes through the
        // proxy.
        return (new File(url)).exists();
    }
}
