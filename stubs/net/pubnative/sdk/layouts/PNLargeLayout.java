// Stand-in for the Pubnative SDK's PNLargeLayout: only the members this project calls/touches.
package net.pubnative.sdk.layouts;

public class PNLargeLayout extends PNLayout {
    public interface ViewListener {
        void onPNLayoutViewShown(PNLayout layout);

        void onPNLayoutViewHidden(PNLayout layout);
    }

    public PNLargeLayout() {
    }

    public void setViewListener(ViewListener listener) {
    }

    public void show() {
    }
}
