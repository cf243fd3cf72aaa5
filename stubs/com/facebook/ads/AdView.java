// Stand-in for the ad SDK, which is not to be had here: it serves no ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** An empty view: with no ad in it, it takes no room. */
public class AdView extends FrameLayout implements Ad {
	private AdListener listener;

	public AdView(Context context, String placementId, AdSize size) {
		super(context);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/** No ad is to be had: the listener hears an error, so the caller's fallback runs. */
	public void loadAd() {
		if (listener != null) {
			listener.onError(this, new AdError());
		}
	}

	public void destroy() {
	}
}
