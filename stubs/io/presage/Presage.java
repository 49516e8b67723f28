// Stand-in for the Ogury (Presage) SDK's Presage: only the members this project calls/touches. Never serves an ad.
package io.presage;

import android.content.Context;

public class Presage {
    private static final Presage INSTANCE = new Presage();

    public static Presage getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
    }

    public void start(String apiKey) {
    }
}
