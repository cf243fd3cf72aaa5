package com.lorrolor.prank.brokenscreen;

/**
 * Interface definition for callback to be invoked
 * when the listener detected specific signals
 */
public interface OnSignalsDetectedListener {

	/**
	 * Called when whisle is detected
	 */
	void onWhistleDetected();
}
