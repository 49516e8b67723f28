// Stand-in for the InLocoMedia SDK's AdError: only the members this project calls/touches.
package com.inlocomedia.android.ads;

public enum AdError {
    NO_FILL
}
