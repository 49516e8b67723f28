// Stand-in for the Tapjoy SDK's TJConnectListener: only the members this project calls/touches.
package com.tapjoy;

public interface TJConnectListener {
    void onConnectSuccess();

    void onConnectFailure();
}
