/*
 * Represents the circular track, sized from `Box2dVars.circularTrackWidth` and
 * `circularTrackHeight`. Construction creates a `Car` at the track's centre and logs the track
 * position to standard output.
 */
package in.veltafen.loopdrive.model;

import com.badlogic.gdx.math.Vector2;

import in.veltafen.loopdrive.LoopDriveGame;
import in.veltafen.loopdrive.utils.Box2dVars;

public class TrackView {


    boolean rotationComplete = false;
    private float width = Box2dVars.circularTrackWidth;
    private float height = Box2dVars.circularTrackHeight;
    private float rotation;

    private Vector2 position;
    public float rotationAngle;
    LoopDriveGame game;
    Car car;

    public TrackView(Vector2 startPosition, LoopDriveGame game) {
        this.game = game;
        game.getWorld();
        // Position must be set before `addCarToTrack`, because that method reads it to place the
        // car.
        this.position = startPosition;
        addCarToTrack();
        System.out.println("position car" + position.x + "track " + position.y);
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
        // The centre is the position plus half the track size, so a track at (10,20) sized 300 by
        // 300 gets its car at (160,170).
        car = new Car(new Vector2(position.x + width / 2f, position.y + height / 2f), game);
    }

    public Car getCar() {
        return car;
    }

    public void setCar(Car car) {
        this.car = car;
    }

}
