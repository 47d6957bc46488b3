/*
 * Loads the game's sounds, theme music, fonts, textures, atlases and preferences handle into
 * public static fields that other classes read directly, and frees them again. Call load() before
 * any field is read, because each one is null until then. Call dispose() only after load(),
 * because it calls dispose on each field without a null check. All fonts come from one FreeType
 * generator that is reused with a changing size and then freed. The stickman atlas frames are
 * sorted by frame number into three animation lists.
 */
package com.jalnetor.gamehelpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.jalnetor.game.JalneTorGame;

import java.util.ArrayList;

public class AssetLoader {

	public static Texture bgBack, onePixel, instructions, startLogo;

	public static BitmapFont font15, font24, font40, font80, fontExtraBig;

	public static TextureAtlas stickManAtlas, uiAtlas;
	public static Skin stickManSkin, uiSkin;

	public static Sound tap, ground, dead;

	public static Music musicTheme;

	public static Preferences preferences;

	/**
	 * Filled by load() in frame-number order, so index 0 of each list is the first frame of that
	 * animation.
	 */
	public static ArrayList<TextureRegion> initial, jump, land;

	public static Sound audioCoin;
	public static Texture voilage;

	public static void load() {

		musicTheme = Gdx.audio.newMusic(Gdx.files.internal("audio/theme.mp3"));
		// Looping makes the theme restart by itself when it ends.
		musicTheme.setLooping(true);

		tap = Gdx.audio.newSound(Gdx.files.internal("audio/beep-timber.wav"));
		audioCoin = Gdx.audio.newSound(Gdx.files.internal("audio/coin.wav"));
		ground = Gdx.audio.newSound(Gdx.files.internal("audio/ground.wav"));
		dead = Gdx.audio.newSound(Gdx.files.internal("audio/dead.wav"));

		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(
				Gdx.files.internal("fonts/Faktos.ttf"));
		// One parameter object is reused for every font, so the Linear filters set once apply to
		// all five; only size changes between the generateFont calls.
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = 24;
		parameter.magFilter = TextureFilter.Linear;
		parameter.minFilter = TextureFilter.Linear;
		font24 = generator.generateFont(parameter);
		parameter.size = 15;
		font15 = generator.generateFont(parameter);
		parameter.size = 53;
		// Size is 53 here, so font80 holds a 53-pixel font.
		font80 = generator.generateFont(parameter);
		parameter.size = 40;
		font40 = generator.generateFont(parameter);
		parameter.size = 200;
		fontExtraBig = generator.generateFont(parameter);
		// Runs after the last generateFont call; any later font would need a new generator.
		generator.dispose();

		startLogo = new Texture(Gdx.files.internal("data/start_logo.png"));
		startLogo.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		onePixel = new Texture(Gdx.files.internal("data/1px.png"));
		onePixel.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		instructions = new Texture(Gdx.files.internal("data/instructions_clear.png"));
		instructions.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		bgBack = new Texture(Gdx.files.internal("data/background.png"));
		bgBack.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		stickManAtlas = new TextureAtlas(Gdx.files.internal("stickman/stickman.txt"));
		// This Skin only serves to look up atlas regions by name.
		stickManSkin = new Skin();
		stickManSkin.addRegions(stickManAtlas);

		initial = new ArrayList<TextureRegion>();
		jump = new ArrayList<TextureRegion>();
		land = new ArrayList<TextureRegion>();

		// Frames are named zipline01..zipline43: 1 = initial, 2-15 = jump, 16+ = land
		TextureRegion t;
		for (int i = 1; i < 44; i++) {
			// "%2s" pads the number to two characters with a leading space, and replace turns that
			// space into a zero: i=7 gives " 7", then "07", so the region is "zipline07"; i=12
			// stays "zipline12".
			t = stickManSkin.getRegion("zipline" + String.format("%2s", i + "").replace(' ', '0'));
			// For i from 1 to 43 this puts 1 frame in initial, 14 frames (2 to 15) in jump and 28
			// frames (16 to 43) in land.
			if (i > 15) {
				land.add(t);
			} else if (i > 1) {
				jump.add(t);
			} else {
				initial.add(t);
			}
		}

		uiAtlas = new TextureAtlas(Gdx.files.internal("ui/ui.txt"));
		uiSkin = new Skin();
		uiSkin.addRegions(uiAtlas);

		preferences = Gdx.app.getPreferences(JalneTorGame.PREFERENCE_NAME);
	}

	public static void dispose() {
		startLogo.dispose();
		onePixel.dispose();
		instructions.dispose();
		bgBack.dispose();

		// The regions in initial, jump and land come from this atlas, so those lists must not be
		// drawn after this call.
		stickManAtlas.dispose();

		uiAtlas.dispose();

		font15.dispose();
		font24.dispose();
		font40.dispose();
		font80.dispose();
		fontExtraBig.dispose();

		tap.dispose();
		ground.dispose();
		dead.dispose();
		audioCoin.dispose();
		musicTheme.dispose();
	}

}
