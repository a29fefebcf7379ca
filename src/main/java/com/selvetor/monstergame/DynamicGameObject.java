package com.selvetor.monstergame;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * Moving object of the world: position is its centre, bounds a width by height rectangle centred
 * on it.
 */
public class DynamicGameObject {
	public final Vector2 position;
	public final Vector2 velocity;
	public final Rectangle bounds;

	/**
	 * Velocity starts at zero. The bounds are offset by half the size, so a 4 by 2 object at (10,
	 * 10) spans x 8 to 12 and y 9 to 11.
	 */
	public DynamicGameObject (float x, float y, float width, float height) {
		this.position = new Vector2(x, y);
		this.velocity = new Vector2();
		this.bounds = new Rectangle(x - width / 2, y - height / 2, width, height);
	}
}
