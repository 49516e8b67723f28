// Stand-in for the Appnext SDK's OnAdLoaded: only the members this project calls/touches.
package com.appnext.core.callbacks;

public interface OnAdLoaded {
    void adLoaded(String bannerId);
}
