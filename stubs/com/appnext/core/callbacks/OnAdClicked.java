// Stand-in for the Appnext SDK's OnAdClicked: only the members this project calls/touches.
package com.appnext.core.callbacks;

public interface OnAdClicked {
    void adClicked();
}
