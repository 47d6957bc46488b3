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
	public void dispose() {
		stage.dispose();
	}
}
