// Stand-in for the ad SDK, which is not to be had here: it serves no ad.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
	public InterstitialAd(Context context, String placementId) {
	}

	public void loadAd() {
	}

	public void setAdListener(InterstitialAdListener listener) {
	}

	public boolean isAdLoaded() {
		return false;
	}

	public boolean show() {
		return false;
	}

	public void destroy() {
	}
}
