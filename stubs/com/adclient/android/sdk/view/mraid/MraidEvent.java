// Stand-in for the AdClient SDK's MraidEvent: only the members this project uses.
package com.adclient.android.sdk.view.mraid;

import java.util.Locale;

public enum MraidEvent {
    ERROR;

    public String getName() {
        return name().toLowerCase(Locale.US);
    }
}
