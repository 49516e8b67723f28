/*
 * Runnable that asks the PublisherAdView to accept the stored zzks through zza; on true it passes
 * the view to onPublisherAdViewLoaded of the object zzsb.a returns for the owner, and on false it
 * only logs "Could not bind.".
 */
package unnamed;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.internal.ads.zzane;
import com.google.android.gms.internal.ads.zzks;
import com.google.android.gms.internal.ads.zzsb;

public final class PublisherBindTask implements Runnable {
    private final PublisherAdView adView;
    private final zzks request;
    private final zzsb owner;

    public PublisherBindTask(zzsb owner, PublisherAdView adView, zzks request) {
        this.owner = owner;
        this.adView = adView;
        this.request = request;
    }

    @Override
    public final void run() {
        if (this.adView.zza(this.request)) {
            zzsb.a(this.owner).onPublisherAdViewLoaded(this.adView);
        } else {
            zzane.e("Could not bind.");
        }
    }
}
