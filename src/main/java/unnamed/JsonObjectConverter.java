/*
 * Converter that works in both directions. One a() casts any object to JSONObject, and a
 * non-JSONObject fails with ClassCastException. The other a() returns its JSONObject unchanged.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzwh;
import com.google.android.gms.internal.ads.zzwi;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonObjectConverter implements zzwh, zzwi {
    @Override
    public final JSONObject a(Object o) throws JSONException {
        return (JSONObject) o;
    }

    @Override
    public final Object a(JSONObject jsonObject) throws JSONException {
        return jsonObject;
    }
}
