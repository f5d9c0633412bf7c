// Stand-in for the Google Mobile Ads AdMob adapter: used only as the key of network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
