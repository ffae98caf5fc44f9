/*
 * Builds and extends a vertically stacked level: screen-high slices, each a background and a road,
 * one obstacle track per slice, and the player's car, all created with the shared game object.
 * roadCount gives the next slice's index and obstacleTrackCount the next track's, while
 * Box2dVars.screenAddCount counts added screens game-wide. The constructor and restartWorld each
 * lay down two slices and two tracks; each later addmoreScreen call appends one slice and one
 * track. restartWorld replaces the game's Box2D World before clearing and rebuilding everything.
 */
package in.veltafen.loopdrive.world;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;

import in.veltafen.loopdrive.LoopDriveGame;
import in.veltafen.loopdrive.model.BackGround;
import in.veltafen.loopdrive.model.Car;
import in.veltafen.loopdrive.model.CircleTrackViewOpponent;
import in.veltafen.loopdrive.model.LineTrackView;
import in.veltafen.loopdrive.model.ObstaclesCar;
import in.veltafen.loopdrive.model.RectangularTrackView;
import in.veltafen.loopdrive.model.Road;
import in.veltafen.loopdrive.model.TrackView;
import in.veltafen.loopdrive.model.TriangularTrackView;
import in.veltafen.loopdrive.screens.CircularTrackView;
import in.veltafen.loopdrive.utils.Box2dVars;

import java.util.ArrayList;
import java.util.Random;

public class GameWorld {

	private LoopDriveGame game;

	public TrackView trackView;

	/**
	 * The locals in addRandomTracks shadow these two fields, so the fields change only through
	 * their setters.
	 */
	private RectangularTrackView rectangularTrackView;
	private TriangularTrackView triangularTrackView;
	/**
	 * Copied from Box2dVars when the object is built; every slice and track position is a multiple
	 * of height.
	 */
	float width = Box2dVars.standardScreenWidth;
	float height = Box2dVars.standardScreenHeight;

	private ArrayList<Road> roadsList;

	public Car car;

	ArrayList<RectangularTrackView> rectangularTrackList;

	ArrayList<TriangularTrackView> triangularTrackViewsList;

	ArrayList<CircularTrackView> circleTrackViewList;
	
	ArrayList<LineTrackView> lineTrackList;

	ArrayList<BackGround> bglist;

	/**
	 * Index of the next slice; the slice at index n sits at y = n * height.
	 */
	int roadCount;
	/**
	 * Index of the next track; the track at index n sits at y = n * height + 0.25 * height.
	 */
	int obstacleTrackCount;

	private CircleTrackViewOpponent circleTrackViewOpponent;

	Random random;
	/**
	 * Upper bound passed to random.nextInt when choosing a track kind; the default 1 always yields
	 * 0, so only rectangular tracks are built.
	 */
	int randomNumberOfTracks = 1 ;

	Box2dVars.PathType pathType;

	/**
	 * Passed to each new track; the constructor's tracks always get 0 because this initializer
	 * runs before the constructor body.
	 */
	private int noOfOpponentCar = 0;

	public ArrayList<BackGround> getBglist() {
		return bglist;
	}

	public void setBglist(ArrayList<BackGround> bglist) {
		this.bglist = bglist;
	}

	public GameWorld(LoopDriveGame game) {
		this.game = game;
		obstaclesList = new ArrayList<ObstaclesCar>();
		random = new Random();
		roadsList = new ArrayList<Road>();
		rectangularTrackList = new ArrayList<RectangularTrackView>();
		triangularTrackViewsList = new ArrayList<TriangularTrackView>();
		circleTrackViewList = new ArrayList<CircularTrackView>();
		lineTrackList = new ArrayList<LineTrackView>();
		bglist = new ArrayList<BackGround>();
		addRoad();
		addCar();
		addAllTracks();
	}

	public ArrayList<CircularTrackView> getCircleTrackViewList() {
		return circleTrackViewList;
	}

	public void setCircleTrackViewList(
			ArrayList<CircularTrackView> circleTrackList) {
		this.circleTrackViewList = circleTrackList;
	}

	public TriangularTrackView getTriangularTrackView() {
		return triangularTrackView;
	}

	public void setTriangularTrackView(
			TriangularTrackView triangularTrackView) {
		this.triangularTrackView = triangularTrackView;
	}

	public ArrayList<ObstaclesCar> getObstaclesList() {
		return obstaclesList;
	}

	public void setObstaclesList(ArrayList<ObstaclesCar> obstaclesList) {
		this.obstaclesList = obstaclesList;
	}

	/**
	 * Created and cleared by this class but never filled here; its contents come only through the
	 * getter or setter.
	 */
	private ArrayList<ObstaclesCar> obstaclesList;

	/**
	 * After the constructor, with height 600, the first call places background and road at y =
	 * 1200 and, with obstacleTrackCount at 2, a track at y = 1350.
	 */
	public void addmoreScreen() {
		BackGround bg = new BackGround(new Vector2(0, roadCount
				* Box2dVars.standardScreenHeight), game);
		bglist.add(bg);
		Road road = new Road(new Vector2(0, roadCount * height), game);
		roadCount++;
		Box2dVars.screenAddCount++;
		roadsList.add(road);
		System.out.println("screen count " + Box2dVars.screenAddCount);
		addRandomTracks(randomNumberOfTracks);
	}
	
	public void restartWorld(){
		// The new World is installed first; the lists are then cleared in place, so references
		// callers got from the getters stay valid, and the car is rebuilt last here but before the
		// tracks in the constructor.
		game.setWorld(new World(new Vector2(0, 0), true));
		roadCount = 0;
		// Reset to 0 so addAllTracks brings it back to 2, as in a freshly built world.
		Box2dVars.screenAddCount = 0;
		obstacleTrackCount = 0;
		obstaclesList.clear();
		rectangularTrackList.clear();
		roadsList.clear();
		circleTrackViewList.clear();
		triangularTrackViewsList.clear();
		bglist.clear();
		lineTrackList.clear();
		addRoad();
		addAllTracks();

		addCar();
	}

	public void addRoad() {

		// Lays two slices from the current roadCount; starting from zero they sit at y = 0 and y =
		// height, leaving roadCount at 2.
		for (int i = 0; i < 2; i++)

		{
			BackGround bg = new BackGround(new Vector2(0, roadCount * height),
					game);
			bglist.add(bg);
			Road road = new Road(new Vector2(0, roadCount * height), game);
			roadCount++;

			roadsList.add(road);
		}

	}

	private void addCar() {
		// Placed just right of center and a fifth of the way up the first slice; on an 800 by 600
		// screen it sits at (412, 120).
		car = new Car(new Vector2(width * 0.515f * Box2dVars.PPM, height * 0.2f
				* Box2dVars.PPM), game);
	}

	private void addAllTracks() {

		// Each pass counts a screen and adds one track, so the first two tracks sit at 0.25 and
		// 1.25 screen heights.
		for (int i = 0; i < 2; i++) {
			Box2dVars.screenAddCount++;
			addRandomTracks(randomNumberOfTracks);
		}

	}

	public ArrayList<LineTrackView> getLineTrackList() {
		return lineTrackList;
	}

	public void setLineTrackList(ArrayList<LineTrackView> lineTrackList) {
		this.lineTrackList = lineTrackList;
	}

	public CircleTrackViewOpponent getCircleTrackViewOpponent() {
		return circleTrackViewOpponent;
	}

	public void setCircleTrackViewOpponent(
			CircleTrackViewOpponent circleTrackOpponent) {
		this.circleTrackViewOpponent = circleTrackOpponent;
	}

	public RectangularTrackView getRectangularTrackView() {
		return rectangularTrackView;
	}

	public void setRectangularTrackView(
			RectangularTrackView rectangularTrackView) {
		this.rectangularTrackView = rectangularTrackView;
	}

	public ArrayList<Road> getRoadsList() {
		return roadsList;
	}

	public void setRoadsList(ArrayList<Road> roadsList) {
		this.roadsList = roadsList;
	}

	public ArrayList<RectangularTrackView> getRectangularTrackList() {
		return rectangularTrackList;
	}

	public void setRectangularTrackList(
			ArrayList<RectangularTrackView> rectangularTrackList) {
		this.rectangularTrackList = rectangularTrackList;
	}

	public int getRandomNumberOfTracks() {
		return randomNumberOfTracks;
	}

	public void setRandomNumberOfTracks(int randomNumberOfTracks) {
		this.randomNumberOfTracks = randomNumberOfTracks;
	}

	public Box2dVars.PathType getPathType() {
		return pathType;
	}

	public ArrayList<TriangularTrackView> getTriangularTrackViews() {
		return triangularTrackViewsList;
	}

	private void addRandomTracks(int trackKinds){
		
		// trackKinds must be at least 1, or nextInt throws. Values 1 to 4 choose among the first n
		// kinds. For larger values, any trackKind above 3 matches no case, so no track is added and
		// obstacleTrackCount does not advance.
		int trackKind = random.nextInt(trackKinds);
		
		
		// Every case builds its track at x = 0.125 * width and advances obstacleTrackCount, so
		// tracks of all kinds share one vertical sequence.
		switch (trackKind) {
		case 0:
			RectangularTrackView rectangularTrackView = new RectangularTrackView(new Vector2(width * 0.125f ,
					obstacleTrackCount * height + (height * 0.25f)), game,
					this,noOfOpponentCar);
			obstacleTrackCount++;
			rectangularTrackList.add(rectangularTrackView);
			break;
		case 1:
			TriangularTrackView triangularTrackView = new TriangularTrackView(new Vector2(width * 0.125f,
					obstacleTrackCount * height + (height * 0.25f)), game,this,noOfOpponentCar);
			obstacleTrackCount++;
			triangularTrackViewsList.add(triangularTrackView);
			break;
		case 2:
			CircularTrackView circleTrackView  = new CircularTrackView(new Vector2(width * 0.125f,
					obstacleTrackCount * height + (height * 0.25f)), game, this, noOfOpponentCar);
			obstacleTrackCount++;
			circleTrackViewList.add(circleTrackView);
			break;
		case 3:
			LineTrackView lineTrackView = new LineTrackView(new Vector2(width * 0.125f,
					obstacleTrackCount * height + (height * 0.25f)), game, this, noOfOpponentCar);
			obstacleTrackCount++;
			lineTrackList.add(lineTrackView);
			break;
		}
		
	}

	public void setTriangularTrackViews(
			ArrayList<TriangularTrackView> triangularTrackViewsList) {
		this.triangularTrackViewsList = triangularTrackViewsList;
	}

	public Random getRandom() {
		return random;
	}

	public void setRandom(Random random) {
		this.random = random;
	}

	public void setPathType(Box2dVars.PathType pathType) {
		this.pathType = pathType;
	}

	public int getNoOfOpponentCar() {
		return noOfOpponentCar;
	}

	public void setNoOfOpponentCar(int noOfOpponentCar) {
		this.noOfOpponentCar = noOfOpponentCar;
	}
}
