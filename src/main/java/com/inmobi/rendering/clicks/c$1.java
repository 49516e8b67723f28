/*
 * Runs one click ping on its own thread. It loads configuration object h through the shared config
 * store and, unless h.f is set, wraps the URL and val$b in a click request numbered one past
 * c.j.a, then hands it to c for pinging over HTTP.
 */
package com.inmobi.rendering.clicks;

import com.inmobi.commons.core.configs.h;

public final class c$1 extends Thread {
    final c val$c;
    final String val$a;
    final boolean val$b;

    public c$1(c clickPinger, String clickUrl, boolean followRedirects) {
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
                // The third argument false marks this as the HTTP ping; the WebView thread passes
                // true here.
                a clickRequest = new a(this.val$a, this.val$b, false, c.j.a + 1);
                String tag = c.a_3;
                new StringBuilder("Received click (").append(clickRequest.b).append(") for pinging over HTTP");
                c.access$3500(this.val$c, clickRequest);
            }
        } catch (Exception e) {
            String tag = c.a_3;
            new StringBuilder("SDK encountered unexpected error in pinging click; ").append(e.getMessage());
        }
    }
}
