/*
 * Opens the game in a desktop window titled with the game's name and sized to its layout width and
 * height. It passes in the logging action resolver.
 */
package com.lanvovo.game.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.jalnetor.game.JalneTorGame;

public class DesktopLauncher {

	public static void main(String[] arg) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle(JalneTorGame.NAME);
		config.setWindowedMode(JalneTorGame.WIDTH, JalneTorGame.HEIGHT);
		new Lwjgl3Application(new JalneTorGame(new DesktopActionResolver()), config);
	}
}
