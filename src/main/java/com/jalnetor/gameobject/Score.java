/*
 * Pairs a game mode with a float score. The no-argument constructor leaves the mode null and the
 * value 0 until the setters fill them in.
 */
package com.jalnetor.gameobject;

import com.jalnetor.gameworld.GameWorld.GameMode;

public class Score {

	private GameMode mode = null;
	private float value = 0f;

	public Score() {
	}

	public Score(GameMode mode, float value) {
		this.mode = mode;
		this.value = value;
	}

	public GameMode getMode() {
		return mode;
	}

	public void setMode(GameMode mode) {
		this.mode = mode;
	}

	public float getValue() {
		return value;
	}

	public void setValue(float value) {
		this.value = value;
	}

}
