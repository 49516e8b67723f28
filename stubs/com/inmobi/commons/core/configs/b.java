// Stand-in for InMobi's config store com.inmobi.commons.core.configs.b: only the members this project calls/touches. Fills configs from its own settings, fetches nothing.
package com.inmobi.commons.core.configs;

public class b {
    private static final b instance = new b();

    public volatile boolean clickPingingDisabled;

    public static b a() {
        return instance;
    }

    public void a(a config, c listener) {
        config.fill(this);
        if (listener != null) {
            listener.a(config);
        }
    }

    public interface c {
        void a(a config);
    }
}
