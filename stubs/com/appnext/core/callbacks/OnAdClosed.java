// Stand-in for the ad SDK, which is not to be had here: it serves no ad.
package com.appnext.core.callbacks;

public interface OnAdClosed {
	void onAdClosed();
}
