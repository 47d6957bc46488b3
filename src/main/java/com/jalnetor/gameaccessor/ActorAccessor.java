/*
 * Lets the tween engine read and write an Actor's position, scale and alpha. getValues copies the
 * current values into the engine's array and returns how many it wrote; setValues writes
 * interpolated values back in the same order.
 */
package com.jalnetor.gameaccessor;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Accessor to manipulate actor properties
 */
public class ActorAccessor implements TweenAccessor<Actor> {

    /**
     * Tween type ids that mean something only to this accessor, since the other accessors number
     * their types differently.
     */
    public static final int POSITION_XY = 1;
    public static final int SCALE_XY = 2;
    public static final int ALPHA = 3;

    /**
     * For example POSITION_XY puts x in values[0] and y in values[1] and returns 2, while ALPHA
     * returns 1.
     */
    @Override
    public int getValues(final Actor target, final int tweenType, final float[] values) {
        int returnValue = 0;

        switch (tweenType) {
            case POSITION_XY:
                values[0] = target.getX();
                values[1] = target.getY();
                returnValue = 2;
                break;

            case ALPHA:
                values[0] = target.getColor().a;
                returnValue = 1;
                break;

            case SCALE_XY:
                values[0] = target.getScaleX();
                values[1] = target.getScaleY();
                returnValue = 2;
                break;

            // An unknown type fails the assertion when assertions are enabled and otherwise
            // returns -1 with the array untouched.
            default:
                assert false;
                returnValue = -1;
                break;
        }

        return returnValue;
    }

    @Override
    public void setValues(final Actor target, final int tweenType, final float[] values) {
        switch (tweenType) {
            case POSITION_XY:
                target.setX(values[0]);
                target.setY(values[1]);
                break;

            case ALPHA:
                // Red, green and blue are copied from the current color so only transparency
                // changes.
                target.setColor(target.getColor().r, target.getColor().g, target.getColor().b, values[0]);
                break;

            case SCALE_XY:
                target.setScaleX(values[0]);
                target.setScaleY(values[1]);
                break;

            default:
                assert false;
                break;
        }
    }
}
