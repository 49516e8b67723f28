package unnamed;

/**
 * Holds what a network's full-screen ad needs (its listener or its ad object), so the loaded ad
 * stays reachable until the AdClient core shows it.
 */
public abstract class InterstitialAdWrapper {

    /**
     * Only stored to keep the ad reachable; no method shown here reads it.
     */
    private final Object ad;

    public InterstitialAdWrapper(Object ad) {
        this.ad = ad;
    }

    public abstract void showAd();

    /**
     * The lifecycle hooks do nothing by default; subclasses override the ones they need.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
