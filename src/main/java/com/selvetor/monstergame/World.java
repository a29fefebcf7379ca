/*
 * Runs the state of a falling-dot game: ten lists, one per dot kind, advanced once per frame by
 * update. Each frame, addDots first spawns the follower for every gone flag raised on the previous
 * frame, and increaseVelocity copies the speeds for the current step into the dot classes' static
 * velocity fields. Each list is then updated, and a gone dot is removed, scores a point and raises
 * its flag; checkGameOver then ends the game when any dot is below y 22. The main chain runs Dot,
 * Dot2, Dot3, Dot4, Dot5 and back to Dot, while a second chain runs Dot11 to Dot15 and back to
 * Dot11 once velInc allows. The static speeds are shared by every World, so checkGameOver sets
 * them back to base values.
 */
package com.selvetor.monstergame;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class World {
    /**
     * Callbacks supplied by whoever creates the World; the constructor keeps the implementation in
     * the final listener field.
     */
    public interface WorldListener {
    	public void tap1();
    	public void tap2();
    	public void tap3();
    	public void tap4();
        public void gameOver();
        public void highScore();
    }

    /**
     * Size of the field in world units; spawn x values from rand.nextFloat() * 45 + 15 fall in
     * [15, 60), leaving 15 units at each side of the 75-wide field.
     */
    public static final float WORLD_WIDTH = 75;
    public static final float WORLD_HEIGHT = 128;
    /**
     * state starts at WORLD_STATE_RUNNING, and only checkGameOver changes it, to
     * WORLD_STATE_GAME_OVER; nothing in this class sets it back.
     */
    public static final int WORLD_STATE_RUNNING = 0;
    public static final int WORLD_STATE_GAME_OVER = 1;

    public final WorldListener listener;
    /**
     * One list per dot kind, filled by generateLevel and addDots; each updateDotN method empties
     * its whole list when one of its dots reaches STATE_GONE.
     */
    public final List<Dot> dot1s = new ArrayList<Dot>();
    public final List<Dot2> dot2s = new ArrayList<Dot2>();
    public final List<Dot3> dot3s = new ArrayList<Dot3>();
    public final List<Dot4> dot4s = new ArrayList<Dot4>();
    public final List<Dot5> dot5s = new ArrayList<Dot5>();
    public final List<Dot11> dot11s = new ArrayList<Dot11>();
    public final List<Dot12> dot12s = new ArrayList<Dot12>();
    public final List<Dot13> dot13s = new ArrayList<Dot13>();
    public final List<Dot14> dot14s = new ArrayList<Dot14>();
    public final List<Dot15> dot15s = new ArrayList<Dot15>();

    /**
     * Single source for every spawn position drawn by this World.
     */
    Random rand;
    /**
     * Raised by one in every updateDotN method each time one of its dots reaches STATE_GONE,
     * whatever the kind.
     */
    public int score;
    public int state;
    float time;

    /**
     * Speed step, from 0 to 15; updateDot5 raises it by one per gone Dot5 and stops at 15. It
     * selects the speeds in increaseVelocity and gates the spawns in addDots.
     */
    int velInc;
    /**
     * Each flag is set by its updateDotN when that kind's dot is gone and cleared by addDots once
     * it spawns the follower; a flag whose velInc condition does not yet hold stays set, so the
     * spawn happens on the first frame the condition holds.
     */
    boolean dot1Gone;
    boolean dot2Gone;
    boolean dot3Gone;
    boolean dot4Gone;
    boolean dot5Gone;
    boolean dot11Gone;
    boolean dot12Gone;
    boolean dot13Gone;
    boolean dot14Gone;
    boolean dot15Gone;

    public World(WorldListener listener) {
        this.listener = listener;
        // rand has to exist before generateLevel runs, because that method draws the first spawn
        // position from it.
        rand = new Random();
        generateLevel(); 
        // These assignments repeat the Java field defaults; running them after generateLevel is
        // harmless because generateLevel reads none of these fields.
        this.score = 0;
        this.state = WORLD_STATE_RUNNING;
        this.time = 0.0f;
        
        this.velInc = 0;
        this.dot1Gone = false;
        this.dot2Gone = false;
        this.dot3Gone = false;
        this.dot4Gone = false;
        this.dot5Gone = false;
        this.dot11Gone = false;
        this.dot12Gone = false;
        this.dot13Gone = false;
        this.dot14Gone = false;
        this.dot15Gone = false;
    }
     
    /**
     * Seeds the main chain with a single Dot at y 90 and x in [15, 60). Its type is switched to
     * TYPE_BOUNCING after construction, so this first Dot is bouncing even though the Dots that
     * addDots spawns before step 5 are normal.
     */
    public void generateLevel() {
    	
    	float x = rand.nextFloat() * 45 + 15;
    	Dot dot1 = new Dot(Dot.TYPE_NORMAL, x, 90);
    	dot1.type = Dot.TYPE_BOUNCING;
    	dot1s.add(dot1);
    }
 
    /**
     * Order matters here. addDots consumes the flags raised by the previous frame's updates, so a
     * follower appears one frame after its predecessor is gone. increaseVelocity runs before the
     * dot updates, so a new step's speeds already apply this frame. checkGameOver then tests the
     * positions just reached. update itself never reads state.
     */
    public void update(float deltaTime) {
    	addDots();
    	increaseVelocity(deltaTime);

    	
		updateDot1(deltaTime);
		updateDot11(deltaTime);
		updateDot2(deltaTime);
		updateDot12(deltaTime);
		updateDot3(deltaTime);
		updateDot13(deltaTime);
		updateDot4(deltaTime);
		updateDot14(deltaTime);
		updateDot5(deltaTime);
		updateDot15(deltaTime);
	
        checkGameOver();
    }
    
    public void addDots() {
    	float x;
    	if (dot5Gone == true) { //after 5 dots are gone add more beginning dot 1 and possibly dot 11
    		x = rand.nextFloat() * 45 + 15;
        	float x2 = rand.nextFloat() * 45 + 15;
        	// This y offset in [0, 30) is used only by the Dot11 spawn below, placing that dot
        	// between y 90 and 120.
        	float y = rand.nextFloat() * 30;
        	// From step 5 on, Dot is created bouncing instead of normal.
        	if (velInc >= 5) {
        		Dot dot1 = new Dot(Dot.TYPE_BOUNCING, x, 100);
            	dot1s.add(dot1);
        	}
        	else {
            	Dot dot1 = new Dot(Dot.TYPE_NORMAL, x, 100);
            	dot1s.add(dot1);
        	}
        	// updateDot5 raises velInc in the same frame that sets dot5Gone, so this check matches
        	// only on the spawn that follows the Dot5 which took velInc from 2 to 3. The second
        	// chain is therefore started here once per game.
        	if (velInc == 3) {
        		Dot11 dot11 = new Dot11(x2, 90+y);
        		dot11s.add(dot11);
        	}
        	dot5Gone = false;
    	}
    	// The remaining main-chain blocks spawn the next kind in fixed order: Dot leads to Dot2 at
    	// y 95, Dot2 to Dot3, Dot3 to Dot4 at y 90, and Dot4 to Dot5 at y 90.
    	if (dot1Gone == true) {
    		x = rand.nextFloat() * 45 + 15;
    		Dot2 dot2 = new Dot2(x, 95);
        	dot2s.add(dot2);
        	dot1Gone = false;
    	}
    	if (dot2Gone == true) {
    		x = rand.nextFloat() * 45 + 15;
    		// From step 10 on, Dot3 is bouncing and starts at y 100. Below that it is normal at y
    		// 105.
    		if (velInc >= 10) {
        		Dot3 dot3 = new Dot3(Dot3.TYPE_BOUNCING, x, 100);
            	dot3s.add(dot3);
        	}
        	else {
            	Dot3 dot3 = new Dot3(Dot3.TYPE_NORMAL, x, 105);
            	dot3s.add(dot3);
        	}
        	dot2Gone = false;
    	}
    	if (dot3Gone == true) {
    		x = rand.nextFloat() * 45 + 15;
    		Dot4 dot4 = new Dot4(x, 90);
        	dot4s.add(dot4);
        	dot3Gone = false;
    	}
    	if (dot4Gone == true) {
    		x = rand.nextFloat() * 45 + 15;
    		Dot5 dot5 = new Dot5(x, 90);
        	dot5s.add(dot5);
        	dot4Gone = false;
    	}
    	// Second chain. Dot11 leads to Dot12 once velInc is above 3, which is the same threshold
    	// as the next check, written as >= 4.
    	if (dot11Gone == true && velInc > 3) { 
    		x = rand.nextFloat() * 45 + 15;
    		float y = rand.nextFloat() * 30;
    		Dot12 dot12 = new Dot12(x, 90+y);
    		dot12s.add(dot12);
    		dot11Gone = false;
    	}
    	if (dot12Gone == true && velInc >= 4) {
    		x = rand.nextFloat() * 45 + 15;
    		float y = rand.nextFloat() * 30;
    		Dot13 dot13 = new Dot13(x, 90+y);
    		dot13s.add(dot13);
    		dot12Gone = false;
    	}
    	// Dot13 leads to Dot14 from step 5; before that, dot13Gone stays set and the second chain
    	// waits.
    	if (dot13Gone == true && velInc >= 5) {
    		x = rand.nextFloat() * 45 + 15;
    		float y = rand.nextFloat() * 30;
    		Dot14 dot14 = new Dot14(x, 90+y);
    		dot14s.add(dot14);
    		dot13Gone = false;
    	}
    	if (dot13Gone == true && velInc >= 6) {
    		x = rand.nextFloat() * 45 + 15;
    		float y = rand.nextFloat() * 30;
    		Dot14 dot14 = new Dot14(x, 90+y);
    		dot14s.add(dot14);
    		dot13Gone = false;
    	}
    	// Both Dot14 to Dot15 and Dot15 back to Dot11 wait for step 7. Before then the second
    	// chain stalls with its flag held; from step 7 on, it loops back to Dot11.
    	if (dot14Gone == true && velInc >= 7) {
    		x = rand.nextFloat() * 45 + 15;
    		float y = rand.nextFloat() * 30;
    		Dot15 dot15 = new Dot15(x, 90+y);
    		dot15s.add(dot15);
    		dot14Gone = false;
    	}
    	if (dot15Gone == true && velInc >= 7) { 
    		x = rand.nextFloat() * 45 + 15;
    		float y = rand.nextFloat() * 30;
    		Dot11 dot11 = new Dot11(x, 90+y);
    		dot11s.add(dot11);
    		dot15Gone = false;
    	}
    }
    
    /**
     * Runs every frame and overwrites the static speed fields with the values for the current
     * step, so at most one block matches per call. At step 0 no block matches, and the fields keep
     * what they hold: the class values, or the reset done by checkGameOver.
     */
    private void increaseVelocity(float deltaTime) { 
    	if (this.velInc == 1) { //dots increase in velocity based on the velInc variable (how many dot5's have been touched)
    		Dot.DOT_VELOCITY_Y = -29f;
    		Dot2.DOT_VELOCITY_Y = -25f;
    		Dot3.DOT_VELOCITY_Y = -29f;
    		Dot4.DOT_VELOCITY_Y = -28f;
    		Dot5.DOT_VELOCITY_Y = -36f;
    	}
    	if (this.velInc == 2) {
    		Dot.DOT_VELOCITY_Y = -33f;
    		Dot2.DOT_VELOCITY_Y = -35f;
    		Dot3.DOT_VELOCITY_Y = -37f;
    		Dot4.DOT_VELOCITY_Y = -32f;
    		Dot5.DOT_VELOCITY_Y = -36f;
    	}
    	if (this.velInc == 3) {
    		Dot.DOT_VELOCITY_Y = -39f;
    		Dot2.DOT_VELOCITY_Y = -38f;
    		Dot3.DOT_VELOCITY_Y = -41f;
    		Dot4.DOT_VELOCITY_Y = -43f;
    		Dot5.DOT_VELOCITY_Y = -43f;
    	}
    	if (this.velInc == 4) {
    		Dot.DOT_VELOCITY_Y = -46f;
    		Dot2.DOT_VELOCITY_Y = -48f;
    		Dot3.DOT_VELOCITY_Y = -49f;
    		Dot4.DOT_VELOCITY_Y = -46f;
    		Dot5.DOT_VELOCITY_Y = -45f;
    	}
    	if (this.velInc == 5) {
    		Dot.DOT_VELOCITY_Y = -51f;
    		// X speeds are set only at some steps and otherwise keep their last value. For
    		// example, Dot.DOT_VELOCITY_X is 45 from step 5, still 45 at step 6, then 48 at step
    		// 7.
    		Dot.DOT_VELOCITY_X = 45f;
    		Dot2.DOT_VELOCITY_Y = -53f;
    		Dot3.DOT_VELOCITY_Y = -52f;
    		Dot4.DOT_VELOCITY_Y = -49f;
    		Dot5.DOT_VELOCITY_Y = -54f;
    		// Dot11 to Dot15 get speeds from step 5 on. The second chain starts at step 3, so at
    		// steps 3 and 4 its dots use whatever these fields already hold.
    		Dot11.DOT_VELOCITY_Y = -22f;
    		Dot12.DOT_VELOCITY_Y = -27f;
    		Dot13.DOT_VELOCITY_Y = -28f;
    		Dot14.DOT_VELOCITY_Y = -26f;
    		Dot15.DOT_VELOCITY_Y = -32f;
    	}
    	if (this.velInc == 6) {
    		Dot.DOT_VELOCITY_Y = -51f;
    		Dot2.DOT_VELOCITY_Y = -53f;
    		Dot3.DOT_VELOCITY_Y = -52f;
    		Dot4.DOT_VELOCITY_Y = -51f;
    		Dot5.DOT_VELOCITY_Y = -54f;
    		Dot11.DOT_VELOCITY_Y = -23f;
    		Dot12.DOT_VELOCITY_Y = -27f;
    		Dot13.DOT_VELOCITY_Y = -28f;
    		Dot14.DOT_VELOCITY_Y = -28f;
    		Dot15.DOT_VELOCITY_Y = -32f;
    	}
    	if (this.velInc == 7) {
    		Dot.DOT_VELOCITY_Y = -55f;
    		Dot.DOT_VELOCITY_X = 48f;
    		Dot2.DOT_VELOCITY_Y = -56f;
    		Dot3.DOT_VELOCITY_Y = -58f;
    		Dot4.DOT_VELOCITY_Y = -57f;
    		Dot5.DOT_VELOCITY_Y = -55f;
    		Dot11.DOT_VELOCITY_Y = -26f;
    		Dot12.DOT_VELOCITY_Y = -30f;
    		Dot13.DOT_VELOCITY_Y = -29f;
    		Dot14.DOT_VELOCITY_Y = -32f;
    		Dot15.DOT_VELOCITY_Y = -37f;
    	}
    	if (this.velInc == 8) {
    		Dot.DOT_VELOCITY_Y = -61f;
    		Dot2.DOT_VELOCITY_Y = -57f;
    		Dot3.DOT_VELOCITY_Y = -60f;
    		Dot4.DOT_VELOCITY_Y = -61f;
    		Dot5.DOT_VELOCITY_Y = -63f;
    		Dot11.DOT_VELOCITY_Y = -31f;
    		Dot12.DOT_VELOCITY_Y = -33f;
    		Dot13.DOT_VELOCITY_Y = -33f;
    		Dot14.DOT_VELOCITY_Y = -35f;
    		Dot15.DOT_VELOCITY_Y = -40f;
    	}
    	if (this.velInc == 9) {
    		Dot.DOT_VELOCITY_Y = -66f;
    		Dot.DOT_VELOCITY_X = 53f;
    		Dot2.DOT_VELOCITY_Y = -63f;
    		Dot3.DOT_VELOCITY_Y = -65f;
    		Dot4.DOT_VELOCITY_Y = -67f;
    		Dot5.DOT_VELOCITY_Y = -69f;
    		Dot11.DOT_VELOCITY_Y = -33f;
    		Dot12.DOT_VELOCITY_Y = -35f;
    		Dot13.DOT_VELOCITY_Y = -37f;
    		Dot14.DOT_VELOCITY_Y = -39f;
    		Dot15.DOT_VELOCITY_Y = -43f;
    	}
    	// Dot3 gets an X speed from step 10 on, matching the switch to a bouncing Dot3 in addDots
    	// once velInc is 10 or more.
    	if (this.velInc == 10) {
    		Dot.DOT_VELOCITY_Y = -68f;
    		Dot2.DOT_VELOCITY_Y = -67f;
    		Dot3.DOT_VELOCITY_Y = -71f;
    		Dot3.DOT_VELOCITY_X = 58f;
    		Dot4.DOT_VELOCITY_Y = -73f;
    		Dot5.DOT_VELOCITY_Y = -72f;
    		Dot11.DOT_VELOCITY_Y = -36f;
    		Dot12.DOT_VELOCITY_Y = -37f;
    		Dot13.DOT_VELOCITY_Y = -41f;
    		Dot14.DOT_VELOCITY_Y = -41f;
    		Dot15.DOT_VELOCITY_Y = -44f;
    	}
    	// Step 11 repeats the Y speeds of step 10 and only raises the X speeds: Dot goes from 53,
    	// kept since step 9, to 58, and Dot3 from 58 to 63.
    	if (this.velInc == 11) {
    		Dot.DOT_VELOCITY_Y = -68f;
    		Dot.DOT_VELOCITY_X = 58f;
    		Dot2.DOT_VELOCITY_Y = -67f;
    		Dot3.DOT_VELOCITY_Y = -71f;
    		Dot3.DOT_VELOCITY_X = 63f;
    		Dot4.DOT_VELOCITY_Y = -73f;
    		Dot5.DOT_VELOCITY_Y = -72f;
    		Dot11.DOT_VELOCITY_Y = -36f;
    		Dot12.DOT_VELOCITY_Y = -37f;
    		Dot13.DOT_VELOCITY_Y = -41f;
    		Dot14.DOT_VELOCITY_Y = -41f;
    		Dot15.DOT_VELOCITY_Y = -44f;
    	}
    	if (this.velInc == 12) {
    		Dot.DOT_VELOCITY_Y = -72f;
    		Dot2.DOT_VELOCITY_Y = -70f;
    		Dot3.DOT_VELOCITY_Y = -75f;
    		Dot4.DOT_VELOCITY_Y = -77f;
    		Dot5.DOT_VELOCITY_Y = -74f;
    		Dot11.DOT_VELOCITY_Y = -38f;
    		Dot12.DOT_VELOCITY_Y = -41f;
    		Dot13.DOT_VELOCITY_Y = -44f;
    		Dot14.DOT_VELOCITY_Y = -45f;
    		Dot15.DOT_VELOCITY_Y = -47f;
    	}
    	if (this.velInc == 13) {
    		Dot.DOT_VELOCITY_Y = -75f;
    		Dot.DOT_VELOCITY_X = 63f;
    		Dot2.DOT_VELOCITY_Y = -74f;
    		Dot3.DOT_VELOCITY_Y = -78f;
    		Dot3.DOT_VELOCITY_X = 68f;
    		Dot4.DOT_VELOCITY_Y = -81f;
    		Dot5.DOT_VELOCITY_Y = -78f;
    		Dot11.DOT_VELOCITY_Y = -42f;
    		Dot12.DOT_VELOCITY_Y = -43f;
    		Dot13.DOT_VELOCITY_Y = -46f;
    		Dot14.DOT_VELOCITY_Y = -47f;
    		Dot15.DOT_VELOCITY_Y = -49f;
    	}
    	if (this.velInc == 14) {
    		Dot.DOT_VELOCITY_Y = -77f;
    		Dot.DOT_VELOCITY_X = 65f;
    		Dot2.DOT_VELOCITY_Y = -76f;
    		Dot3.DOT_VELOCITY_Y = -80f;
    		Dot3.DOT_VELOCITY_X = 79f;
    		Dot4.DOT_VELOCITY_Y = -83f;
    		Dot5.DOT_VELOCITY_Y = -81f;
    		Dot11.DOT_VELOCITY_Y = -44f;
    		Dot12.DOT_VELOCITY_Y = -45f;
    		Dot13.DOT_VELOCITY_Y = -48f;
    		Dot14.DOT_VELOCITY_Y = -49f;
    		Dot15.DOT_VELOCITY_Y = -51f;
    	}
    	// Step 15 is the last one, because velInc never goes above it; these speeds are rewritten
    	// each frame for the rest of the game.
    	if (this.velInc == 15) {
    		Dot.DOT_VELOCITY_Y = -80f;
    		Dot.DOT_VELOCITY_X = 70f;
    		Dot2.DOT_VELOCITY_Y = -80f;
    		Dot3.DOT_VELOCITY_Y = -84f;
    		Dot3.DOT_VELOCITY_X = 82f;
    		Dot4.DOT_VELOCITY_Y = -86f;
    		Dot5.DOT_VELOCITY_Y = -84f;
    		Dot11.DOT_VELOCITY_Y = -50f;
    		Dot12.DOT_VELOCITY_Y = -52f;
    		Dot13.DOT_VELOCITY_Y = -55f;
    		Dot14.DOT_VELOCITY_Y = -55f;
    		Dot15.DOT_VELOCITY_Y = -60f;
    	}
    }

    /**
     * One update of a gone Dot clears the whole list, sets dot1Gone for the next spawn,
     * and adds one point.
     */
    private void updateDot1(float deltaTime) {
    	float x = rand.nextFloat() * 45 + 15;
    	int len = dot1s.size();
    	for(int i = 0; i < len; i++) {
    		Dot dot1 = dot1s.get(i);
    		dot1.update(deltaTime);
    		if(dot1.state == Dot.STATE_GONE) {
        		// Removing and then clearing leaves the list empty; setting len to 0 ends the
        		// loop, so get(i) is not called on the emptied list.
        		dot1s.remove(dot1);
        		dot1s.clear();
        		dot1Gone = true;
        		len = dot1s.size();

        		score++;
        		// The removed dot is updated once more after leaving the list.
        		dot1.update(deltaTime);
        	}
    		if (dot5Gone == true) {
    			Dot nextDot1 = new Dot(Dot.TYPE_NORMAL, x, 90);
            	dot1s.add(nextDot1);
    		}
    	}
    }
    
    /**
     * Same pattern as updateDot1 for the Dot2 list; the gone case raises dot2Gone, which addDots
     * turns into a Dot3 on the next frame.
     */
    private void updateDot2(float deltaTime) {
    	float x = rand.nextFloat() * 45 + 15;
    	int len = dot2s.size();
    	for(int i = 0; i < len; i++) {
    		Dot2 dot2 = dot2s.get(i);
    		dot2.update(deltaTime);
    		if(dot2.state == Dot2.STATE_GONE) {
        		dot2s.remove(dot2);
        		dot2s.clear();
        		dot2Gone = true;

        		score++;
        		dot2.update(deltaTime);
        		// Resetting len to the size of the emptied list stops the loop here as well.
        		len = dot2s.size();
        	}
    		if (dot1Gone == true) {
        		Dot2 nextDot2 = new Dot2(x, 95);
             	dot2s.add(nextDot2);
    		}
    	}
    }
    
    /**
     * Updates each Dot3; a gone one empties the list, scores a point and raises dot3Gone, which
     * addDots turns into a Dot4.
     */
    private void updateDot3(float deltaTime) {
    	int len = dot3s.size();
    	for(int i = 0; i < len; i++) {
    		Dot3 dot3 = dot3s.get(i);
    		dot3.update(deltaTime);
    		if(dot3.state == Dot3.STATE_GONE) {
        		dot3s.remove(dot3);
        		dot3s.clear();
        		dot3Gone = true;

        		score++;
        		dot3.update(deltaTime);
        		
        	}
    	}
    }
    
    /**
     * Updates each Dot4; a gone one empties the list, scores a point and raises dot4Gone, which
     * addDots turns into a Dot5.
     */
    private void updateDot4(float deltaTime) {
    	int len = dot4s.size();
    	for(int i = 0; i < len; i++) {
    		Dot4 dot4 = dot4s.get(i);
    		dot4.update(deltaTime);
    		if(dot4.state == Dot4.STATE_GONE) {
        		dot4s.remove(dot4);
        		dot4s.clear();
        		dot4Gone = true;

        		score++;
        		dot4.update(deltaTime);
        	} 
    	}
    }
    
    /**
     * A gone Dot5 closes the main chain. It empties the list, raises dot5Gone so that addDots
     * restarts with a Dot, and advances the speed step.
     */
    private void updateDot5(float deltaTime) {
    	int len = dot5s.size();
    	for(int i = 0; i < len; i++) {
    		Dot5 dot5 = dot5s.get(i);
    		dot5.update(deltaTime);
    		if(dot5.state == Dot5.STATE_GONE) {
        		dot5s.remove(dot5);
        		dot5s.clear();
        		dot5Gone = true;

        		// The checks run from 14 down to 0, so at most one matches per gone Dot5. With
        		// velInc at 3, the checks for 14 through 4 fail, 3 matches and raises it to 4, and
        		// the later checks for 3, 2, 1 and 0 no longer match. The net effect is +1, capped
        		// at 15; in rising order, one event would climb all the way to 15.
        		if(velInc == 14) {velInc++;}if(velInc == 13) {velInc++;}if(velInc == 12) {velInc++;}
        		if(velInc == 11) {velInc++;}if(velInc == 10) {velInc++;}if(velInc == 9) {velInc++;}
        		if(velInc == 8) {velInc++;}if(velInc == 7) {velInc++;}if(velInc == 6) {velInc++;}
        		if(velInc == 5) {velInc++;}if(velInc == 4) {velInc++;}if(velInc == 3) {velInc++;}
        		if(velInc == 2) {velInc++;}if(velInc == 1) {velInc++;}if(velInc == 0) {velInc++;}
        		
        		score++;
        		dot5.update(deltaTime);
        		
        	} 
    	}
    }
    
    /**
     * Same pattern for Dot11. dot11Gone leads to a Dot12 once velInc is at least 4, and len is
     * reset after clear to end the loop.
     */
    private void updateDot11(float deltaTime) {    	
    	int len = dot11s.size();
    	for(int i = 0; i < len; i++) {
    		Dot11 dot11 = dot11s.get(i);
    		dot11.update(deltaTime);
    		if(dot11.state == Dot11.STATE_GONE) {
    			dot11s.remove(dot11);
    			dot11s.clear();
    			dot11Gone = true;
    			len = dot11s.size();

    			score++;
    			dot11.update(deltaTime);
    		} 
    	}
    }
    
    /**
     * Updates each Dot12; a gone one empties the list, scores a point and raises dot12Gone, which
     * leads to a Dot13 from step 4.
     */
    private void updateDot12(float deltaTime) {
    	int len = dot12s.size();
    	for(int i = 0; i < len; i++) {
    		Dot12 dot12 = dot12s.get(i);
    		dot12.update(deltaTime);
    		if(dot12.state == Dot12.STATE_GONE) {
    			dot12s.remove(dot12);
    			dot12s.clear();
    			dot12Gone = true;

    			score++;
    			dot12.update(deltaTime);
    		} 
    	}
    }
    
    /**
     * Updates each Dot13; a gone one empties the list, scores a point and raises dot13Gone, which
     * leads to a Dot14 from step 5.
     */
    private void updateDot13(float deltaTime) {
    	int len = dot13s.size();
    	for(int i = 0; i < len; i++) {
    		Dot13 dot13 = dot13s.get(i);
    		dot13.update(deltaTime);
    		if(dot13.state == Dot13.STATE_GONE) {
    			dot13s.remove(dot13);
    			dot13s.clear();
    			dot13Gone = true;

    			score++;
    			dot13.update(deltaTime);
    		} 
    	}
    }
    
    /**
     * Updates each Dot14; a gone one empties the list, scores a point and raises dot14Gone, which
     * leads to a Dot15 from step 7.
     */
    private void updateDot14(float deltaTime) {
    	int len = dot14s.size();
    	for(int i = 0; i < len; i++) {
    		Dot14 dot14 = dot14s.get(i);
    		dot14.update(deltaTime);
    		if(dot14.state == Dot14.STATE_GONE) {
    			dot14s.remove(dot14);
    			dot14s.clear();
    			dot14Gone = true;

    			score++;
    			dot14.update(deltaTime);
    		}
    	}
    }
    
    /**
     * Updates each Dot15; a gone one empties the list, scores a point and raises dot15Gone, which
     * leads back to a Dot11 from step 7.
     */
    private void updateDot15(float deltaTime) {
    	int len = dot15s.size();
    	for(int i = 0; i < len; i++) {
    		Dot15 dot15 = dot15s.get(i);
    		dot15.update(deltaTime);
    		if(dot15.state == Dot15.STATE_GONE) {
    			dot15s.remove(dot15);
    			dot15s.clear();
    			dot15Gone = true;

    			score++;
    			dot15.update(deltaTime);
    		}
    	}
    }
        
    /**
     * Reads every list size up front, then tests each dot of each kind against y 22. Any dot below
     * that sets WORLD_STATE_GAME_OVER and resets every static speed to its base value. Because
     * increaseVelocity changes nothing at velInc 0, a new World keeps these base speeds until its
     * first Dot5 is gone. Several low dots repeat the same assignments, with the same result.
     */
    private void checkGameOver() {
        int len1 = this.dot1s.size();
        int len2 = this.dot2s.size();
        int len3 = this.dot3s.size();
        int len4 = this.dot4s.size();
        int len5 = this.dot5s.size();
        int len11 = this.dot11s.size();
        int len12 = this.dot12s.size();
        int len13 = this.dot13s.size();
        int len14 = this.dot14s.size();
        int len15 = this.dot15s.size();

        int i;
        for(i = 0; i < len1; i++) {
        	Dot dot1 = dot1s.get(i);
        	if(dot1.position.y < 22f) {
        		state = WORLD_STATE_GAME_OVER;
        		Dot.DOT_VELOCITY_Y = -25f;
        		Dot2.DOT_VELOCITY_Y = -20f;
        		Dot3.DOT_VELOCITY_Y = -25f;
        		Dot4.DOT_VELOCITY_Y = -20f;
        		Dot5.DOT_VELOCITY_Y = -25f;
        		Dot11.DOT_VELOCITY_Y = -10f;
        		Dot12.DOT_VELOCITY_Y = -20f;
        		Dot13.DOT_VELOCITY_Y = -15f;
        		Dot14.DOT_VELOCITY_Y = -20f;
        		Dot15.DOT_VELOCITY_Y = -25f;
        		// increaseVelocity raises X speeds only for Dot and Dot3, so these are the only
        		// two X speeds reset here.
        		Dot.DOT_VELOCITY_X = 40f;
        		Dot3.DOT_VELOCITY_X = 40f;
        	}
        }    	
        // Each further loop repeats the same test and reset for one more kind, in the same order
        // as the list fields.
        for(i = 0; i < len2; i++) {
        	Dot2 dot2 = dot2s.get(i);
        	if(dot2.position.y < 22f) {
        		state = WORLD_STATE_GAME_OVER;
        		Dot.DOT_VELOCITY_Y = -25f;
        		Dot2.DOT_VELOCITY_Y = -20f;
        		Dot3.DOT_VELOCITY_Y = -25f;
        		Dot4.DOT_VELOCITY_Y = -20f;
        		Dot5.DOT_VELOCITY_Y = -25f;
        		Dot11.DOT_VELOCITY_Y = -10f;
        		Dot12.DOT_VELOCITY_Y = -20f;
        		Dot13.DOT_VELOCITY_Y = -15f;
        		Dot14.DOT_VELOCITY_Y = -20f;
        		Dot15.DOT_VELOCITY_Y = -25f;
        		Dot.DOT_VELOCITY_X = 40f;
        		Dot3.DOT_VELOCITY_X = 40f;
        	}
        }
        for(i = 0; i < len3; i++) {
        	Dot3 dot3 = dot3s.get(i);
        	if(dot3.position.y < 22f) {
        		state = WORLD_STATE_GAME_OVER;
        		Dot.DOT_VELOCITY_Y = -25f;
        		Dot2.DOT_VELOCITY_Y = -20f;
        		Dot3.DOT_VELOCITY_Y = -25f;
        		Dot4.DOT_VELOCITY_Y = -20f;
        		Dot5.DOT_VELOCITY_Y = -25f;
        		Dot11.DOT_VELOCITY_Y = -10f;
        		Dot12.DOT_VELOCITY_Y = -20f;
        		Dot13.DOT_VELOCITY_Y = -15f;
        		Dot14.DOT_VELOCITY_Y = -20f;
        		Dot15.DOT_VELOCITY_Y = -25f;
        		Dot.DOT_VELOCITY_X = 40f;
        		Dot3.DOT_VELOCITY_X = 40f;
        	}
        }
        for(i = 0; i < len4; i++) {
        	Dot4 dot4 = dot4s.get(i);
        	if(dot4.position.y < 22f) {
        		state = WORLD_STATE_GAME_OVER;
        		Dot.DOT_VELOCITY_Y = -25f;
        		Dot2.DOT_VELOCITY_Y = -20f;
        		Dot3.DOT_VELOCITY_Y = -25f;
        		Dot4.DOT_VELOCITY_Y = -20f;
        		Dot5.DOT_VELOCITY_Y = -25f;
        		Dot11.DOT_VELOCITY_Y = -10f;
        		Dot12.DOT_VELOCITY_Y = -20f;
        		Dot13.DOT_VELOCITY_Y = -15f;
        		Dot14.DOT_VELOCITY_Y = -20f;
        		Dot15.DOT_VELOCITY_Y = -25f;
        		Dot.DOT_VELOCITY_X = 40f;
        		Dot3.DOT_VELOCITY_X = 40f;
        	}
        }
        for(i = 0; i < len5; i++) {
        	Dot5 dot5 = dot5s.get(i);
        	if(dot5.position.y < 22f) {
        		state = WORLD_STATE_GAME_OVER;
        		Dot.DOT_VELOCITY_Y = -25f;
        		Dot2.DOT_VELOCITY_Y = -20f;
        		Dot3.DOT_VELOCITY_Y = -25f;
        		Dot4.DOT_VELOCITY_Y = -20f;
        		Dot5.DOT_VELOCITY_Y = -25f;
        		Dot11.DOT_VELOCITY_Y = -10f;
        		Dot12.DOT_VELOCITY_Y = -20f;
        		Dot13.DOT_VELOCITY_Y = -15f;
        		Dot14.DOT_VELOCITY_Y = -20f;
        		Dot15.DOT_VELOCITY_Y = -25f;
        		Dot.DOT_VELOCITY_X = 40f;
        		Dot3.DOT_VELOCITY_X = 40f;
        	}
        }
        for(i = 0; i < len11; i++) {
        	Dot11 dot11 = dot11s.get(i);
        	if(dot11.position.y < 22f) {
        		state = WORLD_STATE_GAME_OVER;
        		Dot.DOT_VELOCITY_Y = -25f;
        		Dot2.DOT_VELOCITY_Y = -20f;
        		Dot3.DOT_VELOCITY_Y = -25f;
        		Dot4.DOT_VELOCITY_Y = -20f;
        		Dot5.DOT_VELOCITY_Y = -25f;
        		Dot11.DOT_VELOCITY_Y = -10f;
        		Dot12.DOT_VELOCITY_Y = -20f;
        		Dot13.DOT_VELOCITY_Y = -15f;
        		Dot14.DOT_VELOCITY_Y = -20f;
        		Dot15.DOT_VELOCITY_Y = -25f;
        		Dot.DOT_VELOCITY_X = 40f;
        		Dot3.DOT_VELOCITY_X = 40f;
        	}
        }
        for(i = 0; i < len12; i++) {
        	Dot12 dot12 = dot12s.get(i);
        	if(dot12.position.y < 22f) {
        		state = WORLD_STATE_GAME_OVER;
        		Dot.DOT_VELOCITY_Y = -25f;
        		Dot2.DOT_VELOCITY_Y = -20f;
        		Dot3.DOT_VELOCITY_Y = -25f;
        		Dot4.DOT_VELOCITY_Y = -20f;
        		Dot5.DOT_VELOCITY_Y = -25f;
        		Dot11.DOT_VELOCITY_Y = -10f;
        		Dot12.DOT_VELOCITY_Y = -20f;
        		Dot13.DOT_VELOCITY_Y = -15f;
        		Dot14.DOT_VELOCITY_Y = -20f;
        		Dot15.DOT_VELOCITY_Y = -25f;
        		Dot.DOT_VELOCITY_X = 40f;
        		Dot3.DOT_VELOCITY_X = 40f;
        	}
        }
        for(i = 0; i < len13; i++) {
        	Dot13 dot13 = dot13s.get(i);
        	if(dot13.position.y < 22f) {
        		state = WORLD_STATE_GAME_OVER;
        		Dot.DOT_VELOCITY_Y = -25f;
        		Dot2.DOT_VELOCITY_Y = -20f;
        		Dot3.DOT_VELOCITY_Y = -25f;
        		Dot4.DOT_VELOCITY_Y = -20f;
        		Dot5.DOT_VELOCITY_Y = -25f;
        		Dot11.DOT_VELOCITY_Y = -10f;
        		Dot12.DOT_VELOCITY_Y = -20f;
        		Dot13.DOT_VELOCITY_Y = -15f;
        		Dot14.DOT_VELOCITY_Y = -20f;
        		Dot15.DOT_VELOCITY_Y = -25f;
        		Dot.DOT_VELOCITY_X = 40f;
        		Dot3.DOT_VELOCITY_X = 40f;
        	}
        }
        for(i = 0; i < len14; i++) {
        	Dot14 dot14 = dot14s.get(i);
        	if(dot14.position.y < 22f) {
        		state = WORLD_STATE_GAME_OVER;
        		Dot.DOT_VELOCITY_Y = -25f;
        		Dot2.DOT_VELOCITY_Y = -20f;
        		Dot3.DOT_VELOCITY_Y = -25f;
        		Dot4.DOT_VELOCITY_Y = -20f;
        		Dot5.DOT_VELOCITY_Y = -25f;
        		Dot11.DOT_VELOCITY_Y = -10f;
        		Dot12.DOT_VELOCITY_Y = -20f;
        		Dot13.DOT_VELOCITY_Y = -15f;
        		Dot14.DOT_VELOCITY_Y = -20f;
        		Dot15.DOT_VELOCITY_Y = -25f;
        		Dot.DOT_VELOCITY_X = 40f;
        		Dot3.DOT_VELOCITY_X = 40f;
        	}
        }
        // Dot15 is the last kind checked. state is never set back to running in this class, so
        // once the game is over it stays over for this World.
        for(i = 0; i < len15; i++) {
        	Dot15 dot15 = dot15s.get(i);
        	if(dot15.position.y < 22f) {
        		state = WORLD_STATE_GAME_OVER;
        		Dot.DOT_VELOCITY_Y = -25f;
        		Dot2.DOT_VELOCITY_Y = -20f;
        		Dot3.DOT_VELOCITY_Y = -25f;
        		Dot4.DOT_VELOCITY_Y = -20f;
        		Dot5.DOT_VELOCITY_Y = -25f;
        		Dot11.DOT_VELOCITY_Y = -10f;
        		Dot12.DOT_VELOCITY_Y = -20f;
        		Dot13.DOT_VELOCITY_Y = -15f;
        		Dot14.DOT_VELOCITY_Y = -20f;
        		Dot15.DOT_VELOCITY_Y = -25f;
        		Dot.DOT_VELOCITY_X = 40f;
        		Dot3.DOT_VELOCITY_X = 40f;
        	}
        }
    }
}
