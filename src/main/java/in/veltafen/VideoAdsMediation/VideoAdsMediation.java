/*
 * Routes video ad calls to a single Vungle network. initVideoAds must run first to create it, and
 * showVideoAd attaches the caller's listener before playing, but only when an ad is currently
 * playable.
 */
package in.veltafen.VideoAdsMediation;

import android.app.Activity;

import in.veltafen.VideoAdNetworks.VungleAdNetwork;

public class VideoAdsMediation {

	private VungleAdNetwork vungleAdNetwork;

	public void initVideoAds(Activity activity, String unityAdId,String vungleAdId) {
		vungleAdNetwork = new VungleAdNetwork();
		vungleAdNetwork.initVideoAds(activity, vungleAdId);
	}

	public void showVideoAd(final VideoAdListener videoAdListener) {

		vungleAdNetwork.setVideoAdListener(videoAdListener);
		if (vungleAdNetwork.isVungleVideoAvailable()) {
			vungleAdNetwork.showVideo();
		}

	}

	public boolean isVideoAvailable() {
		return vungleAdNetwork.isVungleVideoAvailable();

	}

}
