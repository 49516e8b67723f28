// Stand-in for Google Play services ads (internal interface zzaqw, the ad web view): only the members this project touches.
package com.google.android.gms.internal.ads;

import android.view.View;

public interface zzaqw {
    View getView();

    zzasc t();

    void loadData(String data, String mimeType, String encoding);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void i();

    void h();

    void k();
}
