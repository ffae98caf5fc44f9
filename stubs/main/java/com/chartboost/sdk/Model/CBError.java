package com.chartboost.sdk.Model;

/**
 * Stand-in for the Chartboost SDK's error types, written from this project's calls: the two error
 * enums its delegate callbacks take. The stand-in Chartboost reports SESSION_NOT_STARTED when an
 * interstitial is cached before startWithAppId, and NO_AD_FOUND when one is shown where none is
 * cached.
 */
public final class CBError {

	private CBError() {
	}

	public enum CBImpressionError {
		SESSION_NOT_STARTED, NO_AD_FOUND
	}

	public enum CBClickError {
		URI_INVALID
	}
}
