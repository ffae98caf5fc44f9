/*
 * Contract for showing, closing and checking the availability of a banner.
 */
package in.veltafen.oneapi;

public interface OneApiHandler {

	public void showBanner();

	public void closeBanner();

	public boolean isBannerAvailable();

}
