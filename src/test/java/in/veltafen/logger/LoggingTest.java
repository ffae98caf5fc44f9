/*
 * Checks the logger end to end against a StandInServer started once for the whole class. The tests
 * cover the requests a launched game sends, that nothing goes out before init, that each event
 * carries the stored A/B tag, and that a failed send is only reported and does not stop later
 * ones. logged waits up to 10 seconds for a request that contains the given text.
 */
package in.veltafen.logger;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import in.veltafen.loopdrive.utils.MISLogger;
import in.veltafen.stubs.GameDevice;
import in.veltafen.stubs.StandInServer;

import java.lang.reflect.Field;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLog;

@RunWith(in.veltafen.stubs.GdxTestRunner.class)
public class LoggingTest {

	static StandInServer server;

	@BeforeClass
	public static void up() throws Exception {
		server = StandInServer.start(null);
	}

	@AfterClass
	public static void down() {
		server.stop();
	}

	static void logged(String q) throws Exception {
		// The query text is the failure message if waitForLog gives null.
		assertNotNull(q, server.waitForLog(q, 10000));
	}

	static Object get(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	@Test
	public void gameLogsLaunchScreensAndGameStart() throws Exception {
		GameDevice d = GameDevice.start();
		String url = MISLogger.platformData.getServerUrl();
		// URLEncoder turns the spaces of the app name into +, and the A/B tag starts as DEFAULT.
		logged(url + "event=APP_LAUNCH&app=Loop+Car+Race&ab=DEFAULT");
		d.tap((Actor) get(d.game().getScreen(), "play"));
		d.frames(2);
		// Level buttons are named by their number, so findActor("1") finds the first level's
		// button.
		d.tap(((Stage) get(d.game().getScreen(), "stage")).getRoot().findActor("1"));
		logged(url + "event=SCREEN_CHANGE&app=Loop+Car+Race&ab=DEFAULT&from=SPLASH_SCREEN&to=HOME_SCREEN");
		// Only a fragment is matched from here on, since the full prefix was checked above.
		logged("from=HOME_SCREEN&to=LEVEL_SCREEN");
		logged("from=LEVEL_SCREEN&to=GAME_SCREEN");
		logged("event=GAME_START&app=Loop+Car+Race&ab=DEFAULT&action=START&level=1");
	}

	@Test
	public void sendsNothingBeforeInitAndEachEventCarriesStoredAbTag() throws Exception {
		PlatformDependencies pf = MISLogger.platformData;
		StoreInterface st = SpiceLoggerAgent.store;
		// Turns logging off, so the two early calls below must send nothing.
		SpiceLoggerAgent.init(null, null);
		MISLogger.logScreenChange("early", "early");
		SpiceLoggerAgent.internalLogNotifReceived("early");
		// With B stored, the next event must carry ab=B; the finally block clears it so later
		// tests see DEFAULT again.
		st.setString("1.0_AB_TAG", "B");
		try {
			SpiceLoggerAgent.init(pf, st);
			// The reason is null, so no reason field appears in the request.
			SpiceLoggerAgent.logCustomEvent("post", null);
			logged("event=CUSTOM&app=Loop+Car+Race&ab=B&name=post");
		} finally {
			st.setString("1.0_AB_TAG", null);
		}
		assertFalse(server.logRequests().toString().contains("early"));
	}

	static boolean failed() {
		return ShadowLog.getLogsForTag("SpiceLoggerAgent").stream().anyMatch(l -> l.msg.contains("name=lost"));
	}

	@Test
	public void failedSendLeavesCallerAndLaterEventsGo() throws Exception {
		// Pointing the HTTP proxy at localhost, on the port the stopped server used, makes the
		// next send fail to connect.
		String port = System.getProperty("http.proxyPort");
		server.stop();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", port);
		MISLogger.logCustomEvent("lost", null);
		long end = System.currentTimeMillis() + 10000;
		// Waits up to 10 seconds for the sender thread to report the lost event under the
		// SpiceLoggerAgent tag, which AndroidPlatformDependencyImpl.log uses.
		while (!failed() && System.currentTimeMillis() < end)
			Thread.sleep(10);
		boolean reported = failed();
		// The server restarts before the assert, so a failing assert does not leave it down for
		// later tests.
		server = StandInServer.start(null);
		assertTrue(reported);
		MISLogger.logCustomEvent("after", null);
		logged("name=after");
	}
}
