/*
 * Contract for an ad source: show, hide, and report availability.
 */
package in.veltafen.appJacket;

public interface AppJacketHandler {
    void showAd();
    void hideAd();
    boolean isAvailable();
}
