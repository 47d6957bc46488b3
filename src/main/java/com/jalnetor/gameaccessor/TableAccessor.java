/*
 * Lets the tween engine move a Table or change its transparency; getValues returns the count of
 * values it filled, 2 for position and 1 for alpha, and setValues writes them back in the same
 * order.
 */
package com.jalnetor.gameaccessor;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * Accessor to manipulate tables
 */
public class TableAccessor implements TweenAccessor<Table> {

    public static final int POSITION_XY = 1;
    /**
     * Numbered on its own, so alpha here is 2 while other accessors use other ids.
     */
    public static final int ALPHA = 2;

    @Override
    public int getValues(final Table target, final int tweenType, final float[] returnValues) {
        int returnValue = 0;

        switch (tweenType) {
            case POSITION_XY:
                returnValues[0] = target.getX();
                returnValues[1] = target.getY();
                returnValue = 2;
                break;

            case ALPHA:
                returnValues[0] = target.getColor().a;
                returnValue = 1;
                break;

            // An unknown type fails the assertion when enabled and otherwise reports -1 values.
            default:
                assert false;
                returnValue = -1;
                break;
        }

        return returnValue;
    }

    @Override
    public void setValues(final Table target, final int tweenType, final float[] returnValues) {

        switch (tweenType) {
            case POSITION_XY:
                target.setPosition(returnValues[0], returnValues[1]);
                break;

            case ALPHA:
                // Keeps the table's current red, green and blue and replaces only alpha.
                target.setColor(target.getColor().r, target.getColor().g, target.getColor().b, returnValues[0]);
                break;

            default:
                assert false;
                break;
        }
    }
}
