/*
 * Draws one frame of the play field: an opaque background that fills the view, then every dot held
 * by the World as a bomb sprite. The camera is fixed, so world units 0..75 by 0..128 fill the
 * screen. Four sprites are built once and reused for all dots: each is moved to a dot, drawn, then
 * moved to the next, so every draw uses the place set just before it. The sprites for bomb2–bomb4
 * turn together a little each frame.
 */
package com.selvetor.monstergame;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class WorldRenderer {
	/**
	 * View size in world units; dot positions are in these units.
	 */
	static final float FRUSTUM_WIDTH = 75;
	static final float FRUSTUM_HEIGHT = 128;
	World world;
	OrthographicCamera cam;
	SpriteBatch batch;
	TextureRegion texture1;
	TextureRegion texture2;
	TextureRegion texture3;
	TextureRegion texture4;
	Sprite sprite1;
	Sprite sprite2;
	Sprite sprite3;
	Sprite sprite4;
	/**
	 * Shared angle in degrees for sprites 2–4, kept in 0..357.
	 */
	private int rotation;
	float time = 0;
	
	public WorldRenderer (SpriteBatch batch, World world) {
		this.world = world;
		this.cam = new OrthographicCamera(FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
		// Centring the camera at half its size puts world (0,0) at the bottom-left corner of the
		// view.
		this.cam.position.set(FRUSTUM_WIDTH / 2, FRUSTUM_HEIGHT / 2, 0);
		this.batch = batch;
		this.texture1 = new TextureRegion(Assets.bomb1);
		this.texture2 = new TextureRegion(Assets.bomb2);
		this.texture3 = new TextureRegion(Assets.bomb3);
		this.texture4 = new TextureRegion(Assets.bomb4);
		this.sprite1 = new Sprite(texture1);
		this.sprite2 = new Sprite(texture2);
		this.sprite3 = new Sprite(texture3);
		this.sprite4 = new Sprite(texture4);
		// 18.75 is a quarter of the 75-unit width; an origin at the centre makes rotation turn
		// each sprite in place.
		this.sprite1.setSize(18.75f, 18.75f);
		this.sprite1.setOrigin(sprite1.getWidth() / 2, sprite1.getHeight() / 2);
		this.sprite2.setSize(18.75f, 18.75f);
		this.sprite2.setOrigin(sprite2.getWidth() / 2, sprite2.getHeight() / 2);
		this.sprite3.setSize(18.75f, 18.75f);
		this.sprite3.setOrigin(sprite3.getWidth() / 2, sprite3.getHeight() / 2);
		this.sprite4.setSize(18.75f, 18.75f);
		this.sprite4.setOrigin(sprite4.getWidth() / 2, sprite4.getHeight() / 2);
	}
	
	public void render (float deltaTime) {
		this.cam.update();
		// Must follow cam.update so the batch draws with the current projection.
		this.batch.setProjectionMatrix(cam.combined);
		
		renderBackground();
		renderObjects(deltaTime);
	}
	
	public void renderBackground () {
		// With blending off the background is drawn opaque; renderObjects turns blending back on
		// so the dots' transparent parts show the background.
		this.batch.disableBlending();
		this.batch.begin();
		this.batch.draw(Assets.backGround, 0, 0, FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
		this.batch.end();
	}
	
	public void renderObjects(float deltaTime) {
		this.batch.enableBlending();
		this.batch.begin();
		this.renderDots();
		this.batch.end();
	}
	
	public void renderDots() {
		// Advances 3 degrees per call, that is per frame, and returns to 0 after 120 frames.
		// sprite1 is never rotated, so dot1s, dot5s and dot14s stay upright.
		this.rotation = (this.rotation + 3) % 360;
		this.sprite2.setRotation(rotation);
		this.sprite3.setRotation(rotation);
		this.sprite4.setRotation(rotation);
		
		int len = this.world.dot1s.size();
		for (int i = 0; i < len; i++) {
			Dot dot1 = this.world.dot1s.get(i);
			// Subtracting 9.375, half of 18.75, centres the sprite on the dot; a dot at (37.5, 64)
			// is drawn from (28.125, 54.625).
			this.sprite1.setPosition(dot1.position.x - 9.375f, dot1.position.y - 9.375f);
			this.sprite1.draw(batch);
		}
		
		int len2 = this.world.dot2s.size();
		for (int i = 0; i < len2; i++) {
			Dot2 dot2 = this.world.dot2s.get(i);
			this.sprite2.setPosition(dot2.position.x - 9.375f, dot2.position.y - 9.375f);
			this.sprite2.draw(batch);
		}
		
		int len3 = this.world.dot3s.size();
		for (int i = 0; i < len3; i++) {
			Dot3 dot3 = this.world.dot3s.get(i);
			this.sprite3.setPosition(dot3.position.x - 9.375f, dot3.position.y - 9.375f);
			this.sprite3.draw(batch);
		}
		
		int len4 = this.world.dot4s.size();
		for (int i = 0; i < len4; i++) {
			Dot4 dot4 = this.world.dot4s.get(i);
			this.sprite4.setPosition(dot4.position.x - 9.375f, dot4.position.y - 9.375f);
			this.sprite4.draw(batch);
		}
		
		// The remaining lists reuse the four sprites in turn: dot5s and dot14s as sprite1, dot11s
		// and dot15s as sprite2, dot12s as sprite3, dot13s as sprite4.
		int len5 = this.world.dot5s.size();
		for (int i = 0; i < len5; i++) {
			Dot5 dot5 = this.world.dot5s.get(i);
			this.sprite1.setPosition(dot5.position.x - 9.375f, dot5.position.y - 9.375f);
			this.sprite1.draw(batch);
		}
		
		int len11 = this.world.dot11s.size();
		for (int i = 0; i < len11; i++) {
			Dot11 dot11 = this.world.dot11s.get(i);
			this.sprite2.setPosition(dot11.position.x - 9.375f, dot11.position.y - 9.375f);
			this.sprite2.draw(batch);
		}
		
		int len12 = this.world.dot12s.size();
		for (int i = 0; i < len12; i++) {
			Dot12 dot12 = this.world.dot12s.get(i);
			this.sprite3.setPosition(dot12.position.x - 9.375f, dot12.position.y - 9.375f);
			this.sprite3.draw(batch);
		}
		
		int len13 = this.world.dot13s.size();
		for (int i = 0; i < len13; i++) {
			Dot13 dot13 = this.world.dot13s.get(i);
			this.sprite4.setPosition(dot13.position.x - 9.375f, dot13.position.y - 9.375f);
			this.sprite4.draw(batch);
		}
		
		int len14 = this.world.dot14s.size();
		for (int i = 0; i < len14; i++) {
			Dot14 dot14 = this.world.dot14s.get(i);
			this.sprite1.setPosition(dot14.position.x - 9.375f, dot14.position.y - 9.375f);
			this.sprite1.draw(batch);
		}
		
		int len15 = this.world.dot15s.size();
		for (int i = 0; i < len15; i++) {
			Dot15 dot15 = this.world.dot15s.get(i);
			this.sprite2.setPosition(dot15.position.x - 9.375f, dot15.position.y - 9.375f);
			this.sprite2.draw(batch);
		}
	}
}
