/*
 * Declares three callbacks: show ads, hide ads and show an interstitial ad.
 */
package in.veltafen.loopdrive.interfaces;

public interface AdsHandlerListener{

	void showAds();
	void hideAds();
	void showInterstitial();
	
}
