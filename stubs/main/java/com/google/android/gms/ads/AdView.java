package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Google Mobile Ads SDK's banner view, written from this project's calls. A plain
 * empty FrameLayout that keeps its ad unit id and size; the project sets no banner listener, so
 * loadAd has nobody to tell and does nothing, and destroy drops the id. Nothing is drawn.
 */
public class AdView extends FrameLayout {

	private String adUnitId;
	private AdSize adSize;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void loadAd(AdRequest adRequest) {
	}

	public void destroy() {
		adUnitId = null;
	}
}
