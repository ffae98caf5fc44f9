package in.veltafen.loopdrive.utils;

import com.badlogic.gdx.Gdx;

/**
 * Screen and world sizes. They are taken by init() once the game is created, not when the class
 * loads, so a thread that touches this class early sees zeros instead of a missing backend.
 */
public class AppSettings {

	/**
	 * Width of the screen the art was designed for.
	 */
	public static final float DESIGN_WIDTH = 480;

	public static float SCREEN_W;
	public static float WORLD_WIDTH;
	public static float WORLD_HEIGHT;

	public static void init() {
		SCREEN_W = Gdx.graphics.getWidth();
		WORLD_WIDTH = Gdx.graphics.getWidth();
		WORLD_HEIGHT = Gdx.graphics.getHeight();
	}

	/**
	 * The screen width against the 480-wide design, used to scale fonts.
	 */
	public static float getWorldSizeRatio() {
		return SCREEN_W / DESIGN_WIDTH;
	}

}
