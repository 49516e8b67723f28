// Stand-in for Google Play services ads (the legacy class com.google.ads.AdRequest): only the members this project touches.
package com.google.ads;

public class AdRequest {
    public enum ErrorCode {
        INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR
    }
}
