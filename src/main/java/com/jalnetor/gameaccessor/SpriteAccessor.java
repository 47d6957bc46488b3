/*
 * Lets the tween engine fade a Sprite and move it. getValues reports the current alpha or x,y pair
 * and how many values it wrote; setValues applies interpolated values in that same order.
 */
package com.jalnetor.gameaccessor;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 *
 * Used to animate transparency and position of sprites
 */

public class SpriteAccessor implements TweenAccessor<Sprite> {

    /**
     * ALPHA is 1 here but 3 in ActorAccessor, so a tween must use the constant of the accessor
     * registered for its target's type.
     */
    public static final int ALPHA = 1;

    public static final int POSITION_XY = 2;

    @Override
    public int getValues(final Sprite target, final int tweenType, final float[] returnValues) {
        int returnValue = 0;
        switch (tweenType) {
            case ALPHA:
                returnValues[0] = target.getColor().a;
                returnValue = 1;
                break;

            case POSITION_XY:
                returnValues[0] = target.getX();
                returnValues[1] = target.getY();
                returnValue = 2;
                break;

            // Unknown types fail the assertion when enabled and otherwise return -1.
            default:
                assert false;
                returnValue = -1;
                break;
        }

        return returnValue;
    }

    @Override
    public void setValues(final Sprite target, final int tweenType, final float[] returnValues) {
        switch (tweenType) {

            case ALPHA:
                target.setAlpha(returnValues[0]);
                break;

            case POSITION_XY:
                target.setPosition(returnValues[0], returnValues[1]);
                break;

            default:
                assert false;
                break;
        }
    }
}
