// Stand-in for the Smaato SDK's ReceivedBannerInterface: only the members this project calls/touches.
package com.smaato.soma;

import com.smaato.soma.bannerutilities.constant.BannerStatus;

public interface ReceivedBannerInterface {
    BannerStatus getStatus();

    Object getErrorCode();

    String getErrorMessage();
}
