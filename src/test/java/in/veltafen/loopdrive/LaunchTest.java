/*
 * Starts the game through GameDevice and checks that create() built the GameWorld and that the
 * current screen is already HomeScreen.
 */
package in.veltafen.loopdrive;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import in.veltafen.loopdrive.screens.HomeScreen;
import in.veltafen.stubs.GameDevice;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(in.veltafen.stubs.GdxTestRunner.class)
public class LaunchTest {

	@Test
	public void appStartsAndReachesHomeScreen() {
		GameDevice device = GameDevice.start();
		assertNotNull(device.game().getGameWorld());
		assertTrue(device.game().getScreen() instanceof HomeScreen);
	}
}
