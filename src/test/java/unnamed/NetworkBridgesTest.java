/*
 * Drives each ad network's listener bridge by hand with the SDK callbacks it would get, then
 * checks two outputs: the comma-joined event names that reached the app's ClientAdListener, as
 * recorded by NetworkEvents, and the failure, reward and impression lines that the bridges logged.
 * Each test builds its own AdClientView through view(...), whose rewarded flag decides whether
 * reward callbacks are logged, and attaches a recorder to it with on(view). Where a bridge times
 * out or posts its events later, idle moves the Robolectric main looper clock forward. The
 * expected strings follow call order, so reordering the calls in a test changes what must be
 * asserted.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static unnamed.NetworkEvents.idle;
import static unnamed.NetworkEvents.logged;
import static unnamed.NetworkEvents.on;
import static unnamed.NetworkEvents.view;

import com.adclient.android.sdk.view.AdClientView;
import com.chartboost.sdk.Model.CBError;
import com.facebook.ads.AdError;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.mopub.mobileads.MoPubErrorCode;
import com.smaato.soma.ReceivedBannerInterface;
import com.smaato.soma.bannerutilities.constant.BannerStatus;
import com.startapp.android.publish.adsCommon.Ad;
import com.tapjoy.TJError;
import com.unity3d.ads.UnityAds;
import com.yandex.mobile.ads.AdRequestError;

import net.pubnative.sdk.layouts.PNLargeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Each network's callback bridge turns the SDK's callbacks into the events the app's listener gets. */
@RunWith(RobolectricTestRunner.class)
public class NetworkBridgesTest {

    @Test
    public void adMobCallbacksReachTheAppListener() {
        // A non-rewarded view; the banner, interstitial and rewarded bridges below all report to
        // this one recorder, so their events interleave in call order.
        AdClientView view = view(false);
        NetworkEvents events = on(view);
        // On a banner a load counts as "received" and an open as "clicked"; failure code 3 becomes
        // "failed", logged as "Error: 3".
        AdMobBannerListener banner = new AdMobBannerListener(view);
        banner.onAdLoaded();
        banner.onAdOpened();
        banner.onAdFailedToLoad(3);
        // The interstitial reports its load as "loaded", its open as "received", leaving the app
        // as "clicked" and its close as "closed".
        AdMobInterstitialListener interstitial = new AdMobInterstitialListener(view,
                new com.google.android.gms.ads.InterstitialAd(view.getContext()));
        interstitial.onAdLoaded();
        interstitial.onAdOpened();
        interstitial.onAdLeftApplication();
        interstitial.onAdClosed();
        // onRewarded only logs "rewarded" and sends no event; the failed load adds "failed" and
        // logs its code as "Error code: 2".
        AdMobRewardedListener rewarded = new AdMobRewardedListener(view);
        rewarded.onRewarded(null);
        rewarded.onRewardedVideoAdFailedToLoad(2);
        // Three banner events, four interstitial events and one rewarded failure, in the order the
        // callbacks were made.
        assertEquals("received,clicked,failed,loaded,received,clicked,closed,failed", events.toString());
        assertEquals("failed: Error: 3\nrewarded\nfailed: Error code: 2\n", logged());
    }

    @Test
    public void appLovinBannerTimesOutAfterSevenSecondsOnceOnly() {
        AdClientView view = view(false);
        NetworkEvents events = on(view);
        AppLovinBannerListener banner = new AppLovinBannerListener(view);
        // At 6999 ms the timeout has not fired yet, so nothing has reached the app.
        idle(6999);
        assertEquals("", events.toString());
        // The last millisecond brings the total to 7000 ms, and the timeout reports "failed" with
        // the no-response message.
        idle(1);
        // An ad that arrives after the timeout adds nothing, so the load result is reported only
        // once.
        banner.adReceived(null);
        assertEquals("failed", events.toString());
        assertEquals("failed: No response from Applovin server\n", logged());
    }

    @Test
    public void appLovinFullscreenLoadsOnceThenShowsAndRewards() {
        AdClientView view = view(true);
        NetworkEvents events = on(view);
        AppLovinFullscreenListener listener = new AppLovinFullscreenListener(view);
        // The second adReceived is ignored, so only one "loaded" appears; adDisplayed gives
        // "received".
        listener.adReceived(null);
        listener.adReceived(null);
        listener.adDisplayed(null);
        listener.adClicked(null);
        // On a rewarded view a verified reward is logged only, with no event; adHidden then gives
        // "closed".
        listener.userRewardVerified(null, Collections.<String, String>emptyMap());
        listener.adHidden(null);
        assertEquals("loaded,received,clicked,closed", events.toString());
        assertEquals("rewarded\n", logged());
    }

    @Test
    public void appnextReportsTheLoadHalfASecondLater() {
        AdClientView view = view(true);
        NetworkEvents events = on(view);
        AppnextRewardedListener listener = new AppnextRewardedListener(view);
        // The load is held back: after 499 ms nothing has arrived, and the one extra millisecond
        // delivers "loaded" at 500 ms.
        listener.adLoaded("b");
        idle(499);
        assertEquals("", events.toString());
        idle(1);
        // Opened, clicked and closed map to "received", "clicked" and "closed"; videoEnded logs
        // "rewarded" without an event.
        listener.adOpened();
        listener.adClicked();
        listener.videoEnded();
        listener.onAdClosed();
        // The error text is logged unchanged after "failed: ".
        listener.adError("no fill");
        assertEquals("loaded,received,clicked,closed,failed", events.toString());
        assertEquals("rewarded\nfailed: no fill\n", logged());
    }

    @Test
    public void chartboostReportsTheCloseOnce() {
        AdClientView view = view(true);
        NetworkEvents events = on(view);
        ChartboostInterstitialListener interstitial = new ChartboostInterstitialListener(view);
        interstitial.didCacheInterstitial("Default");
        interstitial.didDisplayInterstitial("Default");
        interstitial.didClickInterstitial("Default");
        // didDismissInterstitial followed by didCloseInterstitial yields a single "closed" between
        // them.
        interstitial.didDismissInterstitial("Default");
        interstitial.didCloseInterstitial("Default");
        // The failure logs the enum constant's name, NO_AD_FOUND.
        interstitial.didFailToLoadInterstitial("Default", CBError.CBImpressionError.NO_AD_FOUND);
        ChartboostRewardedListener rewarded = new ChartboostRewardedListener(view);
        // Completion logs "rewarded"; the close and dismiss that follow again give only one
        // "closed", the last event.
        rewarded.didCompleteRewardedVideo("Default", 1);
        rewarded.didCloseRewardedVideo("Default");
        rewarded.didDismissRewardedVideo("Default");
        assertEquals("loaded,received,clicked,closed,failed,closed", events.toString());
        assertEquals("failed: NO_AD_FOUND\nrewarded\n", logged());
    }

    @Test
    public void facebookCallbacksReachTheAppListener() {
        AdClientView view = view(false);
        NetworkEvents events = on(view);
        FacebookBannerListener banner = new FacebookBannerListener(view);
        // Banner load, click and error map to "received", "clicked" and "failed", and the error is
        // logged as "Error: No fill".
        banner.onAdLoaded(null);
        banner.onAdClicked(null);
        banner.onError(null, new AdError("No fill"));
        FacebookInterstitialListener interstitial = new FacebookInterstitialListener(view);
        // For the interstitial, load gives "loaded", the impression gives "received" and the
        // dismissal gives "closed".
        interstitial.onAdLoaded(null);
        interstitial.onLoggingImpression(null);
        interstitial.onInterstitialDismissed(null);
        assertEquals("received,clicked,failed,loaded,received,closed", events.toString());
        assertEquals("failed: Error: No fill\n", logged());
    }

    @Test
    public void inLocoMediaCallbacksReachTheAppListener() {
        AdClientView view = view(false);
        NetworkEvents events = on(view);
        InLocoMediaBannerListener banner = new InLocoMediaBannerListener(view);
        // A banner ready gives "received"; leaving the app counts as "clicked".
        banner.onAdViewReady(null);
        banner.onAdLeftApplication(null);
        InLocoMediaInterstitialListener interstitial = new InLocoMediaInterstitialListener(view);
        interstitial.onAdReady(null);
        interstitial.onAdOpened(null);
        interstitial.onAdClosed(null);
        // The interstitial error logs the constant's name, NO_FILL.
        interstitial.onAdError(null, com.inlocomedia.android.ads.AdError.NO_FILL);
        assertEquals("received,clicked,loaded,received,closed,failed", events.toString());
        assertEquals("failed: NO_FILL\n", logged());
    }

    @Test
    public void inMobiTakesTheFirstOfLoadFailureAndTimeout() {
        AdClientView view = view(false);
        NetworkEvents events = on(view);
        InMobiBannerListener banner = new InMobiBannerListener(view);
        // The banner timer is started, but its load succeeds first, so the later failure adds no
        // "failed".
        banner.startTimer();
        banner.onAdLoadSucceeded(null);
        banner.onAdLoadFailed(null, new InMobiAdRequestStatus("late"));
        InMobiInterstitialListener interstitial = new InMobiInterstitialListener(view);
        interstitial.startTimer();
        // No load arrives within 5000 ms, so the interstitial's timer fires "failed" with the
        // no-response message.
        idle(5000);
        // The load success that comes after the timeout adds nothing; on this non-rewarded view
        // the reward callback logs nothing either.
        interstitial.onAdLoadSucceeded(null);
        interstitial.onAdRewardActionCompleted(null, null);
        // Displayed, left application and dismissed map to "received", "clicked" and "closed".
        interstitial.onAdDisplayed(null);
        interstitial.onUserLeftApplication(null);
        interstitial.onAdDismissed(null);
        assertEquals("received,failed,received,clicked,closed", events.toString());
        assertEquals("failed: No response from InMobi server\n", logged());

        // The same reward callback on a rewarded view logs "rewarded". No recorder is attached
        // here, so the event string is not checked.
        AdClientView rewardedView = view(true);
        InMobiInterstitialListener rewarded = new InMobiInterstitialListener(rewardedView);
        rewarded.onAdRewardActionCompleted(null, null);
        assertEquals("failed: No response from InMobi server\nrewarded\n", logged());
    }

    @Test
    public void moPubCallbacksReachTheAppListener() {
        AdClientView view = view(true);
        NetworkEvents events = on(view);
        // A banner failure on MoPub logs the error code wrapped as "Mopub: [NO_FILL]".
        new MoPubBannerListener(view).onBannerFailed(null, MoPubErrorCode.NO_FILL);
        MoPubInterstitialListener interstitial = new MoPubInterstitialListener(view);
        interstitial.onInterstitialLoaded(null);
        interstitial.onInterstitialShown(null);
        interstitial.onInterstitialClicked(null);
        interstitial.onInterstitialDismissed(null);
        MoPubRewardedListener rewarded = new MoPubRewardedListener(view);
        // A rewarded start gives "received", completion logs "rewarded" and the close gives
        // "closed".
        rewarded.onRewardedVideoStarted("u");
        rewarded.onRewardedVideoCompleted(Collections.singleton("u"), null);
        rewarded.onRewardedVideoClosed("u");
        assertEquals("failed,loaded,received,clicked,closed,received,closed", events.toString());
        assertEquals("failed: Mopub: [NO_FILL]\nrewarded\n", logged());
    }

    @Test
    public void mobvistaRewardsThenClosesOnClose() {
        AdClientView view = view(true);
        NetworkEvents events = on(view);
        MobvistaInterstitialListener interstitial = new MobvistaInterstitialListener(view);
        interstitial.onInterstitialLoadSuccess();
        interstitial.onInterstitialShowSuccess();
        interstitial.onInterstitialAdClick();
        interstitial.onInterstitialClosed();
        MobvistaRewardedVideoListener rewarded = new MobvistaRewardedVideoListener(view);
        // onAdClose(true, ...) logs "rewarded" and closes; onAdClose(false, ...) only closes, so
        // two "closed" events follow the interstitial's own close.
        rewarded.onAdClose(true, "coins", 1f);
        rewarded.onAdClose(false, "coins", 1f);
        rewarded.onShowFail("no video");
        // The app wall failure adds a second "failed" but logs no line that logged() keeps.
        new MobvistaAppWallListener(view).onFailedAd();
        assertEquals("loaded,received,clicked,closed,closed,closed,failed,failed", events.toString());
        assertEquals("rewarded\nfailed: no video\n", logged());
    }

    @Test
    public void oguryCallbacksReachTheAppListener() {
        AdClientView view = view(false);
        NetworkEvents events = on(view);
        OguryInterstitialListener listener = new OguryInterstitialListener(view);
        listener.onAdLoaded();
        listener.onAdDisplayed();
        listener.onAdClosed();
        // Error code 4 is logged as "ERROR: 4".
        listener.onAdError(4);
        assertEquals("loaded,received,closed,failed", events.toString());
        assertEquals("failed: ERROR: 4\n", logged());
    }

    @Test
    public void pubnativeInterstitialCallbacksReachTheAppListener() {
        AdClientView view = view(false);
        NetworkEvents events = on(view);
        PNLargeLayout layout = new PNLargeLayout();
        // The bridge is built around the same layout object that every callback passes in.
        PubnativeListener listener = new PubnativeListener(view, layout);
        listener.onPNLayoutLoadFinish(layout);
        listener.onPNLayoutViewShown(layout);
        // The impression callback logs "impression" and sends no event; the click between shown
        // and hidden gives "clicked".
        listener.onPNLayoutTrackImpression(layout);
        listener.onPNLayoutTrackClick(layout);
        listener.onPNLayoutViewHidden(layout);
        listener.onPNLayoutLoadFail(layout, new Exception("x"));
        assertEquals("loaded,received,clicked,closed,failed", events.toString());
        assertEquals("impression\nfailed: x\n", logged());
    }

    @Test
    public void smaatoCallbacksReachTheAppListener() throws Exception {
        AdClientView view = view(false);
        NetworkEvents events = on(view);
        SmaatoBannerListener banner = new SmaatoBannerListener(view);
        // The banner result reaches the app by its status: SUCCESS gives "received" and ERROR
        // gives "failed", logged as "42: No ad" from the stub's code and message.
        banner.onReceiveAd(null, banner(BannerStatus.SUCCESS));
        banner.onWillOpenLandingPage(null);
        banner.onReceiveAd(null, banner(BannerStatus.ERROR));
        SmaatoInterstitialListener interstitial = new SmaatoInterstitialListener(view);
        // onReadyToShow gives "loaded" at once, but the "received" from onWillShow is posted and
        // is not in the string until the looper runs.
        interstitial.onReadyToShow();
        interstitial.onWillShow();
        assertEquals("received,clicked,failed,loaded", events.toString());
        // idle(0) runs only the tasks that are already due, which delivers the posted "received".
        idle(0);
        // onWillClose and onFailedToLoadAd together add "closed", "loaded" and "failed"; the
        // interstitial failure logs no line that logged() keeps.
        interstitial.onWillClose();
        interstitial.onFailedToLoadAd();
        assertEquals("received,clicked,failed,loaded,received,closed,loaded,failed", events.toString());
        assertEquals("failed: 42: No ad\n", logged());
    }

    /**
     * Fixed banner result: only the status varies, while the error code and message stay 42 and
     * "No ad".
     */
    private static ReceivedBannerInterface banner(final BannerStatus status) {
        return new ReceivedBannerInterface() {
            @Override
            public BannerStatus getStatus() {
                return status;
            }

            @Override
            public Object getErrorCode() {
                return 42;
            }

            @Override
            public String getErrorMessage() {
                return "No ad";
            }
        };
    }

    @Test
    public void startAppCallbacksReachTheAppListener() {
        AdClientView view = view(false);
        NetworkEvents events = on(view);
        StartAppAdListener listener = new StartAppAdListener(view);
        // The failure message is read from the ad object itself, which is why the stub overrides
        // getErrorMessage.
        Ad ad = new Ad() {
            @Override
            public String getErrorMessage() {
                return "no fill";
            }
        };
        listener.onReceiveAd(ad);
        listener.adDisplayed(ad);
        listener.adClicked(ad);
        listener.adHidden(ad);
        listener.onFailedToReceiveAd(ad);
        assertEquals("loaded,received,clicked,closed,failed", events.toString());
        assertEquals("failed: no fill\n", logged());
    }

    @Test
    public void tapjoyRewardsOnceAndClosesHalfASecondAfterDismiss() {
        AdClientView view = view(true);
        NetworkEvents events = on(view);
        TapjoyListener listener = new TapjoyListener(view);
        // Content ready gives "loaded"; the request failure that follows is ignored, so no
        // "failed" appears.
        listener.onContentReady(new com.tapjoy.TJPlacement());
        listener.onRequestFailure(null, new TJError("late"));
        // The show gives "received", and the reward request is logged as "rewarded" once.
        listener.onContentShow(null);
        listener.onRewardRequest(null, null, "coins", 1);
        listener.onContentDismiss(null);
        // 499 ms after the dismissal "closed" has still not arrived.
        idle(499);
        assertEquals("loaded,received", events.toString());
        // After 7000 ms more, "closed" has arrived exactly once.
        idle(7000);
        assertEquals("loaded,received,closed", events.toString());
        assertEquals("rewarded\n", logged());
    }

    @Test
    public void unityReportsOneImpressionAndRewardsOnlyCompletedRewardedViews() {
        AdClientView view = view(true);
        NetworkEvents events = on(view);
        UnityAdsListener listener = new UnityAdsListener(view, "video");
        // Ready then error gives "failed"; the COMPLETED finish logs "impression" and "rewarded"
        // and closes; the SKIPPED finish closes without logging either line; the start gives
        // "received".
        listener.onUnityAdsReady("video");
        listener.onUnityAdsError(UnityAds.UnityAdsError.INTERNAL_ERROR, "late");
        listener.onUnityAdsFinish("video", UnityAds.FinishState.COMPLETED);
        listener.onUnityAdsFinish("video", UnityAds.FinishState.SKIPPED);
        listener.onUnityAdsStart("video");
        AdClientView interstitial = view(false);
        NetworkEvents interstitialEvents = on(interstitial);
        // A second, non-rewarded view with its own recorder, so its events stay out of the first
        // string.
        UnityAdsListener waiting = new UnityAdsListener(interstitial, "video");
        waiting.startTimer();
        // Ready for a different placement id does not count for "video", so the timer fires
        // "failed" after 7000 ms.
        waiting.onUnityAdsReady("other");
        idle(7000);
        // COMPLETED on a non-rewarded view logs "impression" and closes, but logs no "rewarded".
        waiting.onUnityAdsFinish("video", UnityAds.FinishState.COMPLETED);
        assertEquals("failed,closed,closed,received", events.toString());
        assertEquals("failed,closed", interstitialEvents.toString());
        assertEquals("failed: is not ready\nimpression\nrewarded\nfailed: No response from Unity server\nimpression\n",
                logged());
    }

    @Test
    public void vunglePostsItsEventsToTheMainLooper() {
        AdClientView view = view(true);
        NetworkEvents events = on(view);
        VungleListener listener = new VungleListener(view, "p");
        // Every callback is posted to the main looper, so the event string stays empty until
        // idle(0) runs them.
        listener.onAdAvailabilityUpdate("p", true);
        // Availability true gives "loaded"; availability false adds nothing.
        listener.onAdAvailabilityUpdate("p", false);
        listener.onAdStart("p");
        // The finished, rewarded ad logs "rewarded" and closes; the later playback failure gives
        // "failed" with its reason.
        listener.onAdEnd("p", true, true);
        listener.onUnableToPlayAd("p", "not cached");
        assertEquals("", events.toString());
        idle(0);
        assertEquals("loaded,received,closed,failed", events.toString());
        assertEquals("rewarded\nfailed: not cached\n", logged());
    }

    @Test
    public void yandexCallbacksReachTheAppListener() {
        AdClientView view = view(false);
        NetworkEvents events = on(view);
        // The boolean flag is passed to both bridge kinds; with it true, a banner's opened and
        // left-application pair gives one "clicked".
        YandexBannerListener banner = new YandexBannerListener(view, true);
        banner.onAdLoaded();
        banner.onAdOpened();
        banner.onAdLeftApplication();
        YandexInterstitialListener interstitial = new YandexInterstitialListener(view, true);
        interstitial.onInterstitialLoaded();
        interstitial.onInterstitialShown();
        interstitial.onInterstitialDismissed();
        // The load error's text, "No ads", is logged unchanged.
        interstitial.onInterstitialFailedToLoad(new AdRequestError("No ads"));
        // With the flag false, each pair of onAdOpened and onAdLeftApplication still adds just one
        // "clicked", so each pair is counted once.
        YandexInterstitialListener outside = new YandexInterstitialListener(view, false);
        outside.onAdOpened();
        outside.onAdLeftApplication();
        YandexBannerListener bannerOutside = new YandexBannerListener(view, false);
        bannerOutside.onAdOpened();
        bannerOutside.onAdLeftApplication();
        assertEquals("received,clicked,loaded,received,closed,failed,clicked,clicked", events.toString());
        assertEquals("failed: No ads\n", logged());
    }
}
