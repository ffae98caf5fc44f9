package in.veltafen.VideoAdsMediation;

/**
 * Receives the start, end and click of a video ad.
 */
public interface VideoAdListener {

	void onAdStart();

	void onAdEnd(boolean isVideoCompleted);

	void onAdClicked();

}
