package com.lanvovo.game.android;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
