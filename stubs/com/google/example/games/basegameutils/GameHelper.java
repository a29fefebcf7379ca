/*
 * Stand-in for the Play Games sign-in helper, which cannot be had here: it starts signed out,
 * and a sign-in the user begins succeeds at once. What it is told is logged.
 */
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
	public static final int CLIENT_GAMES = 1;

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	private static final String TAG = "GameHelper";
	private final GoogleApiClient apiClient = new GoogleApiClient();
	private GameHelperListener listener;
	private boolean signedIn;

	public GameHelper(Activity activity, int clients) {
	}

	public void enableDebugLog(boolean enabled) {
	}

	public void setup(GameHelperListener listener) {
		this.listener = listener;
	}

	public void onStart(Activity activity) {
		Log.i(TAG, "onStart");
	}

	public void onStop() {
		Log.i(TAG, "onStop");
	}

	public void onActivityResult(int request, int response, Intent data) {
		Log.i(TAG, "onActivityResult " + request + " " + response);
	}

	public boolean isSignedIn() {
		return signedIn;
	}

	public boolean isConnecting() {
		return false;
	}

	public void beginUserInitiatedSignIn() {
		Log.i(TAG, "beginUserInitiatedSignIn");
		signedIn = true;
		listener.onSignInSucceeded();
	}

	public GoogleApiClient getApiClient() {
		return apiClient;
	}
}
