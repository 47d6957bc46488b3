/*
 * Plays whole rounds through the harness to check the game flow. It covers starting, scoring and
 * levelling up, the floating coin, Chrono's timer and the game-over table with its saved best.
 * Each test starts at Home over a fresh preferences folder. The mocked resolver's sign-in answer
 * decides whether scores are submitted.
 */
package com.jalnetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.ixvemex.gameservices.ProfileService;
import com.jalnetor.gamehelpers.AssetLoader;
import com.jalnetor.gameworld.GameWorld;
import com.jalnetor.gameworld.GameWorld.GameMode;
import com.jalnetor.gameworld.GameWorld.GameState;

import org.junit.Before;
import org.junit.Test;
import org.mockito.InOrder;

public class PlayTest {

	private GameHarness h;
	private GameWorld world;

	@Before
	public void setUp() throws Exception {
		h = new GameHarness();
		world = h.start();
	}

	@Test
	public void playStartsAGameAndAsksForTheFirstInterstitial() {
		h.click(world.getButtonHomeStart());

		assertEquals(GameState.GAME, world.getCurrentState());
		assertTrue(world.getTableGame().isVisible());
		assertFalse(world.getTableHome().isVisible());
		// texts joins label texts with '|', so a game table whose first label reads 0 starts with
		// "0|".
		assertTrue(GameHarness.texts(world.getTableGame()).startsWith("0|"));
		InOrder order = inOrder(h.resolver);
		// The delayed-interstitial check comes before the show-or-load request on a start.
		order.verify(h.resolver).checkDelayedInterstital();
		order.verify(h.resolver).showOrLoadInterstital();

		// the coin and a landing, then a miss, then retry: a new game
		h.touchCoin();
		h.land(1f);
		// The landing right after the coin leaves the bonus at 2.
		assertEquals(2, world.getBonus());
		h.frames(1.5f);
		h.ride(false);
		h.frames(1f);
		// Retry resets score to 0, level and bonus to 1, and the Chrono countdown to its full
		// value, here in Normal mode too.
		h.click(world.getButtonFinishStart());
		assertEquals(0, (int) world.getScore());
		assertEquals(1, world.getLevel());
		assertEquals(1, world.getBonus());
		assertEquals(GameWorld.COUNTDOWN_CHRONO, world.getChronoCountDown(), 0);

		// the third game comes sooner than 100 s after the first interstitial: none is asked for
		h.ride(false);
		h.frames(1f);
		h.click(world.getButtonFinishStart());
		// Three starts give three checks. The only show-or-load request is still the first
		// start's, because the frames played since add up to far less than the interval.
		verify(h.resolver, times(3)).checkDelayedInterstital();
		verify(h.resolver, times(1)).showOrLoadInterstital();
	}

	@Test
	public void ridingOntoThePlatformScoresAndStartsANarrowerFasterRound() {
		h.click(world.getButtonHomeStart());
		// Read before the round, to compare with the platform of the next one.
		float width = world.getPlatform().getWidth();
		float speed = Math.abs(world.getPlatform().getVelocity());

		// ride(true) lets go once the figure passes the platform's centre, so it lands and the
		// level rises to 2.
		h.ride(true);
		assertTrue(h.player().isTouchPlatform());
		h.frames(0.1f);
		int score = (int) world.getScore();
		assertTrue(score >= 1);
		assertEquals(2, world.getLevel());
		Label addScore = addScoreLabel();
		// The +N label shows the points just scored. It sits 13 px left of the figure's x in
		// pixels, where body x × 50 gives pixels.
		assertEquals("+" + score, addScore.getText().toString());
		assertEquals(h.player().getBody().getPosition().x * 50f - 13, addScore.getX(), 1f);

		// After the pause the round restarts. The figure has left the platform, and the new
		// platform is narrower and faster.
		h.frames(1.2f);
		assertEquals(GameState.GAME, world.getCurrentState());
		assertFalse(h.player().isTouchPlatform());
		assertTrue(world.getPlatform().getWidth() < width);
		assertTrue(Math.abs(world.getPlatform().getVelocity()) > speed);
	}

	@Test
	public void theCoinRaisesTheBonusOfTheNextLanding() {
		h.click(world.getButtonHomeStart());
		float y = world.getCoin().getBody().getPosition().y;
		h.frames(0.5f);
		// Over 30 frames the coin rises by about 0.1 world units, within 0.02.
		assertEquals("the coin floats", 0.1f, world.getCoin().getBody().getPosition().y - y, 0.02f);
		h.touchCoin();
		// Taking the coin removes it from the world, so getCoin returns null, and the coin sound
		// plays once.
		assertNull(world.getCoin());
		verify(AssetLoader.audioCoin).play(anyFloat());

		h.land(1f);
		// The first landing after the coin scores 2 and leaves the bonus at 2. The next, without a
		// coin, scores 1 and drops the bonus back to 1.
		assertEquals(2, (int) world.getScore());
		assertEquals(2, world.getBonus());
		h.frames(1.5f);
		h.land(1f);
		assertEquals(3, (int) world.getScore());
		assertEquals(1, world.getBonus());
	}

	@Test
	public void chronoRestartsTheRoundUntilTheTimeIsOut() {
		h.click(world.getButtonHomeMode());
		assertEquals(GameMode.CHRONO, world.getMode());
		h.click(world.getButtonHomeStart());
		// Chrono's game table shows a 30-second countdown as one of its labels.
		assertTrue(GameHarness.texts(world.getTableGame()).contains("|30|"));
		h.land(1f);
		h.frames(1.5f);

		// In Chrono a miss restarts the round without ending the game. The score stays 1, the
		// level stays 2, and the clock keeps running.
		h.ride(false);
		h.frames(1f);
		assertEquals(GameState.GAME, world.getCurrentState());
		assertEquals(1, (int) world.getScore());
		assertEquals(2, world.getLevel());
		assertTrue(world.getChronoCountDown() < GameWorld.COUNTDOWN_CHRONO);

		// With 0.1 s left, 36 frames are more than enough to run the clock out and reach Finish.
		world.setChronoCountDown(0.1f);
		h.frames(0.6f);
		assertEquals(GameState.FINISH, world.getCurrentState());
	}

	@Test
	public void aMissEndsInFinishWithTheBestScoreSaved() {
		// Signed in from the start, so the miss below submits its score.
		when(h.resolver.getSignedInGPGS()).thenReturn(true);
		h.click(world.getButtonHomeStart());
		h.land(1f);
		h.frames(1.5f);
		h.ride(false);
		assertTrue(h.player().isDead());
		h.frames(1f);

		assertEquals(GameState.FINISH, world.getCurrentState());
		assertTrue(world.getTableFinish().isVisible());
		// The Finish labels in order: title, mode, score and best, each followed by '|'.
		assertEquals("GAME OVER|Normal mode|SCORE|1|BEST|1|", GameHarness.texts(world.getTableFinish()));
		verify(h.resolver).submitScoreGPGS("YOUR_LEADERBOARD_ID_NORMAL", 1);
		// A fresh ProfileService reads the persisted best back from preferences.
		assertEquals(1f, new ProfileService().retrieveProfile().getScore(GameMode.NORMAL), 0);

		// signed out, the next game submits nothing
		when(h.resolver.getSignedInGPGS()).thenReturn(false);
		h.click(world.getButtonFinishStart());
		h.ride(false);
		h.frames(1f);
		// The count stays at one submission, the first game's.
		verify(h.resolver, times(1)).submitScoreGPGS(anyString(), anyInt());
	}

	/**
	 * Searches only the stage's top-level actors for a label starting with '+', and fails the test
	 * if none is there.
	 */
	private Label addScoreLabel() {
		for (Actor actor : world.getStage().getActors()) {
			if (actor instanceof Label && ((Label) actor).getText().toString().startsWith("+")) {
				return (Label) actor;
			}
		}
		throw new AssertionError("no +N label");
	}
}
