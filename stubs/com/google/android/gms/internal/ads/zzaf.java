// Stand-in for Google Play services ads (internal class zzaf, a Volley marker log): only the members this project touches.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class zzaf {
    public final List<String> names = new ArrayList<>();

    public void a(String name, long value) {
        names.add(name);
    }

    public void a(String name) {
        names.add(name);
    }
}
