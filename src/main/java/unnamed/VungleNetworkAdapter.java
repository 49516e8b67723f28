/*
 * Serves Vungle interstitial and rewarded video ads for one placement; banners throw. Both request
 * methods run initVunglePub, which builds a fresh listener and binds it to the shared VunglePub
 * singleton. They then return a wrapper whose pause, resume and destroy forward to VunglePub's
 * onPause, onResume and clearEventListeners. A show plays the placement with the global ad config
 * only when VunglePub reports it playable.
 */
package unnamed;

import android.content.Context;

import com.adclient.android.sdk.type.AdNetworkParameter;
import com.adclient.android.sdk.type.AdNetworkType;
import com.adclient.android.sdk.type.AdType;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.vungle.publisher.VunglePub;

import org.json.JSONException;
import org.json.JSONObject;

public class VungleNetworkAdapter extends AdNetworkAdapter {
	
	private String placementReferenceId;
	private String applicationId;
	
	private VunglePub vunglePub;

	private VungleListener listener;
	
	public VungleNetworkAdapter(AdNetworkType vungle, JSONObject json) throws JSONException {
		super(vungle);
		applicationId = getAdNetworkParameter(json, AdNetworkParameter.APPLICATION_ID);
		placementReferenceId = getAdNetworkParameter(json, AdNetworkParameter.PLACEMENT_ID);
	}

	@Override
	public AdViewWrapper getProvidedView(Context context, AdType adType, AbstractAdClientView adClientView,
			boolean testMode) {
		throw new UnsupportedOperationException("Vungle does not support banners");
	}

	@Override
	public InterstitialAdWrapper getProvidedInterstitial(final Context context, final AbstractAdClientView adClientView) throws ClassNotFoundException {
		initVunglePub(context, adClientView);

		return new InterstitialAdWrapper(vunglePub) {
			@Override
			public void showAd() {
				showVideoAd(adClientView);
			}

			@Override
			public void pause() {
				vunglePub.onPause();
			}

			@Override
			public void resume() {
				vunglePub.onResume();
			}

			@Override
			public void destroy() {
				// destroy removes every event listener from the shared VunglePub, including any
				// that a later request set through another wrapper.
				vunglePub.clearEventListeners();
			}
		};

	}

	@Override
	public RewardedAdWrapper getProvidedRewarded(final Context context, final AbstractAdClientView adClientView) throws Exception {
		initVunglePub(context, adClientView);
		
		return new RewardedAdWrapper(listener) {

			@Override
			public void showAd() {
				showVideoAd(adClientView);
			}

			@Override
			public void resume() {
				vunglePub.onResume();
			}

			@Override
			public void pause() {
				vunglePub.onPause();
			}

			@Override
			public void destroy() {
				vunglePub.clearEventListeners();
			}
		};
	}

	private void showVideoAd(AbstractAdClientView adClientView) {
		if (vunglePub.isAdPlayable(placementReferenceId)) {
			vunglePub.playAd(placementReferenceId, vunglePub.getGlobalAdConfig());

		} else {
			// The failure is reported to the listener from the latest initVunglePub call on this
			// adapter.
			listener.onFailed(adClientView, "Unable To Play Ad ");
		}
	}
	
	private void initVunglePub(Context context, AbstractAdClientView adClientView) {
		// Each request makes a new listener, which replaces the earlier one as VunglePub's
		// event listener.
		listener = new VungleListener(adClientView, placementReferenceId);
		
		if (vunglePub != null) {
			// Second and later calls on this adapter resume the existing VunglePub instance,
			// register the new listener and load the placement again.
			vunglePub.onResume();
			listener.setVunglePub(vunglePub);
			vunglePub.clearAndSetEventListeners(listener);
			vunglePub.loadAd(placementReferenceId);

		} else {
			vunglePub = VunglePub.getInstance();
			listener.setVunglePub(vunglePub);
			// VunglePub is a process-wide singleton, so another adapter or the app may already
			// have initialized it.
			if (vunglePub.isInitialized()) {
				// already initialized: only replace the listeners and load
                vunglePub.clearAndSetEventListeners(listener);
                vunglePub.loadAd(placementReferenceId);
			} else {
				// Only this branch passes the placement list to init, and it does not call loadAd
				// itself, unlike the other two branches.
				vunglePub.init(context, applicationId, new String[] { placementReferenceId }, listener);
				vunglePub.clearAndSetEventListeners(listener);
			}
		}
	}
}
