// Stand-in for the AdClient SDK's AbstractAdClientView: only the members this project uses. Never shows an ad.
package com.adclient.android.sdk.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;
import com.adclient.android.sdk.listeners.ClientAdListener;
import com.adclient.android.sdk.type.AdType;
import com.adclient.android.sdk.util.LocationWatcher;
import com.adclient.android.sdk.util.ParamParser;
import com.adclient.android.sdk.view.mraid.MraidController;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractAdClientView extends RelativeLayout {
    private final List<ClientAdListener> clientAdListeners = new ArrayList<>();
    private final ParamParser paramParser = new ParamParser();
    private MraidController mraidController;

    public AbstractAdClientView(Context context) {
        super(context);
    }

    public abstract AdType getAdType();

    public boolean isRewarded() {
        return false;
    }

    public static boolean isTestMode() {
        return false;
    }

    public LocationWatcher getLocationWatcher() {
        return null;
    }

    public ParamParser getParamParser() {
        return paramParser;
    }

    public void postRunnable(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void handleConsoleMessage(String message) {
    }

    public boolean isUseAdNetwork() {
        return false;
    }

    /** One controller per view; a view that is no AdClientView shows its ad in an AdClientView of its own. */
    public MraidController getMraidController() {
        if (mraidController == null) {
            mraidController = new MraidController(this instanceof AdClientView ? (AdClientView) this : new AdClientView(getContext()));
        }
        return mraidController;
    }

    public void addClientAdListener(ClientAdListener listener) {
        clientAdListeners.add(listener);
    }

    public List<ClientAdListener> getClientAdListeners() {
        return clientAdListeners;
    }
}
