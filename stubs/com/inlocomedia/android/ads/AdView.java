// Stand-in for the InLocoMedia SDK's AdView: only the members this project calls/touches.
package com.inlocomedia.android.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }
}
