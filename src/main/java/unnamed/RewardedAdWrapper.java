package unnamed;

/**
 * A full-screen ad whose completion is rewarded.
 */
public abstract class RewardedAdWrapper extends InterstitialAdWrapper {

    /**
     * The ad is only held by the base class, as for interstitials.
     */
    public RewardedAdWrapper(Object ad) {
        super(ad);
    }
}
