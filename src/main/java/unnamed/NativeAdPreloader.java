/*
 * Keeps at most one loaded native ad ready ahead of display and retries failed loads with growing
 * delays. loadAd stores the activity and parameters, and a new ad is built for each attempt and
 * wired to the shared adListener. A successful load moves the ad into cachedAds, and pollAd hands
 * it out while also posting refreshRunnable to load the next one. The loading and retryIndex
 * fields plus the cache size decide whether a new load may start. All callbacks and the Handler
 * work on the thread that created this object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.adclient.android.sdk.nativeads.AdClientNativeAd;
import com.adclient.android.sdk.nativeads.AdClientNativeAdRenderer;
import com.adclient.android.sdk.nativeads.ClientNativeAdListener;
import com.adclient.android.sdk.type.ParamsType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NativeAdPreloader {

    @Nullable
    private PreloadListener listener;
    private Context context;
    private HashMap<ParamsType, Object> params;
    /**
     * Loaded ads, oldest first, each stamped with its uptime at load; startLoad refuses to load
     * while any entry is present, so this holds at most one ad.
     */
    @NonNull
    private final List<CachedAd<AdClientNativeAd>> cachedAds;
    @NonNull
    private final Handler handler;
    private boolean requestPending;
    /**
     * Weak handle on the ad being loaded, so reset can destroy it if it is still reachable;
     * cleared once that ad is cached.
     */
    private WeakReference<AdClientNativeAd> loadedAdRef;
    private AdClientNativeAdRenderer renderer;
    private boolean loading;
    private boolean paused;
    private int failureCount;
    private int retryIndex;
    /**
     * Posted by pollAd and by the failure path; it starts a fresh load only while a listener
     * exists and reports refresh as enabled.
     */
    @NonNull
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            paused = false;
            if (listener != null && listener.isRefreshEnabled()) {
                startLoad(context, createAd(context, params));
            }
        }
    };
    @NonNull
    private final ClientNativeAdListener adListener = new ClientNativeAdListener() {
        @Override
        public void onImpressionAd(AdClientNativeAd ad, boolean fromFallback) {
        }

        @Override
        public void onRefreshedAd(AdClientNativeAd ad, String message, boolean success) {

        }

        @Override
        public void onClickedAd(AdClientNativeAd ad, boolean fromFallback) {
        }

        // Delays run from the index after advancing, so successive failures wait 3000, 5000,
        // 25000, 60000 and 300000 ms; on the sixth failure the index is already 5 and is reset to
        // 0 with no retry posted.
        @Override
        public void onFailedToReceiveAd(AdClientNativeAd ad, String message, boolean success) {
            loading = false;
            if (retryIndex >= RETRY_DELAYS.length - 1) {
                resetRetryIndex();
            } else {
                advanceRetryIndex();
                paused = false;
                if (listener != null && listener.isRefreshEnabled()) {
                    handler.postDelayed(refreshRunnable, currentRetryDelay());
                }
            }
        }

        @Override
        public void onLoadingAd(AdClientNativeAd ad, String info, boolean firstLoad) {
            if (ad == null) {
                return;
            }

            // Callbacks for ads not yet loaded are ignored; only a finished load clears loading
            // and resets the retry backoff.
            if (ad.isAdLoaded()) {
                loading = false;
                failureCount++;
                resetRetryIndex();
                cachedAds.add(new CachedAd<>(ad));
                loadedAdRef = null;

                // Notifies only when the cache goes from empty to one entry, not for later
                // additions.
                if (cachedAds.size() == 1 && listener != null) {
                    listener.onAdAvailable();
                }

                // While the new ad sits in the cache, startLoad's size check makes this call start
                // nothing.
                if (listener != null && listener.isRefreshEnabled()) {
                    startLoad(context, createAd(context, params));
                }
            }
        }
    };
    /**
     * Retry delays in milliseconds, indexed by retryIndex.
     */
    private static final int[] RETRY_DELAYS = new int[] { 1_000, 3_000, 5_000, 25_000, 60_000, 300_000 };

    public int getPreloadCount() {
        return 1;
    }

    public void setRenderer(AdClientNativeAdRenderer renderer) {
        this.renderer = renderer;
    }

    public AdClientNativeAdRenderer getRenderer() {
        return renderer;
    }

    public void setListener(@Nullable PreloadListener listener) {
        this.listener = listener;
    }

    public NativeAdPreloader() {
        this(new ArrayList<>(1), new Handler());
    }

    private NativeAdPreloader(@NonNull List<CachedAd<AdClientNativeAd>> cache, @NonNull Handler handler) {
        this.cachedAds = cache;
        this.handler = handler;
        failureCount = 0;
        resetRetryIndex();
    }

    /**
     * Nothing loads unless setListener was called first, because tryStartLoad requires a listener.
     */
    public void loadAd(@NonNull Activity activity, @NonNull HashMap<ParamsType, Object> params) {
        this.context = activity;
        this.params = params;
        tryStartLoad(activity, createAd(activity, params));
    }

    private AdClientNativeAd createAd(Context context, HashMap<ParamsType, Object> params) {
        AdClientNativeAd ad = new AdClientNativeAd(context);
        ad.setConfiguration(context, params);
        ad.setClientNativeAdListener(adListener);
        ad.setRenderer(renderer);
        return ad;
    }

    private void tryStartLoad(Context context, AdClientNativeAd ad) {
        if (listener != null) {
            startLoad(context, ad);
        }
    }

    /**
     * Destroys the in-flight ad and every cached ad, then clears loading and retry state so the
     * next loadAd begins from scratch.
     */
    public void reset() {
        if (loadedAdRef != null && loadedAdRef.get() != null) {
            loadedAdRef.get().destroy();
            loadedAdRef = null;
        }

        for (CachedAd<AdClientNativeAd> cachedAd : cachedAds) {
            cachedAd.ad.destroy();
        }
        cachedAds.clear();
        handler.removeMessages(0);
        loading = false;
        failureCount = 0;
        resetRetryIndex();
        requestPending = false;
    }

    /**
     * Returns the oldest cached ad still fresh, or null; stale entries met on the way are removed
     * without being destroyed.
     */
    @Nullable
    public AdClientNativeAd pollAd() {
        long now = SystemClock.uptimeMillis();
        if (!loading && !paused) {
            handler.post(refreshRunnable);
        }

        // be sure to keep looking for good ad so we don't accumulate stale ones.
        while (!cachedAds.isEmpty()) {
            CachedAd<AdClientNativeAd> ad = cachedAds.remove(0);
            // 900000 ms is 15 minutes of uptime; an ad cached at uptime 1000000 is still returned
            // at 1899999 and dropped at 1900000.
            if (now - ad.loadedAt < 900000) {
                return ad.ad;
            }
        }

        return null;
    }

    private void advanceRetryIndex() {
        if (retryIndex < RETRY_DELAYS.length - 1) {
            retryIndex++;
        }
    }

    private void resetRetryIndex() {
        retryIndex = 0;
    }

    private int currentRetryDelay() {
        if (retryIndex >= RETRY_DELAYS.length) {
            retryIndex = RETRY_DELAYS.length - 1;
        }
        return RETRY_DELAYS[retryIndex];
    }

    /**
     * Starts a load only when none is running, the ad exists and the cache is empty.
     */
    private void startLoad(Context context, AdClientNativeAd ad) {
        if (!loading && ad != null && cachedAds.size() < 1) {
            requestPending = true;
            loading = true;
            loadedAdRef = new WeakReference<>(ad);
            ad.load(context);
        }
    }

    public interface PreloadListener {
        void onAdAvailable();
        boolean isRefreshEnabled();
    }

    public class CachedAd<T> {
        @NonNull
        final T ad;
        long loadedAt;

        public CachedAd(@NonNull T ad) {
            this.ad = ad;
            this.loadedAt = SystemClock.uptimeMillis();
        }
    }
}
