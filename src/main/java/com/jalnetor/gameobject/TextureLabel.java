/*
 * A scene2d Actor that draws a background Drawable stretched to its own size, with a black text
 * label on top. It must be built after AssetLoader.load(), because it takes AssetLoader.font24 for
 * the label style.
 */
package com.jalnetor.gameobject;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.jalnetor.gamehelpers.AssetLoader;

public class TextureLabel extends Actor {

	private Drawable backgroundImage;
	private BitmapFont font;
	private Label label;

	public TextureLabel(Drawable backgroundImage, float width, float height, String text) {
		this.backgroundImage = backgroundImage;
		this.setHeight(height);
		this.setWidth(width);
		// The label's style is built from this font once, so a later setFont changes only this
		// field and not the text being drawn.
		font = AssetLoader.font24;

		LabelStyle lblStyle = new LabelStyle(font, Color.BLACK);
		label = new Label(text, lblStyle);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The background is stretched to the actor's current size on every draw.
		backgroundImage.draw(batch, getX(), getY(), getWidth(), getHeight());
		// The label is placed again on every draw at an offset of 45 and 5 from the actor's
		// origin, so it follows the actor when it moves.
		label.setX(getX() + 45);
		label.setY(getY() + 5);
		// The label is not on the stage, so it is drawn here directly and given the parent alpha
		// by hand.
		label.draw(batch, parentAlpha);

	}

	public Drawable getBackgroundImage() {
		return backgroundImage;
	}

	public void setBackgroundImage(Drawable backgroundImage) {
		this.backgroundImage = backgroundImage;
	}

	public Label getLabel() {
		return label;
	}

	public void setLabel(Label label) {
		this.label = label;
	}

	public BitmapFont getFont() {
		return font;
	}

	public void setFont(BitmapFont font) {
		this.font = font;
	}

}
