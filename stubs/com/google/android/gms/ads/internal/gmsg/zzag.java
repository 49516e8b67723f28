// Stand-in for Google Play services ads (gmsg interface zzag, a JS response listener): only the members this project touches.
package com.google.android.gms.ads.internal.gmsg;

import org.json.JSONObject;

public interface zzag {
    void zzau(String error);

    void zzd(JSONObject response);
}
