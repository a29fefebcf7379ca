/*
 * Hosts the libGDX game Monster in an Android activity and serves the game's calls for ads, store
 * rating, sign-in and leaderboards. onCreate sets up the ad and analytics SDKs and preloads five
 * interstitials. It then stacks the game view and a bottom banner in one RelativeLayout and
 * finally creates the games sign-in helper. onStart, onStop and onActivityResult forward to
 * gameHelper, so onCreate has to have created it before they run.
 */
package com.selvetor.monstergame;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class AndroidLauncher extends AndroidApplication implements Monster.DialogListener, GameHelper.GameHelperListener{

	private StartAppAd startAppAd = new StartAppAd(this);
	
	/**
	 * Static so other code can reach the analytics objects without the activity; each onCreate
	 * replaces both.
	 */
	public static GoogleAnalytics analytics;
	public static Tracker tracker;
	private GameHelper gameHelper;

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Keeps the display from timing out while this window is shown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);

		analytics = GoogleAnalytics.getInstance(this);
		// The local dispatch period is in seconds, so hits are batched and sent every 1800 s, that
		// is 30 minutes.
		analytics.setLocalDispatchPeriod(1800);

		tracker = analytics.newTracker("YOUR_ANALYTICS_TRACKING_ID");
		tracker.enableExceptionReporting(true);
		tracker.enableAdvertisingIdCollection(true);
		tracker.enableAutoActivityTracking(true);

		// Each interstitial is loaded here and again after each show(), which uses the ad up, so
		// show() only displays an ad that has finished loading by then.
		interstitial1 = new InterstitialAd(this);
		interstitial1.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID_1");
		AdRequest interstitialRequest1 = new AdRequest.Builder().build();
		interstitial1.loadAd(interstitialRequest1);
		
		interstitial2 = new InterstitialAd(this);
		interstitial2.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID_2");
		AdRequest interstitialRequest2 = new AdRequest.Builder().build();
		interstitial2.loadAd(interstitialRequest2);
		
		interstitial3 = new InterstitialAd(this);
		interstitial3.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID_3");
		AdRequest interstitialRequest3 = new AdRequest.Builder().build();
		interstitial3.loadAd(interstitialRequest3);
		
		interstitial4 = new InterstitialAd(this);
		interstitial4.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID_4");
		AdRequest interstitialRequest4 = new AdRequest.Builder().build();
		interstitial4.loadAd(interstitialRequest4);
		
		interstitial5 = new InterstitialAd(this);
		interstitial5.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID_5");
		AdRequest interstitialRequest5 = new AdRequest.Builder().build();
		interstitial5.loadAd(interstitialRequest5);

		RelativeLayout layout = new RelativeLayout(this);
		// requestWindowFeature must come before setContentView, which is only called at the end of
		// this method; the flag lines below then hide the status bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,            
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		// Passing this activity gives the game the DialogListener whose methods below serve its
		// ad, rating and sign-in calls.
		View gameView = initializeForView(new Monster(this));

		AdRequest adRequestBanner = new AdRequest.Builder().build();
		AdView adBanner = new AdView(this);
		adBanner.setAdSize(AdSize.BANNER);
		adBanner.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");
		adBanner.loadAd(adRequestBanner);
		adBanner.setBackgroundColor(Color.BLACK);

		// The game view is added first and the banner after it, so the banner is drawn over the
		// game, pinned to the bottom edge, instead of shrinking the game area.
		layout.addView(gameView);
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layout.addView(adBanner, adParams);

		setContentView(layout);
		
		if (gameHelper == null) {
	        // setup(this) registers this activity as the listener for onSignInSucceeded and
	        // onSignInFailed; CLIENT_GAMES requests the games API client that submitScore and
	        // getLeaderboard use.
	        gameHelper = new GameHelper(this, GameHelper.CLIENT_GAMES);
	        gameHelper.enableDebugLog(true);
	        gameHelper.setup(this);
	    }
	}

	/**
	 * One interstitial for each game callback interstitial1 to interstitial5, each with its own ad
	 * unit, all created in onCreate.
	 */
	private InterstitialAd interstitial1;
	private InterstitialAd interstitial2;
	private InterstitialAd interstitial3;
	private InterstitialAd interstitial4;
	private InterstitialAd interstitial5;

	@Override
	public void startGame() {
	

	}

	@Override
	public void rate() {
		Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri
				.parse("market://details?id=com.selvetor.monstergame"));
		startActivity(goToMarket);
	}

	@Override
	public void interstitial1() {

		// Ad objects are used on the Android main thread, so show and reload are posted there
		// whatever thread the game calls from; interstitial2 to interstitial5 repeat this with
		// their own ads.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				interstitial1.show();
				interstitial1.loadAd(new AdRequest.Builder().build());

			}
		});
	}
	
	@Override
	public void interstitial2() {

		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				interstitial2.show();
				interstitial2.loadAd(new AdRequest.Builder().build());

			}
		});
	}
	
	@Override
	public void interstitial3() {

		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				interstitial3.show();
				interstitial3.loadAd(new AdRequest.Builder().build());

			}
		});
	}
	
	@Override
	public void interstitial4() {

		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				interstitial4.show();
				interstitial4.loadAd(new AdRequest.Builder().build());

			}
		});
	}
	
	@Override
	public void interstitial5() {

		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				interstitial5.show();
				interstitial5.loadAd(new AdRequest.Builder().build());

			}
		});
	}

	@Override
	public void logIn() {
		try{
			// The sign-in flow starts on the main thread; its result comes back through
			// onActivityResult to the helper.
			runOnUiThread(new Runnable() {
				public void run() {
					gameHelper.beginUserInitiatedSignIn();	
				}
			});
		}catch (final Exception ex) {
		}
	}

	@Override
	public void onStart() {
	    super.onStart();
	    // Forwarded so the helper follows the activity's visible lifetime.
	    gameHelper.onStart(this);
	}

	@Override
	public void onStop() {
	    super.onStop();
	    gameHelper.onStop();
	}

	@Override
	public void onActivityResult(int request, int response, Intent data) {
	    super.onActivityResult(request, response, data);
	    // Results from the sign-in screens and from the leaderboard opened with request code 100
	    // both arrive here and are passed on to the helper.
	    gameHelper.onActivityResult(request, response, data);
	}

	@Override
	public boolean getSignedIn() {
		return gameHelper.isSignedIn();
	}

	@Override
	public void submitScore(int highScore) {
		Games.Leaderboards.submitScore(gameHelper.getApiClient(),
				"YOUR_LEADERBOARD_ID", highScore);
	}

	@Override
	public void getLeaderboard() {
		// If signed in, the leaderboard screen opens. If not, and no attempt is under way, sign-in
		// starts. While the helper is still connecting nothing happens, so a second sign-in is not
		// started.
		if (gameHelper.isSignedIn()) {
			startActivityForResult(Games.Leaderboards.getLeaderboardIntent(gameHelper.getApiClient(), "YOUR_LEADERBOARD_ID"), 100);
		} else if (!gameHelper.isConnecting()) {
			logIn();
		}

	}

	@Override
	public void onSignInFailed() {
		
	}

	@Override
	public void onSignInSucceeded() {
		
	}
	
	@Override
	public void exitAd() {
		StartAppAd.showAd(this); 
	}

}
