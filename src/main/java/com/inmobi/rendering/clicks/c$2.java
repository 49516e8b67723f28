/*
 * Background thread that pings a click carrying a header map. It loads configuration h from the
 * shared store and, when h.f is false, builds a request from the URL, the headers, the fixed true
 * flag val$c and one past c.j.a, then passes it to c.
 */
package com.inmobi.rendering.clicks;

import com.inmobi.commons.core.configs.h;

import java.util.Map;

final class c$2 extends Thread {
    final c this$0;
    final String val$a;
    final Map val$b;
    final boolean val$c = true;

    c$2(c clickPinger, String clickUrl, Map headers) {
        super();
        this.this$0 = clickPinger;
        this.val$a = clickUrl;
        this.val$b = headers;
    }

    @Override
    public final void run() {
        try {
            h config = new h();
            com.inmobi.commons.core.configs.b.a().a(config, null);
            if (!config.f) {
                a clickRequest = new a(this.val$a, this.val$b, this.val$c, c.j.a + 1);
                String tag = c.a_3;
                new StringBuilder("Received click (").append(clickRequest.b).append(") for pinging over HTTP");
                c.access$3500(this.this$0, clickRequest);
            }
        } catch (Exception e) {
            String tag = c.a_3;
            new StringBuilder("SDK encountered unexpected error in pinging click; ").append(e.getMessage());
            // Unlike the other two ping threads, a failure here is also wrapped in
            // com.inmobi.commons.core.d.b and handed to com.inmobi.commons.core.d.c.a().
            com.inmobi.commons.core.d.c.a().a(new com.inmobi.commons.core.d.b(e));
        }
    }
}
