package com.jalnetor.gamehelpers;

/**
 * PTM 50 means 480 px is 9.6 m in Box2D units.
 */
public class Constant {
	public static final float STEP = (1 / 60f);
	public static final float PTM = 50f; // pixels to meters
}
