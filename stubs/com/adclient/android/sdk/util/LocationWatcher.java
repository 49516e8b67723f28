// Stand-in for the AdClient SDK's location watcher: only the members this project calls. Knows no location.
package com.adclient.android.sdk.util;

import android.location.Location;

public class LocationWatcher {
    public Location getLocation() {
        return null;
    }
}
