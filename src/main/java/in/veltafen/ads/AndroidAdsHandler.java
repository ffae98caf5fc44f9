/*
 * Shows MoPub and AdMob banners inside the host activity's RelativeLayout and hands interstitials
 * to InterstitialHelper. The constructor only stores ids and reports the app open to MoPub.
 * initAds must then create the views and the helper on the UI thread; until that happens, the
 * show, hide and interstitial calls do nothing, because they check for a null view or helper. View
 * changes are posted through runOnUiThread so callers may use any thread. Both banners get the
 * same layout params, so one placement call moves both.
 */
package in.veltafen.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mopub.mobileads.MoPubConversionTracker;
import com.mopub.mobileads.MoPubView;

public class AndroidAdsHandler implements AdsHandler{
	 
	private Activity mainActivity; 
	private MoPubView moPubView; 
	private AdView adMobView;
	
	InterstitialHelper interstitialHelper ; 
	
	String adUnitId ,interstitialId, cbSig, cbId;
	int adLayoutId ;
	String adMobInterstitialId, adMobBannerId ;
	
	
	
	/**
	 * This constructor deals the moPub and Admob Ads
	 * @param activity - Current Running Activity
	 * @param bannerAdId - MoPub banner Ad id
	 * @param adMobBannerId - Admob banner Ad id
	 * @param interstitialId - Mopub Interstitial Ad id
	 * @param adMobInterstitialId - Admob Interstitial Ad id
	 * @param adLayoutId - Xml Main Layout Id view or which context you want to put Ad
	 * @param cbId - chartboost appid
	 * @param cbSig - chartboost appSig
	 */
	public AndroidAdsHandler(Activity activity, String bannerAdId,String adMobBannerId, String interstitialId, String adMobInterstitialId, int adLayoutId,String cbId,String cbSig) {
		mainActivity = activity ; 
		adUnitId = bannerAdId ; 
		this.interstitialId = interstitialId ; 
		this.cbId = cbId ; 
		this.cbSig = cbSig ; 
		this.adLayoutId = adLayoutId ;
		this.adMobInterstitialId = adMobInterstitialId ; 
		this.adMobBannerId = adMobBannerId ; 
		
		// Reports the app open to MoPub conversion tracking as soon as the handler is built,
		// before any ad is loaded.
		MoPubConversionTracker tracker = new MoPubConversionTracker();
		tracker.reportAppOpen(activity);
	}
	
	
	@Override
	public void initAds(final boolean isLoadInterstitialAd) {
		// Views must be created on the UI thread, so the work is posted instead of run on the
		// caller's thread; until it runs, the view and helper fields stay null.
		mainActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				initMyAds(isLoadInterstitialAd);
			}
		});
	}

	@Override
	public boolean showInterstitial(String category,
			boolean isForceAdmob) {
		// Always returns false without showing anything; only the no-argument and ordering
		// overloads reach the helper.
		return false;
	}

	private void initMyAds(boolean isLoadInterstitialAd) {

		moPubView = new MoPubView(mainActivity);
		moPubView.setAdUnitId(adUnitId); // Enter your Ad Unit ID from www.mopub.com
		moPubView.loadAd();
		moPubView.setId(12345);
		
		adMobView = new AdView(mainActivity);
		adMobView.setAdUnitId(adMobBannerId);
		adMobView.setAdSize(AdSize.BANNER);

		// adLayoutId must name a RelativeLayout in the activity's current content; a missing or
		// differently typed view makes this cast or the addView calls throw.
		RelativeLayout layout = (RelativeLayout) mainActivity.findViewById(adLayoutId);
		layout.addView(moPubView);
		layout.addView(adMobView);
		
		// The helper is created even when isLoadInterstitialAd is false, so showInterstitial still
		// reaches it; only the first MoPub and AdMob interstitial requests are skipped.
		interstitialHelper = new InterstitialHelper(mainActivity, interstitialId,adMobInterstitialId, cbId,cbSig);

		if (isLoadInterstitialAd) {
			interstitialHelper.requestInterstitial();
			interstitialHelper.requestAdMobInterstitial();
		}
	}
	
	@Override
	public void showCrossPromotion() {
		// getInstance may return null, and then nothing is shown.
		if (CrossPromoHelper.getInstance()!=null) {
			CrossPromoHelper.getInstance().show();
		}
		
	}

	@Override
	public void enableAds() {
		
	}


	@Override
	public boolean isAdsEnabled() {
		return false;
	}

	@Override
	public void disableAds() {
		
	}
	
	/**
	 * A view or the helper is still null if initAds never ran, so each is checked before it is
	 * destroyed.
	 */
	public void destroy() {
		if (moPubView != null)
			moPubView.destroy();

		if (adMobView != null)
			adMobView.destroy();


		if (interstitialHelper != null) {
			interstitialHelper.destroy(mainActivity);
		}
	} 
	

	
	private void setAdsPosition(int alignmentRule1, int alignmentRule2
			 ) {

		// A fresh params object is built on every call, so rules from an earlier placement don't
		// carry over. For example, ALIGN_PARENT_BOTTOM with CENTER_HORIZONTAL puts both banners at
		// the bottom centre.
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		rlp.addRule(alignmentRule1);
		rlp.addRule(alignmentRule2);
		moPubView.setLayoutParams(rlp);
		adMobView.setLayoutParams(rlp);
	}

	

	@Override
	public void showAds(final int alignmentRule1, final int alignmentRule2) {
		// Returns before posting anything if initAds hasn't created the views yet; only the MoPub
		// view is checked, and after both are placed only MoPub is reloaded.
		if (moPubView==null){
			return;
		}
		
		mainActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				setAdsPosition(alignmentRule1, alignmentRule2);

				// Only INVISIBLE is undone here, matching hideAds. A banner set to GONE elsewhere
				// stays hidden.
				if (moPubView.getVisibility() == View.INVISIBLE) {
					moPubView.setVisibility(View.VISIBLE);
				}
				Log.d("AdsSdk", "MoPub Ads Comes");
				moPubView.loadAd();
			}
		});
	}
	
	
	private void showAdMobSmallBanner(final int alignmentRule1, final int alignmentRule2){
		if(adMobView == null )
			return ; 
		mainActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				setAdsPosition(alignmentRule1, alignmentRule2);

				if (adMobView.getVisibility() == View.INVISIBLE) {
					adMobView.setVisibility(View.VISIBLE);
				}
				
				// A plain AdRequest is built on every call, so each call starts a new AdMob load.
				AdRequest adRequest = new AdRequest.Builder().build();
				Log.d("AdsSdk", "AdMob Ads Comes");
				adMobView.loadAd(adRequest);
			}
		});
	} 
	
	private void showMopubSmallBanner(final int alignmentRule1, final int alignmentRule2 ){
		if (moPubView==null){
			return;
		}
		
		mainActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				setAdsPosition(alignmentRule1, alignmentRule2);

				if (moPubView.getVisibility() == View.INVISIBLE) {
					moPubView.setVisibility(View.VISIBLE);
				}
				
				moPubView.loadAd();
			}
		});
	}

	@Override
	public void showBannerAd(int alignmentRule1, int alignmentRule2,
			int typeOfBannerAd) {
		
		// Only the two small types lead anywhere; the large types and any other value fall to
		// default and do nothing.
		switch(typeOfBannerAd){
		case ADMOB_BANNER_TYPE_SMALL :
			showAdMobSmallBanner(alignmentRule1, alignmentRule2) ; 
			break ; 
			
		case MOPUB_BANNER_TYPE_SMALL :
			showMopubSmallBanner(alignmentRule1, alignmentRule2) ; 
			break ; 
			
		default:
			
		}		
	}

	@Override
	public void hideAds() {
		// Banners are hidden with INVISIBLE rather than GONE, so they keep their layout space and
		// the show methods can make them visible again.
		if (moPubView!=null){
			mainActivity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					if (moPubView.getVisibility() == View.VISIBLE) {
						moPubView.setVisibility(View.INVISIBLE);
					}
				}
			});
		}

		if (adMobView!=null){
			mainActivity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					if (adMobView.getVisibility() == View.VISIBLE) {
						adMobView.setVisibility(View.INVISIBLE);
					}
				}
			});
		}
	}

	@Override
	public boolean showInterstitial() {
		// Returns true whenever the helper exists, whatever the helper does; it returns false only
		// before initAds has created the helper.
		if (interstitialHelper != null) {
			interstitialHelper.showInterstitial();
			return true ;
		}
		return false ; 
	}

	@Override
	public void keyBackPressed() {
	}

	@Override
	public void setTimeoutInMilliseconds(int timeoutMilliseconds) {
		
	}

	@Override
	public void showInterstitial(final  String[] adsMediationPriorityOrder) {
		// The order array is passed unchanged to the helper. Unlike the other overload, this one
		// posts to the UI thread and reports nothing back.
		mainActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Log.d("AdsSdk", "showInterstitial() inside AndroidAdsHandler");

				if (interstitialHelper != null) {
					interstitialHelper.showInterstitialWithCustomPriority(adsMediationPriorityOrder);
				}
			}
		});		
	}

	
}
