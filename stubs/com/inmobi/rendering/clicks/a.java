// Stand-in for InMobi's click record com.inmobi.rendering.clicks.a: only the members this project calls/touches.
package com.inmobi.rendering.clicks;

import java.util.Map;

public class a {
    String b;
    final Map headers;
    final boolean followRedirects;
    final boolean inWebView;
    final int retries;

    public a(String url, boolean followRedirects, boolean inWebView, int retries) {
        this(url, null, followRedirects, inWebView, retries);
    }

    public a(String url, Map headers, boolean inWebView, int retries) {
        this(url, headers, false, inWebView, retries);
    }

    private a(String url, Map headers, boolean followRedirects, boolean inWebView, int retries) {
        this.b = url;
        this.headers = headers;
        this.followRedirects = followRedirects;
        this.inWebView = inWebView;
        this.retries = retries;
    }
}
