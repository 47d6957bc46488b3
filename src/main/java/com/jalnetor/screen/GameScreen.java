package com.jalnetor.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.ixvemex.gameservices.ProfileService;
import com.jalnetor.game.JalneTorGame;
import com.jalnetor.gamerenderer.GameRenderer;
import com.jalnetor.gameworld.GameWorld;
import com.jalnetor.stage.GameStage;

/**
 * The playing screen: the world is stepped, then drawn by the renderer, each frame.
 */
public class GameScreen extends ScreenAdapter {

	/**
	 * Static so GameWorld can persist the profile at the end of a game.
	 */
	public static ProfileService profileService;

	private GameStage stage;
	private GameWorld world;
	private GameRenderer renderer;
	private float runTime = 0;

	public GameScreen() {
		profileService = new ProfileService();

		// The game is laid out for 480 x 800 and stretched to the screen.
		stage = new GameStage();
		stage.setViewport(new StretchViewport(JalneTorGame.WIDTH, JalneTorGame.HEIGHT));

		world = new GameWorld(stage, profileService.retrieveProfile());
		stage.setWorld(world);

		renderer = new GameRenderer(world, stage);
		world.setRenderer(renderer);
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(stage);
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
	}

	@Override
	public void render(float delta) {
		runTime += delta;
		world.update(delta);
		// Drawn positions follow the bodies after the steps of this frame.
		world.interpolate(1f);
		renderer.render(runTime);
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void dispose() {
		renderer.dispose();
	}
}
