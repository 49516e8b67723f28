// Stand-in for the AdClient SDK's Util: only the members this project calls.
package com.adclient.android.sdk.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.adclient.android.sdk.view.AbstractAdClientView;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class Util {
    public static final String ADS_API = "/ads";

    /** Null while offline, else the connection's URL parameters. */
    public static String getConnectionParamsIfOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return null;
        }
        return "connection_type=" + info.getTypeName();
    }

    public static JSONObject testJSON(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    public static boolean isPermissionsGranted(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void appendUrlParam(StringBuilder sb, String name, String value) {
        sb.append('&').append(name).append('=').append(value);
    }

    public static String getSha1Hex(String text) {
        return hex("SHA-1", text);
    }

    public static String getMd5Hex(String text) {
        return hex("MD5", text);
    }

    private static String hex(String algorithm, String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String emptyToNull(String text) {
        return text == null || text.isEmpty() ? null : text;
    }

    public static String getBaseUrl(String domain, String api, boolean secure) {
        return (secure ? "https://" : "http://") + domain + api;
    }

    /** Runs the script in the view's first WebView child; a view without one ignores it. */
    public static void evalJsCode(String script, AbstractAdClientView view) {
        WebView webView = findWebView(view);
        if (webView != null) {
            webView.evaluateJavascript(script, null);
        }
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static Map<Long, String> toSubIdMap(JSONObject json) throws JSONException {
        Map<Long, String> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(Long.valueOf(key), json.getString(key));
        }
        return map;
    }

    public static JSONObject mapToJSON(Map<Long, String> map) {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<Long, String> entry : map.entrySet()) {
                json.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        } catch (JSONException e) {
            AdClientLog.e("AdClientSDK", "mapToJSON", e);
        }
        return json;
    }
}
