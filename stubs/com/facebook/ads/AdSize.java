// Stand-in for the ad SDK, which is not to be had here: it serves no ad.
package com.facebook.ads;

public enum AdSize {
	BANNER_HEIGHT_50, RECTANGLE_HEIGHT_250
}
