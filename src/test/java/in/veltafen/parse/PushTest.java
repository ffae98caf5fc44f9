package in.veltafen.parse;

import static in.veltafen.parse.NotificationCustomReceiver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import in.veltafen.loopcarrace.R;
import in.veltafen.loopdrive.android.AndroidLauncher;
import in.veltafen.stubs.StandInServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(in.veltafen.stubs.GdxTestRunner.class)
public class PushTest {

	/**
	 * Shared by all tests so that logged can wait on the /logmis requests each push or click
	 * sends.
	 */
	static StandInServer server;
	Application app = RuntimeEnvironment.getApplication();
	ShadowNotificationManager nm = shadowOf((NotificationManager) app.getSystemService("notification"));

	@BeforeClass
	public static void up() throws Exception {
		// No offer file is given, so offer requests answer 404; only the event log is used here.
		server = StandInServer.start(null);
	}

	@AfterClass
	public static void down() {
		server.stop();
	}

	// Robolectric routes sendBroadcast only to receivers registered from a manifest file, which this
	// apk-only setup lacks: resolve the manifest's receiver for the action as Android does.
	void push(String type) throws Exception {
		// For example, "offer" gives
		// {'notif_type':'offer','notif_title':'T','notif_msg':'M','notif_sound':'daily'}, ""
		// leaves out notif_type, and null sends the plain text "not json".
		Intent i = new Intent("com.parse.push.intent.RECEIVE").putExtra("com.parse.Data",
				type == null ? "not json" : "{" + (type.isEmpty() ? "" : "'notif_type':'" + type + "',")
						+ "'notif_title':'T','notif_msg':'M','notif_sound':'daily'}");
		// Each receiver is created by class name and called directly, so onReceive runs on the
		// test thread.
		for (ResolveInfo r : app.getPackageManager().queryBroadcastReceivers(i, 0))
			((BroadcastReceiver) Class.forName(r.activityInfo.name).newInstance()).onReceive(app, i);
	}

	/** The notification the push's worker thread posts. */
	Notification posted() throws InterruptedException {
		// Polls for up to 10 s because the notification is posted off the test thread.
		long end = System.currentTimeMillis() + 10000;
		while (nm.size() == 0 && System.currentTimeMillis() < end)
			Thread.sleep(10);
		return nm.getNotification(0);
	}

	static Intent tap(Notification n) {
		// The last saved intent is the one a tap would send.
		Intent[] i = shadowOf(n.contentIntent).getSavedIntents();
		return i[i.length - 1];
	}

	void logged(String q) throws Exception {
		// The query is the assertion message, so a timeout names the missing event.
		assertNotNull(q, server.waitForLog(q, 10000));
	}

	@Test
	public void pushNotifiesAndTapOpensLauncher() throws Exception {
		push("offer");
		Notification n = posted();
		assertEquals("T", "" + shadowOf(n).getContentTitle());
		assertEquals("M", "" + shadowOf(n).getContentText());
		assertEquals("M", "" + shadowOf(n).getBigText());
		assertEquals(R.drawable.notification, n.getSmallIcon().getResId());
		// The payload's 'daily' sound still gives the app's raw notification sound.
		assertEquals(Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.notification), n.sound);
		logged("event=NOTIF_RECEIVED&app=Loop+Car+Race&ab=DEFAULT&type=offer");

		Intent i = tap(n);
		String data = i.getStringExtra("notif_data");
		assertTrue(data.contains("offer"));
		NotifClickListenerActivity a = Robolectric.buildActivity(NotifClickListenerActivity.class, i).setup().get();
		assertTrue(a.isFinishing());
		assertEquals(AndroidLauncher.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		// The click data is handed over only once: the next read gives null.
		assertEquals(data, NotifClickListenerActivity.getNotificationData());
		assertNull(NotifClickListenerActivity.getNotificationData());
		logged("event=NOTIF_CLICKED&app=Loop+Car+Race&ab=DEFAULT&type=offer");
	}

	@Test
	public void pushWithoutTypeStillNotifiesAndLogsUnknown() throws Exception {
		push("");
		assertEquals("T", "" + shadowOf(posted()).getContentTitle());
		// A missing notif_type is logged as UNKNOWN.
		logged("event=NOTIF_RECEIVED&app=Loop+Car+Race&ab=DEFAULT&type=UNKNOWN");
	}

	@Test
	public void updateNotifiesWhilePushesAreDisabled() throws Exception {
		app.getSharedPreferences(app.getPackageName(), 0).edit()
				.putBoolean(app.getPackageName() + "_isNotificationEnable", false).commit();
		// With pushes disabled, an offer posts nothing and the receiver writes nothing under its
		// log tag.
		push("offer");
		assertEquals(0, nm.size());
		assertTrue(ShadowLog.getLogsForTag("PushReceiver").isEmpty());

		push("update||http://example.org/app");
		Intent i = tap(nm.getNotification(0));
		assertEquals(AndroidLauncher.class.getName(), i.getComponent().getClassName());
		assertEquals("update||http://example.org/app", i.getStringExtra(UPDATE_NOTIFICATION));
		assertEquals("T", i.getStringExtra(UPDATE_NOTIFICATION_TITLE));
		assertEquals("M", i.getStringExtra(UPDATE_NOTIFICATION_MESSAGE));
		// Creating the launcher from the update intent opens the text after "||" as an ACTION_VIEW
		// link.
		Robolectric.buildActivity(AndroidLauncher.class, i).create();
		Intent view = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://example.org/app", view.getDataString());
	}

	@Test
	public void badJsonPushPostsNothing() throws Exception {
		// Invalid JSON must end the receiver quietly, with no notification.
		push(null);
		assertEquals(0, nm.size());
	}
}
