/* Stand-in for Google Analytics' tracker, which cannot be had here: it logs what it is set to. */
package com.google.android.gms.analytics;

import android.util.Log;

public class Tracker {
	private final String trackingId;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void enableExceptionReporting(boolean enable) {
		Log.i("Tracker", trackingId + " enableExceptionReporting " + enable);
	}

	public void enableAdvertisingIdCollection(boolean enable) {
		Log.i("Tracker", trackingId + " enableAdvertisingIdCollection " + enable);
	}

	public void enableAutoActivityTracking(boolean enable) {
		Log.i("Tracker", trackingId + " enableAutoActivityTracking " + enable);
	}
}
