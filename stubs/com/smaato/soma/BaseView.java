// Stand-in for the Smaato SDK's BaseView: only the members this project calls/touches.
package com.smaato.soma;

import android.content.Context;
import android.view.View;

public class BaseView extends View {
    public BaseView(Context context) {
        super(context);
    }
}
