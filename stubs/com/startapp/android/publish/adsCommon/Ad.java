// Stand-in for the ad SDK, which is not to be had here: it serves no ad.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
