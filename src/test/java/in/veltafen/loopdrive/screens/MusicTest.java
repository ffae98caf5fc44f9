/*
 * Checks background and engine music between home and a level. Starting a level restarts
 * background music even after it was stopped, and leaving a level stops the engine loop even while
 * muted. A saved bgsound of true keeps both screens silent.
 */
package in.veltafen.loopdrive.screens;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.audio.Music;

import in.veltafen.loopdrive.sound.SoundEffect;
import in.veltafen.loopdrive.utils.AssestManager;
import in.veltafen.stubs.GameDevice;

import java.lang.reflect.Field;

import org.junit.Test;

public class MusicTest extends ScreenTesting {

	@Test
	public void musicPlaysOnHomeAndGameScreens() throws Exception {
		GameDevice device = launch();
		assertTrue(SoundEffect.bgMusic.isPlaying());
		device.tap(showing(AssestManager.play_button));
		SoundEffect.stopBgMusic(); // as a lost game leaves it
		startLevelOne(device);
		assertTrue(SoundEffect.bgMusic.isPlaying());
		// carSound is private, so the engine loop is read through reflection.
		Field field = SoundEffect.class.getDeclaredField("carSound");
		field.setAccessible(true);
		Music car = (Music) field.get(null);
		assertTrue(car.isPlaying());
		SoundEffect.setMute(true); // muted while the engine runs: leaving the level still stops it
		device.back();
		assertFalse(car.isPlaying());
	}

	@Test
	public void soundTurnedOffInAnEarlierRunKeepsHomeAndGameSilent() throws Exception {
		GameDevice device = launch("bgsound", true);
		assertFalse(SoundEffect.bgMusic.isPlaying());
		device.tap(showing(AssestManager.play_button));
		startLevelOne(device);
		assertFalse(SoundEffect.bgMusic.isPlaying());
	}
}
