/*
 * Puts Chartboost, MoPub and AdMob interstitials behind a small set of show methods. The
 * constructor builds the MoPub and AdMob ad objects, attaches their listeners and sets up
 * Chartboost, but starts no load. showInterstitial tries the Chartboost locations P1, P2 and P3 in
 * that order. showInterstitialWithCustomPriority instead walks a caller-given list of network
 * names and stops at the first one that shows. The listeners start the next load after an ad is
 * dismissed or closed. A static timestamp, checked by adAllowed, enforces a 60-second gap that
 * every instance shares.
 */
package in.veltafen.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import in.veltafen.logger.SpiceLoggerAgent;

/**
 *- Class to handle interstitials for mopub and chartboost
 */
public class InterstitialHelper implements MoPubInterstitial.InterstitialAdListener {

    /**
     * - The MoPub interstitial ad
     */
    private MoPubInterstitial moPubInterstitial;

    /**
     * - True if interstitial is loaded and ready for displaying
     */
    private boolean interstitialLoaded = false;
    /**
     * 60 * 1000 ms is a 60-second minimum gap between displays.
     */
    private static final int INTERSTITIAL_DISPLAY_GAP = 60 * 1000;
    /**
     * Starting at 0 makes the first adAllowed check pass, because the current time minus 0 is far
     * above 60000.
     */
    private static long interstitialDisplayTimeStamp = 0;
    private InterstitialAd adMobInterstitialAds;

    /**
     * cbId and cbSig go only to Chartboost. The ads become ready only after requestInterstitial or
     * requestAdMobInterstitial runs.
     */
    public InterstitialHelper(final Activity activity, String mopubInterstitialId, String adMobInterstitialId, String cbId, String cbSig) {
        moPubInterstitial = new MoPubInterstitial(activity, mopubInterstitialId);
        moPubInterstitial.setInterstitialAdListener(InterstitialHelper.this);
        adMobInterstitialAds = new InterstitialAd(activity);
        adMobInterstitialAds.setAdUnitId(adMobInterstitialId);
        adMobInterstitialAds.setAdListener(adMobAdListener);
        ChartboostHelper.initFullScreen(activity, cbId, cbSig);
    }

    /**
     * shows the interstitial if it status is loaded
     * else ignore the call
     */
    public boolean showInterstitial() {
        boolean shown = false;
        // The first location with a ready ad is shown. If none has one, the method returns false
        // and requests nothing.
        if(ChartboostHelper.hasInterstitial(ChartboostHelper.CB_LOCATION_P1) == true) {
            shown = ChartboostHelper.showInterstitial(ChartboostHelper.CB_LOCATION_P1);
        } else if(ChartboostHelper.hasInterstitial(ChartboostHelper.CB_LOCATION_P2) == true) {
            shown = ChartboostHelper.showInterstitial(ChartboostHelper.CB_LOCATION_P2);
        } else if(ChartboostHelper.hasInterstitial(ChartboostHelper.CB_LOCATION_P3) == true) {
            shown = ChartboostHelper.showInterstitial(ChartboostHelper.CB_LOCATION_P3);
        }
        return shown;
    }

    /**
     * shows the interstitial chartboost ad
     */
    private boolean showChartboostInterstitial() {
        // Uses the same P1, P2, P3 order as showInterstitial. The mediation path calls it for the
        // name "chartboost".
        boolean shown = false;
        if(ChartboostHelper.hasInterstitial(ChartboostHelper.CB_LOCATION_P1) == true) {
            shown = ChartboostHelper.showInterstitial(ChartboostHelper.CB_LOCATION_P1);
        } else if(ChartboostHelper.hasInterstitial(ChartboostHelper.CB_LOCATION_P2) == true) {
            shown = ChartboostHelper.showInterstitial(ChartboostHelper.CB_LOCATION_P2);
        } else if(ChartboostHelper.hasInterstitial(ChartboostHelper.CB_LOCATION_P3) == true) {
            shown = ChartboostHelper.showInterstitial(ChartboostHelper.CB_LOCATION_P3);
        }
        return shown;
    }

    @Override
    public void onInterstitialLoaded(final MoPubInterstitial interstitial) {
        interstitialLoaded = true;
    }

    @Override
    public void onInterstitialFailed(final MoPubInterstitial interstitial,
                                     final MoPubErrorCode errorCode) {
    }

    @Override
    public void onInterstitialShown(final MoPubInterstitial interstitial) {
        // Recording the time here makes adAllowed reject requests for the next 60 seconds.
        interstitialDisplayed();

    }

    @Override
    public void onInterstitialClicked(final MoPubInterstitial interstitial) {}

    @Override
    public void onInterstitialDismissed(final MoPubInterstitial interstitial) {
        // Clears the ready flag and starts the next MoPub load, so an ad can be ready for the next
        // show.
        requestInterstitial();
    }

    /**
     * Call this function from onBackPressed method of activity to enable chartboost moreapps page,
     * fullscreen callbacks functionality
     */
    public boolean onBackpressed(final Activity activity) {
        return ChartboostHelper.onBackPressed(activity);
    }

    /**
     * Call this from the activity's onDestroy function to destroy / cleanup the chartboost apis
     */
    public void destroy(final Activity activity) {
        // MoPub is destroyed before Chartboost is cleaned up with the activity.
        moPubInterstitial.destroy();
        ChartboostHelper.destroy(activity);
    }

    protected void requestInterstitial() {
        interstitialLoaded = false;
        moPubInterstitial.load();
    }

    /**
     * Static so that display paths outside MoPub's callback can also start the 60-second gap.
     */
    public static void interstitialDisplayed() {
        interstitialDisplayTimeStamp = System.currentTimeMillis();
    }

    public static boolean adAllowed() {
        boolean allowed = false;
        // The comparison is strict. For a display at t=100000, a check at 150000 gives 50000 and
        // is blocked, 160000 gives exactly 60000 and is still blocked, and 160001 is allowed.
        if ((System.currentTimeMillis() - interstitialDisplayTimeStamp) > INTERSTITIAL_DISPLAY_GAP) {
            allowed = true;
            System.out.println("Ad Allowed");
        } else {
            allowed = false;
            System.out.println("Ad Not Allowed RIght Now");
        }
        return allowed;
    }

    /**
     * Instance field initializers run before the constructor body, so the constructor attaches
     * this listener non-null even though it is declared below.
     */
    private AdListener adMobAdListener = new AdListener() {
        @Override
        public void onAdClosed() {
            // Starts the next AdMob load as soon as the ad closes, so the admob branch can find it
            // loaded later.
            requestAdMobInterstitial();
            super.onAdClosed();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
        }
    };

    /**
     * For {"admob", "mopub"}: if AdMob is not loaded, a load is requested and MoPub is tried next.
     * The first network that shows is logged by name under INTERSTITIAL_LOCATION. An empty array
     * returns false.
     */
    public boolean showInterstitialWithCustomPriority(String[] adMediationOrder) {
        Log.d("AdsSdk", "showInterstitial() inside AndroidAdsHandler");
        boolean isAdShown = false;
        for (int mediationIndex = 0; mediationIndex < adMediationOrder.length; mediationIndex++) {
            String adMediation = adMediationOrder[mediationIndex];
            isAdShown = showInterstitialOfAdMediation(adMediation);
            if (isAdShown) {
                SpiceLoggerAgent.logCustomEvent("INTERSTITIAL_LOCATION", adMediation);
                break;
            }
        }
        return isAdShown;
    }

    /**
     * show interstitial ad of the ad mediation network
     */
    private boolean showInterstitialOfAdMediation(String adMediation) {
        boolean isAdShown = false;
        // A null entry falls back to the Chartboost location order.
        if (adMediation == null) {
            Log.d("AdsSdk", "showInterstitial() priority ordering is null, showing default order");
            isAdShown = showInterstitial();
        } else {
            // Names are trimmed and matched without regard to case, so " MoPub " selects MoPub.
            if (adMediation.trim().equalsIgnoreCase("mopub")) {
                Log.i("AdsSdk", "showing mopub interstitial");
                // The return value of MoPub's show is used directly, and interstitialLoaded is not
                // consulted.
                isAdShown = moPubInterstitial.show();
            } else if (adMediation.trim().equalsIgnoreCase("chartboost")) {
                Log.i("AdsSdk", "showChartboostInterstitial : ");
                isAdShown = showChartboostInterstitial();
            } else if (adMediation.trim().equalsIgnoreCase("admob")) {
                Log.i("AdsSdk", "showing admob interstitial");
                if (adMobInterstitialAds.isLoaded()) {
                    adMobInterstitialAds.show();
                    isAdShown = true;
                } else {
                    // Starts a load so that a later call can succeed. This call still counts as
                    // not shown.
                    requestAdMobInterstitial();
                    isAdShown = false;
                }
            } else {
                // An unrecognised name also falls back to the Chartboost location order.
                isAdShown = showInterstitial();
            }
        }
        return isAdShown;
    }

    protected void requestAdMobInterstitial() {
        // A default request with no extra targeting options.
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobInterstitialAds.loadAd(adRequest);
    }

}
