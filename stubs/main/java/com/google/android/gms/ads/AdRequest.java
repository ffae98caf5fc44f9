package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's ad request, written from this project's calls: an empty
 * request made by new AdRequest.Builder().build().
 */
public final class AdRequest {

	private AdRequest() {
	}

	public static final class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
