/*
 * Places a set of obstacle cars on a circular path and registers them with the game world. The
 * constructor stores the start position and world, then creates every car at once. Each car gets a
 * speed from its own speed table and a random car type, and is appended to the world's obstacle
 * list. The other members are plain accessors for rotation, size and position. The obstaclesCar
 * field keeps the last car made.
 */
package in.veltafen.loopdrive.screens;

import com.badlogic.gdx.math.Vector2;

import in.veltafen.loopdrive.LoopDriveGame;
import in.veltafen.loopdrive.model.ObstaclesCar;
import in.veltafen.loopdrive.utils.Box2dVars;
import in.veltafen.loopdrive.world.GameWorld;

import java.util.Random;

public class CircularTrackView {

	private float rotation;
	private float width = Box2dVars.rectangularTrackWidth;
	private float height = Box2dVars.rectangularTrackHeight;
	private Vector2 position ;
	boolean rotationComplete=false;
	public float rotationAngle;
	LoopDriveGame game ;
	int noOfObstaclesCar;
	private GameWorld gameWorld;
	Random random ;
	/**
	 * Overwritten on each loop pass, so after construction it holds the last car added, or null if
	 * the count was zero or less.
	 */
	ObstaclesCar obstaclesCar;
	
	//Setter and getter of track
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

	/**
	 * Cars are created during construction, so position and gameWorld must already be set. A
	 * count of zero or less adds no cars.
	 */
	public CircularTrackView(Vector2 position,LoopDriveGame game,GameWorld gameWorld,int noOfObstaclesCar) {
		this.game=game ;
		this.noOfObstaclesCar=noOfObstaclesCar;
		random = new Random();
		this.gameWorld=gameWorld;
		game.getWorld();
		this.position = position;
		addCarToTrack();
	}

//Methods	
	private void addCarToTrack() {
		for(int i=0;i<noOfObstaclesCar;i++){
			// Each car gets its own copy of the position vector, so later changes to position
			// leave existing cars where they started.
			obstaclesCar=new ObstaclesCar(new Vector2(position.x, position.y),game, Box2dVars.PathType.CIRCULAR);
			// Below six cars, car i takes speed entry i, so three cars get entries 0, 1 and 2 and
			// no two share a speed; from six up, each draws an index 0–5 at random and speeds may
			// repeat.
			if(noOfObstaclesCar<6){	
				obstaclesCar.setCircleSpeed(obstaclesCar.getCircleSpeedArray()[i]);
			}
			else{
				int speedIndex=random.nextInt(6);
				obstaclesCar.setCircleSpeed(obstaclesCar.getCircleSpeedArray()[speedIndex]);
			}
			// Car type is one of the first five Box2dVars.carType entries, chosen at random for
			// each car.
			int carTypeIndex=random.nextInt(5);
			obstaclesCar.setCarType(Box2dVars.carType[carTypeIndex]);
			gameWorld.getObstaclesList().add(obstaclesCar);
		
		}
	}

	public ObstaclesCar getObstaclesCar() {
		return obstaclesCar;
	}

	public void setObstaclesCar(ObstaclesCar obstaclesCar) {
		this.obstaclesCar = obstaclesCar;
	}
}
