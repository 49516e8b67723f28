// Stand-in for the AdClient SDK's SyncData: only the members this project uses.
package com.adclient.android.sdk.synchronization;

import java.io.Serializable;

public class SyncData implements Serializable {
    public SyncData() {
    }
}
