package com.jalnetor.stage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.jalnetor.gameworld.GameWorld;

/**
 * The Class GameStage. This stage inherit from libGDX's Stage; it contains
 * Actors of all windows/Tables, manage the Touch and Keyboard events of the all
 * windows/Tables
 */
public class GameStage extends Stage {

	/** The game world. */
	private GameWorld world;
	/**
	 * Becomes true when user press down during the game, and gets false when he
	 * lets go
	 */
	private boolean upPossible = false;

	/**
	 * Manage the touch down of the user
	 * 
	 * @param screenX  The touch down on x position
	 * @param screenY  The touch down on y position
	 * @param pointer  The pointer index
	 * @param button   Identify a mouse button
	 *
	 * @return true, if successful
	 */
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {

		// A move starts only once per press. Clearing playable blocks any further press, including
		// a second pointer, until it is set again.
		if (world.getCurrentState() == GameWorld.GameState.GAME && world.isPlayable() && world.isSwitchStatePossible()) {
			world.startMove();
			// This marks that the next release belongs to a press that started a move.
			upPossible = true;
			world.setPlayable(false);
		}
		// super is always called so that actors on the stage still get the touch.
		return super.touchDown(screenX, screenY, pointer, button);
	}

	/**
	 * Manage the touch up of the user
	 * 
	 * @param screenX                   The touch up on x position
	 * @param screenY                   The touch up on y position
	 * @param pointer               The pointer index
	 * @param button 				Identify a mouse button
	 *
	 * @return true, if successful
	 */
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {

		// A release without a matching move-starting press never calls stopMove.
		if (upPossible && world.getCurrentState() == GameWorld.GameState.GAME) {
			world.stopMove();
			upPossible = false;
		}
		return super.touchUp(screenX, screenY, pointer, button);
	}

	/**
	 * Escape or Back leaves the app from Home, and returns to Home elsewhere
	 */
	@Override
	public boolean keyDown(int keyCode) {

		if (keyCode == Input.Keys.ESCAPE || keyCode == Input.Keys.BACK) {
			if (world.getCurrentState() == GameWorld.GameState.HOME) {
				Gdx.app.exit();
			} else if (world.getCurrentState() == GameWorld.GameState.INSTRUCTIONS) {
				world.switchState(GameWorld.GameState.HOME);
			} else if (world.getCurrentState() == GameWorld.GameState.GAME) {
				world.switchState(GameWorld.GameState.HOME);
			} else if (world.getCurrentState() == GameWorld.GameState.FINISH) {
				world.switchState(GameWorld.GameState.HOME);
			}
		}
		// Keys are always reported as unhandled. States not listed above ignore Escape and Back.
		return false;
	}

	public GameWorld getWorld() {
		return world;
	}

	/**
	 * This must be set before any input arrives, because the touch and key handlers read world
	 * without a null check.
	 */
	public void setWorld(GameWorld world) {
		this.world = world;
	}
}
