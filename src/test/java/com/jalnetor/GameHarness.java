package com.jalnetor;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.ixvemex.gameservices.ActionResolver;
import com.jalnetor.game.JalneTorGame;
import com.jalnetor.gamehelpers.AssetLoader;
import com.jalnetor.gameobject.Player;
import com.jalnetor.gameworld.GameWorld;
import com.jalnetor.stage.GameStage;

import java.io.IOException;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.mockito.ArgumentCaptor;

/**
 * Runs the game on the headless backend, frame by frame, on the test thread. Gdx.gl is a mock
 * whose shaders compile, Gdx.graphics a 480 x 800 mock with a set frame time, and the
 * preferences live in a temporary folder that a restart keeps and the end of the run deletes.
 */
public class GameHarness {

	public final ActionResolver resolver = mock(ActionResolver.class);
	public final Path prefs;
	public JalneTorGame game;
	public Net net;
	public Application app;
	private Input input;

	public GameHarness() throws IOException {
		prefs = Files.createTempDirectory("zipline-prefs");
		Runtime.getRuntime().addShutdownHook(new Thread(() -> new FileHandle(prefs.toFile()).deleteDirectory()));
	}

	/** Starts the backend alone, without the game. */
	public void backend() {
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.updatesPerSecond = -1;
		config.preferencesDirectory = Paths.get(System.getProperty("user.home")).relativize(prefs).toString();
		Gdx.app = app = spy(new HeadlessApplication(new ApplicationAdapter() {
		}, config));
		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		Gdx.gl = Gdx.gl20 = gl;
		Graphics graphics = mock(Graphics.class);
		when(graphics.getWidth()).thenReturn(JalneTorGame.WIDTH);
		when(graphics.getHeight()).thenReturn(JalneTorGame.HEIGHT);
		when(graphics.getBackBufferWidth()).thenReturn(JalneTorGame.WIDTH);
		when(graphics.getBackBufferHeight()).thenReturn(JalneTorGame.HEIGHT);
		when(graphics.getDeltaTime()).thenReturn(1 / 60f);
		Gdx.graphics = graphics;
		Gdx.net = net = mock(Net.class);
		Gdx.input = input = mock(Input.class);
	}

	/** Starts (or restarts) the game as the launcher does, and waits for Home. */
	public GameWorld start() {
		backend();
		game = new JalneTorGame(resolver);
		game.create();
		AssetLoader.audioCoin = mock(Sound.class);
		AssetLoader.musicTheme = mock(Music.class);
		frames(7f);
		return world();
	}

	public void frames(float seconds) {
		for (int i = 0; i < Math.round(seconds * 60); i++) {
			game.render();
		}
	}

	public InputProcessor inputProcessor() {
		ArgumentCaptor<InputProcessor> captor = ArgumentCaptor.forClass(InputProcessor.class);
		verify(input, atLeastOnce()).setInputProcessor(captor.capture());
		return captor.getValue();
	}

	public GameWorld world() {
		return ((GameStage) inputProcessor()).getWorld();
	}

	/** A tap on the actor's centre, then time for the table transition. */
	public void click(Actor actor) {
		Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		int y = JalneTorGame.HEIGHT - (int) p.y;
		inputProcessor().touchDown((int) p.x, y, 0, Input.Buttons.LEFT);
		inputProcessor().touchUp((int) p.x, y, 0, Input.Buttons.LEFT);
		frames(0.5f);
	}

	public void press() {
		inputProcessor().touchDown(240, 400, 0, Input.Buttons.LEFT);
	}

	public void release() {
		inputProcessor().touchUp(240, 400, 0, Input.Buttons.LEFT);
	}

	/**
	 * Rides the zip line: holds until the figure is over the platform's centre (or, to miss, to the
	 * end of the line), then lets go and waits for the landing or the fall.
	 */
	public void ride(boolean land) {
		GameWorld world = world();
		press();
		for (int i = 0; i < 600 && !world.getPlayer().isDropping(); i++) {
			game.render();
			if (land && world.getPlayer().isSliding()
					&& world.getPlayer().getBody().getPosition().x >= world.getPlatform().getBody().getPosition().x) {
				release();
			}
		}
		release();
		for (int i = 0; i < 300 && !world.getPlayer().isTouchPlatform() && !world.getPlayer().isDead(); i++) {
			game.render();
		}
	}

	/** Puts the figure at rest just above the platform, offset from its centre, and waits for the landing. */
	public void land(float offset) {
		GameWorld world = world();
		moveTo(world.getPlatform().getBody().getPosition().x + offset, 2.69f);
		for (int i = 0; i < 120 && !world.getPlayer().isTouchPlatform(); i++) {
			game.render();
		}
		game.render();
	}

	/** Puts the figure on the coin and waits until it is taken. */
	public void touchCoin() {
		GameWorld world = world();
		moveTo(world.getCoin().getBody().getPosition().x, world.getCoin().getBody().getPosition().y);
		for (int i = 0; i < 10 && world.getCoin() != null; i++) {
			game.render();
		}
	}

	private void moveTo(float x, float y) {
		Body body = world().getPlayer().getBody();
		body.setTransform(x, y, 0);
		body.setLinearVelocity(0, 0);
		body.setAwake(true);
	}

	public Player player() {
		return world().getPlayer();
	}

	/** The text of every label under the group, in order. */
	public static String texts(Group group) {
		StringBuilder text = new StringBuilder();
		for (Actor actor : group.getChildren()) {
			if (actor instanceof Label) {
				text.append(((Label) actor).getText()).append('|');
			} else if (actor instanceof Group) {
				text.append(texts((Group) actor));
			}
		}
		return text.toString();
	}
}
