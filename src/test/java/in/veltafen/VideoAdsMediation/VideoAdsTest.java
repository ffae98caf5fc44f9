/*
 * Checks the video ads the launcher gives the game: one ad plays to its end, a second request
 * right after it is refused without calling the listener, and availability returns only once the
 * 30-second gap has passed. The test moves lastTimeAdShown back by reflection instead of waiting.
 */
package in.veltafen.VideoAdsMediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import in.veltafen.stubs.GameDevice;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(in.veltafen.stubs.GdxTestRunner.class)
public class VideoAdsTest {

	@Test
	public void videoPlaysThroughVungleOnceEvery30Seconds() throws Exception {
		VideoADsInterface v = GameDevice.start().game().getVideoAds();
		assertTrue(v.isVideoAvailable());
		StringBuilder calls = new StringBuilder();
		VideoAdListener l = new VideoAdListener() {
			public void onAdStart() {
				calls.append("start ");
			}

			public void onAdEnd(boolean done) {
				calls.append("end " + done);
			}

			public void onAdClicked() {
			}
		};
		v.showVideoAd(l);
		assertFalse(v.isVideoAvailable());
		v.showVideoAd(l);
		// Only one start and end pair was recorded, so the second showVideoAd did nothing while
		// the gap was running.
		assertEquals("start end true", calls.toString());
		Field f = VideoADS.class.getDeclaredField("lastTimeAdShown");
		f.setAccessible(true);
		// 29 and 31 seconds ago fall on either side of the 30-second gap the launcher sets.
		f.set(v, System.currentTimeMillis() - 29000);
		assertFalse(v.isVideoAvailable());
		f.set(v, System.currentTimeMillis() - 31000);
		assertTrue(v.isVideoAvailable());
	}
}
