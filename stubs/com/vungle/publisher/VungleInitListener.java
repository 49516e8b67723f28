// Stand-in for the Vungle SDK's VungleInitListener: only the members this project calls/touches.
package com.vungle.publisher;

public interface VungleInitListener {
    void onSuccess();

    void onFailure(Throwable error);
}
