package com.lorrolor.prank.brokenscreen;

/**
 * The detection side of whistle detection, which no trigger mode starts: a thread that idles
 * until stopDetection() ends it.
 */
public class DetectorThread extends Thread {
	private volatile boolean isDetecting = true;

	@Override
	public void run() {
		try {
			while (isDetecting) {
				sleep(100);
			}
		} catch (InterruptedException e) {
		}
	}

	public void stopDetection() {
		isDetecting = false;
		// Ends a sleep in progress, so the thread stops at once, not up to 100 ms later.
		interrupt();
	}
}
