/*
 * Contract a tracked ad fulfils so that impressions are recorded after enough visible time.
 */
package unnamed;

import android.view.View;

public interface ImpressionTrackable {
    int getMinVisibleMillis();

    boolean isImpressed();

    void recordImpression(View view);

    boolean isExpired();

    boolean isDestroyed();

    boolean isPaused();

    int getMinViewedPercent();
}
