/*
 * Loads the game's textures, font and sounds into static fields that drawing and sound code read
 * directly. load() must run after the libGDX backend has set up Gdx.files and Gdx.audio and before
 * any field is read, since all start null. Most images are rectangles cut from the single atlas
 * texture, so they all refer to one Texture object.
 */
package com.selvetor.monstergame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Assets {
	public static Texture atlas;
	public static TextureRegion backGround;
	public static TextureRegion playMain;
	public static TextureRegion speaker;
	public static TextureRegion exit;
	public static TextureRegion score;
	public static TextureRegion wave;
	public static TextureRegion pause;
	public static TextureRegion play;
	public static TextureRegion rePlay;
	public static TextureRegion best;
	public static TextureRegion highScore;
	public static TextureRegion like;
	public static TextureRegion bomb1;
	public static TextureRegion bomb2;
	public static TextureRegion bomb3;
	public static TextureRegion bomb4;
	public static TextureRegion menu;
	public static TextureRegion stopTheDots;
	public static TextureRegion hand;
	public static TextureRegion white;
	public static Texture fontPNGTexture;
	public static TextureRegion fontPNG;
	public static BitmapFont font;
	public static Sound gameOverSound;
	public static Sound highScoreSound;
	public static Sound selectSound;
	public static Sound back;
	public static Sound tapSound1;
	public static Sound tapSound2;
	public static Sound tapSound3;
	public static Sound tapSound4;

	/**
	 * Reads from the app's packaged internal files; each Texture holds GPU memory until disposed.
	 */
	public static Texture loadTexture (String file) {
		return new Texture(Gdx.files.internal(file));
	}

	public static void load () {
		atlas = loadTexture("atlas.png");
		// Linear filtering for both shrinking and enlarging smooths regions drawn at sizes other
		// than their pixel size.
		atlas. setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// Each region is x, y, width, height in atlas pixels from the top-left. backGround takes 0
		// to 600 by 0 to 1024, and the others start at x = 650. For example playMain spans y 500
		// to 650, directly above speaker and exit at y 650.
		backGround = new TextureRegion(atlas, 0, 0, 600, 1024);
		stopTheDots = new TextureRegion(atlas, 650, 0, 500, 500);
		playMain = new TextureRegion(atlas, 650, 500, 550, 150);
		speaker = new TextureRegion(atlas, 650, 650, 150, 150);
		exit = new TextureRegion(atlas, 800, 650, 150, 150);
		score = new TextureRegion(atlas, 950, 650, 200, 50);
		wave = new TextureRegion(atlas, 950, 700, 100, 100);
		pause = new TextureRegion(atlas, 650, 800, 100, 100);
		play = new TextureRegion(atlas, 750, 800, 100, 100);
		rePlay = new TextureRegion(atlas, 650, 950, 100, 100);
		best = new TextureRegion(atlas, 850, 800, 150, 50);
		highScore = new TextureRegion(atlas, 650, 900, 350, 50);
		// The four bomb regions are adjacent 100-pixel cells on one row at y = 950, at x 850, 950,
		// 1050 and 1150.
		bomb1 = new TextureRegion(atlas, 850, 950, 100, 100);
		bomb2 = new TextureRegion(atlas, 950, 950, 100, 100);
		bomb3 = new TextureRegion(atlas, 1050, 950, 100, 100);
		bomb4 = new TextureRegion(atlas, 1150, 950, 100, 100);
		menu = new TextureRegion(atlas, 0, 1050, 600, 550);
		white = new TextureRegion(atlas, 650, 1100, 100, 100);
		hand = new TextureRegion(atlas, 800, 1050, 200, 200);
		like = new TextureRegion(atlas, 1050, 700, 100, 100);
		
		fontPNGTexture = loadTexture("fontPNG.png");
		fontPNGTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fontPNG = new TextureRegion(fontPNGTexture, 0, 0, 512, 256);
		// The .fnt file supplies glyph layout over a copy of the 512 by 256 fontPNG region; flip
		// false keeps glyphs upright for a y-up camera.
		font = new BitmapFont(Gdx.files.internal("font.fnt"), new TextureRegion(fontPNG), false);

		// Each Sound is loaded whole into memory for short effects; back is decoded from MP3, the
		// rest from Ogg.
		gameOverSound = Gdx.audio.newSound(Gdx.files.internal("gameover.ogg"));
		highScoreSound = Gdx.audio.newSound(Gdx.files.internal("highscore.ogg"));
		selectSound = Gdx.audio.newSound(Gdx.files.internal("select.ogg"));
		back = Gdx.audio.newSound(Gdx.files.internal("back.mp3"));
		tapSound1 = Gdx.audio.newSound(Gdx.files.internal("tap.ogg"));
		// tapSound1 to tapSound4 each load tap.ogg as a separate Sound.
		tapSound2 = Gdx.audio.newSound(Gdx.files.internal("tap.ogg"));
		tapSound3 = Gdx.audio.newSound(Gdx.files.internal("tap.ogg"));
		tapSound4 = Gdx.audio.newSound(Gdx.files.internal("tap.ogg"));
		
	}
}
