// Stand-in for the Appnext SDK's OnVideoEnded: only the members this project calls/touches.
package com.appnext.core.callbacks;

public interface OnVideoEnded {
    void videoEnded();
}
