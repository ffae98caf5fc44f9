/*
 * Keeps one shared MoPub interstitial for cross-promotion and tracks whether it is ready to show.
 * initialize creates the ad, registers this object as its listener and starts a load. The load
 * callbacks set or clear the ready flag, and show displays the ad only while that flag is set. A
 * failed load triggers another load, up to MAX_TRIES times, counted by tryCount. The
 * AppJacketHandler methods map onto show and the ready flag, so show has no effect until
 * initialize has run.
 */
package in.veltafen.ads;

import android.app.Activity;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import in.veltafen.appJacket.AppJacketHandler;

/**
 *- Helper class to handle mopub crosspromo
 */
public class CrossPromoHelper implements MoPubInterstitial.InterstitialAdListener, AppJacketHandler {

    /**
     * Created on the first getInstance call and returned on every later call.
     */
    private static CrossPromoHelper instance;
    /**
     * With tryCount starting at 0, onInterstitialFailed issues at most 10 reloads over this
     * object's life.
     */
    final int MAX_TRIES = 10;
    int tryCount=0;

    /**
     * - The MoPub interstitial ad
     */
    private MoPubInterstitial moPubInterstitial;

    /**
     * - True if interstitial is loaded and ready for displaying
     */
    private boolean interstitialLoaded;


    private CrossPromoHelper() {

    }

    public static CrossPromoHelper getInstance() {
        if (instance == null) {
            instance = new CrossPromoHelper();
        }
        return instance;
    }

    /**
     * The load result arrives later through onInterstitialLoaded or onInterstitialFailed, not from
     * this call.
     */
    public void initialize(final Activity activity, String moPubInterstitialId) {
        moPubInterstitial = new MoPubInterstitial(activity, moPubInterstitialId);
        moPubInterstitial.setInterstitialAdListener(CrossPromoHelper.this);
        moPubInterstitial.load();
        System.out.println("CrossPromoHelper : initialize ");
    }

    /**
     * shows the mopub crosspromo interstitial
     */
    public boolean show() {
        boolean status = false;
        // Returns false before initialize, after destroy, or while no load has completed.
        if (moPubInterstitial != null && interstitialLoaded == true) {
            status = moPubInterstitial.show();
            // The flag is cleared only when the ad really showed, so a failed show leaves it
            // available for another try.
            if(status) {
                interstitialLoaded = false;
            }
        }
        return status;
    }

    @Override
    public void onInterstitialLoaded(final MoPubInterstitial interstitial) {
        System.out.println("CrossPromoHelper : onInterstitialLoaded loaded");
        interstitialLoaded = true;
    }

    @Override
    public void onInterstitialFailed(final MoPubInterstitial interstitial,
                                     final MoPubErrorCode errorCode) {
        // Each retry counts toward MAX_TRIES, and retries stop once destroy has nulled the ad.
        if (tryCount < MAX_TRIES && moPubInterstitial != null) {
            interstitialLoaded = false;
            moPubInterstitial.load();
            tryCount++;
        }
        System.out.println("CrossPromoHelper : onInterstitialFailed ");
    }

    @Override
    public void onInterstitialShown(final MoPubInterstitial interstitial) {
        System.out.println("CrossPromoHelper : onInterstitialShown ");
    }

    @Override
    public void onInterstitialClicked(final MoPubInterstitial interstitial) {
        System.out.println("CrossPromoHelper : onInterstitialClicked ");
    }

    @Override
    public void onInterstitialDismissed(final MoPubInterstitial interstitial) {
        // No reload starts here, so isAvailable stays false until requestInterstitial or
        // initialize loads again.
        interstitialLoaded = false;
    }

    public void destroy() {
        if(moPubInterstitial != null) {
            moPubInterstitial.destroy();
            // Nulling the ad makes show and failure retries skip it.
            moPubInterstitial = null;
        }
    }

    @Override
    public void showAd() {
        // The result of show is dropped because showAd returns nothing.
        show();
    }

    @Override
    public void hideAd() {
    }

    @Override
    public boolean isAvailable() {
        return interstitialLoaded;
    }

    /**
     * initialize must have run first, because the ad is used without a null check.
     */
    protected void requestInterstitial() {
        interstitialLoaded = false;
        moPubInterstitial.load();
    }
}
