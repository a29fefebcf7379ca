/*
 * Moves like Dot: normal dots fall at DOT_VELOCITY_Y, and bouncing ones also move at plus or minus
 * DOT_VELOCITY_X, picked with even odds in the constructor, and reverse at the side limits. update
 * keeps bounds a 30 by 30 box centred on position, and gone sets STATE_GONE.
 */
package com.selvetor.monstergame;

import java.util.Random;

public class Dot3 extends DynamicGameObject {
	public static final int TYPE_NORMAL = 0;
	public static final int TYPE_BOUNCING = 1;

	public static final int STATE_NORMAL = 0;
	public static final int STATE_GONE = 1;

	public static final float DOT_WIDTH = 30;
	public static final float DOT_HEIGHT = 30;
	public static  float DOT_VELOCITY_Y = -25;
	public static  float DOT_VELOCITY_X = 40;
	int type;
	int state;
	float stateTime = 0;
	Random rand = new Random();

	public Dot3 (int type, float x, float y) {
		super(x, y, DOT_WIDTH, DOT_HEIGHT);
		velocity.set(0, DOT_VELOCITY_Y);
		this.state = STATE_NORMAL;
		this.stateTime = 0;
		this.type = type;
		if (type == TYPE_BOUNCING) {
			if (rand.nextFloat() > 0.5f)
				velocity.x = DOT_VELOCITY_X;
			else
				velocity.x = -DOT_VELOCITY_X;
		}
	}

	public void update (float deltaTime) {
		if (type == TYPE_BOUNCING) {
			position.add(velocity.x * deltaTime, velocity.y * deltaTime);
			bounds.x = position.x - DOT_WIDTH / 2;
			bounds.y = position.y - DOT_HEIGHT / 2;
			if (position.x < DOT_WIDTH / 2) {
				velocity.x = -velocity.x;
				position.x = DOT_WIDTH / 2;
			}
			if (position.x > 66) {
				velocity.x = -velocity.x;
				position.x = 66;
			}
		} else {
			position.add(0, velocity.y * deltaTime);
			bounds.x = position.x - DOT_WIDTH / 2;
			bounds.y = position.y - DOT_HEIGHT / 2;
			// Normal dots re-read the static speeds every step, so changing DOT_VELOCITY_Y retimes
			// dots already falling; bouncing dots keep the velocity.y set at creation.
			velocity.y = DOT_VELOCITY_Y;
			velocity.x = 0;
		}
		stateTime += deltaTime;
	}

	public void gone () {
		state = STATE_GONE;
	}
}
