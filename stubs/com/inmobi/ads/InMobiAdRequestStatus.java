// Stand-in for the InMobi SDK's InMobiAdRequestStatus: only the members this project calls/touches.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
    private final String message;

    public InMobiAdRequestStatus(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
