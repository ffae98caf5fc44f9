/*
 * Level selection screen: a scrolling grid of numbered level buttons, with levels locked beyond
 * the highest unlocked index stored in preferences. The constructor fixes the layout size to the
 * standard screen size and records LEVEL_SCREEN as the previous screen. show builds the stage, and
 * one shared click listener handles every button. Tapping an unlocked button stores its level
 * number in Box2dVars.currentlevel, restarts the game world, switches to GameScreen and slides the
 * old actors out. The back key returns to HomeScreen.
 */
package in.veltafen.loopdrive.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import in.veltafen.loopdrive.LoopDriveGame;
import in.veltafen.loopdrive.model.LevelButton;
import in.veltafen.loopdrive.utils.AssestManager;
import in.veltafen.loopdrive.utils.Box2dVars;
import in.veltafen.loopdrive.utils.MISLogger;

public class LevelScreen implements Screen{
	
	private Stage stage;
	int level;
	public int getLevel() {
		return level;
	}


	public void setLevel(int level) {
		this.level = level;
	}

	/**
	 * Created lazily in getButtonListener and shared by every level button.
	 */
	private ClickListener buttonClickListener;
	private ScrollPane pane;
	
	Group group ;
	
	private LoopDriveGame game;
	private Table table;
	private Image back_ground;
	float width,height;
	protected int count;
	private String CURRENT_SCREEN = "LEVEL_SCREEN";
	private String PREVIOUS_SCREEN = "";
	private String previousScreenKey = "previous";
	private String total_open_level = "totalopenlevel";
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0f, 1f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		stage.act();
		stage.draw();
		Gdx.input.setInputProcessor(stage);
		
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void show() {
		group=new Group();
		Gdx.input.setCatchBackKey(true);
		// The highest unlocked index defaults to 0, so on first run only level 1 is open.
		Box2dVars.openLevel =game.levelPref.getInteger(total_open_level,0);
		if (game.getAdsHandlerListener() != null) {
			game.getAdsHandlerListener().showAds();
		}	
		back_ground = new Image(AssestManager.gamescreenbg);
		// width and height come from the constructor, so bounds can be set before the stage
		// exists.
		back_ground.setBounds(0, 0, width, height);
		stage = new Stage();
		stage.addActor(back_ground);
		Image title;
		title = new Image(AssestManager.level_title);
		title.setBounds(width * 0.25f, height * 0.85f, width * .5f,
				height * .11f);
		stage.addActor(title);
		Gdx.input.setInputProcessor(stage);
		//new Table and set scroll pane
		table = new Table();

		for (int i = 0; i < Box2dVars.totalLevel; i++) {
			LevelButton levelButton;
			// Index i is unlocked when i <= openLevel; with openLevel 2, buttons 1, 2 and 3 are
			// open and the rest are locked.
			if (i<= Box2dVars.openLevel) {
				levelButton = new LevelButton("" + (i + 1), false);
			} else {
				levelButton = new LevelButton("" + (i + 1), true);
			}		
			levelButton.addListener(getButtonListener());
			// Each cell is a square a quarter of the width; with width 480 that is 120, so a row
			// of three takes 360 of the pane's 432.
			table.add(levelButton).width(3 * width /12).height(3 * width /12);
		
		
			// A row ends after indices 2, 5, 8 and so on, giving three buttons per row.
			if (i % 3 == 2 && i > 0) {
				table.row();
			}
			System.out.println("table size"+table.getWidth()+"  "+table.getHeight());
		}
		pane = new ScrollPane(table);
		// The pane covers 90% of the width and 80% of the height, inset by a twentieth at the left
		// and bottom.
		pane.setBounds(width/20, height/20, width/20*18, height/10*8);
		group.addActor(pane);
		
		stage.addActor(group);
		
		stage.addListener(new ClickListener() {
			private boolean isbackclicked;

			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				boolean result = true;
				// BACK always matches; DEL matches only until the first handled press, since
				// isbackclicked is then set.
				if (keycode == Keys.BACK || keycode == Keys.DEL && !isbackclicked) {
					isbackclicked = true;

					System.out.println("Back key From levelScreen");
					game.setScreen(
							new HomeScreen(game));

				} else {
					result = false;
				}
				return result;
			}
		});
		showThemeImages(back_ground);

	
	}

	private void showThemeImages(Image background) {
		int theme=game.levelPref.getInteger("THEME", 0);
		
		switch (theme) {
		case 1:
			background.setDrawable(new TextureRegionDrawable(
					AssestManager.gamescreenBgNight));
			break;
		case 2:
			background.setDrawable(new TextureRegionDrawable(
					AssestManager.gamescreenBgjungle));
			break;
		case 3:
			background.setDrawable(new TextureRegionDrawable(
					AssestManager.gamescreenBgField));
			break;
		case 4:
			background.setDrawable(new TextureRegionDrawable(
					AssestManager.gamescreenBgGalaxy));
			break;
		default:
			break;
		}

	}


	private EventListener getButtonListener() {
		if (buttonClickListener == null) {
			buttonClickListener = new ClickListener() {
				
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					// getListenerActor gives the button this shared listener is attached to, not
					// the child actor that was touched.
					final LevelButton button = (LevelButton) event.getListenerActor();
					if(!(""+button.getName()).equals(" ")){
					if (!button.isLocked()) {							
						
						// The name is parsed as the level number; a name that is not an integer
						// makes parseInt throw NumberFormatException.
						Box2dVars.currentlevel = Integer.parseInt(""+button.getName());						
						final Group group1 = new Group();
						// toArray takes a snapshot, because moving each actor into group1 removes
						// it from the root while the children are being walked.
						for (Actor actor : stage.getRoot().getChildren().toArray()) {
							group1.addActor(actor);
						}
						game.getGameWorld().restartWorld();
					
						game.setScreen(new GameScreen(game));
						stage.addActor(group1);
						group1.setX(-width);
						// The root starts one width to the right, with group1 one width to the
						// left of it, so the old actors stay on screen. Sliding the root to 0 over
						// 0.25 s moves them out, and then the final action removes group1.
						stage.getRoot().setX(width);
						stage.addAction(Actions.sequence(
								Actions.moveTo(0, stage.getRoot().getY(), 0.25f),
								new Action() {
									
									@Override
									public boolean act(float delta) {
										group1.remove();
										
										return true;
									}
								}));
						
					}}
					
				}
			};
		}
		return buttonClickListener;
	}

	
	
	@Override
	public void hide() {
		stage.dispose();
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
	
	public LevelScreen(LoopDriveGame game){
		this.game = game;
		// Layout uses the fixed standard size rather than the device size.
		width=Box2dVars.standardScreenWidth;
		height=Box2dVars.standardScreenHeight;
		// A missing previous key is logged as HOME_SCREEN; both branches then store LEVEL_SCREEN.
		PREVIOUS_SCREEN = game.levelPref.getString(previousScreenKey,
				"HOME_SCREEN");
		MISLogger.logScreenChange(PREVIOUS_SCREEN, CURRENT_SCREEN);
		if (PREVIOUS_SCREEN.equals("HOME_SCREEN")) {
			game.levelPref.putString(previousScreenKey, CURRENT_SCREEN);
			game.levelPref.flush();
	
		} else {
			game.levelPref.putString(previousScreenKey, CURRENT_SCREEN);
			game.levelPref.flush();
			
		}

	}
}
