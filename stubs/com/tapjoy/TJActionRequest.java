// Stand-in for the Tapjoy SDK's TJActionRequest: only the members this project calls/touches.
package com.tapjoy;

public interface TJActionRequest {
}
