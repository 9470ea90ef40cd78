/*
 * Drives LocationUtil with no device location set. It advances the main looper a second at a time
 * and counts locationFail calls over two runs.
 */
package com.zalrorix.b2b.menhu3.service.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** A fix's single locationSucc is checked by MapScreensTest's nearby map. */
@RunWith(RobolectricTestRunner.class)
public class LocationUtilTest {

	private int fails;

	/**
	 * Runs every main-looper task due within the next second, then checks the running failure
	 * count.
	 */
	private void waitSecond(int expectedFails) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertEquals(expectedFails, fails);
	}

	@Test
	public void noFixFailsOnceAfterTheThirdReportOfEachRun() {
		LocationUtil util = new LocationUtil(RuntimeEnvironment.getApplication());
		util.setMyLocationListener(new LocationUtil.MyLocationListener() {

			@Override
			public void locationSucc(double longitude, double latitude, String addr) {
			}

			@Override
			public void locationFail() {
				fails++;
			}
		});
		// Each run gives no failure in its first second, exactly one by its second and no more in
		// its third; the second startLocation repeats that pattern.
		util.startLocation();
		waitSecond(0);
		waitSecond(1);
		waitSecond(1);
		util.startLocation();
		waitSecond(1);
		waitSecond(2);
		waitSecond(2);
	}
}
