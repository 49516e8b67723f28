// Stand-in for the AdColony SDK's AdColonyUserMetadata: only the members this project calls/touches.
package com.adcolony.sdk;

import android.location.Location;
import java.util.ArrayList;
import java.util.List;

public class AdColonyUserMetadata {
    private final List<String> interests = new ArrayList<>();
    private Location location;
    private String gender;
    private int age;

    public AdColonyUserMetadata() {
    }

    public void setUserLocation(Location location) {
        this.location = location;
    }

    public void setUserGender(String gender) {
        this.gender = gender;
    }

    public void addUserInterest(String interest) {
        interests.add(interest);
    }

    public void setUserAge(int age) {
        this.age = age;
    }
}
