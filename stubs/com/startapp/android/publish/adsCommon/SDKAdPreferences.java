// Stand-in for the StartApp SDK's SDKAdPreferences: only the members this project calls/touches.
package com.startapp.android.publish.adsCommon;

public class SDKAdPreferences {
    public enum Gender {
        MALE, FEMALE
    }

    public SDKAdPreferences() {
    }

    public void setAge(int age) {
    }

    public void setGender(Gender gender) {
    }
}
