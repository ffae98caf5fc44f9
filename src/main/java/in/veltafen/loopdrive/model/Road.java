/*
 * Holds a road's position and size, which default to the full standard screen. Its private
 * `addCarToTrack` would place a `Car` at the road's centre. The constructor only stores the game
 * and position, so `car` stays unset unless `setCar` assigns it.
 */
package in.veltafen.loopdrive.model;

import com.badlogic.gdx.math.Vector2;

import in.veltafen.loopdrive.LoopDriveGame;
import in.veltafen.loopdrive.utils.Box2dVars;

public class Road {


    boolean rotationComplete = false;
    private float width = Box2dVars.standardScreenWidth;
    private float height = Box2dVars.standardScreenHeight;
    private float rotation;

    private Vector2 position;
    public float rotationAngle;
    LoopDriveGame game;
    Car car;

    public Road(Vector2 startPosition, LoopDriveGame game) {
        this.game = game;
        game.getWorld();
        this.position = startPosition;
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
        // Centres the car using the full size: for example, a road at (0,0) sized 480 by 800 gets
        // its car at (240,400).
        car = new Car(new Vector2(position.x + width / 2f, position.y + height / 2f), game);
    }

    public Car getCar() {
        return car;
    }

    public void setCar(Car car) {
        this.car = car;
    }
}
