/*
 * Checks the round's rules on World and the dot classes alone, with no activity, GL or GameHost:
 * the side chain of Dot11 to Dot15 that follows a Dot5, the speed step velInc, the reset of the
 * static speeds at game over, the loss line, a bouncing dot's range, and the inclusive point test.
 * World is built with null and advanced by explicit update calls. Dot speeds are static fields
 * that World sets from velInc, so each test sets velInc itself before relying on them.
 */
package com.selvetor.monstergame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Rectangle;

import java.util.List;

import org.junit.Test;

/** The rules the round rests on, run on World and the dots alone. */
public class WorldRulesTest {
	/**
	 * A 0.01 s step keeps dots placed at y 90 far above the loss line over a test's few updates.
	 * Even at -84 a second, a dot falls only 0.84 per step.
	 */
	private static final float STEP = 0.01f;

	/** Marks the only dot of a list gone: one update removes it, the next spawns what follows. */
	private static void remove(World world, List<? extends DynamicGameObject> dots) {
		DynamicGameObject dot = dots.get(0);
		// gone() is called only on Dot5 and Dot11 to Dot15, so this helper is used only on lists
		// of those kinds.
		if (dot instanceof Dot5) ((Dot5) dot).gone();
		if (dot instanceof Dot11) ((Dot11) dot).gone();
		if (dot instanceof Dot12) ((Dot12) dot).gone();
		if (dot instanceof Dot13) ((Dot13) dot).gone();
		if (dot instanceof Dot14) ((Dot14) dot).gone();
		if (dot instanceof Dot15) ((Dot15) dot).gone();
		// The first update removes the marked dot, and only the second spawns the kind that
		// follows, so both are needed before checking.
		world.update(STEP);
		world.update(STEP);
	}

	/** Removes a Dot5 at the given step. */
	private static void removeDot5(World world, int step) {
		// velInc is set before the Dot5 is removed, because removal raises the step from whatever
		// value it holds.
		world.velInc = step;
		world.dot5s.add(new Dot5(30, 90));
		remove(world, world.dot5s);
	}

	/** Removes the only dot of from: nothing follows it until the step is reached. */
	private static void removeAndWaitForStep(World world, List<? extends DynamicGameObject> from,
			List<? extends DynamicGameObject> next, int step) {
		remove(world, from);
		assertTrue(next.isEmpty());
		world.velInc = step;
		// Once velInc reaches the step, a single update spawns the waiting dot.
		world.update(STEP);
		assertEquals(1, next.size());
	}

	@Test
	public void sideChainStartsAtStepThreeAndEachLinkWaitsForItsStep() {
		World world = new World(null);
		// Removing a Dot5 at step 2 raises the step to 3 and starts the side chain with one Dot11.
		removeDot5(world, 2);
		assertEquals(3, world.velInc);
		assertEquals(1, world.dot11s.size());

		// Dot12 is held back until the step reaches 4.
		removeAndWaitForStep(world, world.dot11s, world.dot12s, 4);

		// With the step already at 4, Dot13 follows Dot12 at once, and Dot14 then waits for step
		// 5.
		remove(world, world.dot12s);
		assertEquals(1, world.dot13s.size());
		removeAndWaitForStep(world, world.dot13s, world.dot14s, 5);

		// Setting the step to 6 first shows that Dot15 waits for 7, not just for a higher step.
		world.velInc = 6;
		removeAndWaitForStep(world, world.dot14s, world.dot15s, 7);
		remove(world, world.dot15s);
		// Removing Dot15 starts the chain again with a new Dot11.
		assertEquals(1, world.dot11s.size());
	}

	@Test
	public void sideChainDoesNotStartAwayFromStepThree() {
		World world = new World(null);
		// At step 3 the removal raises the step to 4, past the start point, so no Dot11 appears.
		removeDot5(world, 3);
		assertEquals(4, world.velInc);
		assertTrue(world.dot11s.isEmpty());
	}

	@Test
	public void eachDot5RaisesTheStepByOneUpToFifteen() {
		World world = new World(null);
		removeDot5(world, 14);
		assertEquals(15, world.velInc);
		// At step 15 the Dot5 speed is expected to be -84. A second removal at 15 leaves the step
		// at 15.
		assertEquals(-84f, Dot5.DOT_VELOCITY_Y, 0f);

		removeDot5(world, 15);
		assertEquals(15, world.velInc);
	}

	@Test
	public void gameOverResetsEverySpeed() {
		World world = new World(null);
		world.velInc = 15;
		world.update(STEP);
		// One update at step 15 sets Dot's fall speed to -80, so the reset below is seen to change
		// it.
		assertEquals(-80f, Dot.DOT_VELOCITY_Y, 0f);

		// A Dot2 at y 21 is below the loss line, and one update ends the round.
		world.dot2s.add(new Dot2(30, 21));
		world.update(STEP);

		assertEquals(World.WORLD_STATE_GAME_OVER, world.state);
		float[] speeds = {Dot.DOT_VELOCITY_Y, Dot2.DOT_VELOCITY_Y, Dot3.DOT_VELOCITY_Y, Dot4.DOT_VELOCITY_Y,
				Dot5.DOT_VELOCITY_Y, Dot11.DOT_VELOCITY_Y, Dot12.DOT_VELOCITY_Y, Dot13.DOT_VELOCITY_Y,
				Dot14.DOT_VELOCITY_Y, Dot15.DOT_VELOCITY_Y, Dot.DOT_VELOCITY_X, Dot3.DOT_VELOCITY_X};
		// Expected speeds after the reset, in the order of the speeds array. The last two are the
		// horizontal speeds.
		float[] reset = {-25, -20, -25, -20, -25, -10, -20, -15, -20, -25, 40, 40};
		for (int i = 0; i < reset.length; i++) assertEquals(reset[i], speeds[i], 0f);
	}

	@Test
	public void everyKindEndsTheRoundBelowTheLossLine() {
		World world = new World(null);
		// A Dot15 at y 21 ends the round too, showing the loss check covers the side chain's
		// kinds.
		world.dot15s.add(new Dot15(30, 21));
		world.update(STEP);
		assertEquals(World.WORLD_STATE_GAME_OVER, world.state);
	}

	@Test
	public void bouncingDotStaysBetweenFifteenAndSixtySix() {
		// 200 updates of 0.05 s make 10 s of travel from x 30. The extremes must land exactly on
		// 15 and 66, so the dot is clamped at each edge rather than passing it.
		Dot dot = new Dot(Dot.TYPE_BOUNCING, 30, 90);
		float minX = 30, maxX = 30;
		for (int i = 0; i < 200; i++) {
			dot.update(0.05f);
			minX = Math.min(minX, dot.position.x);
			maxX = Math.max(maxX, dot.position.x);
		}
		assertEquals(15f, minX, 0f);
		assertEquals(66f, maxX, 0f);
		// bounds must follow the moved centre, with bounds.x kept at position.x minus half the
		// width, as DynamicGameObject sets it.
		assertEquals(dot.position.x - Dot.DOT_WIDTH / 2, dot.bounds.x, 0f);
	}

	@Test
	public void pointInRectangleCountsTheEdges() {
		// The rectangle spans x 10 to 40 and y 20 to 60. Both corners count as inside, while 9.9
		// and 60.1 fall outside.
		Rectangle r = new Rectangle(10, 20, 30, 40);
		assertTrue(OverlapTester.pointInRectangle(r, 10, 20));
		assertTrue(OverlapTester.pointInRectangle(r, 40, 60));
		assertFalse(OverlapTester.pointInRectangle(r, 9.9f, 30));
		assertFalse(OverlapTester.pointInRectangle(r, 20, 60.1f));
	}
}
