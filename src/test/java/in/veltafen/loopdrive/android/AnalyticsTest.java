/*
 * Checks that level events reach the Analytics tracker, read back from the log under the GAv4 tag.
 * Tapping play and then the first child of the level table starts level 1, the back key quits it,
 * and win and lose are sent directly.
 */
package in.veltafen.loopdrive.android;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import in.veltafen.stubs.GameDevice;

import java.lang.reflect.Field;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLog;

@RunWith(in.veltafen.stubs.GdxTestRunner.class)
public class AnalyticsTest {

	static Object get(Object o, String f) throws Exception {
		Field x = o.getClass().getDeclaredField(f);
		x.setAccessible(true);
		return x.get(o);
	}

	@Test
	public void levelStartQuitWinLoseReachTheTracker() throws Exception {
		GameDevice d = GameDevice.start();
		d.tap((Actor) get(d.game().getScreen(), "play"));
		d.tap(((Table) get(d.game().getScreen(), "table")).getChildren().first());
		d.back();
		d.game().getGoogleAnalytics().logWinEvent("1");
		d.game().getGoogleAnalytics().logLoseEvent("1");
		String hits = ShadowLog.getLogsForTag("GAv4").stream().map(l -> l.msg).collect(Collectors.joining("|"));
		// replaceAll turns each of the four action words into the full hit line with that word as
		// ea, keeping the | between them.
		assertEquals("Start|Quit|Win|Lose".replaceAll("\\w+", "Hit sent to UA-00000000-1: {ea=$0, ec=Level, el=1, t=event}"), hits);
	}
}
