// Stand-in for the AdClient SDK's AdClientSdkActivity: only the members this project calls.
package com.adclient.android.sdk.view;

import android.app.Activity;

public class AdClientSdkActivity extends Activity {
}
