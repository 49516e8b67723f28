// Stand-in for the Avid SDK's MediaType: only the members this project calls/touches.
package com.integralads.avid.library.inmobi.session.internal;

public enum MediaType {
    DISPLAY, VIDEO
}
