package com.jalnetor.gameobject;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

/**
 * Base of the Box2D game objects. The body's user data is this entity, and position is the drawn
 * position that GameWorld.interpolate moves towards the body.
 */
public class Entity {

	protected Body body;
	protected Vector2 position;

	public Entity(Body body) {
		this.body = body;
		body.setUserData(this);
		position = body.getPosition().cpy();
	}

	public void update(float delta) {
	}

	public void reset() {
	}

	public Body getBody() {
		return body;
	}

	public Vector2 getPosition() {
		return position;
	}
}
