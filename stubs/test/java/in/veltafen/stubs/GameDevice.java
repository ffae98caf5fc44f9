package in.veltafen.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import in.veltafen.loopdrive.LoopDriveGame;
import in.veltafen.loopdrive.android.AndroidLauncher;
import in.veltafen.loopdrive.screens.HomeScreen;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Stand-in for the phone's GL surface and render thread, which Robolectric never provides: it
 * starts the app from AndroidLauncher, gives libGDX a 480x800 surface and plays its frames on the
 * calling thread. Touches and keys go to the game's view as a person gives them.
 */
public class GameDevice {

	public static final int WIDTH = 480, HEIGHT = 800;

	private final AndroidLauncher activity;
	private final AndroidGraphics graphics;
	private final GL10 gl10 = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
			(proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0 stand-in" : null);

	private GameDevice() {
		// MediaPlayer plays only sources Robolectric is told about: every sound lasts 100 ms.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		graphics = (AndroidGraphics) Gdx.graphics;
		graphics.onSurfaceCreated(gl10, null);
		graphics.onSurfaceChanged(gl10, WIDTH, HEIGHT);
	}

	/**
	 * Starts the app and plays frames until the splash screen has loaded the game and the home
	 * screen has drawn once (it takes the input when it first draws).
	 */
	public static GameDevice start() {
		GameDevice device = new GameDevice();
		long end = System.currentTimeMillis() + 10000;
		while (!(device.game().getScreen() instanceof HomeScreen) && System.currentTimeMillis() < end)
			device.runFor(10);
		device.frame();
		return device;
	}

	public AndroidLauncher activity() {
		return activity;
	}

	public LoopDriveGame game() {
		return (LoopDriveGame) Gdx.app.getApplicationListener();
	}

	/** Runs what the UI thread has queued, then draws one frame. */
	public void frame() {
		shadowOf(Looper.getMainLooper()).idle();
		graphics.onDrawFrame(gl10);
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++)
			frame();
	}

	/**
	 * Plays frames for the given real time, since libGDX's delta time is real time. Android's clock
	 * stays, so the looping sounds' player events don't pile up.
	 */
	public void runFor(long millis) {
		long end = System.currentTimeMillis() + millis;
		do {
			frame();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		} while (System.currentTimeMillis() < end);
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		graphics.getView().dispatchTouchEvent(event);
		event.recycle();
		frame();
	}

	/** Screen coordinates: y grows downward. */
	public void touchDown(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
	}

	public void touchUp(float x, float y) {
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void tap(float x, float y) {
		touchDown(x, y);
		touchUp(x, y);
	}

	/** The screen point at the middle of an actor on the stage. */
	public static Vector2 centerOf(Actor actor) {
		Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		return actor.getStage().stageToScreenCoordinates(point);
	}

	public void tap(Actor actor) {
		Vector2 point = centerOf(actor);
		tap(point.x, point.y);
	}

	public void back() {
		View view = graphics.getView();
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(2);
	}
}
