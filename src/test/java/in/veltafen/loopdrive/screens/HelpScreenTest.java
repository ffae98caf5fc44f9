/*
 * Opens help from home and checks that the tutorial picture fills the whole screen. It then checks
 * that both the back key and a tap return to the home screen.
 */
package in.veltafen.loopdrive.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;

import in.veltafen.loopdrive.utils.AssestManager;
import in.veltafen.stubs.GameDevice;

import org.junit.Test;

public class HelpScreenTest extends ScreenTesting {

	@Test
	public void helpShowsTheTutorialPictureAndBackOrATapReturnsHome() throws Exception {
		GameDevice device = launch();
		device.tap(showing(AssestManager.tutorialbutton));
		Actor picture = showing(AssestManager.tutorial);
		assertEquals(GameDevice.WIDTH, picture.getWidth(), 0);
		assertEquals(GameDevice.HEIGHT, picture.getHeight(), 0);
		device.back();
		assertTrue(device.game().getScreen() instanceof HomeScreen);

		device.tap(showing(AssestManager.tutorialbutton));
		// This tap at the screen centre lands on the full-screen picture.
		device.tap(GameDevice.WIDTH / 2, GameDevice.HEIGHT / 2);
		assertTrue(device.game().getScreen() instanceof HomeScreen);
	}
}
