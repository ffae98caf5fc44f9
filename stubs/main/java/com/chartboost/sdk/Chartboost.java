package com.chartboost.sdk;

import java.util.HashSet;
import java.util.Set;

import android.app.Activity;

import com.chartboost.sdk.Model.CBError;

/**
 * Stand-in for the Chartboost SDK's static entry point, written from this project's calls. After
 * startWithAppId, cacheInterstitial(location) caches an ad there at once (when the delegate's
 * shouldRequestInterstitial agrees) and calls didCacheInterstitial; before it, the delegate gets
 * didFailToLoadInterstitial(SESSION_NOT_STARTED). hasInterstitial(location) is true once the
 * location is cached. showInterstitial(location) on a cached location (when shouldDisplayInterstitial
 * agrees) uncaches it, then calls didShowInterstitial, didDismissInterstitial and
 * didCloseInterstitial; on an empty one it calls didFailToLoadInterstitial(NO_AD_FOUND). Nothing
 * stays on screen, so onBackPressed answers false. The lifecycle calls keep no state beyond
 * onDestroy, which forgets the cached ads. All callbacks run on the caller's thread.
 */
public final class Chartboost {

	private static String appId;
	private static ChartboostDelegate delegate;
	private static final Set<String> cached = new HashSet<String>();

	private Chartboost() {
	}

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		Chartboost.appId = appId;
	}

	public static void setDelegate(ChartboostDelegate delegate) {
		Chartboost.delegate = delegate;
	}

	public static void onCreate(Activity activity) {
	}

	public static void onStart(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
		cached.clear();
	}

	public static boolean onBackPressed() {
		return false;
	}

	public static void cacheInterstitial(String location) {
		if (appId == null) {
			if (delegate != null) {
				delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.SESSION_NOT_STARTED);
			}
			return;
		}
		if (delegate != null && !delegate.shouldRequestInterstitial(location)) {
			return;
		}
		cached.add(location);
		if (delegate != null) {
			delegate.didCacheInterstitial(location);
		}
	}

	public static boolean hasInterstitial(String location) {
		return cached.contains(location);
	}

	public static void showInterstitial(String location) {
		if (!cached.contains(location)) {
			if (delegate != null) {
				delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
			}
			return;
		}
		if (delegate != null && !delegate.shouldDisplayInterstitial(location)) {
			return;
		}
		cached.remove(location);
		if (delegate != null) {
			delegate.didShowInterstitial(location);
			delegate.didDismissInterstitial(location);
			delegate.didCloseInterstitial(location);
		}
	}
}
