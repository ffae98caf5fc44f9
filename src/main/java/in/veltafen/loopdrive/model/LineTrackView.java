/*
 * Models a straight track segment at a given position, sized from the linear track constants, and
 * seeds it with an opponent. On construction it stores the game, world and position, then adds one
 * ObstaclesCar on a LINEAR path with a random car type and track radius to the game world's
 * obstacle list. From that list the world controller moves the car each frame. The view itself
 * keeps only its position, its size and a rotation value that changes only through its setter.
 */
package in.veltafen.loopdrive.model;

import com.badlogic.gdx.math.Vector2;

import in.veltafen.loopdrive.LoopDriveGame;
import in.veltafen.loopdrive.utils.Box2dVars;
import in.veltafen.loopdrive.world.GameWorld;

import java.util.Random;

public class LineTrackView {

	// CLASS DEFINITION FOR THE LINEAR TRACK OF CAR.

	// =========definition of all the variables========
	private float width = Box2dVars.LinearTrackWidth;

	private float height = Box2dVars.LinearTrackHeight;

	private Vector2 position;

	private float rotation;

	public float rotationAngle;

	Box2dVars.CarType[] carType = { Box2dVars.CarType.CAR_OPPONENT1,
			Box2dVars.CarType.CAR_OPPONENT2, Box2dVars.CarType.CAR_OPPONENT3,
			Box2dVars.CarType.CAR_OPPONENT4 };

	boolean rotationComplete = false;

	Random random;

	GameWorld gameWorld;

	private int noOfOpponentCar;

	LoopDriveGame game;

	// =================constructor=============
	public LineTrackView(Vector2 position, LoopDriveGame game,
			GameWorld gameWorld, int noOfOpponentCar) {

		// These fields are assigned before addCarToTrack runs, because it reads gameWorld, random,
		// game and position.
		this.gameWorld = gameWorld;
		random = new Random();
		this.noOfOpponentCar = noOfOpponentCar;
		this.game = game;
		game.getWorld();

		this.position = position;

		// adding an opponent car on the linear track

		addCarToTrack();
	}

	// ==========getters and setters===========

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

	// Getting vector of position

	public Vector2 getVector2() {
		return position;
	}

	public void setVector2(Vector2 position) {
		this.position = position;
	}

	public Vector2 getPosition() {
		return position;
	}

	public void setPosition(Vector2 position) {
		this.position = position;
	}

	private void addCarToTrack() {

		// The loop runs once, so each track view adds exactly one opponent.
		for (int i = 0; i < 1; i++) {

			// A new Vector2 gives the opponent its own position object instead of sharing this
			// view's.
			ObstaclesCar opponent = new ObstaclesCar(new Vector2(position.x,
					position.y), game, Box2dVars.PathType.LINEAR);

			// Setting a random car type and track radius to the opponent.

			int radiusIndex;
			// nextInt(5) yields 0 to 4, so Box2dVars.carType needs at least five entries.
			int carTypeIndex = random.nextInt(5);
			opponent.setCarType(Box2dVars.carType[carTypeIndex]);

			// nextInt(6) yields 0 to 5, so the opponent's radius array needs at least six entries.
			radiusIndex = random.nextInt(6);

			opponent.setTrackRadiusSquare(opponent.getRadiusoftrack()[radiusIndex]);

			// Once in this list, the car is moved by WorldController.update, which calls
			// updateForLinePath for LINEAR paths.
			gameWorld.getObstaclesList().add(opponent);
		}
	}

}
