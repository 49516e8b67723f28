// Stand-in for the AdColony SDK's AdColonyInterstitialListener: only the members this project calls/touches.
package com.adcolony.sdk;

public abstract class AdColonyInterstitialListener {
}
