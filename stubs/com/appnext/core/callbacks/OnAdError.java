// Stand-in for the Appnext SDK's OnAdError: only the members this project calls/touches.
package com.appnext.core.callbacks;

public interface OnAdError {
    void adError(String error);
}
