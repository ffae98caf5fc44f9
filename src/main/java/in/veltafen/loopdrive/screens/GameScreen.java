/*
 * Runs one level: show() reads the level file, restarts the shared game world, builds the stage
 * with control buttons, labels and hidden popups, then starts a countdown or a tutorial. Game
 * logic runs inside the draw call of an invisible stage actor, which each frame moves the car body
 * upward, checks crash and win state, asks the game world to extend the level, scores distance and
 * steps Box2D. Many boolean fields are shared between that frame loop, the countdown actions and
 * the button and ad callbacks, and each popup has its own flag so it is not added again on every
 * frame. Every exit goes through game.setScreen, and hide() disposes the stage and renderers.
 */
package in.veltafen.loopdrive.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import in.veltafen.VideoAdsMediation.VideoAdListener;
import in.veltafen.loopdrive.LoopDriveGame;
import in.veltafen.loopdrive.controller.WorldController;
import in.veltafen.loopdrive.model.Car;
import in.veltafen.loopdrive.model.ObstaclesCar;
import in.veltafen.loopdrive.renderer.WorldRenderer;
import in.veltafen.loopdrive.sound.SoundEffect;
import in.veltafen.loopdrive.utils.AssestManager;
import in.veltafen.loopdrive.utils.Box2dVars;
import in.veltafen.loopdrive.utils.MISLogger;
import in.veltafen.loopdrive.utils.MyContactListener;

import java.util.ArrayList;

public class GameScreen implements Screen,InputProcessor {

	
	
	 WorldController controller;
	 protected Box2DDebugRenderer debugRenderer ;
	 /**
	  * Layout and speed values use the fixed standard size from Box2dVars, not the device size;
	  * resize() is empty, so positions such as width*0.35f are fractions of that standard frame.
	  */
	 private float width = Box2dVars.standardScreenWidth,height = Box2dVars.standardScreenHeight;
	 
   private World world;
	private WorldRenderer renderer;
	
	 private int score;
	 private int target;
	 private boolean groupAdded;
	 /**
	  * Set by the crash handling and by touchDragged; once true the car moves at brake speed,
	  * checkScore is skipped, and the frame loop only saves the high score.
	  */
	 boolean isGameOver;
	 private boolean winGroupAdded;
	 private Group grouploose, groupWin,saveMeGroup;
	 /**
	  * True while the stop button is held; the frame loop then moves the car by car_break_Speed
	  * instead of its normal speed.
	  */
	 protected boolean isStop;
	 private String CURRENT_SCREEN = "GAME_SCREEN";
	private String PREVIOUS_SCREEN = "";
	private String previousScreenKey = "previous";
	   /**
	    * Wall-clock start of the level in milliseconds, used for the elapsed seconds sent with
	    * game-end logs.
	    */
	   long duration;
	 /**
	  * When true the normal forward push is skipped and addLooseCondition starts the save-me or
	  * lose handling; it is set through setSaveMe and cleared when an ad ends or when no ad is
	  * available.
	  */
	 boolean saveMe;
	
	/**
	 * Installs a listener whose four callbacks are empty, so contacts trigger nothing; world is
	 * assigned in show(), so calling this before show() throws NullPointerException, and show()
	 * itself installs MyContactListener.
	 */
	public void setContactListener(){

		  world.setContactListener(new ContactListener() {

		   @Override
		   public void preSolve(Contact contact, Manifold oldManifold) {
		   
		  }

		   @Override
		   public void postSolve(Contact contact, ContactImpulse impulse) {
		   
		  }

		   @Override
		   public void endContact(Contact contact) {
		   
		  }

		   @Override
		   public void beginContact(Contact contact) {
		   
		  }
		 });
		 }
	private boolean looseConditionChecked;
	protected boolean dragged;
	protected int dragCount;
	protected boolean isacceleration;
	private Stage stage;
	   Image stop,acceleration;
	   /**
	    * Reads the last screen name from preferences (LEVEL_SCREEN when none is stored), logs the
	    * move to this screen, and stores GAME_SCREEN as the new previous screen; both branches
	    * write the same value.
	    */
	   private void logScreen() {

			PREVIOUS_SCREEN = game.levelPref.getString(previousScreenKey, "LEVEL_SCREEN");
			MISLogger.logScreenChange(PREVIOUS_SCREEN, CURRENT_SCREEN);

			if (PREVIOUS_SCREEN.equals("LEVEL_SCREEN")) {
				game.levelPref.putString(previousScreenKey, CURRENT_SCREEN);
				game.levelPref.flush();
			} else {
				game.levelPref.putString(previousScreenKey, CURRENT_SCREEN);
				game.levelPref.flush();
			}
		}
	
	   /**
	    * Set when an ad ends after the save-me button; the save-me countdown's last step reads it
	    * before declaring a loss, and the next countdown clears it.
	    */
	   boolean saveMeButtonClicked;   
	/**
	 * Registers this screen on the game object; stage, world and popups are only built later, in
	 * show().
	 */
	public GameScreen(LoopDriveGame game) {
		this.game = game;
		game.setGameScreen(this);
	}
	
	
	LoopDriveGame game;
	 protected ArrayList<Float> touchdraggfloat;
	/**
	 * The stage is created before any add method runs, and world is read from the game after
	 * restartWorld so the contact listener goes onto the restarted world.
	 */
	@Override
	public void show() {
		 Gdx.input.setCatchBackKey(true);
		 SoundEffect.playBgMusic();
		 
		 duration  = System.currentTimeMillis();
		 logScreen();	
		 MISLogger.logGameStart(null, null, null,""+levelNumber,null, false, null, null, null, null);
		 
		SoundEffect.playCarSound();
		 // The banner is hidden during play; the lose popup shows it again through showAdsManual.
		 if(game.getOneApiHandler().isBannerAvailable()){
			 game.getAdsHandlerListener().hideAds();
		 }
		
		 // Read before restartWorld builds the first tracks from the level's counts, and before
		 // addControlButtons, because the target label is built from target.
		 readFile();
		 game.getGameWorld().restartWorld();
		 
		 debugRenderer = new Box2DDebugRenderer();
		 controller = new WorldController(game);
		 stage = new Stage();
		 touchdraggfloat =new ArrayList<Float>();
		 renderer = new WorldRenderer(game);
		 // The gameplay actor is added first, so its draw, which renders the world, runs before
		 // the buttons and labels are drawn over it.
		 stage.addActor(getgameplay());
		world = game.getWorld();
		contactListener = new MyContactListener(game);
		world.setContactListener(contactListener);
	System.out.println("current level"+levelNumber);
	 	addControlButtons();
	 	addWinPopup();
	 	addPopupSaveMe();
	 	addScoreLabel();
	 	addBackpress();
	 	
	      // getInteger returns 0 when the key is missing, so the tutorial shows on the first two
	      // plays; the countdown then starts only after the tutorial image is tapped.
	      if(game.levelPref.getInteger("tutorialcount")<2){
	    	  System.out.println("tutorial added");
	    	  addTutorial();
	        	game.levelPref.putInteger("tutorialcount",game.levelPref.getInteger("tutorialcount")+1);
	        	game.levelPref.flush();
	      }else{
	    	  addstartAnimation();  
	      }
	      
	      game.getGoogleAnalytics().logStartEvent(""+levelNumber);
	}
	// Level file format: target||numberOfTracks||numberOfOpponentCars
	private void readFile() {
		// Example: a file holding 12||3||2 gives target 12, 3 tracks and 2 opponent cars; a
		// missing field or a non-number throws, and show() stops there.
		String line = Gdx.files.internal("levels/level" + levelNumber + ".txt").readString().trim();
	    System.out.println("read file "+line);
		  // The bars are escaped because split takes a regular expression, where an unescaped ||
		  // matches the empty string and would split between every character.
		  String[] s=line.split("\\|\\|");
		  target =   Integer.parseInt(s[0]);
	 game.getGameWorld().setRandomNumberOfTracks(Integer.parseInt(s[1]));
	
	 game.getGameWorld().setNoOfOpponentCar(Integer.parseInt(s[2]));	
	}
	private void addBackpress(){
		stage.addListener(new  ClickListener()
		{
			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				if(keycode==Keys.BACK || keycode==Keys.I){
					SoundEffect.stopCarSound();
					game.getGoogleAnalytics().logQuitEvent(""+levelNumber);
					game.getOneApiHandler().closeBanner();
					game.setScreen(new LevelScreen(game));
					
					return true;
				}
				return super.keyDown(event, keycode);
			}
		});  
	}
	/**
	 * Plays a four-second countdown: the 3, 2, 1 and GO images share one square, and a sequence on
	 * the 3 image swaps their visibility once per second. Only at the end does it set
	 * animationCompletedGo, which lets the frame loop move the car, and clear worldStep and the
	 * save-me flags, which restarts physics and allows a new save-me offer. It is called from
	 * show(), after the tutorial and after a save-me ad.
	 */
	private void addstartAnimation(){
		Group group = new Group();
		  Image   one,two,three,go;
		
	     one = new Image(AssestManager.countDown1);
	      two = new Image(AssestManager.countDown2);
	      three = new Image(AssestManager.countDown3);
	      go = new Image(AssestManager.countDownGo);
	      
	      // The square side is 0.3 of the width and x is 0.35, so it is centred horizontally, and
	      // y centres it vertically: for height 800 and width 480, (800-144)/2 = 328.
	      three.setBounds(width*0.35f, (height-width*0.3f)/2, width*0.3f, width*0.3f);
	      two.setBounds(width*0.35f, (height-width*0.3f)/2, width*0.3f, width*0.3f);
	      one.setBounds(width*0.35f, (height-width*0.3f)/2, width*0.3f, width*0.3f);
	      go.setBounds(width*0.35f, (height-width*0.3f)/2, width*0.3f, width*0.3f);
	    
	      stage.addActor(three);  
	      stage.addActor(two);
	      
	      stage.addActor(one);
	      stage.addActor(go);
	      two.setVisible(false);
	      one.setVisible(false);
	      go.setVisible(false);
		  setGolabel  = new Label("3", new Label.LabelStyle(AssestManager.popupFont,Color.WHITE));
		  setGolabel.setPosition(width/2, height*.2f);
		  group.setOrigin(group.getWidth()/2, group.getHeight()/2);
		  // The whole sequence runs on the 3 image, which stays on the stage while hidden, because
		  // stage.act() updates actions of invisible actors too.
		  three.addAction(Actions.sequence(Actions.delay(1),new Action() {
			@Override
			public boolean act(float delta) {
				three.setVisible(false);
				two.setVisible(true);
				
				return true;
			}
		},Actions.delay(1),new Action() {
			@Override
			public boolean act(float delta) {
				two.setVisible(false);
				one.setVisible(true);
					return true;
			}
		},Actions.delay(1),new Action() {
			@Override
			public boolean act(float delta) {
				one.setVisible(false);
				go.setVisible(true);
					
					return true;
			}
		},Actions.delay(1),new Action() {
			@Override
			public boolean act(float delta) {
				go.setVisible(false);
				setGolabel.setVisible(false);
				animationCompletedGo= true;
					
					return true;
			}
		},new Action() {
			@Override
			public boolean act(float delta) {
				
				worldStep =false;
				savemeadded = false;
				saveMeButtonClicked = false;
				System.out.println("world step"+worldStep);
				
					return true;
			}
		}));
	}
	 /**
	  * Drawing the stage also runs the game, because the gameplay actor's draw holds the per-frame
	  * logic; stage.act() first advances countdown, popup and button actions.
	  */
	 @Override
	 public void render(float delta) {
	 
	  Gdx.gl.glClearColor(0.1f,0.1f,0.1f,1);
	  Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	 stage.act();     
	   stage.draw();
	   // Input is handed to the stage every frame, so touches go to the button and popup listeners
	   // rather than to this screen's own InputProcessor methods.
	   Gdx.input.setInputProcessor(stage);
	  
	 }
	/**
	 * Car motion, crash checks, track growth and controller updates wait for the countdown, while
	 * scoring, world rendering and the physics step run every frame; the first checkScore
	 * therefore happens before the car moves, fixing scaleFactor at the start position.
	 */
	private Actor getgameplay(){
		Actor actor = new Actor(){
			@Override
			public void draw(Batch batch, float parentAlpha) {
		               if(animationCompletedGo){
				if(!isStop && !isGameOver && !winGroupAdded){
					
					// Motion is applied by moving the body with setTransform each frame, not by
					// forces, so speed is in world units per frame and depends on frame rate; the
					// angle is reset to 0 each time.
					if(isacceleration){
						game.getGameWorld().car.getBody().setTransform(new Vector2(game.getGameWorld().car.getBody().getPosition().x,game.getGameWorld().car.getBody().getPosition().y+Box2dVars.car_accelerated_Speed), 0f);
					}else{
						
						if(!saveMe)
						game.getGameWorld().car.getBody().setTransform(new Vector2(game.getGameWorld().car.getBody().getPosition().x,game.getGameWorld().car.getBody().getPosition().y+Box2dVars.car_Normal_Speed), 0f);
						}
							  
				}else{
					// Brake, game over and win all take this branch, so after a crash or a win the
					// car keeps moving at brake speed.
					game.getGameWorld().car.getBody().setTransform(new Vector2(game.getGameWorld().car.getBody().getPosition().x,game.getGameWorld().car.getBody().getPosition().y+Box2dVars.car_break_Speed), 0f);
					 
					 
				}
		
			    addLooseCondition();
				controller.update();
				addmoreScreen();
			   }
				
				// Stage draws actors inside an open batch; it is ended here so the renderer and
				// physics can run, then begun again at the end, because the stage ends the batch
				// itself after all actors.
				batch.end();
				// The score stops updating after game over; the last score is compared with the
				// stored high score every frame instead.
				if(!isGameOver){
					checkScore(); 
				}else{
					if(game.levelPref.getInteger("highscore",0)<score){
						game.levelPref.putInteger("highscore", score);
						game.levelPref.flush();
					}
				}
				renderer.render(Gdx.graphics.getDeltaTime());
				
				// worldStep true freezes Box2D; it is set when a save-me ad ends and cleared by
				// the last countdown step. The step uses 6 velocity and 2 position iterations.
				if(!worldStep)
				world.step(Gdx.graphics.getDeltaTime(), 6, 2);
				batch.begin();
			}
		};
		return actor;
	}
	// Shows the save-me popup with a short countdown; the game is lost if it is not used in time
	private void showSaveMePopup() {
		stage.addActor(saveMeGroup);
		System.out.println("called action of save me");
		savemeadded = true;
		// Clearing old actions first stops an earlier countdown from running into this one. The
		// label steps 00:03, 00:02, 00:01 every 0.5 s, so the offer ends after 1.5 s.
		saveMeGroup.clearActions();
		saveMePopupLabel.setText("00:03");
		saveMeGroup.addAction(Actions.sequence(Actions.delay(0.5f),new Action() {
			@Override
			public boolean act(float delta) {
				saveMePopupLabel.setText("00:02");
				System.out.println("called action of save me 2");
				return true;
			}
		},Actions.delay(0.5f),new Action() {
			@Override
			public boolean act(float delta) {
				saveMePopupLabel.setText("00:01");
				System.out.println("called action of save me 1");
				return true;
			}
		},Actions.delay(0.5f),new Action() {
			@Override
			public boolean act(float delta) {
				System.out.println("called action of save me 3");
				// Without a click, the popup is removed and the run ends as a loss;
				// looseConditionChecked is already set, so addLooseCondition adds the lose popup
				// once the car's rotation completes.
				if(!saveMeButtonClicked){
					game.getGoogleAnalytics().logLoseEvent(""+levelNumber);
					System.out.println("calling loose popup");
					saveMeGroup.remove();
					System.out.println("video ads not clicked loose ");
					setGameOver(true);
					MISLogger.logGameEnd(false,"LOOSE", null, null, null, ""+levelNumber, null, (int)(System.currentTimeMillis()-duration)/1000, GameScreen.this.target, new int[0], null, null, null,0);
					SoundEffect.stopBgMusic();
					SoundEffect.stopCarSound();
					SoundEffect.stopCarAccelerator();
					SoundEffect.playCarBlastSound();
				}
				return true;
			}
		}));
	}
	/**
	 * When true, world.step is skipped in the frame loop.
	 */
	private boolean worldStep;
	/**
	 * gameWin stops score label updates after a win; savemeadded marks a save-me popup shown for
	 * the current crash and blocks the win check until the countdown resets it.
	 */
	private boolean gameWin=false,savemeadded=false;
	Image blackBg;
	Label scoreLabel,targetScoreLabel,levelNumberLabel,setGolabel;
	private Label scoreLabelPopup,saveMePopupLabel;
	protected boolean animationCompletedGo;
	ObstaclesCar car2;
	/**
	 * Car y at the first checkScore, used as one unit of score.
	 */
	private float scaleFactor;
Label hundredMeterText;
	private boolean scoreScaleFactorInitialized;
	private boolean isMeterAdded;

	
	/**
	 * Milestone texts, indexed by meterCount - 1; the 20 entries cover scores 50 to 1000.
	 */
	String[] distanceArray ={"50 metres","100 metres", "150 metres","200 metres", "250 metres","300 metres","350 metres", "400 metres","450 metres", "500 metres","550 metres", "600 metres","650 metres", "700 metres","750 metres", "800 metres","850 metres", "900 metres","950 metres", "1000 metres"};
	/**
	 * Number of the next milestone; its score is meterCount * 50.
	 */
	int meterCount =1;
	Car car1;
	/**
	 * The 100 METER label is created hidden and centred; checkScore reuses it for every distance
	 * milestone by changing its text.
	 */
	private void addScoreLabel() {
		Label.LabelStyle style = new Label.LabelStyle(AssestManager.popupFont, Color.WHITE);
		scoreLabel = new Label("Score     ", style);
		scoreLabel.setPosition(width*.05f, height*0.9f);
		hundredMeterText = new Label("100 METER", style);
		
		hundredMeterText.setPosition((width-hundredMeterText.getWidth())/2,height/2);
		stage.addActor(hundredMeterText);
		hundredMeterText.setVisible(false);
		stage.addActor(scoreLabel);  
		
	}
	/**
	 * Called each frame until game over. It converts car height to score, handles the win once,
	 * shows distance milestones, and raises the base speed early in the level.
	 */
	private void checkScore() {
		
	// The first car position is used as the unit for the distance score
	if(!scoreScaleFactorInitialized){
		scoreScaleFactorInitialized = !scoreScaleFactorInitialized;	
		scaleFactor = game.getGameWorld().car.getBody().getPosition().y;
		 
	}
	// Score counts how many start heights the car has climbed beyond the first: with scaleFactor 4
	// and car y 22, 22/4 - 1 = 4.5, truncated to 4; at the start it is 0.
	score= (int)(((game.getGameWorld().car.getBody().getPosition().y)/scaleFactor)-1);
	
	
		if(!gameWin){
		
		scoreLabel.setText("Score : "+score);
		}	
		// A win needs the target and no open save-me popup; winGroupAdded makes the block run
		// once, after which the frame loop holds the car at brake speed.
		if(score>=target && !winGroupAdded && !savemeadded){
			
			// openLevel counts the levels already won, so the next level is unlocked only by a win
			// of the highest open level (openLevel + 1); replaying an earlier level adds no unlock.
			if(Box2dVars.openLevel<(levelNumber))
			{
			game.levelPref.putInteger("totalopenlevel", game.levelPref.getInteger("totalopenlevel")+1); 
			game.levelPref.flush();
			}
			game.getGoogleAnalytics().logWinEvent(""+levelNumber);
			MISLogger.logGameEnd(true,"WIN"	, null, null, null, ""+levelNumber, null, (int)(System.currentTimeMillis()-duration)/1000, target, new int[0], null, null, null,0);
			gameWin = true;
			// The high score is stored at the win itself: the popup is built in show(), at score 0.
			if(game.levelPref.getInteger("highscore",0)<score){
				game.levelPref.putInteger("highscore", score);
				game.levelPref.flush();
			}
			
			stage.addActor(groupWin);
			if(game.getAdsHandlerListener()!=null){
			game.getAdsHandlerListener().showInterstitial();
			}
			SoundEffect.stopCarSound();	
			SoundEffect.stopCarAccelerator();
			SoundEffect.playCarBlastSound();
		winGroupAdded = true;	
		}
		// With meterCount 2 the text shows at score 100 as distanceArray[1], 100 metres, and
		// meterCount becomes 3.
		if(score ==   ((meterCount)*50)){
			// isMeterAdded keeps the same milestone from restarting while the score stays at that
			// value; the label flies up for 4 seconds, then its last action hides it, puts it back
			// at mid-height and clears the flag.
			if(!isMeterAdded){
				isMeterAdded = true;
				
			 hundredMeterText.setVisible(true);
			hundredMeterText.setText(distanceArray[meterCount-1]);	
			meterCount++;
			hundredMeterText.addAction(Actions.sequence(Actions.moveTo(hundredMeterText.getX(), height*1.2f, 4),new Action() {
				@Override
				public boolean act(float delta) {
					isMeterAdded = false;
					hundredMeterText.setPosition(hundredMeterText.getX(),height/2);
					hundredMeterText.setVisible(false);
					return true;
				}
			}
					
					));
			}
		}
		// Before the first milestone the normal speed grows by 0.001 of the standard width per
		// frame until it reaches 0.015 of it; the value is a static field of Box2dVars, so it
		// carries over to later screens.
		if(meterCount ==1){
			if(Box2dVars.car_Normal_Speed < Box2dVars.standardScreenWidth*0.015f){
				Box2dVars.car_Normal_Speed += Box2dVars.standardScreenWidth*0.001f;
			}	
		}
	}
	/**
	 * Builds the win popup without adding it; checkScore adds it on a win, and its next button
	 * leaves for the level screen.
	 */
	private void addWinPopup() {
		 groupWin = new Group();
		Label.LabelStyle style = new Label.LabelStyle(AssestManager.popupFont,Color.BLACK);
		Label winText = new Label("level Complete", style);
		Image bg = new Image(AssestManager.winPopupBg);	
		Image back = new Image(AssestManager.next);
		
		bg.setBounds((width-width*0.888888f)/2, (height-height*0.5328f)/2, width*0.888888f, height*0.5528f);
		back.setBounds(width*0.3f, height*0.27f , width*0.4f, width*0.15f);
		winText = new Label("Congratulations! \nMove to next level", style);
		winText.setPosition(width*0.32f, height*0.37f);
		groupWin.addActor(bg);
		groupWin.addActor(back);
		groupWin.addActor(winText);
		
		back.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				game.getOneApiHandler().closeBanner();
				groupWin.remove();
				SoundEffect.stopCarSound();
				game.setScreen(new LevelScreen(game));
			}
		});
	}
	/**
	 * Builds the save-me popup ahead of time; showSaveMePopup adds it and runs its countdown.
	 */
	private void addPopupSaveMe() {
		saveMeGroup = new Group();
		Label.LabelStyle style = new Label.LabelStyle(AssestManager.popupFont,Color.BLACK);
		Label labeltext = new Label("Watch video to save yourself", style);
		labeltext.setPosition((width-labeltext.getWidth())/2, height*0.48f);
		saveMePopupLabel = new Label("00:03 ", style);
		Label label = new Label("00:05", style);
		Image bg = new Image(AssestManager.popupbg);	
		Image saveMeButton = new Image(AssestManager.saveMe_button);
		
		bg.setBounds((width-width*0.888888f)/2, (height-height*0.5028f)/2, width*0.888888f, height*0.5528f);
		saveMeButton.setBounds(width*0.3f, height*0.32f , width*0.4f, width*0.15f);
		saveMePopupLabel.setPosition((width-label.getWidth())/2, height*0.42f);
		
		saveMeGroup.addActor(bg);
		saveMeGroup.addActor(labeltext);
		saveMeGroup.addActor(saveMeButton);
		saveMeGroup.addActor(saveMePopupLabel);
		
		// Clicking removes the popup, which also stops its countdown actions since removed actors
		// are no longer acted, and covers the screen with blackBg while the video plays.
		saveMeButton.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				game.getOneApiHandler().closeBanner();
				saveMeGroup.remove();
			   
				MISLogger.logCustomEvent("SAVE_ME", "Save me Clicked");
				stage.addActor(blackBg);
				 
				game.getVideoAds().showVideoAd(new VideoAdListener() {
					@Override
					public void onAdStart() {
						
					}
					@Override
					public void onAdEnd(boolean isVideoCompleted) {
						saveMe = false;
						blackBg.remove();
						saveMeButtonClicked = true;
						animationCompletedGo = false;
						worldStep = true;
						looseConditionChecked = false;
						addstartAnimation();
						
					}
					@Override
					public void onAdClicked() {
							
					}
				});
				
			
			}
		});
	}
	/**
	 * Called each frame after the countdown. The first pass on a crash (saveMe set) either offers
	 * the save-me popup when a video is available or ends the game at once; later passes wait for
	 * game over and the car's rotation to finish before showing the lose popup.
	 */
	protected void addLooseCondition() {
		
		// looseConditionChecked latches the crash handling so it runs once per crash. The ad's
		// end callback clears it so a later crash is handled again.
		if(!looseConditionChecked){
			// Also needs no popup already shown and no win; if a video is available but one of
			// these fails, neither branch runs and the latch stays open.
			if(saveMe && game.getVideoAds().isVideoAvailable() && !savemeadded&& !winGroupAdded){		
				System.out.println("video ads available");
			showSaveMePopup();
			looseConditionChecked = true;
			}else if(saveMe && !game.getVideoAds().isVideoAvailable()){
				System.out.println("duration "+(int)(System.currentTimeMillis()-duration)/1000);
				looseConditionChecked = true;
				System.out.println("video ads not available");
				System.out.println("calling loose popup 1");
				saveMe = false;
				
				MISLogger.logGameEnd(false,"LOOSE"	, null, null, null, ""+levelNumber, null, (int)(System.currentTimeMillis()-duration)/1000, target, new int[0], null, null, null,0);
				setGameOver(true);
				SoundEffect.stopBgMusic();
				SoundEffect.stopCarSound();	
				SoundEffect.stopCarAccelerator();
				SoundEffect.playCarBlastSound(); 
			} 
		}else{	
			// The lose popup is built here, not in show(), so its label and high-score check use
			// the final score; groupAdded and winGroupAdded keep it from being added twice or over
			// a win.
			if(isGameOver && game.getGameWorld().car.isRotationComplete() && !groupAdded && !winGroupAdded){
			System.out.println("video ads not available lose popup added");
			
			gameloosepopup();
			if(game.getAdsHandlerListener()!=null){
					game.getAdsHandlerListener().showInterstitial();
			}
			stage.addActor(grouploose);
			// The ads preference counts lose popups shown and is read back just below.
			game.levelPref.putInteger(ADS_COUNT, game.levelPref.getInteger(ADS_COUNT)+1);
        	game.levelPref.flush();
			scoreLabelPopup.setText("Score "+ score);
			SoundEffect.stopCarAccelerator();
			if(game.levelPref.getInteger(ADS_COUNT)%1==0){
				 showAdsManual();
			}
			groupAdded = true;
			}
		} 
		// The accelerator sound is stopped every frame after game over and whenever the button is
		// not held.
		if(isGameOver){
			SoundEffect.stopCarAccelerator();	
		}
		if(!isacceleration)
		SoundEffect.stopCarAccelerator();	
	}
	 /**
	  * Shows the banner ad when one is available.
	  */
	 private void showAdsManual() {
	    	 if (game.getOneApiHandler().isBannerAvailable()) {
	    	
					if (game.getOneApiHandler() != null) {
						System.out.println("touch2");
						game.getOneApiHandler().showBanner();
					}
				}
		}
	public  boolean isIsacceleration() {
		return isacceleration;
	}
	public void setIsacceleration(boolean isacceleration) {
		this.isacceleration = isacceleration;
	}
	private String ADS_COUNT = "ads";
	  
	private MyContactListener contactListener;
	Group track1;
	Group track2;
	/**
	 * Number of standard-height screens the camera has passed, plus one.
	 */
	int screenCount =1;
	/**
	 * When the camera passes the top of the current screen, asks the game world to add more, then
	 * from the third screen on drops the oldest road and keeps the track lists and obstacles
	 * bounded.
	 */
	protected void addmoreScreen() {
		if(renderer.getCamera().position.y > (screenCount*Box2dVars.standardScreenHeight)){
			game.getGameWorld().addmoreScreen();
	screenCount++;	
	// screenCount starts at 1: crossing y = 1*H adds a screen and makes it 2; crossing 2*H makes
	// it 3 and pruning begins.
	if(screenCount>2){
		game.getGameWorld().getRoadsList().remove(0);
		if(game.getGameWorld().getRectangularTrackList().size()>3){
		game.getGameWorld().getRectangularTrackList().remove(0);
		}
		if(game.getGameWorld().getTriangularTrackViews().size()>3){
		game.getGameWorld().getTriangularTrackViews().remove(0);
		}
		if(game.getGameWorld().getCircleTrackViewList().size()>3){
		game.getGameWorld().getCircleTrackViewList().remove(0);
		}
		
		// Above 20 obstacles the five oldest are removed; each body is destroyed in the Box2D
		// world before its list entry is dropped, so it stops taking part in the simulation.
		if(game.getGameWorld().getObstaclesList().size()>20){
			for(int i =0;i<5;i++){
				game.getWorld().destroyBody(	game.getGameWorld().getObstaclesList().get(0).getBody());
				game.getGameWorld().getObstaclesList().remove(0);
				
					
			}
			}
	}
			
			
	}
		
		}
		 
	    Image  tutorial;
	 	/**
	 	 * Read from Box2dVars when the screen is constructed, so a later change to currentlevel
	 	 * does not affect this screen's file or logs.
	 	 */
	 	int levelNumber = Box2dVars.currentlevel;
	/**
	 * Full-screen tutorial image; tapping it removes it and starts the countdown.
	 */
	private void addTutorial() {
		           tutorial  = new Image(AssestManager.tutorial);
                     tutorial.setBounds(0,0,width,height);
                     
            		stage.addActor(tutorial);	
            	
            		tutorial.addListener(new ClickListener(){
            			@Override
            			public void clicked(InputEvent event, float x, float y) {
            				super.clicked(event, x, y);
            				tutorial.remove();
            			addstartAnimation();
            			}
            		});
		}
	
	Image trackimage1,trackimage2;
	/**
	 * Needs target already set by readFile for the target label. Buttons are squares 0.268 of the
	 * width, stop on the left and accelerator on the right.
	 */
	private void addControlButtons() {
		
		acceleration= new Image(AssestManager.accelerator); 
		stop = new Image(AssestManager.stopper);
		acceleration.setBounds(width*0.72f, height*0.12f, width*0.268f, width*0.268f);
		stop.setBounds(width*0.02f, height*0.12f, width*0.268f, width*0.268f);
		// The origin is at the centre so the 0.9 press scale shrinks the button around its middle.
		acceleration.setOrigin(acceleration.getWidth()/2, acceleration.getHeight()/2);
		Label.LabelStyle style = new Label.LabelStyle(AssestManager.popupFont, Color.WHITE);
		targetScoreLabel = new Label("Target "+target, style);
	     levelNumberLabel = new Label("Level No " +Box2dVars.currentlevel, style);
		targetScoreLabel.setPosition(width*.72f, height*0.9f);
		levelNumberLabel.setPosition(width*.72f, height*0.85f);
	  	                // blackBg is created here; the save-me button adds it as an overlay during
	  	                // the video.
	  	                blackBg = new Image(AssestManager.blackBg);
	  	                blackBg.setBounds(0, 0, width, height);
		stop.setOrigin(stop.getWidth()/2, stop.getHeight()/2);
		stage.addActor(targetScoreLabel);
		stage.addActor(levelNumberLabel);
		stage.addActor(acceleration);
		
		stage.addActor(stop);
		addListener();
	}
	public boolean isSaveMe() {
		return saveMe;
	}

	public void setSaveMe(boolean saveMe) {
		this.saveMe = saveMe;
	}
	
	/**
	 * Builds the lose popup; called from addLooseCondition once the crash is final.
	 */
	public void gameloosepopup() {
		 grouploose = new Group();
		Label.LabelStyle style = new Label.LabelStyle(AssestManager.popupFont,Color.BLACK);
		 scoreLabelPopup = new Label("Score " + score, style);
		Label label = new Label("Try Again", style);
		Image bg = new Image(AssestManager.popupbg);	
		Image back = new Image(AssestManager.back_icon);
		Image replay = new Image(AssestManager.replay_icon);
		
		bg.setBounds((width-width*0.888888f)/2, (height-height*0.5328f)/2, width*0.888888f, height*0.5528f);
		back.setBounds(width*0.3f, height*0.27f , width*0.4f, width*0.15f);
		replay.setBounds(width*0.3f, height*0.37f , width*0.4f, width*0.15f);
		scoreLabelPopup.setPosition((width-label.getWidth())/2, height*0.5f);
		if(game.levelPref.getInteger("highscore",0)<score){
			game.levelPref.putInteger("highscore", score);
			game.levelPref.flush();
		}  
		System.out.println("banner::::::::22"+game.getOneApiHandler().isBannerAvailable());
		if(game.getOneApiHandler().isBannerAvailable()){
			// With a banner showing, the popup moves down by 0.23 of the height: height -
			// 1.23*height = -0.23*height.
			grouploose.setY(height -  height*1.23f);
			System.out.println("banner::::::::"+game.getOneApiHandler().isBannerAvailable());
		}
		grouploose.addActor(bg);
		grouploose.addActor(back);
		grouploose.addActor(replay);
		grouploose.addActor(scoreLabelPopup);
		
		back.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				game.getOneApiHandler().closeBanner();
				grouploose.remove();
				SoundEffect.stopCarSound();		
				game.setScreen(new HomeScreen(game));
			}
		});
		
		// Replay restarts the shared game world and opens a new GameScreen, which rereads the
		// level file in its own show().
		replay.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				game.getGameWorld().restartWorld();
				game.setScreen(new GameScreen(game));
				worldStep = false;
				 levelNumber = Box2dVars.currentlevel;
				grouploose.remove();
				game.getOneApiHandler().closeBanner();
			}
		});
	}
	public boolean isAnimationCompletedGo() {
		return animationCompletedGo;
	}
	public void setAnimationCompletedGo(boolean animationCompletedGo) {
		this.animationCompletedGo = animationCompletedGo;
	}
   
	private boolean isbreakApplied;
	/**
	 * Press and release on the two buttons set isacceleration and isStop, which the frame loop
	 * reads to pick the car speed; the isGameOver checks keep them from changing after a crash.
	 */
	private void addListener() {
		// A capture listener, so it receives the touch in the capture phase, before listeners on
		// the target itself.
		acceleration.addCaptureListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,int button) {
				if(!isGameOver){
					SoundEffect.stopCarSound();
					SoundEffect.playAccelerationSound();
				  acceleration.addAction(Actions.scaleTo(0.9f, 0.9f));
					isacceleration = true;
				}else{
					SoundEffect.stopCarAccelerator();
				}
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);
				if(!isGameOver){
				 isacceleration = false;  
				acceleration.addAction(Actions.scaleTo(1f, 1f));
				}
			}
		});
		stop.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,	int pointer, int button) {
				
				if(!isGameOver){
					SoundEffect.playBreakSound();
					// isStop drives the brake speed; isbreakApplied is exposed through its getter.
					isStop = true;
				isbreakApplied = true;
				stop.addAction(Actions.scaleTo(0.9f, 0.9f));
				}
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
				super.touchUp(event, x, y, pointer, button);
				if(!isGameOver){
				isStop = false;
				stop.addAction(Actions.scaleTo(1f, 1f));
				isbreakApplied = false;
				}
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
	/**
	 * Frees the stage, debug renderer and world renderer; dispose() is empty, so this is where the
	 * screen's resources are released.
	 */
	@Override
	public void hide() {
		stage.dispose();
		debugRenderer.dispose();
		renderer.dispose();
	}
	@Override
	public void dispose() {
		
	}
	public boolean isGameOver() {
		return isGameOver;
	}
	public boolean isGameWin() {
		return gameWin;
	}
	public void setGameWin(boolean gameWin) {
		this.gameWin = gameWin;
	} 
	
	public void setGameOver(boolean isGameOver) {
		this.isGameOver = isGameOver;
	}
	public Stage getStage() {
		return stage;
	}
	public void setStage(Stage stage) {
		this.stage = stage;
	}
	public Group getGroup() {
		return grouploose;
	}
	public void setGroup(Group group) {
		this.grouploose = group;
	}
	@Override
	public boolean keyDown(int keycode) {
		return false;
	}
	@Override
	public boolean keyUp(int keycode) {
		return false;
	}
	@Override
	public boolean keyTyped(char character) {
		return false;
	}
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		
		return false;
	}
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}
	/**
	 * Keeps the car's x at the touch x while it is between 17.5% and 80.5% of the standard width;
	 * a drag outside that band ends the game.
	 */
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		if(screenX > width*.175f && screenX < width*.805f){
       game.getGameWorld().car.getBody().setTransform(new Vector2(screenX,game.getGameWorld().car.getBody().getPosition().y), 0f);
		}else{
			isGameOver = true;
		}
		return true;
	}
	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}
	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
	
	
	public boolean isIsbreakApplied() {
		return isbreakApplied;
	}
	public void setIsbreakApplied(boolean isbreakApplied) {
		this.isbreakApplied = isbreakApplied;
	}

}
