// Stand-in for the Avid SDK's SessionType: only the members this project calls/touches.
package com.integralads.avid.library.inmobi.session.internal;

public enum SessionType {
    DISPLAY, VIDEO, MANAGED_VIDEO
}
