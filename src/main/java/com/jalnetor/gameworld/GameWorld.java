/*
 * Runs the game's state machine (home, instructions, game, finish), its Box2D world and the
 * tween-driven fades between UI tables. Button listeners built in the constructor call
 * switchState, which either sets up bodies for a round (GAME) or stores and submits the score
 * (FINISH), then hands off to switchTable to fade from the old table to the new one. update
 * advances physics in fixed steps while in GAME. It applies contacts recorded by the listener
 * outside world.step, and it turns landings, coin pickups and deaths into score changes and
 * further state switches. While a fade runs, switchStatePossible is false, which blocks both
 * button input and update, and interpolate blends entity positions for drawing.
 */
package com.jalnetor.gameworld;

import static com.jalnetor.gamehelpers.Constant.PTM;
import static com.jalnetor.gamehelpers.Constant.STEP;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Transform;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Array;
import com.jalnetor.game.JalneTorGame;
import com.jalnetor.gameaccessor.ActorAccessor;
import com.jalnetor.gameaccessor.EntityAccessor;
import com.jalnetor.gameaccessor.SpriteAccessor;
import com.jalnetor.gameaccessor.TableAccessor;
import com.jalnetor.gamehelpers.AssetLoader;
import com.jalnetor.gamehelpers.MyListener;
import com.jalnetor.gameobject.Base;
import com.jalnetor.gameobject.Coin;
import com.jalnetor.gameobject.Entity;
import com.jalnetor.gameobject.Platform;
import com.jalnetor.gameobject.Player;
import com.jalnetor.gameobject.Profile;
import com.jalnetor.gameobject.Rope;
import com.jalnetor.gamerenderer.GameRenderer;
import com.jalnetor.gametable.FinishTable;
import com.jalnetor.gametable.GameTable;
import com.jalnetor.gametable.GenericTable;
import com.jalnetor.gametable.HomeTable;
import com.jalnetor.gametable.InstructionsTable;
import com.jalnetor.screen.GameScreen;
import com.jalnetor.stage.GameStage;

import java.util.Random;

public class GameWorld {

	/**
	 * Box2D lets two fixtures touch only when each fixture's category shares at least one bit with
	 * the other fixture's mask.
	 */
	private static final short CATEGORY_PLATFORM = 1;
	private static final short CATEGORY_PLAYER_BODY = 2;
	private static final short CATEGORY_PLAYER_FOOTER = 4;
	private static final short CATEGORY_PLAYER_BODY_DROP = 8;
	/**
	 * ROPE (22), BASE (50) and COIN (100) reuse bits of other categories, so pairs must be checked
	 * both ways. The base masks only 4, so the player body (category 2) gives 2 & 4 = 0 and passes
	 * through it. The foot (category 4) gives 4 & 4 on one side and 50 against its own mask on the
	 * other, so it stands on the base.
	 */
	private static final short CATEGORY_ROPE = 16 | 4 | 2;
	private static final short CATEGORY_BASE = 32 | 16 | 2;
	private static final short CATEGORY_COIN = 64 | 32 | 4;

	public static final GameState INITIAL_STATE = GameState.HOME;

	/**
	 * Countdowns are in seconds, and update lowers each one by STEP per physics step. NEXT_LEVEL
	 * is the wait after a landing, DEAD_NEXT_LEVEL is the wait after a chrono death with time
	 * left, and END is the wait after any other death before FINISH.
	 */
	public static final float COUNTDOWN_NEXT_LEVEL = 1.2f;
	public static final float COUNTDOWN_DEAD_NEXT_LEVEL = 0.6f;
	public static final int COUNTDOWN_CHRONO = 30;
	public static final float COUNTDOWN_END = 0.5f;
	/**
	 * incrementBonus stops the bonus at this cap.
	 */
	private static final int MAX_BONUS = 3;

	/**
	 * Holds simulated time not yet consumed by fixed steps; each pass of update's loop removes one
	 * STEP.
	 */
	private double accumulator;

	private Entity rope;
	private Base base;
	private Player player;
	private Coin coin;
	private Platform platform;

	/**
	 * Joint created from the listener's rope joint definition; it is null while the player is not
	 * attached.
	 */
	private Joint joint;

	private boolean playable;
	/**
	 * True only when a new game starts, so createPlatform places the first platform against the
	 * left edge instead of deriving it from the previous one.
	 */
	private boolean initialisation;
	/**
	 * Each is reset at every GAME entry. update compares them to their starting constants to
	 * detect the first step of a landing or death.
	 */
	private float countDownEnd, countDownNextRound, countDownDeadNextRound;
	/**
	 * These drive the interstitial rule in switchState; the time counter grows on every fixed step
	 * in any state, as long as update runs its loop.
	 */
	private int gameCountSinceLastInterstitial;
	private float timeSinceLastInterstitial;
	
	/**
	 * Remaining chrono time, reset to COUNTDOWN_CHRONO only when a new game starts.
	 */
	private float chronoCountDown;

	/**
	 * Remains null until the first switchTable call, which then shows its table without a fade.
	 */
	private GameState currentState = null;

	private GameRenderer renderer;
	public GameMode mode;

	private Profile profile;

	private World world;
	/**
	 * Reused buffer that world.getBodies refills, so no new list is allocated each frame.
	 */
	private Array<Body> worldBodies;
	/**
	 * Collects contact results during world.step (a rope joint definition and a coin-touched
	 * flag); update applies them once the step has finished.
	 */
	private MyListener worldListener;
	private TweenManager tweenManager;

	/**
	 * Stored as a float, but truncated to int when submitted or shared.
	 */
	private float score = 0;
	private int level = 1;
	
	private Sound audioCoin, ground, dead, tap;
	private Music musicTheme;
	
	/**
	 * Endless float animation of the current coin; it is killed when the coin is picked up.
	 */
	private Timeline timelineCoin;

	private HomeTable tableHome;
	private GameTable tableGame;
	private FinishTable tableFinish;
	private InstructionsTable tableInstructions;

	/**
	 * When false, the next GAME entry continues with the next round and keeps level and score.
	 * switchState then sets it back to true, so a button press always starts a new game.
	 */
	private boolean restartGame = true;
	private boolean coinTouched;
	/**
	 * False while a table fade is running; button listeners and update both do nothing until the
	 * fade's final callback sets it true again.
	 */
	private boolean switchStatePossible = true;
	/**
	 * Used only by the fade callbacks in switchTable; tableToHide is cleared halfway through the
	 * fade.
	 */
	private Table tableToHide = null;
	private GenericTable tableToShow;
	/**
	 * Duration of each half of a fade, so a full table switch takes 0.4 s.
	 */
	private float tableTransitionTime = 0.2f;
	/**
	 * Coin bonus added on a landing; it ranges from 1 to MAX_BONUS.
	 */
	private int bonus = 1;
	/**
	 * Set when a table becomes visible; update waits one further call before it runs the table's
	 * initTween, with renderedOnce tracking that wait.
	 */
	private boolean initTween = false;
	private boolean renderedOnce = false;
	/**
	 * Chrono time starts counting only after the first press of a round, in startMove.
	 */
	private boolean chronoStart = false;
	/**
	 * Lets the very first game show an interstitial regardless of the counters.
	 */
	private boolean firstInterstitial = true;

	private GameStage stage;

	private ImageButton buttonHomeStart, buttonHomeScore, buttonHomeSound,
			buttonHomeMoreGames, buttonHomeInstructions, buttonHomeAchievement, buttonHomeMode,
			buttonFinishHome, buttonFinishStart, buttonFinishShare,
			buttonFinishRate, buttonFinishScore, buttonInstructionsClose;

	/**
	 * Builds every button before the tables are created. It registers the tween accessors before
	 * any tween starts, hides all tables, and then enters the initial state.
	 */
	public GameWorld(GameStage stage, Profile profil) {
		setStage(stage);

		this.profile = profil;
		this.mode = profil.getMode();

		initAudio();

		this.worldBodies = new Array<Body>();

		// Every listener below first checks switchStatePossible, so taps made during a fade are
		// ignored.
		this.buttonHomeStart = new ImageButton(new ImageButtonStyle());
		this.buttonHomeStart.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				if (switchStatePossible) {
					playSound();
					switchState(GameState.GAME);
				}
			}
		});

		// When not signed in, the button only starts a login; the user has to tap again to see
		// achievements.
		this.buttonHomeAchievement = new ImageButton(new ImageButtonStyle());
		this.buttonHomeAchievement.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				if (switchStatePossible) {
					playSound();
					JalneTorGame.actionResolver.sendTrackerEvent("Achievements");
					if (JalneTorGame.actionResolver.getSignedInGPGS()) {
						JalneTorGame.actionResolver.getAchievementsGPGS();
					} else {
						JalneTorGame.actionResolver.loginGPGS();
					}
				}
			}
		});
		
		this.buttonHomeScore = new ImageButton(new ImageButtonStyle());
		this.buttonHomeScore.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				if (switchStatePossible) {
					playSound();
					JalneTorGame.actionResolver.sendTrackerEvent("Leaderboards");
					if (JalneTorGame.actionResolver.getSignedInGPGS()) {
						JalneTorGame.actionResolver.getLeaderboardsGPGS();
					} else {
						JalneTorGame.actionResolver.loginGPGS();
					}
				}
			}
		});

		this.buttonHomeMoreGames = new ImageButton(new ImageButtonStyle());
		this.buttonHomeMoreGames.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				if (switchStatePossible) {
					playSound();
					JalneTorGame.actionResolver.sendTrackerEvent("More Games");
					Gdx.net.openURI(JalneTorGame.APP_STORE_DEVELOPER_URL);
				}
			}
		});

		this.buttonHomeInstructions = new ImageButton(new ImageButtonStyle());
		this.buttonHomeInstructions.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				if (switchStatePossible) {
					playSound();
					JalneTorGame.actionResolver.sendTrackerEvent("Instructions");
					switchState(GameState.INSTRUCTIONS);
				}
			}
		});
		
		// Cycles the mode, saves it to the profile and redraws the home table. Level and score are
		// untouched because no game is running in this state.
		this.buttonHomeMode = new ImageButton(new ImageButtonStyle());
		this.buttonHomeMode.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				if (switchStatePossible) {
					playSound();
					switchMode();
					GameWorld.this.profile.setMode(mode);
					tableHome.refreshMode();
				}
			}
		});
		
		this.buttonInstructionsClose = new ImageButton(
				new ImageButtonStyle());
		this.buttonInstructionsClose.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				if (switchStatePossible) {
					playSound();
					switchState(GameState.HOME);
				}
			}
		});

		this.buttonFinishHome = new ImageButton(new ImageButtonStyle());
		this.buttonFinishHome.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				if (switchStatePossible) {
					playSound();
					switchState(GameState.HOME);
				}
			}
		});

		this.buttonFinishStart = new ImageButton(new ImageButtonStyle());
		this.buttonFinishStart.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				if (switchStatePossible) {
					playSound();
					switchState(GameState.GAME);
				}
			}
		});

		// The shared text uses the score the profile holds for the current mode, truncated to int,
		// not the score field of this class.
		this.buttonFinishShare = new ImageButton(new ImageButtonStyle());
		this.buttonFinishShare.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				if (switchStatePossible) {
					playSound();
					JalneTorGame.actionResolver.sendTrackerEvent("Share");
					JalneTorGame.actionResolver
							.share("OMG! Scored "
									+ (int) GameWorld.this.profile
											.getScore(GameWorld.this.mode)
									+ " ("
									+ getModeVerbeux()
									+ ") in the game \"Stick Hero Zip-Line!\"! No way you can beat me!\n"
									+ JalneTorGame.APP_STORE_URL);
				}
			}
		});

		this.buttonFinishRate = new ImageButton(new ImageButtonStyle());
		this.buttonFinishRate.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				if (switchStatePossible) {
					playSound();
					JalneTorGame.actionResolver.sendTrackerEvent("Rate");
					Gdx.net.openURI(JalneTorGame.APP_STORE_URL);
				}
			}
		});

		// Opens the leaderboard matching the current mode; if the user is not signed in, it starts
		// a login instead.
		this.buttonFinishScore = new ImageButton(new ImageButtonStyle());
		this.buttonFinishScore.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				if (switchStatePossible) {
					playSound();
					if (JalneTorGame.actionResolver.getSignedInGPGS()) {
						JalneTorGame.actionResolver.getLeaderboardGPGS(getLeaderboardKeyByMode());
					} else {
						JalneTorGame.actionResolver.loginGPGS();
					}
				}
			}
		});

		// Gravity of 30 m/s² downward; the second argument lets resting bodies sleep.
		this.world = new World(new Vector2(0, -30), true);
		this.worldListener = new MyListener();
		this.world.setContactListener(worldListener);

		this.tweenManager = new TweenManager();
		Tween.registerAccessor(Table.class, new TableAccessor());
		Tween.registerAccessor(Actor.class, new ActorAccessor());
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());
		Tween.registerAccessor(Entity.class, new EntityAccessor());

		tableHome = new HomeTable(this);
		tableInstructions = new InstructionsTable(this);
		tableGame = new GameTable(this);
		tableFinish = new FinishTable(this);

		// All four states map to a table, so none of these calls receives null. Because
		// currentState is still null, the HOME table then appears immediately.
		for (GameState state : GameState.values()) {
			GenericTable table = this.getTableByState(state);
			table.setVisible(false);
		}

		this.switchState(INITIAL_STATE); // Initial State
	}

	/**
	 * Built only once: a static ledge 1.08 m wide and 0.2 m tall at (0, 10.66), whose mask lets
	 * only the player's foot collide with it.
	 */
	public void createBase() {
		if (base == null) {
			// The bodyDefition
			BodyDef bodyDef = new BodyDef();
			bodyDef.type = BodyType.StaticBody;
			bodyDef.position.set(0, 10.66f);

			// Create our body int the world using our body defition
			Body body = world.createBody(bodyDef);

			FixtureDef fd = new FixtureDef();

			// Create our fixture and attach it to the body
			PolygonShape shape = new PolygonShape();
			shape.setAsBox(0.54f, 0.1f);
			fd.shape = shape;
			fd.filter.categoryBits = CATEGORY_BASE;
			fd.filter.maskBits = CATEGORY_PLAYER_FOOTER;

			body.createFixture(fd);

			// Remember to dispose of any shapes after you're done with them!
			shape.dispose();

			base = new Base(body);
		}
	}

	/**
	 * A coin is created only when none exists. After a pickup, update nulls the field, so the next
	 * round places a new coin; a coin that was not picked up stays in place.
	 */
	public void createCoin() {
		if (coin == null) {
			// The bodyDefition
			BodyDef bodyDef = new BodyDef();
			bodyDef.type = BodyType.StaticBody;

			// nextInt(270) + 80 gives a pixel x from 80 to 349, which is converted to meters with
			// PTM; for example, 0 becomes 80 / PTM.
			int x = new Random().nextInt(270) + 80;
			bodyDef.position.set(x / PTM, 8);

			// Create our body int the world using our body defition
			Body body = world.createBody(bodyDef);

			FixtureDef fd = new FixtureDef();

			// Create our fixture and attach it to the body
			PolygonShape shape = new PolygonShape();
			shape.setAsBox(0.30f, 0.30f);
			fd.shape = shape;
			fd.filter.categoryBits = CATEGORY_COIN;
			// As a sensor whose mask is the drop fixture only, the coin reports overlap but never
			// pushes the player. The player body and foot lack bit 8, so they never touch it.
			fd.filter.maskBits = CATEGORY_PLAYER_BODY_DROP;
			fd.isSensor = true;

			body.createFixture(fd);

			// Remember to dispose of any shapes after you're done with them!
			shape.dispose();

			coin = new Coin(body);
			
			// Coin floats up and down forever
			timelineCoin = Timeline
					.createSequence()
					.push(Tween
							.set(coin, EntityAccessor.POSITION_XY)
							.target(coin.getBody().getPosition().x,
									coin.getBody().getPosition().y))
					.push(Tween
							.to(coin, EntityAccessor.POSITION_XY, 1)
							.ease(TweenEquations.easeNone)
							.targetRelative(0, 0.20f))
					.repeatYoyo(-1, 0f)
					.start(tweenManager);
		}
	}

	/**
	 * The first call builds a three-fixture upright body; later calls reuse it by resetting the
	 * player and putting the body back near its start point.
	 */
	public void createPlayer() {
		if (player == null) {
			// The bodyDefition
			BodyDef bodyDef = new BodyDef();
			bodyDef.type = BodyType.DynamicBody;
			bodyDef.position.set(0.4f, 11.86f);

			// Create our body int the world using our body defition
			Body body = world.createBody(bodyDef);

			// Create our fixture and attach it to the body
			PolygonShape shape = new PolygonShape();
			// Main body is 0.4 m wide and 2.0 m tall, because setAsBox takes half-extents.
			shape.setAsBox(0.2f, 1.0f);

			FixtureDef fd = new FixtureDef();
			fd.shape = shape;
			fd.density = 1.0f;
			fd.restitution = 0.0f;
			fd.filter.categoryBits = CATEGORY_PLAYER_BODY;
			fd.filter.maskBits = CATEGORY_COIN | CATEGORY_PLAYER_FOOTER
					| CATEGORY_BASE | CATEGORY_ROPE;

			body.createFixture(fd);

			// The shape is reconfigured for each fixture. Box2D copies the shape into each
			// fixture, so one dispose at the end is enough.
			FixtureDef fd_sec = new FixtureDef();
			shape.setAsBox(0.12f, 1.0f);
			fd_sec.shape = shape;
			fd_sec.density = 0f;
			// A narrower, massless fixture whose only purpose is to overlap the coin sensor; its
			// user data lets the contact listener recognise it.
			fd_sec.filter.categoryBits = CATEGORY_PLAYER_BODY_DROP;
			fd_sec.filter.maskBits = CATEGORY_COIN;

			Fixture fixture_drop = body.createFixture(fd_sec);
			fixture_drop.setUserData(Player.BODY_DROP_FIXTURE_NAME);

			FixtureDef fd_third = new FixtureDef();
			// The body's bottom is at -1.0, so this small foot extends from -1.0 to -1.08.
			// Platform, base and rope contacts are detected here instead of on the body.
			shape.setAsBox(0.08f, 0.04f, new Vector2(0, -1.04f), 0);
			fd_third.shape = shape;
			fd_third.density = 1.0f;
			fd_third.restitution = 0.0f;
			fd_third.filter.categoryBits = CATEGORY_PLAYER_FOOTER;
			fd_third.filter.maskBits = CATEGORY_PLATFORM | CATEGORY_PLAYER_BODY
					| CATEGORY_BASE | CATEGORY_ROPE | CATEGORY_COIN;

			Fixture fixture_foot = body.createFixture(fd_third);
			fixture_foot.setUserData(Player.FOOT_FIXTURE_NAME);

			// Fixed rotation keeps the tall box upright when it lands off-center.
			body.setFixedRotation(true);

			// Remember to dispose of any shapes after you're done with them!
			shape.dispose();

			player = new Player(body);
		} else {
			player.reset();
			player.getBody().setLinearVelocity(0, 0);
			player.getBody().setTransform(0.4f, 11.84f, 0);
		}
	}

	public void createRope() {
		if (rope == null) {
			BodyDef bodyDef = new BodyDef();
			bodyDef.type = BodyType.StaticBody;
			bodyDef.position.set(0f, 14f);
			bodyDef.angle = (float) Math.toRadians(-5.00f);

			// Create our body int the world using our body defition
			Body body = world.createBody(bodyDef);

			FixtureDef fd = new FixtureDef();

			// Create our fixture and attach it to the body
			PolygonShape shape = new PolygonShape();
			shape.setAsBox(9.8f, 0.04f);

			fd.shape = shape;
			fd.isSensor = true;
			fd.filter.categoryBits = CATEGORY_ROPE;
			fd.filter.maskBits = CATEGORY_PLAYER_BODY;

			body.createFixture(fd);

			// Remember to dispose of any shapes after you're done with them!
			shape.dispose();

			rope = new Rope(body);
		}
	}

	/**
	 * Rebuilds the kinematic platform on every round: it shrinks the platform with level and mode
	 * and moves it along from the previous platform's edge.
	 */
	public void createPlatform(boolean initialisation) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyType.KinematicBody;

		float width;

		// Widths are half-widths in pixels, since they are divided by PTM and passed to setAsBox.
		if (mode == GameMode.EXPERT) {
			width = Platform.MIN_WIDTH;
		} else {
			width = Platform.MAX_WIDTH;
			if (level > 1) {
				// For example, at level 3 NORMAL gives MAX_WIDTH * (1 - 0.10 * 3) = 0.7 *
				// MAX_WIDTH and EASY gives 0.85 * MAX_WIDTH. The next check then clamps the result
				// at MIN_WIDTH.
				width = (float) (width - (mode == GameMode.EASY ? 0.05 : 0.10)
						* width * level);
			}
			if (width < Platform.MIN_WIDTH) {
				width = Platform.MIN_WIDTH;
			}
		}

		float x;
		boolean goingLeft;

		// Setting the center one half-width from 0 puts the left edge at pixel 0, with the
		// platform heading right.
		if (initialisation) {
			x = width / PTM;
			goingLeft = false;
		} else {
			// Going left, the new center is old x minus the width difference. The old left edge
			// (old x minus old width) is kept, and the platform shrinks from its right side.
			goingLeft = platform.isGoingLeft();
			if (goingLeft) { // Going to the left
				x = platform.getBody().getPosition().x
						- (platform.getWidth() - width) / PTM;
				// If the left edge would fall below pixel 0, the platform is pinned against it and
				// its direction is reversed.
				if (x * PTM - width < 0) {
					x = width / PTM;
					if (goingLeft) {
						goingLeft = false;
					} else {
						goingLeft = true;
					}
				}
			} else { // Going to the right
				// Going right, the old right edge is kept and the platform shrinks from its left
				// side.
				x = platform.getBody().getPosition().x
						+ (platform.getWidth() - width) / PTM;
				// Past the right side, the platform is pinned with its right edge at 480 and turns
				// to go left.
				if (x * PTM + width > 480f) {
					x = (480f - width) / PTM;
					if (goingLeft) {
						goingLeft = false;
					} else {
						goingLeft = true;
					}
				}
			}
		}

		// The old body is destroyed only after its position and width have been read above.
		if (platform != null) {
			world.destroyBody(platform.getBody());
		}

		// The body sits at y = 1.6 m; its thickness is 0.04 m.
		bodyDef.position.set(x, 1.35f + 0.25f);

		Body body = world.createBody(bodyDef);

		PolygonShape shape = new PolygonShape();
		shape.setAsBox(width / PTM, 0.02f);
		FixtureDef fd = new FixtureDef();
		fd.shape = shape;
		fd.filter.categoryBits = CATEGORY_PLATFORM;
		fd.filter.maskBits = CATEGORY_PLAYER_FOOTER;

		body.createFixture(fd);

		// A 0.2 m-wide fixture at the center, tagged so that the player's perfect-zone check can
		// recognise it; landing there doubles the score in update.
		shape.setAsBox(0.10f, 0.02f);
		FixtureDef fd_sec = new FixtureDef();
		fd_sec.shape = shape;
		fd_sec.filter.categoryBits = CATEGORY_PLATFORM;
		fd_sec.filter.maskBits = CATEGORY_PLAYER_FOOTER;

		Fixture fixture = body.createFixture(fd_sec);
		fixture.setUserData(Platform.PERFECT_FIXTURE_NAME);

		// The second argument is level + 20 in EXPERT and level / 2 in EASY (integer division, so
		// level 3 gives 1); other modes pass level itself.
		platform = new Platform(body,
				(mode == GameMode.EXPERT ? level + 20
						: (mode == GameMode.EASY ? level / 2 : level)), width,
				goingLeft);
	}

	private void initAudio() {
		tap = AssetLoader.tap;
		audioCoin = AssetLoader.audioCoin;
		ground = AssetLoader.ground;
		dead = AssetLoader.dead;

		// Saved volumes fall back to 0.3 for music and 1.0 for sound when no preference exists.
		JalneTorGame.MUSIC_VOLUME = AssetLoader.preferences.getFloat(
				"MUSIC_VOLUME", 0.3f);
		JalneTorGame.SOUND_VOLUME = AssetLoader.preferences.getFloat(
				"SOUND_VOLUME", 1.0f);

		// Created here instead of in the constructor because its checked state depends on the
		// saved sound volume.
		buttonHomeSound = new ImageButton(new ImageButtonStyle());

		musicTheme = AssetLoader.musicTheme;
		if (JalneTorGame.MUSIC_VOLUME != 0) {
			musicTheme.play();
		}

		if (JalneTorGame.SOUND_VOLUME == 0) {
			buttonHomeSound.setChecked(true);
		}

		// Each tap toggles sound between 0 and 1, saves it and plays the tap at the new volume,
		// which is silent when muting.
		buttonHomeSound.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				JalneTorGame.SOUND_VOLUME = (JalneTorGame.SOUND_VOLUME == 0 ? 1
						: 0);
				AssetLoader.preferences.putFloat("SOUND_VOLUME",
						JalneTorGame.SOUND_VOLUME);
				AssetLoader.preferences.flush();
				playSound();

				// Music then copies the sound value, so one button mutes or unmutes both, and
				// music comes back at 1 rather than its 0.3 default.
				JalneTorGame.MUSIC_VOLUME = JalneTorGame.SOUND_VOLUME;
				AssetLoader.preferences.putFloat("MUSIC_VOLUME",
						JalneTorGame.MUSIC_VOLUME);
				AssetLoader.preferences.flush();
				if (JalneTorGame.MUSIC_VOLUME == 0) {
					musicTheme.stop();
				} else {
					musicTheme.play();
				}
			}
		});
	}

	public void playSound() {
		tap.play(JalneTorGame.SOUND_VOLUME);
	}

	/**
	 * Marks the player as started and pressing; in chrono mode, this first press starts the timer.
	 */
	public void startMove() {
		player.setInit(true);
		player.setKeyDown(true);
		if (mode == GameMode.CHRONO) {
			this.chronoStart = true;
		}
	}

	public void stopMove() {
		player.setKeyDown(false);
	}

	/**
	 * Does nothing during a fade or when the target equals the current state. This is why a
	 * GAME-to-GAME switch for the next round sets up bodies without any fade.
	 */
	public void switchTable(GameState newState) {
		if (switchStatePossible && (currentState == null || currentState != newState)) {

			// First call: shows the table at once and updates no other table.
			if (currentState == null) {
				GenericTable currentTable = this.getTableByState(newState);
				currentTable.setVisible(true);
				currentTable.refresh();
				initTween = true;
			} else {
				// Input and update stay frozen until completeCb runs.
				switchStatePossible = false;

				// Runs between the two fades: it swaps visibility, refreshes the incoming table
				// and schedules its initTween.
				TweenCallback intermediateCb = new TweenCallback() {
					@Override
					public void onEvent(int type, BaseTween<?> source) {
						tableToHide.setVisible(false);
						tableToShow.setVisible(true);
						tableToShow.refresh();
						initTween = true;
						tableToHide = null;
					}
				};

				// Runs after the incoming table is fully opaque and re-enables state switches.
				TweenCallback completeCb = new TweenCallback() {
					@Override
					public void onEvent(int type, BaseTween<?> source) {
						tableToShow.setVisible(true);
						switchStatePossible = true;
					}
				};

				tableToHide = this.getTableByState(currentState);
				tableToShow = this.getTableByState(newState);

				// Fade the old table out, then fade the new one in
				Timeline.createSequence()
						.push(Tween.set(tableToHide, TableAccessor.ALPHA)
								.target(1))
						.push(Tween.to(tableToHide, TableAccessor.ALPHA,
								tableTransitionTime).target(0))
						.push(Tween.call(intermediateCb))
						.push(Tween.set(tableToShow, TableAccessor.ALPHA)
								.target(0))
						.push(Tween.to(tableToShow, TableAccessor.ALPHA,
								tableTransitionTime).target(1))
						.push(Tween.call(completeCb)).start(tweenManager);
			}

			// The state changes immediately, even though the visible table changes only halfway
			// through the fade.
			currentState = newState;
		}
	}

	/**
	 * Prepares the world or profile for the target state, then switches tables. The GAME case
	 * serves both a new game and the next round, depending on restartGame.
	 */
	public void switchState(GameState newState) {

		switch (newState) {
		case GAME:
			// New game: resets level, score, bonus and the chrono timer, counts the game toward
			// the interstitial rule and drops any rope joint left from the last game.
			if (restartGame) {
				this.level = 1;
				this.initialisation = true;
				this.chronoStart = false;
				this.chronoCountDown = COUNTDOWN_CHRONO;
				this.score = 0;
				this.bonus = 1;
				
				this.gameCountSinceLastInterstitial++;
				
				// detroy joint
				if (joint != null) {
					world.destroyJoint(joint);
					joint = null;
				}
				
				JalneTorGame.actionResolver.checkDelayedInterstital();
				
				// Check for interstitial
				if (firstInterstitial || (gameCountSinceLastInterstitial >= 2 && timeSinceLastInterstitial >= 100)) {
					firstInterstitial = false;
					timeSinceLastInterstitial = 0;
					gameCountSinceLastInterstitial = 0;
					JalneTorGame.actionResolver.showOrLoadInterstital();
				}
			} else {
				// Next round: clears the flag so the following entry from a button is a new game,
				// and keeps the current platform's position to continue from.
				this.restartGame = true;
				this.initialisation = false;
			}

			// Per-round values are reset on every entry, new game or not.
			this.coinTouched = false;
			this.countDownEnd = COUNTDOWN_END;
			this.countDownNextRound = COUNTDOWN_NEXT_LEVEL;
			this.countDownDeadNextRound = COUNTDOWN_DEAD_NEXT_LEVEL;
			this.playable = true;

			// Base and rope are built once, player is created or reset, the coin is built only if
			// none exists, and the platform is always rebuilt.
			createBase();
			createPlayer();
			createRope();
			createCoin();
			createPlatform(initialisation);
			break;
		case FINISH:
			// The score is given to the profile for the current mode and persisted before any
			// submission.
			profile.setScore(score, mode);
			GameScreen.profileService.persist();

			if (JalneTorGame.actionResolver.getSignedInGPGS()) {
				JalneTorGame.actionResolver.submitScoreGPGS(getLeaderboardKeyByMode(), (int) score);
			}
			break;
		default:
			break;
		}

		// Also called after GAME setup, where a switch from GAME to GAME changes no table.
		switchTable(newState);
	}

	/**
	 * Does nothing while a fade runs. Otherwise it converts frame time into fixed physics steps
	 * and applies game rules only while in GAME.
	 */
	public void update(float delta) {
		if (switchStatePossible) {
			// The table's initTween runs on the second update after it becomes visible, not the
			// first.
			if (initTween) {
				if (!renderedOnce) {
					renderedOnce = true;
				} else {

					this.getTableByState(currentState).initTween();
					renderedOnce = false;
					initTween = false;
				}
			}

			// Capping frame time at 0.25 s limits catch-up after a stall to 15 steps at 1/60 s.
			float frameTime = Math.min(delta, 0.25f);
			accumulator += frameTime;

			// Body list taken once per update, before the steps below.
			this.world.getBodies(worldBodies);

			// Fixed time step of 1/60 s
			while (accumulator >= STEP) {
				timeSinceLastInterstitial += STEP;
				accumulator -= STEP;
				if (currentState == GameState.GAME) {
					// Joints and bodies are not changed inside world.step, because Box2D locks the
					// world during callbacks; the listener's results are applied just after.
					world.step(STEP, 6, 2);

					for (Body body : worldBodies) {
						if (body.getUserData() != null) {
							Entity e = (Entity) body.getUserData();
							e.update(STEP);
						}
					}
					
					// A recorded rope contact becomes a joint here, and the player is put into
					// sliding.
					if (worldListener.getRopeJointDef() != null) {
						joint = world.createJoint(worldListener.getRopeJointDef());
						player.setSliding(true);
						worldListener.setRopeJointDef(null);
					} else if (player.isDropping() && joint != null) {
						world.destroyJoint(joint);
						joint = null;
					}

					// Coin pickup: the tween is stopped before the body is destroyed, and coin is
					// nulled so createCoin builds a new one next round.
					if (worldListener.isCoinTouched()) {
						audioCoin.play(JalneTorGame.SOUND_VOLUME);
						coinTouched = true;
						timelineCoin.kill();
						world.destroyBody(coin.getBody());
						coin = null;
						worldListener.setCoinTouched(false);
					}
					
					if (player.isTouchPlatform() && !player.isDead()) {
						// Scores only on the first step of a landing, while the countdown still
						// equals its starting value.
						if (countDownNextRound == COUNTDOWN_NEXT_LEVEL) {
							ground.play(JalneTorGame.SOUND_VOLUME);
							// Example: with the coin taken and bonus 2, this gives 1 + 2 = 3 and
							// the bonus becomes 3. A perfect-zone landing doubles it to 6. A
							// landing without the coin gives 1 and resets the bonus to 1.
							int scoreToAdd = 1;
							if (coinTouched) {
								scoreToAdd += bonus;
								incrementBonus();
							} else {
								bonus = 1;
							}

							if (player.isPerfectZone()) {
								scoreToAdd *= 2;
							}

							score += scoreToAdd;
							
							if (JalneTorGame.actionResolver.getSignedInGPGS()) {
								updateAchievements();
							}
							
							level++;
							tableGame.displayAddScore(scoreToAdd,
									player.isPerfectZone());
						}
						countDownNextRound -= STEP;
						// After 1.2 s on the platform, the next round starts with score and the
						// incremented level kept.
						if (countDownNextRound <= 0) {
							restartGame = false;
							switchState(GameState.GAME);
						}
					}

					// The timer does not run before the first press, and reaching zero counts as a
					// death.
					if (mode == GameMode.CHRONO && chronoStart) {
						chronoCountDown -= STEP;
						if (chronoCountDown <= 0) {
							player.setDead(true);
						}
					}

					if (player.isDead()) {
						// First step of a death: plays the sound and shakes the game table by -20,
						// +30 and -10 pixels, a net move of 0 over 0.3 s.
						if (countDownEnd == COUNTDOWN_END) {
							dead.play(JalneTorGame.SOUND_VOLUME);
							// Shake the game table
							Timeline.createSequence()
									.push(Tween
											.to(tableGame,
													TableAccessor.POSITION_XY, 0.10f)
											.targetRelative(0, -20))
									.push(Tween
											.to(tableGame,
													TableAccessor.POSITION_XY, 0.10f)
											.targetRelative(0, 30))
									.push(Tween
											.to(tableGame,
													TableAccessor.POSITION_XY, 0.10f)
											.targetRelative(0, -10))
									.start(tweenManager);

						}
						// Chrono deaths end the game only when time is up. Otherwise the round
						// restarts after 0.6 s at the same level with the bonus reset, and
						// continue skips the ending countdown below.
						if (mode == GameMode.CHRONO) {
							if (chronoCountDown <= 0) {
								switchState(GameState.FINISH);
								continue;
							} else {
								countDownDeadNextRound -= STEP;
								// Zeroing this keeps the sound and shake from repeating on the
								// following steps.
								countDownEnd = 0;
								if (countDownDeadNextRound <= 0) {
									bonus = 1;
									restartGame = false;
									switchState(GameState.GAME);
								}
								continue;
							}
						}

						// Other modes reach FINISH 0.5 s after the death. Since currentState
						// changes at once, any remaining loop passes only consume accumulator
						// time.
						countDownEnd -= STEP;
						if (countDownEnd <= 0) {
							switchState(GameState.FINISH);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Unlocks the single highest threshold the score has reached in the current mode. For example,
	 * NORMAL with a score of 60 unlocks only the 50 key in this call, and a score below every
	 * threshold leaves the key empty.
	 */
	private void updateAchievements() {
		String achievementKey = "";
		
		if (mode == GameMode.EASY) {
			if (score >= 100) {
				achievementKey = "YOUR_ACHIEVEMENT_ID_EASY_100";
			} else if (score >= 75) {
				achievementKey = "YOUR_ACHIEVEMENT_ID_EASY_75";
			} else if (score >= 50) {
				achievementKey = "YOUR_ACHIEVEMENT_ID_EASY_50";
			} else if (score >= 25) {
				achievementKey = "YOUR_ACHIEVEMENT_ID_EASY_25";
			} else if (score >= 10) {
				achievementKey = "YOUR_ACHIEVEMENT_ID_EASY_10";
			}
		} else if (mode == GameMode.NORMAL) {
			if (score >= 100) {
				achievementKey = "YOUR_ACHIEVEMENT_ID_NORMAL_100";
			} else if (score >= 75) {
				achievementKey = "YOUR_ACHIEVEMENT_ID_NORMAL_75";
			} else if (score >= 50) {
				achievementKey = "YOUR_ACHIEVEMENT_ID_NORMAL_50";
			} else if (score >= 25) {
				achievementKey = "YOUR_ACHIEVEMENT_ID_NORMAL_25";
			} else if (score >= 10) {
				achievementKey = "YOUR_ACHIEVEMENT_ID_NORMAL_10";
			}
		} else if (mode == GameMode.CHRONO) {
			if (score >= 50) {
				achievementKey = "YOUR_ACHIEVEMENT_ID_CHRONO_50";
			} else if (score >= 40) {
				achievementKey = "YOUR_ACHIEVEMENT_ID_CHRONO_40";
			} else if (score >= 30) {
				achievementKey = "YOUR_ACHIEVEMENT_ID_CHRONO_30";
			} else if (score >= 20) {
				achievementKey = "YOUR_ACHIEVEMENT_ID_CHRONO_20";
			} else if (score >= 10) {
				achievementKey = "YOUR_ACHIEVEMENT_ID_CHRONO_10";
			}
		} else if (mode == GameMode.EXPERT) {
			if (score >= 30) {
				achievementKey = "YOUR_ACHIEVEMENT_ID_EXPERT_30";
			} else if (score >= 25) {
				achievementKey = "YOUR_ACHIEVEMENT_ID_EXPERT_25";
			} else if (score >= 20) {
				achievementKey = "YOUR_ACHIEVEMENT_ID_EXPERT_20";
			} else if (score >= 15) {
				achievementKey = "YOUR_ACHIEVEMENT_ID_EXPERT_15";
			} else if (score >= 10) {
				achievementKey = "YOUR_ACHIEVEMENT_ID_EXPERT_10";
			} else if (score >= 5) {
				achievementKey = "YOUR_ACHIEVEMENT_ID_EXPERT_5";
			}
		}
		
		if (achievementKey != "") {
			JalneTorGame.actionResolver.unlockAchievementGPGS(achievementKey);
		}
	}

	/**
	 * Blends each entity's stored position toward its body position. For example, with alpha 0.5,
	 * body x 2.0 and stored x 1.0, the result is 1.5. It writes into the vector that getPosition
	 * returns.
	 */
	public void interpolate(float alpha) {
		this.world.getBodies(worldBodies);
		for (Body body : worldBodies) {
			if (body.getUserData() != null) {
				Entity e = (Entity) body.getUserData();
				Transform transform = e.getBody().getTransform();
				Vector2 bodyPosition = transform.getPosition();
				Vector2 position = e.getPosition();
				position.x = bodyPosition.x * alpha + position.x * (1.0f - alpha);
				position.y = bodyPosition.y * alpha + position.y * (1.0f - alpha);
			}
		}
	}

	/**
	 * Cycles EASY to NORMAL, CHRONO, EXPERT and back to EASY; the caller saves the result to the
	 * profile.
	 */
	protected void switchMode() {
		if (this.mode == GameMode.EASY) {
			this.mode = GameMode.NORMAL;
		} else if (this.mode == GameMode.NORMAL) {
			this.mode = GameMode.CHRONO;
		} else if (this.mode == GameMode.CHRONO) {
			this.mode = GameMode.EXPERT;
		} else if (this.mode == GameMode.EXPERT) {
			this.mode = GameMode.EASY;
		}
	}

	/**
	 * Gives the readable mode name used in the share text, or null if mode matches none of the
	 * four.
	 */
	public String getModeVerbeux() {
		String modeVerbeux = null;

		if (this.mode == GameMode.CHRONO) {
			modeVerbeux = "Chrono mode";
		} else if (this.mode == GameMode.EASY) {
			modeVerbeux = "Easy mode";
		} else if (this.mode == GameMode.NORMAL) {
			modeVerbeux = "Normal mode";
		} else if (this.mode == GameMode.EXPERT) {
			modeVerbeux = "Expert mode";
		}

		return modeVerbeux;
	}

	/**
	 * Gives the leaderboard key for the current mode, or an empty string if mode matches none.
	 */
	protected String getLeaderboardKeyByMode() {
		String leaderboardKey = "";
		
		if (this.mode == GameMode.NORMAL) {
			leaderboardKey = "YOUR_LEADERBOARD_ID_NORMAL";
		} else if (this.mode == GameMode.EASY) {
			leaderboardKey = "YOUR_LEADERBOARD_ID_EASY";
		} else if (this.mode == GameMode.CHRONO) {
			leaderboardKey = "YOUR_LEADERBOARD_ID_CHRONO";
		} else if (this.mode == GameMode.EXPERT) {
			leaderboardKey = "YOUR_LEADERBOARD_ID_EXPERT";
		}
		
		return leaderboardKey;
	}

	public GameState getCurrentState() {
		return currentState;
	}

	/**
	 * Sets the state without fading tables or running any setup from switchState.
	 */
	public void setCurrentState(GameState currentState) {
		this.currentState = currentState;
	}

	public ImageButton getButtonHomeStart() {
		return buttonHomeStart;
	}

	public void setButtonHomeStart(ImageButton buttonHomeStart) {
		this.buttonHomeStart = buttonHomeStart;
	}

	public ImageButton getButtonHomeScore() {
		return buttonHomeScore;
	}

	public void setButtonHomeScore(ImageButton buttonHomeScore) {
		this.buttonHomeScore = buttonHomeScore;
	}

	public ImageButton getButtonFinishHome() {
		return buttonFinishHome;
	}

	public void setButtonFinishHome(ImageButton buttonFinishHome) {
		this.buttonFinishHome = buttonFinishHome;
	}

	public ImageButton getButtonFinishStart() {
		return buttonFinishStart;
	}

	public void setButtonFinishStart(ImageButton buttonFinishStart) {
		this.buttonFinishStart = buttonFinishStart;
	}

	public ImageButton getButtonFinishScore() {
		return buttonFinishScore;
	}

	public void setButtonFinishScore(ImageButton buttonFinishScore) {
		this.buttonFinishScore = buttonFinishScore;
	}

	public ImageButton getButtonHomeSound() {
		return buttonHomeSound;
	}

	public void setButtonHomeSound(ImageButton buttonHomeSound) {
		this.buttonHomeSound = buttonHomeSound;
	}

	public GameRenderer getRenderer() {
		return renderer;
	}

	public void setRenderer(GameRenderer renderer) {
		this.renderer = renderer;
	}

	public Profile getProfile() {
		return profile;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
	}

	public ImageButton getButtonFinishShare() {
		return buttonFinishShare;
	}

	public void setButtonFinishShare(ImageButton buttonFinishShare) {
		this.buttonFinishShare = buttonFinishShare;
	}

	public boolean isPlayable() {
		return playable;
	}

	public void setPlayable(boolean playable) {
		this.playable = playable;
	}

	public Platform getPlatform() {
		return platform;
	}

	public void setPlatform(Platform platform) {
		this.platform = platform;
	}

	public World getWorld() {
		return world;
	}

	public void setWorld(World world) {
		this.world = world;
	}

	public float getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public Player getPlayer() {
		return player;
	}

	public void setPlayer(Player player) {
		this.player = player;
	}

	public Base getBase() {
		return base;
	}

	public void setBase(Base base) {
		this.base = base;
	}

	public Entity getRope() {
		return rope;
	}

	public void setRope(Entity rope) {
		this.rope = rope;
	}

	public boolean isRestartGame() {
		return restartGame;
	}

	public void setRestartGame(boolean restartGame) {
		this.restartGame = restartGame;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public Coin getCoin() {
		return coin;
	}

	public void setCoin(Coin coin) {
		this.coin = coin;
	}

	public HomeTable getTableHome() {
		return tableHome;
	}

	public void setTableHome(HomeTable tableHome) {
		this.tableHome = tableHome;
	}

	public GameTable getTableGame() {
		return tableGame;
	}

	public void setTableGame(GameTable tableGame) {
		this.tableGame = tableGame;
	}

	public FinishTable getTableFinish() {
		return tableFinish;
	}

	public void setTableFinish(FinishTable tableFinish) {
		this.tableFinish = tableFinish;
	}

	/**
	 * Maps each state to its table, returning null for any state outside the four.
	 */
	public GenericTable getTableByState(GameState state) {
		return ((state == GameState.HOME) ? tableHome
				: ((state == GameState.INSTRUCTIONS) ? tableInstructions : ((state == GameState.GAME) ? tableGame
						: ((state == GameState.FINISH) ? tableFinish : null))));
	}

	public TweenManager getTweenManager() {
		return tweenManager;
	}

	public void setTweenManager(TweenManager tweenManager) {
		this.tweenManager = tweenManager;
	}

	public boolean isSwitchStatePossible() {
		return switchStatePossible;
	}

	public void setSwitchStatePossible(boolean switchStatePossible) {
		this.switchStatePossible = switchStatePossible;
	}

	/**
	 * Bonus goes 1, 2, 3 and then stays at 3 on further pickups.
	 */
	public void incrementBonus() {
		if (bonus < MAX_BONUS) {
			bonus++;
		}
	}

	public int getBonus() {
		return bonus;
	}

	public void setBonus(int bonus) {
		this.bonus = bonus;
	}

	public ImageButton getButtonFinishRate() {
		return buttonFinishRate;
	}

	public void setButtonFinishRate(ImageButton buttonFinishRate) {
		this.buttonFinishRate = buttonFinishRate;
	}

	public ImageButton getButtonHomeMoreGames() {
		return buttonHomeMoreGames;
	}

	public void setButtonHomeMoreGames(ImageButton buttonHomeMoreGames) {
		this.buttonHomeMoreGames = buttonHomeMoreGames;
	}

	public ImageButton getButtonHomeInstructions() {
		return buttonHomeInstructions;
	}

	public void setButtonHomeInstructions(ImageButton buttonHomeInstructions) {
		this.buttonHomeInstructions = buttonHomeInstructions;
	}

	public InstructionsTable getTableInstructions() {
		return tableInstructions;
	}

	public void setTableInstructions(InstructionsTable tableInstructions) {
		this.tableInstructions = tableInstructions;
	}

	public ImageButton getButtonInstructionsClose() {
		return buttonInstructionsClose;
	}

	public void setButtonInstructionsClose(ImageButton buttonInstructionsClose) {
		this.buttonInstructionsClose = buttonInstructionsClose;
	}

	public GameStage getStage() {
		return stage;
	}

	public void setStage(GameStage stage) {
		this.stage = stage;
	}

	public static enum GameState {
		HOME, INSTRUCTIONS, GAME, FINISH
	}

	public static enum GameMode {
		EASY, NORMAL, CHRONO, EXPERT
	}

	public GameMode getMode() {
		return mode;
	}

	public void setMode(GameMode mode) {
		this.mode = mode;
	}

	public ImageButton getButtonHomeMode() {
		return buttonHomeMode;
	}

	public void setButtonHomeMode(ImageButton buttonHomeMode) {
		this.buttonHomeMode = buttonHomeMode;
	}

	public float getChronoCountDown() {
		return chronoCountDown;
	}

	public void setChronoCountDown(float chronoCountDown) {
		this.chronoCountDown = chronoCountDown;
	}

	public ImageButton getButtonHomeAchievement() {
		return buttonHomeAchievement;
	}

	public void setButtonHomeAchievement(ImageButton buttonHomeAchievement) {
		this.buttonHomeAchievement = buttonHomeAchievement;
	}

}
