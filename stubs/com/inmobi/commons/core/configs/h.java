// Stand-in for InMobi's rendering config com.inmobi.commons.core.configs.h: only the members this project calls/touches.
package com.inmobi.commons.core.configs;

public class h extends a {
    // Click pinging disabled.
    public boolean f;

    public h() {
    }

    @Override
    void fill(b store) {
        f = store.clickPingingDisabled;
    }
}
