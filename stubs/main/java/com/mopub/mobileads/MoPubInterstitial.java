package com.mopub.mobileads;

import android.app.Activity;

/**
 * Stand-in for the MoPub SDK's interstitial, written from this project's calls. load() loads at
 * once and calls onInterstitialLoaded; show() on a loaded ad calls onInterstitialShown, then
 * onInterstitialDismissed, and returns true; afterwards the ad is not loaded until load() runs
 * again. Loads never fail: CrossPromoHelper reloads from onInterstitialFailed before it counts
 * the try, so a failure reported on the caller's thread would recurse without end. After destroy()
 * nothing loads or shows. All callbacks run on the caller's thread.
 */
public class MoPubInterstitial {

	public interface InterstitialAdListener {
		void onInterstitialLoaded(MoPubInterstitial interstitial);
		void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);
		void onInterstitialShown(MoPubInterstitial interstitial);
		void onInterstitialClicked(MoPubInterstitial interstitial);
		void onInterstitialDismissed(MoPubInterstitial interstitial);
	}

	private final String adUnitId;
	private InterstitialAdListener listener;
	private boolean loaded;
	private boolean destroyed;

	public MoPubInterstitial(Activity activity, String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setInterstitialAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void load() {
		if (destroyed) {
			return;
		}
		loaded = true;
		if (listener != null) {
			listener.onInterstitialLoaded(this);
		}
	}

	public boolean show() {
		if (destroyed || !loaded) {
			return false;
		}
		loaded = false;
		if (listener != null) {
			listener.onInterstitialShown(this);
			listener.onInterstitialDismissed(this);
		}
		return true;
	}

	public void destroy() {
		destroyed = true;
		loaded = false;
		listener = null;
	}
}
