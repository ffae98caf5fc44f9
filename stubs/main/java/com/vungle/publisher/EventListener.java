package com.vungle.publisher;

/**
 * Stand-in for the Vungle Publisher SDK's event listener, written from this project's calls:
 * exactly the callbacks VungleAdNetwork overrides.
 */
public interface EventListener {

	void onAdStart();

	void onAdEnd(boolean didCompleteAd);

	void onAdUnavailable(String msg);

	void onAdPlayableChanged(boolean isAdPlayable);

	void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis);
}
