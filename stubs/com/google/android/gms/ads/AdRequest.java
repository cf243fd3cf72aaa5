// Stand-in for the ad SDK, which is not to be had here: it serves no ad.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
	private AdRequest() {
	}

	public static class Builder {
		public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
