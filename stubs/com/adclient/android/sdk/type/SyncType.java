// Stand-in for the AdClient SDK's SyncType: only the members this project uses.
package com.adclient.android.sdk.type;

import java.io.Serializable;

public interface SyncType extends Serializable {
}
