/*
 * Checks a stick man's run through a fixed scenario in a headless libGDX backend: it jumps,
 * slides, stops moving, drops and dies, and restart puts it back. Timer tasks run only when
 * waitForTimer calls them, so the sleeps decide when each phase begins.
 */
package com.jalnetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.jalnetor.gameobject.StickMan;

import org.junit.Test;

public class StickManTest {

	/** Lets the Timer's tasks fall due, then runs them as the render loop would. */
	private void waitForTimer(long millis) throws InterruptedException {
		Thread.sleep(millis);
		((HeadlessApplication) Gdx.app).executeRunnables();
	}

	@Test
	public void jumpsSlidesDropsAndDies() throws Exception {
		new GameHarness().backend();
		// Waits for any thread named HeadlessApplication to end, so timer tasks queued later run
		// here through executeRunnables rather than on that loop.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getName().equals("HeadlessApplication")) {
				thread.join();
			}
		}
		StickMan man = new StickMan();
		man.move();
		man.update(0.1f);
		// Before the wait, Y is still the start height of 450.
		assertEquals(450f, man.getY(), 0);

		waitForTimer(520);
		man.update(0.1f);
		assertTrue("jumps", man.getY() > 450f);

		waitForTimer(330);
		float x = man.getX();
		man.update(0.1f);
		// A 0.1 s step gaining more than 15 in X means over 150 units per second.
		assertTrue("slides", man.getX() - x > 15f);

		// The 100 steps of 0.05 s each cap the loop at 5 s of game time, so the test cannot hang.
		for (int i = 0; i < 100 && man.isMove(); i++) {
			man.update(0.05f);
		}
		assertFalse(man.isMove());
		assertTrue(man.isDrop());
		assertTrue(man.getX() > 500f);
		for (int i = 0; i < 100 && !man.isDead(); i++) {
			man.update(0.05f);
		}
		assertTrue(man.isDead());
		assertEquals(-150f, man.getY(), 0);

		man.restart();
		assertEquals(20f, man.getX(), 0);
		assertEquals(450f, man.getY(), 0);
		assertFalse(man.isDead());
		// With ready false, the same move, waits and landed call leave the start position at 20,
		// 450 unchanged.
		man.setReady(false);
		man.move();
		waitForTimer(520);
		man.landed();
		man.update(0.1f);
		assertEquals(450f, man.getY(), 0);
		waitForTimer(330);
		man.update(0.1f);
		assertEquals(20f, man.getX(), 0);
	}
}
