/*
 * Checks Timing_broken. Each of its seven delay buttons must save its delay in seconds under
 * TIMING_INTERVAL, start TriggerService and finish, and back must return to Main as single-top and
 * finish.
 */
package com.lorrolor.prank.brokenscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TimingBrokenTest extends AppTest {
	private static Timing_broken open() {
		return Robolectric.buildActivity(Timing_broken.class).setup().get();
	}

	@Test
	public void eachDelaySavesItsSecondsAndStartsTheService() {
		int[] buttons = { R.id.timing_now, R.id.timing_5s, R.id.timing_10s, R.id.timing_30s,
				R.id.timing_1m, R.id.timing_5m, R.id.timing_10m };
		// Matches buttons by index: 1m is 60, 5m is 300 and 10m is 600 seconds.
		int[] seconds = { 0, 5, 10, 30, 60, 300, 600 };
		for (int i = 0; i < buttons.length; i++) {
			// A new activity each round, since every click finishes the previous one.
			Timing_broken timing = open();
			click(timing, buttons[i]);
			// The fallback of -1 lets the 0 of "now" be told apart from a key that was never
			// saved.
			assertEquals(seconds[i], sp.getInt("TIMING_INTERVAL", -1));
			runStartedService();
			assertTrue(timing.isFinishing());
		}
	}

	@Test
	public void backReturnsToMain() {
		Timing_broken timing = open();
		timing.dispatchKeyEvent(BACK);
		Intent main = nextActivity(Main.class);
		assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
		assertTrue(timing.isFinishing());
	}
}
