package com.ixvemex.gameservices;

/**
 * Interface for platform-specific code, implemented on each platform (android, desktop or ios)
 *
 */
public interface ActionResolver {
	
	public void loginGPGS();
	public void submitScoreGPGS(String leaderboardId, int score);
	public void unlockAchievementGPGS(String achievementId);
	public void getLeaderboardGPGS(String leaderboardId);
	public void getLeaderboardsGPGS();
	public void getAchievementsGPGS();
	public boolean getSignedInGPGS();
	public void share(String shareString);
	/**
	 * Implementations must match the "Interstital" spelling exactly, or they will not override
	 * these methods.
	 */
	public void showOrLoadInterstital();
	public void checkDelayedInterstital();
	public void sendTrackerEvent(String event);
}
