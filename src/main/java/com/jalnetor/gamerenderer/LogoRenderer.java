/*
 * Shows a splash logo on a black screen, then switches the game to a new GameScreen. The
 * constructor schedules three alpha tweens on a private TweenManager. render must be called every
 * frame, because that is the only place the manager is advanced.
 */
package com.jalnetor.gamerenderer;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.jalnetor.game.JalneTorGame;
import com.jalnetor.gameaccessor.SpriteAccessor;
import com.jalnetor.gamehelpers.AssetLoader;
import com.jalnetor.screen.GameScreen;

public class LogoRenderer {

	protected Sprite startLogo;
	protected Stage stage;
	private OrthographicCamera camFixed;
	protected SpriteBatch batcher;
	private TweenManager tweenManager;

	/**
	 * Constructor
	 * 
	 * @param stage
	 */
	public LogoRenderer(Stage stage, final JalneTorGame game) {
		// Runs first so startLogo exists before the tweens below target it.
		initAssets();
		this.stage = stage;

		// Screen fixe
		camFixed = new OrthographicCamera(stage.getWidth(), stage.getHeight());
		camFixed.position.set(stage.getWidth() / 2, stage.getHeight() / 2, 0);
		camFixed.update();

		batcher = new SpriteBatch();
		batcher.setProjectionMatrix(camFixed.combined);

		// TWEEN
		// Création de l'engine
		tweenManager = new TweenManager();
		// Registration is global in Tween, so it covers every Sprite tweened through
		// SpriteAccessor afterwards.
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());

		TweenCallback cb = new TweenCallback() {

			@Override
			public void onEvent(int type, BaseTween<?> source) {
				// apres la fin de l'animation on lance l'écran de jeu
				game.setScreen(new GameScreen());
				
			}

		};

		Tween.set(startLogo, SpriteAccessor.ALPHA).target(0).start(tweenManager);
		Tween.to(startLogo, SpriteAccessor.ALPHA, 1).target(1).start(tweenManager);
		// All three tweens start at time zero: alpha is set to 0, rises to 1 by second 1, then
		// this one waits 5 seconds and fades to 0 by second 6. On COMPLETE, the callback replaces
		// the screen.
		Tween.to(startLogo, SpriteAccessor.ALPHA, 1).target(0).delay(5).setCallback(cb).setCallbackTriggers(TweenCallback.COMPLETE).start(tweenManager);
		

	}

	public void initAssets() {
		startLogo = new Sprite(AssetLoader.startLogo);
	}

	/**
	 * RENDER
	 * 
	 * @param runTime
	 */
	public void render(float runTime) {

		tweenManager.update(Gdx.graphics.getDeltaTime());

		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batcher.begin();
		startLogo.draw(batcher);
		batcher.end();

	}

	/**
	 * Dispose the batcher
	 */
	public void dispose() {
		batcher.dispose();
	}

}
