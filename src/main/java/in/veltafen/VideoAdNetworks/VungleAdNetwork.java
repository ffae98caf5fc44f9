/*
 * Wraps the Vungle publisher SDK singleton as one ad network. initVideoAds starts the SDK and
 * registers this object as its event listener, while availability checks and playback go straight
 * to the SDK. SDK callbacks are relayed to the VideoAdListener stored by setVideoAdListener: start
 * comes from onAdStart, and end comes from onVideoView, which passes on whether the view was
 * completed.
 */
package in.veltafen.VideoAdNetworks;

import android.app.Activity;

import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import in.veltafen.VideoAdsMediation.VideoAdListener;

public class VungleAdNetwork implements EventListener {

	private VideoAdListener videoAdListener;

	public void initVideoAds(Activity activity, String adID) {

		// initialize the Publisher SDK
		VunglePub.getInstance().init(activity, adID);
		// Registering this instance is what makes the SDK call the EventListener methods below;
		// without it, no start or end would reach the VideoAdListener.
		VunglePub.getInstance().setEventListeners(this);

		System.out.println("VungleAdNetwork.initVideoAds()");

	}

	public boolean isVungleVideoAvailable() {
		return VunglePub.getInstance().isAdPlayable();
	}

	public void showVideo() {
		VunglePub.getInstance().playAd();
	}

	@Override
	public void onAdEnd(boolean didCompleteAd) {
		System.out.print("Increase Video End 11111111111"+didCompleteAd);

	}

	@Override
	public void onAdStart() {
		System.out.println("VungleAdNetwork.onAdStart()");
		// setVideoAdListener must have been called before playback starts, because the listener is
		// used here without a null check.
		videoAdListener.onAdStart();
	}

	@Override
	public void onAdUnavailable(String msg) {
		System.out.println("VungleAdNetwork.onAdUnavailable()");

	}

	@Override
	public void onAdPlayableChanged(boolean isAdPlayable) {
		System.out.println("VungleAdNetwork.onCachedAdAvailable()");
	}

	@Override
	public void onVideoView(boolean isCompletedView, int watchedMillis,
			int videoDurationMillis) {
		System.out.print("Increase Video End 22222222"+isCompletedView);
		// The end of an ad is relayed from here rather than from onAdEnd, and isCompletedView
		// becomes the listener's completion flag.
		videoAdListener.onAdEnd(isCompletedView);
	}

	public void setVideoAdListener(VideoAdListener videoAdListener) {
		this.videoAdListener = videoAdListener;
	}

}
