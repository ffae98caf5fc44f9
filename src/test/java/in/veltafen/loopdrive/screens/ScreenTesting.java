package in.veltafen.loopdrive.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import android.content.SharedPreferences;

import in.veltafen.ads.InterstitialHelper;
import in.veltafen.stubs.GameDevice;
import in.veltafen.stubs.GdxTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * What the screen tests share: starting the app as a fresh process would, and finding actors by
 * the art they show.
 */
@RunWith(GdxTestRunner.class)
abstract class ScreenTesting {

	/** Starts the app with levelPref values a previous run saved, and waits for the home screen. */
	static GameDevice launch(Object... saved) throws Exception {
		clearLastProcess();
		SharedPreferences.Editor prefs = RuntimeEnvironment.getApplication().getSharedPreferences("levelPref", 0).edit();
		for (int i = 0; i < saved.length; i += 2) {
			if (saved[i + 1] instanceof Boolean)
				prefs.putBoolean((String) saved[i], (Boolean) saved[i + 1]);
			else
				prefs.putInt((String) saved[i], (Integer) saved[i + 1]);
		}
		prefs.commit();
		return GameDevice.start();
	}

	/** Clears the last interstitial's time, which one app process leaves in this JVM. */
	@After
	public void endProcess() throws Exception {
		clearLastProcess();
	}

	private static void clearLastProcess() throws Exception {
		Field shown = InterstitialHelper.class.getDeclaredField("interstitialDisplayTimeStamp");
		shown.setAccessible(true);
		shown.set(null, 0L);
	}

	/** The stage of the screen on show: each screen hands its stage the input. */
	static Stage stage() {
		return (Stage) Gdx.input.getInputProcessor();
	}

	static List<Actor> actors() {
		List<Actor> all = new ArrayList<>();
		collect(stage().getRoot(), all);
		return all;
	}

	private static void collect(Group group, List<Actor> all) {
		for (Actor actor : group.getChildren()) {
			all.add(actor);
			if (actor instanceof Group)
				collect((Group) actor, all);
		}
	}

	static TextureRegion art(Actor actor) {
		return actor instanceof Image && ((Image) actor).getDrawable() instanceof TextureRegionDrawable
				? ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion()
				: null;
	}

	/** The actor showing the given art, or null when none is on the stage. */
	static Actor showing(TextureRegion region) {
		for (Actor actor : actors())
			if (art(actor) == region)
				return actor;
		return null;
	}

	/** The label reading the given text, or null when none is on the stage. */
	static Actor labelled(String text) {
		return actors().stream().filter(a -> a instanceof Label && ((Label) a).getText().toString().equals(text))
				.findFirst().orElse(null);
	}

	/** Taps level 1 on the level screen. */
	static void startLevelOne(GameDevice device) {
		device.tap(actors().stream().filter(a -> "1".equals(a.getName())).findFirst().get());
	}

	/** A sound that plays nothing and counts the calls made to it, by method name. */
	static Sound counting(Map<String, Integer> calls) {
		return (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] { Sound.class },
				(proxy, method, args) -> {
					calls.merge(method.getName(), 1, Integer::sum);
					return method.getReturnType() == long.class ? 0L : null;
				});
	}

	/** The art of the screen's first, full-screen actor. */
	static TextureRegion background() {
		return art(stage().getActors().first());
	}
}
