/*
 * A Box2D player whose update runs a jump, then a slide, then a fall, driven by flags that other
 * code sets. After setInit(true), time builds up until a single impulse launches the player. Once
 * sliding is set, holding the key pushes the player right up to an x limit. Letting go, or passing
 * the limit, starts one drop that cuts the horizontal speed, and the player dies once it falls
 * below y = 0. reset clears every flag for a new run. getAnimationIndex turns the flags into three
 * animation states.
 */
package com.jalnetor.gameobject;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class Player extends Entity {

	public static final int INIT_POSITION_X = 20;
	public static final int INIT_POSITION_Y = 592;
	public static final String FOOT_FIXTURE_NAME = "foot";
	public static final String BODY_DROP_FIXTURE_NAME = "bodydrop";

	public static final int BODY_WIDTH = 10;
	public static final int BODY_HEIGHT = 50;

	public static final int BODY_DROP_WIDTH = 6;
	public static final int BODY_DROP_HEIGHT = 50;

	public static final int FOOT_WIDTH = 4;
	public static final int FOOT_HEIGHT = 2;

	public static final int SPRITE_WIDTH = 150;
	public static final int SPRITE_HEIGHT = 150;

	/**
	 * These values are in meters: at PTM 50, SLIDE_MAX_X_M 9.6 is 480 pixels.
	 */
	private final float IMPULSE_X_M = 0.8f;
	private final float IMPULSE_Y_M = 7f;
	private final float SLIDE_MAX_X_M = 9.6f;
	private final float SLIDE_FORCE_M = 5f;

	private boolean touchPlatform = false;
	private boolean perfectZone = false;
	private boolean dead = false;
	private boolean keyDown = false;

	private float timer = 0;
	private boolean init = false;
	private boolean impulseDone = false;
	private boolean sliding = false;
	private boolean dropping = false;

	/**
	 * Starts at 50 + 2 = 52; reset does not change it.
	 */
	private int height = BODY_HEIGHT + 2;

	public Player(Body body) {
		super(body);
	}

	@Override
	public void update(float delta) {
		// Nothing happens until init is set, and everything stops once the player is dead.
		if (init && !dead) {
			if (!sliding) {
				timer += delta;
				// The timer only grows while not sliding; once it passes 0.28 seconds, exactly one
				// impulse is applied.
				if (!impulseDone && timer > 0.28) {
					// Applying the impulse at the world center adds no spin, and true wakes the
					// body.
					body.applyLinearImpulse(new Vector2(IMPULSE_X_M, IMPULSE_Y_M), body.getWorldCenter(), true);
					impulseDone = true;
				}
			} else {
				// The force pushes the player every frame while the key is held and x is below 9.6
				// meters.
				if (keyDown && body.getPosition().x < SLIDE_MAX_X_M) {
					body.applyForceToCenter(SLIDE_FORCE_M, 0, true);
				} else {
					if (!dropping) {
						// dropping latches, so the speed is cut only once: an x speed of 5 m/s
						// becomes 1, and y is set to -1 m/s.
						dropping = true;
						body.setLinearVelocity((body.getLinearVelocity().x) / 5, -1);
					}
					// Checked on every update after the slide ends, until the body falls below y =
					// 0.
					if (body.getPosition().y < 0) {
						dead = true;
					}
				}
			}
		}
	}

	@Override
	public void reset() {
		timer = 0;
		init = false;
		impulseDone = false;
		sliding = false;
		dropping = false;

		touchPlatform = false;
		perfectZone = false;
		dead = false;
		keyDown = false;
	}

	public boolean isTouchPlatform() {
		return touchPlatform;
	}

	public void setTouchPlatform(boolean touchPlatform) {
		this.touchPlatform = touchPlatform;
	}

	public boolean isDead() {
		return dead;
	}

	public void setDead(boolean dead) {
		this.dead = dead;
	}

	public boolean isKeyDown() {
		return keyDown;
	}

	public void setKeyDown(boolean holdDown) {
		this.keyDown = holdDown;
	}

	public float getTimer() {
		return timer;
	}

	public void setTimer(float timer) {
		this.timer = timer;
	}

	public boolean isImpulseDone() {
		return impulseDone;
	}

	public void setImpulseDone(boolean impulseDone) {
		this.impulseDone = impulseDone;
	}

	public boolean isInit() {
		return init;
	}

	public void setInit(boolean init) {
		this.init = init;
	}

	public boolean isSliding() {
		return sliding;
	}

	public void setSliding(boolean sliding) {
		this.sliding = sliding;
	}

	public boolean isPerfectZone() {
		return perfectZone;
	}

	public void setPerfectZone(boolean perfectZone) {
		this.perfectZone = perfectZone;
	}

	public boolean isDropping() {
		return dropping;
	}

	public void setDropping(boolean dropping) {
		this.dropping = dropping;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * @return 0 = not started yet; 1 = started (jumping, sliding or falling);
	 *         2 = touched the platform
	 */
	public int getAnimationIndex() {
		// touchPlatform wins even when init was never set.
		return touchPlatform ? 2 : init ? 1 : 0;
	}
}
