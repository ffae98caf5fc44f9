package com.google.android.gms.analytics;

import java.util.Map;
import java.util.TreeMap;

import android.util.Log;

/**
 * Stand-in for Google Analytics' tracker, written from this project's calls. There is no
 * analytics server: send() logs each hit with android.util.Log, tag "GAv4", level INFO, message
 * "Hit sent to <trackingId>: <params>", the params sorted by name, e.g.
 * "Hit sent to UA-1: {ea=win, ec=level, el=3, t=event}".
 */
public class Tracker {

	private static final String LOG_TAG = "GAv4";

	private final String trackingId;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void send(Map<String, String> params) {
		Log.i(LOG_TAG, "Hit sent to " + trackingId + ": " + new TreeMap<String, String>(params));
	}
}
