/*
 * Sets up the Android side at start-up: after opening any update URL it inflates the layout, then
 * creates the banner and interstitial handler, the video ads with a 30-second gap, the cross-promo
 * helper, the OneApi banner and the Analytics tracker, and finally the game. The activity serves
 * the game both as its ads listener and as its analytics sink, passing show and hide calls to the
 * ads handler and level events to the tracker. The lifecycle callbacks start and stop the
 * Chartboost helper and destroy the ads handler.
 */
package in.veltafen.loopdrive.android;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import in.veltafen.VideoAdsMediation.VideoADS;
import in.veltafen.ads.AndroidAdsHandler;
import in.veltafen.ads.ChartboostHelper;
import in.veltafen.ads.CrossPromoHelper;
import in.veltafen.loopcarrace.R;
import in.veltafen.loopdrive.LoopDriveGame;
import in.veltafen.loopdrive.interfaces.AdsHandlerListener;
import in.veltafen.loopdrive.utils.GoogleAnalytics;
import in.veltafen.parse.NotificationCustomReceiver;

/**
 * The launcher activity: puts the game view, the banners and the OneApi banner into one layout and
 * hands the ads, the video ads, the OneApi banner and the analytics to the game.
 */
public class AndroidLauncher extends AndroidApplication implements AdsHandlerListener, GoogleAnalytics {

	private static final String UNITY_AD_ID = "loopcarrace-unity";
	private static final String VUNGLE_AD_ID = "loopcarrace-vungle";
	private static final String ONE_API_KEY = "loopcarrace-oneapi-key";
	private static final String ONE_API_AFFILIATE_ID = "loopcarrace-affiliate";
	/**
	 * At most one video ad every 30 seconds.
	 */
	private static final long VIDEO_ADS_FREQUENCY = 30 * 1000;
	/**
	 * Category of every level event; the action is Start, Quit, Win or Lose and the label is the
	 * level name.
	 */
	private static final String LEVEL_CATEGORY = "Level";

	/**
	 * Created in onCreate and used by showAds, hideAds, showInterstitial and onDestroy, so none of
	 * these may run before onCreate.
	 */
	private AndroidAdsHandler adsHandler;
	private Tracker tracker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the intent that created the activity is checked here.
		openUpdateUrl(getIntent());

		setContentView(R.layout.main);
		// This one layout holds the game view, the banners and the OneApi banner; its id is also
		// given to the ads handler.
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.ads_id);

		adsHandler = new AndroidAdsHandler(this, getString(R.string.mopubBannerid), getString(R.string.adMobBannerid),
				getString(R.string.mopubFullScreenid), getString(R.string.adMOdFullScreenid), R.id.ads_id,
				getString(R.string.cbid), getString(R.string.cbsig));

		VideoADS videoAds = new VideoADS();
		videoAds.initializeVideoAds(this, UNITY_AD_ID, VUNGLE_AD_ID);
		// Set before the game receives the object, so its first availability check already uses
		// the 30-second gap.
		videoAds.setVideoAdsFrequency(VIDEO_ADS_FREQUENCY);

		CrossPromoHelper.getInstance().initialize(this, getString(R.string.mopubFullScreenid));
		OneApiNew oneApi = new OneApiNew(this, ONE_API_KEY, ONE_API_AFFILIATE_ID, layout);
		// Tracker for the level events below, built from the gaIds string resource.
		tracker = com.google.android.gms.analytics.GoogleAnalytics.getInstance(this).newTracker(getString(R.string.gaIds));

		// The activity is passed twice, as AdsHandlerListener and as GoogleAnalytics; the
		// cross-promo singleton set up above serves as the AppJacketHandler.
		LoopDriveGame game = new LoopDriveGame(this, oneApi, videoAds, this, CrossPromoHelper.getInstance());
		View gameView = initializeForView(game, new AndroidApplicationConfiguration());
		layout.addView(gameView);

		// The banners go in after the game view, so they are drawn over it.
		adsHandler.initAds(true);
	}

	/**
	 * An update notification starts the launcher with the update's URL: open it.
	 */
	private void openUpdateUrl(Intent intent) {
		String url = intent.getStringExtra(NotificationCustomReceiver.UPDATE_NOTIFICATION_URL);
		if (url != null) {
			// Any non-null extra is parsed as is and opened with ACTION_VIEW.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		ChartboostHelper.onStart(this);
	}

	@Override
	protected void onStop() {
		// Chartboost stops before the superclass's onStop, the reverse of the order in onStart.
		ChartboostHelper.stop(this);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// The banner views are released before the activity is torn down.
		adsHandler.destroy();
		super.onDestroy();
	}

	@Override
	public void showAds() {
		// Banners sit at the bottom, centred horizontally.
		adsHandler.showAds(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_HORIZONTAL);
	}

	@Override
	public void hideAds() {
		adsHandler.hideAds();
	}

	@Override
	public void showInterstitial() {
		adsHandler.showInterstitial();
	}

	private void logLevelEvent(String action, String levelName) {
		// Each level event is one Analytics event hit: logWinEvent("3") sends action Win, category
		// Level, label 3.
		tracker.send(new HitBuilders.EventBuilder().setCategory(LEVEL_CATEGORY).setAction(action)
				.setLabel(levelName).build());
	}

	@Override
	public void logQuitEvent(String levelName) {
		logLevelEvent("Quit", levelName);
	}

	@Override
	public void logWinEvent(String levelName) {
		logLevelEvent("Win", levelName);
	}

	@Override
	public void logLoseEvent(String levelName) {
		logLevelEvent("Lose", levelName);
	}

	@Override
	public void logStartEvent(String levelName) {
		logLevelEvent("Start", levelName);
	}
}
