/* Stand-in for the StartApp ad SDK's ads, which cannot be had here: showAd logs instead of showing. */
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
	public StartAppAd(Context context) {
	}

	public static void showAd(Context context) {
		Log.i("StartAppAd", "showAd");
	}
}
