/*
 * Builds a rectangular track at construction and fills it with `noOfOpponentCar` obstacle cars on
 * the rectangular path. Each car is added to the game world's obstacle list. The cars get a fixed
 * per-index speed for early screens and a random one later, plus a random car type.
 */
package in.veltafen.loopdrive.model;

import com.badlogic.gdx.math.Vector2;

import in.veltafen.loopdrive.LoopDriveGame;
import in.veltafen.loopdrive.utils.Box2dVars;
import in.veltafen.loopdrive.world.GameWorld;

import java.util.Random;

public class RectangularTrackView {


	boolean rotationComplete = false;
	GameWorld gameWorld;
	private float width = Box2dVars.rectangularTrackWidth;
	private float height = Box2dVars.rectangularTrackHeight;
	private float rotation;
	private Vector2 position;
	public float rotationAngle;
	private int noOfOpponentCar;
	LoopDriveGame game;
	Random random;

	/**
	 * Position is stored before `addCarToTrack` runs, because each car is created from it.
	 */
	public RectangularTrackView(Vector2 startPosition, LoopDriveGame game,GameWorld gameWorld,int noOfOpponentCar) {
		this.gameWorld = gameWorld;
		this.noOfOpponentCar = noOfOpponentCar;
		this.game = game;
		this.random = new Random();
		game.getWorld();
		this.position = startPosition;
		addCarToTrack();
	}

	public float getRotation() {
		return rotation;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public float getWidth() {
		return width;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public float getHeight() {
		return height;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public Vector2 getVector2() {
		return position;
	}

	public void setVector2(Vector2 vector2) {
		this.position = vector2;
	}

	public Vector2 getPosition() {
		return position;
	}

	public void setPosition(Vector2 position) {
		this.position = position;
	}

	private void addCarToTrack() {
		for (int i = 0; i < noOfOpponentCar; i++) {
			// Each car gets its own copy of the start vector, because `ObstaclesCar` shifts the
			// vector it receives in place.
			ObstaclesCar mobileCarObstacles=new ObstaclesCar(new Vector2(position.x, position.y), game,Box2dVars.PathType.RECTANGULAR);
			if(Box2dVars.screenAddCount/5<6) {
				// In this branch car i takes the i-th of the six step lengths, so at most six cars
				// can be created here.
				mobileCarObstacles.setTrackRadiusSquare(mobileCarObstacles.getRadiusoftrack()[i]);
			}
				else
			{
				mobileCarObstacles.setTrackRadiusSquare(mobileCarObstacles.getRadiusoftrack()[random.nextInt(6)]);
			}
			// nextInt(5) yields 0 to 4, so only the first five entries of `Box2dVars.carType` are
			// ever chosen.
			int carRandomIndex = random.nextInt(5);
			mobileCarObstacles.setCarType(Box2dVars.carType[carRandomIndex]);
			gameWorld.getObstaclesList().add(mobileCarObstacles);

		}

	}


}
