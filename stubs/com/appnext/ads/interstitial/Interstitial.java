// Stand-in for the ad SDK, which is not to be had here: it serves no ad.
package com.appnext.ads.interstitial;

import android.content.Context;

import com.appnext.core.callbacks.OnAdClosed;

public class Interstitial {
	public Interstitial(Context context, String placementId) {
	}

	public void loadAd() {
	}

	public void setOnAdClosedCallback(OnAdClosed callback) {
	}

	public boolean isAdLoaded() {
		return false;
	}

	public void showAd() {
	}
}
