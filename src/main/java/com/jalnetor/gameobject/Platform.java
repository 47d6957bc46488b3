/*
 * A platform body that sweeps left and right between limits set from its width, moving faster at
 * higher levels. It stops for good once stopVelocity is called. Speeds are stored in pixels per
 * second and divided by PTM into meters when they are applied to the body.
 */
package com.jalnetor.gameobject;

import static com.jalnetor.gamehelpers.Constant.PTM;

import com.badlogic.gdx.physics.box2d.Body;

public class Platform extends Entity {

	public static final float MAX_WIDTH = 150f;
	public static final int MIN_WIDTH = 30;
	public static final float HEIGHT = 1f;
	public static final float POSITION_Y = 80f;
	public static final float INIT_VELOCITY_X = 40f;
	public static final float PERFECT_ZONE_WIDTH = 5f;
	public static final String PERFECT_FIXTURE_NAME = "perfect";
	public static final float SPRITE_HEIGHT = 4f;

	private float velocity = 0f;
	private boolean stop = false;
	private float width;
	private float minX, maxX;

	public Platform(Body body, float level, float width, boolean goLeft) {
		super(body);
		// The speed grows by 20 pixels per second for each level: level 2 gives 40 + 40 = 80,
		// which becomes -80 when goLeft is true.
		velocity = INIT_VELOCITY_X + level * 20f;
		if (goLeft) {
			velocity *= -1;
		}

		this.width = width;
		// The limits are in meters: a width of 100 gives minX = 100/50 = 2 and maxX = 380/50 =
		// 7.6.
		minX = width / PTM;
		maxX = (480f - width) / PTM;
	}

	public void stopVelocity() {
		stop = true;
		// stop is never cleared in this class, so from here on update leaves the body still.
		body.setLinearVelocity(0, 0);
	}

	@Override
	public void update(float step) {
		if (!stop) {
			// The speed is set again on every update, so the body keeps a constant speed whatever
			// the physics does to it.
			body.setLinearVelocity(velocity / PTM, 0);

			// Bounce back at the horizontal limits
			if (body.getPosition().x < minX) {
				// The body is clamped back to the limit with its angle reset to 0 and its speed
				// zeroed; the reversed speed takes effect on the next update.
				body.setTransform(minX, body.getPosition().y, 0);
				body.setLinearVelocity(0, 0);
				velocity *= -1;
			} else if (body.getPosition().x > maxX) {
				body.setTransform(maxX, body.getPosition().y, 0);
				body.setLinearVelocity(0, 0);
				velocity *= -1;
			}
		}
	}

	public float getVelocity() {
		return velocity;
	}

	public void setVelocity(float velocity) {
		this.velocity = velocity;
	}

	public boolean isGoingLeft() {
		return velocity < 0;
	}

	public float getWidth() {
		return width;
	}

	public void setWidth(float width) {
		this.width = width;
	}
}
