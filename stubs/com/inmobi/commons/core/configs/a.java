// Stand-in for InMobi's config base type com.inmobi.commons.core.configs.a: only the members this project calls/touches.
package com.inmobi.commons.core.configs;

public abstract class a {
    abstract void fill(b store);
}
