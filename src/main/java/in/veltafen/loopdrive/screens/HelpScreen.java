/*
 * Shows the tutorial image as one full-screen actor on its own stage and leaves for a new home
 * screen on a tap or the back key. show() builds the stage and makes it the input processor,
 * render() clears to black and draws it each frame, and hide() disposes it, so each showing gets a
 * fresh stage.
 */
package in.veltafen.loopdrive.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import in.veltafen.loopdrive.LoopDriveGame;
import in.veltafen.loopdrive.utils.AssestManager;
import in.veltafen.loopdrive.utils.Box2dVars;

/**
 * Shows the tutorial picture; the back key or a tap returns to the home screen.
 */
public class HelpScreen implements Screen {

	LoopDriveGame game;
	private Stage stage;

	public HelpScreen(LoopDriveGame game) {
		this.game = game;
	}

	@Override
	public void show() {
		// Catches the Android back key so the listener below handles it instead of the system.
		Gdx.input.setCatchBackKey(true);
		stage = new Stage();
		Image tutorial = new Image(AssestManager.tutorial);
		// Stretches the image from the bottom-left corner to the standard screen size.
		tutorial.setBounds(0, 0, Box2dVars.standardScreenWidth, Box2dVars.standardScreenHeight);
		stage.addActor(tutorial);

		stage.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// A tap anywhere on the stage makes a new HomeScreen; none is kept for reuse.
				game.setScreen(new HomeScreen(game));
			}

			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				// BACKSPACE leaves the same way as the back key; returning true marks the key as
				// handled.
				if (keycode == Keys.BACK || keycode == Keys.BACKSPACE) {
					game.setScreen(new HomeScreen(game));
					return true;
				}
				return false;
			}
		});
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
		// Disposed on hide rather than in dispose, because show() creates a new stage each time.
		stage.dispose();
	}

	@Override
	public void dispose() {
	}
}
