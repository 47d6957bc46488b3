/*
 * Wraps a Box2D body as the rope through Entity and adds constants for its width, thickness,
 * starting height and angle.
 */
package com.jalnetor.gameobject;

import com.badlogic.gdx.physics.box2d.Body;

public class Rope extends Entity {

	public static final float WIDTH = 490f;
	public static final float HEIGHT = 2f;
	public static final float INIT_POSITION_Y = 700;
	public static final float ANGLE = -5f;

	public Rope(Body body) {
		super(body);
	}

}
