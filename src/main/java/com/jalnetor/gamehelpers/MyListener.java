/*
 * A Box2D contact listener that turns the player's collisions into flags on the player and on this
 * object, plus a joint definition waiting to be used. beginContact checks each fixture pair in
 * both orders, so the player may be fixture A or fixture B. When the player's foot touches a
 * platform, the platform stops and the player is marked as landed, or as in the perfect zone. When
 * the player touches the rope and is not dropping, a prismatic joint definition is built but not
 * created. Touching a coin sets a flag. Other code reads these results through the getters and
 * clears them through the setters.
 */
package com.jalnetor.gamehelpers;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef;
import com.jalnetor.gameobject.Coin;
import com.jalnetor.gameobject.Platform;
import com.jalnetor.gameobject.Player;
import com.jalnetor.gameobject.Rope;

public class MyListener implements ContactListener {

	/**
	 * Contains values of the rope when the player hits the rope.
	 */
	private PrismaticJointDef ropeJointDef = null;

	/**
	 * Stays true until setCoinTouched(false) is called; touching more coins just keeps it true.
	 */
	private boolean coinTouched = false;

	@Override
	public void beginContact(Contact contact) {

		Fixture fa = contact.getFixtureA();
		Fixture fb = contact.getFixtureB();

		checkBeginContact(fa, fb);
		// The second call swaps the roles, because the Player checks below only match when the
		// player is the first argument.
		checkBeginContact(fb, fa);
	}

	public void checkBeginContact(Fixture fa, Fixture fb) {
		Body a = fa.getBody();
		Body b = fb.getBody();

		// Bodies without user data are never matched, so every collision with one of them is
		// ignored.
		if (a.getUserData() != null && b.getUserData() != null) {
			// Object A - Player
			if (a.getUserData() instanceof Player && b.getUserData() instanceof Platform) {
				// This is an identity comparison, so it matches only when the fixture's user data
				// is the same String object as FOOT_FIXTURE_NAME.
				if (fa.getUserData() == Player.FOOT_FIXTURE_NAME) {
					Player p = ((Player) (a.getUserData()));
					Platform pf = (Platform) b.getUserData();

					if (fb.getUserData() == Platform.PERFECT_FIXTURE_NAME) {
						p.setPerfectZone(true);
					}

					// A perfect-zone landing also counts as touching the platform.
					p.setTouchPlatform(true);
					// The platform stops on the first foot contact, and Platform never clears its
					// stop flag.
					pf.stopVelocity();
				}
			}

			if (a.getUserData() instanceof Player && b.getUserData() instanceof Rope) {
				Player p = (Player) a.getUserData();
				Rope r = (Rope) b.getUserData();

				if (!p.isDropping()) {
					// Rope joint
					ropeJointDef = new PrismaticJointDef();
					ropeJointDef.bodyA = p.getBody();
					ropeJointDef.bodyB = r.getBody();
					// getAngle is in radians and setAngle takes degrees, so the value is
					// converted.
					ropeJointDef.localAxisA.setAngle((float) Math.toDegrees(r.getBody().getAngle()));
					// The anchor is set in the player body's local coordinates.
					ropeJointDef.localAnchorA.set(0.5f, 1f);
					ropeJointDef.collideConnected = false;
				}
			}

			if (a.getUserData() instanceof Player && b.getUserData() instanceof Coin) {
				coinTouched = true;
			}
		}
	}

	/**
	 * Nothing is undone when a contact ends, so the flags set in beginContact stay set.
	 */
	@Override
	public void endContact(Contact contact) {

	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {

	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {

	}

	public PrismaticJointDef getRopeJointDef() {
		return ropeJointDef;
	}

	/**
	 * Setting null clears the waiting definition; the next rope contact builds a new one.
	 */
	public void setRopeJointDef(PrismaticJointDef ropeJointDef) {
		this.ropeJointDef = ropeJointDef;
	}

	public boolean isCoinTouched() {
		return coinTouched;
	}

	public void setCoinTouched(boolean coinTouched) {
		this.coinTouched = coinTouched;
	}

}
