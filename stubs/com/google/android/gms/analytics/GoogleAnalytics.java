/* Stand-in for Google Analytics, which cannot be had here: it logs what it is set to. */
package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

public class GoogleAnalytics {
	private static GoogleAnalytics instance;

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null) instance = new GoogleAnalytics();
		return instance;
	}

	public void setLocalDispatchPeriod(int seconds) {
		Log.i("GoogleAnalytics", "setLocalDispatchPeriod " + seconds);
	}

	public Tracker newTracker(String trackingId) {
		return new Tracker(trackingId);
	}
}
