/*
 * Shows a full-screen splash image, then after a short scene2d delay loads the game's assets and
 * switches to HomeScreen. The stage and image are built in show() rather than the constructor, so
 * render() relies on show() having run first.
 */
package in.veltafen.loopdrive.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import in.veltafen.loopdrive.LoopDriveGame;
import in.veltafen.loopdrive.utils.AppSettings;

public class SplashScreen implements Screen {
	Image bg;
	private TextureRegion bgSplash;
	Stage stage;
	LoopDriveGame game;

	public SplashScreen(LoopDriveGame game) {

		this.game = game;

	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		// act() advances the delay action added in show(); without it the switch to HomeScreen
		// would never happen.
		stage.act();
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		System.out.println("splash screen called " + AppSettings.getWorldSizeRatio());

		stage = new Stage();

		// Linear filtering smooths the image as it is stretched to the world size below.
		bgSplash = new TextureRegion(new Texture("data/splash.jpg"));
		bgSplash.getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		bg = new Image(bgSplash);
		// Stretched to the full world size whatever the image's own pixel size.
		bg.setBounds(0, 0, AppSettings.WORLD_WIDTH, AppSettings.WORLD_HEIGHT);

		stage.addActor(bg);

		// short delay so the splash is drawn before the assets are loaded
		stage.addAction(Actions.sequence(Actions.delay(0.05f), new Action() {
			@Override
			public boolean act(float delta) {

				// Assets are loaded before HomeScreen is constructed, so its constructor can use
				// them.
				game.loadAssets();
				game.setScreen(new HomeScreen(game));
				// Returning true marks the action done, so the sequence finishes and this step
				// runs only once.
				return true;
			}

		}));

	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
