package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.adclient.android.sdk.nativeads.AdClientNativeAd;
import com.adclient.android.sdk.nativeads.asset.AssetType;
import com.adclient.android.sdk.nativeads.asset.ImageAsset;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The central wrapper over the native ad.
 */
public abstract class NativeAdWrapper {

    /**
     * Written only by setImpressionsSentBySupportNetwork and read by
     * isImpressionsSentBySupportNetwork.
     */
    private AtomicBoolean impressionsSent = new AtomicBoolean(false);
    protected final AdSyncReporter syncReporter;
    private AtomicReference<AdClientNativeAd> nativeAdRef = new AtomicReference<>();
    private boolean hasPrivacyIcon = false;

    /**
     * Throws if the ad is null or already destroyed, so no wrapper is ever built around a dead ad.
     */
    public NativeAdWrapper(com.adclient.android.sdk.type.a adSource,
                           @NonNull Context context,
                           AdClientNativeAd nativeAd) throws Exception {
        if (nativeAd == null || nativeAd.isDestroyed()) {
            throw new Exception("No source ad found");
        }
        this.syncReporter = new AdSyncReporter(adSource) {};
        this.nativeAdRef.set(nativeAd);
    }

    protected boolean isNativeAdAlive() {
        AdClientNativeAd nativeAd = nativeAdRef.get();
        return nativeAd != null && !nativeAd.isDestroyed();
    }

    public AdClientNativeAd getNativeAd() {
        return nativeAdRef.get();
    }

    /**
     * True by default; when it is false, NativeAdWorker reports an error and never calls loadAd.
     */
    public boolean isRequiredViewsPresent() {
        return true;
    }

    /**
     * Does nothing once the ad is destroyed or this wrapper has been destroyed.
     */
    void loadAd(Context context) throws Exception {
        if (isNativeAdAlive()) {
            load(context);
        }
    }

    public void prepareSupportView(@NonNull View view) {
        if (isNativeAdAlive()) {
            prepareView(view);
        }
    }

    /**
     * Provides an ability to execute arbitrary runnable if native ad is alive
     * @param executable the arbitrary runnable
     */
    protected void executeIfNativeAdAlive(Runnable executable) {
        if (isNativeAdAlive()) {
            executable.run();
        }
    }

    /**
     * Resets the local ad reference and the privacy icon flag.
     */
    public void destroy() {
        // Only the reference is cleared; the ad itself is not destroyed. After this, every call
        // guarded by isNativeAdAlive does nothing.
        nativeAdRef.set(null);
        hasPrivacyIcon = false;
    }

    /**
     * Assets arriving after the ad is gone are dropped.
     */
    public void addTextAsset(AssetType assetType, String value) {
        if (isNativeAdAlive()) {
            nativeAdRef.get().a(assetType, value);
        }
    }

    public void addImageAsset(AssetType assetType, ImageAsset asset) {
        if (isNativeAdAlive()) {
            nativeAdRef.get().a(assetType, asset);
        }
    }

    public void addVideoAsset(VideoFile videoFile) {
        if (isNativeAdAlive()) {
            nativeAdRef.get().a(videoFile);
        }
    }

    public void setClickUrl(String clickUrl) {
        if (isNativeAdAlive()) {
            nativeAdRef.get().a(clickUrl);
        }
    }

    /**
     * Hook for mobile advertising networks that log impressions themselves; empty by default.
     */
    public synchronized void sendImpressionsFromSupportNetwork(@NonNull View view) {

    }

    /**
     * @return whether to wait until the support network reports the minimal show time
     */
    public abstract boolean waitForShowedMinimalTimeFromSupportNetwork();

    /**
     * Passes to the native ad the flag that the support network ad has been shown for the
     * minimal required time.
     * @param adShown if was shown during minimal required duration by specific mobile network SDK
     */
    public void setShowedMinimalTimeFromSupportNetwork(boolean adShown) {
        if (isNativeAdAlive()) {
            nativeAdRef.get().a(adShown);
        }
    }

    /**
     * Sets the flag that the ad network SDK sent the impression for the native ad by itself.
     */
    public void setImpressionsSentBySupportNetwork(boolean sent) {
        impressionsSent.set(sent);
    }
    /**
     * Checks if ad network SDK sent the impression for the native ad by itself.
     * @return flag set by setImpressionsSentBySupportNetwork(boolean)
     */
    public boolean isImpressionsSentBySupportNetwork() {
        return impressionsSent.get();
    }

    /**
     * Sets whether the support network has its own privacy icon.
     */
    protected void setSupportNetworkHasPrivacyIcon(boolean flag) {
        hasPrivacyIcon = flag;
    }

    public boolean isHasSupportNetworkPrivacyIcon() {
        return hasPrivacyIcon;
    }

    public abstract boolean isHasOwnMediaViewLogic();

    public void pause() {
    }

    public void resume() {
    }

    public void onMediaStarted(boolean fromBeginning, int cachedBytes) {
    }

    public void onMediaStopped(boolean fromBeginning, int cachedBytes) {
    }

    protected VideoPlaybackListener getNativeAdMediaControllerCallback() {
        // Null when the ad is no longer alive.
        return isNativeAdAlive() ? nativeAdRef.get().e() : null;
    }

    protected abstract void load(@NonNull Context context) throws Exception;

    protected abstract void prepareView(@NonNull View view);
}
