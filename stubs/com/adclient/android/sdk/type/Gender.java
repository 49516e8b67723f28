// Stand-in for the AdClient SDK's Gender: only the members this project uses.
package com.adclient.android.sdk.type;

public enum Gender {
    MALE
}
