/*
 * Draws one frame of the game world through a single SpriteBatch and an orthographic camera that
 * follows the player car's body vertically. The constructor builds the batch, the camera and the
 * crash and exhaust animations, and reads the theme number once from the "THEME" preference. Each
 * render call picks a theme method, which draws layers in a fixed order so later ones cover
 * earlier ones: background, track borders, roads, track lines, player car with its effects, then
 * opponent cars. The player effects keep state across frames here: exhaust and crash timers, a
 * list of brake skid marks, and a screen counter that times the headlight sprite.
 */
package in.veltafen.loopdrive.renderer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import in.veltafen.loopdrive.LoopDriveGame;
import in.veltafen.loopdrive.model.BackGround;
import in.veltafen.loopdrive.model.BreakEffect;
import in.veltafen.loopdrive.model.Car;
import in.veltafen.loopdrive.model.LineTrackView;
import in.veltafen.loopdrive.model.ObstaclesCar;
import in.veltafen.loopdrive.model.RectangularTrackView;
import in.veltafen.loopdrive.model.Road;
import in.veltafen.loopdrive.model.TriangularTrackView;
import in.veltafen.loopdrive.screens.CircularTrackView;
import in.veltafen.loopdrive.utils.AssestManager;
import in.veltafen.loopdrive.utils.Box2dVars;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class WorldRenderer {
	float width = Box2dVars.standardScreenWidth;
	float height = Box2dVars.standardScreenHeight;
	
	SpriteBatch spriteBatch ;
	OrthographicCamera camera;
	LoopDriveGame game;	
	
	
	private Animation<TextureRegion> animation;
	private Animation<TextureRegion> fumeAnimation;
	TextureRegion[] spriteArray;
	TextureRegion[] fumeSpriteArray;
	/**
	 * Seconds the exhaust loop has run; reset to 0 whenever the car stops accelerating or the game
	 * ends.
	 */
	private float stateTimeFumes;
	/**
	 * Seconds since the crash animation began; held at 0 while the game runs, so the crash always
	 * starts at its first frame.
	 */
	private float stateTime;
	float lastCarYPosition;
	float cameraPositionDiff; 
	
	private boolean torchOn;
	private boolean breakOn;
	private float tyrePositionY;
	/**
	 * Marks laid during the current brake press; the next mark is due once the car passes count
	 * tyre heights above tyrePositionY. Reset to 0 when braking stops.
	 */
	private int count = 200;
	/**
	 * The screen-height band the camera is moving through; it rises by one each time the camera
	 * nears the top of a band, which decides when the headlight sprite shows.
	 */
	private int screenCount = 1;
	private int addDeeperCount;
	/**
	 * Read only in show, so a changed preference takes effect only in a new renderer.
	 */
	int themeNumber ;
	private long breakDuration;
	private Random random;
	/**
	 * Skid marks; the list grows while braking and is pruned only on frames without braking.
	 */
	ArrayList<BreakEffect> breakImagelist;
	/**
	 * Assigned after the theme's draw method returns, so checks made while drawing (night width,
	 * night tyre marks, night light) see the previous frame's value, and null on the first frame.
	 */
	Box2dVars.ThemeType themeType;
	



	/**
	 * All setup happens in show, so game.levelPref must already be available when this is built.
	 */
	public WorldRenderer(LoopDriveGame game) {
		this.game =game;
		show();
	}
	
	/**
	 * Releases only the batch; the textures come from AssestManager and are left to it.
	 */
	public void dispose() {
		spriteBatch.dispose();
		
	}

	private void show() {
		spriteArray = new TextureRegion[8];
		fumeSpriteArray = new TextureRegion[4];
		
		addSpritetoarray();
		addFumesToArray();
		random = new Random();
		breakImagelist = new ArrayList<BreakEffect>();
		// Both sprite arrays are filled above before the animations are built from them; at 0.1 s
		// a frame the crash runs 0.8 s over 8 frames and the exhaust loops every 0.4 s over 4.
		animation = new Animation<TextureRegion>(0.1f, spriteArray);
		fumeAnimation = new Animation<TextureRegion>(0.1f, fumeSpriteArray);
		spriteBatch = new SpriteBatch();
		camera = new OrthographicCamera();
		camera.setToOrtho(false, Box2dVars.standardScreenWidth, Box2dVars.standardScreenHeight);
		// setToOrtho centres the camera on the screen; lifting it by 0.2 screen heights matches
		// the offset render keeps from the car, so the car sits below the view's centre from the
		// first frame.
		camera.position.y = camera.position.y + Box2dVars.standardScreenHeight*0.2f;
		camera.update();
		themeNumber = game.levelPref.getInteger("THEME", 0);
		System.out.println("THEME NUMBER : "+themeNumber);
		
	
	}
	
	
	
	
	
	
	private void addSpritetoarray() {
		spriteArray[0] = AssestManager.sprite1;
		spriteArray[1] = AssestManager.sprite2;
		spriteArray[2] = AssestManager.sprite3;
		spriteArray[3] = AssestManager.sprite4;
		spriteArray[4] = AssestManager.sprite5;
		spriteArray[5] = AssestManager.sprite6;
		spriteArray[6] = AssestManager.sprite7;
		spriteArray[7] = AssestManager.sprite8;
		
		
		
	}
	
	private void addFumesToArray(){
		fumeSpriteArray[0] = AssestManager.smoke1;
		fumeSpriteArray[1] = AssestManager.smoke2;
		fumeSpriteArray[2] = AssestManager.smoke3;
		fumeSpriteArray[3] = AssestManager.smoke4;
	}

	

	public void render(float delta) {
		spriteBatch.setProjectionMatrix(camera.combined);
		camera.update();
		spriteBatch.begin();
		
		// The camera stops following once the game is over or won, so the view stays where the
		// crash or finish happened.
		if((!game.getGameScreen().isGameOver())&&!game.getGameScreen().isGameWin())
		{
		
		// Example: with a screen height of 800 and the car body at y=1000, the camera centre goes
		// to 1160. The batch took its matrix at the start of this call, so the new position shows
		// only on a later frame.
		camera.position.y =  Box2dVars.standardScreenHeight*0.2f + game.getGameWorld().car.getBody().getPosition().y;
		
		}
		
		// Theme numbers outside 0 to 5 match no case, so only an empty batch is drawn and
		// themeType keeps its old value.
		switch(themeNumber){
			
		case 0 :
			drawNormalTheme();
			themeType = Box2dVars.ThemeType.NORMAL;
			break;
		case 1:
			drawNightTheme();
			themeType = Box2dVars.ThemeType.NIGHT;
			break;
		case 2:
			drawJungleTheme();
			themeType = Box2dVars.ThemeType.JUNGLE;
			break;
		case 3:
			drawFieldTheme();
			themeType = Box2dVars.ThemeType.FIELD;
			break;
		case 4:
			drawCityTheme();
			themeType = Box2dVars.ThemeType.CITY;
		case 5:
			drawGalaxyTheme();
			themeType = Box2dVars.ThemeType.GALAXY;
			break;
		}
		
		
		spriteBatch.end();
	}
	
	/**
	 * The call order is the paint order: each later call is drawn over the earlier ones, so the
	 * cars stay above tracks and roads.
	 */
	private void drawNormalTheme(){
		drawBg(AssestManager.gamescreenbg);
		drawAllTracks(AssestManager.square,AssestManager.triangle,AssestManager.circle,AssestManager.lineTrackBorder);
		drawRoads(AssestManager.road);
		drawTrackLines(AssestManager.square1,AssestManager.triangle1,AssestManager.circle1,AssestManager.lineTrackLine);
		drawCar(AssestManager.car1,AssestManager.truckblur,AssestManager.deeper);
		drawDifferentObstacles(AssestManager.opponentcar1,AssestManager.opponentcar2,AssestManager.opponentcar3,AssestManager.opponentcar4,AssestManager.opponentcar5);
	}

	private void drawFieldTheme() {
		drawBg(AssestManager.gamescreenBgField);
		drawAllTracks(AssestManager.square,AssestManager.triangle,AssestManager.circle,AssestManager.lineTrackBorder);
		drawRoads(AssestManager.road);
		drawTrackLines(AssestManager.square1,AssestManager.triangle1,AssestManager.circle1,AssestManager.lineTrackLine);
		drawCar(AssestManager.car1,AssestManager.truckblur,AssestManager.deeper);
		drawDifferentObstacles(AssestManager.opponentcar1,AssestManager.opponentcar2,AssestManager.opponentcar3,AssestManager.opponentcar4,AssestManager.opponentcar5);
		
	}

	private void drawNightTheme() {
		drawBg(AssestManager.gamescreenBgNight);
		drawAllTracks(AssestManager.rectangleNightBorder,AssestManager.triangleNightBorder,AssestManager.circlenightborder,AssestManager.lineTrackBorderNight);
		drawRoads(AssestManager.roadNight);
		drawTrackLines(AssestManager.rectangleNightLine,AssestManager.triangleNightLine,AssestManager.circlenightline,AssestManager.lineTracklineNight);
		drawCar(AssestManager.truckNight,AssestManager.truckblur,AssestManager.deeper);
		drawDifferentObstacles(AssestManager.carOpponent1Night,AssestManager.carOpponent2Night,AssestManager.carOpponent3Night,AssestManager.carOpponent4Night,AssestManager.carOpponent5Night);
		
	}

	private void drawJungleTheme() {
		drawBg(AssestManager.gamescreenBgjungle);
		drawAllTracks(AssestManager.rectanglejungleBorder,AssestManager.trianglejungleBorder,AssestManager.circlejungleborder,AssestManager.lineTrackBorderJungle);
		drawRoads(AssestManager.roadjungle);
		drawTrackLines(AssestManager.rectanglejungleLine,AssestManager.trianglejungleLine,AssestManager.circlejungleline,AssestManager.lineTrackLineJungle);
		drawCar(AssestManager.car1,AssestManager.truckblur,AssestManager.deeper);
		drawDifferentObstacles(AssestManager.opponentcar1,AssestManager.opponentcar2,AssestManager.opponentcar3,AssestManager.opponentcar4,AssestManager.opponentcar5);
		
		
	}

	private void drawGalaxyTheme() {
		drawBg(AssestManager.gamescreenBgGalaxy);
		drawAllTracks(AssestManager.rectanglegalaxyBorder,AssestManager.trianglegalaxyBorder,AssestManager.circlegalaxyborder,AssestManager.lineTrackBorderJungle);
		drawRoads(AssestManager.roadgalaxy);
		drawTrackLines(AssestManager.rectanglegalaxyLine,AssestManager.trianglegalaxyLine,AssestManager.circlegalaxyline,AssestManager.lineTrackLineJungle);
		drawCar(AssestManager.car1,AssestManager.truckblur,AssestManager.deeper);
		drawDifferentObstacles(AssestManager.opponentcar1,AssestManager.opponentcar2,AssestManager.opponentcar3,AssestManager.opponentcar4,AssestManager.opponentcar5);
		
		
		
	}

	private void drawCityTheme() {
		
		
	}

	private void drawFieldT2heme() {
		
		
	}

	private void drawBg(TextureRegion img) {
		
			// Each background is drawn with its position as the lower-left corner and turned about
			// its centre.
			for (BackGround bg : game.getGameWorld().getBglist()) 
			{
				spriteBatch.draw(img, bg.getPosition().x, bg.getPosition().y,
						bg.getWidth() / 2, bg.getHeight() / 2, bg.getWidth(),
						bg.getHeight(), 1, 1, bg.getRotation());	
		}	
	}
	
	private void drawBgBlur(){
		
	}
	
	private void drawRoads(TextureRegion img){
	
		for(Road r:game.getGameWorld().getRoadsList())
		{
			spriteBatch.draw(img,r.getPosition().x, r.getPosition().y,
					r.getWidth()/2, r.getHeight()/2, r.getWidth(), r.getHeight(), 1, 1,
					r.getRotation());
		}
		
	}
	
	private void drawRoadsBlur(){
		
	}
	

	
	private void drawDifferentObstacles(TextureRegion opponentCarBlack,TextureRegion opponentcarWhite,TextureRegion opponentBrown,TextureRegion opponentYellow,TextureRegion opponentOrange){
		
		// OPPONENT1 to OPPONENT4 pick the first four textures; any other type, null included,
		// falls to the fifth.
		for(ObstaclesCar car:game.getGameWorld().getObstaclesList())
		{
			if(car.getCarType()==Box2dVars.CarType.CAR_OPPONENT1)
			{
				drawObstacles(opponentCarBlack,car);
			}
			else if(car.getCarType()==Box2dVars.CarType.CAR_OPPONENT2)
			{
				drawObstacles(opponentcarWhite,car);				
			}
			else if(car.getCarType()==Box2dVars.CarType.CAR_OPPONENT3)
			{
				drawObstacles(opponentBrown,car);				
			}
			else if(car.getCarType()==Box2dVars.CarType.CAR_OPPONENT4)
			{
				drawObstacles(opponentYellow,car);			
			}
			else
			{
				drawObstacles(opponentOrange,car);
			}
		}
		
	}
	
	private void drawObstacles(TextureRegion type,ObstaclesCar car){
		// The car's position is its centre, hence the half-size offsets below; on the night theme
		// only the drawn width grows by half, while the offset and pivot keep the unscaled width.
		float width = car.getWidth();
		if (themeType == Box2dVars.ThemeType.NIGHT) {
			width = car.getWidth()*1.5f;
		}
		// Cars on a circular path are turned a further 90 degrees; all others use their rotation
		// unchanged.
		if(car.getPathType()==Box2dVars.PathType.CIRCULAR)
		{
			spriteBatch.draw(type,car.getPosition().x-car.getWidth()/2, car.getPosition().y-car.getHeight()/2,
					car.getWidth()/2, car.getHeight()/2, width, car.getHeight(), 1, 1,
					car.getRotation()+90);
		}	
		else
		{
			spriteBatch.draw(type,car.getPosition().x-car.getWidth()/2, car.getPosition().y-car.getHeight()/2,
					car.getWidth()/2, car.getHeight()/2, width, car.getHeight(), 1, 1,
					car.getRotation());
		}	
	}
	
	
	
	private void addTyre(){
		Car car = game.getGameWorld().car;
		// The mark starts at the car's left edge and half a car height below the body centre, at
		// the rear of the car.
		BreakEffect breakEffect = new BreakEffect(new Vector2(car.getBody().getPosition().x-car.getWidth()/2,car.getBody().getPosition().y-0.5f*car.getHeight()));
		breakImagelist.add(breakEffect);
	}
	
	private void drawTyre(){
		// Only marks with positive duration are drawn, but every mark is updated each frame;
		// removal happens in drawCar, and only for durations below zero.
		for(BreakEffect breakVar : breakImagelist){
			if(breakVar.getDuration()>0)
			{
				if (themeType == Box2dVars.ThemeType.NIGHT) {
					spriteBatch.draw(AssestManager.tyreBlack, breakVar.getPosition().x, breakVar.getPosition().y, breakVar.getWidth()/2, breakVar.getHeight()/2, breakVar.getWidth(), breakVar.getHeight(), 1, 1, 0);
				}
				else {
					spriteBatch.draw(AssestManager.tyre, breakVar.getPosition().x, breakVar.getPosition().y, breakVar.getWidth()/2, breakVar.getHeight()/2, breakVar.getWidth(), breakVar.getHeight(), 1, 1, 0);
				}
			
			}
			breakVar.update();
		}
		
	}

	
	private void drawCar(TextureRegion car,TextureRegion blurCar,TextureRegion deeper){
		
		Car player = game.getGameWorld().car;
		
		
		if (game.getGameScreen().isIsacceleration() && !(game.getGameScreen().isGameOver())) {
			stateTimeFumes = stateTimeFumes + Gdx.graphics.getDeltaTime();
			// Looping keyframes cycle the 4 exhaust frames every 0.4 s; the sprite sits below the
			// car at two thirds of its size.
			TextureRegion currentFrameFumes = fumeAnimation.getKeyFrame(stateTimeFumes, true);
			this.spriteBatch.draw(currentFrameFumes, player.getBody().getPosition().x-player.getWidth()/4, player.getBody().getPosition().y-player.getHeight(), player.getWidth()/2, player.getHeight()/2, player.getWidth()/1.5f, player.getHeight()/1.5f, 1, 1, player.getRotation());

		}
		else
		{
			stateTimeFumes =0;
		}
		
		if(game.getGameScreen().isIsbreakApplied()&&!(game.getGameScreen().isGameOver()))
		{
			
			if(!breakOn)
			{
				// The reference point is taken once per brake press, 1.2 car heights below the
				// body centre.
				tyrePositionY = player.getBody().getPosition().y-1.2f*player.getHeight();
				breakOn = true;
			}
			// At most one mark is added per frame. Example: tyrePositionY=10, tyreHeight=0.5 and
			// count=0 give a mark once y passes 10, the next once it passes 10.5, then 11.
			if( player.getBody().getPosition().y>tyrePositionY+count*Box2dVars.tyreHeight)
			{
				count++;
				addTyre();
			}
		
		}
		else
		{
			breakOn = false;
			count = 0;
			
			// remove expired tyre marks through the iterator to avoid concurrent modification
			Iterator<BreakEffect> iterator = breakImagelist.iterator();
			while(iterator.hasNext()){
				if(iterator.next().getDuration()<0)
				{
					iterator.remove();
				}
			}
		}
		
		drawTyre();
		
		
		
		
		if (!(game.getGameScreen().isGameOver())) {

			stateTime =0;
			addDeeperCount++;
			
			// With a screen height of 800 and screenCount=1, the headlight is drawn once the
			// camera passes 240; past 680 screenCount becomes 2, so the next showing starts at
			// 1040.
			if(camera.position.y>screenCount*Box2dVars.standardScreenHeight-(Box2dVars.standardScreenHeight*0.7f)){
				torchOn = true;
				this.spriteBatch.draw(deeper, player.getBody().getPosition().x-player.getWidth()/2, player.getBody().getPosition().y+player.getHeight()/2*0.8f, player.getWidth()/2, player.getHeight()/2, player.getWidth(), player.getHeight(), 1, 1, player.getRotation());
			
				if(camera.position.y>screenCount*Box2dVars.standardScreenHeight-(Box2dVars.standardScreenHeight*0.15f)){
					screenCount++;
					torchOn = false;
					addDeeperCount=0;
				}
				
			}
		
			// The night theme adds its own light sprite on every running frame, on top of the
			// banded one.
			if(themeType == Box2dVars.ThemeType.NIGHT)
			{
				this.spriteBatch.draw(AssestManager.deeperNight, player.getBody().getPosition().x-player.getWidth()/2, player.getBody().getPosition().y+player.getHeight()/2*0.8f, player.getWidth()/2, player.getHeight()/2, player.getWidth(), player.getHeight(), 1, 1, player.getRotation());
			}
			
			// While accelerating, the blurred sprite replaces the normal car.
			if(game.getGameScreen().isIsacceleration()){
				this.spriteBatch.draw(blurCar, player.getBody().getPosition().x-player.getWidth()/2, player.getBody().getPosition().y-player.getHeight()/2, player.getWidth()/2, player.getHeight()/2, player.getWidth(), player.getHeight(), 1, 1, player.getRotation());
				
				
			}
			else
			{
				this.spriteBatch.draw(car, player.getBody().getPosition().x-player.getWidth()/2, player.getBody().getPosition().y-player.getHeight()/2, player.getWidth()/2, player.getHeight()/2, player.getWidth(), player.getHeight(), 1, 1, player.getRotation());
			}
			
			
		}
		else{
			// After game over the car's own update still runs here. Keyframes without looping hold
			// the last crash frame once 0.8 s have passed, and the crash frame is drawn over the
			// intact car.
			player.update();
			stateTime =stateTime+ Gdx.graphics.getDeltaTime();
			TextureRegion crashframe = animation.getKeyFrame(stateTime);
			this.spriteBatch.draw(car, player.getBody().getPosition().x-player.getWidth()/2, player.getBody().getPosition().y-player.getHeight()/2, player.getWidth()/2, player.getHeight()/2, player.getWidth(), player.getHeight(), 1, 1, player.getRotation());
			this.spriteBatch.draw(crashframe, player.getBody().getPosition().x-player.getWidth()/2, player.getBody().getPosition().y-player.getHeight()/2, player.getWidth()/2, player.getHeight()/2, player.getWidth(), player.getHeight(), 1, 1, player.getRotation());
		}
		 
		
	}
	
	/**
	 * Borders are scaled by 1.05 about their centre so they stick out 2.5% past each side of the
	 * line sprites drawn later at scale 1; line tracks use 1.05 in both passes.
	 */
	private void drawAllTracks(TextureRegion rectangleTexture,TextureRegion triangularTexture,TextureRegion circleTexture,TextureRegion lineTexture){
		
		
		for (RectangularTrackView track : game.getGameWorld().getRectangularTrackList()) {
			spriteBatch.draw(rectangleTexture, track.getPosition().x, track.getPosition().y,
					track.getWidth() / 2, track.getHeight() / 2, track.getWidth(),
					track.getHeight(), 1.05f, 1.05f, track.getRotation());
		}
		
		for (CircularTrackView track : game.getGameWorld().getCircleTrackViewList()) {
			spriteBatch.draw(circleTexture, track.getPosition().x, track.getPosition().y,
					track.getWidth() / 2, track.getHeight() / 2, track.getWidth(),
					track.getHeight(), 1.05f, 1.05f, track.getRotation());	
		}
		
		for(TriangularTrackView track : game.getGameWorld().getTriangularTrackViews())
		{
			spriteBatch.draw(triangularTexture, track.getPosition().x, track.getPosition().y,
					track.getWidth() / 2, track.getHeight() / 2, track.getWidth(),
					track.getHeight(), 1.05f, 1.05f, track.getRotation());
		}
		
		for (LineTrackView track : game.getGameWorld().getLineTrackList()) {
			spriteBatch.draw(lineTexture, track.getPosition().x, track.getPosition().y, track.getWidth() / 2,
					track.getHeight() / 2, track.getWidth(), track.getHeight(), 1.05f,1.05f, track.getRotation());
		}
		
	}
	
	private void drawTrackLines(TextureRegion rectLine,TextureRegion triangleLine,TextureRegion circleLine,TextureRegion lineLine){
		for (RectangularTrackView track : game.getGameWorld().getRectangularTrackList()) {
			spriteBatch.draw(rectLine, track.getPosition().x, track.getPosition().y,
					track.getWidth() / 2, track.getHeight() / 2, track.getWidth(),
					track.getHeight(), 1, 1, track.getRotation());			
			
		}
		
		for (CircularTrackView track : game.getGameWorld().getCircleTrackViewList()) {
			spriteBatch.draw(circleLine, track.getPosition().x, track.getPosition().y,
					track.getWidth() / 2, track.getHeight() / 2, track.getWidth(),
					track.getHeight(), 1,1, track.getRotation());
			
		}
		
		for(TriangularTrackView track : game.getGameWorld().getTriangularTrackViews())
		{
			spriteBatch.draw(triangleLine, track.getPosition().x, track.getPosition().y,
					track.getWidth() / 2, track.getHeight() / 2, track.getWidth(),
					track.getHeight(), 1, 1, track.getRotation());
		}

		for (LineTrackView track : game.getGameWorld().getLineTrackList()) {

			spriteBatch.draw(lineLine, track.getPosition().x, track.getPosition().y, track.getWidth() / 2,
					track.getHeight() / 2, track.getWidth(), track.getHeight(), 1.05f,1.05f, track.getRotation());
		}
		

	}
	
	
	
	
	private void drawBlurTrackwithline(){
	
	}
	
	private void drawBlurTrackwithoutline(){
	
	}
	
	

	public SpriteBatch getSpriteBatch() {
		return spriteBatch;
	}

	public void setSpriteBatch(SpriteBatch spriteBatch) {
		this.spriteBatch = spriteBatch;
	}

	public OrthographicCamera getCamera() {
		return camera;
	}

	public void setCamera(OrthographicCamera camera) {
		this.camera = camera;
	}

	

}
