package com.jalnetor.gametable;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.jalnetor.gamehelpers.AssetLoader;
import com.jalnetor.gameworld.GameWorld;

/**
 * The Class InstructionsTable.
 * 
 * Contains all Actor of the window displaying game rules
 */
public class InstructionsTable extends GenericTable {

    /**
     * Field initializers run after super(world) returns, so the drawable exists before
     * setBackground. AssetLoader.instructions must already be loaded when this table is built.
     */
    private TextureRegionDrawable instructions = new TextureRegionDrawable(
            new TextureRegion(AssetLoader.instructions));


    /**
     * Instantiates a new instructions table.
     *
     * @param world the Game World
     */
    public InstructionsTable(GameWorld world) {
        super(world);

        this.setBackground(instructions);
        this.pad(25, 30, 25, 30);

        ImageButtonStyle styleButtonInstructions = world.getButtonInstructionsClose().getStyle();
        styleButtonInstructions.up = AssetLoader.uiSkin.getDrawable("close_up");
        styleButtonInstructions.down = AssetLoader.uiSkin.getDrawable("close_down");

        // The only cell expands and is anchored top-right, which pins the close button to that
        // corner inside the padding.
        add(world.getButtonInstructionsClose()).expand().top().right();
    }

}
