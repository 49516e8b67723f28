// Stand-in for the AdColony SDK's AdColonyUserMetadata: only the members this project calls/touches.
package com.adcolony.sdk;

import android.location.Location;

public class AdColonyUserMetadata {
    public AdColonyUserMetadata() {
    }

    public void setUserLocation(Location location) {
    }

    public void setUserGender(String gender) {
    }

    public void addUserInterest(String interest) {
    }

    public void setUserAge(int age) {
    }
}
