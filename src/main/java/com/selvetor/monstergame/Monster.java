/*
 * Sets up the game on start: loads assets and stored settings, forces game1 and admob2–admob5 to
 * false and saves them, tells the platform callback the game started, then shows a GameScreen,
 * which Game's render draws each frame.
 */
package com.selvetor.monstergame;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;

public class Monster extends Game implements ApplicationListener {
    boolean firstTimeCreate = true;
    DialogListener callback;

	/**
	 * Hooks the game calls out to the host platform; create checks the callback for null before
	 * calling startGame.
	 */
	public interface DialogListener {
		public void startGame();
		public void logIn();
		public void getLeaderboard();
		public void submitScore(int score);
		public void interstitial1();
        public void interstitial2();
        public void interstitial3();
        public void interstitial4();
        public void interstitial5();
        public void exitAd();
        boolean getSignedIn();
		public void rate();
	}
	
	public Monster(DialogListener callback) {
		this.callback = callback;
	}
	
    @Override
    public void create () {
        Assets.load();
        Settings.load();
        
        // Settings.load must run first so these flags hold stored values; each flag that is true
        // is flipped and written back, so all five start every launch false.
        if (Settings.game1) {
			Settings.setGame1(!Settings.game1);
		}
        
        if (Settings.admob2) {
			Settings.setAdmob2(!Settings.admob2);
		}
        
        if (Settings.admob3) {
			Settings.setAdmob3(!Settings.admob3);
		}
        
        if (Settings.admob4) {
			Settings.setAdmob4(!Settings.admob4);
		}
        
        if (Settings.admob5) {
			Settings.setAdmob5(!Settings.admob5);
		}
        
        if (callback != null) {
			callback.startGame();
		}
        
        setScreen(new GameScreen(this, callback));
    }

    @Override
    public void render () {
        super.render();
    }
    
    @Override
    public void dispose () {
    }
}
