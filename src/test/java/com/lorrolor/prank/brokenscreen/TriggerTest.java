/*
 * Runs the three trigger modes from Main, saved as TRIGGLE_MODE 0 for shake, 1 for touch and 2 for
 * timer, through TriggerService to Crash. It then checks Crash on its own: its crack overlay
 * window, its sound and vibration, and the shake that removes it. Readings come from
 * AppTest.accelerate, and the timer is moved forward by idling the main looper's clock.
 */
package com.lorrolor.prank.brokenscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** The three ways to start, and the crack screen they lead to. */
public class TriggerTest extends AppTest {
	/**
	 * Clicks a start button, checks the mode it saved, and returns Main so callers can check that
	 * it finished.
	 */
	private Main startBy(int button, int mode) {
		Main main = launchMain();
		click(main, button);
		assertEquals(mode, sp.getInt("TRIGGLE_MODE", -1));
		return main;
	}

	@Test
	public void shakeStartLeadsToCrashOnAShakeAndNotAtRest() {
		assertTrue(startBy(R.id.start_shake, 0).isFinishing());
		runStartedService();
		// A reading of 9.81 along z is about 1 g and must start nothing; (25, 10, 9.81) has
		// magnitude sqrt(821.2), about 28.7, which is about 2.9 g and over ShakeListener's 2.5 g
		// threshold.
		accelerate(0, 0, 9.81f);
		assertNull(shadowOf(app).getNextStartedActivity());
		accelerate(25, 10, 9.81f);
		nextActivity(Crash.class);
	}

	@Test
	public void touchStartLeadsToTouchWhoseFirstTouchStartsCrash() {
		assertTrue(startBy(R.id.start_touch, 1).isFinishing());
		runStartedService();
		// Builds Touch from the very intent the service started.
		Touch touch = Robolectric.buildActivity(Touch.class, nextActivity(Touch.class)).setup().get();
		// The first child of the content frame is Touch's root view, so the touch goes to what the
		// layout shows.
		View screen = ((ViewGroup) touch.findViewById(android.R.id.content)).getChildAt(0);
		// A down event at (10, 10) with down time, event time and meta state all 0.
		screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		nextActivity(Crash.class);
		assertTrue(touch.isFinishing());
	}

	@Test
	public void backOnTouchReturnsToMain() {
		Touch touch = Robolectric.buildActivity(Touch.class).setup().get();
		// dispatchKeyEvent returns true only if back was handled.
		assertTrue(touch.dispatchKeyEvent(BACK));
		nextActivity(Main.class);
		assertTrue(touch.isFinishing());
	}

	@Test
	public void timerStartLeadsToCrashWhenThePickedDelayIsUp() {
		Main main = startBy(R.id.start_timing, 2);
		// The delay picker uses the list_sound_grid id; its seven rows match the buttons of
		// Timing_broken.
		ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_sound_grid);
		assertEquals(7, list.getAdapter().getCount());
		assertEquals("5 seconds", ((Map<?, ?>) list.getAdapter().getItem(1)).get("ItemTxt"));
		list.performItemClick(null, 1, 1);
		assertEquals(5, sp.getInt("TIMING_INTERVAL", 0));
		assertTrue(main.isFinishing());
		runStartedService();
		// After 4900 ms nothing has started; the next 100 ms reaches the 5000 ms of the picked 5
		// seconds, and Crash starts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
		assertNull(shadowOf(app).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		nextActivity(Crash.class);
	}

	private List<View> overlays() {
		// The shadow window manager lists every view added to it, overlays included.
		ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
		return windows.getViews();
	}

	private Vibrator vibrator() {
		return (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
	}

	@Test
	public void crashOverlaysThePickedCrackWithSoundAndBuzzUntilAShake() {
		put("IMAGE_POSITION", 3);
		put("SOUND_POSITION", 2);
		put("VIB_STATE", 1);
		put("SOD_STATE", 1);
		Crash crash = Robolectric.buildActivity(Crash.class).setup().get();
		// The overlay is the window view whose background is a BitmapDrawable, which sets it apart
		// from the activity's own windows.
		View overlay = overlays().stream().filter(v -> v.getBackground() instanceof BitmapDrawable)
				.findFirst().get();
		BitmapDrawable crack = (BitmapDrawable) overlay.getBackground();
		// IMAGE_POSITION 3 must show the crack3 bitmap.
		assertEquals(R.drawable.crack3, shadowOf(crack.getBitmap()).getCreatedFromResId());
		assertTrue(lastPlayer().isPlaying());
		// getMilliseconds reports the duration of the last vibration, here 100 ms.
		assertEquals(100, shadowOf(vibrator()).getMilliseconds());

		accelerate(0, 0, 9.81f);
		assertTrue(overlays().contains(overlay));
		// (30, 0, 9.81) has magnitude about 31.6, which is about 3.2 g, so it counts as a shake.
		accelerate(30, 0, 9.81f);
		assertFalse(overlays().contains(overlay));
		Intent back = nextActivity(Main.class);
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
		assertTrue(crash.isFinishing());
	}

	@Test
	public void crashClosedBeforeAShakeTakesItsOverlayAlong() {
		// Destroyed before any shake is sent.
		Robolectric.buildActivity(Crash.class).setup().destroy();
		assertTrue(overlays().stream().noneMatch(v -> v.getBackground() instanceof BitmapDrawable));
		// A shake after destroy starts no activity.
		accelerate(30, 0, 9.81f);
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void crashStaysSilentWithSoundAndVibrationOff() {
		put("VIB_STATE", 0);
		put("SOD_STATE", 0);
		Robolectric.buildActivity(Crash.class).setup();
		// lastPlayer would throw on an empty list, so a player is made here, but it is never
		// started.
		assertFalse(lastPlayer().isPlaying());
		assertFalse(shadowOf(vibrator()).isVibrating());
	}
}
