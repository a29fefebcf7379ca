/*
 * Keeps game flags and a high-score table as static fields, mirrored in a libGDX Preferences
 * store. load copies stored values into the fields, using the same defaults as the field
 * initialisers; each setter updates its field and flushes the store at once. The store is opened
 * when the class is first used, so Gdx.app must exist by then.
 */
package com.selvetor.monstergame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Settings {
	static Preferences prefs = Gdx.app.getPreferences(".monstercatchinggame");
	public static boolean game1 = false;
	public static boolean game2 = false;
	public static boolean admob1 = true;
	public static boolean admob2 = false;
	public static boolean admob3 = false;
	public static boolean admob4 = false;
	public static boolean admob5 = false;
	/**
	 * One slot, saved under "highscore" plus its index, so under highscore0.
	 */
	public static final int[] highscore = new int[] { 0 };
	
	public static void load () {
		game1 = prefs.getBoolean("game1", false);
		game2 = prefs.getBoolean("game2", false);
		admob1 = prefs.getBoolean("admob1", true);
		admob2 = prefs.getBoolean("admob2", false);
		admob3 = prefs.getBoolean("admob3", false);
		admob4 = prefs.getBoolean("admob4", false);
		admob5 = prefs.getBoolean("admob5", false);
		
		for (int i = 0; i < highscore.length; i++) {
			// getInteger without a default gives 0 for a missing key, so a first launch starts at
			// 0.
			highscore[i] = prefs.getInteger("highscore" + String.valueOf(i));
		}
	}
	
	public static void setGame1(boolean game1) {
		Settings.game1 = game1;
		prefs.putBoolean("game1", game1);
		prefs.flush();
	}
	
	public static void setGame2(boolean game2) {
		Settings.game2 = game2;
		prefs.putBoolean("game2", game2);
		prefs.flush();
	}
	
	public static void setAdmob1(boolean admob1) {
		Settings.admob1 = admob1;
		prefs.putBoolean("admob1", admob1);
		prefs.flush();
	}
	
	public static void setAdmob2(boolean admob2) {
		Settings.admob2 = admob2;
		prefs.putBoolean("admob2", admob2);
		prefs.flush();
	}
	
	public static void setAdmob3(boolean admob3) {
		Settings.admob3 = admob3;
		prefs.putBoolean("admob3", admob3);
		prefs.flush();
	}
	
	public static void setAdmob4(boolean admob4) {
		Settings.admob4 = admob4;
		prefs.putBoolean("admob4", admob4);
		prefs.flush();
	}
	
	public static void setAdmob5(boolean admob5) {
		Settings.admob5 = admob5;
		prefs.putBoolean("admob5", admob5);
		prefs.flush();
	}
	
	/**
	 * Walks the slots from the top and puts score in the first one it beats; with one slot, a
	 * higher score replaces the stored one and an equal or lower one leaves it. All slots are then
	 * written back.
	 */
	public static void addScore(int score) {
		int i = 0;
		while (i < highscore.length) {
			if (highscore[i] < score) {
				for (int j = 0; j > i; j--) {
					highscore[j] = highscore[j - 1];
				}
				highscore[i] = score;
				break;
			}
			i++;
		}
		
		for (i = 0; i < highscore.length; i++) {
			prefs.putInteger("highscore" + String.valueOf(i), highscore[i]);
			prefs.flush();
		}
	}
}
