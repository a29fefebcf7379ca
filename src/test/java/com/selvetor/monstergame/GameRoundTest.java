/*
 * Plays rounds through GameHost's real backend and checks asset loading, the ready, running and
 * game-over states, scoring, sounds, speed and the stored best score. Each test builds a fresh
 * GameHost, which points Settings.prefs at the preferences again. Settings and Assets are static,
 * so a test that needs a known best score sets Settings.highscore itself.
 */
package com.selvetor.monstergame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameRoundTest {
	/**
	 * Flags that a start is expected to reset. The first test stores them as true before the
	 * surface comes up.
	 */
	private static final String[] CLEARED_FLAGS = {"game1", "admob2", "admob3", "admob4", "admob5"};

	@Test
	public void startLoadsEveryAssetShowsTheReadyScreenAndClearsStoredFlags() {
		GameHost host = new GameHost();
		for (String flag : CLEARED_FLAGS) Settings.prefs.putBoolean(flag, true);
		// Flushing before surface() puts the true values in storage before Monster.create runs.
		Settings.prefs.flush();

		host.surface();
		host.frame();

		// These sizes come from the decoded image files, not from GL, whose calls here answer only
		// 0, false or null.
		assertEquals(1280, Assets.atlas.getWidth());
		assertEquals(1600, Assets.atlas.getHeight());
		assertEquals(256, Assets.fontPNGTexture.getWidth());
		assertEquals(GameScreen.GAME_READY, host.screen().state);
		// The default is true, so the check passes only when the key is stored as false, not
		// merely absent.
		for (String flag : CLEARED_FLAGS) assertFalse(flag, Settings.prefs.getBoolean(flag, true));
		assertFalse(Settings.game1 || Settings.admob2 || Settings.admob3 || Settings.admob4 || Settings.admob5);
	}

	@Test
	public void readyTapStartsTheRoundAndHitsNoDot() {
		GameHost host = new GameHost().surface();
		host.frame();
		World world = host.screen().world;
		Dot first = world.dot1s.get(0);

		// The first tap only leaves the ready screen. The dot under it must stay, unscored and in
		// its normal state.
		host.tapWorld(first);

		assertEquals(GameScreen.GAME_RUNNING, host.screen().state);
		assertEquals(0, world.score);
		assertSame(first, world.dot1s.get(0));
		assertEquals(Dot.STATE_NORMAL, first.state);
	}

	@Test
	public void tappedDotsScoreAndBringTheNextKindAndEachPassRaisesTheSpeed() {
		GameHost host = GameHost.running();
		World world = host.screen().world;
		// Each kind's dot, once tapped, is followed by the next kind, and after dot5s the chain
		// comes back to dot1s.
		List<List<? extends DynamicGameObject>> chain = Arrays.asList(world.dot1s, world.dot2s, world.dot3s,
				world.dot4s, world.dot5s, world.dot1s);

		for (int i = 0; i < 5; i++) {
			DynamicGameObject dot = chain.get(i).get(0);
			host.tapWorld(dot);
			assertFalse(chain.get(i).contains(dot));
			assertEquals(i + 1, world.score);
			// subList(0, i + 1) expects exactly one "tap" sound per dot hit so far.
			assertEquals(Arrays.asList("tap", "tap", "tap", "tap", "tap").subList(0, i + 1), host.played);
			// The next kind is looked for only after one further frame.
			host.frame();
			assertEquals(1, chain.get(i + 1).size());
		}

		assertEquals(1, world.velInc);
		Dot next = world.dot1s.get(0);
		float y = next.position.y;
		host.frames(1, 0.05f);
		// After one full pass a dot1 falls 29 units a second, so a 0.05 s frame moves it by -1.45
		// within the 0.01 tolerance.
		assertEquals(-29f * 0.05f, next.position.y - y, 0.01f);
		assertEquals(-36f, Dot5.DOT_VELOCITY_Y, 0f);
	}

	@Test
	public void aDotBelowTheLossLineEndsTheRoundAndANewBestIsStoredAndCelebrated() {
		GameHost host = GameHost.running();
		GameScreen screen = host.screen();
		host.tapWorld(screen.world.dot1s.get(0));
		host.untilGameOver();

		assertEquals(GameScreen.GAME_OVER, screen.state);
		assertEquals(1, Settings.prefs.getInteger("highscore0"));
		List<TextureRegion> drawn = new ArrayList<>();
		// The batcher is swapped for one that records each region passed to draw(region, x, y), so
		// the frames after game over can be searched for the high score image.
		screen.batcher = new SpriteBatch() {
			@Override
			public void draw(TextureRegion region, float x, float y) {
				drawn.add(region);
				super.draw(region, x, y);
			}
		};
		host.frames(7, 0.1f);
		assertTrue(drawn.contains(Assets.highScore));
		assertEquals(Arrays.asList("tap", "gameover", "highscore"), host.played);

		// Zeroing the in-memory value and surfacing a fresh host gives back 1 only if the best
		// score was reloaded from the stored preferences.
		Settings.highscore[0] = 0;
		new GameHost().surface();
		assertEquals(1, Settings.highscore[0]);
	}

	@Test
	public void addScoreKeepsOnlyABetterScore() {
		new GameHost();
		Settings.highscore[0] = 0;
		// The later, lower score must leave both the array and the stored "highscore0" at 5.
		Settings.addScore(5);
		Settings.addScore(3);
		assertEquals(5, Settings.highscore[0]);
		assertEquals(5, Settings.prefs.getInteger("highscore0"));
	}
}
