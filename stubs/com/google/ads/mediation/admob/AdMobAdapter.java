// Stand-in for the ad SDK, which is not to be had here: it serves no ad.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
