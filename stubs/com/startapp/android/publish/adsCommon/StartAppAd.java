// Stand-in for the ad SDK, which is not to be had here: it serves no ad.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartAppAd extends Ad {
	public StartAppAd(Context context) {
	}

	public void showAd() {
	}

	/** No ad is to be had, so the listener hears at once that none was displayed. */
	public void showAd(AdDisplayListener listener) {
		listener.adNotDisplayed(this);
	}

	public void loadAd() {
	}

	public void onResume() {
	}

	public void onPause() {
	}
}
