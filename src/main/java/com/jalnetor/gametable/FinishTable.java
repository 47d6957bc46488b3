/*
 * Builds the game-over screen as a single-column scene2d table. It holds a title image, a GAME
 * OVER label, the current mode, a white box with score and best score, and a row of five buttons
 * owned by the GameWorld. The constructor restyles those world buttons with skin drawables and
 * lays out the cells. refresh copies mode, score and record from the world into the labels. The
 * labels keep plain text, so refresh must be called again whenever those world values change.
 */
package com.jalnetor.gametable;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.jalnetor.gamehelpers.AssetLoader;
import com.jalnetor.gameworld.GameWorld;

public class FinishTable extends GenericTable {

	// Labels
	private Label lblGameOver;
	private Label lblScore;
	private Label lblMode;
	private Label lblRecord;
	private Label lblScoreValue;
	private Label lblRecordValue;

	/**
	 * Constructor
	 */
	public FinishTable(GameWorld gameWorld) {
		super(gameWorld);

		pad(25, 0, 25, 0);

		// Style des buttons :
		ImageButton.ImageButtonStyle styleButtonHome = this.world.getButtonFinishHome().getStyle();
		// Each style is taken from the world's own button and edited in place, so the new up and
		// down drawables show on that same button.
		styleButtonHome.up = AssetLoader.uiSkin.getDrawable("home_up");
		styleButtonHome.down = AssetLoader.uiSkin.getDrawable("home_down");

		ImageButton.ImageButtonStyle styleButtonRetry = this.world.getButtonFinishStart().getStyle();
		styleButtonRetry.up = AssetLoader.uiSkin.getDrawable("retry_up");
		styleButtonRetry.down = AssetLoader.uiSkin.getDrawable("retry_down");

		ImageButton.ImageButtonStyle styleButtonScore = this.world.getButtonFinishScore().getStyle();
		styleButtonScore.up = AssetLoader.uiSkin.getDrawable("score_up");
		styleButtonScore.down = AssetLoader.uiSkin.getDrawable("score_down");

		ImageButton.ImageButtonStyle styleButtonRate = this.world.getButtonFinishRate().getStyle();
		styleButtonRate.up = AssetLoader.uiSkin.getDrawable("rate_up");
		styleButtonRate.down = AssetLoader.uiSkin.getDrawable("rate_down");

		ImageButton.ImageButtonStyle styleButtonShare = this.world.getButtonFinishShare().getStyle();
		styleButtonShare.up = AssetLoader.uiSkin.getDrawable("share_up");
		styleButtonShare.down = AssetLoader.uiSkin.getDrawable("share_down");

		// Image title
		Image title = new Image(AssetLoader.uiSkin.getDrawable("title"));
		add(title).padTop(40);
		// Each row() call ends the current row, so title, label, mode, score box and buttons stack
		// vertically.
		row();

		// GameOver Label
		Label.LabelStyle lblStyleGameOver = new Label.LabelStyle(AssetLoader.font80, Color.BLACK);
		lblGameOver = new Label("GAME OVER", lblStyleGameOver);
		add(lblGameOver).padTop(40);
		row();

		// Mode Label
		Label.LabelStyle lblStyleMode = new Label.LabelStyle(AssetLoader.font24, Color.WHITE);
		// This starting text is overwritten by the refresh call at the end of the constructor.
		lblMode = new Label(this.world.getModeVerbeux(), lblStyleMode);
		add(lblMode);
		row();

		// Score/Record Labels
		Label.LabelStyle lblStyleScore = new Label.LabelStyle(AssetLoader.font24, Color.BLACK);
		lblScore = new Label("SCORE", lblStyleScore);
		lblRecord = new Label("BEST", lblStyleScore);
		Label.LabelStyle lblStyleScoreValue = new Label.LabelStyle(AssetLoader.font24, Color.BLACK);
		lblScoreValue = new Label("", lblStyleScoreValue);
		lblRecordValue = new Label("", lblStyleScoreValue);

		// Texture pour le fond de table Score/record
		Pixmap pm = new Pixmap(1, 1, Pixmap.Format.RGB565);
		pm.setColor(1, 1, 1, 1);
		pm.fill();
		Table tableScore = new Table();
		tableScore.setBackground(new TextureRegionDrawable(new TextureRegion(new Texture(pm))));
		pm.dispose();
		tableScore.row();
		tableScore.add(lblScore);
		tableScore.row();
		tableScore.add(lblScoreValue).padBottom(10);
		tableScore.row();
		tableScore.add(lblRecord);
		tableScore.row();
		tableScore.add(lblRecordValue);

		// fill() with height 170 stretches the box and its white background to that height across
		// the cell, inset 35 pixels on each side.
		add(tableScore).height(170).fill().padTop(20).padLeft(35).padRight(35);

		row();

		// Table pour les différentes options
		Table tableOptions = new Table();
		tableOptions.add(this.world.getButtonFinishHome()).padRight(15);
		tableOptions.add(this.world.getButtonFinishStart()).padRight(15);
		tableOptions.add(this.world.getButtonFinishScore()).padRight(15);
		tableOptions.add(this.world.getButtonFinishRate()).padRight(15);
		tableOptions.add(this.world.getButtonFinishShare());

		// expand() gives the button row the leftover vertical space; the five buttons sit side by
		// side, 15 pixels apart.
		add(tableOptions).expand().padTop(50).padBottom(70);

		refresh();

	}

	public Label getLblScore() {
		return lblScore;
	}

	public void setLblScore(Label lblScore) {
		this.lblScore = lblScore;
	}

	@Override
	public void refresh() {
		// Scores are cast to int before display, so a fractional value such as 12.9 would show as
		// 12. The record is the profile's score for the current mode, so a mode change also
		// changes the best shown.
		lblMode.setText(this.world.getModeVerbeux());
		lblScoreValue.setText("" + (int) this.world.getScore());
		lblRecordValue.setText("" + (int) this.world.getProfile().getScore(this.world.getMode()));
	}

}
