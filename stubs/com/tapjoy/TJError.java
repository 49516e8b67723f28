// Stand-in for the Tapjoy SDK's TJError: only the members this project calls/touches.
package com.tapjoy;

public class TJError {
    public String message;

    public TJError(String message) {
        this.message = message;
    }
}
