/*
 * Checks the level grid: 30 buttons named 1 to 30, three to a row, inside a pane that scrolls.
 * Buttons are locked past the saved totalopenlevel plus one. A locked level stays on the grid,
 * level 1 opens a GameScreen, and back returns home.
 */
package in.veltafen.loopdrive.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

import in.veltafen.loopdrive.model.LevelButton;
import in.veltafen.loopdrive.utils.AssestManager;
import in.veltafen.stubs.GameDevice;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class LevelScreenTest extends ScreenTesting {

	private static List<LevelButton> levels(GameDevice device) {
		// Opens the level screen from home and collects its buttons in stage order.
		device.tap(showing(AssestManager.play_button));
		return actors().stream().filter(a -> a instanceof LevelButton).map(a -> (LevelButton) a)
				.collect(Collectors.toList());
	}

	@Test
	public void freshInstallGridOpensOnlyLevelOneWhichStartsTheGame() throws Exception {
		GameDevice device = launch();
		List<LevelButton> levels = levels(device);
		assertEquals(30, levels.size());
		for (int i = 0; i < 30; i++) {
			assertEquals("" + (i + 1), levels.get(i).getName());
			assertEquals(i > 0, levels.get(i).isLocked());
		}
		LevelButton one = levels.get(0), three = levels.get(2), four = levels.get(3);
		// Levels 1 and 3 share a row and level 4 starts the next row below level 1, so each row
		// holds three.
		assertEquals(one.getY(), three.getY(), 0);
		assertEquals(one.getX(), four.getX(), 0);
		assertTrue(four.getY() < one.getY());
		// The button's parent's parent is the ScrollPane; a positive getMaxY means the grid is
		// taller than the view.
		assertTrue("grid scrolls", ((ScrollPane) one.getParent().getParent()).getMaxY() > 0);

		device.tap(levels.get(1));
		assertTrue(device.game().getScreen() instanceof LevelScreen);
		device.tap(one);
		assertEquals(1, ((GameScreen) device.game().getScreen()).levelNumber);
	}

	@Test
	public void savedProgressOpensLevelsUpToItAndBackGoesHome() throws Exception {
		GameDevice device = launch("totalopenlevel", 4);
		for (LevelButton level : levels(device))
			assertEquals(level.getName(), Integer.parseInt(level.getName()) > 5, level.isLocked());
		device.back();
		assertTrue(device.game().getScreen() instanceof HomeScreen);
	}
}
