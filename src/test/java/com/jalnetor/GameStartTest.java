/*
 * Boots the game as the harness does but steps frames by hand to check timing. The logo screen is
 * still up after 5.5 s. By 6.5 s the game screen shows Home, with the Home table visible and the
 * game table hidden.
 */
package com.jalnetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import com.jalnetor.gameworld.GameWorld;
import com.jalnetor.gameworld.GameWorld.GameState;
import com.jalnetor.screen.GameScreen;
import com.jalnetor.screen.LogoScreen;

import org.junit.Test;

public class GameStartTest {

	@Test
	public void startShowsTheLogoThenHome() throws Exception {
		GameHarness h = new GameHarness();
		h.backend();
		h.game = new com.jalnetor.game.JalneTorGame(h.resolver);
		h.game.create();
		h.frames(5.5f);
		assertTrue(h.game.getScreen() instanceof LogoScreen);
		h.frames(1f);
		assertTrue(h.game.getScreen() instanceof GameScreen);
		GameWorld world = h.world();
		assertEquals(GameState.HOME, world.getCurrentState());
		assertTrue(world.getTableHome().isVisible());
		assertFalse(world.getTableGame().isVisible());
	}
}
