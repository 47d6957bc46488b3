/*
 * Wraps a Box2D body through Entity and adds only its size and starting-height constants.
 */
package com.jalnetor.gameobject;

import com.badlogic.gdx.physics.box2d.Body;

public class Base extends Entity {

	public static final float WIDTH = 27f;
	public static final float HEIGHT = 5f;
	public static final float INIT_POSITION_Y = 533f;

	public Base(Body body) {
		super(body);
	}
}
