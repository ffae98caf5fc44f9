/*
 * Drives the OneApi banner against a StandInServer that serves an offer file. The test waits for a
 * banner, shows it and checks its page, taps it and expects a view intent for the offer link, then
 * closes it with its button and checks that the next offer loads. Finally it closes the banner
 * while an unreadable offer is served and checks that none becomes available.
 */
package in.veltafen.loopdrive.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import in.veltafen.loopcarrace.R;
import in.veltafen.stubs.GameDevice;
import in.veltafen.stubs.StandInServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(in.veltafen.stubs.GdxTestRunner.class)
public class OneApiTest {

	StandInServer server;
	GameDevice d;

	@After
	public void after() throws Exception {
		server.stop();
	}

	/**
	 * Polls the condition, running the device for 20 ms between checks, and fails once 9 seconds
	 * have passed.
	 */
	void await(BooleanSupplier c) {
		long end = System.currentTimeMillis() + 9000;
		while (!c.getAsBoolean()) {
			assertTrue(System.currentTimeMillis() < end);
			d.runFor(20);
		}
	}

	String page(RelativeLayout lay, int i) {
		// The banner page is what the WebView at index i last loaded with a base URL.
		return shadowOf((WebView) lay.getChildAt(i)).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void offerBannerShowsOpensClosesAndReloads() throws Exception {
		Path offer = Paths.get(getClass().getResource("/offer.json").toURI()), next = Files.createTempFile("o", "");
		next.toFile().deleteOnExit();
		server = StandInServer.start(offer);
		d = GameDevice.start();
		OneApiNew o = (OneApiNew) d.game().getOneApiHandler();
		await(o::isBannerAvailable);
		RelativeLayout lay = d.activity().findViewById(R.id.ads_id);
		int n = lay.getChildCount();
		o.showBanner();
		assertFalse(o.isBannerAvailable());
		// Showing adds four views after the existing ones; the first is the WebView with the offer
		// page and the second is the close button.
		assertEquals(n + 4, lay.getChildCount());
		assertTrue(page(lay, n).matches(".*Zed Racer.*Racing.*"));
		// A touch on the banner page must open the offer's link.
		lay.getChildAt(n).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 9, 9, 0));
		Intent[] i = { null };
		await(() -> (i[0] = shadowOf(d.activity()).getNextStartedActivity()) != null);
		assertEquals(Intent.ACTION_VIEW + " http://offer.example.com/app", i[0].getAction() + " " + i[0].getDataString());

		// The next offer differs only in Zed becoming Yak, so the reloaded banner can be told
		// apart.
		Files.writeString(next, Files.readString(offer).replace("Zed", "Yak"));
		server.setOffer(next);
		((Button) lay.getChildAt(n + 1)).performClick();
		// Closing removes all four views.
		assertEquals(n, lay.getChildCount());
		await(o::isBannerAvailable);
		o.showBanner();
		assertTrue(page(lay, n).contains("Yak Racer"));

		// An unreadable offer is served for the reload that closeBanner starts.
		Files.writeString(next, "{");
		o.closeBanner();
		// Joins each thread with a default Thread- name for up to 9 seconds, so a background load
		// has ended before availability is checked.
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getName().startsWith("Thread-"))
				t.join(9000);
		assertFalse(o.isBannerAvailable());
	}
}
