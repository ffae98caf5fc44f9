package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

/**
 * Stand-in for the Chartboost SDK's delegate, written from this project's calls: the interstitial
 * callbacks ChartboostHelper overrides, plus didShowInterstitial, which it declares and the
 * stand-in Chartboost calls. shouldRequest/shouldDisplay answer true; the others are empty.
 */
public abstract class ChartboostDelegate {

	public boolean shouldRequestInterstitial(String location) {
		return true;
	}

	public boolean shouldDisplayInterstitial(String location) {
		return true;
	}

	public void didCacheInterstitial(String location) {
	}

	public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
	}

	public void didShowInterstitial(String location) {
	}

	public void didDismissInterstitial(String location) {
	}

	public void didCloseInterstitial(String location) {
	}

	public void didClickInterstitial(String location) {
	}

	public void didFailToRecordClick(String uri, CBError.CBClickError error) {
	}
}
