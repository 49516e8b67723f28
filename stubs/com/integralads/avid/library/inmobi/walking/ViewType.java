// Stand-in for the Avid SDK's walking.ViewType: only the members this project calls/touches.
package com.integralads.avid.library.inmobi.walking;

public enum ViewType {
    ROOT_VIEW, OBSTRUCTION_VIEW, UNDERLYING_VIEW
}
