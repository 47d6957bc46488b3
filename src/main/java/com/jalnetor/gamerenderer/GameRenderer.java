/*
 * Draws the main game screen each frame from a fixed camera whose units are stage pixels. An
 * opaque background comes first, then eight drifting cloud sprites, then the stage holding the
 * world's four tables. The clouds move on the tween manager taken from the GameWorld, and render
 * advances that manager by the frame delta.
 */
package com.jalnetor.gamerenderer;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.jalnetor.gameaccessor.SpriteAccessor;
import com.jalnetor.gamehelpers.AssetLoader;
import com.jalnetor.gamehelpers.Misc;
import com.jalnetor.gameworld.GameWorld;
import com.jalnetor.stage.GameStage;

import java.util.ArrayList;

public class GameRenderer {

	public Table activeTable = null;
	public Label myLabel;
	private Skin buttonSkin;
	private Texture bg;
	private BitmapFont font;
	private Box2DDebugRenderer debugRenderer;
	protected Stage stage;

	private OrthographicCamera camFixed;
	public SpriteBatch batcher;
	public ShapeRenderer shapeRenderer;
	private GameWorld gameWorld;
	public TweenManager tweenManager;

	private ArrayList<Sprite> clouds;

	/**
	 * Constructor GameRenderer
	 */
	public GameRenderer(GameWorld gameWorld, GameStage stage) {
		// Must run before the cloud loop below, because it creates the clouds list that loop
		// iterates.
		initAssets();
		this.stage = stage;
		// Screen Fixed
		camFixed = new OrthographicCamera(stage.getWidth(), stage.getHeight());
		// Centering the camera at half the stage size puts (0,0) at the bottom-left corner.
		camFixed.position.set(stage.getWidth() / 2f, stage.getHeight() / 2f, 0);
		camFixed.update();

		batcher = new SpriteBatch();
		batcher.setProjectionMatrix(camFixed.combined);

		shapeRenderer = new ShapeRenderer();
		shapeRenderer.setProjectionMatrix(camFixed.combined);

		this.gameWorld = gameWorld;
		tweenManager = this.gameWorld.getTweenManager();

		// Tables:
		stage.addActor(this.gameWorld.getTableHome());
		// Stage children draw in the order they are added, so each table here paints over the ones
		// added before it.
		stage.addActor(this.gameWorld.getTableInstructions());
		stage.addActor(this.gameWorld.getTableGame());
		stage.addActor(this.gameWorld.getTableFinish());

		// Nuages
		for (Sprite s : clouds) {

			s.setAlpha(Misc.randRange(0f, 1f));
			s.setPosition(480, Misc.randRange(600f, 680f));
			// Each cloud slides left at a random 40 to 80 seconds per pass until its x reaches
			// minus its width. It repeats forever after a random pause of 0 to 2 seconds.
			// update(300) fast-forwards each timeline by 300 seconds, so the clouds start spread
			// along their paths instead of all at x 480.
			Timeline.createSequence().push(Tween.to(s, SpriteAccessor.POSITION_XY, Misc.randRange(40f, 80f)).ease(TweenEquations.easeNone).target(-s.getWidth(), s.getY())).repeat(-1,
					Misc.randRange(0f, 2f)).start(tweenManager).update(300);
		}
	}

	public void initAssets() {

		font = AssetLoader.font24;
		font.setColor(Color.BLACK);

		// Nuages
		bg = AssetLoader.bgBack;
		clouds = new ArrayList<Sprite>();
		// on charge 8 nuages
		for (int i = 1; i < 9; i++) {
			clouds.add(AssetLoader.uiAtlas.createSprite("cloud" + i));
		}

	}

	public void render(float runTime) {

		tweenManager.update(Gdx.graphics.getDeltaTime());

		Gdx.gl.glClearColor(255f, 255f, 255f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glEnable(GL20.GL_BLEND);

		stage.act(Gdx.graphics.getDeltaTime());
		// The background is opaque, so blending is off for it alone. It is turned back on before
		// the clouds, whose random alpha needs it.
		batcher.disableBlending();
		// Le bg est opaque
		batcher.begin();
		// Image de fond
		batcher.draw(bg, 0f, 0f);
		batcher.end();
		batcher.enableBlending();

		batcher.begin();
		// CLOUDS
		for (Sprite s : clouds) {
			s.draw(batcher);
		}
		batcher.end();
		// On dessine en dernier
		stage.draw();

	}

	public OrthographicCamera getCamFixed() {
		return camFixed;
	}

	/**
	 * Only the field changes: batcher and shapeRenderer keep the projection taken from the
	 * constructor's camera.
	 */
	public void setCamFixed(OrthographicCamera camFixed) {
		this.camFixed = camFixed;
	}

	/**
	 * Dispose stage & batchers
	 */
	public void dispose() {
		stage.dispose();
		batcher.dispose();
		shapeRenderer.dispose();
	}

	public Skin getButtonSkin() {
		return buttonSkin;
	}

	public void setButtonSkin(Skin buttonSkin) {
		this.buttonSkin = buttonSkin;
	}

}
