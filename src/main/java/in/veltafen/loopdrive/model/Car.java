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

/**
 * Player car with a dynamic Box2D body and a bounding rectangle, both made at the car's starting
 * position.
 */
public class Car {

	/**
	 * Half of 12.91% of the standard width, e.g. 480 * 0.1291 / 2 ≈ 31.0.
	 */
	private float width = Box2dVars.standardScreenWidth * 0.1291f / 2 * Box2dVars.PPM;
	private float height = Box2dVars.standardScreenHeight * 0.1664f / 2 * Box2dVars.PPM;
	private Vector2 position;
	private float rotation;
	public float rotationAngle;

	float trackRadius = Box2dVars.circularTrackWidth / 2 * 0.75f;
	private World world;
	private Body body;
	private BodyDef bodyDef;
	private FixtureDef fixtureDef;
	private PolygonShape shape;
	private Fixture fixture;
	boolean isStop;
	boolean isAcceleration;
	boolean isGameOver;
	boolean rotationComplete = false;
	Rectangle rectangle;
	private float duration;
	boolean durationAdded;

	// ===================Constructor=============
	public Car(Vector2 position, LoopDriveGame game) {

		// getting the world from the game
		world = game.getWorld();

		// The caller's vector is kept, not copied, so later changes to it also move this car's
		// position.
		this.position = position;

		// Creating bounding rectangle of the car

		rectangle = new Rectangle(position.x, position.y, width, height);

		// Needs world, position, width and height set first, since the body and box are built from
		// them.
		setCarProperties();

	}

	// ===========Getters and setters===========

	public float getRotation() {
		// Returns the stored value divided by 10, e.g. stored -150 gives -15.
		return rotation / 10;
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

	// setting properties of a car to create a body and fixture in world ...

	private void setCarProperties() {

		// Creating the definition of the car in body
		this.bodyDef = new BodyDef();
		// Setting the position in body definition.
		bodyDef.position.set(position.x, position.y);

		// Defining body type: dynamic means changeable position
		bodyDef.type = BodyDef.BodyType.DynamicBody;

		// Now creating the body and assigning the properties to body.
		body = world.createBody(bodyDef);

		// Creating Polygon shape
		shape = new PolygonShape();
		// setAsBox takes half extents, so the box is width by height in full.
		shape.setAsBox(width / 2, height / 2);// half of the width

		// Creating fixture definition

		fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		// The car collides only with fixtures in category BIT_CAR1 or BIT_CAR2.
		fixtureDef.filter.categoryBits = Box2dVars.BIT_CAR1;
		fixtureDef.filter.maskBits = Box2dVars.BIT_CAR1 | Box2dVars.BIT_CAR2;

		fixtureDef.density = 1.5f;
		fixtureDef.friction = .4f;
		fixtureDef.restitution = .4f; // bounciness on bumping....

		// Now attaching the fixture to the body
		this.fixture = this.body.createFixture(fixtureDef);

		// Disposing the polygon shape
		shape.dispose();

	}

	// car body
	public Body getBody() {
		return body;
	}

	// rectangle
	public Rectangle getRectangle() {
		return rectangle;
	}

	public void setRectangle(Rectangle rectangle) {
		this.rectangle = rectangle;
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

	public void setFixtureDef(FixtureDef fixtureDef) {
		this.fixtureDef = fixtureDef;
	}

	public PolygonShape getShape() {
		return shape;
	}

	public void setShape(PolygonShape shape) {
		this.shape = shape;
	}

	public boolean isGameOver() {
		return isGameOver;
	}

	public void setGameOver(boolean isGameOver) {
		this.isGameOver = isGameOver;
	}

	/**
	 * Each call lowers rotation by 5 until it drops below -150. From 0 that takes 31 calls and
	 * ends at -155, and rotationComplete then keeps it there.
	 */
	public void update() {

		// update method for the car to make it rotate which is in circular
		// track.

		// When the rotation of the car is less than -150, rotation of the
		// car will be stopped.

		if (rotation < -150f) {

			// remembering the time when the rotation limit was first reached.
			if (durationAdded == false) {
				// durationAdded makes sure only the first time the limit is reached is recorded.
				duration = System.currentTimeMillis();
				durationAdded = true;
			}

			this.rotationComplete = true; // this will stop rotation of car

			// one duration of standard rotation time.
			if (System.currentTimeMillis() - duration > 1000) {
			}

		} else if (!rotationComplete)
			rotation = rotation - 5f;

	}

	public boolean isStop() {
		return isStop;
	}

	public void setStop(boolean isStop) {
		this.isStop = isStop;
	}

	public boolean isAcceleration() {
		return isAcceleration;
	}

	public void setAcceleration(boolean isAcceleration) {
		this.isAcceleration = isAcceleration;
	}

	public boolean isRotationComplete() {
		return rotationComplete;
	}

	public void setRotationComplete(boolean rotationComplete) {
		this.rotationComplete = rotationComplete;
	}

}
