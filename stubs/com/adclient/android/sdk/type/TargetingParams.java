// Stand-in for the AdClient SDK's TargetingParams: only the members this project calls. Holds no targeting.
package com.adclient.android.sdk.type;

import android.location.Location;
import java.util.ArrayList;
import java.util.List;

public class TargetingParams {
    private final List<String> interests = new ArrayList<>();

    public Location getLocation() {
        return null;
    }

    public Gender getGender() {
        return null;
    }

    public List<String> getInterests() {
        return interests;
    }

    public int getAge() {
        return 0;
    }

    public boolean isForChildren() {
        return false;
    }

    public List<String> getSearchQueries() {
        return null;
    }

    public List<String> getKeywords() {
        return null;
    }
}
