package com.mopub.mobileads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the MoPub SDK's banner view, written from this project's calls. A plain empty
 * FrameLayout that keeps its ad unit id; the project sets no banner listener, so loadAd has
 * nobody to tell and does nothing, and destroy drops the id. Nothing is drawn.
 */
public class MoPubView extends FrameLayout {

	private String adUnitId;

	public MoPubView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd() {
	}

	public void destroy() {
		adUnitId = null;
	}
}
