/*
 * Checks the buttons of the game-over table: retry, home, the leaderboard's sign-in step, rating
 * and sharing. Each test starts from an Expert game that scored one landing and then missed.
 */
package com.jalnetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.jalnetor.game.JalneTorGame;
import com.jalnetor.gameworld.GameWorld;
import com.jalnetor.gameworld.GameWorld.GameState;

import org.junit.Before;
import org.junit.Test;

public class FinishButtonsTest {

	private GameHarness h;
	private GameWorld world;

	@Before
	public void setUp() throws Exception {
		h = new GameHarness();
		world = h.start();
		// From the default Normal mode, two presses go through Chrono to Expert.
		h.click(world.getButtonHomeMode());
		h.click(world.getButtonHomeMode());
		h.click(world.getButtonHomeStart());
		// An offset of 1 gives one point. The pause lets the next round set up before the
		// deliberate miss.
		h.land(1f);
		h.frames(1.5f);
		h.ride(false);
		h.frames(1f);
		// The second of frames lets the fall finish and the Finish table come up.
		assertEquals(GameState.FINISH, world.getCurrentState());
	}

	@Test
	public void homeAndRetry() {
		h.click(world.getButtonFinishStart());
		assertEquals(GameState.GAME, world.getCurrentState());
		h.ride(false);
		h.frames(1f);
		h.click(world.getButtonFinishHome());
		assertEquals(GameState.HOME, world.getCurrentState());
		assertTrue(world.getTableHome().isVisible());
	}

	@Test
	public void scoreOpensTheModesLeaderboardAfterSignIn() {
		h.click(world.getButtonFinishScore());
		verify(h.resolver).loginGPGS();
		// Only after the mock reports a sign-in does the same click open a leaderboard, the one
		// for the current mode.
		when(h.resolver.getSignedInGPGS()).thenReturn(true);
		h.click(world.getButtonFinishScore());
		verify(h.resolver).getLeaderboardGPGS("YOUR_LEADERBOARD_ID_EXPERT");
	}

	@Test
	public void rateAndShare() {
		h.click(world.getButtonFinishRate());
		verify(h.net).openURI(JalneTorGame.APP_STORE_URL);
		// a game of 0 after the best of 1: the share tells the best
		h.click(world.getButtonFinishStart());
		h.ride(false);
		h.frames(1f);
		// This game scored nothing, while the stored best is still 1 from setUp.
		assertEquals(0, (int) world.getScore());
		h.click(world.getButtonFinishShare());
		verify(h.resolver).share(argThat(text -> text.contains("Scored 1 (Expert mode)")));
	}
}
