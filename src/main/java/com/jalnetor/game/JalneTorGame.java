/*
 * Entry point for the game: it stores the platform ActionResolver in a static field for the rest
 * of the code, loads all assets, then opens the logo screen. Shutdown releases the assets and the
 * current screen before the base class cleanup.
 */
package com.jalnetor.game;

import com.badlogic.gdx.Game;
import com.ixvemex.gameservices.ActionResolver;
import com.jalnetor.gamehelpers.AssetLoader;
import com.jalnetor.screen.LogoScreen;

public class JalneTorGame extends Game {

  public static final String NAME = "Stick Hero Zip-Line!";

    public static final int WIDTH = 480;
    public static final int HEIGHT = 800;

    public static final boolean DEBUG_TABLE = false;
    public static final boolean DEBUG = false;

    public static final String APP_STORE_URL = "https://play.google.com/store/apps/details?id=com.lanvovo.game.android";
    public static final String APP_STORE_DEVELOPER_URL = "https://play.google.com/store/search?q=pub:ExampleStudio";


  public static final String PREFERENCE_NAME ="ziplinepreference";
  public static float SOUND_VOLUME;
  public static float MUSIC_VOLUME;
  /**
   * Static and set only by the constructor, so it is valid only after the game object has been
   * built.
   */
  public static ActionResolver actionResolver;
  
  public JalneTorGame(ActionResolver actionResolver){
    super();
    JalneTorGame.actionResolver = actionResolver;
  }

  @Override
  public void create () {
      AssetLoader.load();
      setScreen(new LogoScreen(this));
  }
  
  @Override
  public void dispose() {
       AssetLoader.dispose();
       this.getScreen().dispose();

       super.dispose();
  }
}
