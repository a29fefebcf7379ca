/*
 * Drives the paused and game-over menus through GameHost taps, key presses and frames, and checks
 * what AndroidLauncher does in answer. Started intents are read from Robolectric's activity
 * shadow, and calls into the ad, games and sign-in classes are read back from their log tags
 * through ShadowLog. Buttons are GUI points in GameHost's 600 by 1024 space, with the origin at
 * the bottom left. Several checks depend on elapsed frame time, so frames of fixed length are run
 * between taps.
 */
package com.selvetor.monstergame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

/** The paused and game-over menus, and how AndroidLauncher answers their calls. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/**
	 * GUI points of the buttons. PLAY and EXIT share one row, and RATE and SCORE sit lower, on a
	 * second row.
	 */
	private static final float[] PAUSE = {567, 982};
	private static final float[] PLAY = {413, 693};
	private static final float[] EXIT = {161, 693};
	private static final float[] RATE = {170, 527};
	private static final float[] SCORE = {422, 527};

	private static void tap(GameHost host, float[] button) {
		host.tap(button[0], button[1]);
	}

	/**
	 * Collects, in order, the messages logged under one tag. ShadowLog keeps every Android Log
	 * call made since the last clear.
	 */
	private static List<String> logged(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
		return messages;
	}

	/** Ends the round and waits until the game-over buttons answer. */
	private static void overAndReady(GameHost host) {
		host.untilGameOver();
		// Nine frames of 0.1 s after game over are needed, because a PLAY tap made sooner leaves
		// the screen unchanged (see gameOverButtonsWaitThenReplayStartsANewRound).
		host.frames(9, 0.1f);
	}

	/** RATE starts the market, SCORE signs in and then shows the leaderboard, EXIT exits 2 s later. */
	private static void rateScoreAndExit(GameHost host) {
		tap(host, RATE);
		// The shadow takes the started intents off a queue in order, so a missing start gives null
		// and fails here.
		Intent market = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.selvetor.monstergame", market.getDataString());

		tap(host, SCORE);
		assertTrue(host.activity.getSignedIn());
		// The first SCORE tap only signs in, since the helper starts signed out. Only the second
		// tap, made while signed in, opens the leaderboard.
		tap(host, SCORE);
		IntentForResult leaderboard = shadowOf(host.activity).getNextStartedActivityForResult();
		// 100 is also the request code passed to onActivityResult in
		// activityLifecycleAndResultsReachTheGameHelper.
		assertEquals(100, leaderboard.requestCode);
		assertEquals("YOUR_LEADERBOARD_ID", leaderboard.intent.getStringExtra("leaderboardId"));

		tap(host, EXIT);
		// EXIT shows the StartApp ad at once, but the finish comes later.
		assertEquals(Arrays.asList("showAd"), logged("StartAppAd"));
		host.frames(15, 0.1f);
		// Idling the main looper runs whatever was posted to the main thread before finishing is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		// 1.5 s of frames after EXIT is not yet enough to finish. Six more frames, 2.1 s in all,
		// are.
		assertFalse(host.activity.isFinishing());
		host.frames(6, 0.1f);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(host.activity.isFinishing());
	}

	@Test
	public void pauseButtonKeysAndSystemPauseTakeTheRoundToThePausedMenu() {
		GameHost host = GameHost.running();
		GameScreen screen = host.screen();
		// Right after the start tap, back leaves the round running. After six frames of 0.1 s, the
		// same key pauses it.
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals(GameScreen.GAME_RUNNING, screen.state);

		tap(host, PAUSE);
		assertEquals(GameScreen.GAME_PAUSED, screen.state);
		tap(host, PLAY);
		assertEquals(GameScreen.GAME_RUNNING, screen.state);

		host.frames(6, 0.1f);
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals(GameScreen.GAME_PAUSED, screen.state);
		// In the paused state, PAUSE resumes the round just as PLAY does.
		tap(host, PAUSE);
		assertEquals(GameScreen.GAME_RUNNING, screen.state);

		host.frames(6, 0.1f);
		host.key(KeyEvent.KEYCODE_MENU);
		assertEquals(GameScreen.GAME_PAUSED, screen.state);
		tap(host, PLAY);

		// Calling the game's pause, as Android does when the app goes to the background, pauses a
		// running round and keeps the same screen.
		host.game().pause();
		assertEquals(GameScreen.GAME_PAUSED, screen.state);
		assertSame(screen, host.screen());
	}

	@Test
	public void pausedMenuRatesSignsInShowsTheLeaderboardAndExits() {
		GameHost host = GameHost.running();
		tap(host, PAUSE);

		rateScoreAndExit(host);
	}

	@Test
	public void backKeyInThePausedMenuStartsANewRound() {
		GameHost host = GameHost.running();
		GameScreen screen = host.screen();
		tap(host, PAUSE);
		host.frames(6, 0.1f);
		host.key(KeyEvent.KEYCODE_BACK);

		// Back in the paused menu replaces the screen with a new one on its ready state.
		assertNotSame(screen, host.screen());
		assertEquals(GameScreen.GAME_READY, host.screen().state);
	}

	@Test
	public void gameOverButtonsWaitThenReplayStartsANewRound() {
		GameHost host = GameHost.running();
		host.untilGameOver();
		GameScreen over = host.screen();
		tap(host, PLAY);
		assertSame(over, host.screen());

		host.frames(9, 0.1f);
		// Counts of managed textures and shader programs are taken just before the replay tap.
		// Equal counts afterwards mean the new round creates none without releasing as many.
		int textures = Texture.getNumManagedTextures();
		int shaders = ShaderProgram.getNumManagedShaderPrograms();
		tap(host, PLAY);
		assertNotSame(over, host.screen());
		assertEquals(GameScreen.GAME_READY, host.screen().state);
		assertEquals(textures, Texture.getNumManagedTextures());
		assertEquals(shaders, ShaderProgram.getNumManagedShaderPrograms());
	}

	@Test
	public void gameOverExitRateAndScoreActAsInThePausedMenu() {
		GameHost host = GameHost.running();
		overAndReady(host);

		rateScoreAndExit(host);
	}

	@Test
	public void signedInAtGameOverTheScoreIsSubmitted() {
		GameHost host = GameHost.running();
		tap(host, PAUSE);
		// This SCORE tap signs in from the paused menu, and PLAY then resumes the round.
		tap(host, SCORE);
		tap(host, PLAY);
		host.tapWorld(host.screen().world.dot1s.get(0));
		host.untilGameOver();

		// Exactly one submission is expected, carrying the round's score of 1.
		assertEquals(Arrays.asList("submitScore YOUR_LEADERBOARD_ID 1"), logged("Games"));
	}

	@Test
	public void successiveGameOversMoveTheFlagsAndShowTheInterstitialsTheyName() {
		GameHost host = GameHost.running();
		// The units whose interstitial is shown at each game over, in order. Round r shows units r
		// down to 1, and round 0 shows none.
		String[][] shown = {{}, {"1"}, {"2", "1"}, {"3", "2", "1"}, {"4", "3", "2", "1"}, {"5", "4", "3", "2", "1"}};
		for (int round = 0; round < shown.length; round++) {
			ShadowLog.clear();
			overAndReady(host);
			List<String> expected = new ArrayList<>();
			for (String unit : shown[round]) expected.add("show YOUR_ADMOB_INTERSTITIAL_UNIT_ID_" + unit);
			assertEquals(expected, logged("InterstitialAd"));
			boolean[] flags = {Settings.game1, Settings.admob1, Settings.admob2, Settings.admob3, Settings.admob4,
					Settings.admob5};
			// flags[2] to flags[5] are admob2 to admob5. After round r, those up to admob(r + 1)
			// are set, so round 2 expects admob2 and admob3 true and admob4 and admob5 false.
			for (int i = 2; i < flags.length; i++) assertEquals(i <= round + 1, flags[i]);
			assertTrue(flags[0] && flags[1]);
			// The first PLAY opens a new ready screen. After one frame, the second tap starts that
			// round running, so the next overAndReady can end it.
			tap(host, PLAY);
			host.frame();
			tap(host, PLAY);
		}
	}

	@Test
	public void activityLifecycleAndResultsReachTheGameHelper() {
		GameHost host = new GameHost();
		// -1 is Activity.RESULT_OK. The helper's log shows onStart from setup, then the result,
		// then onStop from stop, with nothing logged for pause.
		host.activity.onActivityResult(100, Activity.RESULT_OK, null);
		host.controller.pause().stop();

		assertEquals(Arrays.asList("onStart", "onActivityResult 100 -1", "onStop"), logged("GameHelper"));
	}
}
