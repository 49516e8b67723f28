// Stand-in for the AdClient SDK's parameter parser: only the members this project calls.
package com.adclient.android.sdk.util;

import com.adclient.android.sdk.type.TargetingParams;

public class ParamParser {
    private final TargetingParams targetingParams = new TargetingParams();

    public TargetingParams getTargetingParams() {
        return targetingParams;
    }
}
