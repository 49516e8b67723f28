// Stand-in for InMobi's SDK context holder com.inmobi.commons.a.a: only the members this project calls/touches.
package com.inmobi.commons.a;

import android.content.Context;

public class a {
    private static Context context;

    public static Context b() {
        return context;
    }

    public static void a(Context context) {
        a.context = context;
    }
}
