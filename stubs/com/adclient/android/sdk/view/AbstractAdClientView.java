// Stand-in for the AdClient SDK's AbstractAdClientView: only the members this project uses.
package com.adclient.android.sdk.view;

public abstract class AbstractAdClientView {
}
