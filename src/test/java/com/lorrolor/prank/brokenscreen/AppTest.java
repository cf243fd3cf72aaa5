/*
 * Gives the test classes one fixture on Robolectric. Before each test it fetches the application,
 * opens the preferences file the app's settings are read from, lets every MediaPlayer load any
 * source while recording each one made, and registers an accelerometer so tests can send readings.
 * The helpers then launch activities, click views, write settings, read back drawable resource
 * ids, and check which activity or service was started next.
 */
package com.lorrolor.prank.brokenscreen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.List;

/** What the tests share: the app, its settings, the host's media and accelerometer. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * Only a key-down is built; the tests expect the activities to act on it alone, with no key-up
	 * after it.
	 */
	static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
	Application app;
	SharedPreferences sp;
	/**
	 * JUnit makes a new test instance per method, so this list holds only the players made during
	 * one test, in the order they were made.
	 */
	final List<MediaPlayer> players = new ArrayList<>();
	/**
	 * The same Sensor object is registered in host and stamped on every event in accelerate, so
	 * listeners for the accelerometer receive those events.
	 */
	private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

	@Before
	public void host() {
		app = RuntimeEnvironment.getApplication();
		sp = app.getSharedPreferences("guanka", Context.MODE_PRIVATE);
		// Gives every data source a 200 ms duration and no preparation delay, so any sound
		// resource can be prepared and played on the host.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		// Once added, getDefaultSensor(TYPE_ACCELEROMETER) returns this sensor, so ShakeListener
		// registers against it rather than against null.
		shadowOf(sensors()).addSensor(accelerometer);
	}

	private SensorManager sensors() {
		return (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
	}

	void accelerate(float x, float y, float z) {
		// The timestamp is fixed at 1; ShakeListener times shakes with SystemClock.uptimeMillis,
		// not with the event's timestamp.
		shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setValues(new float[] { x, y, z }).setTimestamp(1).build());
	}

	void put(String key, int value) {
		// commit, not apply, so the value is written before the next line launches an activity
		// that reads it.
		sp.edit().putInt(key, value).commit();
	}

	Main launchMain() {
		return Robolectric.buildActivity(Main.class).setup().get();
	}

	void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	MediaPlayer lastPlayer() {
		// Throws IndexOutOfBoundsException when no player has been made yet, since size() - 1 is
		// -1.
		return players.get(players.size() - 1);
	}

	Intent nextActivity(Class<?> expected) {
		// Each call takes the oldest started intent off the queue; when none is left it returns
		// null and the next line throws NullPointerException.
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(expected.getName(), started.getComponent().getClassName());
		return started;
	}

	/** Checks that TriggerService was started, and runs it as Android would. */
	void runStartedService() {
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(TriggerService.class.getName(), started.getComponent().getClassName());
		// create() runs onCreate before onStartCommand, which gets no flags and start id 1.
		Robolectric.buildService(TriggerService.class, started).create().startCommand(0, 1);
	}
}
