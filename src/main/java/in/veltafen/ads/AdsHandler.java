/*
 * Declares what an ad handler offers the app: setup, interstitials with an optional ordering,
 * banner placement through two alignment rules, visibility and enable state, cross promotion, the
 * back key and a timeout.
 */
package in.veltafen.ads;

public interface AdsHandler {
	
	/**
	 * Banner type codes taken by showBannerAd's typeOfBannerAd argument.
	 */
	public static final int ADMOB_BANNER_TYPE_LARGE = 0;
	public static final int ADMOB_BANNER_TYPE_SMALL = 1;
	public static final int MOPUB_BANNER_TYPE_LARGE = 2;
	public static final int MOPUB_BANNER_TYPE_SMALL = 3;
	
	public void initAds(boolean isLoadInterstitialAd);
	public boolean showInterstitial();
	public boolean showInterstitial(String category,boolean isForceAdmob);
	public void showInterstitial(String[] ordering);
	public void showBannerAd(int alignmentRule1, int alignmentRule2, int typeOfBannerAd);
	public void showAds(int alignmentRule1,int alignmentRule2);
	public void hideAds();
	public boolean isAdsEnabled();
	public void enableAds();
	public void disableAds();
	public void showCrossPromotion();
	public void keyBackPressed();
	public void setTimeoutInMilliseconds(int timeoutMilliseconds);
	
}
