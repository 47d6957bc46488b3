package com.jalnetor.gamehelpers;

import com.badlogic.gdx.math.MathUtils;

public class Misc {

	/**
	 * A random float between min and max
	 */
	public static float randRange(float min, float max) {
		return MathUtils.random(min, max);
	}
}
