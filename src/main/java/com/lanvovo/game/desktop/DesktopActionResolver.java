/*
 * Gives the desktop launcher an action resolver that never reaches a network or store. Its only
 * state is a sign-in flag that loginGPGS raises and getSignedInGPGS reports. The game's
 * sign-in-then-act flows can therefore be walked through on a desktop. Every other method only
 * writes a line to the application log.
 */
package com.lanvovo.game.desktop;

import com.badlogic.gdx.Gdx;
import com.ixvemex.gameservices.ActionResolver;

/**
 * Stand-in, not rebuilt: on the desktop there is no Play Games, ad network, share sheet or
 * tracker. Each call is logged with its arguments; signing in always succeeds.
 */
public class DesktopActionResolver implements ActionResolver {

	/**
	 * One tag for every line, so all resolver calls can be filtered together in the log.
	 */
	private static final String TAG = "ActionResolver";

	/**
	 * Starts false and is only ever set to true, by loginGPGS; nothing here sets it back.
	 */
	private boolean signedIn = false;

	@Override
	public void loginGPGS() {
		Gdx.app.log(TAG, "loginGPGS");
		signedIn = true;
	}

	@Override
	public void submitScoreGPGS(String leaderboardId, int score) {
		Gdx.app.log(TAG, "submitScoreGPGS " + leaderboardId + " " + score);
	}

	@Override
	public void unlockAchievementGPGS(String achievementId) {
		Gdx.app.log(TAG, "unlockAchievementGPGS " + achievementId);
	}

	@Override
	public void getLeaderboardGPGS(String leaderboardId) {
		Gdx.app.log(TAG, "getLeaderboardGPGS " + leaderboardId);
	}

	@Override
	public void getLeaderboardsGPGS() {
		Gdx.app.log(TAG, "getLeaderboardsGPGS");
	}

	@Override
	public void getAchievementsGPGS() {
		Gdx.app.log(TAG, "getAchievementsGPGS");
	}

	@Override
	public boolean getSignedInGPGS() {
		// The flag is logged as well, so the log shows what each caller was told.
		Gdx.app.log(TAG, "getSignedInGPGS " + signedIn);
		return signedIn;
	}

	@Override
	public void share(String shareString) {
		Gdx.app.log(TAG, "share " + shareString);
	}

	@Override
	public void showOrLoadInterstital() {
		Gdx.app.log(TAG, "showOrLoadInterstital");
	}

	@Override
	public void checkDelayedInterstital() {
		Gdx.app.log(TAG, "checkDelayedInterstital");
	}

	@Override
	public void sendTrackerEvent(String event) {
		Gdx.app.log(TAG, "sendTrackerEvent " + event);
	}
}
