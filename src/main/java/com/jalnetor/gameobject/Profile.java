/*
 * Holds a player's points, the current game mode and the best score for each mode. Best scores are
 * kept as Score entries in a list, at most one per mode, because setScore updates an existing
 * entry instead of adding a second one.
 */
package com.jalnetor.gameobject;

import com.jalnetor.gameworld.GameWorld.GameMode;

import java.util.ArrayList;
import java.util.Iterator;

public class Profile {


	private int points = 0;

	private ArrayList<Score> scores = null;

	private GameMode mode = GameMode.NORMAL;

	
	public Profile() {
		this.setPoints(0);
		scores = new ArrayList<Score>();
		mode = GameMode.NORMAL;
	}

	/**
	 * Keeps the higher value: with 12 stored, a new score of 10 leaves 12, and 15 replaces it. The
	 * first score for a mode adds a new entry.
	 */
	public void setScore(float newScore, GameMode mode) {
		Iterator<Score> it = scores.iterator();
		boolean found = false;
		while (it.hasNext()) {
			Score score = it.next();
			if (score.getMode() == mode) {
				if (score.getValue() < newScore) {
					score.setValue(newScore);
				}
				found = true;
				break;
			}
		}
		if (!found) {
			scores.add(new Score(mode, newScore));
		}
	}

	/**
	 * Returns 0 for a mode that has no entry yet.
	 */
	public float getScore(GameMode mode) {
		Iterator<Score> it = scores.iterator();
		while (it.hasNext()) {
			Score score = it.next();
			if (score.getMode() == mode) {
				return score.getValue();
			}
		}
		return 0;
	}

	public void setMode(GameMode mode) {
		this.mode = mode;
	}

	public GameMode getMode() {
		return mode;
	}

	public int getPoints() {
		return points;
	}

	public void setPoints(int points) {
		this.points = points;
	}

}
