package com.mopub.mobileads;

import android.content.Context;

/**
 * Stand-in for the MoPub SDK's conversion tracker, written from this project's calls.
 * reportAppOpen does nothing: there is no MoPub server to report to.
 */
public class MoPubConversionTracker {

	public void reportAppOpen(Context context) {
	}
}
