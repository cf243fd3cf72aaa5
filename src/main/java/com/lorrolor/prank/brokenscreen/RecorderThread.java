package com.lorrolor.prank.brokenscreen;

/**
 * The recording side of whistle detection, which no trigger mode starts: a thread that idles
 * until stopRecording() ends it.
 */
public class RecorderThread extends Thread {
	private volatile boolean isRecording = true;

	@Override
	public void run() {
		try {
			while (isRecording) {
				sleep(100);
			}
		} catch (InterruptedException e) {
		}
	}

	public void stopRecording() {
		isRecording = false;
		// Ends a sleep in progress, so the thread stops at once, not up to 100 ms later.
		interrupt();
	}
}
