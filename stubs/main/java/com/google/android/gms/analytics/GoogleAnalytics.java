package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for Google Analytics (Play services analytics), written from this project's calls:
 * one shared instance that makes trackers for tracking ids.
 */
public class GoogleAnalytics {

	private static GoogleAnalytics instance;

	private GoogleAnalytics() {
	}

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	public Tracker newTracker(String trackingId) {
		return new Tracker(trackingId);
	}
}
