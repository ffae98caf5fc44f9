/*
 * Launches with saved values and checks the home screen. A saved score appears, THEME 2 picks the
 * jungle art, and play, settings and help each open their screen. The exit dialog keeps the
 * activity on no and finishes it on yes. The second test checks that back shows the cross
 * promotion while one is available, and otherwise an interstitial.
 */
package in.veltafen.loopdrive.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import in.veltafen.appJacket.AppJacketHandler;
import in.veltafen.loopdrive.utils.AssestManager;
import in.veltafen.stubs.GameDevice;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class HomeScreenTest extends ScreenTesting {

	@Test
	public void homeShowsSavedScoreAndThemeOpensMenusAndExitsOnYes() throws Exception {
		GameDevice device = launch("highscore", 345, "THEME", 2);
		assertEquals(AssestManager.homeScreenJungle, background());
		assertNotNull(labelled("HIGHSCORE\n345"));

		device.tap(showing(AssestManager.play_button));
		assertTrue(device.game().getScreen() instanceof LevelScreen);
		device.back();
		device.tap(showing(AssestManager.settingBtn));
		assertTrue(device.game().getScreen() instanceof SettingsScreen);
		device.back();
		device.tap(showing(AssestManager.tutorialbutton));
		assertTrue(device.game().getScreen() instanceof HelpScreen);
		device.back();

		// On the home screen, back opens the exit dialog instead of leaving.
		device.back();
		device.tap(showing(AssestManager.no));
		assertNull(showing(AssestManager.yes));
		assertFalse(device.activity().isFinishing());
		device.back();
		device.tap(showing(AssestManager.yes));
		// One frame lets the yes tap take effect before isFinishing is read.
		device.frame();
		assertTrue(device.activity().isFinishing());
	}

	@Test
	public void backKeyShowsTheCrossPromotionWhileOneIsLoadedElseAnInterstitial() throws Exception {
		GameDevice device = launch();
		AppJacketHandler crossPromotion = device.game().getAppJacketHandler();
		assertTrue(crossPromotion.isAvailable());
		device.back();
		// Showing the promotion uses it up, so the next back key finds none and falls back to the
		// interstitial.
		assertFalse("cross promotion shown", crossPromotion.isAvailable());
		assertFalse(interstitialShown());

		device.tap(showing(AssestManager.no));
		device.back();
		assertTrue(interstitialShown());
	}

	private static boolean interstitialShown() {
		// The interstitial's display is looked for under the DEBUG log tag.
		return ShadowLog.getLogsForTag("DEBUG").stream().anyMatch(log -> log.msg.startsWith("didShowInterstitial"));
	}
}
