/*
 * Runs one round of a tap-the-dots game as a libGDX screen, where render calls update and then
 * draw each frame and both dispatch on the state field (ready, running, paused, over). While
 * running, a touch is unprojected through the 600x1024 GUI camera, mapped to world units at 8
 * pixels per unit around the world camera, and tested against every dot in ten World lists. A hit
 * plays a sound, marks the dot gone, stores its position and starts one of three explosion effects
 * picked by world.velInc, which draw later renders at the stored position. When the World reports
 * game over, the score is saved and submitted, and from then on the menu buttons, back key and
 * callback drive leaderboard, rating, exit and restart. A restart installs a new GameScreen, after
 * which this one disposes itself.
 */
package com.selvetor.monstergame;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import java.util.Random;

/**
 * Holds all per-round state, so starting a new round means building a new instance; of the
 * ApplicationListener methods only the Screen-style render(float), pause and dispose do work,
 * while create() and render() are empty.
 */
public class GameScreen extends ScreenAdapter implements ApplicationListener {
    /**
     * Values of state; update and draw switch on them, and an unknown value makes update do
     * nothing and draw only the world and an empty GUI pass.
     */
    static final int GAME_READY = 0;
    static final int GAME_RUNNING = 1;
    static final int GAME_PAUSED = 2;
    static final int GAME_OVER = 3;
   
    /**
     * Position in world units of the last hit dot of each of the first five lists, used to place
     * that list's explosion; all start at 0, so effects and the ready-screen bomb sit at the
     * origin until a hit.
     */
    float pos1x;
    float pos1y;
    float pos2x;
    float pos2y;
    float pos3x;
    float pos3y;
    float pos4x;
    float pos4y;
    float pos5x;
    float pos5y;
   	
    /**
     * Same as above for the dot11 to dot15 lists.
     */
    float pos11x;
    float pos11y;
    float pos12x;
    float pos12y;
    float pos13x;
    float pos13y;
    float pos14x;
    float pos14y;
    float pos15x;
    float pos15y;
             	
    /**
     * time feeds the 0.6 s back-key delay and is reset on game over and on a back or menu pause;
     * time2 drives the high-score banner blink, time3 counts only game-over time, and time4 counts
     * seconds since the exit button was pressed.
     */
    float time = 0;
    float time2 = 0;
    float time3 = 0;
    float time4 = 0;
   	
    /**
     * Shared with WorldRenderer through its constructor and disposed in dispose, so nothing may
     * draw with it after this screen is disposed.
     */
    public SpriteBatch batcher = new SpriteBatch();
    
	Game game;
	Monster.DialogListener callback;
    int state;
    OrthographicCamera guiCam;
    Vector3 touchPoint;
    /**
     * One-shot latches so the game-over and high-score sounds play once per round even though
     * updateGameOver runs every frame.
     */
    boolean scoreSound;
	boolean gameOverSound;
	Random rand;
	/**
	 * exit is set by the exit button and, combined with time4 above 2, quits the app; interstitial
	 * latches the ad chain in updateGameOver so it runs at most once per screen.
	 */
	boolean exit;
	boolean interstitial;
    World.WorldListener worldListener;
    World world;
    WorldRenderer renderer;
    /**
     * Button areas in GUI coordinates (0..600 by 0..1024, origin bottom left); exit, play, rate
     * and score do not overlap, so a touch matches at most one of them.
     */
    Rectangle pauseBounds ;
    Rectangle exitBounds;
    Rectangle playBounds;
    Rectangle rateBounds;
    Rectangle scoreBounds;
    /**
     * Cached copy of world.score and its text, so the string is rebuilt only when the score
     * changes.
     */
    int lastScore;
    String scoreString;
      
	/**
	 * Each dot list has its own effect per style so explosions from different lists can play at
	 * the same time; the plain, b and c sets are the three velInc tiers and the f set is the fire
	 * drawn on live dots.
	 */
	private ParticleEffect p1;
	private ParticleEffect p2;
	private ParticleEffect p3;
	private ParticleEffect p4;
	private ParticleEffect p5;
	
	private ParticleEffect p11;
	private ParticleEffect p12;
	private ParticleEffect p13;
	private ParticleEffect p14;
	private ParticleEffect p15;
	
	private ParticleEffect p1b;
	private ParticleEffect p2b;
	private ParticleEffect p3b;
	private ParticleEffect p4b;
	private ParticleEffect p5b;
	
	private ParticleEffect p11b;
	private ParticleEffect p12b;
	private ParticleEffect p13b;
	private ParticleEffect p14b;
	private ParticleEffect p15b;
	
	private ParticleEffect p1c;
	private ParticleEffect p2c;
	private ParticleEffect p3c;
	private ParticleEffect p4c;
	private ParticleEffect p5c;
	
	private ParticleEffect p11c;
	private ParticleEffect p12c;
	private ParticleEffect p13c;
	private ParticleEffect p14c;
	private ParticleEffect p15c;
	
	private ParticleEffect p1f;
	private ParticleEffect p2f;
	private ParticleEffect p3f;
	private ParticleEffect p4f;
	private ParticleEffect p5f;
	
	private ParticleEffect p11f;
	private ParticleEffect p12f;
	private ParticleEffect p13f;
	private ParticleEffect p14f;
	private ParticleEffect p15f;
		
    /**
     * Builds the whole round: cameras, sound listener, World, renderer, button bounds and the
     * forty particle effects loaded from internal files with the internal root as image directory.
     */
    public GameScreen (Game game, Monster.DialogListener callback) {
   	 this.game = game;
   	 this.callback = callback;
   	 state = GAME_READY;
   	 // Centring the camera at (300, 512) makes unprojected touches and drawing coordinates run
   	 // from 0 to 600 and 0 to 1024.
   	 guiCam = new OrthographicCamera(600, 1024);
   	 guiCam.position.set(600 / 2, 1024 / 2, 0);
   	 touchPoint = new Vector3(); 
   	 scoreSound = false;
   	 gameOverSound = false;
   	 rand = new Random();
   	 // Makes the Android back key reach the game as Keys.BACK, which the update methods use to
   	 // pause or restart.
   	 Gdx.input.setCatchBackKey(true);
   	 exit = false;
   	 interstitial = false;
   	 
   	 // Maps World events to sounds; updateRunning and updateGameOver also call these methods
   	 // directly for taps and end-of-round sounds.
   	 worldListener = new World.WorldListener() {
			@Override
			public void tap1() {
	            Assets.tapSound1.play();
			}
			
			@Override
			public void tap2() {
	            Assets.tapSound2.play();
			}
			
			@Override
			public void tap3() {
	            Assets.tapSound3.play();
			}
			
			@Override
			public void tap4() {
	            Assets.tapSound4.play();
			}
			
			@Override
			public void gameOver() {
	            Assets.gameOverSound.play();
			}
			
			@Override
			public void highScore() {
	            Assets.highScoreSound.play();
			}
         
         };
        // The World receives the listener so it can raise its own events, and the renderer draws
        // with the same batcher this screen uses for its GUI.
        world = new World(worldListener);
        renderer = new WorldRenderer(batcher, world);
        // The pause button sits in the top-right corner, x 535..600 and y 940..1024, and is also
        // tested while paused to resume.
        pauseBounds = new Rectangle(535, 940, 65, 84);	
        exitBounds = new Rectangle(70, 638, 182, 110);
        playBounds = new Rectangle(322,638, 182, 110); 
        rateBounds = new Rectangle(70,470, 200, 115); 
        scoreBounds = new Rectangle(322,470, 200, 115);
        lastScore = 0;
        scoreString = "" + 0;
        
		// Loading reads the effect file each time, so this constructor does forty file loads for
		// every new round.
		p1 = new ParticleEffect();
		p1.load(Gdx.files.internal("explosion.p"), Gdx.files.internal(""));
		
		p2 = new ParticleEffect();
		p2.load(Gdx.files.internal("explosion.p"), Gdx.files.internal(""));
		
		p3 = new ParticleEffect();
		p3.load(Gdx.files.internal("explosion.p"), Gdx.files.internal(""));
		
		p4 = new ParticleEffect();
		p4.load(Gdx.files.internal("explosion.p"), Gdx.files.internal(""));
		
		p5 = new ParticleEffect();
		p5.load(Gdx.files.internal("explosion.p"), Gdx.files.internal(""));
		
		p11 = new ParticleEffect();
		p11.load(Gdx.files.internal("explosion.p"), Gdx.files.internal(""));
		
		p12 = new ParticleEffect();
		p12.load(Gdx.files.internal("explosion.p"), Gdx.files.internal(""));
		
		p13 = new ParticleEffect();
		p13.load(Gdx.files.internal("explosion.p"), Gdx.files.internal(""));
		
		p14 = new ParticleEffect();
		p14.load(Gdx.files.internal("explosion.p"), Gdx.files.internal(""));
		
		p15 = new ParticleEffect();
		p15.load(Gdx.files.internal("explosion.p"), Gdx.files.internal(""));

		p1b = new ParticleEffect();
		p1b.load(Gdx.files.internal("explosion2.p"), Gdx.files.internal(""));
		
		p2b = new ParticleEffect();
		p2b.load(Gdx.files.internal("explosion2.p"), Gdx.files.internal(""));
		
		p3b = new ParticleEffect();
		p3b.load(Gdx.files.internal("explosion2.p"), Gdx.files.internal(""));
		
		p4b = new ParticleEffect();
		p4b.load(Gdx.files.internal("explosion2.p"), Gdx.files.internal(""));
		
		p5b = new ParticleEffect();
		p5b.load(Gdx.files.internal("explosion2.p"), Gdx.files.internal(""));
		
		p11b = new ParticleEffect();
		p11b.load(Gdx.files.internal("explosion2.p"), Gdx.files.internal(""));
		
		p12b = new ParticleEffect();
		p12b.load(Gdx.files.internal("explosion2.p"), Gdx.files.internal(""));
		
		p13b = new ParticleEffect();
		p13b.load(Gdx.files.internal("explosion2.p"), Gdx.files.internal(""));
		
		p14b = new ParticleEffect();
		p14b.load(Gdx.files.internal("explosion2.p"), Gdx.files.internal(""));
		
		p15b = new ParticleEffect();
		p15b.load(Gdx.files.internal("explosion2.p"), Gdx.files.internal(""));
		
		p1c = new ParticleEffect();
		p1c.load(Gdx.files.internal("explosion3.p"), Gdx.files.internal(""));
		
		p2c = new ParticleEffect();
		p2c.load(Gdx.files.internal("explosion3.p"), Gdx.files.internal(""));
		
		p3c = new ParticleEffect();
		p3c.load(Gdx.files.internal("explosion3.p"), Gdx.files.internal(""));
		
		p4c = new ParticleEffect();
		p4c.load(Gdx.files.internal("explosion3.p"), Gdx.files.internal(""));
		
		p5c = new ParticleEffect();
		p5c.load(Gdx.files.internal("explosion3.p"), Gdx.files.internal(""));
		
		p11c = new ParticleEffect();
		p11c.load(Gdx.files.internal("explosion3.p"), Gdx.files.internal(""));
		
		p12c = new ParticleEffect();
		p12c.load(Gdx.files.internal("explosion3.p"), Gdx.files.internal(""));
		
		p13c = new ParticleEffect();
		p13c.load(Gdx.files.internal("explosion3.p"), Gdx.files.internal(""));
		
		p14c = new ParticleEffect();
		p14c.load(Gdx.files.internal("explosion3.p"), Gdx.files.internal(""));
		
		p15c = new ParticleEffect();
		p15c.load(Gdx.files.internal("explosion3.p"), Gdx.files.internal(""));
		
		p1f = new ParticleEffect();
		p1f.load(Gdx.files.internal("fire.p"), Gdx.files.internal(""));
		
		p2f = new ParticleEffect();
		p2f.load(Gdx.files.internal("fire.p"), Gdx.files.internal(""));
		
		p3f = new ParticleEffect();
		p3f.load(Gdx.files.internal("fire.p"), Gdx.files.internal(""));
		
		p4f = new ParticleEffect();
		p4f.load(Gdx.files.internal("fire.p"), Gdx.files.internal(""));
		
		p5f = new ParticleEffect();
		p5f.load(Gdx.files.internal("fire.p"), Gdx.files.internal(""));
		
		p11f = new ParticleEffect();
		p11f.load(Gdx.files.internal("fire.p"), Gdx.files.internal(""));
		
		p12f = new ParticleEffect();
		p12f.load(Gdx.files.internal("fire.p"), Gdx.files.internal(""));
		
		p13f = new ParticleEffect();
		p13f.load(Gdx.files.internal("fire.p"), Gdx.files.internal(""));
		
		p14f = new ParticleEffect();
		p14f.load(Gdx.files.internal("fire.p"), Gdx.files.internal(""));
		
		p15f = new ParticleEffect();
		p15f.load(Gdx.files.internal("fire.p"), Gdx.files.internal(""));
		
    }
  
    /**
     * Caps a frame at 0.1 s so a long pause between frames, for example 0.5 s, advances the world
     * and timers by only 0.1 s.
     */
    public void update (float deltaTime) {
   	 if (deltaTime > 0.1f) deltaTime = 0.1f;
   	 switch (state) {
   	 case GAME_READY:
   	      updateReady();
   	     break; 
   	 case GAME_RUNNING:
   	      updateRunning(deltaTime);
   	     break;
   	 case GAME_PAUSED:
   	      updatePaused(deltaTime);
   	     break;
   	 case GAME_OVER:
   	      updateGameOver(deltaTime);
   	     break;
   	 }
    }
  
    /**
     * The starting touch is not tested against dots or buttons; it only switches to running.
     */
    private void updateReady () {
   	 if(Gdx.input.justTouched()) { 
   		 state = GAME_RUNNING;
   	 }
    }
  
    /**
     * Order per frame: advance the world, resolve any touch against dots and the pause button,
     * refresh the score text, then check for game over and the back or menu keys.
     */
    private void updateRunning (float deltaTime) {
   	 time = time + deltaTime;
   	 
   	 // List sizes are read before world.update and before any hit, and each loop below runs over
   	 // these counts.
   	 int len1 = world.dot1s.size();
   	 int len2 = world.dot2s.size();
   	 int len3 = world.dot3s.size();
   	 int len4 = world.dot4s.size();
   	 int len5 = world.dot5s.size();
   	 
   	 int len11 = world.dot11s.size();
   	 int len12 = world.dot12s.size();
   	 int len13 = world.dot13s.size();
   	 int len14 = world.dot14s.size();
   	 int len15 = world.dot15s.size();
   		 
   	 world.update(deltaTime);	
   	 if(Gdx.input.justTouched()) { 
   		 guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),0));
            // convert the touch from GUI coordinates to world coordinates (8 pixels per world unit)
            float pointx = renderer.cam.position.x + (touchPoint.x - guiCam.position.x)/8;
            // Example: a touch at GUI (380, 600) is (80, 88) pixels from the GUI centre (300,
            // 512), so it lands 10 and 11 world units right of and above the world camera's
            // position.
            float pointy = renderer.cam.position.y + (touchPoint.y - guiCam.position.y)/8;
            	
            // Every dot under the point is hit, so one touch can clear several overlapping dots
            // across all ten lists in the same frame.
            for (int i = 0; i < len1; i++) {
                Dot dot1 = world.dot1s.get(i);
                if(OverlapTester.pointInRectangle(dot1.bounds, pointx, pointy)) {
  	              	worldListener.tap1();
                    dot1.gone();
                    pos1x = dot1.position.x;
                    pos1y = dot1.position.y;
		            // Exactly one tier fires: velInc below 5 starts the plain effect, 5 up to
		            // under 13 the b effect, 13 and above the c effect; with velInc 7 only p1b
		            // starts.
		            if (world.velInc < 5) p1.start();
		            if (world.velInc >= 5 && world.velInc < 13) p1b.start();
		            if (world.velInc >= 13) p1c.start();
		    	    // Each hit advances the world by another deltaTime, so a frame with two hits
		    	    // steps the world three times in total.
		    	    world.update(deltaTime);	
                }
   		 }
   		 
   		 for (int i = 0; i < len2; i++) {
             Dot2 dot2 = world.dot2s.get(i);
             if(OverlapTester.pointInRectangle(dot2.bounds, pointx, pointy)) {
	              	worldListener.tap2();
                 dot2.gone();
                 pos2x = dot2.position.x;
                 pos2y = dot2.position.y;
                 if (world.velInc < 5) p2.start();
		            if (world.velInc >= 5 && world.velInc < 13) p2b.start();
		            if (world.velInc >= 13) p2c.start();
                 world.update(deltaTime);
             }
         }
   		 
   		 for (int i = 0; i < len3; i++) {
             Dot3 dot3 = world.dot3s.get(i);
             if(OverlapTester.pointInRectangle(dot3.bounds, pointx, pointy)) {
	              	worldListener.tap3();
                 dot3.gone();
                 pos3x = dot3.position.x;
                 pos3y = dot3.position.y;
                 if (world.velInc < 5) p3.start();
		            if (world.velInc >= 5 && world.velInc < 13) p3b.start();
		            if (world.velInc >= 13) p3c.start();
                 world.update(deltaTime);
             }
         }
   		 
   		 for (int i = 0; i < len4; i++) {
             Dot4 dot4 = world.dot4s.get(i);
             if(OverlapTester.pointInRectangle(dot4.bounds, pointx, pointy)) {
	              	worldListener.tap4();
                 dot4.gone();
                 pos4x = dot4.position.x;
                 pos4y = dot4.position.y;
                 if (world.velInc < 5) p4.start();
		            if (world.velInc >= 5 && world.velInc < 13) p4b.start();
		            if (world.velInc >= 13) p4c.start();
                 world.update(deltaTime);
             }
         }
   		 
   		 for (int i = 0; i < len5; i++) {
             Dot5 dot5 = world.dot5s.get(i);
             if(OverlapTester.pointInRectangle(dot5.bounds, pointx, pointy)) {
	              	// Tap sounds cycle through four: lists 1, 5 and 14 use tap1, 2, 11 and 15
	              	// tap2, 3 and 12 tap3, and 4 and 13 tap4.
	              	worldListener.tap1();
                 dot5.gone();
                 pos5x = dot5.position.x;
                 pos5y = dot5.position.y;
                 if (world.velInc < 5) p5.start();
		            if (world.velInc >= 5 && world.velInc < 13) p5b.start();
		            if (world.velInc >= 13) p5c.start();
                 world.update(deltaTime);
             }
         }
   		 
   		 for (int i = 0; i < len11; i++) {
             Dot11 dot11 = world.dot11s.get(i);
             if(OverlapTester.pointInRectangle(dot11.bounds, pointx, pointy)) {
	              	worldListener.tap2();
                 dot11.gone();
                 pos11x = dot11.position.x;
                 pos11y = dot11.position.y;
                 if (world.velInc < 5) p11.start();
		            if (world.velInc >= 5 && world.velInc < 13) p11b.start();
		            if (world.velInc >= 13) p11c.start();
                 world.update(deltaTime);
             }
         }
   		 
   		 for (int i = 0; i < len12; i++) {
             Dot12 dot12 = world.dot12s.get(i);
             if(OverlapTester.pointInRectangle(dot12.bounds, pointx, pointy)) {
	              	worldListener.tap3();
                 dot12.gone();
                 pos12x = dot12.position.x;
                 pos12y = dot12.position.y;
                 if (world.velInc < 5) p12.start();
		            if (world.velInc >= 5 && world.velInc < 13) p12b.start();
		            if (world.velInc >= 13) p12c.start();
                 world.update(deltaTime);
             }
         }
   		 
   		 for (int i = 0; i < len13; i++) {
             Dot13 dot13 = world.dot13s.get(i);
             if(OverlapTester.pointInRectangle(dot13.bounds, pointx, pointy)) {
	              	 worldListener.tap4();
                 dot13.gone();
                 pos13x = dot13.position.x;
                 pos13y = dot13.position.y;
                 if (world.velInc < 5) p13.start();
		            if (world.velInc >= 5 && world.velInc < 13) p13b.start();
		            if (world.velInc >= 13) p13c.start();
                 world.update(deltaTime);
             }
         }
   		 
   		 for (int i = 0; i < len14; i++) {
             Dot14 dot14 = world.dot14s.get(i);
             if(OverlapTester.pointInRectangle(dot14.bounds, pointx, pointy)) {
	              	worldListener.tap1();
                 dot14.gone();
                 pos14x = dot14.position.x;
                 pos14y = dot14.position.y;
                 if (world.velInc < 5) p14.start();
		            if (world.velInc >= 5 && world.velInc < 13) p14b.start();
		            if (world.velInc >= 13) p14c.start();
                 world.update(deltaTime);
             }
         }
   		 
   		 for (int i = 0; i < len15; i++) {
             Dot15 dot15 = world.dot15s.get(i);
             if(OverlapTester.pointInRectangle(dot15.bounds, pointx, pointy)) {
	              	worldListener.tap2();
                 dot15.gone();
                 pos15x = dot15.position.x;
                 pos15y = dot15.position.y;
                 if (world.velInc < 5) p15.start();
		            if (world.velInc >= 5 && world.velInc < 13) p15b.start();
		            if (world.velInc >= 13) p15c.start();
                 world.update(deltaTime);
             }
         }
   		 
   		 // Tested in GUI coordinates after the dot loops, so a tap on the pause button still hits
   		 // any dot beneath it; the return skips the score and game-over checks for this frame.
   		 if (pauseBounds.contains(touchPoint.x, touchPoint.y)) {
                Assets.selectSound.play();
		    	state = GAME_PAUSED;
		    	return;
            }
   	 }
   	 
   	 // Comparing with lastScore avoids building a new string every frame when the score has not
   	 // changed.
   	 if (world.score != lastScore) { 
   		 lastScore = world.score; 
   		 scoreString = "" + lastScore; 
   		 
   	 }
   	 // The world's game-over state ends the round. time is reset so the back-key delay starts
   	 // over in the game-over state.
   	 if (world.state == World.WORLD_STATE_GAME_OVER) {
   		 time = 0;
   		 state = GAME_OVER;
   		 if (lastScore > Settings.highscore[0]) scoreString = "" + lastScore;
   		 else {
   			scoreString = "" + lastScore;
   		 }
   		 // updateGameOver and presentGameOver compare lastScore with Settings.highscore[0] after
   		 // this call, so whatever addScore stores there decides the high-score sound and banner.
   		 Settings.addScore(lastScore);
   		 // Submission only happens with a callback that reports being signed in; otherwise the
   		 // score is kept locally only.
   		 if (callback != null && callback.getSignedIn()) callback.submitScore(lastScore);
   	 }	
   	 // isKeyPressed stays true while the key is held, so resetting time makes the paused state
   	 // wait another 0.6 s before the same held back key can restart the round.
   	 if (time >0.6 && Gdx.input.isKeyPressed(Keys.BACK)) {
       Assets.selectSound.play();
   	 	time = 0;
   	 	state = GAME_PAUSED;
   	 }
   	 
   	 if (time >0.6 && Gdx.input.isKeyPressed(Keys.MENU)) {
       Assets.selectSound.play();
   	 	time = 0;
   	 	state = GAME_PAUSED;
   	 }
    }
  
    /**
     * time keeps counting here so the back-key restart below needs 0.6 s since the last reset, and
     * time4 keeps counting so a pending exit still fires while paused.
     */
    private void updatePaused (float delta) {
   	 time = time + delta;
   	 time4 = time4 + delta;
   	 
   	 	// Quits the application once two seconds have passed since the exit button set exit and
   	 	// reset time4.
   	 	if (time4 >2 && exit) Gdx.app.exit();
   	 	
   		if(Gdx.input.justTouched()) { 
   		 guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),0));
   		 // Play and pause both resume; the return stops the same touch from also reaching the
   		 // other buttons.
   		 if (playBounds.contains(touchPoint.x, touchPoint.y)) {
             Assets.selectSound.play();
		   	 state = GAME_RUNNING;
		   	 return;
         }
   		 
   		 if (pauseBounds.contains(touchPoint.x, touchPoint.y)) {
             Assets.selectSound.play();
		   	 state = GAME_RUNNING;
		   	 return;
         }
   		 
    	// Starts the two-second exit countdown; there is no return, but the bounds are disjoint so
    	// no later test matches the same point.
    	if ( exitBounds.contains(touchPoint.x, touchPoint.y)) {
            Assets.selectSound.play();
            callback.exitAd();
    		time4 = 0;
         	exit = true;
         }
   
    	if ( rateBounds.contains(touchPoint.x, touchPoint.y)) {
            Assets.selectSound.play();
    		if(callback!=null) {
        		callback.rate();
        	}
         	return;
         }
    	
    	// Opens the leaderboard when the callback reports a signed-in user, otherwise asks it to
    	// log in.
    	if ( scoreBounds.contains(touchPoint.x, touchPoint.y)) {
            Assets.selectSound.play();
    		if (callback.getSignedIn()) callback.getLeaderboard();
         	else callback.logIn();
         }
    	} 
   		
   		// Back while paused abandons the round and starts a fresh one; render notices the new
   		// screen and disposes this one after the frame.
   		if (time>0.6 && Gdx.input.isKeyPressed(Keys.BACK)) {
            Assets.selectSound.play();
   	        game.setScreen(new GameScreen(game, callback));
   		}
    }
    
    /**
     * Runs every frame after the World reported game over: timers, the one-time ad chain, one-shot
     * sounds, then buttons and the back key.
     */
    private void updateGameOver (float delta) {
    	time = time + delta;
    	time2 = time2 + delta;
    	time3 = time3 + delta;
    	time4 = time4 + delta;
    	
    	// time2 climbs from 0 to 1.5, then loops between 0.5 and 1.5, so the banner shown below
    	// 1.2 is first up for 1.2 s and afterwards 0.7 s on and 0.3 s off each second.
    	if (time2 > 1.5) time2 = 0.5f;
    	if (time4 >2 && exit) Gdx.app.exit();
    	// Runs once per screen, 0.5 s into game over, when game1 is set; the blocks go from admob5
    	// down to admob1, so a flag raised by a lower block, such as admob2 raised by admob1's
    	// block, is only seen in a later round.
    	if (time3 > 0.5 && Settings.game1 == true && interstitial == false) { 
    		if(callback!=null){
    			if (Settings.admob5 == true) callback.interstitial5();
    			if (Settings.admob4 == true) {
    				callback.interstitial4();
    				// Each active block calls its own method, raises the next flag up and clears
    				// game1; example: with only admob1 set, this round calls interstitial1 and
    				// sets admob2, so a later round calls interstitial2 and interstitial1.
    				if(Settings.admob5 == false) Settings.setAdmob5(!Settings.admob5);
    				if (Settings.game1 == true) Settings.setGame1(!Settings.game1);
    			}
    			if (Settings.admob3 == true) {
    				callback.interstitial3(); 
    				if (Settings.admob4 == false) Settings.setAdmob4(!Settings.admob4);
    				if (Settings.game1 == true) Settings.setGame1(!Settings.game1); 
    			}
    			if (Settings.admob2 == true) {
    				callback.interstitial2(); 
    				if (Settings.admob3 == false) Settings.setAdmob3(!Settings.admob3);
    				if (Settings.game1 == true) Settings.setGame1(!Settings.game1);
    			}
    			if (Settings.admob1 == true) {
    				callback.interstitial1(); 
    				if (Settings.admob2 == false) Settings.setAdmob2(!Settings.admob2);
    				if (Settings.game1 == true) Settings.setGame1(!Settings.game1);
    			}
    		}
    		// Latched even when callback is null, so the chain is not retried on later frames.
    		interstitial = true;
    	}
    	 
    	// Whenever game1 is false here, including right after the chain above cleared it, it is
    	// set back to true and the latch is closed; a round that enters game over with game1 false
    	// therefore skips the chain.
    	if (Settings.game1 == false) {
    		Settings.setGame1(!Settings.game1); 
    		interstitial = true;
    	}
    	
    	// Plays the high-score sound once, 0.6 s into game over, when lastScore reaches the first
    	// highscore entry.
    	if (time3 > 0.6 && scoreSound == false) {
    		scoreSound = true;
    		if (lastScore >= Settings.highscore[0]) worldListener.highScore();
    	} 	
    	
    	// Plays on the first game-over frame only.
    	if (gameOverSound == false) {
    		gameOverSound = true;
    		worldListener.gameOver();
    	}
    	
      if(Gdx.input.justTouched()) { 
    	  guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),0));
    	  // Touches in the first 0.8 s of game over are unprojected but ignored, so buttons only
    	  // respond after that.
    	  if(time3>0.8) {
    		 if (scoreBounds.contains(touchPoint.x, touchPoint.y)) {
                 Assets.selectSound.play();
    			 if (callback.getSignedIn()) {
    				 callback.getLeaderboard();
             		return;
    			 }
             	callback.logIn();
             	return;
             }
    		 
    		 if ( exitBounds.contains(touchPoint.x, touchPoint.y)) {
               Assets.selectSound.play();
               callback.exitAd();
               time4 = 0;
               exit = true;
    		 }
    		 
    		 // Starts a new round with a fresh screen, World and state; this screen is disposed at
    		 // the end of its current render.
    		 if (playBounds.contains(touchPoint.x, touchPoint.y)) {
               Assets.selectSound.play();
               game.setScreen(new GameScreen(game, callback));
               return;
            }
    		
    		if ( rateBounds.contains(touchPoint.x, touchPoint.y)) {
                Assets.selectSound.play();
        		if(callback!=null) {
            		callback.rate();
            	}
             }
    		}
   	  }
    	
   	 // time was reset to 0 when game over began, so back restarts the round only after 0.6 s in
   	 // this state.
   	 if (time>0.6 && Gdx.input.isKeyPressed(Keys.BACK)) {
       Assets.selectSound.play();
   	     game.setScreen(new GameScreen(game, callback));
       }
    }
   
    /**
     * The world renderer draws first with the shared batcher, then the projection is switched to
     * the GUI camera so every overlay is drawn on top in 600x1024 coordinates.
     */
    public void draw (float delta) {
   	 Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
   	 renderer.render(delta); 
   	 guiCam.update();
   	 batcher.setProjectionMatrix(guiCam.combined);
   	 batcher.enableBlending();
   	 batcher.begin();
   	 switch (state) {
   	 case GAME_READY:
   	      presentReady();
   	     break;
   	 case GAME_RUNNING:
   	      presentRunning(delta);
   	     break;
   	 case GAME_PAUSED:
   	      presentPaused();
   	     break;
   	 case GAME_OVER:
   	      presentGameOver();
   	     break;
   	 }
   	 batcher.end();
    }
  
    /**
     * The bomb is centred on (pos1x, pos1y) by offsetting half of its 12.5 size.
     */
    private void presentReady () {
   	 batcher.draw(Assets.white, 0, 0, 600, 1024);
   	 batcher.draw(Assets.bomb1,  pos1x-6.25f, pos1y-6.25f, 12.50f, 12.50f);
   	 batcher.draw(Assets.hand, 200, 400);
   	 batcher.draw(Assets.score, 0, 965);
   	 Assets.font.draw(batcher, scoreString, 10, 1020);
    }
  
    /**
     * Only the tier matching the current velInc is drawn, so an effect still running from a lower
     * tier stops showing once velInc crosses 5 or 13; positions are scaled by 8 to pixels, so
     * pos1x 37.5 becomes 300.
     */
    private void presentRunning (float deltaTime) {
   	 if (world.velInc < 5) {
   		p1.setPosition(pos1x * 8, pos1y * 8); 
   		p1.draw(batcher, deltaTime);
   		
   		p2.setPosition(pos2x * 8, pos2y * 8); 
   		p2.draw(batcher, deltaTime);
   		
   		p3.setPosition(pos3x * 8, pos3y * 8); 
   		p3.draw(batcher, deltaTime);
   		
   		p4.setPosition(pos4x * 8, pos4y * 8); 
   		p4.draw(batcher, deltaTime);
   		
   		p5.setPosition(pos5x * 8, pos5y * 8); 
   		p5.draw(batcher, deltaTime);
   		
   		p11.setPosition(pos11x * 8, pos11y * 8); 
   		p11.draw(batcher, deltaTime);
   		
   		p12.setPosition(pos12x * 8, pos12y * 8); 
   		p12.draw(batcher, deltaTime);
   		
   		p13.setPosition(pos13x * 8, pos13y * 8); 
   		p13.draw(batcher, deltaTime);
   		
   		p14.setPosition(pos14x * 8, pos14y * 8); 
   		p14.draw(batcher, deltaTime);
   		
   		p15.setPosition(pos15x * 8, pos15y * 8); 
   		p15.draw(batcher, deltaTime);
   		 }
   	 
  	 if (world.velInc >= 5 && world.velInc < 13) {
  		p1b.setPosition(pos1x * 8, pos1y * 8); 
   		p1b.draw(batcher, deltaTime);
   		
   		p2b.setPosition(pos2x * 8, pos2y * 8); 
   		p2b.draw(batcher, deltaTime);
   		
   		p3b.setPosition(pos3x * 8, pos3y * 8); 
   		p3b.draw(batcher, deltaTime);
   		
   		p4b.setPosition(pos4x * 8, pos4y * 8); 
   		p4b.draw(batcher, deltaTime);
   		
   		p5b.setPosition(pos5x * 8, pos5y * 8); 
   		p5b.draw(batcher, deltaTime);
   		
   		p11b.setPosition(pos11x * 8, pos11y * 8); 
   		p11b.draw(batcher, deltaTime);
   		
   		p12b.setPosition(pos12x * 8, pos12y * 8); 
   		p12b.draw(batcher, deltaTime);
   		
   		p13b.setPosition(pos13x * 8, pos13y * 8); 
   		p13b.draw(batcher, deltaTime);
   		
   		p14b.setPosition(pos14x * 8, pos14y * 8); 
   		p14b.draw(batcher, deltaTime);
   		
   		p15b.setPosition(pos15x * 8, pos15y * 8); 
   		p15b.draw(batcher, deltaTime);
     		 }
  	 
  	 if (world.velInc >= 13) {
  		p1c.setPosition(pos1x * 8, pos1y * 8); 
   		p1c.draw(batcher, deltaTime);
   		
   		p2c.setPosition(pos2x * 8, pos2y * 8); 
   		p2c.draw(batcher, deltaTime);
   		
   		p3c.setPosition(pos3x * 8, pos3y * 8); 
   		p3c.draw(batcher, deltaTime);
   		
   		p4c.setPosition(pos4x * 8, pos4y * 8); 
   		p4c.draw(batcher, deltaTime);
   		
   		p5c.setPosition(pos5x * 8, pos5y * 8); 
   		p5c.draw(batcher, deltaTime);
   		
   		p11c.setPosition(pos11x * 8, pos11y * 8); 
   		p11c.draw(batcher, deltaTime);
   		
   		p12c.setPosition(pos12x * 8, pos12y * 8); 
   		p12c.draw(batcher, deltaTime);
   		
   		p13c.setPosition(pos13x * 8, pos13y * 8); 
   		p13c.draw(batcher, deltaTime);
   		
   		p14c.setPosition(pos14x * 8, pos14y * 8); 
   		p14c.draw(batcher, deltaTime);
   		
   		p15c.setPosition(pos15x * 8, pos15y * 8); 
   		p15c.draw(batcher, deltaTime);
     		 }
   	 // Sizes are read again here because dots may have been hit or moved by update earlier in the
   	 // frame.
   	 int len1 = world.dot1s.size();
   	 int len2 = world.dot2s.size();
   	 int len3 = world.dot3s.size();
   	 int len4 = world.dot4s.size();
   	 int len5 = world.dot5s.size();
   	 
   	 int len11 = world.dot11s.size();
   	 int len12 = world.dot12s.size();
   	 int len13 = world.dot13s.size();
   	 int len14 = world.dot14s.size();
   	 int len15 = world.dot15s.size();
   	 
   	 // Fire starts at velInc 12, one step before the c tier, and one effect per list is restarted
   	 // and drawn at each dot in turn, so every dot shows the same fire state.
   	 if (world.velInc >= 12) {
   	 for (int i = 0; i < len1; i++) {
            Dot dot1 = world.dot1s.get(i);	
            p1f.setDuration(5000);
            p1f.start();
            // y is scaled by 8.6 rather than 8, lifting the fire above the dot: a dot at y 50 gets
            // its fire at 430 instead of 400.
            p1f.setPosition(dot1.position.x * 8, dot1.position.y * 8.6f); 
            p1f.draw(batcher, deltaTime);
    }
   	 
	 for (int i = 0; i < len2; i++) {
	        Dot2 dot2 = world.dot2s.get(i);
	        		
	        p2f.setDuration(5000);
            p2f.start();
            p2f.setPosition(dot2.position.x * 8, dot2.position.y * 8.6f); 
            p2f.draw(batcher, deltaTime);
			
	}

	for (int i = 0; i < len3; i++) {
		Dot3 dot3 = world.dot3s.get(i);
   		
   		p3f.setDuration(5000);
        p3f.start();
        p3f.setPosition(dot3.position.x * 8, dot3.position.y * 8.6f); 
        p3f.draw(batcher, deltaTime);
	}

	for (int i = 0; i < len4; i++) {
        Dot4 dot4 = world.dot4s.get(i);
  		
  		p4f.setDuration(5000);
        p4f.start();
        p4f.setPosition(dot4.position.x * 8, dot4.position.y * 8.6f); 
        p4f.draw(batcher, deltaTime);
	}
	
	for (int i = 0; i < len5; i++) {
        Dot5 dot5 = world.dot5s.get(i);
  		
  		p5f.setDuration(5000);
        p5f.start();
        p5f.setPosition(dot5.position.x * 8, dot5.position.y * 8.6f); 
        p5f.draw(batcher, deltaTime);
	}
	
	for (int i = 0; i < len11; i++) {
        Dot11 dot11 = world.dot11s.get(i);
  		
  		p11f.setDuration(5000);
        p11f.start();
        p11f.setPosition(dot11.position.x * 8, dot11.position.y * 8.6f); 
        p11f.draw(batcher, deltaTime);
	}
	
	for (int i = 0; i < len12; i++) {
        Dot12 dot12 = world.dot12s.get(i);
  		
  		p12f.setDuration(5000);
        p12f.start();
        p12f.setPosition(dot12.position.x * 8, dot12.position.y * 8.6f); 
        p12f.draw(batcher, deltaTime);
	}
	
	for (int i = 0; i < len13; i++) {
        Dot13 dot13 = world.dot13s.get(i);
  		
  		p13f.setDuration(5000);
        p13f.start();
        p13f.setPosition(dot13.position.x * 8, dot13.position.y * 8.6f); 
        p13f.draw(batcher, deltaTime);
	}
	
	for (int i = 0; i < len14; i++) {
        Dot14 dot14 = world.dot14s.get(i);
  		
  		p14f.setDuration(5000);
        p14f.start();
        p14f.setPosition(dot14.position.x * 8, dot14.position.y * 8.6f); 
        p14f.draw(batcher, deltaTime);
	}
	
	for (int i = 0; i < len15; i++) {
        Dot15 dot15 = world.dot15s.get(i);
  		
  		p15f.setDuration(5000);
        p15f.start();
        p15f.setPosition(dot15.position.x * 8, dot15.position.y * 8.6f); 
        p15f.draw(batcher, deltaTime);
	}
   	 }
   	 
   	 // The HUD is drawn after the effects so the pause button and score stay on top of explosions
   	 // and fire.
   	 batcher.draw(Assets.pause, 515, 930);
   	 batcher.draw(Assets.score, 0, 965);
   	 Assets.font.draw(batcher, scoreString, 10, 1020);
    }
   
    /**
     * Shows the menu panel with the play button over it, plus the usual HUD.
     */
    private void presentPaused () {
   	 batcher.draw(Assets.menu, 0, 300);
   	 batcher.draw(Assets.play, 385, 650);
   	 batcher.draw(Assets.pause, 515, 930);
   	 batcher.draw(Assets.score, 0, 965);
   	 Assets.font.draw(batcher, scoreString, 10, 1020);
    }
  
    /**
     * Same panel as paused but with the replay button, and the blinking high-score banner when
     * earned.
     */
    private void presentGameOver () {
   	 batcher.draw(Assets.menu, 0, 300);
     // scoreString is rewritten only in this high-score case, and the banner is drawn only when
     // time2 is below 1.2 (see updateGameOver).
     if (time3 > 0.5 && lastScore >= Settings.highscore[0]) {
    	scoreString = "" + lastScore;
    	if (time2 <1.2) batcher.draw(Assets.highScore, 140, 860);
       
     }
   	 // rePlay sits over playBounds (322..504, 638..748), which restarts the round in
   	 // updateGameOver.
   	 batcher.draw(Assets.rePlay, 375, 657);
   	 batcher.draw(Assets.pause, 515, 930);
   	 batcher.draw(Assets.score, 0, 965);
   	 Assets.font.draw(batcher, scoreString, 10, 1020);
    }
  
    /**
     * Update runs before draw so a state change in this frame is drawn at once.
     */
    @Override
    public void render(float delta) {
   	 update(delta);
   	 draw(delta);
   	 // A restart has handed the game a new screen: this one has drawn its last frame.
   	 if (game.getScreen() != this) dispose();
    }

    @Override
    public void dispose() {
   	 batcher.dispose();
   	 for (ParticleEffect effect : new ParticleEffect[] {p1, p2, p3, p4, p5, p11, p12, p13, p14, p15,
   			 p1b, p2b, p3b, p4b, p5b, p11b, p12b, p13b, p14b, p15b, p1c, p2c, p3c, p4c, p5c,
   			 p11c, p12c, p13c, p14c, p15c, p1f, p2f, p3f, p4f, p5f, p11f, p12f, p13f, p14f, p15f}) {
   		 effect.dispose();
   	 }
    }
 
    /**
     * Moves a running round to the paused menu when the application is paused; the other states
     * stay as they are.
     */
    @Override
    public void pause() {    		
   	 if (state == GAME_RUNNING) state = GAME_PAUSED;
    }
 
    /**
     * Required by ApplicationListener; setup happens in the constructor and per-frame work in
     * render(float).
     */
    @Override
    public void create() {
    }
 
    /**
     * Required by ApplicationListener; the per-frame work is in render(float).
     */
    @Override
    public void render() {
    }
  
}
