// Stand-in for Google Play services ads (internal interface zzwh, a request-to-JSON converter): only the members this project touches.
package com.google.android.gms.internal.ads;

import org.json.JSONException;
import org.json.JSONObject;

public interface zzwh<I> {
    JSONObject a(I input) throws JSONException;
}
