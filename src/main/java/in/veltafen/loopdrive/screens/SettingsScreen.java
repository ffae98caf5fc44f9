/*
 * Builds a scene2d settings menu where the player turns sound on or off and picks one of five
 * background themes, both stored in game.levelPref. The constructor creates the stage, the
 * background image and the hidden theme pop-up, and sets the background to the stored theme.
 * show() then adds the title, the theme and sound rows and their listeners, so it needs the fields
 * the constructor set. Theme indices 0 to 4 map to DESERT, NIGHT, JUNGLE, FIELD and GALAXY in the
 * label text, in the circle order and in the background textures alike. Leaving through the OK
 * button or the back key switches to a new HomeScreen, and hide() disposes the stage.
 */
package in.veltafen.loopdrive.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import in.veltafen.loopdrive.LoopDriveGame;
import in.veltafen.loopdrive.sound.SoundEffect;
import in.veltafen.loopdrive.utils.AssestManager;
import in.veltafen.loopdrive.utils.Box2dVars;

public class SettingsScreen implements Screen {

	/**
	 * Key for the theme index in game.levelPref.
	 */
	public static final String THEME = "THEME";
	/**
	 * Game instance whose levelPref holds the theme and sound settings and whose setScreen is used
	 * to leave this screen.
	 */
	LoopDriveGame game;

	/**
	 * Holds every actor on this screen; it is created once in the constructor and disposed in
	 * hide().
	 */
	private Stage stage;

	/**
	 * Two images with the same bounds; only one is on the stage at a time, soundOn while sound
	 * plays and soundOff while muted, and the click listeners swap them.
	 */
	private Image soundOff, soundOn;

	private Image theme;
	/**
	 * Layout below is given as fractions of these values, e.g. x = width * 0.600f puts an actor
	 * 60% of the way across.
	 */
	float width = Box2dVars.screen_Width;
	float height = Box2dVars.screen_Height;
	
	/**
	 * Full-screen background whose drawable is swapped to the chosen theme's texture; it starts as
	 * gamescreenbg, which is also the theme 0 texture.
	 */
	private Image bg;

	/**
	 * Theme chooser built once in the constructor but added to the stage only when the theme label
	 * is clicked.
	 */
	Group themePopUp;
	/**
	 * Radio-style buttons for themes 0 to 4 from top to bottom; the selected one shows
	 * circleButtonDot and the rest show circleButton.
	 */
	Image circle1,circle2,circle3,circle4,circle5;
	
	public SettingsScreen(LoopDriveGame game) {

		this.game = game;

		// Lets the back key reach the stage key listener from addListener instead of getting the
		// platform's default back handling.
		Gdx.input.setCatchBackKey(true);
		stage = new Stage();

		bg = new Image(AssestManager.gamescreenbg);
		bg.setBounds(0,0, Box2dVars.standardScreenWidth,
					Box2dVars.standardScreenHeight);
		
		stage.addActor(bg);
		// Must run after bg exists, because it ends by calling changeCircleImages(), which updates
		// bg; the pop-up must also exist before the theme label listener in show() can add it.
		addThemePopUp();
		// Repeats the background update that addThemePopUp already made through
		// changeCircleImages(), so the result is the same.
		showThemeImages(bg);

	}

	@Override
	public void render(float delta) {
		// Clears to blue before the stage draws over it; the blend function lets image alpha show
		// through.
		Gdx.gl.glClearColor(0, 0, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		
		stage.act();
		stage.draw();
		// Set on every frame, so this stage keeps getting touch and key input while the screen is
		// shown.
		Gdx.input.setInputProcessor(stage);
	}
	
	@Override
	public void show() {
		
		Image setting_text = new Image(AssestManager.settingText);
		setting_text.setBounds(width * 0.250f, height * 0.750f,
				width * 0.5055f, height * 0.100f);
		stage.addActor(setting_text);
		
		theme = new Image(AssestManager.buttonText);
		theme.setBounds(width * 0.600f, height * 0.350f, width * 0.24055f,
				height * 0.070f);
		stage.addActor(theme);
		
		
		// Final because the click listener below captures it; it sits on the theme button image
		// with the same bounds, so the button shows the current theme name and a tap on it opens
		// the pop-up.
		final Label themeLabel=new Label("", new LabelStyle(AssestManager.popupFont, Color.WHITE));
		themeLabel.setBounds(width * 0.600f, height * 0.350f, width * 0.24055f,
				height * 0.070f);
		themeLabel.setAlignment(Align.center);
		stage.addActor(themeLabel);
		
		// Index read from the preferences with 0 as the default; a value outside 0..4 also shows
		// DESERT, matching theme 0.
		if(game.levelPref.getInteger(THEME, 0)==0){
			themeLabel.setText("DESERT");
		}
		
		else if(game.levelPref.getInteger(THEME, 0)==1){
			themeLabel.setText("NIGHT");
		}
		else if(game.levelPref.getInteger(THEME, 0)==2){
			themeLabel.setText("JUNGLE");
		}
		else if(game.levelPref.getInteger(THEME, 0)==3){
			themeLabel.setText("FIELD");
		}
		else if(game.levelPref.getInteger(THEME, 0)==4){
			themeLabel.setText("GALAXY");
		}
		else 
			themeLabel.setText("DESERT");
		
		// Both images are created and sized here, but only the one matching the stored setting is
		// added below.
		soundOn = new Image(AssestManager.soundon);
		soundOff = new Image(AssestManager.soundoff);
		
		soundOn.setBounds(width * 0.600f, height * 0.500f, width * 0.24055f,
				height * 0.070f);
		soundOff.setBounds(width * 0.600f, height * 0.500f, width * 0.24055f,
				height * 0.070f);

		final Label label1 = new Label("SOUND", new LabelStyle(AssestManager.popupFontSizeBigger, Color.BLACK));
		label1.setBounds(width * 0.150f, height * 0.500f, width * 0.24055f,
				height * 0.070f);
		label1.setAlignment(Align.center);
	
		Label label2 = new Label("THEME", new LabelStyle(AssestManager.popupFontSizeBigger, Color.BLACK));
		label2.setBounds(width * 0.150f, height * 0.350f, width * 0.24055f,
				height * 0.070f);
		label2.setAlignment(Align.center);
		
		stage.addActor(label1);
		stage.addActor(label2);
		
		
		// "bgsound" true means muted, so soundOff is shown then; with no stored value the default
		// false counts as sound on.
		if (game.levelPref.getBoolean("bgsound") == false) {
			stage.addActor(soundOn);
		} else {
			stage.addActor(soundOff);
		}
		
		themeLabel.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				
				// Adding the group puts the pop-up above every actor added before it.
				stage.addActor(themePopUp);
			}
		});

		// Must come after soundOn and soundOff are created, since it attaches their click
		// listeners.
		addListener();
	}

	private void addThemePopUp() {
		
		themePopUp=new Group();
		
		Image image=new Image(AssestManager.theme_popupBg);
		// Centred across: x = (w - 0.888888w) / 2 ≈ 0.0556w. Vertically y = (h - 0.8028h) / 2 =
		// 0.0986h with a drawn height of 0.7028h, so the panel spans 0.0986h to 0.8014h.
		image.setBounds((width-(width*0.888888f))/2, (height-(height*0.8028f))/2, width*0.888888f, height*0.7028f);
		themePopUp.addActor(image);
				
		
		Image okButton=new Image(AssestManager.okBtn);
		okButton.setBounds(width * 0.370f, height * 0.200f, width * 0.260f,
				height * 0.070f);
		themePopUp.addActor(okButton);
		
		
		circle1=new Image(AssestManager.circleButton);
		circle2=new Image(AssestManager.circleButton);
		circle3=new Image(AssestManager.circleButton);
		circle4=new Image(AssestManager.circleButton);
		circle5=new Image(AssestManager.circleButton);

		Label label1 = new Label("DESERT", new LabelStyle(AssestManager.popupFont, Color.BLACK));
		Label label2 = new Label("NIGHT", new LabelStyle(AssestManager.popupFont, Color.BLACK));
		Label label3 = new Label("JUNGLE", new LabelStyle(AssestManager.popupFont, Color.BLACK));
		Label label4 = new Label("FIELD", new LabelStyle(AssestManager.popupFont, Color.BLACK));
		Label label5 = new Label("GALAXY", new LabelStyle(AssestManager.popupFont, Color.BLACK));
		
		
		// Rows step down by 0.085h, from 0.625h for theme 0 to 0.285h for theme 4; width and
		// height both use width * 0.090f, so the circles keep a square box whatever the aspect
		// ratio.
		circle1.setBounds(width * 0.600f, height * 0.625f, width * 0.090f,width * 0.090f);
		circle2.setBounds(width * 0.600f, height * 0.540f, width * 0.090f,width * 0.090f);
		circle3.setBounds(width * 0.600f, height * 0.455f, width * 0.090f,width * 0.090f);
		circle4.setBounds(width * 0.600f, height * 0.370f, width * 0.090f,width * 0.090f);
		circle5.setBounds(width * 0.600f, height * 0.285f, width * 0.090f,width * 0.090f);
		
		// Each label shares its circle's row and box size, 0.35w to its left.
		label1.setBounds(width * 0.250f, height * 0.625f, width * 0.090f,width * 0.090f);
		label2.setBounds(width * 0.250f, height * 0.540f, width * 0.090f,width * 0.090f);
		label3.setBounds(width * 0.250f, height * 0.455f, width * 0.090f,width * 0.090f);
		label4.setBounds(width * 0.250f, height * 0.370f, width * 0.090f,width * 0.090f);
		label5.setBounds(width * 0.250f, height * 0.285f, width * 0.090f,width * 0.090f);
		
		label1.setAlignment(Align.center);
		label2.setAlignment(Align.center);
		label3.setAlignment(Align.center);
		label4.setAlignment(Align.center);
		label5.setAlignment(Align.center);
		
		
		themePopUp.addActor(circle1);
		themePopUp.addActor(circle2);
		themePopUp.addActor(circle3);
		themePopUp.addActor(circle4);
		themePopUp.addActor(circle5);
		themePopUp.addActor(label1);
		themePopUp.addActor(label2);
		themePopUp.addActor(label3);
		themePopUp.addActor(label4);
		themePopUp.addActor(label5);

		
		circle1.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				
				// Stores index 0; changeCircleImages(0) then moves the dot to circle1 and sets the
				// desert background at once.
				game.levelPref.putInteger(THEME,0);
				
				changeCircleImages(0);
				
			}
		});
		
		circle2.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				
				game.levelPref.putInteger(THEME,1);
				changeCircleImages(1);
				
				
			}
		});
		circle3.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				
				game.levelPref.putInteger(THEME,2);
				
				changeCircleImages(2);
				
				
			}
		});
		circle4.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				
				game.levelPref.putInteger(THEME,3);
				
				changeCircleImages(3);
				
			}
		});
		circle5.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				
				game.levelPref.putInteger(THEME,4);
				
				changeCircleImages(4);
				
				
			}
		});

	// OK leaves for HomeScreen; the theme label in show() is not refreshed, since this screen is
	// left.
	okButton.addListener(new ClickListener() {
		
		@Override
		public void clicked(InputEvent event, float x, float y) {
			super.clicked(event, x, y);
			game.setScreen(new HomeScreen(game));
		}
	});
		// Matches the dots and background to the stored theme now that the circles exist; e.g. a
		// stored 2 puts the dot on circle3 and the jungle texture on bg.
		changeCircleImages();
	}


	/**
	 * Reads the stored theme and marks its circle, marking circle1 for unknown values, then calls
	 * showThemeImages(bg); that call leaves the background as it is for 0 and unknown values.
	 */
	private void changeCircleImages() {
		int theme = game.levelPref.getInteger(THEME, 0);
		System.out.println("Change Circle Images : " + theme);
		switch (theme) {
		case 0:
			 	circle1.setDrawable((new TextureRegionDrawable(AssestManager.circleButtonDot)));
				circle2.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				circle3.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				circle4.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				circle5.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				System.out.println("Change Circle : " + theme);
				break;

			case 1:
			 	circle1.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				circle2.setDrawable((new TextureRegionDrawable(AssestManager.circleButtonDot)));
				circle3.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				circle4.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				circle5.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				System.out.println("Change Circle  : " + theme);
				break;

			case 2:
			 	circle1.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				circle2.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				circle3.setDrawable((new TextureRegionDrawable(AssestManager.circleButtonDot)));
				circle4.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				circle5.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				System.out.println("Change Circle : " + theme);
				
				break;

			case 3:
			 	circle1.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				circle2.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				circle3.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				circle4.setDrawable((new TextureRegionDrawable(AssestManager.circleButtonDot)));
				circle5.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				System.out.println("Change Circle : " + theme);
				
				break;
			case 4:
			 	circle1.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				circle2.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				circle3.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				circle4.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				circle5.setDrawable((new TextureRegionDrawable(AssestManager.circleButtonDot)));
				System.out.println("Change Circle : " + theme);
				
				break;
	
			default:
			 	circle1.setDrawable((new TextureRegionDrawable(AssestManager.circleButtonDot)));
				circle2.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				circle3.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				circle4.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				circle5.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				break;

		}
		
		showThemeImages(bg);
	}
	
	/**
	 * Same dot marking for an index passed in, used by the circle listeners right after they store
	 * it; it then calls showThemeImages(int), which also resets bg for index 0, so switching back
	 * to desert shows the desert texture again.
	 */
	private void changeCircleImages( int theme){
		

		switch (theme) {
		case 0:
				circle1.setDrawable((new TextureRegionDrawable(AssestManager.circleButtonDot)));
				circle2.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				circle3.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				circle4.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				circle5.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				System.out.println("Change Circle : " + theme);
				break;

			case 1:
				circle1.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				circle2.setDrawable((new TextureRegionDrawable(AssestManager.circleButtonDot)));
				circle3.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				circle4.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				circle5.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				System.out.println("Change Circle  : " + theme);
				break;

			case 2:
				circle1.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				circle2.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				circle3.setDrawable((new TextureRegionDrawable(AssestManager.circleButtonDot)));
				circle4.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				circle5.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				System.out.println("Change Circle : " + theme);
				break;
				
			case 3:
				circle1.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				circle2.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				circle3.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				circle4.setDrawable((new TextureRegionDrawable(AssestManager.circleButtonDot)));
				circle5.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				System.out.println("Change Circle : " + theme);
				
				break;
			case 4:
				circle1.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				circle2.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				circle3.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				circle4.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				circle5.setDrawable((new TextureRegionDrawable(AssestManager.circleButtonDot)));
				System.out.println("Change Circle : " + theme);
				
				break;
	
			default:
				circle1.setDrawable((new TextureRegionDrawable(AssestManager.circleButtonDot)));
				circle2.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				circle3.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				circle4.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				circle5.setDrawable((new TextureRegionDrawable(AssestManager.circleButton)));
				break;
		}
		showThemeImages(theme);
	}

	/**
	 * Sets bg from an explicit index; unlike the Image overload, case 0 puts gamescreenbg back,
	 * and indices outside 0..4 leave bg unchanged.
	 */
	private void showThemeImages(int theme) {
		switch (theme) {
		case 0:
			bg.setDrawable((new TextureRegionDrawable(AssestManager.gamescreenbg)));
			break;

		case 1:
			bg.setDrawable((new TextureRegionDrawable(AssestManager.gamescreenBgNight)));
			break;

		case 2:
			bg.setDrawable((new TextureRegionDrawable(AssestManager.gamescreenBgjungle)));
			break;

		case 3:
			bg.setDrawable((new TextureRegionDrawable(AssestManager.gamescreenBgField)));
			break;
			
		case 4:
			bg.setDrawable((new TextureRegionDrawable(AssestManager.gamescreenBgGalaxy)));
			break;

		default:
			break;

		}
	}
	
	/**
	 * Reads the stored index and sets the given image; theme 0 and unknown values leave it
	 * untouched, which relies on the image already holding the desert texture, as bg does from the
	 * constructor.
	 */
	private void showThemeImages(Image background) {
		int theme = game.levelPref.getInteger(THEME, 0);
		switch (theme) {
		case 0:
			break;

		case 1:
			background.setDrawable((new TextureRegionDrawable(AssestManager.gamescreenBgNight)));
			break;

		case 2:
			background.setDrawable((new TextureRegionDrawable(AssestManager.gamescreenBgjungle)));
			break;

		case 3:
			background.setDrawable((new TextureRegionDrawable(AssestManager.gamescreenBgField)));
			break;

		case 4:
			background.setDrawable((new TextureRegionDrawable(AssestManager.gamescreenBgGalaxy)));
			break;
			
		default:
			break;

		}
	}
	
	
	private void addListener() {

		stage.addListener(new ClickListener() {
			private boolean isbackclicked;

			@Override
			public boolean keyDown(InputEvent event, int keycode) {

				// back key (or backspace on desktop) returns to the home screen
				boolean clicked = false;
				// Returning true marks the key as handled; any other key returns false.
				if (keycode == Keys.BACK
						|| (keycode == Keys.BACKSPACE && !isbackclicked)) {

					game.setScreen(new HomeScreen(game));
					clicked = true;

				}

				return clicked;

			}

		});

		// Tapping the "on" image mutes: it vibrates for 100 ms, swaps in soundOff, sets the mute
		// flag, stores "bgsound" true and flushes it so the choice lasts past a restart, then
		// stops the background music.
		soundOn.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				System.out.println("sound on clicked");
				
				Gdx.input.vibrate(100);
				
				soundOn.remove();
				stage.addActor(soundOff);

				Gdx.app.log("isChecked", "checked");

				SoundEffect.setMute(true);
				
				game.levelPref.putBoolean("bgsound", true);
				game.levelPref.flush();
				SoundEffect.stopBgMusic();

			}

		});
		// Reverse of the handler above: it shows soundOn, clears the mute flag, stores and flushes
		// "bgsound" false, and starts the background music.
		soundOff.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				System.out.println("sound off clicked");
				
				Gdx.input.vibrate(100);

				soundOff.remove();
				stage.addActor(soundOn);

				Gdx.app.log("isChecked", "unchecked");

				SoundEffect.setMute(false);
				game.levelPref.putBoolean("bgsound", false);
				game.levelPref.flush();
				SoundEffect.playBgMusic();
				System.out.println("sound is playing 1");

			}
		});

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
		// Disposes the stage and its input handling when another screen replaces this one;
		// dispose() releases nothing further.
		stage.dispose();
	}

	@Override
	public void dispose() {

	}

}
