/*
 * Follows the same steps as the HTTP click thread, but builds the click request with its third
 * argument set to true, the case logged as pinging in a WebView. The request still goes through
 * c.access$3500 and is skipped entirely when configuration flag f is set.
 */
package com.inmobi.rendering.clicks;

import com.inmobi.commons.core.configs.h;

public final class c$3 extends Thread {
    final c val$c;
    final String val$a;
    final boolean val$b;

    public c$3(c clickPinger, String clickUrl, boolean followRedirects) {
        super();
        this.val$c = clickPinger;
        this.val$a = clickUrl;
        this.val$b = followRedirects;
    }

    @Override
    public final void run() {
        try {
            h config = new h();
            com.inmobi.commons.core.configs.b.a().a(config, null);
            if (!config.f) {
                a clickRequest = new a(this.val$a, this.val$b, true, c.j.a + 1);
                String tag = c.a_3;
                new StringBuilder("Received click (").append(clickRequest.b).append(") for pinging in WebView");
                c.access$3500(this.val$c, clickRequest);
            }
        } catch (Exception e) {
            String tag = c.a_3;
            new StringBuilder("SDK encountered unexpected error in pinging click over WebView; ").append(e.getMessage());
        }
    }
}
