// Stand-in for InMobi's error event com.inmobi.commons.core.d.b: only the members this project calls/touches.
package com.inmobi.commons.core.d;

public class b {
    final Throwable error;

    public b(Throwable error) {
        this.error = error;
    }
}
