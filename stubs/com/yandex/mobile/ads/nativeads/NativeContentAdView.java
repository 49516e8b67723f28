// Stand-in for the Yandex Mobile Ads SDK's NativeContentAdView: only the members this project calls/touches.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class NativeContentAdView extends FrameLayout {
    public NativeContentAdView(Context context) {
        super(context);
    }

    /**
     * These setters keep nothing, unlike the Yandex SDK, whose view keeps each one so binding
     * fills it.
     */
    public void setIconView(ImageView view) {
    }

    public void setImageView(ImageView view) {
    }

    public void setTitleView(TextView view) {
    }

    public void setBodyView(TextView view) {
    }

    public void setCallToActionView(Button view) {
    }

    public void setAgeView(TextView view) {
    }

    public void setSponsoredView(TextView view) {
    }

    public void setWarningView(TextView view) {
    }
}
