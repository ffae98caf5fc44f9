package com.mopub.mobileads;

/**
 * Stand-in for the MoPub SDK's error codes, written from this project's calls. The project only
 * passes the type through InterstitialAdListener.onInterstitialFailed; the one constant lets a
 * caller or test report a failed load (the stand-in interstitial itself never fails).
 */
public enum MoPubErrorCode {
	NO_FILL
}
