/*
 * Drives the ads both in a running game and on bare InterstitialHelper objects, reading what was
 * shown from the Robolectric log. The interstitial timestamp is a static field, so helper() and
 * the tests set it 99 seconds back by reflection to start with no gap running, and after() resets
 * it so later tests are not blocked by an earlier show.
 */
package in.veltafen.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdView;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import in.veltafen.loopcarrace.R;
import in.veltafen.loopdrive.LoopDriveGame;
import in.veltafen.loopdrive.screens.HomeScreen;
import in.veltafen.stubs.GameDevice;

import java.lang.reflect.Field;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

@RunWith(in.veltafen.stubs.GdxTestRunner.class)
public class AdsTest {

	@After
	public void after() throws Exception {
		shownAgo(99000);
	}

	/**
	 * Sets the static last-shown time to ms milliseconds ago; the target is null because the field
	 * is static.
	 */
	static void shownAgo(long ms) throws Exception {
		Field f = InterstitialHelper.class.getDeclaredField("interstitialDisplayTimeStamp");
		f.setAccessible(true);
		f.set(null, System.currentTimeMillis() - ms);
	}

	/**
	 * Joins, in log order and separated by |, every message that starts with showing or didShow.
	 */
	static String shows() {
		return ShadowLog.getLogs().stream().map(l -> l.msg).filter(m -> m.matches("(showing|didShow).*"))
				.collect(Collectors.joining("|"));
	}

	static InterstitialHelper helper() throws Exception {
		shownAgo(99000);
		// The gap is cleared first so the new helper's first show is not refused.
		return new InterstitialHelper(Robolectric.buildActivity(Activity.class).get(), "m", "a", "c", "s");
	}

	@Test
	public void gameShowsBannersCrossPromoAndInterstitials() throws Exception {
		GameDevice d = GameDevice.start();
		LoopDriveGame g = d.game();
		RelativeLayout lay = d.activity().findViewById(R.id.ads_id);
		View mp = null, ad = null;
		// Finds the MoPub and AdMob banners among the layout's children by their type.
		for (int i = 0; i < lay.getChildCount(); i++) {
			View v = lay.getChildAt(i);
			if (v instanceof MoPubView)
				mp = v;
			if (v instanceof AdView)
				ad = v;
		}
		// The AdMob banner must sit at the bottom of the layout, as showAds asks.
		assertEquals(RelativeLayout.TRUE,
				((RelativeLayout.LayoutParams) ad.getLayoutParams()).getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
		g.getAdsHandlerListener().hideAds();
		d.frame();
		assertEquals(View.INVISIBLE, mp.getVisibility());
		assertEquals(View.INVISIBLE, ad.getVisibility());
		Field f = HomeScreen.class.getDeclaredField("play");
		f.setAccessible(true);
		// Tapping the home screen's play button must bring the MoPub banner back.
		d.tap((Actor) f.get(g.getScreen()));
		assertEquals(View.VISIBLE, mp.getVisibility());

		shownAgo(99000);
		// Chartboost is reset and an interstitial cached for LOCATION_P2, so a show there has
		// something to display.
		Chartboost.onDestroy(d.activity());
		Chartboost.cacheInterstitial(ChartboostHelper.CB_LOCATION_P2);
		assertTrue(g.getAppJacketHandler().isAvailable());
		// After two back presses the cross-promo offer is used up and nothing is in the log yet;
		// the third press must log the interstitial at LOCATION_P2.
		d.back();
		d.back();
		assertFalse(g.getAppJacketHandler().isAvailable());
		assertEquals("", shows());
		d.back();
		assertEquals("showing interstitial|didShowInterstitial LOCATION_P2", shows());
	}

	@Test
	public void chartboostKeepsAOneMinuteGap() throws Exception {
		InterstitialHelper h = helper();
		// The second call comes at once and is refused, the one at 59 seconds is refused too and
		// the one at 61 seconds shows, so exactly two shows prove the one-minute gap.
		h.showInterstitial();
		h.showInterstitial();
		shownAgo(59000);
		h.showInterstitial();
		shownAgo(61000);
		h.showInterstitial();
		String s = "showing interstitial|didShowInterstitial LOCATION_P1";
		assertEquals(s + "|" + s, shows());
	}

	@Test
	public void priorityOrderShowsTheFirstNetworkThatCan() throws Exception {
		InterstitialHelper h = helper();
		// Each call tries its list in order; the expected log joins the attempts of all three
		// calls, and the last list finds no network that can show.
		assertTrue(h.showInterstitialWithCustomPriority(new String[] { " MoPub", "admob", "chartboost", "mopub" }));
		assertTrue(h.showInterstitialWithCustomPriority(new String[] { "chartboost", "Admob", "mopub" }));
		assertFalse(h.showInterstitialWithCustomPriority(new String[] { "chartboost", "mopub" }));
		assertEquals("showing mopub interstitial|showing admob interstitial|showing interstitial|"
				+ "didShowInterstitial LOCATION_P1|showing admob interstitial|showing mopub interstitial", shows());
	}

	@Test
	public void crossPromoRetriesAFailedLoadTenTimes() {
		CrossPromoHelper c = CrossPromoHelper.getInstance();
		c.initialize(Robolectric.buildActivity(Activity.class).get(), "x");
		// The singleton keeps its count across tests, so it is zeroed first.
		c.tryCount = 0;
		// Eleven failed loads: after each of the first ten the offer stays available, after the
		// eleventh it does not, though show() still returns true every time.
		for (int i = 0; i <= 10; i++) {
			assertTrue(c.show());
			c.onInterstitialFailed(null, MoPubErrorCode.NO_FILL);
			assertEquals(i < 10, c.isAvailable());
		}
	}
}
