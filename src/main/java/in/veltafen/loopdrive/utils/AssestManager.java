/*
 * Loads the game's textures, atlas regions and fonts into public static fields that other code
 * reads directly. loadHomeAssets is the entry point. It loads the home-screen images and fonts,
 * then calls each of the other loaders in a fixed order. Atlas-based loaders open one TextureAtlas
 * and take named regions from it with findRegion, so those regions share the atlas texture.
 * Standalone images each wrap their own Texture, and many get linear filtering. Fonts are scaled
 * by AppSettings.getWorldSizeRatio(), so text keeps its size relative to the world. A name missing
 * from an atlas makes findRegion return null, and the field it fills then holds null.
 */
package in.veltafen.loopdrive.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class AssestManager {


	/**
	 * Mixes regions from the home, popup and objects atlases with standalone images; which loader
	 * sets a field depends on where its image lives.
	 */
	public static TextureRegion homeBg, bg, play_button, level_title,level_lock,level_unlock,popupbg,replay_icon,
			theme_popupBg, saveMe_button,back_icon,winPopupBg,truckblur,sprite1,sprite2,sprite3,sprite4,sprite5,sprite6,sprite7,sprite8,
			stopper,accelerator,car1,deeperNight,truckNight,deeper,tyreBlack,opponentcar1,opponentcar2,opponentcar3,opponentcar4,opponentcar5,soundoff,soundon,
			settingBtn,okBtn,circleButton,circleButtonDot,buttonText,exit_popupBg,yes,no,settingText,tyre,blackBg,smoke1,smoke2,smoke3,smoke4,
			tutorialbutton,collidedCar,carOpponent1Night,carOpponent2Night,carOpponent3Night,carOpponent4Night,carOpponent5Night,next,tutorial,
            countDown1,countDown2,countDown3,countDownGo,homescreentruck,homeScreenNight,homeScreenField,homeScreenJungle,homeScreenGalaxy;

	/**
	 * One full-screen game background per theme, all loaded and filtered by loadSettingAssets.
	 */
	public static TextureRegion gamescreenbg,gamescreenBgjungle,gamescreenBgGalaxy,gamescreenBgNight,gamescreenBgField;


	/**
	 * Track pieces: day-theme shapes and roads, plus night, galaxy and jungle variants; each shape
	 * comes as a border region and a matching line region that are drawn as a pair.
	 */
	public static TextureRegion road,triangle,circle,square,square1,circle1,triangle1, circlenightborder,circlenightline,rectangleNightBorder,rectangleNightLine,triangleNightBorder,
	triangleNightLine,roadNight,lineTracklineNight,lineTrackBorderNight,circlegalaxyline,circlegalaxyborder,rectanglegalaxyBorder,rectanglegalaxyLine,trianglegalaxyBorder,
			trianglegalaxyLine,lineTrackBorder,lineTrackLine,roadjungle,roadgalaxy,lineTrackBorderJungle,lineTrackLineJungle;


	//Jungle Theme
	public static TextureRegion circlejungleborder,circlejungleline,rectanglejungleBorder,
			rectanglejungleLine,trianglejungleBorder,trianglejungleLine;

	/**
	 * popupFont and popupFontSizeBigger read the same .fnt file but are separate BitmapFont
	 * objects, so each keeps its own scale.
	 */
	public static BitmapFont homescreenFont,popupFont,popupFontSizeBigger;


	/**
	 * Regions taken from an atlas depend on its texture, so an atlas has to stay alive for as long
	 * as any of its regions is drawn.
	 */
	public static TextureAtlas homeAtlas,popupAtlas,objectsAtlas,nightAtlas,jungleAtlas,galaxyAtlas,dayAtlas;



	/**
	 * Each call creates new textures for the smoke and countdown images. It is also called from
	 * loadHomeAssets(), so a separate call loads these textures twice.
	 */
	public static void load(){
		smoke1 = new TextureRegion(new Texture("data/smoke_1.png"));
		smoke2 = new TextureRegion(new Texture("data/smoke_2.png"));
		smoke3 = new TextureRegion(new Texture("data/smoke_3.png"));
		smoke4 = new TextureRegion(new Texture("data/smoke_4.png"));
		countDown1 = new TextureRegion(new Texture("data/countdown1.png"));
		countDown2 = new TextureRegion(new Texture("data/countdown2.png"));
		countDown3 = new TextureRegion(new Texture("data/countdown3.png"));
		countDownGo = new TextureRegion(new Texture("data/countdowngo.png"));



	}

	/**
	 * Must run on the thread that owns the GL context, because creating a Texture or TextureAtlas
	 * uploads image data to the GPU.
	 */
	public static void loadHomeAssets() {

		homeAtlas = new TextureAtlas(Gdx.files.internal("data/atlas/home.atlas"));
		play_button = homeAtlas.findRegion("start_btn");
		tutorialbutton = homeAtlas.findRegion("tutorialbutton");
		yes = homeAtlas.findRegion("yes");
		no = homeAtlas.findRegion("no");
		exit_popupBg = homeAtlas.findRegion("exit-popup");
		settingBtn = homeAtlas.findRegion("setting_btn");
		buttonText = homeAtlas.findRegion("buttontext");
		soundoff = homeAtlas.findRegion("sound_off");
		soundon = homeAtlas.findRegion("sound_on");
		settingText = homeAtlas.findRegion("setting-txt");
		okBtn = homeAtlas.findRegion("okbutton");
		circleButton = homeAtlas.findRegion("circle_btn");
		circleButtonDot = homeAtlas.findRegion("circledot_btn");

		homescreenFont = new BitmapFont(Gdx.files.internal("font/homescreenfont.fnt"));
		// The scale multiplies the glyph size; for example, a ratio of 0.5 draws the home-screen
		// text at half the size in the .fnt file.
		homescreenFont.getData().setScale(AppSettings.getWorldSizeRatio());

		homeBg = new TextureRegion(new Texture("data/home-screen-animation.jpg"));
		// Linear filtering blends neighbouring pixels when this large image is drawn scaled to the
		// screen, which avoids blocky edges.
		homeBg.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		homescreentruck = new TextureRegion(new Texture("data/homescreentruck.png"));
		homescreentruck.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		homeScreenNight = new TextureRegion(new Texture("data/home-screen_night.jpg"));
		homeScreenNight.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		homeScreenJungle = new TextureRegion(new Texture("data/home-screen_jungle.jpg"));
		homeScreenJungle.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		homeScreenField = new TextureRegion(new Texture("data/home-screen_field.jpg"));
		homeScreenField.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		homeScreenGalaxy = new TextureRegion(new Texture("data/home-screen_galaxy.jpg"));
		homeScreenGalaxy.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);


		popupFont = new BitmapFont(Gdx.files.internal("font/CL_B_40.fnt"));
		popupFontSizeBigger = new BitmapFont(Gdx.files.internal("font/CL_B_40.fnt"));
		popupFont.getData().setScale(AppSettings.getWorldSizeRatio());
		// For example, with a world ratio of 0.8, popupFont gets a scale of 0.8 and
		// popupFontSizeBigger gets 0.8 × 1.5 = 1.2.
		popupFontSizeBigger.getData().setScale(AppSettings.getWorldSizeRatio() * 1.5f);

        // Every other loader runs from here, so this one call prepares all the assets. Calling any
        // of these loaders again creates fresh textures or atlases and replaces the fields.
        loadSettingAssets();
		loadHelpAssets();
        loadLevelsAssets();
		load();
		loadObjectsAtlas();
		loadPopUpAtlas();
		loadDayThemeAtlas();
		loadJungleThemeAtlas();
		loadNightThemeAtlas();
		loadGalaxyThemeAtlas();


	}

	/**
	 * The tutorial screen is one standalone image and is not taken from an atlas.
	 */
	public static void loadHelpAssets(){
		tutorial = new TextureRegion(new Texture("data/tutorial.jpg"));
	}

    /**
     * Creates each background first and sets the filters afterwards; all five theme backgrounds
     * and the theme popup end up linearly filtered.
     */
    public static void loadSettingAssets(){
        gamescreenbg = new TextureRegion(new Texture("data/bg.jpg"));
        gamescreenbg.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        gamescreenBgjungle = new TextureRegion(new Texture("data/gamescreenbgjungle.jpg"));
        gamescreenBgGalaxy = new TextureRegion(new Texture("data/bg_galaxy.png"));
        theme_popupBg = new TextureRegion(new Texture("data/theme-popup.png"));
        theme_popupBg.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        gamescreenBgNight = new TextureRegion(new Texture("data/gamebgnight.jpg"));
        gamescreenBgField = new TextureRegion(new Texture("data/field_bg.jpg"));
        gamescreenBgField.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        gamescreenBgNight.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        gamescreenBgjungle.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        gamescreenBgGalaxy.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
    }


	/**
	 * Popup backgrounds and buttons; the home and retry buttons are stored as back_icon and
	 * replay_icon.
	 */
	public static void loadPopUpAtlas(){
		popupAtlas = new TextureAtlas(Gdx.files.internal("data/atlas/popup.atlas"));
		popupbg = popupAtlas.findRegion("popupbg");
		back_icon = popupAtlas.findRegion("home_btn");
		replay_icon = popupAtlas.findRegion("retry_btn");
		next = popupAtlas.findRegion("nextbtn");
		winPopupBg = popupAtlas.findRegion("win-popup");
		saveMe_button = popupAtlas.findRegion("save-me-btn");
		blackBg = popupAtlas.findRegion("popup_bg");
	}

	/**
	 * Player car, controls, number sprites, trucks and the opponent cars, each opponent in a
	 * normal version and a night version.
	 */
	public static void loadObjectsAtlas(){
		objectsAtlas = new TextureAtlas(Gdx.files.internal("data/atlas/objects.atlas"));
		car1 = objectsAtlas.findRegion("car");
		accelerator = objectsAtlas.findRegion("accelerator");
		stopper = objectsAtlas.findRegion("break");

		// The region named "car_bottom" is the image used for a car after a collision.
		collidedCar = objectsAtlas.findRegion("car_bottom");

		// Eight regions named by the English words one to eight, assigned in that order to sprite1
		// to sprite8.
		sprite1 = objectsAtlas.findRegion("one");
		sprite2 = objectsAtlas.findRegion("two");
		sprite3 = objectsAtlas.findRegion("three");
		sprite4 = objectsAtlas.findRegion("four");
		sprite5 = objectsAtlas.findRegion("five");
		sprite6 = objectsAtlas.findRegion("six");
		sprite7 = objectsAtlas.findRegion("seven");
		sprite8 = objectsAtlas.findRegion("eight");
		tyre = objectsAtlas.findRegion("tyre");
		truckblur = objectsAtlas.findRegion("truckblur");
		deeperNight = objectsAtlas.findRegion("deeper_night");
		deeper = objectsAtlas.findRegion("deeper");
		tyreBlack = objectsAtlas.findRegion("tyreblack");
		truckNight = objectsAtlas.findRegion("trucknight");

		opponentcar1 = objectsAtlas.findRegion("car-opponent");
		opponentcar2 = objectsAtlas.findRegion("car-opponent_2_normal");
		opponentcar3 = objectsAtlas.findRegion("car-opponent_3_normal");
		opponentcar4 = objectsAtlas.findRegion("car-opponent_4_normal");
		opponentcar5 = objectsAtlas.findRegion("car-opponent_5_normal");


		carOpponent1Night = objectsAtlas.findRegion("opponent_car_night");
		carOpponent2Night = objectsAtlas.findRegion("car-opponent_2_night");
		carOpponent3Night = objectsAtlas.findRegion("car-opponent_3_night");
		carOpponent4Night = objectsAtlas.findRegion("car-opponent_4_night");
		carOpponent5Night = objectsAtlas.findRegion("car-opponent_5_night");

	}


	/**
	 * Level-screen title and the locked and unlocked level button images, each with its own
	 * texture and linear filtering.
	 */
	public static void loadLevelsAssets(){
		level_title = new TextureRegion(new Texture("data/levels_title.png"));
		level_title.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		level_lock = new TextureRegion(new Texture("data/level_btnlocked.png"));
		level_unlock = new TextureRegion(new Texture("data/level_btn.png"));
		level_lock.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		level_unlock.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
	}

	/**
	 * findRegion matches names exactly, so the strings here must be spelled exactly as they appear
	 * in nightTheme.atlas, even where that spelling is irregular.
	 */
	public static void loadNightThemeAtlas(){
		nightAtlas = new TextureAtlas(Gdx.files.internal("data/atlas/nightTheme.atlas"));
		circlenightborder=  nightAtlas.findRegion("circlenighrborder");
		circlenightline =  nightAtlas.findRegion("circlenightlining");
		rectangleNightBorder =  nightAtlas.findRegion("rectanglenightborder");
		rectangleNightLine =  nightAtlas.findRegion("rectanglenightlining");
		triangleNightBorder =  nightAtlas.findRegion("trianglenightborder");
		triangleNightLine =  nightAtlas.findRegion("trianglenightlining");
		lineTrackBorderNight =  nightAtlas.findRegion("linetackbordernight");
		lineTracklineNight =  nightAtlas.findRegion("linetracklinenight");
		roadNight =  nightAtlas.findRegion("roadnight");
	}

	/**
	 * Jungle track pieces: border and line regions for the circle, rectangle and triangle shapes,
	 * the line track and the road.
	 */
	public static void loadJungleThemeAtlas(){
		jungleAtlas = new TextureAtlas(Gdx.files.internal("data/atlas/jungleTheme.atlas"));
		circlejungleborder=  jungleAtlas.findRegion("circlejungleborder");
		circlejungleline =  jungleAtlas.findRegion("circlejunglelining");
		rectanglejungleBorder =  jungleAtlas.findRegion("rectanglejungleborder");
		rectanglejungleLine =  jungleAtlas.findRegion("rectanglejunglelining");
		trianglejungleBorder =  jungleAtlas.findRegion("trianglejungleborder");
		trianglejungleLine =  jungleAtlas.findRegion("trianglejunglelining");
		lineTrackBorderJungle =  jungleAtlas.findRegion("linetrackborderjungle");
		lineTrackLineJungle =  jungleAtlas.findRegion("linetracklinejungle");
		roadjungle =  jungleAtlas.findRegion("roadjungle");
	}


	/**
	 * Loads the shape pairs and the road for the galaxy theme, but no line-track regions, so no
	 * galaxy line-track fields are set here.
	 */
	public static void loadGalaxyThemeAtlas(){
		galaxyAtlas = new TextureAtlas(Gdx.files.internal("data/atlas/galaxyTheme.atlas"));
		circlegalaxyborder=  galaxyAtlas.findRegion("circle1");
		circlegalaxyline =  galaxyAtlas.findRegion("circle2");
		rectanglegalaxyBorder =  galaxyAtlas.findRegion("rec1");
		rectanglegalaxyLine =  galaxyAtlas.findRegion("rec2");
		trianglegalaxyBorder =  galaxyAtlas.findRegion("trangle1");
		trianglegalaxyLine =  galaxyAtlas.findRegion("trangle2");
		roadgalaxy =  galaxyAtlas.findRegion("road");
	}

	/**
	 * Day-theme shapes come in two versions, for example circle and circle1 or rectangle and
	 * rectangle1. Both are kept, together with the line track and the road.
	 */
	public static void loadDayThemeAtlas() {
		dayAtlas = new TextureAtlas(Gdx.files.internal("data/atlas/dayTheme.atlas"));


        circle = dayAtlas.findRegion("circle");
		circle1 = dayAtlas.findRegion("circle1");
		square1 = dayAtlas.findRegion("rectangle1");
		triangle1 = dayAtlas.findRegion("triangle1");
		triangle = dayAtlas.findRegion("triangle");
		square = dayAtlas.findRegion("rectangle");
		lineTrackBorder = dayAtlas.findRegion("linetackborder");
		lineTrackLine = dayAtlas.findRegion("linetrackline");
        road = dayAtlas.findRegion("road");


    }

}
