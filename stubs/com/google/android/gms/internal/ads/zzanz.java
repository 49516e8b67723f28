// Stand-in for Google Play services ads (internal interface zzanz, a listenable future): only the members this project touches.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Future;

public interface zzanz<V> extends Future<V> {
}
