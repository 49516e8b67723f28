// Stand-in for the Tapjoy SDK's TJPlacementVideoListener: only the members this project calls/touches.
package com.tapjoy;

public interface TJPlacementVideoListener {
    void onVideoStart(TJPlacement placement);

    void onVideoError(TJPlacement placement, String message);

    void onVideoComplete(TJPlacement placement);
}
