// Stand-in for the Vungle SDK's AdConfig: only the members this project calls/touches.
package com.vungle.publisher;

public class AdConfig {
}
