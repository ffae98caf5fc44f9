package in.veltafen.VideoAdsMediation;

import android.app.Activity;

/**
 * Limits how often video ads play. Call initializeVideoAds before showVideoAd or isVideoAvailable,
 * since both use the mediation object.
 */
public class VideoADS implements VideoADsInterface  {

	private VideoAdsMediation videoAdsMediation;

	// videoAdsFrequency is the minimum time in milli seconds that has to pass
	// after a video ad was shown before the next one is shown
	private long videoAdsFrequency;

	private long lastTimeAdShown;

	public void initializeVideoAds(Activity activity, String unityAdId,String vungleAdId) {
		videoAdsMediation = new VideoAdsMediation();
		videoAdsMediation.initVideoAds(activity, unityAdId,vungleAdId);
	}

	@Override
	public void showVideoAd(VideoAdListener videoAdListener) {

		long currentTime = System.currentTimeMillis();

		// Both fields start at 0, so the first call always passes. With a frequency of 30000 and
		// an ad shown at 100000, the next one is allowed only after 130000.
		if (currentTime - lastTimeAdShown > videoAdsFrequency) {
			System.out.println("ShowVideoAdCalled - ");
			videoAdsMediation.showVideoAd(videoAdListener);
			// The timestamp is taken even when mediation finds no playable ad.
			lastTimeAdShown = System.currentTimeMillis();
		}
	}

	@Override
	public boolean isVideoAvailable() {

		if (System.currentTimeMillis()-lastTimeAdShown < videoAdsFrequency){
			return false;
		}
		return videoAdsMediation.isVideoAvailable();
	}

	@Override
	public void setVideoAdsFrequency(long videoAdsFrequencyInMilliSeconds) {
		this.videoAdsFrequency = videoAdsFrequencyInMilliSeconds;
	}

}
