// Stand-in for the Appnext SDK's OnAdClosed: only the members this project calls/touches.
package com.appnext.core.callbacks;

public interface OnAdClosed {
    void onAdClosed();
}
