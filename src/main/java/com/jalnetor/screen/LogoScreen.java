package com.jalnetor.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.jalnetor.game.JalneTorGame;
import com.jalnetor.gamerenderer.LogoRenderer;
import com.jalnetor.stage.LogoStage;

/**
 * Shows the logo; the renderer moves on to GameScreen when its fade ends.
 */
public class LogoScreen extends ScreenAdapter {

	private LogoStage stage;
	private LogoRenderer renderer;
	private float runTime = 0;

	public LogoScreen(JalneTorGame game) {
		stage = new LogoStage();
		renderer = new LogoRenderer(stage, game);
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void render(float delta) {
		runTime += delta;
		renderer.render(runTime);
	}

	@Override
	public void hide() {
		// Hidden by the fade's callback in the middle of its last frame, and never shown again:
		// the release waits for the next frame.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				dispose();
			}
		});
	}

	@Override
	public void dispose() {
		stage.dispose();
		renderer.dispose();
	}
}
