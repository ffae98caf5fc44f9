package in.veltafen.VideoAdsMediation;

/**
 * What the game asks of its video ads.
 */
public interface VideoADsInterface {

	void showVideoAd(VideoAdListener videoAdListener);

	boolean isVideoAvailable();

	void setVideoAdsFrequency(long videoAdsFrequencyInMilliSeconds);

}
