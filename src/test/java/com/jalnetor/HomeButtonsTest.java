/*
 * Exercises the Home buttons and the back and escape keys. Each test starts from a fresh game at
 * Home over a new, empty preferences folder. Clicks go through the stage's input processor. The
 * checks read the world and its profile, the static volumes and the mocked resolver, network,
 * music and application.
 */
package com.jalnetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Input;
import com.jalnetor.game.JalneTorGame;
import com.jalnetor.gamehelpers.AssetLoader;
import com.jalnetor.gameworld.GameWorld;
import com.jalnetor.gameworld.GameWorld.GameMode;
import com.jalnetor.gameworld.GameWorld.GameState;

import org.junit.Before;
import org.junit.Test;
import org.mockito.InOrder;

public class HomeButtonsTest {

	private GameHarness h;
	private GameWorld world;

	@Before
	public void setUp() throws Exception {
		h = new GameHarness();
		world = h.start();
	}

	@Test
	public void modeButtonCyclesTheModes() {
		// Starting from the default Normal mode, four clicks come back round to Normal. Each step
		// changes both the world and the stored profile and relabels the table.
		GameMode[] cycle = { GameMode.CHRONO, GameMode.EXPERT, GameMode.EASY, GameMode.NORMAL };
		String[] labels = { "Chrono mode", "Expert mode", "Easy mode", "Normal mode" };
		for (int i = 0; i < cycle.length; i++) {
			h.click(world.getButtonHomeMode());
			assertEquals(cycle[i], world.getMode());
			assertEquals(cycle[i], world.getProfile().getMode());
			assertTrue(GameHarness.texts(world.getTableHome()).contains(labels[i]));
		}
	}

	@Test
	public void soundButtonTurnsSoundAndMusicOffAndOnAcrossARestart() throws Exception {
		// Sound off sets both static volumes to 0 and stops the theme. The button stays checked to
		// show the state.
		h.click(world.getButtonHomeSound());
		assertEquals(0f, JalneTorGame.SOUND_VOLUME, 0);
		assertEquals(0f, JalneTorGame.MUSIC_VOLUME, 0);
		assertTrue(world.getButtonHomeSound().isChecked());
		verify(AssetLoader.musicTheme).stop();

		// a finished Expert game stores the mode, which the restart takes up
		h.click(world.getButtonHomeMode());
		h.click(world.getButtonHomeMode());
		h.click(world.getButtonHomeStart());
		h.ride(false);
		h.frames(1f);
		// start() builds a new backend and game over the same preferences folder. What is read
		// back here was therefore persisted by the finished Expert game.
		world = h.start();
		assertEquals(GameMode.EXPERT, world.getMode());
		assertEquals(0f, JalneTorGame.SOUND_VOLUME, 0);
		assertTrue(world.getButtonHomeSound().isChecked());
		// start() put in a new music mock, so this checks only that the restarted game, with sound
		// off, never played the theme.
		verify(AssetLoader.musicTheme, never()).play();

		// Sound on restores both volumes to 1 and starts the theme again.
		h.click(world.getButtonHomeSound());
		assertEquals(1f, JalneTorGame.SOUND_VOLUME, 0);
		assertEquals(1f, JalneTorGame.MUSIC_VOLUME, 0);
		assertFalse(world.getButtonHomeSound().isChecked());
		verify(AssetLoader.musicTheme).play();
	}

	@Test
	public void instructionsOpenAndClose() {
		h.click(world.getButtonHomeInstructions());
		assertEquals(GameState.INSTRUCTIONS, world.getCurrentState());
		assertTrue(world.getTableInstructions().isVisible());
		assertFalse(world.getTableHome().isVisible());

		h.click(world.getButtonInstructionsClose());
		assertEquals(GameState.HOME, world.getCurrentState());
		assertTrue(world.getTableHome().isVisible());
	}

	@Test
	public void playGamesButtonsSignInFirstThenShowTheLists() {
		// Signed out, each button asks for a sign-in and opens nothing. loginGPGS is counted
		// across both clicks.
		h.click(world.getButtonHomeScore());
		h.click(world.getButtonHomeAchievement());
		verify(h.resolver, times(2)).loginGPGS();
		verify(h.resolver, never()).getLeaderboardsGPGS();

		// Once the mock reports signed in, the same two clicks open the leaderboard list and the
		// achievement list, one call each.
		when(h.resolver.getSignedInGPGS()).thenReturn(true);
		h.click(world.getButtonHomeScore());
		h.click(world.getButtonHomeAchievement());
		verify(h.resolver).getLeaderboardsGPGS();
		verify(h.resolver).getAchievementsGPGS();
	}

	@Test
	public void moreGamesOpensTheDeveloperPage() {
		h.click(world.getButtonHomeMoreGames());
		verify(h.net).openURI(JalneTorGame.APP_STORE_DEVELOPER_URL);
	}

	@Test
	public void backReturnsHomeAndExitsFromHome() {
		// Back from Instructions and Escape during a game both lead to Home without exiting the
		// app.
		h.click(world.getButtonHomeInstructions());
		h.inputProcessor().keyDown(Input.Keys.BACK);
		h.frames(0.5f);
		assertEquals(GameState.HOME, world.getCurrentState());

		h.click(world.getButtonHomeStart());
		h.inputProcessor().keyDown(Input.Keys.ESCAPE);
		h.frames(0.5f);
		assertEquals(GameState.HOME, world.getCurrentState());
		assertTrue(world.getTableHome().isVisible());
		verify(h.app, never()).exit();

		h.click(world.getButtonHomeStart());
		h.ride(false);
		h.frames(1f);
		assertEquals(GameState.FINISH, world.getCurrentState());
		// Back from Finish also goes Home. Escape pressed at Home is what finally calls exit on
		// the spied application.
		h.inputProcessor().keyDown(Input.Keys.BACK);
		h.frames(0.5f);
		assertEquals(GameState.HOME, world.getCurrentState());

		h.inputProcessor().keyDown(Input.Keys.ESCAPE);
		verify(h.app).exit();
	}

	@Test
	public void buttonsSendTheirNameToTheTracker() {
		h.click(world.getButtonHomeAchievement());
		h.click(world.getButtonHomeScore());
		h.click(world.getButtonHomeMoreGames());
		h.click(world.getButtonHomeInstructions());
		h.click(world.getButtonInstructionsClose());
		h.click(world.getButtonHomeStart());
		// The miss brings up the Finish table, whose Share and Rate buttons are clicked next.
		h.ride(false);
		h.frames(1f);
		h.click(world.getButtonFinishShare());
		h.click(world.getButtonFinishRate());

		// Each name must come after the previous one's event. Other resolver calls in between,
		// such as the sign-in requests, do not fail the check.
		InOrder order = inOrder(h.resolver);
		for (String name : new String[] { "Achievements", "Leaderboards", "More Games", "Instructions", "Share", "Rate" }) {
			order.verify(h.resolver).sendTrackerEvent(name);
		}
	}
}
