/*
 * Keeps Chartboost setup as static state and checks it before lifecycle and show calls.
 * initFullScreen builds a delegate and calls init, which stores the app id and signature. When the
 * id is non-null, init then starts the SDK, attaches the delegate, runs onCreate and onStart, and
 * caches interstitials at three named locations. The lifecycle methods forward to Chartboost only
 * once an id is stored. After each shown interstitial, the delegate re-caches any empty location
 * and tells InterstitialHelper that one was displayed.
 */
package in.veltafen.ads;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

public class ChartboostHelper {

	/**
	 * Set only by init. A null appId, whether init never ran or was given null, reduces the
	 * lifecycle and show methods to logging.
	 */
	private static String appId, appSig;
	
	/**
	 * Location names used as cache keys; they are public and non-final, so reassigning one changes
	 * which location later cache and show calls use.
	 */
	public static String CB_LOCATION_P1 = "LOCATION_P1";
	public static String CB_LOCATION_P2 = "LOCATION_P2";
	public static String CB_LOCATION_P3= "LOCATION_P3";

	public static void  onStart(Activity ctx){		
		if(appId!=null)
			Chartboost.onStart(ctx);
		Log.v("DEBUG", "chartboost START called"+ctx);
	}
	
	public static void  stop(Activity ctx){		
		if(appId!=null)
			Chartboost.onStop(ctx);
		Log.v("DEBUG", "chartboost STOP called"+ctx);
	}
	public static void  destroy(Activity ctx){
		if(appId!=null)
			Chartboost.onDestroy(ctx);
		Log.v("DEBUG", "chartboost DESTROY called: "+ctx);
	}
	/**
	 * Returns false before initialisation so the caller handles the back key itself; otherwise it
	 * returns Chartboost's answer.
	 */
	public static boolean onBackPressed(Activity ctx){
		Log.v("DEBUG", "chartboost BACK_PRESSED called");
		if(appId!=null){
			return Chartboost.onBackPressed();
		}
		return false;
	}
	
	
	private static void init(Activity ctx,String appId,String appSig,ChartboostDelegate delegatee){
		ChartboostHelper.appId = appId;
		ChartboostHelper.appSig = appSig;
		// The fields are stored before this check, so a later init with a null id turns off the
		// checked calls even after an earlier successful start.
		if(appId!=null)
			initCB(ctx, delegatee);
		Log.v("DEBUG", "chartboost INIT called"+ctx);
	}
	private static void initCB(Activity ctx,ChartboostDelegate delegate){	    	    
	    Log.d("DEBUG", "CReating new Chartboost obj");
	    // The SDK is started with the stored id and signature first; only then are the delegate
	    // set, the lifecycle calls run and the interstitials requested.
	    Chartboost.startWithAppId(ctx,appId, appSig);
		Chartboost.setDelegate(delegate);
		Chartboost.onCreate(ctx);
		Chartboost.onStart(ctx);				
		Chartboost.cacheInterstitial(CB_LOCATION_P1);
		Chartboost.cacheInterstitial(CB_LOCATION_P2);
		Chartboost.cacheInterstitial(CB_LOCATION_P3);
	}
	
	
	/**
	 * Requests only the locations that have nothing cached, so repeated calls don't re-request ads
	 * that are ready; unlike the lifecycle methods, it doesn't check appId.
	 */
	public static void cacheInterstitial(){
		
		if (!Chartboost.hasInterstitial(CB_LOCATION_P1)) {
			Chartboost.cacheInterstitial(CB_LOCATION_P1);
		}
		
		if (!Chartboost.hasInterstitial(CB_LOCATION_P2)) {
			Chartboost.cacheInterstitial(CB_LOCATION_P2);
		}
		
		if (!Chartboost.hasInterstitial(CB_LOCATION_P3)) {
			Chartboost.cacheInterstitial(CB_LOCATION_P3);
		}
		
	}
	public static boolean showInterstitial(String loc){
		// Shows only when the helper is initialised, loc is non-null, an interstitial is cached
		// there and InterstitialHelper.adAllowed() agrees; if any condition fails it returns false
		// and requests nothing.
		if(appId!=null)
			if(loc!=null && Chartboost.hasInterstitial(loc) && InterstitialHelper.adAllowed() ){
				Log.v("DEBUG", "showing interstitial");
				Chartboost.showInterstitial(loc);
				return true;
			}
		return false;
	}
	
	public static boolean hasInterstitial(String loc){
		return Chartboost.hasInterstitial(loc) ; 
	}
	
	public static void initFullScreen(Activity ctx,String cbAppId,String cbAppSig){
		ChartboostDelegate cbDelegate = new ChartboostDelegate() {
			// ---------ChartBoost-------------
			public boolean shouldRequestMoreApps() {
				return false;
			}

			public boolean shouldRequestInterstitialsInFirstSession() {
				return true;
			}

			@Override
			public boolean shouldRequestInterstitial(String arg0) {
				return true;
			}

			public boolean shouldDisplayMoreApps() {
				return false;
			}

			public boolean shouldDisplayLoadingViewForMoreApps() {
				return false;
			}

			@Override
			public boolean shouldDisplayInterstitial(String arg0) {
				return true;
			}

			public void didShowMoreApps() {
				Log.v("DEBUG", "didShowMoreApps");
			}

			public void didShowInterstitial(String location) {
				Log.v("DEBUG", "didShowInterstitial " + location);
				// Refilling the caches right after a display keeps the locations ready for the
				// next show.
				ChartboostHelper.cacheInterstitial();

				InterstitialHelper.interstitialDisplayed();
			}

			public void didFailToLoadMoreApps() {
				Log.v("DEBUG", "didFailToLoadMoreApps ");
			}

			public void didFailToLoadInterstitial(String location) {
				Log.v("DEBUG", "didFailToLoadInterstitial " + location);
			}

			public void didDismissMoreApps() {
				Log.v("DEBUG", "didDismissMoreApps");
			}

			@Override
			public void didDismissInterstitial(String arg0) {
				Log.v("DEBUG", "didDismissInterstitial");
			}

			public void didCloseMoreApps() {
				Log.v("DEBUG", "didCloseMoreApps");

			}

			@Override
			public void didCloseInterstitial(String arg0) {
				Log.v("DEBUG", "didCloseInterstitial");
			}

			public void didClickMoreApps() {
				Log.v("DEBUG", "didClickMoreApps");

			}

			@Override
			public void didClickInterstitial(String arg0) {
				Log.v("DEBUG", "didClickInterstitial");

			}

			public void didCacheMoreApps() {
				Log.v("DEBUG", "didCacheMoreApps");

			}

			@Override
			public void didCacheInterstitial(String location) {
				Log.v("DEBUG", "didCacheInterstitial: " + location);
			}

			public void didFailToLoadUrl(String location) {
				Log.v("DEBUG", "didFailToLoadUrl: " + location);

			}

			@Override
			public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
			}

			public void didFailToLoadMoreApps(CBError.CBImpressionError error) {
			}

			@Override
			public void didFailToRecordClick(String uri, CBError.CBClickError error) {
			}
		};
		// Exceptions during setup are printed and swallowed so the app keeps running; appId may
		// already be stored by then, which leaves the checked calls still going to the SDK.
		try {
			init(ctx, cbAppId, cbAppSig, cbDelegate);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
