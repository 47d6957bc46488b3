package com.ixvemex.gameactor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.jalnetor.gameworld.GameWorld;

/**
 * Displays the countdown in the game UI
 */

public class CountDownActor extends  Label {
	
	private GameWorld world;
	
	public CountDownActor(LabelStyle lblStyle, GameWorld world) {
		super("", lblStyle);
		this.world = world;
	}
	/**
	 * Rounds the remaining time up, so 2.1 seconds left shows as 3. The text is refreshed on every
	 * draw.
	 */
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Update text with the remaining countdown
		this.setText(String.valueOf((int) Math.ceil(world.getChronoCountDown())));
		super.draw(batch, parentAlpha);
	}
}
