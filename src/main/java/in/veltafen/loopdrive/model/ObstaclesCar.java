/*
 * Places one obstacle car on a Box2D world and moves it along a circular, rectangular, triangular
 * or straight path. The constructor offsets the given start point and records it as the path
 * origin. It then builds a dynamic body there. Each path has its own update method, meant to be
 * called once per frame. Apart from the circle methods, each one steps `position` by a fixed
 * length along the heading `rotation` (in degrees), then copies the result into `rectangle` and
 * onto the body with `setTransform`. Boolean flags remember which leg of the path is active
 * between calls.
 */
package in.veltafen.loopdrive.model;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import in.veltafen.loopdrive.LoopDriveGame;
import in.veltafen.loopdrive.utils.Box2dVars;

public class ObstaclesCar {


	/**
	 * Full car size, for example 48 by 20 on a 480 by 700 screen; `setCarProperties` halves these
	 * for Box2D's half-extents.
	 */
	private float width = Box2dVars.standardScreenWidth * (10f) / 100f;
	private float height = Box2dVars.standardScreenHeight / 35f;
	private float rotation = 90f;

	/**
	 * The triangle, square and line values are distances moved per update call, while
	 * `trackRadiusCircle` is the radius of the circle that the circular methods place the car on.
	 */
	float trackRadiusTriangle = Box2dVars.standardScreenWidth * (0.01f);
	float trackRadiusCircle = Box2dVars.circularTrackWidth * (0.610f);
	float trackRadiusSquare = Box2dVars.standardScreenWidth * (0.01f);
	/**
	 * Shared by `updateForTriangleShapePath` and `updateForLinePath`, so only one of those should
	 * drive a given car, or the second one skips its first-call setup.
	 */
	private boolean firsttime;
	float currentXpos;
	/**
	 * Six per-car step lengths; `RectangularTrackView` picks one by car index or at random, so
	 * callers must stay within indices 0 to 5.
	 */
	private float[] radiusoftrack = {
			Box2dVars.standardScreenWidth * (0.008f),
			Box2dVars.standardScreenWidth * (0.014f),
			Box2dVars.standardScreenWidth * (0.011f),
			Box2dVars.standardScreenWidth * (0.009f),
			Box2dVars.standardScreenWidth * (0.016f),
			Box2dVars.standardScreenWidth * (0.018f),

	};
	float[] circleSpeedArray = {1f, 1.5f, 2f, 2.5f, 3f, 4f};
	
	/**
	 * Stage flags for `updateTriangleNew`; only stage 1 starts true, and each transition clears
	 * one flag and sets the next, so exactly one stays true.
	 */
	boolean triangleDirection1 = true;
	boolean triangleDirection2, triangleDirection3, triangleDirection4, triangleDirection5, triangleDirection6;
	

	boolean rotationComplete = false;
	boolean directionA = false;
	boolean directionB = false;
	boolean directionC = false;
	private PolygonShape shape;
	private float trackRadiusLine = Box2dVars.standardScreenWidth * (0.01f);
	boolean angleAdded, angleAdded2;
	private Fixture fixture;
	private float circleSpeed;
	boolean angleChangedA, angleChangedB, angleChangedC;
	private boolean angleChangedD;
	boolean isRadiusAssigned;
	Box2dVars.PathType pathType;
	/**
	 * Each rectangle leg sets the flag of a leg that must not run next, so the if/else chain
	 * cannot fall back into a finished leg.
	 */
	boolean rectDirectionA,rectDirectionB,rectDirectionC,rectDirectionD;
	public float rotationAngle;
	private World world;
	private Vector2 position;
	private float initialpositionY;
	private BodyDef bodyDef;
	float initialpositionX;
	private Body body;
	private FixtureDef fixtureDef;
	/**
	 * The y reached at the end of the rightward leg; the downward leg measures its length from
	 * here rather than from the origin.
	 */
	float positionYDownWard;
	boolean isGameOver;
	private Rectangle rectangle;
	Box2dVars.CarType carType;

	/**
	 * The given vector is stored and shifted in place, so the caller's `Vector2` moves with the
	 * car. The origin is recorded after the 5% shift but before the per-path offsets, so path
	 * bounds are measured from the shifted point.
	 */
	public ObstaclesCar(Vector2 startPosition, LoopDriveGame game,Box2dVars.PathType pathType) {
		this.pathType = pathType;

		this.world = game.getWorld();
		this.position = startPosition;
		position.x += Box2dVars.standardScreenWidth * (5f / 100f);
		position.y += Box2dVars.standardScreenHeight * (5f / 100f);
		initialpositionY = position.y;
		initialpositionX = position.x;
		rectangle = new Rectangle(position.x, position.y, width, height);
		if(pathType==Box2dVars.PathType.CIRCULAR)
		{
			
			// At the starting heading of 90 degrees, cos is 0 and sin is 1, so the car starts at
			// the top of the circle: x = origin x + 0.33·width, y = origin y + 0.17·height +
			// radius.
			position.x=initialpositionX+Box2dVars.standardScreenWidth * (33f / 100f)+(float)(trackRadiusCircle * Math.cos(Math.toRadians(rotation)));
			position.y=initialpositionY+Box2dVars.standardScreenHeight * (17f / 100f)+ (float)(trackRadiusCircle * Math.sin(Math.toRadians(rotation)));
			
		}
		else if (pathType==Box2dVars.PathType.TRIANGULAR)
		{
			// This heading of 58 degrees points up and to the right, the first leg of the
			// triangle.
			rotation=58;
			
			position.x+= Box2dVars.standardScreenWidth * (2f / 100f);
			position.y+= Box2dVars.standardScreenWidth * (12f / 100f);
		}
		else if (pathType==Box2dVars.PathType.RECTANGULAR)
		{
			rotation=90;
			position.y+= Box2dVars.standardScreenWidth * (6f / 100f);
			
		}
		// The body is built last, so it starts at the fully adjusted position rather than at the
		// origin.
		setCarProperties();
	}

	public Box2dVars.PathType getPathType() {
		return pathType;
	}

	public void setPathType(Box2dVars.PathType pathType) {
		this.pathType = pathType;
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

	/**
	 * Creates the body at `position`, attaches a box fixture with the collision filter, then frees
	 * the shape.
	 */
	private void setCarProperties() {
		//PROPERTIES OF CAR
		bodyDef = new BodyDef();
		bodyDef.position.set(position.x, position.y);
		bodyDef.type = BodyDef.BodyType.DynamicBody;
		body = world.createBody(bodyDef);
		shape = new PolygonShape();
		// setAsBox takes half-extents, so the box measures `width` by `height` in full.
		shape.setAsBox(width / 2f, height / 2f);

		fixtureDef = new FixtureDef();

		fixtureDef.shape = shape;
		// Box2D filtering needs both sides to agree: this car hits only fixtures in category
		// BIT_CAR1, and only if their mask includes BIT_CAR2.
		fixtureDef.filter.categoryBits = Box2dVars.BIT_CAR2;

		fixtureDef.filter.maskBits = Box2dVars.BIT_CAR1;
		
		fixtureDef.density = 0.5f;
		fixtureDef.friction = 0.4f;
		fixtureDef.restitution = 0.4f; // Make it bounce a little bit

		fixture = body.createFixture(fixtureDef);

		// createFixture copies the shape into the fixture, so the native shape can be released
		// right away without affecting the body.
		shape.dispose();
	}

	public Body getBody() {
		return body;
	}

	public void setBody(Body body) {
		this.body = body;
	}

	public BodyDef getBodyDef() {
		return bodyDef;
	}

	public void setBodyDef(BodyDef bodyDef) {
		this.bodyDef = bodyDef;
	}

	public Vector2 getPosition() {
		return position;
	}

	public void setPosition(Vector2 position) {
		this.position = position;
	}

	public Fixture getFixture() {
		return fixture;
	}

	public void setFixture(Fixture fixture) {
		this.fixture = fixture;
	}

	public FixtureDef getFixtureDef() {
		return fixtureDef;
	}

	public Box2dVars.CarType getCarType() {
		return carType;
	}

	public void setCarType(Box2dVars.CarType carType) {
		this.carType = carType;
	}

	public void setFixtureDef(FixtureDef fixtureDef) {
		this.fixtureDef = fixtureDef;
	}

	public PolygonShape getShape() {
		return shape;
	}

	public float[] getCircleSpeedArray() {
		return circleSpeedArray;
	}

	public void setCircleSpeedArray(float[] circleSpeedArray) {
		this.circleSpeedArray = circleSpeedArray;
	}

	public float[] getRadiusoftrack() {
		return radiusoftrack;
	}

	public void setRadiusoftrack(float radiusoftrack[]) {
		this.radiusoftrack = radiusoftrack;
	}

	public float getTrackRadiusTriangle() {
		return trackRadiusTriangle;
	}

	public void setTrackRadiusTriangle(float trackRadiusTriangle) {
		this.trackRadiusTriangle = trackRadiusTriangle;
	}

	public float getTrackRadiusCircle() {
		return trackRadiusCircle;
	}

	public void setTrackRadiusCircle(float trackRadiusCircle) {
		this.trackRadiusCircle = trackRadiusCircle;
	}

	public void setShape(PolygonShape shape) {
		this.shape = shape;
	}

	public boolean isRadiusAssigned() {
		return isRadiusAssigned;
	}

	public void setRadiusAssigned(boolean isRadiusAssigned) {
		this.isRadiusAssigned = isRadiusAssigned;
	}

	/**
	 * Advances the heading by 2 degrees per call. The step from 360 goes to 362, and the next call
	 * resets it to 0, so the sequence runs 358, 360, 362, 0, 2.
	 */
	public void update() {
		if (rotation <= 360)
			rotation = rotation + 2f;
		else {
			rotation = 0;
		}
		// The centre comes from fixed screen-size factors, not from this car's origin, so every
		// car driven by this method circles the same point.
		position.x = Box2dVars.standardScreenHeight * 1.07f + (float) (trackRadiusCircle * Math.cos(Math.toRadians(rotation)));
		position.y = Box2dVars.standardScreenWidth * 0.33f + (float) (trackRadiusCircle * Math.sin(Math.toRadians(rotation)));

		rectangle.setPosition(position.x, position.y);
		body.setTransform(position.x, position.y, (float) Math.toRadians(rotation));
	}

	public float getTrackRadiusSquare() {
		return trackRadiusSquare;
	}

	public void setTrackRadiusSquare(float trackRadiusSquare) {
		this.trackRadiusSquare = trackRadiusSquare;
	}

	public boolean isGameOver() {
		return isGameOver;
	}

	public void setGameOver(boolean gameOver) {
		isGameOver = gameOver;
	}

	/**
	 * Drives a four-leg loop: up at 90 degrees, right at 0, down at -90, and left at -180. The
	 * first call into each leg snaps the heading and sets that leg's flags. Every call then steps
	 * `trackRadiusSquare` along the heading. Near the end of a leg, the heading drops by 0.2% of
	 * screen width per call, which rounds the corner.
	 */
	public void updateForRectangleShapePath() {
		if (position.y < (initialpositionY + Box2dVars.rectangularTrackHeight * (80f / 100f)) && !rectDirectionA) {
			if (!angleChangedA) {
				angleChangedA = true;
				bodyDef.angle = 90;
				rotation = 90;
				angleChangedB = false;
				rectDirectionD=true;
				rectDirectionB=false;
			}
			// A heading of 90 degrees gives cos 0 and sin 1, so this leg adds the full step to y
			// and leaves x unchanged.
			position.x = position.x + (float) (trackRadiusSquare * Math.cos(Math.toRadians(rotation)));
			position.y = position.y + (float) (trackRadiusSquare * Math.sin(Math.toRadians(rotation)));
			rectangle.setPosition(position.x, position.y);
			body.setTransform(position.x, position.y, (float) Math.toRadians(rotation));
			// The turn starts at 60% of the track height, while the leg ends at 80%, which leaves
			// room for the curve before the next leg snaps to 0.
			if (position.y > (initialpositionY + Box2dVars.rectangularTrackHeight * (60f / 100f)) && rotation > 0 && rotation <= 90) {
				rotation -= Box2dVars.standardScreenWidth * (0.2f / 100f);
			}
		} else if (position.x < (initialpositionX + Box2dVars.rectangularTrackWidth * (83f / 100f)) && !rectDirectionB) {
			if (!angleChangedB) {
				angleChangedB = true;
				rotation=0;
				bodyDef.angle = 0;
				angleChangedC = false;
				rectDirectionA=true;
				rectDirectionC=false;
				
			}
			position.x = position.x + (float) (trackRadiusSquare * Math.cos(Math.toRadians(rotation)));
			position.y = position.y + (float) (trackRadiusSquare * Math.sin(Math.toRadians(rotation)));
			rectangle.setPosition(position.x, position.y);
			body.setTransform(position.x, position.y, (float) Math.toRadians(rotation));
			// Recorded on every rightward step, so its final value is the y at which the car
			// leaves this leg.
			positionYDownWard=position.y;
				if (position.x > (initialpositionX + Box2dVars.rectangularTrackWidth * (73f / 100f)) && rotation > -90) {
				rotation -= Box2dVars.standardScreenWidth * (0.2f / 100f);
			}
		} else if (position.y > positionYDownWard -( Box2dVars.rectangularTrackHeight * (82f / 100f)) && !rectDirectionC) {
			if (!angleChangedC) {
				angleChangedC = true;
				bodyDef.angle = -90;
				rotation = -90;
				angleChangedD = false;
				rectDirectionB=true;
				rectDirectionD=false;
			}
			position.x = position.x + (float) (trackRadiusSquare * Math.cos(Math.toRadians(rotation)));
			position.y = position.y + (float) (trackRadiusSquare * Math.sin(Math.toRadians(rotation)));
			rectangle.setPosition(position.x, position.y);
			body.setTransform(position.x, position.y, (float) Math.toRadians(rotation));

			if (position.y <positionYDownWard-( Box2dVars.rectangularTrackHeight * (62f / 100f))) {
				rotation -= Box2dVars.standardScreenWidth * (0.2f / 100f);
			}
		} else if (position.x > (initialpositionX * 1.1f) && !rectDirectionD) {
			if (!angleChangedD) {
				angleChangedD = true;
				bodyDef.angle = -180;
				rotation = -180;
				
				rectDirectionC=true;
				
			}
			position.x = position.x + (float) (trackRadiusSquare * Math.cos(Math.toRadians(rotation)));
			position.y = position.y + (float) (trackRadiusSquare * Math.sin(Math.toRadians(rotation)));
			rectangle.setPosition(position.x, position.y);
			body.setTransform(position.x, position.y, (float) Math.toRadians(rotation));
			if (position.x < (initialpositionX * 0.9f) &&rotation>-270) {
				rotation -= Box2dVars.standardScreenWidth * (0.2f / 100f);
			}
		} else//make move continuously
		{
			// Reopens the upward leg, and clears its snap flag, so the loop starts over on the
			// next call.
			rectDirectionA= false;
			angleChangedA=false;
		}
	}

	/**
	 * On the first call, the car jumps to 7% of screen width left of the origin with heading 58
	 * degrees. It then climbs to 80% of the triangle height, runs down at -55 degrees to 5% of
	 * screen height above the origin, and runs left at -180 degrees back to the origin x. When
	 * none of these legs matches, the final branch resets the heading to 60 degrees and reopens
	 * the climb.
	 */
	public void updateForTriangleShapePath() {
		if(!firsttime)
		{
			position.x = initialpositionX-Box2dVars.standardScreenWidth*(7f/100f);
			position.y = initialpositionY;

				firsttime=true;
				 rotation=58;
			
			
			
		}
		// Stepping on this leg clears the later legs' flags, so a new lap can run them again.
		if (position.y < (initialpositionY + Box2dVars.triangularTrackHeight * (80f / 100f)) && !directionA) {
			directionB = false;
			angleAdded = false;
			position.x = position.x + (float) (trackRadiusTriangle * Math.cos(Math.toRadians(rotation)));
			position.y = position.y + (float) (trackRadiusTriangle * Math.sin(Math.toRadians(rotation)));

			rectangle.setPosition(position.x, position.y);
			body.setTransform(position.x, position.y, (float) Math.toRadians(rotation));
			if (position.y > (initialpositionY + Box2dVars.triangularTrackHeight * (75f / 100f)))
				rotation -= Box2dVars.standardScreenWidth * (0.4f / 100f);
		}
		else if (position.y > (initialpositionY + Box2dVars.standardScreenHeight * (5f / 100f)) && !directionB) {
			// The heading is snapped only once per lap, so the turning below it is not undone by
			// the next call.
			if (!angleAdded) {
				rotation = -55;
				angleAdded = true;
				angleAdded2 = false;
			}
			directionA = true;
			position.x = position.x + (float) (trackRadiusTriangle * Math.cos(Math.toRadians(rotation)));
			position.y = position.y + (float) (trackRadiusTriangle * Math.sin(Math.toRadians(rotation)));
			rectangle.setPosition(position.x, position.y);
			body.setTransform(position.x, position.y, (float) Math.toRadians(rotation));

			if (position.y < (initialpositionY + Box2dVars.standardScreenHeight * (10f / 100f)))
				if (rotation > -180) {
					rotation -= Box2dVars.standardScreenWidth * (0.4f / 100f);
				}
		} else if (position.x > initialpositionX) {
			// At -180 degrees, cos is -1 and sin is about 0, so each call moves the car straight
			// left by `trackRadiusTriangle`.
			if (!angleAdded2) {
				rotation = -180;
				angleAdded2 = true;
			}
			directionB = true;
			position.x = position.x + (float) (trackRadiusTriangle * Math.cos(Math.toRadians(rotation)));
			position.y = position.y + (float) (trackRadiusTriangle * Math.sin(Math.toRadians(rotation)));
			rectangle.setPosition(position.x, position.y);
			body.setTransform(position.x, position.y, (float) Math.toRadians(rotation));


			if (position.x < initialpositionX)
				if (rotation > -300) {
				}

		} else {
			// Setting `directionA` false reopens the climbing leg on the next call.
			rotation = 60;
			directionA = false;
		}
	}

	/**
	 * Drives a six-stage triangle with rounded corners. Each call checks only the active stage's
	 * exit condition and, when it holds, sets the next heading. The car then always steps
	 * `trackRadiusTriangle` along the current heading. Stages 2, 4 and 6 are short corner segments
	 * measured as 5% of screen width from `currentXpos`.
	 */
	public void updateTriangleNew()
	{
		if(triangleDirection1 && position.y>initialpositionY + Box2dVars.triangularTrackHeight * (60f / 100f))
		{
			if(position.y>initialpositionY + Box2dVars.triangularTrackHeight * (60f / 100f))
				if(triangleDirection1)
			{
				triangleDirection1=false;
				triangleDirection2=true;
				rotation=15;
				currentXpos=position.x;

				
			}
		}else if(triangleDirection2&&position.x>currentXpos+Box2dVars.standardScreenWidth*(5f/100f))
		{
			
			triangleDirection2=false;
			triangleDirection3=true;
			rotation=-60;
		}
		else if(triangleDirection3&&position.y<initialpositionY + Box2dVars.standardScreenHeight * (5f / 100f))
		{
			triangleDirection3=false;
			triangleDirection4=true;
			rotation=-105;
			currentXpos=position.x;
		}
		else if(triangleDirection4&&position.x<currentXpos- Box2dVars.standardScreenWidth*(5f/100f))
		{
			triangleDirection4=false;
			triangleDirection5=true;
			rotation=-180;
		}
		else if(triangleDirection5&&position.x<initialpositionX + Box2dVars.standardScreenWidth * (4f / 100f))
		{
			triangleDirection5=false;
			triangleDirection6=true;
			rotation=-225;
			currentXpos=position.x;
		
		}
		else if(triangleDirection6&&position.x<currentXpos - Box2dVars.standardScreenWidth * (5f / 100f))
		{
			
			triangleDirection6=false;
			triangleDirection1=true;
			// -300 degrees points the same way as 60 degrees, with cos 0.5 and sin about 0.866, so
			// stage 1 climbs up and to the right again.
			rotation=-300;
			currentXpos=position.x;
		}
		// The step runs whether or not a stage changed, so the new heading takes effect on the
		// same call.
		position.x = position.x + (float) (trackRadiusTriangle * Math.cos(Math.toRadians(rotation)));
		position.y = position.y + (float) (trackRadiusTriangle * Math.sin(Math.toRadians(rotation)));
		rectangle.setPosition(position.x, position.y);
		body.setTransform(position.x, position.y, (float) Math.toRadians(rotation));

	}
	
	public Rectangle getRectangle() {
		return rectangle;
	}

	public void setRectangle(Rectangle rectangle) {
		this.rectangle = rectangle;
	}

	/**
	 * Places the car on the circle at angle `rotation` around a centre offset from the origin.
	 * This method never changes `rotation`, so the car only moves if the caller advances it, for
	 * example through `setRotation`.
	 */
	public void updateForCircularShapePath() {
		position.x = initialpositionX + Box2dVars.standardScreenWidth * (33f / 100f) + (float) (trackRadiusCircle * Math.cos(Math.toRadians(rotation)));
		position.y = initialpositionY + Box2dVars.standardScreenHeight * (17f / 100f) + (float) (trackRadiusCircle * Math.sin(Math.toRadians(rotation)));
		body.setTransform(new Vector2(position.x, position.y), (float) Math.toRadians(rotation));
		// This method positions the rectangle by its centre, while the other update methods set
		// its lower-left corner.
		rectangle.setCenter(position.x, position.y);

	}

	public float getCircleSpeed() {
		return circleSpeed;
	}

	public void setCircleSpeed(float circleSpeed) {
		this.circleSpeed = circleSpeed;
	}

	/**
	 * Moves the car back and forth between the origin x and 90% of the linear track width to its
	 * right. On the first call it raises the car by 2.5% of screen height.
	 */
	public void updateForLinePath() {

		if (!firsttime) {
			position.y += Box2dVars.standardScreenHeight * (2.5f / 100f);
			firsttime = true;
			// The line runs sideways: start heading right, not up (the default 90), which neither bound
			// check below would ever turn, since x starts at initialpositionX itself.
			rotation = 0;


		}
		// Heading 180 gives cos -1, so each later call moves the car left by `trackRadiusLine`
		// until x falls below the origin, where heading 0 sends it right again.
		if (position.x > initialpositionX + Box2dVars.LinearTrackWidth * (90f / 100f)) {
			rotation = 180;
		}
		if (position.x < initialpositionX) {
			rotation = 0;
		}
		position.x = position.x + (float) (trackRadiusLine * Math.cos(Math.toRadians(rotation)));
		position.y = position.y + (float) (trackRadiusLine * Math.sin(Math.toRadians(rotation)));
		rectangle.setPosition(position.x, position.y);
		body.setTransform(position.x, position.y, (float) Math.toRadians(rotation));

	}
}
