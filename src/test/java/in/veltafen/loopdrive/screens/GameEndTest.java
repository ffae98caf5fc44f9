/*
 * Plays level 1 to its end screens against a local server that is started for the whole class from
 * offer.json. The three endings are a win, a crash where the save-me countdown runs out, and a
 * crash rescued by the video. Each test saves a tutorialcount of 2, so level 1 opens straight on
 * the countdown. crash holds the accelerator briefly, then moves the player's car onto the first
 * opponent. reported checks the tracker log, the server's log request and the interstitial log.
 * drive and carY come from GamePlayTest through static import.
 */
package in.veltafen.loopdrive.screens;

import static in.veltafen.loopdrive.screens.GamePlayTest.*;
import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.badlogic.gdx.math.Vector2;

import in.veltafen.loopcarrace.R;
import in.veltafen.loopdrive.model.LevelButton;
import in.veltafen.loopdrive.sound.SoundEffect;
import in.veltafen.loopdrive.utils.AssestManager;
import in.veltafen.stubs.GameDevice;
import in.veltafen.stubs.StandInServer;

import java.nio.file.Paths;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Level 1 (10||1||1) won, and lost to a crash. */
public class GameEndTest extends ScreenTesting {

	static StandInServer server;

	@BeforeClass
	public static void serve() throws Exception {
		// The server is started once and serves the offer.json resource, turned into a file path
		// through its URI.
		server = StandInServer.start(Paths.get(GameEndTest.class.getResource("/offer.json").toURI()));
	}

	@AfterClass
	public static void stop() {
		// All three tests share this one server and its log, so it is stopped only after the last
		// of them.
		server.stop();
	}

	/** The game end reached the tracker, the log server and the interstitial. */
	private static void reported(String hit, String end) throws Exception {
		// Every GAv4-tagged message is scanned, and one must carry the action passed in as hit,
		// category Level and label 1.
		assertTrue(ShadowLog.getLogsForTag("GAv4").stream().anyMatch(l -> l.msg.contains("ea=" + hit + ", ec=Level, el=1")));
		// waitForLog waits up to 5000 ms for a request containing end. The ampersands around
		// score=10 keep a value such as score=100 from matching.
		assertTrue(server.waitForLog(end, 5000).contains("&score=10&"));
		// Any log message beginning didShowInterstitial counts as the interstitial having been
		// shown.
		assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("didShowInterstitial")));
	}

	/** Drives a little, then puts the car onto an opponent for the world's contact listener; checks
	 * the game lost at once or save-me offered, and returns the stored high score. */
	private static int crash(GameDevice d, GameScreen s, boolean lost) throws Exception {
		// The accelerator is held for 30 frames, so the car is already moving when it is placed on
		// the opponent.
		Vector2 go = GameDevice.centerOf(s.acceleration);
		d.touchDown(go.x, go.y);
		drive(d, 30, () -> false);
		d.touchUp(go.x, go.y);
		// Placing the car's body at the first opponent's body position makes the two overlap for
		// the next physics steps.
		d.game().getGameWorld().car.getBody()
				.setTransform(d.game().getGameWorld().getObstaclesList().get(0).getBody().getPosition(), 0);
		drive(d, 3, () -> false);
		assertEquals(lost, s.isGameOver());
		// When lost is false, the save-me button and a 00:03 label must both be on the stage. When
		// lost is true, at least one of them must be missing.
		assertEquals(!lost, showing(AssestManager.saveMe_button) != null && labelled("00:03") != null);
		// The stored high score is returned so that callers can compare it with the score labels.
		return d.game().levelPref.getInteger("highscore");
	}

	/** Starts level 1, drives off the countdown and crashes into an opponent: save-me is offered. */
	private static GameScreen playLevelOneToACrash(GameDevice d) throws Exception {
		d.tap(showing(AssestManager.play_button));
		startLevelOne(d);
		GameScreen s = d.game().getGameScreen();
		// Up to 1000 frames are allowed for the countdown's Go animation to finish, so the crash
		// happens in open play.
		drive(d, 1000, s::isAnimationCompletedGo);
		crash(d, s, false);
		return s;
	}

	@Test
	public void winShowsThePopupOpensTheNextLevelOnlyOnceAndNextGoesToLevels() throws Exception {
		GameDevice d = launch("tutorialcount", 2);
		d.tap(showing(AssestManager.play_button));
		// Level 1 is won twice. The second pass checks that replaying leaves totalopenlevel at 1
		// and still unlocks only level 2.
		for (int play = 1; play <= 2; play++) {
			startLevelOne(d);
			GameScreen s = d.game().getGameScreen();
			Vector2 go = GameDevice.centerOf(s.acceleration);
			d.touchDown(go.x, go.y);
			// The accelerator stays held until the popup's next button appears, or for at most
			// 2000 frames.
			drive(d, 2000, () -> showing(AssestManager.next) != null);
			d.touchUp(go.x, go.y);
			assertNotNull(labelled("Score : 10"));
			assertNotNull(labelled("Congratulations! \nMove to next level"));
			// Level 1's target is 10, so the stored high score is 10 on both plays.
			assertEquals(10, d.game().levelPref.getInteger("highscore"));
			// totalopenlevel 1 leaves levels 1 and 2 open, just as 4 opens up to 5 in
			// LevelScreenTest.
			assertEquals(1, d.game().levelPref.getInteger("totalopenlevel"));
			reported("Win", "action=WIN&reason=WIN&level=1&coins=");
			d.tap(showing(AssestManager.next));
			assertTrue(d.game().getScreen() instanceof LevelScreen);
			assertFalse(((LevelButton) stage().getRoot().findActor("2")).isLocked());
			assertTrue(((LevelButton) stage().getRoot().findActor("3")).isLocked());
		}
	}

	@Test
	public void saveMeLeftToRunOutEndsTheGameWithTheScoreAndRetryRestarts() throws Exception {
		GameDevice d = launch("tutorialcount", 2);
		GameScreen s = playLevelOneToACrash(d);
		// The save-me countdown starts at 00:03, and at 00:01 the game must not be over yet.
		drive(d, 1000, () -> labelled("00:01") != null);
		assertFalse(s.isGameOver());
		// Once the countdown runs out, the end screen's replay icon appears.
		drive(d, 1000, () -> showing(AssestManager.replay_icon) != null);
		int score = d.game().levelPref.getInteger("highscore");
		assertTrue(s.isGameOver() && showing(AssestManager.saveMe_button) == null && score > 0);
		// MusicTest stops the music by hand to copy the state this assert checks.
		assertFalse(SoundEffect.bgMusic.isPlaying());
		// The score appears in two labels, one reading "Score N" and one reading "Score : N".
		assertNotNull(labelled("Score " + score));
		assertNotNull(labelled("Score : " + score));
		reported("Lose", "action=LOOSE&reason=LOOSE&level=1&coins=");
		// The banner is whichever WebView child of the ads layout is found last.
		RelativeLayout ads = d.activity().findViewById(R.id.ads_id);
		WebView banner = null;
		for (int i = 0; i < ads.getChildCount(); i++)
			if (ads.getChildAt(i) instanceof WebView)
				banner = (WebView) ads.getChildAt(i);
		// The banner's HTML is the data last passed to loadDataWithBaseURL.
		assertTrue(shadowOf(banner).getLastLoadDataWithBaseURL().data.contains("Zed Racer"));
		d.tap(showing(AssestManager.replay_icon));
		GameScreen again = d.game().getGameScreen();
		// Replay makes a new GameScreen current and not over, rather than reusing the old one.
		assertTrue(again != s && d.game().getScreen() == again && !again.isGameOver());
		assertNotNull(showing(AssestManager.countDown3));
		// The car is back at its start height of 160 and the first road at 0, so the world itself
		// is reset.
		assertEquals(160, carY(d), 0);
		assertEquals(0, d.game().getGameWorld().getRoadsList().get(0).getPosition().y, 0);
	}

	@Test
	public void watchingTheVideoResumesThroughTheCountdownThenACrashWithoutOneEndsTheGame() throws Exception {
		GameDevice d = launch("tutorialcount", 2);
		GameScreen s = playLevelOneToACrash(d);
		d.tap(showing(AssestManager.saveMe_button));
		// Tapping save-me must send a request carrying name=SAVE_ME to the server within 5000 ms.
		assertNotNull(server.waitForLog("name=SAVE_ME", 5000));
		assertNull(showing(AssestManager.saveMe_button));
		// Play resumes through the countdown again: its first image is visible and Go is not yet
		// complete.
		assertTrue(actors().stream().anyMatch(a -> art(a) == AssestManager.countDown3 && a.isVisible()));
		assertFalse(s.isAnimationCompletedGo());
		float y = carY(d);
		drive(d, 1000, s::isAnimationCompletedGo);
		// The car moves less than 10 during the countdown, then more than 20 within 5 frames of
		// Go.
		assertEquals(y, carY(d), 10);
		drive(d, 5, () -> false);
		assertTrue(carY(d) > y + 20 && !s.isGameOver());
		// The video just shown leaves none available within its 30 s frequency limit.
		int score = crash(d, s, true);
		// With no video left, the game ends at once and the "Score : N" label shows straight away.
		assertTrue(score > 0 && labelled("Score : " + score) != null);
		// The end screen's back icon then appears, and it leads to the home screen.
		drive(d, 1000, () -> showing(AssestManager.back_icon) != null);
		assertNotNull(labelled("Score " + score));
		d.tap(showing(AssestManager.back_icon));
		assertTrue(d.game().getScreen() instanceof HomeScreen);
	}
}
