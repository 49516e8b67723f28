// Stand-in for Google Play services ads (internal interface zzwi, a JSON-to-response converter): only the members this project touches.
package com.google.android.gms.internal.ads;

import org.json.JSONException;
import org.json.JSONObject;

public interface zzwi<O> {
    O a(JSONObject json) throws JSONException;
}
