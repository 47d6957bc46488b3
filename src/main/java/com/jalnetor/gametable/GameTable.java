/*
 * Draws the in-game layer. A table holds a score box at the top and a countdown that is visible
 * only in CHRONO mode. draw() then paints the coin with its bonus, the rope, base, player
 * animation and platform, each placed from its physics body position times PTM. displayAddScore
 * floats a +score label near the player on the world's tween manager, in red when perfect is set.
 */
package com.jalnetor.gametable;

import static com.jalnetor.gamehelpers.Constant.PTM;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.ixvemex.gameactor.CountDownActor;
import com.ixvemex.gameactor.ScoreActor;
import com.jalnetor.gameaccessor.ActorAccessor;
import com.jalnetor.gamehelpers.AssetLoader;
import com.jalnetor.gameworld.GameWorld;

public class GameTable extends GenericTable {

	/**
	 * Seconds into the current clip, reset to 0 whenever the clip changes.
	 */
	private float stateTime = 0;
	/**
	 * -1 matches no clip index, so the first draw always starts the clip from time 0.
	 */
	private int lastAnimationIndex = -1;
	private float frameDuration = 0.025f;
	private Sprite coin;
	private Sprite rope;
	private BitmapFont fontCoin;
	private CountDownActor countDown;
	private Label.LabelStyle lblAddScoreStyleBlack;
	private Label.LabelStyle lblAddScoreStyleRed;
	private Label lblAddScore;

	private TextureRegion currentFrame;
	/**
	 * Frame kept once a clip has run past its length, so the clip holds its final pose instead of
	 * wrapping.
	 */
	private TextureRegion lastFrame;
	private BitmapFont fontScore;
	private final GlyphLayout coinBonusLayout = new GlyphLayout();
	/**
	 * Indexed by the player's animation index: 0 initial, 1 jump, 2 land.
	 */
	private Animation[] animations;

	public GameTable(GameWorld gameWorld) {
		super(gameWorld);
		coin = AssetLoader.uiAtlas.createSprite("coin");
		rope = AssetLoader.uiAtlas.createSprite("rope");
		fontCoin = AssetLoader.font15;
		fontCoin.setColor(Color.BLACK);

		// Table pour le score
		Label.LabelStyle lblStyle = new Label.LabelStyle(AssetLoader.font40, Color.WHITE);
		ScoreActor scoreActor = new ScoreActor(lblStyle, world);
		// Texture pour le fond de table Score
		Pixmap pm = new Pixmap(1, 1, Pixmap.Format.Alpha);
		pm.setColor(1, 1, 1, 0.5f);
		pm.fill();
		Table tableScore = new Table();
		tableScore.setBackground(new TextureRegionDrawable(new TextureRegion(new Texture(pm))));
		pm.dispose();
		tableScore.add(scoreActor).expand().align(Align.center);
		this.add(tableScore).width(150).fillX().top();

		// Table pour le compteur
		Label.LabelStyle lblStyleCountDown = new Label.LabelStyle(AssetLoader.fontExtraBig, new Color(255, 255, 255, 0.4f));
		countDown = new CountDownActor(lblStyleCountDown, gameWorld);
		this.row();
		this.add(countDown).expand().padBottom(50);

		lblAddScoreStyleBlack = new Label.LabelStyle(AssetLoader.font24, Color.BLACK);
		lblAddScoreStyleRed = new Label.LabelStyle(AssetLoader.font24, Color.RED);
		lblAddScore = new Label("", lblAddScoreStyleBlack);

		// The label goes straight onto the stage, not into this table, so the tweened positions
		// are stage coordinates.
		world.getStage().addActor(lblAddScore);

		// Animations :
		animations = new Animation[3];
		// With 0.025 seconds per frame, a 20-frame clip lasts 0.5 seconds.
		animations[0] = new Animation(frameDuration, AssetLoader.initial.toArray(new TextureRegion[AssetLoader.initial.size()]));
		animations[1] = new Animation(frameDuration, AssetLoader.jump.toArray(new TextureRegion[AssetLoader.jump.size()]));
		animations[2] = new Animation(frameDuration, AssetLoader.land.toArray(new TextureRegion[AssetLoader.land.size()]));

	}

	public void displayAddScore(int score, boolean perfect) {
		if (perfect)
			lblAddScore.setStyle(lblAddScoreStyleRed);
		else
			lblAddScore.setStyle(lblAddScoreStyleBlack);

		lblAddScore.setText("+" + score);
		// In parallel, alpha is reset to 0 and the label is placed at player x times PTM minus 13,
		// and player y times PTM plus its height minus 10. Over 1 second it then fades in and
		// rises 30 pixels. Finally it fades out in 0.2 seconds.
		Timeline.createSequence().beginParallel().push(Tween.set(lblAddScore, ActorAccessor.ALPHA).target(0))
				.push(Tween.set(lblAddScore, ActorAccessor.POSITION_XY).target(world.getPlayer().getPosition().x * PTM - 13,
						world.getPlayer().getPosition().y * PTM + world.getPlayer().getHeight() - 10))
				.push(Tween.to(lblAddScore, ActorAccessor.ALPHA, 1).target(1)).push(Tween.to(lblAddScore, ActorAccessor.POSITION_XY, 1).targetRelative(0, 30)).end()
				.push(Tween.to(lblAddScore, ActorAccessor.ALPHA, 0.2f).target(0)).start(world.getTweenManager());

	}

	// Ajout de la condition visible
	@Override
	public void refresh() {
		// The countdown is shown only in CHRONO mode.
		super.refresh();
		if (world.getMode() == GameWorld.GameMode.CHRONO)
			countDown.setVisible(true);
		else
			countDown.setVisible(false);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Si coins :
		batch.end();
		// Ending and restarting the batch flushes the children's draws before the custom sprites
		// are painted over them.
		batch.begin();
		if (world.getCoin() != null) {
			// Body positions are scaled by PTM here and for every body below, as GameWorld places them.
			coin.setPosition(getX() + (world.getCoin().getBody().getPosition().x * PTM) - 15,
					(getY() + world.getCoin().getBody().getPosition().y * PTM) - 15);
			coin.draw(batch, batch.getColor().a);

			String coinBonus = "+" + world.getBonus();
			fontCoin.setColor(fontCoin.getColor().r, fontCoin.getColor().g, fontCoin.getColor().b, batch.getColor().a);
			coinBonusLayout.setText(fontCoin, coinBonus);
			// x is the table x plus the coin's center minus half the text width. y adds half the
			// text height, because fonts draw downward from their top line.
			fontCoin.draw(batch, coinBonus, getX() + coin.getX() + coin.getWidth() / 2 - coinBonusLayout.width / 2, getY() + coin.getY()
					+ coin.getHeight() / 2 + coinBonusLayout.height / 2);
		}
		// Dessin de la corde
		rope.setPosition(getX(), getY() + world.getRope().getBody().getPosition().y * PTM - rope.getRegionHeight());
		// Subtracting its region height puts the rope's top edge at the rope body's height.
		rope.draw(batch, batch.getColor().a);

		// Dessin de la base
		batch.setColor(Color.BLACK.r, Color.BLACK.g, Color.BLACK.b, batch.getColor().a);
		// A single pixel stretched to 54 by 10, offset by half that size (27 and 5) so it is
		// centered on the base body.
		batch.draw(AssetLoader.onePixel, getX() + world.getBase().getBody().getPosition().x * PTM - 27,
				(getY() + world.getBase().getBody().getPosition().y * PTM) - 5,
				54, 10);

		// animation
		int animationIndex = world.getPlayer().getAnimationIndex();
		// A changed index restarts the new clip at time 0; otherwise time grows by the frame
		// delta.
		if (animationIndex != lastAnimationIndex) {
			stateTime = 0f;
			lastAnimationIndex = animationIndex;
		} else
			stateTime += Gdx.graphics.getDeltaTime();
		Animation<TextureRegion> animationToUse = animations[animationIndex];
		// Once stateTime passes frame count times 0.025, the clip is finished and lastFrame is
		// kept, so the looping lookup never wraps on screen.
		currentFrame = animationToUse.getKeyFrame(stateTime, true);

		// Si anim terminée on prend la dernière frame jouée
		if (animationToUse.isAnimationFinished(stateTime))
			currentFrame = lastFrame;
		else
			lastFrame = currentFrame;

		// Player
		batch.setColor(Color.WHITE.r, Color.WHITE.g, Color.WHITE.b, batch.getColor().a);
		// The 150 by 150 frame is centered on the body x (minus 75, shifted 5 right) and hangs
		// below the body y by the player's height plus 4.
		batch.draw(currentFrame, 5 + getX() + (world.getPlayer().getBody().getPosition().x * PTM) - 75,
				getY() + world.getPlayer().getBody().getPosition().y * PTM - world.getPlayer().getHeight() - 4, 150, 150);

		// Platform
		batch.setColor(Color.BLACK.r, Color.BLACK.g, Color.BLACK.b, batch.getColor().a);
		// The strip spans twice the platform width, centered on its body, 4 pixels high just under
		// the body y.
		batch.draw(AssetLoader.onePixel, getX() + world.getPlatform().getBody().getPosition().x * PTM - world.getPlatform().getWidth(),
				getY() + world.getPlatform().getBody().getPosition().y * PTM - 4, 2 * world.getPlatform().getWidth(), 4);

		// Reflet Red
		batch.setColor(Color.RED.r, Color.RED.g, Color.RED.b, batch.getColor().a);
		batch.draw(AssetLoader.onePixel, getX() + world.getPlatform().getBody().getPosition().x * PTM - 5,
				getY() + world.getPlatform().getBody().getPosition().y * PTM - 4, 10, 4);

		batch.end();
		// Leaves the batch begun, as it was when draw was entered.
		batch.begin();

	}

}
