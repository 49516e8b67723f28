// Stand-in for InMobi's click manager com.inmobi.rendering.clicks.c (c$1..c$3 are its threads): only the members this project calls/touches. Records the clicks handed to it, pings nothing.
package com.inmobi.rendering.clicks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class c {
    static String a_3 = "c";
    static RetryConfig j = new RetryConfig();

    final List<a> clicks = Collections.synchronizedList(new ArrayList<a>());

    static void access$3500(c manager, a click) {
        manager.clicks.add(click);
    }

    static class RetryConfig {
        public int a = 3;
    }
}
