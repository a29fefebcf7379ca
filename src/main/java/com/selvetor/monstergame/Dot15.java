/*
 * Drops straight down at speed 25, the same speed as the normal type in Dot and Dot3: a deltaTime
 * of 0.1 lowers it 2.5 units. bounds is kept centred on position, and gone sets STATE_GONE.
 */
package com.selvetor.monstergame;

public class Dot15 extends DynamicGameObject {
	
	public static final int STATE_NORMAL = 0;
	public static final int STATE_GONE = 1;

	public static final float DOT_WIDTH = 30;
	public static final float DOT_HEIGHT = 30;
	public static  float DOT_VELOCITY_Y = -25;
	public static  float DOT_VELOCITY_X = 0;
	int state;
	float stateTime = 0;
	
	public Dot15 ( float x, float y) {
		super(x, y, DOT_WIDTH, DOT_HEIGHT);
		velocity.set(DOT_VELOCITY_X, DOT_VELOCITY_Y);
		this.state = STATE_NORMAL;
	}

	public void update (float deltaTime) {
		position.add(0, velocity.y * deltaTime);
		bounds.x = position.x - DOT_WIDTH / 2;
		bounds.y = position.y - DOT_HEIGHT / 2;
		velocity.y = DOT_VELOCITY_Y;
		velocity.x = DOT_VELOCITY_X;
		stateTime += deltaTime;
	}

	public void gone () {
		state = STATE_GONE;
	}
}
