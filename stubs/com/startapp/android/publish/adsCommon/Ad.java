// Stand-in for the StartApp SDK's Ad: only the members this project calls/touches.
package com.startapp.android.publish.adsCommon;

public abstract class Ad {
    public boolean isReady() {
        return false;
    }

    public String getErrorMessage() {
        return null;
    }
}
