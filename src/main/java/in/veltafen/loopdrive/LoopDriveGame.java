/*
 * Holds the state the screens share. create() reads the screen size into AppSettings, opens the
 * levelPref preferences, builds a gravity-free Box2D world and the GameWorld on it, then shows the
 * splash screen. The launcher's handlers arrive through the constructor and are only handed out by
 * getters. Before create() runs, levelPref, the world and the game world are all null.
 */
package in.veltafen.loopdrive;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;

import in.veltafen.VideoAdsMediation.VideoADsInterface;
import in.veltafen.appJacket.AppJacketHandler;
import in.veltafen.loopdrive.interfaces.AdsHandlerListener;
import in.veltafen.loopdrive.screens.GameScreen;
import in.veltafen.loopdrive.screens.SplashScreen;
import in.veltafen.loopdrive.sound.SoundEffect;
import in.veltafen.loopdrive.utils.AppSettings;
import in.veltafen.loopdrive.utils.AssestManager;
import in.veltafen.loopdrive.utils.GoogleAnalytics;
import in.veltafen.loopdrive.world.GameWorld;
import in.veltafen.oneapi.OneApiHandler;

/**
 * The game: holds the saved progress, the physics world and the level built in it, and the
 * platform handlers the launcher hands in.
 */
public class LoopDriveGame extends Game {

	/**
	 * Saved level progress under the preferences name levelPref; public, and null until create().
	 */
	public Preferences levelPref;

	private World world;
	private GameWorld gameWorld;
	/**
	 * Only setGameScreen fills this, so it stays null until a caller stores a screen.
	 */
	private GameScreen gameScreen;

	private AdsHandlerListener adsHandlerListener;
	private OneApiHandler oneApiHandler;
	private VideoADsInterface videoAds;
	private GoogleAnalytics googleAnalytics;
	private AppJacketHandler appJacketHandler;

	public LoopDriveGame(AdsHandlerListener adsHandlerListener, OneApiHandler oneApiHandler,
			VideoADsInterface videoAds, GoogleAnalytics googleAnalytics, AppJacketHandler appJacketHandler) {
		this.adsHandlerListener = adsHandlerListener;
		this.oneApiHandler = oneApiHandler;
		this.videoAds = videoAds;
		this.googleAnalytics = googleAnalytics;
		this.appJacketHandler = appJacketHandler;
	}

	/**
	 * Runs once the GL surface exists: Box2dVars reads the screen size when first loaded, so the
	 * world is built here and not in the constructor.
	 */
	@Override
	public void create() {
		// Runs first, so AppSettings holds the real screen size, not zeros, for everything created
		// after it.
		AppSettings.init();
		levelPref = Gdx.app.getPreferences("levelPref");
		// Zero gravity; the true argument lets Box2D put bodies at rest to sleep.
		world = new World(new Vector2(0, 0), true);
		// Built after world is set, and given this game, through which getWorld() returns that
		// world.
		gameWorld = new GameWorld(this);
		setScreen(new SplashScreen(this));
	}

	/**
	 * create() does not call this, so it must be called elsewhere before the home assets or sounds
	 * are used.
	 */
	public void loadAssets() {
		AssestManager.loadHomeAssets();
		SoundEffect.load();
	}

	public World getWorld() {
		return world;
	}

	/**
	 * Replaces only the world; gameWorld is not rebuilt.
	 */
	public void setWorld(World world) {
		this.world = world;
	}

	public GameWorld getGameWorld() {
		return gameWorld;
	}

	public GameScreen getGameScreen() {
		return gameScreen;
	}

	public void setGameScreen(GameScreen gameScreen) {
		this.gameScreen = gameScreen;
	}

	public AdsHandlerListener getAdsHandlerListener() {
		return adsHandlerListener;
	}

	public OneApiHandler getOneApiHandler() {
		return oneApiHandler;
	}

	public VideoADsInterface getVideoAds() {
		return videoAds;
	}

	public GoogleAnalytics getGoogleAnalytics() {
		return googleAnalytics;
	}

	public AppJacketHandler getAppJacketHandler() {
		return appJacketHandler;
	}

}
