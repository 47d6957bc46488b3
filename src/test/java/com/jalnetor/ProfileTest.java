/*
 * Checks the profile's storage and best-score rule without the game running. Only the backend is
 * up, and the service reads and writes preferences directly. The stored value under key "profil"
 * is Base64 text of JSON. A second backend over the same temporary folder acts as a restart.
 */
package com.jalnetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Base64Coder;
import com.ixvemex.gameservices.ProfileService;
import com.jalnetor.gameobject.Profile;
import com.jalnetor.gameworld.GameWorld.GameMode;

import org.junit.Before;
import org.junit.Test;

public class ProfileTest {

	private GameHarness h;

	@Before
	public void setUp() throws Exception {
		h = new GameHarness();
		h.backend();
	}

	@Test
	public void profileIsBase64JsonThatSurvivesARestart() {
		ProfileService service = new ProfileService();
		Profile profile = service.retrieveProfile();
		profile.setMode(GameMode.EXPERT);
		profile.setScore(12, GameMode.EXPERT);
		service.persist();
		// Decoding the stored string shows the mode's name inside the JSON.
		assertTrue(Base64Coder.decodeString(preferences().getString("profil")).contains("EXPERT"));

		// A new backend over the same folder reloads the preferences file, as a relaunch would.
		h.backend();
		Profile restored = new ProfileService().retrieveProfile();
		assertEquals(GameMode.EXPERT, restored.getMode());
		assertEquals(12f, restored.getScore(GameMode.EXPERT), 0);
	}

	@Test
	public void unreadableDataGivesAFreshDefaultProfile() {
		// Valid Base64 around broken JSON, written before the restart so the service meets it when
		// loading.
		preferences().putString("profil", Base64Coder.encodeString("{not json")).flush();
		h.backend();
		Profile profile = new ProfileService().retrieveProfile();
		// The broken data falls back to a default profile: Normal mode and a best of 0.
		assertEquals(GameMode.NORMAL, profile.getMode());
		assertEquals(0f, profile.getScore(GameMode.NORMAL), 0);
		assertTrue(Base64Coder.decodeString(preferences().getString("profil")).startsWith("{"));
	}

	@Test
	public void bestScoreIsKeptPerMode() {
		Profile profile = new Profile();
		profile.setScore(5, GameMode.NORMAL);
		// A lower score leaves the best unchanged, while a higher one replaces it. Each mode keeps
		// its own best, and a mode never set reads 0.
		profile.setScore(3, GameMode.NORMAL);
		assertEquals(5f, profile.getScore(GameMode.NORMAL), 0);
		profile.setScore(7, GameMode.NORMAL);
		profile.setScore(2, GameMode.EASY);
		assertEquals(7f, profile.getScore(GameMode.NORMAL), 0);
		assertEquals(2f, profile.getScore(GameMode.EASY), 0);
		assertEquals(0f, profile.getScore(GameMode.CHRONO), 0);
	}

	private Preferences preferences() {
		return Gdx.app.getPreferences("howfastpreference");
	}
}
