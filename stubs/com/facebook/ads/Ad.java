// Stand-in for the Facebook Audience Network SDK's Ad: only the members this project calls/touches.
package com.facebook.ads;

public interface Ad {
}
