// Stand-in for the Tapjoy SDK's Tapjoy: only the members this project calls/touches. Never connects.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import java.util.Hashtable;

public class Tapjoy {
    public static void onActivityStop(Activity activity) {
    }

    public static void onActivityStart(Activity activity) {
    }

    public static void setActivity(Activity activity) {
    }

    public static void setDebugEnabled(boolean enabled) {
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
        return new TJPlacement();
    }

    public static boolean isConnected() {
        return false;
    }

    /**
     * Never calls the listener here, while Tapjoy reports success or failure to it.
     */
    public static void connect(Context context, String sdkKey, Hashtable<String, String> flags, TJConnectListener listener) {
    }
}
