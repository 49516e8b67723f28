// Stand-in for the Yandex Mobile Ads SDK's AdRequestError: only the members this project calls/touches.
package com.yandex.mobile.ads;

public class AdRequestError {
    private final String description;

    public AdRequestError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
