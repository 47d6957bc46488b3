/*
 * Stage whose keyDown returns false for every key.
 */
package com.jalnetor.stage;

import com.badlogic.gdx.scenes.scene2d.Stage;

public class LogoStage extends Stage {

    @Override
    public boolean keyDown(int keyCode) {
        return false;
    }
}
