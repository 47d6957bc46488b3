/*
 * Lets the tween engine read and write an entity's physics-body position as an x, y pair, so a
 * tween can slide the body across the world. getValues fills the first two slots of the engine's
 * array and setValues writes them back onto the body. The body's current angle is kept.
 */
package com.jalnetor.gameaccessor;

import aurelienribon.tweenengine.TweenAccessor;

import com.jalnetor.gameobject.Entity;

/**
 * Accessor to move an entity's body
 */
public class EntityAccessor implements TweenAccessor<Entity> {

    /**
     * This is the only tween type either method handles. With assertions on, another type trips
     * the assert; without them, getValues returns -1 and setValues changes nothing.
     */
    public static final int POSITION_XY = 1;

    /**
     * Returns 2 for position, and -1 for an unknown type.
     */
    @Override
    public int getValues(final Entity target, final int tweenType, final float[] returnValues) {
        int returnValue = 0;

        switch (tweenType) {
            case POSITION_XY:
                returnValues[0] = target.getBody().getPosition().x;
                returnValues[1] = target.getBody().getPosition().y;
                returnValue = 2;
                break;

            default:
                assert false;
                returnValue = -1;
                break;
        }

        return returnValue;
    }

    @Override
    public void setValues(final Entity target, final int tweenType, final float[] returnValues) {
        switch (tweenType) {
            case POSITION_XY:
                // setTransform places the body directly instead of giving it a velocity. Passing
                // the current angle back means only the position changes.
                target.getBody().setTransform(returnValues[0], returnValues[1], target.getBody().getAngle());
                break;

            default:
                assert false;
                break;
        }
    }
}
