// Stand-in for the Pubnative SDK's PNLayout: only the members this project calls/touches. Never loads an ad.
package net.pubnative.sdk.layouts;

import android.content.Context;

public abstract class PNLayout {
    public interface LoadListener {
        void onPNLayoutLoadFinish(PNLayout layout);

        void onPNLayoutLoadFail(PNLayout layout, Exception exception);
    }

    public interface TrackListener {
        void onPNLayoutTrackImpression(PNLayout layout);

        void onPNLayoutTrackClick(PNLayout layout);
    }

    public void setLoadListener(LoadListener listener) {
    }

    public void setTrackListener(TrackListener listener) {
    }

    public void load(Context context, String appToken, String placement) {
    }
}
