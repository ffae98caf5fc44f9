/*
 * Drives the settings screen. The sound toggle stores bgsound and stops or restarts music and
 * effects. The five theme circles are saved as THEME by OK. The third test sets each THEME
 * directly and checks the art of the settings, home, level and game screens. It reads the game
 * world's draws by swapping the renderer's SpriteBatch for one that records regions.
 */
package in.veltafen.loopdrive.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

import in.veltafen.loopdrive.LoopDriveGame;
import in.veltafen.loopdrive.sound.SoundEffect;
import in.veltafen.loopdrive.utils.AssestManager;
import in.veltafen.loopdrive.utils.Box2dVars;
import in.veltafen.stubs.GameDevice;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;

public class SettingsScreenTest extends ScreenTesting {

	@Test
	public void soundOffSilencesMusicAndEffectsAndIsRememberedUntilTurnedOn() throws Exception {
		GameDevice device = launch();
		Map<String, Integer> brakes = new HashMap<>();
		// A counting proxy for the brake sound shows whether playBreakSound actually plays.
		SoundEffect.breakSound = counting(brakes);
		device.tap(showing(AssestManager.settingBtn));
		// The soundon image shows while sound is on; tapping it turns sound off and saves bgsound
		// as true.
		device.tap(showing(AssestManager.soundon));
		assertFalse(SoundEffect.bgMusic.isPlaying());
		assertTrue(device.game().levelPref.getBoolean("bgsound"));
		SoundEffect.playBreakSound();
		// No play call reaches the brake sound while sound is off.
		assertNull(brakes.get("play"));

		device.back();
		device.tap(showing(AssestManager.settingBtn));
		assertFalse(SoundEffect.bgMusic.isPlaying());
		// Reopened, the screen shows the off button, taken from the saved setting.
		assertNull(showing(AssestManager.soundon));
		device.tap(showing(AssestManager.soundoff));
		assertTrue(SoundEffect.bgMusic.isPlaying());
		// The default is true here, so only a stored false passes.
		assertFalse(device.game().levelPref.getBoolean("bgsound", true));
		SoundEffect.playBreakSound();
		assertEquals(1, (int) brakes.get("play"));
	}

	@Test
	public void chosenThemeIsMarkedSavedAndDressesEveryScreen() throws Exception {
		GameDevice device = launch();
		device.tap(showing(AssestManager.settingBtn));
		device.tap(labelled("DESERT"));
		List<Actor> circles = actors().stream().filter(a -> art(a) == AssestManager.circleButton
				|| art(a) == AssestManager.circleButtonDot).collect(Collectors.toList());
		// There are five circles, one per theme, and the dotted image marks the chosen one.
		assertEquals(5, circles.size());
		// The fifth circle is theme index 4, and it changes this screen's background before OK is
		// tapped.
		device.tap(circles.get(4));
		for (int i = 0; i < 5; i++)
			assertEquals(i == 4 ? AssestManager.circleButtonDot : AssestManager.circleButton, art(circles.get(i)));
		assertEquals(AssestManager.gamescreenBgGalaxy, background());

		device.tap(showing(AssestManager.okBtn));
		// OK saves the index and returns home, now with galaxy art.
		assertEquals(4, device.game().levelPref.getInteger("THEME"));
		assertEquals(AssestManager.homeScreenGalaxy, background());
		device.tap(showing(AssestManager.play_button));
		assertEquals(AssestManager.gamescreenBgGalaxy, background());
		startLevelOne(device);
		// The world renderer must draw both the galaxy background and the galaxy road.
		Set<TextureRegion> drawn = worldArt(device);
		assertTrue(drawn.contains(AssestManager.gamescreenBgGalaxy));
		assertTrue(drawn.contains(AssestManager.roadgalaxy));
	}

	@Test
	public void eachThemeIndexPicksItsBackgroundsAndTrackArt() throws Exception {
		GameDevice device = launch();
		LoopDriveGame game = device.game();
		TextureRegion[] home = { AssestManager.homeBg, AssestManager.homeScreenNight, AssestManager.homeScreenJungle,
				AssestManager.homeScreenField, AssestManager.homeScreenGalaxy };
		TextureRegion[] back = { AssestManager.gamescreenbg, AssestManager.gamescreenBgNight,
				AssestManager.gamescreenBgjungle, AssestManager.gamescreenBgField, AssestManager.gamescreenBgGalaxy };
		// The arrays are indexed by theme, and theme 3 uses the plain road art.
		TextureRegion[] road = { AssestManager.road, AssestManager.roadNight, AssestManager.roadjungle,
				AssestManager.road, AssestManager.roadgalaxy };
		for (int theme = 0; theme < 5; theme++) {
			game.levelPref.putInteger("THEME", theme);
			// The preference is flushed so the screens built next read this theme.
			game.levelPref.flush();
			game.setScreen(new SettingsScreen(game));
			device.frame();
			assertEquals(back[theme], background());
			game.setScreen(new HomeScreen(game));
			device.frame();
			assertEquals(home[theme], background());
			game.setScreen(new LevelScreen(game));
			device.frame();
			assertEquals(back[theme], background());
			// The game screen is built for level 1.
			Box2dVars.currentlevel = 1;
			game.setScreen(new GameScreen(game));
			Set<TextureRegion> drawn = worldArt(device);
			// Exactly one game background is drawn, the current theme's, and none of the other
			// four.
			for (int other = 0; other < 5; other++)
				assertEquals("theme " + theme + " background " + other, other == theme, drawn.contains(back[other]));
			assertTrue("theme " + theme, drawn.contains(road[theme]));
		}
	}

	/** The regions the game screen's WorldRenderer draws in one frame, seen through its batch. */
	private static Set<TextureRegion> worldArt(GameDevice device) throws Exception {
		// renderer and spriteBatch are private, so both are reached through reflection.
		Field field = GameScreen.class.getDeclaredField("renderer");
		field.setAccessible(true);
		Object renderer = field.get(device.game().getScreen());
		Field batch = renderer.getClass().getDeclaredField("spriteBatch");
		batch.setAccessible(true);
		Set<TextureRegion> drawn = new HashSet<>();
		// Only this ten-argument draw overload is recorded, and it draws nothing.
		batch.set(renderer, new SpriteBatch() {
			@Override
			public void draw(TextureRegion region, float x, float y, float originX, float originY, float width,
					float height, float scaleX, float scaleY, float rotation) {
				drawn.add(region);
			}
		});
		// One frame renders through the recording batch.
		device.frame();
		return drawn;
	}
}
