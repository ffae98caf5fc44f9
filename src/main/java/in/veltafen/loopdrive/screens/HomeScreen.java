/*
 * Main menu screen built on a scene2d Stage: a themed background, play, tutorial and settings
 * buttons, an animated truck carrying the high score, and a back-key exit popup. The constructor
 * logs the screen change and records HOME_SCREEN as the previous screen in preferences. show
 * rebuilds the whole stage each time, and hide disposes it. Inside show the order matters: width
 * and height are read first, loadTextureRegion creates the actors that setBound lays out, and
 * gameExitpopup builds groupExit before any back key can add it. Buttons switch to the level, help
 * or settings screens.
 */
package in.veltafen.loopdrive.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import in.veltafen.loopdrive.LoopDriveGame;
import in.veltafen.loopdrive.sound.SoundEffect;
import in.veltafen.loopdrive.utils.AppSettings;
import in.veltafen.loopdrive.utils.AssestManager;
import in.veltafen.loopdrive.utils.Box2dVars;
import in.veltafen.loopdrive.utils.Constants;
import in.veltafen.loopdrive.utils.MISLogger;

/*
 * this class shows the screen when game is started with main menu options
 * @see com.badlogic.gdx.Screen
 */
public class HomeScreen implements Screen {

	Stage stage;                      // stage
	Image play;						// play button 
	Image bg;							// background image
	Image tutorialButton;			// tutorial
	protected int count;
	LoopDriveGame game;
	public static final String SOUND_KEY = "bgsound";
	private Group groupExit;
	Group labelgroup, truckGroup;
	private Image truck, settings;
	Label highScore;
	float width, height;
	private String CURRENT_SCREEN = "HOME_SCREEN";
	private String PREVIOUS_SCREEN = "";
	private String previousScreenKey = "previous";

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0f, 1f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		stage.act();
		stage.draw();
		// The input processor is set again on every frame, so the stage gets input as soon as this
		// screen renders.
		Gdx.input.setInputProcessor(stage); 

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {

		// Catching the back key stops Android from closing the app, so the stage listener below
		// can handle it instead.
		Gdx.input.setCatchBackKey(true);
		if (game.getAdsHandlerListener() != null) {
			game.getAdsHandlerListener().showAds();
		}
		MISLogger.logScreenChange("", "");

		System.out.println("home screen called "
				+ AppSettings.getWorldSizeRatio());

		//creating new stage for the screen
		stage = new Stage();

		//adding truck to new group
		truckGroup = new Group();

		//whether sound on/off
		SoundEffect.setMute(game.levelPref.getBoolean(SOUND_KEY));
		// A stored true means muted; a missing key reads as false, so music plays by default.
		if (game.levelPref.getBoolean(SOUND_KEY) == false) {
			System.out.println("sound is playing");
			SoundEffect.playBgMusic();

		}
		//getting current resolution of the device
		width = Box2dVars.screen_Width;
		height = Box2dVars.screen_Height;

		// Publishing the size through Constants lets other classes, such as ExitPopUp, lay out
		// against the same screen size.
		Constants.width = width;
		Constants.height = height;

		//adding background
		bg = new Image(AssestManager.homeBg);
		bg.setBounds(0, 0, width, height);

		//adding play button
		play = new Image(AssestManager.play_button);
		// The height is derived from the width, so the button keeps its shape on any aspect ratio.
		play.setBounds(width * .15f, height * .6f, width * .45f, width * .2f);

		stage.addActor(bg);
		stage.addActor(play);

		//when back button pressed
		stage.addListener(new ClickListener() {
			private boolean isbackclicked;

			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				boolean result = false;
				// Because && binds tighter than ||, BACK always matches, while DEL matches only
				// when isbackclicked is false.
				if (keycode == Keys.BACK || keycode == Keys.DEL && !isbackclicked) {
					System.out.println("Back key From homeScreen");
					count++;
					result = true;
					// Adding groupExit puts the popup on top of everything already on the stage;
					// its No or Yes image removes it again.
					stage.addActor(groupExit); // add the popup
					
					// When the app-jacket handler reports an ad available, that ad is shown;
					// otherwise an interstitial is requested from the ads handler.
					if (game.getAppJacketHandler().isAvailable()) {
						if (game.getAppJacketHandler() != null) {
							game.getAppJacketHandler().showAd();
						}
					} else {

						game.getAdsHandlerListener().showInterstitial();

					}

				}
				// Returning true marks the key as handled; other keys fall through unhandled.
				return result;
			}
		});

		
		loadTextureRegion();
		setBound();
		gameExitpopup();
		addListener();
		
		showThemeImages(bg);

	}

	///show background images according to theme 
	
	private void showThemeImages(Image background) {
		// The theme defaults to 0, which, like any value outside 1–4, keeps the homeBg image set
		// in show.
		int theme=game.levelPref.getInteger("THEME",0);
		
		switch (theme) {
		case 1:
			background.setDrawable(new TextureRegionDrawable(
					AssestManager.homeScreenNight));
			break;
		case 2:
			background.setDrawable(new TextureRegionDrawable(
					AssestManager.homeScreenJungle));
			break;
		case 3:
			background.setDrawable(new TextureRegionDrawable(
					AssestManager.homeScreenField));
			break;
		case 4:
			background.setDrawable(new TextureRegionDrawable(
					AssestManager.homeScreenGalaxy));
			break;
		default:
			break;
		}

	}

	//show exit dialog.
	public void gameExitpopup() {

		// Same layout as ExitPopUp but sized from this screen's width and height fields, so it
		// must run after show has set them.
		groupExit = new Group();

		Image image = new Image(AssestManager.exit_popupBg);
		Image no = new Image(AssestManager.no);
		Image yes = new Image(AssestManager.yes);

		image.setBounds((width - width * 0.888888f) / 2,
				(height - height * 0.5328f) / 2, width * 0.888888f, height
						* 0.5528f);// create a bound for image
		no.setBounds(width * .3f, height * .35f, width * .4f, width * .15f);// create a bound for image
		yes.setBounds(width * .3f, height * .45f, width * .4f, width * .15f);// create a bound for image

		groupExit.addActor(image);
		groupExit.addActor(no);
		groupExit.addActor(yes);
		no.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				groupExit.remove();

			}

		});
		yes.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				groupExit.remove();
				Gdx.app.exit();

			}

		});

	}

	@Override
	public void hide() {
		// The stage is disposed whenever the screen is hidden; show builds a fresh one, so every
		// actor and listener is recreated on return.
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

	//loading texture region for texture
	private void loadTextureRegion() {
		//create new label style
		Label.LabelStyle labelStyle = new Label.LabelStyle(AssestManager.homescreenFont,Color.WHITE);
		//highscore label
		highScore = new Label("HIGHSCORE"+"\n"+game.levelPref.getInteger("highscore"),labelStyle);
		labelgroup = new Group();
		truck = new Image(AssestManager.homescreentruck);
		settings = new Image(AssestManager.settingBtn);
		tutorialButton = new Image(AssestManager.tutorialbutton);
	}

	//set bounds of all components
	private void setBound() {
		// Settings and tutorial buttons are squares 0.15055 of the width on a side, stacked at the
		// right edge.
		settings.setBounds(width * .82f, height * .08f, width * .15055f, width
				* .15055f);
		tutorialButton.setBounds(width * .82f, height * .2f, width * .15055f,
				width * .15055f);
		// The truck is 0.75 of a base size; with width 480 and height 800 it is about 212 by 264.
		truckGroup.setBounds(width * .15f, 0, (width * .5888f * .75f),
				(height * .4406f * .75f));

		truck.setBounds(0, 0, (width * .5888f * .75f), (height * .4406f * .75f));

		// The label's position comes from the truck's size, so the truck's bounds must be set on
		// the line above first.
		labelgroup.setPosition(truck.getWidth() * .39f, truck.getHeight() * .18f);
		highScore.setAlignment(Align.center);
		labelgroup.addActor(highScore);

		truckGroup.addActor(truck);
		truckGroup.addActor(labelgroup);
		stage.addActor(truckGroup);

		stage.addActor(tutorialButton);

		stage.addActor(settings);

		//action for truck icon on main menu
		truckGroup.addAction((Actions.forever(Actions.sequence(
				Actions.moveTo(width, height * .85f, 4), new Action() {

					@Override
					public boolean act(float delta) {

						// The first pass starts at (0.15w, 0). After each 4-second move toward the
						// upper right, the group is placed just off-screen below and to the left,
						// and forever restarts the move from there. Returning true ends this step
						// at once.
						truckGroup.setPosition(-width * .15f,
								-truck.getHeight());
						return true;
					}
				}))));

		//rotate the text of highscore
		labelgroup.rotateBy(60);

		//action for tutorial button
		tutorialButton.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				game.setScreen(new HelpScreen(game));
			}

		});

	}

	//Action listener for main menus
	private void addListener() {
			
		//for setting button
		settings.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				game.setScreen(new SettingsScreen(game));
			}

		});
		
		//for playbutton
		play.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				game.setScreen(new LevelScreen(game));
				System.out.println("touch");
			}

		});
	}

	/**
	 * Logs the move from the stored previous screen, which defaults to SPLASH_SCREEN. After
	 * logging, both branches store HOME_SCREEN as the previous screen.
	 */
	public HomeScreen(LoopDriveGame game) {
		this.game = game;
		PREVIOUS_SCREEN = game.levelPref.getString(previousScreenKey,
				"SPLASH_SCREEN");
		MISLogger.logScreenChange(PREVIOUS_SCREEN, CURRENT_SCREEN);
		if (PREVIOUS_SCREEN.equals("NONE")) {
			game.levelPref.putString(previousScreenKey, CURRENT_SCREEN);
			game.levelPref.flush();
		} else {
			game.levelPref.putString(previousScreenKey, CURRENT_SCREEN);
			game.levelPref.flush();
		}

	}

}
