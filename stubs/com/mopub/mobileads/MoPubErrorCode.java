// Stand-in for the MoPub SDK's MoPubErrorCode: only the members this project calls/touches.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL, NETWORK_TIMEOUT
}
