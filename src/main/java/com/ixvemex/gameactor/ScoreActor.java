package com.ixvemex.gameactor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.jalnetor.gameworld.GameWorld;

/**
 * Displayed label showing the score in the game UI
 */
public class ScoreActor extends Label {
	
	private GameWorld world;
	
	public ScoreActor(LabelStyle lblStyle, GameWorld world) {
		super("", lblStyle);
		this.world = world;
	}
	
	/**
	 * Refreshed on every draw. The cast drops any fractional part, so 12.9 shows as 12.
	 */
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Update text with the current score
		this.setText(String.valueOf((int)world.getScore()));
		super.draw(batch, parentAlpha);
	}
}
