package in.veltafen.loopdrive.model;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;

import in.veltafen.loopdrive.utils.Box2dVars;

/**
 * A tyre mark left while braking. It is drawn while its duration, in seconds, is above zero;
 * update() runs it down once a frame.
 */
public class BreakEffect {

	private static final float MARK_DURATION = 1f;

	private Vector2 position;
	private float width = Box2dVars.tyreWidth;
	private float height = Box2dVars.tyreHeight;
	private float duration = MARK_DURATION;

	public BreakEffect(Vector2 position) {
		this.position = position;
	}

	public void update() {
		duration -= Gdx.graphics.getDeltaTime();
	}

	public float getDuration() {
		return duration;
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
}
