/*
 * Holds the size, rotation and position of a triangular track piece and, when constructed, fills
 * it with opponent cars. Each car starts at a copy of the track position with a triangular path
 * type, receives a track radius and a random car type, and is appended to the game world's
 * obstacle list.
 */
package in.veltafen.loopdrive.model;

import com.badlogic.gdx.math.Vector2;

import in.veltafen.loopdrive.LoopDriveGame;
import in.veltafen.loopdrive.utils.Box2dVars;
import in.veltafen.loopdrive.world.GameWorld;

import java.util.Random;

public class TriangularTrackView {
	
	private float rotation;
	public float rotationAngle;
	private Vector2 position;
	private float width = Box2dVars.triangularTrackWidth;
	private float height = Box2dVars.triangularTrackHeight;
	boolean rotationComplete = false;
	GameWorld gameWorld ;
	LoopDriveGame game;
	private int noOfOpponentCar;
	Random random ;
	
	/**
	 * position is assigned before addCarToTrack runs so that the cars start from it.
	 */
	public TriangularTrackView(Vector2 position , LoopDriveGame game, GameWorld gameWorld, int noOfOpponentCar) {
		this.gameWorld = gameWorld;
		this.game = game;
		this.noOfOpponentCar = noOfOpponentCar;
		random = new Random();
		game.getWorld();
		this.position = position;	
		addCarToTrack() ;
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




	/**
	 * While screenAddCount/5 is below 6, car i takes radius entry i, so noOfOpponentCar must not
	 * exceed that array's length; after that the entry is drawn at random from indexes 0 to 5.
	 */
	private void addCarToTrack(){
		for(int i=0;i<noOfOpponentCar;i++){
			ObstaclesCar opponentCar = new ObstaclesCar(new Vector2(position.x,position.y),game,Box2dVars.PathType.TRIANGULAR);
			if(Box2dVars.screenAddCount/5<6)
			{
				opponentCar.setTrackRadiusTriangle(opponentCar.getRadiusoftrack()[i]);	
			}
			else
			{
				int randomTrackRadius = random.nextInt(6);
				opponentCar.setTrackRadiusTriangle(opponentCar.getRadiusoftrack()[randomTrackRadius]);	
			}

			
			// nextInt(5) yields 0 to 4, so only the first five car types are ever picked.
			int carType = random.nextInt(5);
			opponentCar.setCarType(Box2dVars.carType[carType]);
			gameWorld.getObstaclesList().add(opponentCar);
		}
	}
}
