package com.selvetor.monstergame;

import com.badlogic.gdx.math.Rectangle;

public class OverlapTester {
	/**
	 * True when the point lies inside the rectangle, edges included.
	 */
	public static boolean pointInRectangle (Rectangle r, float x, float y) {
		// A rectangle of zero size still holds its own corner point.
		return r.x <= x && r.x + r.width >= x && r.y <= y && r.y + r.height >= y;
	}
}
