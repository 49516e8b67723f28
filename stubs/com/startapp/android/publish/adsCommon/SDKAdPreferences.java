// Stand-in for the StartApp SDK's SDKAdPreferences: only the members this project calls/touches.
package com.startapp.android.publish.adsCommon;

public class SDKAdPreferences {
    private int age;
    private Gender gender;

    public enum Gender {
        MALE, FEMALE
    }

    public SDKAdPreferences() {
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }
}
