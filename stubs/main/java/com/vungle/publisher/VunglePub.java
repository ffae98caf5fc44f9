package com.vungle.publisher;

import android.content.Context;

/**
 * Stand-in for the Vungle Publisher SDK's entry point, written from this project's calls. One
 * shared instance; init with a non-empty app id makes an ad playable at once (telling the
 * registered listeners onAdPlayableChanged(true)), and it stays playable after each play.
 * playAd() with a playable ad calls, on each listener in turn, onAdStart, onVideoView(true, the
 * whole 15 s video, 15 s) and onAdEnd(true); without one, onAdUnavailable. setEventListeners
 * replaces the listeners. All callbacks run on the caller's thread.
 */
public class VunglePub {

	private static final int VIDEO_DURATION_MILLIS = 15000;
	private static final VunglePub instance = new VunglePub();

	private EventListener[] listeners = new EventListener[0];
	private boolean adPlayable;

	private VunglePub() {
	}

	public static VunglePub getInstance() {
		return instance;
	}

	public void init(Context context, String appId) {
		boolean playable = appId != null && appId.length() > 0;
		if (playable != adPlayable) {
			adPlayable = playable;
			for (EventListener listener : listeners) {
				listener.onAdPlayableChanged(playable);
			}
		}
	}

	public void setEventListeners(EventListener... eventListeners) {
		listeners = eventListeners == null ? new EventListener[0] : eventListeners.clone();
	}

	public boolean isAdPlayable() {
		return adPlayable;
	}

	public void playAd() {
		for (EventListener listener : listeners) {
			if (!adPlayable) {
				listener.onAdUnavailable("no ad playable: init has not run with an app id");
				continue;
			}
			listener.onAdStart();
			listener.onVideoView(true, VIDEO_DURATION_MILLIS, VIDEO_DURATION_MILLIS);
			listener.onAdEnd(true);
		}
	}
}
