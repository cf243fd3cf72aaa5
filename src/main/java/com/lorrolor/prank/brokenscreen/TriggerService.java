/*
 * Reads a saved trigger mode and, depending on it, opens a fake crash or touch screen at once,
 * after a delay or on a shake, then stops itself. onCreate loads the mode, the delay in seconds
 * and the vibrate and sound flags from the "guanka" preferences, so onStartCommand acts on the
 * values present when the service was created. Mode 2 waits and then opens Crash, mode 1 opens
 * Touch immediately, and mode 0 registers a shake callback that opens Crash. onWhistleDetected
 * opens Crash the same way.
 */
package com.lorrolor.prank.brokenscreen;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.IBinder;

public class TriggerService extends Service implements
		OnSignalsDetectedListener {
	private ShakeListener mShaker;
	private SharedPreferences sp;
	private int timing_interval;
	private Handler handler;
	// vibrate and sound settings, and trigger mode
	private int vib_state = 1;
	private int sod_state = 1;
	private int triggle_mode;
	// acoustic detection
	private DetectorThread detectorThread;
	private RecorderThread recorderThread;

	@Override
	public void onCreate() {
		sp = this.getSharedPreferences("guanka", MODE_PRIVATE);
		vib_state = sp.getInt("VIB_STATE", 0);
		sod_state = sp.getInt("SOD_STATE", 0);
		triggle_mode = sp.getInt("TRIGGLE_MODE", 0);

		timing_interval = sp.getInt("TIMING_INTERVAL", 0);

		handler = new Handler();
		super.onCreate();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		if (triggle_mode == 2) {
			// The delay is timing_interval seconds times 1000, so 5 becomes 5000 ms; with the
			// default 0 the launch runs on the next handler pass.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					Intent startCrash = new Intent(TriggerService.this,
							Crash.class);
					// A Service has no activity task of its own, so starting an activity from it
					// needs FLAG_ACTIVITY_NEW_TASK.
					startCrash.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					TriggerService.this.getApplication().startActivity(
							startCrash);
					TriggerService.this.stopSelf();
				}
			}, timing_interval * 1000);
		} else if (triggle_mode == 1) {
			Intent startTouch = new Intent(this, Touch.class);
			startTouch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			this.getApplication().startActivity(startTouch);
			this.stopSelf();
		} else if (triggle_mode == 0) {
			mShaker = new ShakeListener(this, SensorManager.SENSOR_DELAY_NORMAL);
			mShaker.setOnShakeListener(new ShakeListener.OnShakeListener() {

				@Override
				public void onShake() {
					Intent startCrash = new Intent(TriggerService.this,
							Crash.class);
					startCrash.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					TriggerService.this.getApplication().startActivity(
							startCrash);
					TriggerService.this.stopSelf();
				}
			});

		}
		// START_NOT_STICKY means a killed service is not recreated, so a pending delay or shake
		// wait is dropped.
		return Service.START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		// mShaker is set only in mode 0; this detaches the callback set in onStartCommand.
		if (mShaker != null)
			mShaker.setOnShakeListener(null);
		if (recorderThread != null) {
			recorderThread.stopRecording();
			recorderThread = null;
		}
		if (detectorThread != null) {
			detectorThread.stopDetection();
			detectorThread = null;
		}
		super.onDestroy();
	}

	@Override
	public void onWhistleDetected() {

		Intent startCrash = new Intent(this, Crash.class);
		startCrash.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		this.getApplication().startActivity(startCrash);
		this.stopSelf();

	}
}
