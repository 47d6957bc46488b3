/*
 * A stick figure moved by its own simple kinematics, with no physics body. Each update adds
 * acceleration into velocity and velocity into position, then rebuilds a 5x5 bounds rectangle.
 * move() schedules two delayed Timer tasks, one for the jump and then one for a push to the right.
 * drop() and landed() replace the motion right away. update only moves the figure while ready is
 * false, and restart sets ready to true, so setReady(false) is needed before motion starts again.
 */
package com.jalnetor.gameobject;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;

public class StickMan {


	protected String name, googleLeaderboardKey;

	public final int INITIAL_X = 20, INITIAL_Y = 450;
	
	protected final int height = 150, width = 150, boundHeight = 5, boundWidth = 5;

	protected boolean move = false, drop = false, dead = false, landed = false, ready = false;
	protected Vector2 position = new Vector2(INITIAL_X, INITIAL_Y);
	protected Vector2 velocity = new Vector2();
	protected Vector2 acceleration = new Vector2();

	// Game objects should have a specific bounds around it to check for
	// collision
	private Rectangle bounds;

	public StickMan() {
		// Set Initial Position of Player
		setBoundsFromPosition();
	}
	
	public void setBoundsFromPosition(){
		// Integer division makes the left edge x - 2 - 10; at INITIAL_X 20 that puts the box at x
		// = 8, y = 450.
		bounds = new Rectangle(getX() - boundWidth / 2 - width / 15, getY(), boundWidth, boundHeight);
	}
	
	public void initConfiguration() {

	}

	public void restart() {
		// A new Vector2 replaces the old one, so any reference kept from an earlier getPosition no
		// longer follows the figure.
		position = new Vector2(INITIAL_X, INITIAL_Y);
		setBoundsFromPosition();
		ready = true;
		move = false;
		drop = false;
		dead = false;
		landed = false;

		velocity.set(0, 0);
		acceleration.set(0, 0);
	}

	public void move() {
		move = true;
		drop = false;

		// Each task runs later on the libGDX Timer and checks drop and landed at that moment, so a
		// drop or landing before the delay cancels its effect.
		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				// Jump up
				if (!drop && !landed) {
					// With -900 acceleration, the upward speed of 300 falls to about 30 by the
					// time the second task fires 0.3 seconds later.
					velocity.set(10, 300);
					acceleration.set(0, -900);
				}
			}
		}, 0.4f);

		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				// Accelerate to the right
				if (!drop && !landed) {
					// From here the x speed grows by 400 pixels per second every second until
					// update sees x above 500 and calls drop().
					velocity.set(200, -30);
					acceleration.set(400, 0);
				}
			}
		}, 0.7f);
	}

	public void landed() {
		move = false;
		landed = true;
		drop = false;

		velocity.set(0, 0);
		acceleration.set(0, 0);
	}

	public void drop() {
		move = false;
		drop = true;

		// The drop keeps a small forward drift that slows down, while -900 pulls the figure down.
		velocity.set(50, -200);
		acceleration.set(-50, -900);
	}

	public void update(float delta) {

		// Motion runs only while ready is false.
		if (!ready) {
			// Apply acceleration to velocity
			velocity.add(acceleration.cpy().scl(delta));

			// Change position to reflect the new velocity
			position.add(velocity.cpy().scl(delta));

			// Bounds update
			setBoundsFromPosition();
			
			if (!landed) {
				// drop() clears move, so this fires only once per move().
				if (move && getPosition().x > 500f) {
					drop();
				}

				// Once the figure is a full sprite height below zero, at -150, it is held at -150
				// and marked dead. Updates keep running, so this clamp is applied on every later
				// frame.
				if (getPosition().y <= -getHeight()) {
					getPosition().y = -getHeight();
					dead = true;
				}
			}
		}
	}

	/**
	 * After restart every flag is false, so this returns 0; a drop alone returns 2.
	 */
	public int getAnimationIndex() {
		// move is checked first; landed() clears it, so a landed figure reports 3.
		return move ? 1 : drop ? 2 : landed ? 3 : 0;
	}

	// GETTER BELOW

	public int getHeight() {
		return height;
	}

	public int getWidth() {
		return width;
	}
	
	public Vector2 getPosition() {
		return position;
	}

	/**
	 * The bounds are not rebuilt here; they catch up on the next update or the next call to
	 * setBoundsFromPosition.
	 */
	public void setPosition(Vector2 position) {
		this.position = position;
	}

	public float getX() {
		return position.x;
	}

	public float getY() {
		return position.y;
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getGoogleLeaderboardKey() {
		return googleLeaderboardKey;
	}

	public void setGoogleLeaderboardKey(String googleLeaderboardKey) {
		this.googleLeaderboardKey = googleLeaderboardKey;
	}

	public boolean isReady() {
		return ready;
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}

	public boolean isMove() {
		return move;
	}

	public void setMove(boolean move) {
		this.move = move;
	}

	public boolean isDead() {
		return dead;
	}

	public void setDead(boolean dead) {
		this.dead = dead;
	}

	public boolean isDrop() {
		return drop;
	}

	public void setDrop(boolean drop) {
		this.drop = drop;
	}

	public Rectangle getBounds() {
		return bounds;
	}

	public void setBounds(Rectangle bounds) {
		this.bounds = bounds;
	}

	public boolean isLanded() {
		return landed;
	}

	public void setLanded(boolean landed) {
		this.landed = landed;
	}

}
