/*
 * A test double for the native ad, built on the Robolectric application, that records each call
 * the project's code makes on it as one readable string in calls, in order. It also keeps the last
 * data and wrapper it received, so tests can check both the call sequence and the objects handed
 * over. The allViewsBound flag answers isViewBound for every view type at once, so a test switches
 * required-view checks with one field.
 */
package unnamed;

import android.content.Context;

import com.adclient.android.sdk.nativeads.AdClientNativeAd;
import com.adclient.android.sdk.nativeads.AdClientNativeAdBinder;
import com.adclient.android.sdk.nativeads.asset.AssetType;
import com.adclient.android.sdk.type.a;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A native ad that records what the project's code hands it, one entry a call. */
class NativeRecordingAd extends AdClientNativeAd {
    /**
     * Entries are formatted so a whole sequence can be compared with a single toString, for
     * example "failure 6 gone null false".
     */
    final List<String> calls = new ArrayList<>();
    NativeAdData data;
    NativeAdWrapper wrapper;
    boolean allViewsBound;

    NativeRecordingAd() {
        super(RuntimeEnvironment.getApplication());
    }

    @Override
    public boolean isViewBound(AdClientNativeAdBinder.ViewType type) {
        // The same answer is returned for every view type; there is no per-type state.
        return allViewsBound;
    }

    @Override
    public void a(NativeAdData data) {
        this.data = data;
        // Logged by type name rather than by object, which keeps expected strings independent of
        // the data's contents.
        calls.add("data " + data.getTypeName());
    }

    @Override
    public void a(a source) {
        calls.add("source " + source);
    }

    @Override
    public void a(NativeAdWrapper wrapper) {
        this.wrapper = wrapper;
        // Only the simple class name is logged, so wrapper kinds can be compared without instance
        // identity.
        calls.add("wrapper " + wrapper.getClass().getSimpleName());
    }

    @Override
    public void a(AssetType type, String value) {
        calls.add(type + "=" + value);
    }

    @Override
    public void a(Context context, String message, boolean beacons) {
        calls.add("message " + message + " " + beacons);
    }

    @Override
    public void a(Context context, int level, String message, Throwable t, boolean beacons) {
        calls.add("error " + level + " " + message + " " + beacons);
    }

    @Override
    public void trackLoading(Context context, String message, boolean success) {
        calls.add("loading " + message + " " + success);
    }

    @Override
    public void trackFailure(Context context, int code, String message, Throwable t, boolean beacons) {
        // A missing throwable prints as "null", which is why the expected failure strings contain
        // "null" before the beacons flag.
        calls.add("failure " + code + " " + message + " " + t + " " + beacons);
    }

    @Override
    public void trackClick(Context context) {
        calls.add("click");
    }

    @Override
    public String a() {
        // A fixed value stands in for whatever text the ad normally supplies here.
        return "log";
    }
}
