// Stand-in for InMobi's error reporter com.inmobi.commons.core.d.c: only the members this project calls/touches. Logs, reports nothing.
package com.inmobi.commons.core.d;

import android.util.Log;

public class c {
    private static final c instance = new c();

    public static c a() {
        return instance;
    }

    public void a(b event) {
        Log.w("InMobi", "Reported error", event.error);
    }
}
