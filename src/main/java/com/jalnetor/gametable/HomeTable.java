/*
 * Builds the home screen as one table laid out in rows: the title, the start button, a label
 * showing the world's current mode text, a nested row of five option buttons, and the more-games
 * button. Each home button comes from the game world, and its style object is given up/down
 * drawables from the shared UI skin. initTween and refreshMode both shift the mode label by 90 on
 * y through the world's tween manager, so the label sits away from its laid-out cell.
 */
package com.jalnetor.gametable;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.jalnetor.gameaccessor.ActorAccessor;
import com.jalnetor.gamehelpers.AssetLoader;
import com.jalnetor.gameworld.GameWorld;

/**
 * The Class HomeTable.
 * 
 * Contains all Actor of Home screen
 */
public class HomeTable extends GenericTable {

    private Timeline        time;
    /**
     * Kept as a field so refreshMode can change its text and initTween and refreshMode can move
     * it.
     */
    private Label           lblMode;


    /**
     * Instantiates a new home table.
     *
     * @param world the Game World
     */
    public HomeTable(GameWorld world) {
        super(world);

        // UI Elements init

        ImageButtonStyle styleButtonStart = world.getButtonHomeStart().getStyle();
        // The style returned by the button is changed in place, so the button draws these skin
        // drawables without a new style being set.
        styleButtonStart.up = AssetLoader.uiSkin.getDrawable("play_up");
        styleButtonStart.down = AssetLoader.uiSkin.getDrawable("play_down");

        ImageButtonStyle styleButtonScore = world.getButtonHomeScore().getStyle();
        styleButtonScore.up = AssetLoader.uiSkin.getDrawable("score_up");
        styleButtonScore.down = AssetLoader.uiSkin.getDrawable("score_down");

        ImageButtonStyle styleButtonAchievements = world.getButtonHomeAchievement().getStyle();
        styleButtonAchievements.up = AssetLoader.uiSkin.getDrawable("achievements_up");
        styleButtonAchievements.down = AssetLoader.uiSkin.getDrawable("achievements_down");

        ImageButtonStyle styleButtonSound = world.getButtonHomeSound().getStyle();
        styleButtonSound.up = AssetLoader.uiSkin.getDrawable("sound_up");
        // Uses checked instead of down, so sound_down stays shown while the button is in its
        // checked state, not only while pressed.
        styleButtonSound.checked = AssetLoader.uiSkin.getDrawable("sound_down");

        ImageButtonStyle styleButtonInstructions = world.getButtonHomeInstructions().getStyle();
        styleButtonInstructions.up = AssetLoader.uiSkin.getDrawable("instructions_up");
        styleButtonInstructions.down = AssetLoader.uiSkin.getDrawable("instructions_down");

        ImageButtonStyle styleButtonMode = world.getButtonHomeMode().getStyle();
        styleButtonMode.up = AssetLoader.uiSkin.getDrawable("mode_up");
        styleButtonMode.down = AssetLoader.uiSkin.getDrawable("mode_down");

        Image title = new Image(AssetLoader.uiSkin.getDrawable("title"));
        add(title).padTop(40).padBottom(45);
        // Starts a new row whose cells default to top alignment.
        row().top();
        add(world.getButtonHomeStart()).expand();
        row();
        Label.LabelStyle lblStyleMode = new Label.LabelStyle(AssetLoader.font24, Color.WHITE);
        lblMode = new Label(world.getModeVerbeux(), lblStyleMode);
        // Disabled so the label never takes touches aimed at the controls beneath it.
        lblMode.setTouchable(Touchable.disabled);
        add(lblMode).align(Align.center);

        row();
        // A nested table keeps the five option buttons on one row, each but the last followed by
        // 15 of padding.
        Table tableOptions = new Table();
        tableOptions.add(world.getButtonHomeMode()).padRight(15);
        tableOptions.add(world.getButtonHomeScore()).padRight(15);
        tableOptions.add(world.getButtonHomeAchievement()).padRight(15);
        tableOptions.add(world.getButtonHomeSound()).padRight(15);
        tableOptions.add(world.getButtonHomeInstructions());
        add(tableOptions).expand();

        ImageButtonStyle styleButtonMoreGames = world.getButtonHomeMoreGames().getStyle();
        styleButtonMoreGames.up = AssetLoader.uiSkin.getDrawable("more_games_up");
        styleButtonMoreGames.down = AssetLoader.uiSkin.getDrawable("more_games_down");

        row();
        add(world.getButtonHomeMoreGames()).padTop(25).padBottom(30);
    }


    @Override
    public void refresh() {
        // Adds nothing to GenericTable's refresh.
        super.refresh();
    }


    /**
     * Initialises the tween of the mode label, only once
     */
    @Override
    public void initTween() {
        // The inherited flag makes the shift happen once; without it, each later call would move
        // the label another 90.
        if (!initTweenInitialized) {
            Tween.set(lblMode, ActorAccessor.POSITION_XY).targetRelative(0f, 90).start(world.getTweenManager());

            initTweenInitialized = true;
        }
    }


    /**
     * Update label each times when the game mode is changed in GameWorld
     */
    public void refreshMode() {
        lblMode.setText(world.getModeVerbeux());

        // setText leaves the label in its cell, so the same 90 shift is applied again through the
        // tween manager before validate re-lays out the table.
        Tween.set(lblMode, ActorAccessor.POSITION_XY).targetRelative(0f, 90).start(world.getTweenManager());

        validate();
    }
}
