package com.lorrolor.prank.brokenscreen;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * Listens to the accelerometer from the moment it is made and reports a shake: a reading well past
 * gravity. A phone lying still reads about 1 g and never fires it.
 */
public class ShakeListener implements SensorEventListener {
	/** A reading over this many g counts as a shake. */
	private static final float SHAKE_THRESHOLD_G = 2.5f;
	/** The readings of one shake that follow within this time are not reported again. */
	private static final long SHAKE_GAP_MS = 1000;

	public interface OnShakeListener {
		void onShake();
	}

	private OnShakeListener mShakeListener;
	/**
	 * Set one gap in the past, so the first shake is reported even with an uptime under 1000 ms.
	 */
	private long mLastShake = -SHAKE_GAP_MS;

	/** rate is a SensorManager delay, such as SENSOR_DELAY_NORMAL. */
	public ShakeListener(Context context, int rate) {
		SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), rate);
	}

	public void setOnShakeListener(OnShakeListener listener) {
		mShakeListener = listener;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		// The acceleration's size in g: (0, 0, 9.81) gives 1.0, and (25, 10, 9.81) gives about
		// 2.9, which is a shake.
		double g = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
		long now = SystemClock.uptimeMillis();
		// Without a listener the shake is dropped and mLastShake is left alone, so it does not
		// hold back later shakes.
		if (g > SHAKE_THRESHOLD_G && mShakeListener != null && now - mLastShake >= SHAKE_GAP_MS) {
			mLastShake = now;
			mShakeListener.onShake();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
