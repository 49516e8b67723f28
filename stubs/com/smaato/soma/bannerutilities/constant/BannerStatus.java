// Stand-in for the Smaato SDK's BannerStatus: only the members this project calls/touches.
package com.smaato.soma.bannerutilities.constant;

public enum BannerStatus {
    SUCCESS, ERROR
}
