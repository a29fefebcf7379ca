/*
 * Stand-in for the Mobile Ads SDK's full-screen ad, which cannot be had here: show() logs the
 * unit of a loaded ad instead of showing it, and uses the ad up.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public void show() {
		if (loaded) Log.i("InterstitialAd", "show " + adUnitId);
		loaded = false;
	}
}
