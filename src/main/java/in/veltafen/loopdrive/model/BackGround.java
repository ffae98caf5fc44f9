/*
 * Holds the place and size of one background segment. Its size is the standard screen size from
 * Box2dVars, read when the object is built, and its rotation stays 0 because nothing sets it.
 */
package in.veltafen.loopdrive.model;

import com.badlogic.gdx.math.Vector2;

import in.veltafen.loopdrive.LoopDriveGame;
import in.veltafen.loopdrive.utils.Box2dVars;

/**
 * One screen-sized background segment, stacked under the road of the same segment.
 */
public class BackGround {

	private float width = Box2dVars.standardScreenWidth;
	private float height = Box2dVars.standardScreenHeight;
	private float rotation;

	private Vector2 position;
	LoopDriveGame game;

	public BackGround(Vector2 startPosition, LoopDriveGame game) {
		this.game = game;
		// The vector is kept, not copied, so a change the caller makes to it moves this
		// background.
		this.position = startPosition;
	}

	public Vector2 getPosition() {
		return position;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public float getRotation() {
		return rotation;
	}
}
