// Stand-in for the AdClient SDK's SynchronizationType: only the members this project uses.
package com.adclient.android.sdk.type;

public enum SynchronizationType implements SyncType {
    IMPRESSION_BEACONS_SYNCHRONIZATION, CLICK_BEACONS_SYNCHRONIZATION, NO_IMPRESSION_BEACONS_SYNCHRONIZATION,
    AD_OPPORTUNITY_BEACONS_SYNCHRONIZATION
}
