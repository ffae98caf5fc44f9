/*
 * Plays levels from the level screen. The first test checks that the tutorial shows on the first
 * two plays, then the countdown and the car's start. The second loads levels 14 and 6 to check
 * their track and opponent counts. It then drives level 6 to its win, checking the accelerator and
 * brake, the score as car height, the milestone banner and the roads kept ahead of the car. drive
 * and carY are shared with GameEndTest.
 */
package in.veltafen.loopdrive.screens;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import in.veltafen.loopdrive.model.ObstaclesCar;
import in.veltafen.loopdrive.model.Road;
import in.veltafen.loopdrive.sound.SoundEffect;
import in.veltafen.loopdrive.utils.AssestManager;
import in.veltafen.loopdrive.world.GameWorld;
import in.veltafen.stubs.GameDevice;

import java.util.*;
import java.util.function.BooleanSupplier;

import org.junit.Test;

/** Playing a level. */
public class GamePlayTest extends ScreenTesting {

	/** Plays frames in real time (libGDX's delta) until done, at most max. Thread.sleep keeps
	 * Android's clock, so the looping sounds' ShadowMediaPlayer events don't pile up. */
	static void drive(GameDevice d, int max, BooleanSupplier done) throws InterruptedException {
		// done is checked before each frame, so a condition that is already true plays no frame,
		// and max bounds the wait when it never becomes true.
		for (int i = 0; i < max && !done.getAsBoolean(); i++) {
			d.frame();
			Thread.sleep(10);
		}
	}

	static float carY(GameDevice d) {
		// The car's height in world units, read from its physics body.
		return d.game().getGameWorld().car.getBody().getPosition().y;
	}

	@Test
	public void tutorialOnTheFirstTwoPlaysThenTheCountdownStartsTheCarAndBackLeaves() throws Exception {
		GameDevice d = launch();
		d.tap(showing(AssestManager.play_button));
		// The count is taken once the level screen is open, so only what the levels create is
		// compared afterwards.
		int shaders = ShaderProgram.getNumManagedShaderPrograms();
		// Each of the two plays shows the tutorial first. Tapping it brings up the countdown, and
		// back leaves before any driving.
		for (int play = 1; play <= 2; play++) {
			startLevelOne(d);
			assertNull(showing(AssestManager.countDown3));
			d.tap(showing(AssestManager.tutorial));
			assertNull(showing(AssestManager.tutorial));
			assertNotNull(showing(AssestManager.countDown3));
			d.back();
		}
		assertEquals("a left level keeps no batch or renderer", shaders, ShaderProgram.getNumManagedShaderPrograms());
		// The third play shows no tutorial.
		startLevelOne(d);
		GameScreen s = d.game().getGameScreen();
		assertNull(showing(AssestManager.tutorial));
		List<TextureRegion> steps = Arrays.asList(AssestManager.countDown3, AssestManager.countDown2,
				AssestManager.countDown1, AssestManager.countDownGo), seen = new ArrayList<>();
		// Each countdown image is recorded the first time it is visible, so seen holds the images
		// in the order they appeared.
		drive(d, 1000, () -> {
			for (TextureRegion r : steps)
				if (showing(r).isVisible() && !seen.contains(r))
					seen.add(r);
			return s.isAnimationCompletedGo();
		});
		assertEquals(steps, seen);
		// Until Go, the car waits at its start height of 160, within 8.
		assertEquals(160, carY(d), 8);
		drive(d, 10, () -> false);
		// With no touch held, the car still climbs more than 50 in the 10 frames after Go.
		assertTrue(carY(d) > 160 + 50);
		d.back();
		assertTrue(d.game().getScreen() instanceof LevelScreen);
	}

	/** Level 14 is 140||3||4, level 6 60||1||2: the first tracks carry the level's own counts. */
	@Test
	public void levelFileSetsTheGameAndTheDriveFollowsTheControlsWithScoreMilestoneAndRoad() throws Exception {
		// totalopenlevel 13 opens every level up to 14.
		GameDevice d = launch("totalopenlevel", 13, "tutorialcount", 2);
		GameWorld w = d.game().getGameWorld();
		d.tap(showing(AssestManager.play_button));
		// w is read before level 14 loads and is still used for level 6, so both levels fill the
		// same world object.
		d.tap(actors().stream().filter(a -> "14".equals(a.getName())).findFirst().get());
		assertNotNull(labelled("Target 140"));
		assertEquals(3, w.getRandomNumberOfTracks());
		assertEquals(0, w.getLineTrackList().size());
		// The opponent count is twice the level's last number: 2 × 4 = 8 here, and 2 × 2 = 4 for
		// level 6.
		assertEquals(2 * 4, w.getObstaclesList().size());
		d.back();
		d.tap(actors().stream().filter(a -> "6".equals(a.getName())).findFirst().get());
		GameScreen s = d.game().getGameScreen();
		assertNotNull(labelled("Target 60"));
		assertEquals(2, w.getRectangularTrackList().size());
		assertEquals(2 * 2, w.getObstaclesList().size());

		Vector2 go = GameDevice.centerOf(s.acceleration), brake = GameDevice.centerOf(s.stop);
		Map<String, Integer> accelerator = new HashMap<>();
		// A counting proxy replaces the accelerator sound, so its play and stop calls can be
		// checked without audio.
		SoundEffect.acceleratorSound = counting(accelerator);
		d.touchDown(go.x, go.y);
		// The accelerator is already held when Go comes, so acceleration starts at once.
		drive(d, 1000, s::isAnimationCompletedGo);
		List<Vector2> start = new ArrayList<>();
		// The starts are copied, because a Box2D body's getPosition returns a vector the body
		// keeps updating.
		for (ObstaclesCar o : w.getObstaclesList())
			start.add(o.getBody().getPosition().cpy());
		float y = carY(d);
		drive(d, 10, () -> false);
		// The distance covered in 10 accelerating frames is the yardstick for the brake check.
		float fast = carY(d) - y;
		for (int i = 0; i < start.size(); i++)
			assertNotEquals(start.get(i), w.getObstaclesList().get(i).getBody().getPosition());
		assertEquals("the held accelerator's sound plays on", Arrays.asList(1, null),
				Arrays.asList(accelerator.get("play"), accelerator.get("stop")));
		d.touchUp(go.x, go.y);
		assertTrue(accelerator.containsKey("stop"));
		d.touchDown(brake.x, brake.y);
		y = carY(d);
		drive(d, 10, () -> false);
		// Under the brake the car still moves forward, but less than a third as far.
		assertTrue(carY(d) > y && carY(d) - y < fast / 3);
		d.touchUp(brake.x, brake.y);
		d.touchDown(go.x, go.y);

		Map<String, String> banners = new HashMap<>();
		// Until the win, each frame's score label must read car height / 160 − 1, so a car at 8160
		// scores 50. Each banner text is paired with the score at its first appearance.
		drive(d, 2000, () -> {
			String score = "Score : " + (int) (carY(d) / 160 - 1);
			assertTrue(s.isGameWin() || labelled(score) != null);
			if (s.hundredMeterText.isVisible())
				banners.putIfAbsent(s.hundredMeterText.getText().toString(), score);
			return s.isGameWin();
		});
		assertTrue(s.isGameWin());
		// Level 6's target is 60, and the only banner on the way is "50 metres", shown when the
		// score reaches 50.
		assertEquals(Collections.singletonMap("50 metres", "Score : 50"), banners);
		List<Road> roads = w.getRoadsList();
		assertEquals(3, roads.size());
		// Three roads are kept: the first is past 8000, the third is 1600 above it, and the
		// third's y plus 800 lies more than 400 above the car.
		assertTrue(roads.get(0).getPosition().y >= 8000);
		assertEquals(roads.get(0).getPosition().y + 1600, roads.get(2).getPosition().y, 0);
		assertTrue(roads.get(2).getPosition().y + 800 > carY(d) + 400);
	}
}
