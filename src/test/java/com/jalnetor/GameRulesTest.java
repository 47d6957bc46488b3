/*
 * Pins the scoring, platform sizing and achievement rules within a Normal game started from Home.
 * The harness forces each landing, and mode, level and score are set on the world to reach each
 * case.
 */
package com.jalnetor;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.jalnetor.gameworld.GameWorld;
import com.jalnetor.gameworld.GameWorld.GameMode;

import org.junit.Before;
import org.junit.Test;

public class GameRulesTest {

	private GameHarness h;
	private GameWorld world;

	@Before
	public void setUp() throws Exception {
		h = new GameHarness();
		world = h.start();
		h.click(world.getButtonHomeStart());
	}

	@Test
	public void pointsPerLanding() {
		// Score trace over the five landings: 2, then 6 (+4), then 9 (+3), then 13 and 17 (+4
		// each). Each landing after the first follows a taken coin.
		h.land(0f);
		assertEquals("perfect zone doubles", 2, (int) world.getScore());
		// The pause lets the next round bring a new platform and coin before the coin is taken
		// again.
		h.frames(1.5f);

		h.touchCoin();
		h.land(0f);
		assertEquals("(1 + bonus 1) x 2", 6, (int) world.getScore());
		h.frames(1.5f);

		h.touchCoin();
		h.land(1f);
		assertEquals("1 + bonus 2", 9, (int) world.getScore());
		h.frames(1.5f);

		h.touchCoin();
		h.land(1f);
		h.frames(1.5f);
		h.touchCoin();
		h.land(1f);
		assertEquals("the bonus stops at 3", 9 + 4 + 4, (int) world.getScore());
	}

	@Test
	public void platformWidthAndSpeedFollowModeAndLevel() {
		// Normal narrows from 150 at level 1 to 30 at level 9 while its speed rises from 60 to
		// 220. Easy at level 20 and Expert at level 3 both sit at width 30.
		Object[][] cases = {
				// mode, level, width, speed
				{ GameMode.NORMAL, 1, 150f, 60f }, { GameMode.NORMAL, 9, 30f, 220f },
				{ GameMode.CHRONO, 3, 105f, 100f }, { GameMode.EASY, 3, 127.5f, 60f },
				{ GameMode.EASY, 20, 30f, 240f }, { GameMode.EXPERT, 3, 30f, 500f } };
		for (Object[] c : cases) {
			world.setMode((GameMode) c[0]);
			world.setLevel((Integer) c[1]);
			// Each row builds a new platform right after setting mode and level, so the width and
			// speed read back come from that call.
			world.createPlatform(true);
			assertEquals(c[0] + " " + c[1], (Float) c[2], world.getPlatform().getWidth(), 0.01f);
			assertEquals(c[0] + " " + c[1], (Float) c[3], world.getPlatform().getVelocity(), 0.01f);
		}
	}

	@Test
	public void nextPlatformStaysOnScreen() {
		world.setLevel(1);
		world.createPlatform(true);
		// going right, its centre at 470 px
		world.getPlatform().getBody().setTransform(470f / 50f, 1.6f, 0);
		world.createPlatform(false);
		// The next platform is pushed back inside the screen: centre x × 50 + 150 lands exactly on
		// 480, the screen width. It is turned to move left.
		assertEquals("right edge at 480", 480f, world.getPlatform().getBody().getPosition().x * 50f + 150f, 0.01f);
		assertEquals(true, world.getPlatform().isGoingLeft());
	}

	@Test
	public void landingsUnlockTheHighestTierReached() {
		// signed out, a tier reached unlocks nothing
		world.setScore(9);
		// 9 plus this landing's point reaches 10, yet nothing is unlocked while the mock says
		// signed out.
		h.land(0.3f);
		verify(h.resolver, never()).unlockAchievementGPGS(anyString());
		h.frames(1.5f);

		when(h.resolver.getSignedInGPGS()).thenReturn(true);
		// From 8, the first landing reaches 9, below any tier. The second reaches 10 and unlocks
		// Normal's tier 10.
		world.setScore(8);
		h.land(0.3f);
		verify(h.resolver, never()).unlockAchievementGPGS(anyString());
		h.frames(1.5f);
		h.land(0.3f);
		verify(h.resolver).unlockAchievementGPGS("YOUR_ACHIEVEMENT_ID_NORMAL_10");
		h.frames(1.5f);

		// Expert 4 to 5 unlocks tier 5.
		world.setMode(GameMode.EXPERT);
		world.setScore(4);
		h.land(0.3f);
		verify(h.resolver).unlockAchievementGPGS("YOUR_ACHIEVEMENT_ID_EXPERT_5");
		h.frames(1.5f);

		world.setMode(GameMode.CHRONO);
		// 98 to 99 unlocks Chrono's tier 50, the highest tier at or below the score reached.
		world.setScore(98);
		h.land(0.3f);
		verify(h.resolver).unlockAchievementGPGS("YOUR_ACHIEVEMENT_ID_CHRONO_50");
		h.frames(1.5f);

		world.setMode(GameMode.EASY);
		// 74 to 75 unlocks Easy's tier 75.
		world.setScore(74);
		h.land(0.3f);
		verify(h.resolver).unlockAchievementGPGS("YOUR_ACHIEVEMENT_ID_EASY_75");
	}
}
