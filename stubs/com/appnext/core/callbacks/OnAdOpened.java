// Stand-in for the Appnext SDK's OnAdOpened: only the members this project calls/touches.
package com.appnext.core.callbacks;

public interface OnAdOpened {
    void adOpened();
}
